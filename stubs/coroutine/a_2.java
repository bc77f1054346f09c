package coroutine;

import r4.d_2;

/** Stand-in for the coroutine library's base continuation: it keeps the completion it resumes. */
public abstract class a_2 implements d_2<Object> {

    public final d_2<Object> completion;

    public a_2(d_2<Object> completion) {
        this.completion = completion;
    }
}
