/*
 * Wraps each runnable in a new, unstarted thread with default settings.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes plain threads.
 */
public class BaseThreadFactory implements ThreadFactory {
	public Thread newThread(Runnable r) {
		return new Thread(r);
	}
}
