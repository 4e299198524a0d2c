/*
 * Callback that receives a region's tile side length, origin, column count and image bytes.
 */
package unnamed;

public interface RegionSink {
    void writeRegion(int tileSideLength, int originX, int originZ, int columns, byte[] image);
}
