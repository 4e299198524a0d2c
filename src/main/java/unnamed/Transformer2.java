/*
 * Maps one Tile to another Tile through a single transform method.
 */
package unnamed;

public interface Transformer2 {
   Tile transform(Tile src);
}
