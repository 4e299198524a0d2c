package unnamed;

/**
 * One constraint of a task that a {@link TaskRunner} runs.
 */
public interface TaskItem {
}
