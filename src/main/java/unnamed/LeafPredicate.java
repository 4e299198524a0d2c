package unnamed;

final public class LeafPredicate implements Filter {

   //Returns true if this node is a leaf.
   public boolean accepts(final ThreeBlockPayload node) {
      return node.isLeaf();
   }
}
