/*
 * Sine signal whose phase is driven by a second signal. Each evaluate call produces a value from
 * the current angle and then resets the angle to phase plus the inner signal's output.
 */
package unnamed;

public class WrappedSignal extends Signal {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    public Signal inner;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    public WrappedSignal(float newamplitude, float newfrequency, float newoffset, float newphase) {
        // Without an inner signal, a ConstantSignal built from 0 is used.
        this(newamplitude, newfrequency, newoffset, newphase, new ConstantSignal(0.0F));
    }

    public WrappedSignal(float amplitude, float frequency, float offset, float phase, Signal inner) {
        super(amplitude, frequency, offset, phase);
        this.inner = inner;
    }

    public WrappedSignal(float amplitude, float frequency, Signal inner) {
        super(amplitude, frequency);
        this.inner = inner;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    @Override
    public void refresh() {
        // The base signal is updated before the inner one; advance and prepare keep the same
        // order.
        super.refresh();
        inner.refresh();
    }

    @Override
    public void advance() {
        super.advance();
        inner.advance();
    }

    @Override
    public void prepare() {
        super.prepare();
        inner.prepare();

    }

    @Override
    public float evaluate() {
        // The returned value uses the angle set by the previous call, so the inner signal's effect
        // lags by one evaluation.
        value = (float) (amplitude * Math.sin(angle)) + offset;
        // the inner signal's value shifts the phase for the next evaluation
        setAngle(phase + inner.evaluate());
        return value;
    }
}
