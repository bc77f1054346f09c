package coroutine;

import r4.d_2;
import r4.f_2;
import r4.g;

import coroutine.a_2;

public abstract class RestrictedContinuation extends a_2 {

  /**
   * Create a new instance of {@code RestrictedContinuation}.
   *
   * @param completion Continuation instance
   */
  public RestrictedContinuation(d_2<Object> completion) {
    super(completion);

    // A null completion is accepted. Any other completion must already use g.n as its context, or
    // construction throws.
    if (completion != null && (completion.getContext() == g.n) == false) {
      throw new IllegalArgumentException(
          "Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
    }
  }

  /**
   * Always reports g.n, whatever context the completion had.
   */
  @Override public f_2 getContext() {
    return g.n;
  }
}
