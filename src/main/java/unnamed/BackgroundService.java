package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads that background work runs on beside the task queue.
 */
public class BackgroundService {

	private static BackgroundService instance;

	private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "background");
		// Daemon threads do not keep the JVM running once all other threads end.
		t.setDaemon(true);
		return t;
	});

	/**
	 * Synchronized so two first callers cannot each make an instance.
	 */
	public static synchronized BackgroundService getInstance() {
		if (instance == null)
			instance = new BackgroundService();
		return instance;
	}

	public void submit(Runnable work) {
		executor.execute(work);
	}

	/** Stops the work that runs and takes no more. */
	public void shutdown() {
		// Interrupts running work and drops queued work; a later submit throws
		// RejectedExecutionException.
		executor.shutdownNow();
	}
}
