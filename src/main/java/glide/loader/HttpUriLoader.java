package glide.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import m.h_2;

import t.g;
import t.o_2;
import t.p_2;
import t.s_2;

public final class HttpUriLoader implements o_2 {

  /**
   * Matching is case-sensitive, so a scheme such as "HTTP" is rejected. A null scheme is also
   * rejected.
   */
  public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  public final o_2<g, InputStream> delegate;

  @Override public final boolean a(@NonNull Object model) {
    Uri uri = (Uri) model;
    return SCHEMES.contains(uri.getScheme());
  }

  @Override public final o_2.a_2 b(@NonNull Object model, int width, int height, @NonNull h_2 options) {
    Uri uri = (Uri) model;
    // Width, height and options pass through unchanged. The delegate decides how to load the
    // string url.
    return delegate.b(new g(uri.toString()), width, height, options);
  }

  public HttpUriLoader(o_2<g, InputStream> delegate) {
    this.delegate = delegate;
  }

  public static final class LoaderFactory implements p_2<Uri, InputStream> {

    @NonNull @Override public final o_2<Uri, InputStream> b(s_2 multiFactory) {
      // The delegate is whatever the registry supplies for t.g to InputStream.
      return new HttpUriLoader(multiFactory.b(g.class, InputStream.class));
    }
  }
}
