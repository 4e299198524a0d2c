/*
 * Checks that DescendingComparator2 puts the higher score first even when the scores differ by
 * less than one, here 0.5 against 0.2.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DescendingComparator2Test {

    @Test
    void higherScoreComesFirstWhenScoresDifferByLessThanOne() {
        Scored high = () -> 0.5;
        Scored low = () -> 0.2;
        DescendingComparator2 order = new DescendingComparator2();
        assertTrue(order.compare(high, low) < 0);
        assertTrue(order.compare(low, high) > 0);
    }
}
