/*
 * Runs shell commands in the background through Solver and checks the exit code that AsyncResult
 * reports for each, with an error result only on failure.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SolverTest {

    private static AsyncResult run(String command) throws InterruptedException {
        AsyncResult result = new AsyncResult();
        new Solver().execute(new CommandLine(command), null, result);
        // Blocks, bounded by the 10000 timeout, until the background command finishes, so its
        // outcome is known before it is read.
        result.awaitTimeout(10000);
        return result;
    }

    @Test
    void backgroundCommandTellsItsEnd() throws InterruptedException {
        // "true" exits 0 and leaves no error result; "false" exits 1 and its error result carries
        // that same code.
        AsyncResult ok = run("true");
        assertEquals(0, ok.getValue());
        assertNull(ok.getResult());
        AsyncResult failed = run("false");
        assertEquals(1, failed.getValue());
        assertEquals(1, failed.getResult().getCode());
    }
}
