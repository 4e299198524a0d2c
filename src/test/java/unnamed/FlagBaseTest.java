/*
 * Checks OptionFlags.equals: it is false for null and for an object of another class, and two new
 * instances are equal.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FlagBaseTest {

    @Test
    void equalsIsFalseForNullAndOtherClasses() {
        OptionFlags flags = new OptionFlags();
        assertFalse(flags.equals(null));
        assertFalse(flags.equals(Integer.valueOf(0)));
        assertEquals(new OptionFlags(), flags);
    }
}
