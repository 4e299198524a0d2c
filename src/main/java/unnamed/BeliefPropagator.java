/*
 * Repeatedly moves each tool's state in a tree by a message built from its neighbors, then settles
 * and refreshes the tree. visitTree flattens the tree through AppendingNode and passes the result
 * to visitToken, which requires the table's owner to be a TreeNode2. Within a pass, every message
 * is built before any state is translated, and tree.step() runs once per pass.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeliefPropagator implements NodeVisitor
{
    public void visitTree(final TreeNode2 tree, final int passes) {
        final AppendingNode toolTree = new AppendingNode(tree);
        this.visitToken(toolTree.flatten(), passes);
    }
    
    public void visitToken(final StringTableA ct, final int passes) {
        final Collection<Tool> tools = ct.getTools();
        if (!(ct.getOwner() instanceof TreeNode2)) {
            throw new IllegalArgumentException(TextResolver.decode(""));
        }
        final TreeNode2 tree = (TreeNode2)ct.getOwner();
        final Map<Tool, Record2> lastMsg = new HashMap<Tool, Record2>(tools.size());
        // With passes of zero or less, no messages are built, but settle and refresh still run.
        for (int i = 0; i < passes; ++i) {
            lastMsg.clear();
            for (final Tool tool : tools) {
                final Record2 msg = new Record2();
                final List<ToolVertex> neighbors = ((ToolVertex)tool).getNeighbors();
                for (final ToolVertex neighbor : neighbors) {
                    msg.add(neighbor);
                }
                // The factor turns the sum into a mean over the neighbors; with zero neighbors it
                // is 1.0f / 0, positive infinity in float arithmetic.
                msg.scale2(1.0f / neighbors.size());
                lastMsg.put(tool, msg);
            }
            for (final Tool tool : lastMsg.keySet()) {
                tree.toolStates.get(tool).translate(lastMsg.get(tool));
            }
            tree.step();
        }
        tree.settle();
        tree.refresh();
    }
}
