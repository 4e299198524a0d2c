package unnamed;

public class ComposedFunction implements Function {
    public final WindowedSmoother scale;
    public final double offset;
    public final Function next;

    public ComposedFunction( WindowedSmoother scale, Function next, double offset ) {
        super();
        this.scale = scale;
        this.next = next;
        this.offset = offset;
    }

    // The argument is transformed with the smoother's step and the offset before the next function sees it.
    public double value(double x) throws LocalizedArgumentException2 {
        double y = MathUtil.scaleAndShift( x, WindowedSmoother.getStep( scale ), offset );
        return next.value( y );
    }

}
