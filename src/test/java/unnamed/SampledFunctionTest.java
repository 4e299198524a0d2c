/*
 * Checks that SampledFunction moves from 2 to 4 over 10 steps and holds at both ends.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SampledFunctionTest {

    @Test
    void goesFromFirstToSecondOverTheCount() {
        SampledFunction f = new SampledFunction(2.0, 4.0, 10);
        assertEquals(2.0, f.valueAt(-5));
        // Step 5 of 10 is halfway, so the value is 3.
        assertEquals(3.0, f.valueAt(5));
        assertEquals(4.0, f.valueAt(10));
        assertEquals(4.0, f.valueAt(99));
    }
}
