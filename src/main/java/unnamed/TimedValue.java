package unnamed;

/**
 * Subclass that passes a duration and a default value straight to its parent.
 */
public class TimedValue extends ChunkException2 {
    public TimedValue(long duration, Object defaultValue) {
        super(duration, defaultValue);
    }
}
