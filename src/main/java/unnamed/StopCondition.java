package unnamed;

/**
 * Decides when a run stops.
 */
public interface StopCondition {
	boolean isSatisfied(RunState state);
}
