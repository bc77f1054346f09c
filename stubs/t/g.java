package t;

import java.net.URL;

/** Stand-in for the image library's url model: equal when the urls are. */
public final class g {

    public final String a;

    public g(String url) {
        this.a = url;
    }

    public g(URL url) {
        this(url.toString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g && a.equals(((g) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
