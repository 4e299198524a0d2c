package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class BlockEncoder
        implements StreamWritable, BlockStore {

    private int mode;
    private IntList stack;
    private AllocationBlock[] blocks;
    private SizeInfo input;

    public void writeTo(OutputStream o) throws IOException {
        for (int i = 0; i < blocks.length; i++) {
            AllocationBlock block = blocks[i];
            block.writeTo(o);
        }
    }

    /**
     * Appends a chain of {@code a - 1} successive indices followed by the
     * end marker -2 to the stack, if {@code a} is positive.
     * @param a the length of the chain
     * @return the index of the first entry of the chain
     */
    public int emitRun(int a) {
        int index = stack.size();
        if (a > 0) {
            int offset = a - 1;
            int value = index + 1;
            for (int i = 0; i < offset; i++) {
                stack.add(value++);
            }
            stack.add(-2);
        }
        return index;
    }

    public void rebuildBlocks() {
        blocks = AllocationBlock.createBlocks(input, stack.toArray());
    }

    /**
     * Returns the current number of blocks
     * @return the number of blocks
     */
    public int size() {
        return blocks.length;
    }

    public BlockEncoder(SizeInfo input) {
        super();
        this.input = input;
        mode = -2;
        stack = new IntList();
        blocks = new AllocationBlock[0];
    }

    public int optimize() {
        int b0 = 0;
        int a0 = 0;
        do {
            int a1 = AllocationBlock.countBlocks(input, a0 + b0 + stack.size());
            int b1 = IndexBlock.countEntries(input, a1);
            if (a0 == a1) {
                if (b0 == b1) {
                    int index = emitRun(a0);
                    emitRun(b0);
                    rebuildBlocks();
                    return index;
                }
            }
            a0 = a1;
            b0 = b1;
        } while (true);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
