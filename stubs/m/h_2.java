package m;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the image library's options: set values, else each option's default. */
public final class h_2 {

    public final Map<g<?>, Object> a = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T c(g<T> option) {
        return a.containsKey(option) ? (T) a.get(option) : option.a;
    }
}
