package unnamed;

/**
 * The objective of a task that a {@link TaskRunner} runs.
 */
public interface TaskContext {
}
