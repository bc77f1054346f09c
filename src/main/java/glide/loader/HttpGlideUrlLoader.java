/*
 * Builds load data for a GlideUrl model: the url is paired with an HttpUrlFetcher whose timeout
 * comes from the TIMEOUT option. When a model cache is present, b looks the url up first, offers
 * the lookup key back to the static deque n_2.a_2.d, and then either stores the url or swaps in
 * the cached instance, so equal urls from repeated loads share one object. LoaderFactory owns one
 * cache and passes that same instance to every loader it builds.
 */
package glide.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.ArrayDeque;

import t.n_2;
import t.o_2;
import t.p_2;
import t.s_2;

public final class HttpGlideUrlLoader implements o_2 {

  /**
   * Read on each call to b and passed straight to HttpUrlFetcher; when the Options hold no value,
   * the 2500 default applies.
   */
  public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

  /**
   * When null, the whole lookup in b is skipped and each url is used as given.
   */
  @Nullable public final n_2<GlideUrl, GlideUrl> modelCache;

  public HttpGlideUrlLoader(@Nullable n_2<GlideUrl, GlideUrl> modelCache) {
    this.modelCache = modelCache;
  }

  @Override public final o_2.a_2 b(@NonNull Object model, int width, int height,
      @NonNull Options options) {
    GlideUrl url = (GlideUrl) model;
    // reuse an equal cached url when there is one, otherwise cache this one
    if (modelCache != null) {
      n_2.a_2 key = n_2.a_2.a(url);
      j0.g cache = modelCache.a;
      Object cached;
      // The lookup locks the cache object itself, while the deque below is locked separately.
      synchronized (cache) {
        cached = cache.a.get(key);
      }
      ArrayDeque keyPool = n_2.a_2.d;
      synchronized (keyPool) {
        keyPool.offer(key);
      }
      GlideUrl cachedUrl = (GlideUrl) cached;
      if (cachedUrl == null) {
        // On a miss the url itself is stored, so a later load of an equal url gets this instance
        // back.
        cache.c(n_2.a_2.a(url), url);
      } else {
        url = cachedUrl;
      }
    }
    // The Integer is unboxed, and the TIMEOUT default means an unset option yields 2500.
    int timeout = options.get(TIMEOUT);
    return new o_2.a_2<>(url, new HttpUrlFetcher(url, timeout));
  }

  @Override public final boolean a(@NonNull Object model) {
    // Accepts every model, so the model must always be a GlideUrl, or b throws a ClassCastException.
    return true;
  }

  /**
   * Factory for {@link HttpGlideUrlLoader}s.
   */
  public static final class LoaderFactory implements p_2<GlideUrl, InputStream> {
    /**
     * One cache per factory, shared by every loader this factory's b builds.
     */
    public final n_2<GlideUrl, GlideUrl> cache = new n_2<>();

    @NonNull @Override
    public final o_2<GlideUrl, InputStream> b(s_2 multiFactory) {
      return new HttpGlideUrlLoader(cache);
    }
  }
}
