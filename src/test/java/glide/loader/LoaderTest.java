/*
 * Exercises the HTTP, Uri, URL and media-store stream loaders under Robolectric. Before each test
 * a fresh s_2 gets three loader factories. Each test then takes a loader for a model class and
 * checks which models it accepts, what the result's a equals (a GlideUrl or an ObjectKey) and what
 * its b is (cast to a DataFetcher, or inspected through its d). The timeout test runs a real fetch
 * against a local socket that never replies.
 */
package glide.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;

import t.o_2;
import t.s_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

    s_2 registry;

    @Before
    public void register() {
        registry = new s_2();
        // The Uri and URL loaders are expected to pass their model on as a GlideUrl, which later
        // tests compare against.
        registry.a(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.LoaderFactory());
        registry.a(Uri.class, InputStream.class, new HttpUriLoader.LoaderFactory());
        registry.a(URL.class, InputStream.class, new UrlLoader.LoaderFactory());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void glideUrlLoaderReusesAnEqualCachedUrlAndCarriesTheTimeout() throws Exception {
        o_2<GlideUrl, InputStream> loader = registry.b(GlideUrl.class, InputStream.class);
        GlideUrl first = new GlideUrl("https://host/a.jpg");
        // The GlideUrl passed in is expected back as the very same instance.
        assertSame(first, loader.b(first, 100, 100, new Options()).a);
        // A new GlideUrl equal to the first yields the first instance, not the new one.
        assertSame(first, loader.b(new GlideUrl("https://host/a.jpg"), 100, 100, new Options()).a);
        // A server that never answers: the fetcher gives up after the option's 100 ms, not 2500.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            GlideUrl url = new GlideUrl("http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort() + "/a.jpg");
            Options options = new Options().set(HttpGlideUrlLoader.TIMEOUT, 100);
            DataFetcher<InputStream> fetcher = (DataFetcher<InputStream>) loader.b(url, 1, 1, options).b;
            Exception[] failure = new Exception[1];
            long start = System.currentTimeMillis();
            // The failure is checked right after loadData returns, so the test expects the fetch
            // to finish before it returns.
            fetcher.loadData(Priority.HIGH, new DataFetcher.DataCallback<InputStream>() {
                @Override public void onDataReady(InputStream data) { }
                @Override public void onLoadFailed(Exception e) { failure[0] = e; }
            });
            assertNotNull(failure[0]);
            // The fetch gave up well before 2 s, which shows the 100 ms option was used.
            assertTrue(System.currentTimeMillis() - start < 2000);
        }
    }

    @Test
    public void uriLoaderTakesHttpOnlyAndDelegatesTheUrl() {
        o_2<Uri, InputStream> loader = registry.b(Uri.class, InputStream.class);
        // Only lowercase http and https are accepted: "HTTP" and "content" both return false.
        assertTrue(loader.a(Uri.parse("https://host/a.jpg")));
        assertFalse(loader.a(Uri.parse("HTTP://host/a.jpg")));
        assertFalse(loader.a(Uri.parse("content://media/external/images/media/1")));
        // The Uri's string becomes an equal GlideUrl.
        assertEquals(new GlideUrl("http://host/b.jpg"), loader.b(Uri.parse("http://host/b.jpg"), 1, 1, new Options()).a);
    }

    @Test
    public void urlLoaderTurnsAUrlIntoTheUrlModel() throws Exception {
        o_2<URL, InputStream> loader = registry.b(URL.class, InputStream.class);
        // The URL becomes a GlideUrl with the same text.
        assertEquals(new GlideUrl("http://host/c.jpg"), loader.b(new URL("http://host/c.jpg"), 1, 1, new Options()).a);
    }

    @Test
    public void mediaStoreImagesLoadWithinThumbnailSize() {
        // This loader's factory takes the application context and is built against the registry
        // directly, not registered.
        o_2<Uri, InputStream> loader = new MediaStoreImageLoader.LoaderFactory(RuntimeEnvironment.getApplication()).b(registry);
        Uri image = Uri.parse("content://media/external/images/media/1");
        // It accepts only media-store image uris; video and file uris are refused.
        assertTrue(loader.a(image));
        assertFalse(loader.a(Uri.parse("content://media/external/video/media/1")));
        assertFalse(loader.a(Uri.parse("file:///sdcard/a.jpg")));
        // 512 by 384 is within the limit, so a result comes back, keyed by an ObjectKey of the
        // uri.
        o_2.a_2<InputStream> data = loader.b(image, 512, 384, new Options());
        assertEquals(new ObjectKey(image), data.a);
        assertTrue(((o.b_2) data.b).d instanceof o.b_2.a_2);
        // One pixel wider, 513, gives null, as does an unknown width of Integer.MIN_VALUE.
        assertNull(loader.b(image, 513, 384, new Options()));
        assertNull(loader.b(image, Integer.MIN_VALUE, 100, new Options()));
    }

    @Test
    public void mediaStoreVideosLoadOnlyForTheDefaultFrame() {
        o_2<Uri, InputStream> loader = new MediaStoreVideoLoader.LoaderFactory(RuntimeEnvironment.getApplication()).b(registry);
        Uri video = Uri.parse("content://media/external/video/media/1");
        assertTrue(loader.a(video));
        // A video at 100 by 100 loads, with a different d type than images.
        assertTrue(((o.b_2) loader.b(video, 100, 100, new Options()).b).d instanceof o.b_2.b_3);
        // A height of 385, one over 384, gives null.
        assertNull(loader.b(video, 100, 385, new Options()));
        // Asking for a specific frame, even 0, gives null; only the default frame loads.
        assertNull(loader.b(video, 100, 100, new Options().set(VideoDecoder.TARGET_FRAME, 0L)));
    }
}
