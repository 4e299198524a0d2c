/*
 * Despite its name, orders DataPoint objects by Y first, then X, then Z, and puts null points
 * before any non-null one.
 */
package unnamed;

import java.util.Comparator;

public class PointXComparator implements Comparator<DataPoint> {
	public final PeakAnalyzer owner;

	public PointXComparator(PeakAnalyzer algorithm) {
		this.owner = algorithm;
	}

	public int compare(DataPoint p1, DataPoint p2) {
		if (p1 == null && p2 == null) {
			return 0;
		} else if (p1 == null) {
			return -1;
		} else if (p2 == null) {
			return 1;
		} else {
			// Double.compare places NaN above every other value and -0.0 below 0.0, so those cases
			// sort consistently here.
			int xComparison = Double.compare(p1.getY(), p2.getY());
			if (xComparison < 0) {
				return -1;
			} else if (xComparison > 0) {
				return 1;
			} else {
				int yComparison = Double.compare(p1.getX(), p2.getX());
				if (yComparison < 0) {
					return -1;
				} else if (yComparison > 0) {
					return 1;
				} else {
					int zComparison = Double.compare(p1.getZ(), p2.getZ());
					if (zComparison < 0) {
						return -1;
					} else {
						return zComparison > 0 ? 1 : 0;
					}
				}
			}
		}
	}
}
