package unnamed;

/**
 * Common base of the default layer and slot.
 */
public abstract class LayerBase {
}
