/*
 * Converts a sheet anchor and a child anchor to binary records and checks their bytes field by
 * field.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class ShapeConverterTest {

    @Test
    void sheetAnchorBecomesAnchorRecordWithCornersInOrder() {
        // corners given bottom-right first: the record holds the top-left cell first
        ClientShapeAnchor anchor = new ClientShapeAnchor(10, 20, 30, 40, 5, 7, 2, 3, 1);
        ByteBuffer b = ByteBuffer.wrap(ShapeConverter.convertShape(anchor).toBytes()).order(ByteOrder.LITTLE_ENDIAN);
        // 8 bytes of header, then 18 bytes of body, which is the length the header's int gives.
        assertEquals(26, b.capacity());
        assertEquals(0, b.getShort());
        assertEquals((short) 0xF010, b.getShort());
        assertEquals(18, b.getInt());
        short[] body = new short[9];
        for (int i = 0; i < 9; i++) body[i] = b.getShort();
        // The ninth argument, 1, leads, then 2, 3, 5 and 7, each followed in turn by 10, 20, 30
        // and 40.
        assertArrayEquals(new short[] { 1, 2, 10, 3, 20, 5, 30, 7, 40 }, body);
        assertTrue(anchor.isEmptyArea());
    }

    @Test
    void groupAnchorRecordReadsBackWhatItWrote() {
        BinaryRecord r = ShapeConverter.convertShape(new ChildShapeAnchor(50, 60, 10, 20));
        byte[] bytes = r.toBytes();
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals((short) 0xF00F, b.getShort(2));
        assertEquals(10, b.getInt(8));
        assertEquals(20, b.getInt(12));
        ChildAnchorRecord back = new ChildAnchorRecord();
        // readFrom returns the 24 bytes it consumed, and writing the record again gives the same
        // bytes.
        assertEquals(24, back.readFrom(bytes, null));
        assertArrayEquals(bytes, back.toBytes());
    }
}
