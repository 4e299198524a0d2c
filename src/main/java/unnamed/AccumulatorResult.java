package unnamed;

/** What an {@link Accumulator2} hands back when it finishes. */
public interface AccumulatorResult {
}
