package glide.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.InputStream;
import java.net.URL;

import m.h_2;
import n.i;
import t.g;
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
        registry.a(g.class, InputStream.class, new HttpGlideUrlLoader.LoaderFactory());
        registry.a(Uri.class, InputStream.class, new HttpUriLoader.LoaderFactory());
        registry.a(URL.class, InputStream.class, new UrlLoader.LoaderFactory());
    }

    @Test
    public void glideUrlLoaderReusesAnEqualCachedUrlAndCarriesTheTimeout() {
        o_2<g, InputStream> loader = registry.b(g.class, InputStream.class);
        g first = new g("https://host/a.jpg");
        assertSame(first, loader.b(first, 100, 100, new h_2()).a);
        h_2 options = new h_2();
        options.a.put(HttpGlideUrlLoader.TIMEOUT, 100);
        o_2.a_2<InputStream> again = loader.b(new g("https://host/a.jpg"), 100, 100, options);
        assertSame(first, again.a);
        assertEquals(100, ((i) again.b).b);
        assertEquals(2500, ((i) loader.b(first, 1, 1, new h_2()).b).b);
    }

    @Test
    public void uriLoaderTakesHttpOnlyAndDelegatesTheUrl() {
        o_2<Uri, InputStream> loader = registry.b(Uri.class, InputStream.class);
        assertTrue(loader.a(Uri.parse("https://host/a.jpg")));
        assertFalse(loader.a(Uri.parse("HTTP://host/a.jpg")));
        assertFalse(loader.a(Uri.parse("content://media/external/images/media/1")));
        assertEquals(new g("http://host/b.jpg"), loader.b(Uri.parse("http://host/b.jpg"), 1, 1, new h_2()).a);
    }

    @Test
    public void urlLoaderTurnsAUrlIntoTheUrlModel() throws Exception {
        o_2<URL, InputStream> loader = registry.b(URL.class, InputStream.class);
        assertEquals(new g("http://host/c.jpg"), loader.b(new URL("http://host/c.jpg"), 1, 1, new h_2()).a);
    }

    @Test
    public void mediaStoreImagesLoadWithinThumbnailSize() {
        o_2<Uri, InputStream> loader = new MediaStoreImageLoader.LoaderFactory(RuntimeEnvironment.getApplication()).b(registry);
        Uri image = Uri.parse("content://media/external/images/media/1");
        assertTrue(loader.a(image));
        assertFalse(loader.a(Uri.parse("content://media/external/video/media/1")));
        assertFalse(loader.a(Uri.parse("file:///sdcard/a.jpg")));
        o_2.a_2<InputStream> data = loader.b(image, 512, 384, new h_2());
        assertEquals(new i0.b_2(image), data.a);
        assertTrue(((o.b_2) data.b).d instanceof o.b_2.a_2);
        assertNull(loader.b(image, 513, 384, new h_2()));
        assertNull(loader.b(image, Integer.MIN_VALUE, 100, new h_2()));
    }

    @Test
    public void mediaStoreVideosLoadOnlyForTheDefaultFrame() {
        o_2<Uri, InputStream> loader = new MediaStoreVideoLoader.LoaderFactory(RuntimeEnvironment.getApplication()).b(registry);
        Uri video = Uri.parse("content://media/external/video/media/1");
        assertTrue(loader.a(video));
        assertTrue(((o.b_2) loader.b(video, 100, 100, new h_2()).b).d instanceof o.b_2.b_3);
        assertNull(loader.b(video, 100, 385, new h_2()));
        h_2 frame = new h_2();
        frame.a.put(w.u_2.d, 0L);
        assertNull(loader.b(video, 100, 100, frame));
    }
}
