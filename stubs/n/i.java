package n;

/** Stand-in for the image library's url fetcher: the url it reads and its timeout in ms. */
public final class i {

    public final t.g a;
    public final int b;

    public i(t.g url, int timeout) {
        this.a = url;
        this.b = timeout;
    }
}
