package unnamed;

public class TimedValue extends ChunkException {
    public TimedValue(long duration, Object defaultValue) {
        super(duration, defaultValue);
    }
}
