package unnamed;

/**
 * Clips polygons to a region.
 */
public interface Clippable {
    FloatRectangle getClipRegion();

    Polygon2 clip(Polygon2 polygon);
}
