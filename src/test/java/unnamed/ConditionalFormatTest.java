package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class ConditionalFormatTest {

    /** A sheet's conditional format (its areas and rules) written, read back, and moved with its rows. */
    @Test
    void rulesWrittenReadAndMoved() throws Exception {
        Source source = ArgumentFormatTest.workbook();
        // One rule on context 0: the first formula is kept as the optional blocks and the second
        // as the blocks.
        CodestreamSegment rule = CodestreamSegment.create(source.getContext(0), (byte) 1, "A3*2", "SUM(B3:B4)");
        // The area's first row index, 2, is what shows up as 5 once the rows have moved.
        SegmentChain chain = new SegmentChain(new Keyframe[] {new Keyframe(2, 4, 0, 1)}, new CodestreamSegment[] {rule});
        // The buffer is sized by getLength and filled from offset 0.
        byte[] bytes = new byte[chain.getLength()];
        chain.write(0, bytes);

        SegmentChain read = SegmentChain.read(new SegmentReader(TagRegistry.readElements(new ByteArrayInputStream(bytes)), 0));
        assertEquals("A3*2", ArgumentFormat.format(source, read.get(0).getOptionalBlocks()));
        assertEquals("SUM(B3:B4)", ArgumentFormat.format(source, read.get(0).getBlocks()));
        StateAccessor rule2 = new StateAccessor(source, read.get(0));
        assertEquals("A3*2", rule2.readTag());
        assertEquals("SUM(B3:B4)", rule2.readKind());
        assertNull(rule2.session());                                   // no border part until one is asked for
        assertFalse(read.get(0).isBit10());
        rule2.nextSession().setProperty1((short) 2);
        assertEquals(2, rule2.session().getProperty1());
        assertTrue(read.get(0).isBit10());                             // the left border is marked as set

        assertTrue(read.apply(IndexRangeMapper.of(0, 2, 4, 3), 0));     // rows 3-5 move down by 3
        // The first row index moves from 2 to 5.
        assertEquals(5, read.getHeader().getItems()[0].getFirst());
        // The references inside both formulas move with the rows: A3 becomes A6, and B3:B4 becomes
        // B6:B7.
        assertEquals("A6*2", ArgumentFormat.format(source, read.get(0).getOptionalBlocks()));
        assertEquals("SUM(B6:B7)", ArgumentFormat.format(source, read.get(0).getBlocks()));
        assertFalse(read.apply(IndexRangeMapper.of(0, 10, 12, -5), 0));   // rows moved over the area: no area left
    }
}
