/*
 * Builds a two-dimensional double matrix from a point grid and an iterable of coordinate arrays.
 */
package unnamed;

public interface MatrixBuilder2
{
   public double[][] computeMatrix(PointGrid grid,
      Iterable<double[]> points);
}
