/*
 * Keeps a tree of DataBlock2 nodes in a list whose position 0 is the root, either starting with a
 * single LeafNode or read from a NodeSource and linked up by traverse. Nodes refer to one another
 * by list index. build numbers every node by its list position, hands the list to
 * PaddedBlockWriter.partition to obtain the writable children, then resets each node. writeTo
 * writes those children in order, so it writes nothing until build has run.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public final class ItemTree implements Tree2, StreamWritable {
   private SizeInfo context;
   private List<DataBlock2> nodes;
   private StreamWritable[] children;
   /**
    * Starts at -2 in both constructors; only setState changes it.
    */
   private int state;

    public void setState(int value) {
        state = value;
    }

   public void addNode(DataBlock2 node) {
      this.nodes.add(node);
   }

   /**
    * Removing shifts the positions of later nodes; build renumbers them from the current list.
    */
   public void removeNode(DataBlock2 node) {
      this.nodes.remove(node);
   }

   public LeafNode getRoot() {
      return (LeafNode)this.nodes.get(0);
   }

   public ItemTree(SizeInfo context, int id, NodeSource source) throws IOException {
      this.context = context;
      this.state = -2;
      this.children = null;
      this.nodes = ListFactory.createNodes(source.readBlocks(id, -1));
      this.traverse((RootNode2)this.nodes.get(0));
   }

   public int childCount() {
      return this.children == null?0:this.children.length;
   }

   public void writeTo(OutputStream out) throws IOException {
      if(this.children != null) {
         int index = 0;

         for(int count = this.children.length; index < count; ++index) {
            this.children[index].writeTo(out);
         }
      }

   }

   public ItemTree(SizeInfo context) {
      this.context = context;
      this.state = -2;
      this.nodes = new ArrayList();
      this.addNode(new LeafNode());
      this.children = null;
   }

   public int getState() {
      return this.state;
   }

   public void build() {
      // Indexes are assigned from an array snapshot before partitioning, so each node carries its
      // list position when partition runs.
      DataBlock2[] blocks = this.nodes.toArray(new DataBlock2[0]);
      int index = 0;

      for(int count = blocks.length; index < count; ++index) {
         blocks[index].setIndex(index);
      }

      this.children = PaddedBlockWriter.partition(this.context, this.nodes);
      index = 0;

      for(int count = blocks.length; index < count; ++index) {
         blocks[index].reset();
      }

   }

   // Walks the nodes linked below the given root and attaches each one to it.
   private void traverse(RootNode2 root) throws IOException {
      // An unset child index means the root has no children, which ends this level of recursion.
      int index = root.getChildIndex();
      if(!DataBlock2.isSet(index)) {
         return;
      }

      // A stack follows the two links read from each node; only finished nodes trigger a recursive
      // call for their own children.
      Stack pending = new Stack();
      pending.push(this.nodes.get(index));

      while(!pending.empty()) {
         DataBlock2 node = (DataBlock2)pending.pop();
         root.addChild(node);
         if(node.isFinished()) {
            this.traverse((RootNode2)node);
         }

         // getBlockCount and getChecksum are used as indexes into nodes; the node pushed last,
         // from getChecksum, is popped and attached first.
         index = node.getBlockCount();
         if(DataBlock2.isSet(index)) {
            pending.push(this.nodes.get(index));
         }

         index = node.getChecksum();
         if(DataBlock2.isSet(index)) {
            pending.push(this.nodes.get(index));
         }
      }

   }
}
