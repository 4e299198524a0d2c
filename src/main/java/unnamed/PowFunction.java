package unnamed;

public final class PowFunction extends BinaryFunction {
    @Override
    public double pow(double x, double y) {
        return IntMath.pow(x, (int)y);
    }
}
