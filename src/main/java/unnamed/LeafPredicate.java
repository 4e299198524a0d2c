package unnamed;

final public class LeafPredicate implements Filter {

   //Returns true if this node is a leaf.
   public boolean isLeaf(final Item2 node) {
      return node.isLeaf();
   }
}
