package unnamed;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Runs background tasks one after another on a thread of its own.
 */
public class TaskManager {

	private static TaskManager instance;

	private final LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
	private volatile Runnable current;

	public TaskManager() {
		// A daemon, so a waiting runner never keeps the program from exiting.
		Thread runner = new Thread(this::runTasks, "tasks");
		runner.setDaemon(true);
		runner.start();
	}

	/**
	 * Synchronized so that two callers cannot start two runners.
	 */
	public static synchronized TaskManager getInstance() {
		if (instance == null)
			instance = new TaskManager();
		return instance;
	}

	private void runTasks() {
		while (true) {
			try {
				// current is set before run, so isActive sees a running task.
				current = queue.take();
				current.run();
			} catch (InterruptedException ex) {
				return;
			} catch (RuntimeException ex) {
				// A failing task is only printed; the runner goes on to the next one.
				ex.printStackTrace();
			} finally {
				// Cleared after each task, whether it finished or threw.
				current = null;
			}
		}
	}

	/** Queues task behind the others. */
	public void submit(Runnable task) {
		queue.add(task);
	}

	public void addTask(Runnable task) {
		submit(task);
	}

	/** Queues the task of row index behind the others. */
	public void add(Runnable task, int index) {
		submit(task);
	}

	/** Queues the task of row index before the others. */
	public void addUrgent(Runnable task, int index) {
		// Jumps the queue; two urgent tasks run newest first.
		queue.addFirst(task);
	}

	/** True while a task runs or waits. */
	public boolean isActive() {
		return current != null || !queue.isEmpty();
	}

	/** The tasks that wait. */
	public Object[] getTasks() {
		return queue.toArray();
	}

	/** Runs a dialog's task (its scan, its import) behind the others. */
	public void showDialog(Runnable task) {
		submit(task);
	}

	/** Runs a progress dialog's task behind the others. */
	public void register(Runnable task) {
		submit(task);
	}

	// ---- the task list view's names (commands: ItemTableModel)

	/** The waiting tasks, as the task list removes a cancelled one from them. */
	public final LinkedBlockingDeque<Runnable> tasks = queue;

	/** The task that runs now, when it is one that shows its progress. */
	public BackgroundTask getCurrentTask() {
		// Read once, since the runner may clear current at any moment.
		Runnable task = current;
		return task instanceof BackgroundTask ? (BackgroundTask) task : null;
	}

	/** The waiting tasks that show their progress. */
	public Object[] getBackgroundTasks() {
		return queue.stream().filter(t -> t instanceof BackgroundTask).toArray();
	}
}
