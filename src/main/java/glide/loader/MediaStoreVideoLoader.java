package glide.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c6.f_2;

import java.io.InputStream;

import m.h_2;

import t.o_2;
import t.p_2;
import t.s_2;

import w.u_2;

public final class MediaStoreVideoLoader implements o_2 {

    public final Context context;

    public MediaStoreVideoLoader(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public final o_2.a_2 b(@NonNull Object model, int width, int height, @NonNull h_2 options) {
        Uri uri = (Uri) model;
        // only sizes within 512x384 are loaded here
        if (!(width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384)) {
            return null;
        } else {
            // Loads only when the frame option is present and exactly -1. A missing option or any
            // other frame, such as 0, returns null.
            Long frame = options.c(u_2.d);
            boolean frameUnset;
            if (frame != null && frame.longValue() == -1L) {
                frameUnset = true;
            } else {
                frameUnset = false;
            }

            if (!frameUnset) {
                return null;
            } else {
                // The key uses the uri only, so size and frame settings do not change it.
                i0.b_2 key = new i0.b_2(uri);
                Context ctx = this.context;
                ContentResolver resolver = ctx.getContentResolver();
                // Uses the b_3 query type, where the image loader uses a_2.
                o.b_2 fetcher = o.b_2.c(ctx, uri, new o.b_2.b_3(resolver));
                return new o_2.a_2<>(key, fetcher);
            }
        }
    }

    @Override
    public final boolean a(@NonNull Object model) {
        Uri uri = (Uri) model;
        // The exact inverse of the image loader's path check, so a uri goes to one of the two
        // loaders and never to both.
        return f_2.Q(uri) && uri.getPathSegments().contains("video");
    }

    public static final class LoaderFactory implements p_2<Uri, InputStream> {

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
