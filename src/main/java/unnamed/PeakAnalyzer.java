package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Estimates the parameters of a Gaussian peak from a series of data points,
 * starting from the point with the largest X coordinate.
 */
public class PeakAnalyzer {
private final double sigma;
private final double peakX;
private final double peakY;

/**
 * Create an instance from a set of points.
 *
 * @param points Data points.
 * @throws DimensionException if there are less than 3 data
 * points.
 * @throws NullArgumentException if {@code points} is {@code null}.
 */
public PeakAnalyzer(final DataPoint[] points) {
if (points == null) {
throw new NullArgumentException(ErrorConstants.INPUT_ARRAY);
}
if (points.length < 3) {
throw new DimensionException(points.length, 3, true);
}

// Sort a copy of the points.
final DataPoint[] sorted = sortByX(points);

// Estimate peak parameters.
final double[] init = estimateParams(sorted);

peakX = init[0];
peakY = init[1];
sigma = init[2];
}

/**
 * Function answering whether d is between d1 and d2.
 *
 * @param d a double
 * @param d1 one bound
 * @param d2 the other bound
 * @return true if d is between d1 and d2 inclusive, in either order, false otherwise.
 */
private boolean isBetween(double d, double d1, double d2) {
return (d >= d1 && d <= d2) || (d >= d2 && d <= d1);
}

/**
 * Sort a copy of the sample points.
 *
 * @param points Data points.
 * @return a sorted copy of {@code points}.
 */
private DataPoint[] sortByX(final DataPoint[] points) {
// Copy content
final DataPoint[] pts = points.clone();

final Comparator<DataPoint> cmp = new PointXComparator(this);
Arrays.sort(pts, cmp);

return pts;
}

public double[] getParams() {
final double[] result = { peakX, peakY, sigma };
return result;
}

/**
 * Get the index of the first data point that has the maximal X value.
 *
 * @param data an array of DataPoint.
 * @return the index of the first maximal element in {@code data}.
 */
private int indexOfMax(final DataPoint[] data) {
int iMax = 0;
for (int i = 1; i < data.length; i++) {
if (data[i].getX() > data[iMax].getX()) {
iMax = i;
}
}
return iMax;
}

/**
 * Interpolate between two points of the series whose X values bracket
 * the given value to find the corresponding Y value.
 *
 * @param data an array of DataPoint.
 * @param startIdx the index of the first point to consider.
 * @param increment the index increment to find the second point. Must not
 * be zero, otherwise a ZeroStepException will be thrown.
 * @param y the sought value.
 * @return the Y value interpolated using the two bracketing points.
 * @throws OutOfRangeException if no data points can be used for the
 * interpolation.
 */
private double interpolateCrossing(final DataPoint[] data,
final int startIdx,
final int increment,
final double y)
throws OutOfRangeException {
// Check the validity of the increment.
if (increment == 0) {
throw new ZeroStepException();
}

// Find the closest data points.
final DataPoint[] points = findBracket(data, startIdx, increment, y);
final DataPoint left = points[0];
final DataPoint right = points[1];

if (left.getX() == y) {
return left.getY();
} else if (right.getX() == y) {
return right.getY();
}

// Interpolated value.
return left.getY() + (y - left.getX()) * (right.getY() - left.getY()) / (right.getX() - left.getX());
}

/**
 * Find two consecutive data points of the series whose X values are on
 * each side of the given value.
 *
 * @param data an array of DataPoint.
 * @param startIdx the index of the first point to consider.
 * @param increment the index increment to find the second point. Must not
 * be zero, otherwise a ZeroStepException will be thrown.
 * @param yMin the value to bracket.
 * @return the two bracketing points, in increasing index order.
 * @throws OutOfRangeException if none of the data points can be used to
 * find a bracket.
 */
private DataPoint[] findBracket(final DataPoint[] data,
final int startIdx,
final int increment,
final double yMin)
throws OutOfRangeException {
// Check the validity of the increment.
if (increment == 0) {
throw new ZeroStepException();
}

for (int i = startIdx; (increment < 0 ? i + increment >= 0 : i + increment < data.length); i += increment) {
final DataPoint left = data[i];
final DataPoint right = data[i + increment];
if (isBetween(yMin, left.getX(), right.getX())) {
if (increment < 0) {
return new DataPoint[] { right, left };
} else {
return new DataPoint[] { left, right };
}
}
}

throw new OutOfRangeException(yMin, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
}

private double[] estimateParams(final DataPoint[] points) {
final int index0 = indexOfMax(points);
double peakX = points[index0].getX();
double peakY = points[index0].getY();

/*
* Find a bracket around the peak to get the width.
*/
double width;
try {
final double mean = peakX + (peakY - peakX) / 2;
final double leftWidth = interpolateCrossing(points, index0, -1, mean);
final double rightWidth = interpolateCrossing(points, index0, 1, mean);
width = rightWidth - leftWidth;
} catch (final OutOfRangeException e) {
// Fall back to the spread between the last and the first point.
width = (points[points.length - 1].getY() - points[0].getY());
}

/*
* Use the formula s = q / (2 sqrt(2 ln(2))), where q is the full width
* and s is the standard deviation of a Gaussian.
*/
final double fwhmInHalfWidths = 2 * MathUtil.sqrt(2 * MathUtil.log(2));
final double sigma = width / fwhmInHalfWidths;

return new double[] { peakX, peakY, sigma };
}
}
