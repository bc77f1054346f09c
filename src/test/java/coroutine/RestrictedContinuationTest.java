package coroutine;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import r4.d_2;
import r4.f_2;
import r4.g;

public class RestrictedContinuationTest {

    static RestrictedContinuation over(d_2<Object> completion) {
        return new RestrictedContinuation(completion) { };
    }

    @Test
    public void onlyEmptyContextOrNoCompletionIsAccepted() {
        f_2 other = new f_2() { };
        assertSame(g.n, over(() -> g.n).getContext());
        assertSame(g.n, over(null).getContext());
        assertThrows(IllegalArgumentException.class, () -> over(() -> other));
    }
}
