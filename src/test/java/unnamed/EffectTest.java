/*
 * Reads formula tokens from the little-endian bytes of a record and checks their kinds and sizes.
 * It rebuilds the formula's text by running the reverse Polish token list on a stack, then writes
 * the tokens back and compares byte for byte. Further tests read name and series records through
 * TagRegistry and shift row references with IndexRangeMapper. The last test expects an unknown
 * function index to fail.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.jupiter.api.Test;

class EffectTest {

    /** A formula's tokens read from the bytes of a record and written back. */
    private static Effect[] read(byte[] tokens) {
        // Treats the whole array as tokens, which fits only when no constant array follows them.
        return read(tokens, tokens.length);
    }

    /**
     * When tokenBytes is smaller than the array, the bytes after it are left as data that readAll
     * reads after the tokens, as the constant array test needs.
     */
    private static Effect[] read(byte[] tokens, int tokenBytes) {
        ByteBuffer rec = ByteBuffer.allocate(4 + tokens.length).order(ByteOrder.LITTLE_ENDIAN);
        // The record starts with a two-byte type of 6 and a two-byte length, followed by the token
        // bytes.
        rec.putShort((short) 6).putShort((short) tokens.length).put(tokens);
        Reader2 in = new Reader2(new ByteArrayInputStream(rec.array()));
        in.nextRecord();
        return Effect.readAll(tokenBytes, in);
    }

    /** Joins the tokens (in reverse Polish order) into the formula's text. */
    private static String text(Effect[] fx) {
        // An operator pops as many operands as its arity and fills args from the end, so the first
        // value popped becomes the last argument; it then pushes the joined text. Any other token
        // pushes its own description. For the first formula the stack ends holding the single
        // string ROUND(SUM(B3)+3*2.5,1)&"x".
        Deque<String> stack = new ArrayDeque<>();
        for (Effect e : fx) {
            if (e instanceof ColorModelSpec) {
                ColorModelSpec op = (ColorModelSpec) e;
                String[] args = new String[op.getArity()];
                for (int i = args.length - 1; i >= 0; i--) {
                    args[i] = stack.pop();
                }
                stack.push(op.join(args));
            } else {
                stack.push(e.describe());
            }
        }
        return stack.pop();
    }

    @Test
    void formulaTokensRoundTrip() {
        ByteBuffer b = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // Each token starts with a one-byte code. Row 2 counts from zero, giving row 3, and the
        // low byte 1 of the column word gives column B; the two top bits are set for the relative
        // reference.
        b.put((byte) 0x44).putShort((short) 2).putShort((short) 0xC001);      // B3, relative
        b.put((byte) 0x42).put((byte) 1).putShort((short) 4);                // SUM, one argument
        b.put((byte) 0x1E).putShort((short) 3);                              // 3
        b.put((byte) 0x1F).putDouble(2.5);                                   // 2.5
        // The operands 3 and 2.5, then *, then + combine into SUM(B3)+3*2.5, because * takes the
        // two operands pushed last.
        b.put((byte) 0x05).put((byte) 0x03);                                 // *, +
        b.put((byte) 0x1E).putShort((short) 1);                              // 1
        // ROUND carries only its function number 27 with a fixed two arguments, unlike SUM, whose
        // token holds an argument count byte.
        b.put((byte) 0x41).putShort((short) 27);                             // ROUND, two arguments
        // A string token holds a length of 1, a flag byte of 0, and then the one character.
        b.put((byte) 0x17).put((byte) 1).put((byte) 0).put((byte) 'x');      // "x"
        b.put((byte) 0x08);                                                  // &
        byte[] bytes = new byte[b.position()];
        b.flip();
        b.get(bytes);

        Effect[] fx = read(bytes);
        // The ten tokens are the reference, SUM, 3, 2.5, *, +, 1, ROUND, "x" and &, so ROUND is at
        // index 7.
        assertEquals(10, fx.length);
        assertInstanceOf(TypedValue2.class, fx[0]);
        assertEquals('V', fx[0].getMarker());
        assertInstanceOf(ValueTag2.class, fx[1]);
        assertInstanceOf(PoolEntry.class, fx[7]);
        // The token sizes must add up to the byte count, which ties each token's size to the bytes
        // it consumed.
        assertEquals(bytes.length, Effect.sumSizes(fx));
        assertEquals("ROUND(SUM(B3)+3*2.5,1)&\"x\"", text(fx));

        byte[] out = new byte[bytes.length];
        assertEquals(bytes.length, Effect.writeAll(fx, out, 0));
        assertArrayEquals(bytes, out);
    }

    @Test
    void constantArrayIsReadAfterTheTokens() {
        ByteBuffer b = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // The array token itself is eight bytes, the code 0x60 plus seven reserved bytes, which is
        // why read is given 8; the array's values follow.
        b.put((byte) 0x60).putInt(0).putShort((short) 0).put((byte) 0);      // array token
        // Both counts are stored as one less than their value: 1 means two columns and 0 means one
        // row.
        b.put((byte) 1).putShort((short) 0);                                 // 2 columns, 1 row
        // Each value starts with a type byte: 1 is a double, here 4.0, and 4 is a boolean, here
        // true, padded with seven zero bytes.
        b.put((byte) 1).putDouble(4);
        b.put((byte) 4).put((byte) 1).put(new byte[7]);
        byte[] bytes = new byte[b.position()];
        b.flip();
        b.get(bytes);

        Effect[] fx = read(bytes, 8);
        GridTable grid = assertInstanceOf(GridTable.class, fx[0]);
        assertEquals(2, grid.getColumns());
        assertEquals(Double.valueOf(4), grid.toArray()[0][0]);
        assertEquals(Boolean.TRUE, grid.toArray()[0][1]);
        byte[] out = new byte[bytes.length];
        assertEquals(bytes.length, Effect.writeAll(fx, out, 0));
        assertArrayEquals(bytes, out);
    }

    @Test
    void formulaRecordsComeThroughTheRegistry() throws Exception {
        ByteBuffer b = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // A name record of type 0x18 has a 30-byte body holding the name "Rate" and its formula;
        // after it comes a 0x1051 series record with an 11-byte body.
        b.putShort((short) 0x18).putShort((short) 30);                       // a name record
        b.putShort((short) 0).put((byte) 0).put((byte) 4).putShort((short) 11).putShort((short) 0).putShort((short) 1);
        b.put(new byte[5]).put("Rate".getBytes("US-ASCII"));
        // An area token 0x3B followed by five two-byte fields: zero, rows 0 to 1 and columns 0 to
        // 1, which read back as $A$1 to $B$2.
        b.put((byte) 0x3B).putShort((short) 0).putShort((short) 0).putShort((short) 1).putShort((short) 0).putShort((short) 1);
        b.putShort((short) 0x1051).putShort((short) 11);                     // a series' linked data
        b.put((byte) 1).put((byte) 0).putShort((short) 0).putShort((short) 0).putShort((short) 3);
        // The series' single token is the integer 5, three bytes long as declared just before it.
        b.put((byte) 0x1E).putShort((short) 5);
        byte[] bytes = new byte[b.position()];
        b.flip();
        b.get(bytes);

        java.util.List<Header> records = TagRegistry.readElements(new ByteArrayInputStream(bytes));
        TagRecord2 name = assertInstanceOf(TagRecord2.class, records.get(0));
        assertEquals("Rate", name.getValueText());
        assertEquals(0, name.getCount());
        assertEquals("$A$1$B$2", text(name.getEntries()));                // the range's separator is a hidden string
        // Index 0 is the first name, so the name token written for it is 0x23, the index counted
        // from 1, and three zero bytes.
        IndexedWrapper defined = new IndexedWrapper(name, 0);                    // the name as a formula points at it
        assertEquals("Rate", defined.getLabel());
        byte[] token = new byte[5];
        Effect.writeAll(new Effect[] {defined.createNode()}, token, 0);
        assertArrayEquals(new byte[] {0x23, 1, 0, 0, 0}, token);
        SectionRecord series = assertInstanceOf(SectionRecord.class, records.get(1));
        assertEquals("5", text(series.getEntries()));
        java.io.ByteArrayOutputStream again = new java.io.ByteArrayOutputStream();
        // Writing every record back through toByteArray must reproduce the input exactly.
        for (Header record : records) {
            again.write(record.toByteArray());
        }
        assertArrayEquals(bytes, again.toByteArray());
    }

    @Test
    void movingRowsShiftsTheReferencesOfAFormula() {
        // The PrecisionBox is an area whose first and last rows are 2 and 4, with all four flags
        // false.
        Effect[] fx = {new TypedValue2("C4"), new PrecisionBox(2, 4, 0, 1, false, false, false, false),
                new TypedValue2("A7"), new TypedValue2("A20")};
        // of(0, 2, 4, 3) moves zero-based rows 2 to 4 of sheet 0 down by 3. C4 (row 3) becomes C7,
        // the area's rows 2 to 4 become 5 to 7, and A20 stays put. A7 sits on a destination row
        // and is replaced by an IntRecord2. The call returns true here and false for another sheet
        // index.
        assertEquals(true, IndexRangeMapper.of(0, 2, 4, 3).applyToArray(fx, 0));      // rows 3-5 move down by 3
        assertEquals("C7", fx[0].describe());
        assertEquals(5, ((PrecisionBox) fx[1]).getFirst());
        assertEquals(7, ((PrecisionBox) fx[1]).getLast());
        assertInstanceOf(IntRecord2.class, fx[2]);                                    // overwritten by the move
        assertEquals("A20", fx[3].describe());
        assertEquals(false, IndexRangeMapper.of(0, 2, 4, 3).applyToArray(new Effect[] {fx[1]}, 1));   // another sheet
    }

    @Test
    void movingRowsOntoTheLastRowOfAnAreaCutsItsEnd() {
        PrecisionBox area = new PrecisionBox(3, 5, 0, 0, false, false, false, false);
        // Rows 10 to 12 move up by 5 to rows 5 to 7; the area's last row 5 is a destination row,
        // so its end is cut back to 4.
        assertEquals(true, IndexRangeMapper.of(0, 10, 12, -5).applyToArray(new Effect[] {area}, 0));   // rows 11-13 move up to 6-8
        assertEquals(3, area.getFirst());
        assertEquals(4, area.getLast());
    }

    @Test
    void unknownFunctionIndexIsAnError() {
        // Function token 0x41 with the two index bytes 0x7F and 0x01 names no known function, and
        // reading it must throw.
        assertThrows(RuntimeException.class, () -> read(new byte[] {0x41, 0x7F, 0x01}));
    }
}
