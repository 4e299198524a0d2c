package unnamed;

import com.twelvemonkeys.imageio.util.ImageTypeSpecifiers;

/** Definition of a segment: its {@link #id id}, {@link #type type}, an
 * array of {@link #parts parts}, a {@link #width width} and a
 * {@link #label label}. */
public class Segment implements MarkerDefinition, OpcodeRegistry {

    /** A <code>&quot;width&quot;</code> value indicating that the field is
                * unset. */
    public static final int UNSET = -1;

    /** The ID of this segment. */
    public final int id;

    /** The type of this segment. */ 
    public final Opcode type;

    /** The width of this segment, or {@link #UNSET UNSET}. */
    public final int width;

    /** The definition of the components of the segment. */
    public final AbstractCodec[] parts;

    /** A label for the segment. */
    public final String label;

    /** Describe the segment. */
    public String toString() {
        return Triple2.decodeString("") + id + ImageTypeSpecifiers.H("") + 
               Integer.toHexString(id) + Triple2.decodeString("") + label + ImageTypeSpecifiers.H("");
    }

    /** Used to describe the segment. */
    public String describe() {
        return id + Triple2.decodeString("") + Integer.toHexString(id) + "" + label + 
               ImageTypeSpecifiers.H("");
    }

    public boolean isVarArgs() {
        return false;
    }

    public boolean isStatic() {
        return false;
    }
    
    public boolean isNative() {
        return false;
    }

    public boolean isResolved() {
        return false;
    }

    /** Evaluate a segment of this type with the given data value.
     * @param  data      the data to read from.
     * @return           the object resulting from the evaluation.
     * @throws DataException  if there is a problem evaluating the data. */
    public Object evaluate(DataValue data) throws DataException {
        return data.fieldType.decodeValue(data);
    }

    /** Encode a value of this type with the given codec.
     * @param  codec     the encoder to use.
     * @param  desc      the value to encode.
     * @return           the array of bytes resulting from encoding.
     * @throws WrappedException   if there is a problem encoding the value. */
    public byte[] encode(AbstractCodec codec, Object desc, int nrExps)
                                                    throws WrappedException {
        return codec.toBytes(desc, nrExps);
    }

    /** Describe a segment with the given label, ID, type, and one part.
     * @param id the ID for the segment.
     * @param part a single part, stored in an array of one element.
     * @param width the width of the segment.
     * @param type the type of the segment. */
    public Segment(String label, int id, AbstractCodec part, int width,
                   Opcode type) {
        this(label, id, new AbstractCodec[] { part }, width, type);
    }

    /** Describe a segment with the given label, ID and one part, without
     * width and of the default type. The last argument is not used. */
    public Segment(String label, int id, AbstractCodec part, String description) {
        this(label, id, new AbstractCodec[] { part }, UNSET, DEFAULT_OPCODE);
    }

    /** Describe a segment with the given label, ID, part and width, of the
     * default type.
     * @param id the ID for the segment.
     * @param part a single part, stored in an array of one element.
     * @param width the width of the segment. */
    public Segment(String label, int id, AbstractCodec part, int width) {
        this(label, id, new AbstractCodec[] { part }, width, DEFAULT_OPCODE);
    }

    /** Describe a segment with the given label, ID and part, without width
     * and of the default type.
     * @param id the ID for the segment.
     * @param part a single part, stored in an array of one element. */
    public Segment(String label, int id, AbstractCodec part) {
        this(label, id, part, UNSET, DEFAULT_OPCODE);
    }

    /** Describe a segment with the given label, ID, parts, width and type.
     * @param id the ID for the segment.
     * @param parts the array of parts.
     * @param width the width of the segment.
     * @param type the type of the segment. */
    public Segment(String label, int id, AbstractCodec[] parts, int width,
                   Opcode type) {
        this.label = label;
        this.id = id;
        this.parts = parts;
        this.width = width;
        this.type = type;
    }

    /** Describe a segment with the given label, ID, parts and width, of the
     * default type. The last argument is not used.
     * @param id the ID for the segment.
     * @param parts the array of parts.
     * @param width the width of the segment. */
    public Segment(String label, int id, AbstractCodec[] parts,
                   int width, String description) {
        this(label, id, parts, width, DEFAULT_OPCODE);
    }

    /** Describe a segment with the given label, ID and parts, without width
     * and of the default type. The last argument is not used.
     * @param id the ID for the segment.
     * @param parts the array of parts. */
    public Segment(String label, int id, AbstractCodec[] parts, String description) {
        this(label, id, parts, UNSET, DEFAULT_OPCODE);
    }
}
