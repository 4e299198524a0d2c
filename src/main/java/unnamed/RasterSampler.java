/*
 * Samples raster values at integer coordinates, fills rectangles and reports a scale.
 */
package unnamed;

public interface RasterSampler {
   void fillRect(int x1, int y1, int x2, int y2, int start, int end);

   double sampleAt(int x, int y, double value) throws SamplingException;

   double getScale();
}
