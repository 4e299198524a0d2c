/*
 * Collects a cluster's points in insertion order; getPoints returns the live list, not a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of one cluster.
 */
public class PointCluster<T extends DataPoint> {
	private final List<T> points = new ArrayList<T>();

	public void addPoint(T point) {
		points.add(point);
	}

	public List<T> getPoints() {
		return points;
	}
}
