/*
 * LayerBase subclass that adds no fields or methods of its own.
 */
package unnamed;

public class DefaultSlot extends LayerBase {
}
