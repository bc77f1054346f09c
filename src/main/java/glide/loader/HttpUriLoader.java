/*
 * Adapts Uri models to the GlideUrl loader that the registry supplies. a accepts only uris whose
 * scheme is http or https. b turns the uri into its string form, wraps that in a GlideUrl, and
 * forwards the size and options unchanged to the delegate.
 */
package glide.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import t.o_2;
import t.p_2;
import t.s_2;

public final class HttpUriLoader implements o_2 {

  /**
   * Matching is exact and case-sensitive, so a scheme such as HTTP is rejected, and a null scheme
   * is rejected too.
   */
  public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  public final o_2<GlideUrl, InputStream> delegate;

  @Override public final boolean a(@NonNull Object model) {
    Uri uri = (Uri) model;
    return SCHEMES.contains(uri.getScheme());
  }

  @Override public final o_2.a_2 b(@NonNull Object model, int width, int height, @NonNull Options options) {
    Uri uri = (Uri) model;
    // Whatever the delegate returns, null included, is passed back unchanged.
    return delegate.b(new GlideUrl(uri.toString()), width, height, options);
  }

  public HttpUriLoader(o_2<GlideUrl, InputStream> delegate) {
    this.delegate = delegate;
  }

  public static final class LoaderFactory implements p_2<Uri, InputStream> {

    @NonNull @Override public final o_2<Uri, InputStream> b(s_2 multiFactory) {
      // The delegate is whatever the registry supplies for GlideUrl to InputStream.
      return new HttpUriLoader(multiFactory.b(GlideUrl.class, InputStream.class));
    }
  }
}
