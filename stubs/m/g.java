package m;

/** Stand-in for the image library's option: a key with a default value. */
public final class g<T> {

    public final T a;
    public final String b;

    private g(T defaultValue, String key) {
        this.a = defaultValue;
        this.b = key;
    }

    public static <T> g<T> a(T defaultValue, String key) {
        return new g<>(defaultValue, key);
    }
}
