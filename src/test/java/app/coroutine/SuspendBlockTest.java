/*
 * Checks how SuspendBlock runs its block and passes outcomes on. The same list-backed Completion
 * is used as both of its completions.
 */
package app.coroutine;

import static org.junit.Assert.*;

import functions.BinaryFunction;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import runtime.Completion;
import runtime.Failure;

public class SuspendBlockTest {
    final List<Object> out = new ArrayList<>();
    final Completion done = out::add;
    final List<Object> seen = new ArrayList<>();
    /**
     * Records its argument and the step it was handed, then suspends. This means the first resume
     * reports nothing.
     */
    final BinaryFunction<Object, Completion, Object> block = (a, c) -> {
        seen.add(a);
        seen.add(c);
        return Completion.SUSPENDED;
    };

    @Test
    public void runsBlockThenPassesResultOnOnce() {
        SuspendBlock step = new SuspendBlock(done, done, block, "arg");
        step.resumeWith(null);
        // The block receives "arg" and the step itself as its completion.
        assertEquals(List.of("arg", step), seen);
        assertTrue(out.isEmpty());
        // The first value after the block has run is passed on as is. Any later resume arrives as
        // a Failure wrapping IllegalStateException.
        step.resumeWith("value");
        step.resumeWith("again");
        assertEquals("value", out.get(0));
        assertTrue(((Failure) out.get(1)).exception instanceof IllegalStateException);
    }

    @Test
    public void throwsFailedResult() {
        Exception boom = new Exception();
        // A Failure given as the first resume is reported without running the block.
        new SuspendBlock(done, done, block, "arg").resumeWith(new Failure(boom));
        assertTrue(seen.isEmpty());
        SuspendBlock step = new SuspendBlock(done, done, block, "arg");
        step.resumeWith(null);
        // A Failure given after the block has run is passed on with the same exception.
        step.resumeWith(new Failure(boom));
        assertSame(boom, ((Failure) out.get(0)).exception);
        assertSame(boom, ((Failure) out.get(1)).exception);
    }
}
