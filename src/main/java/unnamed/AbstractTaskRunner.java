package unnamed;

import java.util.Collection;
import java.util.Collections;

/**
 * Base implementation for task runners.
 *
 * Counts the iterations of a run and fails once the limit is exceeded.
 */

@Deprecated
public abstract class AbstractTaskRunner implements TaskRunner {

  public static final int DEFAULT_LIMIT = 100;
  private TaskContext context;
  private Collection<TaskItem> items;
  private boolean enabled;
  private int count;
  private int limit;
  private GoalType state;

  public AbstractTaskRunner() {
    this.setLimit(DEFAULT_LIMIT);
  }

  /**
   * Run the task.
   *
   * @return the result
   * @throws MessageException
   */
  public abstract PointValuePair run() throws MessageException;

  /**
   * Execute the task.
   *
   * @param context the context
   * @param items   the items
   * @param state   the task's state
   * @param enabled
   * @return the result of {@link #run()}
   * @throws MessageException
   */
  public PointValuePair execute(TaskContext context, Collection<TaskItem> items, GoalType state, boolean enabled) throws MessageException {
    this.context = context;
    this.items = items;
    this.state = state;
    this.enabled = enabled;

    this.count = 0;
    return run();
  }

  /**
   * Gets the context.
   *
   * @return the context
   */
  public TaskContext getContext() {
    return context;
  }

  /**
   * Gets the items.
   *
   * @return an unmodifiable Collection
   */
  public Collection<TaskItem> getItems() {
    return Collections.unmodifiableCollection(this.items);
  }

  /**
   * Gets the state.
   *
   * @return the state
   */
  public GoalType getState() {
    return state;
  }

  /**
   * Sets the limit.
   *
   * @param limit the limit to set
   */
  public void setLimit(int limit) {
    this.limit = limit;
  }

  /**
   * Gets the limit.
   *
   * @return the limit
   */
  public int getLimit() {
    return limit;
  }

  /**
   * Gets the count.
   *
   * @return the count
   */
  public int getCount() {
    return count;
  }

  /**
   * increment count
   *
   * @throws LimitExceededException
   *             if exceeds limit
   */
  public void incrementCount() throws LimitExceededException {
    this.count++;

    if (this.count > this.limit) {
      throw new LimitExceededException(Integer.valueOf(this.limit));
    }
  }

  /**
   * Checks if is enabled.
   *
   * @return the enabled
   */
  public boolean isEnabled() {
    return enabled;
  }

}
