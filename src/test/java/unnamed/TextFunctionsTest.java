/*
 * Tests spreadsheet formula functions that take and return Value objects: joining and comparing
 * text, year fractions under day-count bases, text functions and operator tokens. Every call runs
 * at cell (0, 0) with a context that resolves no reference.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class TextFunctionsTest {

    /**
     * Fixed at row 0 and column 0, and every reference lookup returns null.
     */
    private static final EvaluationContext at = new EvaluationContext() {
        public int getRow() {
            return 0;
        }

        public int getColumn() {
            return 0;
        }

        public Value resolveReference(String namespace, String name, String first, String second, boolean full) {
            return null;
        }
    };

    /**
     * Runs a function on its arguments at row 0 and column 0.
     */
    private static Value apply(ArraySlicer f, Value... args) {
        return f.slice(args, 0, 0);
    }

    @Test
    void textsAreJoinedAndCompared() {
        // The number 1 is turned into the text "1" before it is joined.
        assertEquals("a1", ((NamedToken) apply(Concatenator.INSTANCE, new NamedToken("a"), new IntConstant(1))).getName());
        // UnitValue joins as empty text.
        assertEquals("b", ((NamedToken) apply(Concatenator.INSTANCE, UnitValue.INSTANCE, new NamedToken("b"))).getName());
        // MATCH_ALL compares text regardless of case.
        assertSame(Literal.TRUE, apply(ComparisonOperator2.MATCH_ALL, new NamedToken("Ab"), new NamedToken("aB")));
        assertSame(Literal.TRUE, apply(ComparisonOperator2.LESS, new NamedToken("a"), new NamedToken("b")));
        assertSame(Literal.FALSE, apply(ComparisonOperator2.LESS, new IntConstant(2), new IntConstant(1)));
        // An error argument is passed through unchanged.
        assertSame(Constants2.REFERENCE_ERROR, apply(Concatenator.INSTANCE, Constants2.REFERENCE_ERROR, new NamedToken("b")));
    }

    @Test
    void yearFractionByDayCountBasis() {
        Value start = new IntConstant(39448);                                   // 2008-01-01
        Value end = new IntConstant(39629);                                     // 2008-06-30
        // Default basis 30/360: Jan 1 to Jun 30 is 5 * 30 + 29 = 179 days out of 360.
        assertEquals(179 / 360.0, ((IntConstant) DateFunction.INSTANCE.evaluate(new Value[] {start, end}, at)).asDouble(), 1e-9);
        // Basis 1 counts the 181 actual days over 366, because 2008 is a leap year.
        assertEquals(181 / 366.0, ((IntConstant) DateFunction.INSTANCE.evaluate(new Value[] {start, end, new IntConstant(1)}, at)).asDouble(), 1e-9);
        // Basis 2 gives 181 actual days over 360, and swapping start and end still gives a
        // positive result.
        assertEquals(181 / 360.0, ((IntConstant) DateFunction.INSTANCE.evaluate(new Value[] {end, start, new IntConstant(2)}, at)).asDouble(), 1e-9);
        // Basis 5 is outside the accepted bases and gives the number error.
        assertSame(Constants2.NUM_ERROR, DateFunction.INSTANCE.evaluate(new Value[] {start, end, new IntConstant(5)}, at));
    }

    @Test
    void indirectReferenceWithALoneQuoteBeforeTheSheetMarkIsAnError() {
        assertSame(NullValue.REFERENCE_ERROR, ExpressionResolver.INSTANCE.evaluate(new Value[] {new NamedToken("'!A1")}, at));
    }

    private static String text(ArraySlicer f, Value... args) {
        return ((NamedToken) apply(f, args)).getName();
    }

    @Test
    void textFunctionsOfTheTable() {
        Value abc = new NamedToken("aBcb");
        // ADDITION lowercases the text and NEGATION uppercases it.
        assertEquals("abcb", text(ExpressionOperator.ADDITION, abc));
        assertEquals("ABCB", text(ExpressionOperator.NEGATION, abc));
        // NO_OP trims the ends and collapses inner runs of spaces to one.
        assertEquals("a b", text(ExpressionOperator.NO_OP, new NamedToken("  a   b ")));
        assertEquals(4.0, ((IntConstant) apply(ExpressionOperator.SUBTRACTION, abc)).asDouble());
        // Start 2 and length 2 in "aBcb" (1-based) give "Bc". A start past the end gives empty
        // text, and a start of 0 is a value error.
        assertEquals("Bc", text(ExpressionOperator.DIVISION, abc, new IntConstant(2), new IntConstant(2)));
        assertEquals("", text(ExpressionOperator.DIVISION, abc, new IntConstant(9), new IntConstant(2)));
        assertSame(Constants2.VALUE_ERROR, apply(ExpressionOperator.DIVISION, abc, new IntConstant(0), new IntConstant(2)));
        assertEquals("aBcb1", text(ExpressionOperator.MULTIPLICATION, abc, new IntConstant(1)));
        // NOT compares case-sensitively, so "aBcb" and "abcb" differ.
        assertSame(Literal.FALSE, apply(ExpressionOperator.NOT, abc, new NamedToken("abcb")));
        // TRUE_CONSTANT takes 2 characters from the left. FALSE_CONSTANT with no count takes the
        // last character.
        assertEquals("aB", text(ExpressionOperator.TRUE_CONSTANT, abc, new IntConstant(2)));
        assertEquals("b", text(ExpressionOperator.FALSE_CONSTANT, abc));
        // Searching for "B" from position 3 ignores case, and the 'b' at position 4 matches.
        assertEquals(4.0, ((IntConstant) apply(ExpressionOperator.FALSE_VALUE, new NamedToken("B"), abc, new IntConstant(3))).asDouble());
        // TRUE_VALUE matches case-sensitively, so "C" is not found in "aBcb".
        assertSame(Constants2.VALUE_ERROR, apply(ExpressionOperator.TRUE_VALUE, new NamedToken("C"), abc));
        assertSame(Constants2.REFERENCE_ERROR, apply(ExpressionOperator.NEGATION, Constants2.REFERENCE_ERROR));
        // Every occurrence of "aBc" is replaced, and "aBcb" becomes "xbxb".
        assertEquals("xbxb", text(new ReplaceFunction(), abc, new NamedToken("aBc"), new NamedToken("xbx")));
        // Only occurrence 1 of the exact "b" is replaced. The capital B does not count, so the
        // last character changes.
        assertEquals("aBcx", text(new ReplaceFunction(), abc, new NamedToken("b"), new NamedToken("x"), new IntConstant(1)));
    }

    @Test
    void operatorAndFunctionTokensFindTheirFunctions() {
        Value[] two = {new IntConstant(6), new IntConstant(3)};
        // For 6 and 3, NopOp gives 9, SwapOp gives 2 and StoreOp gives TRUE.
        assertEquals(9.0, ((IntConstant) ObjectTypeRegistry.create(NopOp.INSTANCE, two, at)).asDouble());
        assertEquals(2.0, ((IntConstant) ObjectTypeRegistry.create(SwapOp.INSTANCE, two, at)).asDouble());
        assertSame(Literal.TRUE, ObjectTypeRegistry.create(StoreOp.INSTANCE, two, at));
        // Function code 113 is looked up from the pool and uppercases its text argument.
        assertEquals("AB", text((args, r, c) -> ObjectTypeRegistry.create(PoolEntry.fromCode(113), args, at), new NamedToken("ab")));
    }
}
