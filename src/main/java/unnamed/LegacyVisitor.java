/*
 * Deprecated Visitor that takes indexed double values and reports a size.
 */
package unnamed;

@Deprecated
public interface LegacyVisitor extends Visitor {

    void visit(int i, double value);

    int size();

}
