/*
 * Holds a source tracker, a target point and a per-tile offset. When applied to a ScopeKey, it
 * draws at the target with those offsets using the source's listener.
 */
package unnamed;

public class ImageOp implements ScopeAction
{
  /** Quelle */
  public final ShapeTracker source;
  /** Ziel */
  public final GridPoint target;
  /** x-Offset in jeder source-Kachel */
  public final int offsetX;
  /** y-Offset in jeder source-Kachel */
  public final int offsetY;
  public void apply(ScopeKey key) {
    key.draw(target, offsetX, offsetY, source.listener);
  }

  public ImageOp(ShapeTracker source, GridPoint target, int offsetX, int offsetY)
  {
    this.source = source;
    this.target = target;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
}
