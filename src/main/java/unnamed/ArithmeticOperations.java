package unnamed;

/**
 * The arithmetic operators of a formula (+ - * / ^), each a function of two numbers.
 */
public final class ArithmeticOperations {

    private ArithmeticOperations() {
    }

    /**
     * Each operator is one shared, static instance.
     */
    public static final ArraySlicer ADD = new BinaryOperation() {
        public double apply(double d0, double d1) {
            return d0 + d1;
        }
    };
    public static final ArraySlicer SUBTRACT = new SubtractOperator();
    public static final ArraySlicer MULTIPLY = new Multiply();
    public static final ArraySlicer DIVIDE = new DivideOperator();
    public static final ArraySlicer POWER = new PowerOperator();
}
