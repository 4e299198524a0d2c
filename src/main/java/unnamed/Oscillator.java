package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A wave sampled one step at a time. Its fields bear the names its subclasses use: {@code frequency} holds the
 * phase (radians, 0 to 2 pi) and {@code time} the phase step per sample.
 */
public abstract class Oscillator {
	/**
	 * 2 pi as a float, where the phase wraps.
	 */
	private static final float TWO_PI = (float) (2 * Math.PI);

	public float frequency;
	public float time;
	public float amplitude;
	public float offset;
	public float value;
	private final float startPhase;
	private final Deque<float[]> saved = new ArrayDeque<float[]>();

	public Oscillator(float phase, float step, float amplitude, float offset) {
		this.frequency = phase;
		this.startPhase = phase;
		this.time = step;
		this.amplitude = amplitude;
		this.offset = offset;
	}

	/** The next sample. */
	public abstract float evaluate();

	/** Moves the phase on by the step, within 0 to 2 pi. */
	public float advance(float step) {
		// Java's % keeps the sign of the dividend, so a negative step can leave the phase below 0;
		// 0.5 - 1.0 gives -0.5, then about 5.78.
		frequency = (frequency + step) % TWO_PI;
		if (frequency < 0) {
			frequency += TWO_PI;
		}
		return frequency;
	}

	/** Back to the starting phase. */
	public void reset() {
		// Only the phase; step, amplitude and offset stay.
		frequency = startPhase;
	}

	/** Keeps the present state, for {@link #stop()} to go back to. */
	public void start() {
		// States stack, so start and stop pairs can nest; value is not kept.
		saved.push(new float[] { frequency, time, amplitude, offset });
	}

	/** Goes back to the state kept by the last {@link #start()}. */
	public void stop() {
		// stop without a matching start throws NoSuchElementException.
		float[] s = saved.pop();
		frequency = s[0];
		time = s[1];
		amplitude = s[2];
		offset = s[3];
	}
}
