/*
 * Declares loading a model into key-and-fetcher data.
 */
package t;

import com.bumptech.glide.load.Options;

/** Stand-in for the image library's model loader: turns a model into load data. */
public interface o_2<Model, Data> {

    a_2<Data> b(Model model, int width, int height, Options options);

    boolean a(Model model);

    /** Load data: the key of the source and the fetcher that reads it. */
    final class a_2<Data> {
        public final Object a;
        public final Object b;

        public a_2(Object key, Object fetcher) {
            this.a = key;
            this.b = fetcher;
        }
    }
}
