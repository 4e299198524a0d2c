/*
 * PowerFunction rounds to the given digits, half away from zero (-2.25 to one digit gives -2.3);
 * SafePow gives 6 for (7.5, 2) and 0 for (0, 0) but throws for (3, 0).
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SpreadsheetFunctionTest {

	@Test
	void twoArgumentFunctions() throws Exception {
		assertEquals(2.35, new PowerFunction().apply(2.345, 2), 0);
		assertEquals(-2.3, new PowerFunction().apply(-2.25, 1), 0);
		assertEquals(7.5, new AdditionOperator().apply(5, 2.5), 0);
		assertEquals(6.0, new SafePow().apply(7.5, 2), 0);
		assertEquals(0.0, new SafePow().apply(0, 0), 0);
		assertThrows(OperationException.class, () -> new SafePow().apply(3, 0));
	}
}
