/*
 * Adapts java.net.URL models to the GlideUrl loader the registry supplies. b wraps the URL in a
 * GlideUrl and forwards size and options unchanged to the delegate, and a accepts every model.
 */
package glide.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.net.URL;

import t.o_2;
import t.p_2;
import t.s_2;

public final class UrlLoader implements o_2 {

  public final o_2<GlideUrl, InputStream> delegate;

  public UrlLoader(o_2<GlideUrl, InputStream> delegate) {
    this.delegate = delegate;
  }

  @Override public final o_2.a_2 b(@NonNull Object model, int width, int height, @NonNull Options options) {
    GlideUrl glideUrl = new GlideUrl((URL) model);
    return delegate.b(glideUrl, width, height, options);
  }

  /**
   * Because every model is accepted, a model that is not a URL fails with a ClassCastException in
   * b.
   */
  @Override public final boolean a(@NonNull Object model) {
    return true;
  }


  public static final class LoaderFactory implements p_2<URL, InputStream> {

    @NonNull @Override public final o_2<URL, InputStream> b(s_2 multiFactory) {
      // The delegate is whatever the registry supplies for GlideUrl to InputStream.
      return new UrlLoader(multiFactory.b(GlideUrl.class, InputStream.class));
    }
  }
}
