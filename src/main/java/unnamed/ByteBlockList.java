/*
 * Holds an int value with a list of byte-array blocks and joins the blocks, in list order, into
 * one byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ByteBlockList extends IntBox {
  public final ArrayList blocks;
  
  public ByteBlockList(int value, ArrayList blocks) {
    super(value);
    this.blocks = blocks;
  }
  
  public byte[] toByteArrayWithSeparator(boolean withLengths) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (int i = 0; i < this.blocks.size(); i++) {
      byte[] block = (byte[])this.blocks.get(i);
      // Before every block except the first, writes only the low eight bits of its length, since
      // write(int) keeps one byte; e.g. a 300-byte second block gets the prefix 44.
      if (withLengths && i > 0)
        out.write(block.length); 
      out.write(block);
    } 
    return out.toByteArray();
  }
  
  public byte[] toByteArray() throws IOException {
    return toByteArrayWithSeparator(false);
  }
}
