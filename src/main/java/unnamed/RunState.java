package unnamed;

/**
 * The state of a run that a {@link StopCondition} looks at.
 */
public interface RunState {
}
