package unnamed;

/**
 * A wave sampled one step at a time: {@code phase} moves on by {@code frequency} (radians a step) at each
 * {@link #advance()}, and the wave is sampled at {@code angle}.
 */
public abstract class Signal {
	private static final float TWO_PI = (float) (2 * Math.PI);

	public float amplitude;
	public float frequency;
	public float offset;
	public float phase;
	public float angle;
	public float value;
	private final float startPhase;

	public Signal(float amplitude, float frequency, float offset, float phase) {
		this.amplitude = amplitude;
		this.frequency = frequency;
		this.offset = offset;
		this.phase = phase;
		// Kept so that refresh() can return to the phase the signal was built with, after
		// advance() has moved it on.
		this.startPhase = phase;
		// Sampling begins at the starting phase, so evaluate() works before the first prepare().
		this.angle = phase;
	}

	public Signal(float amplitude, float frequency) {
		this(amplitude, frequency, 0, 0);
	}

	/** The present sample. */
	public abstract float evaluate();

	/**
	 * Samples at an angle other than the phase; the next prepare() or refresh() overwrites it.
	 */
	public void setAngle(float angle) {
		this.angle = angle;
	}

	/** Back to the starting phase. */
	public void refresh() {
		phase = startPhase;
		// The angle follows, so the next sample is at the start without a prepare().
		angle = phase;
	}

	/** Moves the phase on by one step, within 0 to 2 pi. */
	public void advance() {
		phase = (phase + frequency) % TWO_PI;
	}

	/** Samples at the present phase. */
	public void prepare() {
		angle = phase;
	}
}
