/*
 * Builds load data for media-store image uris at small sizes. a claims media-store uris whose path
 * has no video segment. For a requested size within 512 by 384, b pairs an ObjectKey of the uri
 * with a fetcher made from the application context, the uri, and an a_2 helper wrapping the
 * content resolver. Larger or unspecified sizes return null.
 */
package glide.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

import t.o_2;
import t.p_2;
import t.s_2;

public final class MediaStoreImageLoader implements o_2 {

    public final Context context;

    public MediaStoreImageLoader(Context context) {
        // Holding the application context keeps the loader from keeping a shorter-lived context,
        // such as an activity, alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public final o_2.a_2 b(@NonNull Object model, int width, int height, @NonNull Options options) {
        Uri uri = (Uri) model;
        // Integer.MIN_VALUE, Glide's original-size marker, in either dimension yields null. For
        // example, 512x384 loads, while 513x384 or 384x512 returns null.
        o_2.a_2 loadData;
        // only sizes within 512x384 are loaded here
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            ObjectKey key = new ObjectKey(uri);
            Context ctx = this.context;
            ContentResolver resolver = ctx.getContentResolver();
            // Uses the a_2 helper, where MediaStoreVideoLoader uses b_3; both wrap the same
            // content resolver.
            o.b_2 fetcher = o.b_2.c(ctx, uri, new o.b_2.a_2(resolver));
            loadData = new o_2.a_2<>(key, fetcher);
        } else {
            loadData = null;
        }

        return loadData;
    }

    @Override
    public final boolean a(@NonNull Object model) {
        Uri uri = (Uri) model;
        // Handles media-store uris whose path has no "video" segment. MediaStoreVideoLoader takes
        // those that do.
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    public static final class LoaderFactory implements p_2<Uri, InputStream> {
        /**
         * Stored as given, since the loader itself switches to the application context.
         */
        public final Context context;

        public LoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public final o_2<Uri, InputStream> b(s_2 multiFactory) {
            return new MediaStoreImageLoader(this.context);
        }
    }
}
