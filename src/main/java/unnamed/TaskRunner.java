package unnamed;

import java.util.Collection;

/**
 * Runs a linear optimization task: an objective under constraints, towards a goal.
 */
public interface TaskRunner {
	/**
	 * Returns the point found, together with its objective value.
	 */
	PointValuePair execute(TaskContext context, Collection<TaskItem> items, GoalType state, boolean enabled)
			throws MessageException;
}
