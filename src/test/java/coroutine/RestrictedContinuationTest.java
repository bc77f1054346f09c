/*
 * Checks the constructor rule of RestrictedContinuation through a minimal subclass whose
 * invokeSuspend returns its input. A completion whose context is EmptyCoroutineContext, or no
 * completion at all, is accepted and reports EmptyCoroutineContext. Any other context is rejected
 * with IllegalArgumentException during construction.
 */
package coroutine;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class RestrictedContinuationTest {

    static RestrictedContinuation over(Continuation<Object> completion) {
        return new RestrictedContinuation(completion) {
            @Override protected Object invokeSuspend(Object result) {
                return result;
            }
        };
    }

    static Continuation<Object> in(CoroutineContext context) {
        return new Continuation<Object>() {
            @Override public CoroutineContext getContext() {
                return context;
            }

            // Does nothing, because the test never resumes.
            @Override public void resumeWith(Object result) {
            }
        };
    }

    @Test
    public void onlyEmptyContextOrNoCompletionIsAccepted() {
        // A single element under a fresh anonymous key, so the context is not empty.
        CoroutineContext other = new AbstractCoroutineContextElement(new CoroutineContext.Key<CoroutineContext.Element>() { }) { };
        assertSame(EmptyCoroutineContext.INSTANCE, over(in(EmptyCoroutineContext.INSTANCE)).getContext());
        assertSame(EmptyCoroutineContext.INSTANCE, over(null).getContext());
        // The rejection happens inside over, while the object is being constructed.
        assertThrows(IllegalArgumentException.class, () -> over(in(other)));
    }
}
