package unnamed;

public final class ArcCosineFunction extends UnaryFunction {

    @Override
    public double apply(double input) {
        return Math.acos(input);
    }
}
