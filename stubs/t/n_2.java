/*
 * a caps at 500 entries; a_2.a reuses a pooled key when d has one.
 */
package t;

import java.util.ArrayDeque;

/** Stand-in for the image library's model cache: an LRU cache behind pooled keys. */
public final class n_2<A, B> {

    public final j0.g a = new j0.g(500);

    /** A pooled cache key, equal when the models are. */
    public static final class a_2 {
        public static final ArrayDeque<a_2> d = new ArrayDeque<>();
        public Object b;

        public static a_2 a(Object model) {
            a_2 key;
            synchronized (d) {
                key = d.poll();
            }
            if (key == null) {
                key = new a_2();
            }
            key.b = model;
            return key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 && b.equals(((a_2) o).b);
        }

        @Override
        public int hashCode() {
            return b.hashCode();
        }
    }
}
