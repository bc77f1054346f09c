package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuation extends BaseContinuationImpl {

  /**
   * Create a new instance of {@code RestrictedContinuation}.
   *
   * @param completion Continuation instance
   */
  public RestrictedContinuation(Continuation<Object> completion) {
    super(completion);

    // A null completion is accepted. Any other completion must already use EmptyCoroutineContext
    // as its context, or construction throws.
    if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
      throw new IllegalArgumentException(
          "Coroutines with restricted suspension must have EmptyCoroutineContext");
    }
  }

  /**
   * Always reports EmptyCoroutineContext, whatever context the completion had.
   */
  @Override public CoroutineContext getContext() {
    return EmptyCoroutineContext.INSTANCE;
  }
}
