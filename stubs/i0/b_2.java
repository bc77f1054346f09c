package i0;

/** Stand-in for the image library's object key: equal when the objects are. */
public final class b_2 {

    public final Object a;

    public b_2(Object object) {
        this.a = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && a.equals(((b_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
