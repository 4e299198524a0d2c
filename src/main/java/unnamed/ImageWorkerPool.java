package unnamed;

import java.util.Stack;

/**
 * The pool of the image workers (WorkerThread): each worker has its own buffers, runs process() on them and then
 * goes back on the idle stack of its pass. Not the exporter's WorkerPool, whose workers are PoolWorkers.
 */
public class ImageWorkerPool {
	final int[][] inputs, outputs, lines, histograms, minimums, maximums, offsets;
	final long[][] sums;
	final double[][] weights, results;
	final Stack<WorkerThread>[] idle;

	/** workers workers of rows up to width samples, histograms of bins bins, passes idle stacks (all on the first). */
	@SuppressWarnings("unchecked")
	public ImageWorkerPool(int workers, int width, int bins, int passes) {
		inputs = new int[workers][width];
		outputs = new int[workers][width];
		lines = new int[workers][width];
		histograms = new int[workers][bins];
		// Each one-element array is a per-worker slot that process() writes its result into.
		minimums = new int[workers][1];
		maximums = new int[workers][1];
		offsets = new int[workers][1];
		sums = new long[workers][1];
		weights = new double[workers][];
		results = new double[workers][1];
		idle = new Stack[passes];
		for (int i = 0; i < passes; i++)
			idle[i] = new Stack<>();
		for (int i = 0; i < workers; i++) {
			// The weight starts at 1, so a weighted pass leaves samples unscaled until a weight is
			// set.
			weights[i] = new double[] { 1 };
			// Every worker starts idle on the first pass's stack. The other passes' stacks start
			// empty.
			idle[0].push(new WorkerThread(this, i));
		}
	}

	static int[][] inputBuffers(ImageWorkerPool pool) { return pool.inputs; }
	static int[][] outputBuffers(ImageWorkerPool pool) { return pool.outputs; }
	static int[][] lineBuffers(ImageWorkerPool pool) { return pool.lines; }
	static int[][] histograms(ImageWorkerPool pool) { return pool.histograms; }
	static int[][] minimums(ImageWorkerPool pool) { return pool.minimums; }
	static int[][] maximums(ImageWorkerPool pool) { return pool.maximums; }
	static long[][] sums(ImageWorkerPool pool) { return pool.sums; }
	static double[][] weights(ImageWorkerPool pool) { return pool.weights; }
	static int[][] offsets(ImageWorkerPool pool) { return pool.offsets; }
	static double[][] results(ImageWorkerPool pool) { return pool.results; }
	static Stack<WorkerThread>[] idleWorkers(ImageWorkerPool pool) { return pool.idle; }

	/**
	 * One worker's job: takes rows of width samples (depth bits) from source until none is left; each sample, less
	 * the offset and times the weight (when weighted), bounded to the depth, goes to the output row and into the
	 * histogram, the minimum, maximum and sum; the result is the mean. The line buffer keeps the last row taken.
	 */
	static void process(int pass, TaskSource source, int[] input, int[] output, int[] line, int[] histogram, int[] min,
			int[] max, long[] sum, double[] weight, int[] offset, double[] result, int width, boolean weighted, int depth,
			int level) {
		// The largest sample of depth bits. For example, depth 8 gives 255.
		int top = (1 << depth) - 1;
		long count = 0;
		// The minimum starts at the top and the maximum at 0, so the first sample sets both. With
		// no rows they stay that way.
		min[0] = top;
		max[0] = 0;
		sum[0] = 0;
		java.util.Arrays.fill(histogram, 0);
		while (source.next(input)) {
			for (int i = 0; i < width; i++) {
				// Rounding comes before the clamp. A sample below the offset ends up as 0.
				int v = weighted ? (int) Math.round((input[i] - offset[0]) * weight[0]) : input[i];
				v = Math.max(0, Math.min(top, v));
				output[i] = v;
				// The long product keeps v times the bin count from overflowing. For example,
				// depth 12 and 256 bins put 4095 in bin 4095*256>>12 = 255.
				histogram[(int) ((long) v * histogram.length >> depth)]++;
				min[0] = Math.min(min[0], v);
				max[0] = Math.max(max[0], v);
				sum[0] += v;
			}
			// The line buffer gets the row as read, before offset, weight and clamping.
			System.arraycopy(input, 0, line, 0, width);
			count += width;
		}
		// With no rows the mean is 0, not NaN.
		result[0] = count == 0 ? 0 : (double) sum[0] / count;
	}
}
