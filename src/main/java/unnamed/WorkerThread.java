package unnamed;

public class WorkerThread implements Runnable {
	public boolean flag;
	private final WorkerPool owner;
	private long[] counters;
	public int width;
	public int height;
	private final int index;
	public int depth;
	public int level;
	public TaskSource source;

	public WorkerThread(WorkerPool owner, int index) {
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
		try {
			long timeTaken = 0;
			WorkerPool
					.process(
							height,
							source,
							WorkerPool.inputBuffers(owner)[index],
							WorkerPool
									.outputBuffers(owner)[index],
							WorkerPool
									.lineBuffers(owner)[index],
							WorkerPool
									.histograms(owner)[index],
							WorkerPool.minimums(owner)[index],
							WorkerPool
									.maximums(owner)[index],
							WorkerPool
									.sums(owner)[index],
							WorkerPool.weights(owner)[index], WorkerPool
									.offsets(owner)[index],
							WorkerPool
									.results(owner)[index], width,
							flag, depth, level);
		} finally {
			// return this worker to the idle stack
			WorkerPool.idleWorkers(owner)[height].push(this);
		}
	}
}
