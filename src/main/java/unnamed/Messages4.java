package unnamed;

import java.util.List;

/**
 * Scores a clustering of points (x, y) under a distance: lower is better. Also texts of the math
 * classes.
 */
public abstract class Messages4<T extends DataPoint> {
	private final DistanceMeasure measure;

	protected Messages4(DistanceMeasure measure) {
		this.measure = measure;
	}

	public abstract double score(List<? extends PointCluster<T>> clusters);

	/** The mean point of the cluster. */
	protected DataPoint centroidOf(PointCluster<T> cluster) {
		double x = 0, y = 0;
		for (T p : cluster.getPoints()) {
			x += p.getX();
			y += p.getY();
		}
		int n = cluster.getPoints().size();
		// An empty cluster divides 0 by 0 and gives NaN coordinates.
		return new DataPoint(x / n, y / n, 1);
	}

	protected double distance(DataPoint a, DataPoint b) {
		// Each point reaches the measure as a two-element array of x and y.
		return measure.computeDistance(new double[] { a.getX(), a.getY() }, new double[] { b.getX(), b.getY() });
	}

	public static String decode(String s) {
		return s;
	}
}
