package unnamed;

/**
 * Visits each entry of an {@link ElementDataRegistry}.
 */
public interface DataVisitor {

    /**
     * Called for each entry of the registry in turn.
     */
    void visit(ElementData data);
}
