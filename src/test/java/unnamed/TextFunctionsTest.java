package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class TextFunctionsTest {

    private static Value apply(ArraySlicer f, Value... args) {
        return f.slice(args, 0, 0);
    }

    @Test
    void textsAreJoinedAndCompared() {
        assertEquals("a1", ((NamedToken) apply(Concatenator.INSTANCE, new NamedToken("a"), new IntConstant(1))).getName());
        assertEquals("b", ((NamedToken) apply(Concatenator.INSTANCE, UnitValue.INSTANCE, new NamedToken("b"))).getName());
        assertSame(Literal.TRUE, apply(ComparisonOperator2.MATCH_ALL, new NamedToken("Ab"), new NamedToken("aB")));
        assertSame(Literal.TRUE, apply(ComparisonOperator2.LESS, new NamedToken("a"), new NamedToken("b")));
        assertSame(Literal.FALSE, apply(ComparisonOperator2.LESS, new IntConstant(2), new IntConstant(1)));
        assertSame(Constants2.REFERENCE_ERROR, apply(Concatenator.INSTANCE, Constants2.REFERENCE_ERROR, new NamedToken("b")));
    }
}
