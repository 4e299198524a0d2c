package unnamed;

public final class Multiply extends BinaryFunction2 {
    @Override
    public double multiply(double a, double b) {
        return a * b;
    }
}
