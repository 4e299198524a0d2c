package unnamed;

/**
 * Clips polygons to a region.
 */
public interface Clippable {

    /**
     * Returns the part of the polygon inside this region.
     */
    Polygon2 clip(Polygon2 polygon);
}
