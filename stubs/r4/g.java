package r4;

/** Stand-in for the coroutine library's empty coroutine context; n is its one instance. */
public final class g implements f_2 {

    public static final g n = new g();

    private g() {
    }
}
