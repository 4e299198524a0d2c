/*
 * Fits a least-squares straight line to the numeric entries against their indices, then gives the
 * line's value at every index, numeric entry or not.
 */
package unnamed;

import java.util.Vector;

/**
 * Fits a straight line through the values (least squares) and gives the line's value for each photo.
 */
public class LinearSmoother implements ValueSmoother {

	@Override
	public Vector smooth(Vector values, String type) {
		double n = 0, sx = 0, sy = 0, sxx = 0, sxy = 0;
		boolean integers = false;
		for (int i = 0; i < values.size(); i++) {
			Object v = values.get(i);
			if (v instanceof Number) {
				double y = ((Number) v).doubleValue();
				// Only the last numeric entry decides the output type: an Integer there rounds
				// every result to Integer.
				integers = v instanceof Integer;
				n++;
				sx += i;
				sy += y;
				sxx += (double) i * i;
				sxy += i * y;
			}
		}
		Vector out = new Vector(values.size());
		if (n == 0) {
			out.addAll(values);
			return out;
		}
		double d = n * sxx - sx * sx;
		// A single numeric entry makes d zero, so the slope is 0 and every output equals that
		// value.
		double slope = d == 0 ? 0 : (n * sxy - sx * sy) / d;
		double offset = (sy - slope * sx) / n;
		for (int i = 0; i < values.size(); i++) {
			double y = offset + slope * i;
			out.add(integers ? Integer.valueOf((int) Math.round(y)) : Double.valueOf(y));
		}
		return out;
	}
}
