package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the daemon threads of {@link ImageExecutor}'s pool.
 */
public class ImageThreadFactory implements ThreadFactory {

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r);
		// Daemon threads never keep the JVM alive once the program's other threads end.
		thread.setDaemon(true);
		return thread;
	}
}
