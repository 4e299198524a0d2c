/*
 * Binds a Geometry and a Material in two final public fields, set once by the constructor.
 */
package unnamed;

public class Pair3 {
    public final Material material;
    public final Geometry geometry;

    public Pair3(Geometry geometry, Material material) {
        this.material = material;
        this.geometry = geometry;
    }
}
