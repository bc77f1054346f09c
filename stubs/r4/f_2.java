package r4;

/** Stand-in for the coroutine library's coroutine context. */
public interface f_2 {
}
