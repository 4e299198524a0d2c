/*
 * Runnable that handles one worker's share of an ImageWorkerPool's work, passing the pool's
 * per-worker buffers at its own index, together with its public settings, to
 * ImageWorkerPool.process.
 */
package unnamed;

public class WorkerThread implements Runnable {
	/**
	 * The public fields are read only when run starts, so they must be set before the worker is
	 * started.
	 */
	public boolean flag;
	private final ImageWorkerPool owner;
	private long[] counters;
	public int width;
	public int height;
	private final int index;
	public int depth;
	public int level;
	public TaskSource source;

	public WorkerThread(ImageWorkerPool owner, int index) {
		super();
		this.owner = owner;
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public synchronized long getCounter(int resultType) {
		long counter = 0;
		return counter;
	}

	public void run() {
		// The finally block returns the worker to the idle stack chosen by height even when
		// process throws, so the pool gets it back either way.
		try {
			long timeTaken = 0;
			ImageWorkerPool
					.process(
							height,
							source,
							ImageWorkerPool.inputBuffers(owner)[index],
							ImageWorkerPool
									.outputBuffers(owner)[index],
							ImageWorkerPool
									.lineBuffers(owner)[index],
							ImageWorkerPool
									.histograms(owner)[index],
							ImageWorkerPool.minimums(owner)[index],
							ImageWorkerPool
									.maximums(owner)[index],
							ImageWorkerPool
									.sums(owner)[index],
							ImageWorkerPool.weights(owner)[index], ImageWorkerPool
									.offsets(owner)[index],
							ImageWorkerPool
									.results(owner)[index], width,
							flag, depth, level);
		} finally {
			// return this worker to the idle stack
			ImageWorkerPool.idleWorkers(owner)[height].push(this);
		}
	}
}
