package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MixedRadixTest {

    /** The description of several dimensions is that of each dimension in turn. */
    @Test
    void toStringDescribesEachDimension() {
        assertEquals(new MixedRadix(2).toString() + new MixedRadix(3).toString(), new MixedRadix(2, 3).toString());
    }
}
