/*
 * Checks that RoundingDecimal keeps 13 significant digits and rounds ties to even, and that
 * nextAfter moves by one unit of the last digit.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class RoundingDecimalTest {

    private final NumberFactory field = new NumberFactory(16);

    @Test
    void keepsThirteenDigitsRoundingHalvesToEven() {
        // The 14th digit is 4, so it rounds down, leaving 1.234567890123.
        RoundingDecimal x = new RoundingDecimal(field, "1.2345678901234567");
        assertEquals(13, x.getDigitCount());
        assertEquals(0, new BigDecimal("1.234567890123").compareTo(new BigDecimal(x.toString())));
        // The dropped 5 is a tie and the kept 9 is odd, so the value rounds up and carries into 2.
        assertEquals(0, new BigDecimal("2.000000000000").compareTo(
                new BigDecimal(new RoundingDecimal(field, "1.9999999999995").toString())));
        assertEquals(0, new BigDecimal("12345.67890124").compareTo(
                new BigDecimal(new RoundingDecimal(field, "12345.678901235").toString())));
    }

    @Test
    void nextAfterStepsOneUnitInTheLastDigit() {
        RoundingDecimal one = new RoundingDecimal(field, 1);
        BigFloat up = one.nextAfter(new RoundingDecimal(field, 2));
        assertEquals(0, new BigDecimal("1.000000000001").compareTo(new BigDecimal(up.toString())));
        // Below 1 the exponent drops, so the step down is ten times smaller, and 0.9999999999999
        // has 13 nines.
        BigFloat down = one.nextAfter(new RoundingDecimal(field, 0));
        assertTrue(down.lessThan(one));
        assertEquals(0, new BigDecimal("0.9999999999999").compareTo(new BigDecimal(down.toString())));
    }
}
