package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The allocation table of an archive's blocks: for each block, the next block of its chain (or
 * {@link #END_OF_CHAIN}). Read from the table's own blocks, which it takes from the list it serves.
 */
public class DatabaseReader implements BlockData {

    public static final int END_OF_CHAIN = -2;

    private final int[] next;

    /**
     * The table of the archive's big blocks: {@code count} table blocks, the first listed in the
     * header ({@code first}), the rest in {@code extraCount} extension blocks chained from
     * {@code extraStart}.
     */
    public DatabaseReader(SizeInfo format, int count, int[] first, int extraCount, int extraStart,
            NodeSource list) throws IOException {
        int[] tableBlocks = new int[count];
        // The header may list more blocks than count; only the first count are taken.
        int known = Math.min(count, first.length);
        System.arraycopy(first, 0, tableBlocks, 0, known);
        for (int i = 0; i < extraCount && known < count; i++) {
            byte[] data = list.readBlock(extraStart).getData();
            // An extension block holds up to lastIndex() block numbers of four bytes each. The
            // number of the next extension block stands at offset byteCount().
            for (int j = 0; j < format.lastIndex() && known < count; j++) {
                tableBlocks[known++] = ByteCodec.readInt(data, j * 4);
            }
            extraStart = ByteCodec.readInt(data, format.byteCount());
        }
        // Fails when the header and the extensions together list too few blocks, for example count
        // 3 with 2 listed.
        if (known < count) {
            throw new IOException(count + " table blocks, " + known + " listed");
        }
        ListBlock[] blocks = new ListBlock[count];
        for (int i = 0; i < count; i++) {
            blocks[i] = list.readBlock(tableBlocks[i]);
        }
        next = read(blocks);
        // Registered with the list only once the table is fully read.
        list.write(this);
    }

    /** The table of the small blocks, held in {@code tableBlocks}, for {@code list}. */
    public DatabaseReader(SizeInfo format, ListBlock[] tableBlocks, BlockWriter list) throws IOException {
        next = read(tableBlocks);
        list.write(this);
    }

    private static int[] read(ListBlock[] blocks) {
        List<Integer> entries = new ArrayList<Integer>();
        for (ListBlock block : blocks) {
            byte[] data = block.getData();
            // Four bytes per entry, and trailing bytes short of four are ignored. Entry i names
            // the block after block i.
            for (int offset = 0; offset + 4 <= data.length; offset += 4) {
                entries.add(ByteCodec.readInt(data, offset));
            }
        }
        return entries.stream().mapToInt(Integer::intValue).toArray();
    }

    public ListBlock[] fetchBlocks(int start, int count, BlockWriter list) throws IOException {
        List<ListBlock> blocks = new ArrayList<ListBlock>();
        // A negative count means following the chain to its end.
        for (int index = start; index != END_OF_CHAIN && (count < 0 || blocks.size() < count);) {
            blocks.add(list.readBlock(index));
            // The block is read before its number is checked against the table.
            if (index >= next.length) {
                throw new IOException("block " + index + " is not in the allocation table");
            }
            index = next[index];
        }
        return blocks.toArray(new ListBlock[0]);
    }
}
