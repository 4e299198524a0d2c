/*
 * Copies a raw list into a ByteBlock2 array for the collection; an element of another type makes
 * toArray throw ArrayStoreException.
 */
package unnamed;

import java.util.List;

public class BlockList extends BlockCollection {
  
  public BlockList(List rl) {
    setBlocks((ByteBlock2[])rl.toArray(new ByteBlock2[rl.size()]));
  }

}
