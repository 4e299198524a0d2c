package unnamed;

public class ComposedFunction implements Function2 {
    public final WindowedSmoother scale;
    public final double offset;
    public final Function2 next;

    public ComposedFunction( WindowedSmoother scale, Function2 next, double offset ) {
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
