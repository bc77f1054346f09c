package r4;

/** Stand-in for the coroutine library's continuation. */
public interface d_2<T> {

    f_2 getContext();
}
