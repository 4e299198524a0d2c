/*
 * Takes the owner's pending publish queue and swaps in a new list, clearing the scheduled flag
 * under the same lock, then passes the old batch to onPublish outside it.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class EventQueueFlusher implements Runnable {
	public final BackgroundWorker owner;
	
	public EventQueueFlusher(BackgroundWorker owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		final List events;

		synchronized (this.owner.publishLock) {
			this.owner.flushScheduled = false;
			events = this.owner.publishQueue; // use the queued collection
			this.owner.publishQueue = new LinkedList<>(); // use a new queue
		}

		this.owner.onPublish(events);
	}
	
}
