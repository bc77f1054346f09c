/*
 * c only stores context, URI and query; the nested query classes only hold a ContentResolver.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/** Stand-in for the image library's media-store thumbnail fetcher, with its image and video queries. */
public final class b_2 {

    public final Context a;
    public final Uri b;
    public final Object d;

    private b_2(Context context, Uri uri, Object query) {
        this.a = context;
        this.b = uri;
        this.d = query;
    }

    public static b_2 c(Context context, Uri uri, Object query) {
        return new b_2(context, uri, query);
    }

    /** The image thumbnail query. */
    public static final class a_2 {
        public final ContentResolver a;

        public a_2(ContentResolver resolver) {
            this.a = resolver;
        }
    }

    /** The video thumbnail query. */
    public static final class b_3 {
        public final ContentResolver a;

        public b_3(ContentResolver resolver) {
            this.a = resolver;
        }
    }
}
