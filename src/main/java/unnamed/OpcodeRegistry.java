package unnamed;

/** The types of TIFF directories: the image directories and the Exif, GPS and interoperability ones. */
public interface OpcodeRegistry {
    /**
     * Shared with OPCODES, where it is the last entry.
     */
    Opcode UNKNOWN = new Opcode(-1, IfdDirectory.describeValue(-1));
    /**
     * Each entry is named by IfdDirectory.describeValue for its own code; UNKNOWN comes last.
     */
    Opcode[] OPCODES = {
            new Opcode(0, IfdDirectory.describeValue(0)), new Opcode(1, IfdDirectory.describeValue(1)),
            new Opcode(2, IfdDirectory.describeValue(2)), new Opcode(-2, IfdDirectory.describeValue(-2)),
            new Opcode(-3, IfdDirectory.describeValue(-3)), new Opcode(-4, IfdDirectory.describeValue(-4)), UNKNOWN};
}
