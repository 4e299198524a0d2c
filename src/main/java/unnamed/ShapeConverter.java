/*
 * Turns shape anchors into binary anchor records and reverses a character-level XOR encoding of
 * strings. convertShape picks the record type from the anchor's runtime class and orders
 * coordinates so the first corner holds the smaller values.
 */
package unnamed;

/**
 * Конвертер.
 */
public class ShapeConverter {
    public static String decodeText(Object data) {
        String text = (String) data;
        char[] out = new char[text.length()];

        // Walks from the end two characters at a time; since << binds tighter than ^, the last
        // char of each pair is XORed with 97 and the one before it with 24, so an odd length
        // leaves index 0 masked with 97.
        for (int i = out.length - 1; i >= 0; i--) {
            out[i] = (char) (text.charAt(i) ^ 1 ^ (3 ^ 5) << 4);
            if (--i < 0) break;
            out[i] = (char) (text.charAt(i) ^ 3 << 3);
        }

        return new String(out);
    }

    public static BinaryRecord convertShape(IntQuad shape) {
        // Client anchors get min/max applied to columns and rows only; dx and dy offsets are
        // copied as given even when the corners swap.
        if (shape instanceof ClientShapeAnchor) {
            ClientShapeAnchor shape2 = (ClientShapeAnchor) shape;
            ClientAnchorRecord yellowShape = new ClientAnchorRecord();

            yellowShape.setSize((short) 0xF010);
            yellowShape.setHeaderBits((short) 0);
            yellowShape.setFlag((short) shape2.getAnchorType());
            yellowShape.setCol1((short) Math.min(shape2.getCol1(), shape2.getCol2()));
            yellowShape.setDx1((short) shape2.getDx1());
            yellowShape.setRow1((short) Math.min(shape2.getRow1(), shape2.getRow2()));
            yellowShape.setDy1((short) shape2.getDy1());
            yellowShape.setCol2((short) Math.max(shape2.getCol1(), shape2.getCol2()));
            yellowShape.setDx2((short) shape2.getDx2());
            yellowShape.setRow2((short) Math.max(shape2.getRow1(), shape2.getRow2()));
            yellowShape.setDy2((short) shape2.getDy2());

            return yellowShape;
        } else {
            // Any other IntQuad is cast to ChildShapeAnchor, so a different subtype raises
            // ClassCastException; here the offsets themselves are ordered.
            ChildShapeAnchor shape2 = (ChildShapeAnchor) shape;
            ChildAnchorRecord grayShape = new ChildAnchorRecord();

            grayShape.setSize((short) 0xF00F);
            grayShape.setHeaderBits((short) 0);
            grayShape.setDx1((short) Math.min(shape2.getDx1(), shape2.getDx2()));
            grayShape.setDy1((short) Math.min(shape2.getDy1(), shape2.getDy2()));
            grayShape.setDx2((short) Math.max(shape2.getDx2(), shape2.getDx1()));
            grayShape.setDy2((short) Math.max(shape2.getDy2(), shape2.getDy1()));

            return grayShape;
        }
    }
}
