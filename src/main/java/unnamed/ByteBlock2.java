/*
 * Splits byte data into fixed 64-byte blocks grouped per owner, where one item spans
 * owner.getBits()/64 blocks. The factories build blocks from a raw array padded with FILL_BYTE,
 * from ByteSources sliced per item, or from StreamWritables serialized into one buffer. padBlocks
 * tops a list up to whole items with fill blocks, and locate turns a flat byte offset into a block
 * and a position inside it. Each block writes and exposes its own data array directly, with no
 * copy.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ByteBlock2 implements StreamWritable, ByteSource {

  private static final byte FILL_BYTE = (byte) -1;
  private static final int BLOCK_SIZE = 64;
  private static final int SHIFT = 6;
  /**
   * SHIFT and MASK split an offset into a block index and an in-block position, and both only hold
   * while BLOCK_SIZE is 64.
   */
  private static final int MASK = 64 - 1;

  private final int blockCount;
  private final SizeInfo owner;
  private byte[] data;

  public static int bytesForBlocks(final int itemCount) {
    return itemCount * BLOCK_SIZE;
  }

  public static ByteBlock2[] fromBytes(final SizeInfo owner, final byte[] source, final int target) {
    // Rounds target up to whole blocks; e.g. a 100-byte source with target 200 gives 4 blocks: 64
    // copied bytes, then 36 copied bytes plus 28 fill bytes, then two blocks of only fill.
    ByteBlock2[] blocks = new ByteBlock2[(target + BLOCK_SIZE - 1) / BLOCK_SIZE];
    int last = 0;
    for (int i = 0; i < blocks.length; i++) {
      blocks[i] = new ByteBlock2(owner);
      if (last < source.length) {
        int toCopy = Math.min(BLOCK_SIZE, source.length - last);
        System.arraycopy(source, last, blocks[i].data, 0, toCopy);
        if (toCopy != BLOCK_SIZE) {
          Arrays.fill(blocks[i].data, toCopy, BLOCK_SIZE, FILL_BYTE);
        }
      } else {
        Arrays.fill(blocks[i].data, FILL_BYTE);
      }
      last += BLOCK_SIZE;
    }
    return blocks;
  }

  public static int padBlocks(final SizeInfo owner, final List input) {
    int blocksPerItem = getBlockCount(owner);
    int start = input.size();
    // E.g. with 4 blocks per item and 5 blocks in the list, 2 items are needed, 3 fill blocks are
    // appended and 2 is returned.
    int requiredItems = (start + blocksPerItem - 1) / blocksPerItem;
    int target = requiredItems * blocksPerItem;
    for (int i = start; i < target; i++) {
      input.add(newFilledBlock(owner));
    }
    return requiredItems;
  }

  public SizeInfo getOwner() {
    return owner;
  }

  private static int blocksFor(final int itemCount) {
    return (itemCount + BLOCK_SIZE - 1) / BLOCK_SIZE;
  }

  public static ByteReader locate(final ByteBlock2[] base, final int offset) {
    // E.g. offset 130 gives block 130>>6 = 2 and position 130&63 = 2.
    return new ByteReader(base[offset >> SHIFT].data, offset & MASK);
  }

  public static List fromSources(final SizeInfo owner, final ByteSource[] blocks) throws IOException {
    int blocksPerItem = getBlockCount(owner);
    List result = new ArrayList();
    for (int i = 0; i < blocks.length; i++) {
      byte[] source = blocks[i].getBytes();
      for (int b = 0; b < blocksPerItem; b++) {
        // Each source must supply at least blocksPerItem*64 bytes, copied 64 at a time into
        // consecutive blocks.
        result.add(new ByteBlock2(owner, source, b));
      }
    }
    return result;
  }

  private ByteBlock2(final SizeInfo owner) {
    this.owner = owner;
    this.blockCount = getBlockCount(owner);
    data = new byte[BLOCK_SIZE];
  }

  public void writeTo(final OutputStream out) throws IOException {
    out.write(data);
  }

  public byte[] getBytes() {
    return data;
  }

  private ByteBlock2(final SizeInfo owner, final byte[] source, final int index) {
    this(owner);
    System.arraycopy(source, index * BLOCK_SIZE, data, 0, BLOCK_SIZE);
  }

  private static int getBlockCount(final SizeInfo owner) {
    return owner.getBits() / BLOCK_SIZE;
  }

  private static ByteBlock2 newFilledBlock(final SizeInfo owner) {
    ByteBlock2 r = new ByteBlock2(owner);
    Arrays.fill(r.data, FILL_BYTE);
    return r;
  }

  public static ByteBlock2[] splitIntoBlocks(final SizeInfo owner, final StreamWritable[] items, final int totalBytes)
      throws IOException, ArrayIndexOutOfBoundsException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    for (int i = 0; i < items.length; i++) {
      items[i].writeTo(baos);
    }
    byte[] source = baos.toByteArray();
    // The serialized items must total at least blocksFor(totalBytes)*64 bytes, since every block
    // copies a full 64; shorter output raises ArrayIndexOutOfBoundsException.
    ByteBlock2[] blocks = new ByteBlock2[blocksFor(totalBytes)];
    for (int j = 0; j < blocks.length; j++) {
      blocks[j] = new ByteBlock2(owner, source, j);
    }
    return blocks;
  }
}
