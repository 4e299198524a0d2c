/*
 * Checks ParameterizedFunction on a loan payment and on too few arguments.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ParameterizedFunctionTest {

	@Test
	void paymentOfALoanAndTooFewArguments() {
		// 1000 over 10 periods at 5%: 129.50 a period, paid out
		final Value pmt = new ParameterizedFunction().evaluate(
				new Value[] { new IntConstant(0.05), new IntConstant(10), new IntConstant(1000) }, 0, 0);
		assertEquals(-129.50, ((IntConstant) pmt).getValue(), 0.005);
		// One argument yields the shared VALUE_ERROR instance.
		assertSame(Constants2.VALUE_ERROR, new ParameterizedFunction().evaluate(new Value[] { new IntConstant(1) }, 0, 0));
	}
}
