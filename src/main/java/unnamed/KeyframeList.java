/*
 * Keeps an ordered list of Keyframe objects and moves it to and from a byte form. The Reader2
 * constructor reads a count, then that many keyframes. writeTo writes the count with writeShort,
 * then each keyframe in list order, so the two are inverses. totalSpan and addEntry work out a
 * position from the item count and write the whole list into a byte array through a
 * ByteArrayWriter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class KeyframeList {
    
    public final List items = new ArrayList();
    
    /**
     * The result depends only on the count given, so totalSpan changes only when items are added
     * or removed.
     */
    public static int slotSpan(int p) {
        return 2 + (Keyframe.spanOf(p));
    }

    /**
     * The second and third arguments are swapped when passed to addSlot, and addSlot swaps them
     * back, so the Keyframe is built as (x, y, byteCount, byteWidth).
     */
    public KeyframeList(int x, int y, int byteCount, int byteWidth) {
        this();
        addSlot(x, byteCount, y, byteWidth);
    }

    public Keyframe getItem(int p) {
        return (Keyframe) this.items.get(p);
    }

    public Keyframe[] asArray() {
        Keyframe[] result = new Keyframe[this.items.size()];
        this.items.toArray(result);
        return result;
    }
    
    public int totalSpan() {
        return slotSpan(this.items.size());
    }

    /**
     * The position is taken before writing and returned, and it is also the writer's third
     * argument.
     */
    public int addEntry(int p, byte[] data) {
        int pos = this.totalSpan();
        this.writeTo(new ByteArrayWriter(data, p, pos));
        return pos;
    }

    /**
     * Each keyframe's own copy is added to a fresh list, so removing or adding items later does
     * not affect the original list.
     */
    public KeyframeList copy() {
        KeyframeList clones = new KeyframeList();
        int p = this.items.size();
        for (int i = 0; i < p; i++) {
            Keyframe current = (Keyframe) this.items.get(i);
            clones.add(current.copy());
        }
        return clones;
    }

    public void add(Keyframe data) {
        this.items.add(data);
    }

    public void addSlot(int x, int byteCount, int y, int byteWidth) {
        Keyframe current = new Keyframe(x, y, byteCount, byteWidth);
        this.add(current);
    }

    public KeyframeList() {
    }

    public int size() {
        return this.items.size();
    }

    /**
     * For an odd length the first character gets _XOR_PAD1, for an even length _XOR_PAD; for
     * example, length 3 uses PAD1, PAD, PAD1 from the end.
     */
    public static String decodeString(Object str) {
        String s = (String)str;
        int _XOR_PAD2 = (5 ^ 3) << 4 ^ 3;
        char x[] = s.toCharArray();
        int y = x.length;
        char[] z = new char[y];
        int _XOR_PAD = (5 ^ 3) << 4 ^ 1;
        int i = y - 1;
        int _XOR_PAD1 = (5 ^ 3) << 4 ^ (3<<2 ^ 1);
        // walks backwards, alternating the two XOR keys
        while (i >= 0) {
            z[i] = (char)((int)x[i--] ^ _XOR_PAD1);
            if (i < 0) {
                break;
            }
            z[i] = (char)((int)x[i--] ^ _XOR_PAD);
        }
        return new String(z); }

    /**
     * An empty list, or an index outside 0 to size minus 1, throws a RuntimeException before
     * anything is removed.
     */
    public Keyframe removeAt(int p) {
        if (this.items.isEmpty()) {
            throw new RuntimeException(ListMessageDecoder.decodeString(""));
        }
        if (p < 0 || p >= this.items.size()) {
            throw new RuntimeException(IndexMessageDecoder.decodeString("") + p + ListMessageDecoder.decodeString("") + (this.items.size() - 1) + IndexMessageDecoder.decodeString(""));
        }
        return (Keyframe) this.items.remove(p);
    }

    /**
     * The count is read as an unsigned short, so a stored list holds 0 to 65535 keyframes.
     */
    public KeyframeList(Reader2 reader) {
        this();
        int p = reader.readUShort();
        for (int i = 0; i < p; i++) {
            this.items.add(new Keyframe(reader));
        }
    }

    public void writeTo(Writer2 writer) {
        int p = this.items.size();
        writer.writeShort(p);
        for (int i = 0; i < p; i++) {
            Keyframe current = (Keyframe) this.items.get(i);
            current.writeTo(writer);
        }
    }
}
