/*
 * Holds a double array that is copied both on construction and on each read.
 */
package unnamed;

@Deprecated
public class DataVector implements VectorLike {

  private final double[] data;

  public DataVector(double[] source) {
    this.data = source.clone();
  }

  public double[] getData() {
    return data.clone();
  }
}
