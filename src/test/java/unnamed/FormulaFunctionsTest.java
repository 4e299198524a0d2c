/*
 * Calls formula functions directly with argument arrays and checks what they return. Covered here
 * are arithmetic, handing on error values, conditions and boolean functions, date and time serial
 * numbers, present value and ranking. Also covered are comparison conditions built from an
 * operator and text, and a dispatcher whose first argument picks an aggregate. Error results are
 * compared by identity with shared constants.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class FormulaFunctionsTest {

	/**
	 * Passes the arguments and zero for both int parameters of slice, the same form every test
	 * here uses.
	 */
	private static Value apply(ArraySlicer f, Value... args) {
		return f.slice(args, 0, 0);
	}

	private static double number(Value v) {
		// Casts to IntConstant, so it fits only where the result is a number; an error or boolean
		// result would throw ClassCastException.
		return ((IntConstant) v).asDouble();
	}

	@Test
	void arithmeticOnNumbersAndTexts() {
		// 6 * 7 = 42 and 2 ^ 3 = 8. UnitValue minus 1 gives -1, so UnitValue counts as zero here.
		assertEquals(42.0, number(apply(new Multiply(), new IntConstant(6), new IntConstant(7))));
		assertEquals(8.0, number(apply(new PowerOperator(), new IntConstant(2), new IntConstant(3))));
		assertEquals(-1.0, number(apply(new SubtractOperator(), UnitValue.INSTANCE, new IntConstant(1))));
	}

	@Test
	void errorValues() {
		// a division by zero gives no finite number
		assertEquals(36, ((Constants2) apply(new DivideOperator(), new IntConstant(1), IntConstant.ZERO)).getCode());
		// a wrong number of arguments
		assertSame(Constants2.VALUE_ERROR, apply(new Multiply(), new IntConstant(1)));
		// an error argument is handed on
		assertSame(Constants2.REFERENCE_ERROR, apply(new Multiply(), Constants2.REFERENCE_ERROR, new IntConstant(1)));
		// An error value gives TRUE and a number gives FALSE.
		assertSame(Literal.TRUE, apply(new EntryTypeFilter(), Constants2.NUM_ERROR));
		assertSame(Literal.FALSE, apply(new EntryTypeFilter(), new IntConstant(1)));
	}

	@Test
	void conditionAndBooleans() {
		ArraySlicer ifFunction = new ConditionEvaluator();
		Value yes = new IntConstant(1);
		Value no = new IntConstant(2);
		// A TRUE condition picks the second argument and zero picks the third. With zero and no
		// third argument, the result is FALSE.
		assertSame(yes, apply(ifFunction, Literal.TRUE, yes, no));
		assertSame(no, apply(ifFunction, IntConstant.ZERO, yes, no));
		assertSame(Literal.FALSE, apply(ifFunction, IntConstant.ZERO, yes));
		// The results, not the constant names, are what is checked: IDENTITY of TRUE and FALSE
		// gives FALSE, AND of them gives TRUE, and NOT of zero gives TRUE.
		assertSame(Literal.FALSE, apply(BoolFunction.IDENTITY, Literal.TRUE, Literal.FALSE));
		assertSame(Literal.TRUE, apply(BoolFunction.AND, Literal.TRUE, Literal.FALSE));
		assertSame(Literal.TRUE, apply(BoolFunction.NOT, IntConstant.ZERO));
		assertSame(Constants2.ERROR_VALUE, apply(BoolFunction.IDENTITY, UnitValue.INSTANCE));
	}

	@Test
	void datesAndTimes() {
		// Year 2000, month 1, day 1 gives serial 36526. Twelve hours is half a day, 0.5. A
		// negative hour gives NullValue instead of a number.
		assertEquals(36526.0, number(apply(ExcelDateFunction.INSTANCE, new IntConstant(2000), new IntConstant(1), new IntConstant(1))));
		assertEquals(0.5, number(apply(new TimeFunction(), new IntConstant(12), IntConstant.ZERO, IntConstant.ZERO)));
		assertSame(NullValue.INSTANCE, apply(new TimeFunction(), new IntConstant(-1), IntConstant.ZERO, IntConstant.ZERO));
	}

	@Test
	void financeAndRanking() {
		// present value of 10 payments of 100 at 5%
		assertEquals(-772.17, number(apply(new BlendCalculator(), new IntConstant(0.05), new IntConstant(10), new IntConstant(100))), 0.01);
		// the largest of one number; asking for the second is a number error
		assertEquals(5.0, number(apply(new TruncatedFilter(true), new IntConstant(5), new IntConstant(1))));
		// TruncatedFilter(true) with rank 1 returns the only number, 5, while rank 2 runs past the
		// single value.
		assertSame(Constants2.ERROR_NUM, apply(new TruncatedFilter(true), new IntConstant(5), new IntConstant(2)));
	}

	@Test
	void netPresentValueDiscountsEachCashFlowFromTheFirstPeriod() {
		// 110 after one period and 121 after two, at 10%: 100 each
		Value npv = new NumericFunctions().evaluate(new Value[] { new IntConstant(0.1), new IntConstant(110), new IntConstant(121) }, 0, 0);
		assertEquals(200.0, number(npv), 1e-9);
	}

	@Test
	void formatConditions() {
		// Each condition is built from an operator and its operand as text. 5 < 10 is accepted, 10
		// > 10 is rejected because the comparison is strict, and 11 <> 10 is accepted.
		assertEquals(true, ParamFunctionFactory.create("<", "10").accepts(5));
		assertEquals(false, ParamFunctionFactory.create(">", "10").accepts(10));
		assertEquals(true, ParamFunctionFactory.create("<>", "10").accepts(11));
	}

	@Test
	void subtotalsAndAggregates() {
		// The first argument picks the aggregate over 1, 2 and 6. Code 9 sums to 9, 1 averages to
		// 3, 6 multiplies to 12, 5 takes the minimum 1, and 4 the maximum 6. Code 2 with UnitValue
		// in place of 2 counts 2, so only numbers are counted.
		ArraySlicer subtotal = new FunctionDispatcher();
		Value one = new IntConstant(1), two = new IntConstant(2), six = new IntConstant(6);
		assertEquals(9.0, number(apply(subtotal, new IntConstant(9), one, two, six)));
		assertEquals(3.0, number(apply(subtotal, new IntConstant(1), one, two, six)));
		assertEquals(12.0, number(apply(subtotal, new IntConstant(6), one, two, six)));
		assertEquals(1.0, number(apply(subtotal, new IntConstant(5), one, two, six)));
		assertEquals(6.0, number(apply(subtotal, new IntConstant(4), one, two, six)));
		assertEquals(2.0, number(apply(subtotal, new IntConstant(2), one, UnitValue.INSTANCE, six)));
		// STRATEGY_3 over 1, 2 and 6 gives 2.
		assertEquals(2.0, number(apply(StrategyConstants.STRATEGY_3, one, two, six)));
		// an error among the numbers is handed on
		assertSame(Constants2.NUM_ERROR, apply(StrategyConstants.STRATEGY_8, one, Constants2.NUM_ERROR));
	}
}
