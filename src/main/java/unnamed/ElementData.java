package unnamed;

/**
 * The data that the evaluation keeps for one cell ({@link Element}) in an {@link ElementDataRegistry}.
 */
public class ElementData implements DataItem {
}
