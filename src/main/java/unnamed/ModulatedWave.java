/*
 * Oscillator that carries an inner Oscillator along: reset, start and stop reach both, and each
 * evaluate advances by time plus the inner output.
 */
package unnamed;

public class ModulatedWave extends Oscillator {
	public Oscillator inner;

	@Override
	public void reset() {
		super.reset();
		inner.reset();
	}

	@Override
	public void start() {
		super.start();
		inner.start();
	}

	@Override
	public void stop() {
		super.stop();
		inner.stop();
	}

	public ModulatedWave(float frequency, float amplitude) {
		this(frequency, amplitude, 1.0f, 0.f);
	}


	public ModulatedWave(float frequency, float amplitude, float samplingRate, 
						 float time) {
		this(frequency, amplitude, samplingRate, time, new Constant(0.0f));
	}

	public ModulatedWave(float frequency, float amplitude, float samplingRate, 
						 float time, Oscillator oscillator) {
		super(frequency, amplitude, samplingRate, time);
		this.inner = oscillator;
	}

	@Override
	public float evaluate() {
		// Triangle shape from |π - frequency| / π: frequency 0 gives amplitude + offset, frequency
		// π gives -amplitude + offset.
		value = 2.0f * amplitude * (-0.5f + MathUtil2.abs(3.1415927f - frequency) *
			0.31830987335037f) + offset;
		// The inner oscillator is evaluated once per outer evaluation, so it steps in lockstep.
		advance(time + inner.evaluate());
		return value;
	}
}
