/*
 * Builds load data for media-store uris whose path has a video segment, mirroring
 * MediaStoreImageLoader. b produces load data only when the requested size is within 512 by 384
 * and the VideoDecoder TARGET_FRAME option is -1. That load data pairs an ObjectKey of the uri
 * with a fetcher built from the application context, the uri, and a b_3 helper over the content
 * resolver. Every other case returns null.
 */
package glide.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

import t.o_2;
import t.p_2;
import t.s_2;

public final class MediaStoreVideoLoader implements o_2 {

    public final Context context;

    public MediaStoreVideoLoader(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public final o_2.a_2 b(@NonNull Object model, int width, int height, @NonNull Options options) {
        // For example, 320x240 passes the size test, while 640x240, or a dimension of
        // Integer.MIN_VALUE, returns null immediately.
        Uri uri = (Uri) model;
        // only sizes within 512x384 are loaded here
        if (!(width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384)) {
            return null;
        } else {
            // Loads only when the frame option is -1, its default. Any other frame, such as 0,
            // returns null.
            Long frame = options.get(VideoDecoder.TARGET_FRAME);
            // The null check comes first so that an absent value cannot throw when unboxed, and -1
            // is the only frame that proceeds.
            boolean frameUnset = frame != null && frame == -1L;

            if (!frameUnset) {
                return null;
            } else {
                ObjectKey key = new ObjectKey(uri);
                Context ctx = this.context;
                ContentResolver resolver = ctx.getContentResolver();
                // Uses the b_3 helper rather than the a_2 helper used for images, over the same
                // resolver.
                o.b_2 fetcher = o.b_2.c(ctx, uri, new o.b_2.b_3(resolver));
                return new o_2.a_2<>(key, fetcher);
            }
        }
    }

    @Override
    public final boolean a(@NonNull Object model) {
        Uri uri = (Uri) model;
        // contains compares whole path segments, so a segment such as videos does not count as
        // video.
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    public static final class LoaderFactory implements p_2<Uri, InputStream> {

        /**
         * Passed as given, since the loader switches it to the application context.
         */
        public final Context context;

        public LoaderFactory(@NonNull Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public final o_2<Uri, InputStream> b(s_2 multiFactory) {
            return new MediaStoreVideoLoader(this.context);
        }
    }

}
