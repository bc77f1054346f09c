/*
 * c evicts the least recently accessed entry past b entries.
 */
package j0;

import java.util.LinkedHashMap;

/** Stand-in for the image library's LRU cache: holds at most its size, dropping the least recently used. */
public class g {

    public final LinkedHashMap<Object, Object> a = new LinkedHashMap<>(16, 0.75f, true);
    public final int b;

    public g(int size) {
        this.b = size;
    }

    public synchronized void c(Object key, Object value) {
        a.put(key, value);
        if (a.size() > b) {
            a.remove(a.keySet().iterator().next());
        }
    }
}
