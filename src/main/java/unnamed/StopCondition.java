package unnamed;

/**
 * Decides when a run stops.
 */
public interface StopCondition {
}
