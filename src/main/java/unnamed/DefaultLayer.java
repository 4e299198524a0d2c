/*
 * Concrete subclass with no members; all behavior comes from LayerBase.
 */
package unnamed;

public class DefaultLayer extends LayerBase {
}
