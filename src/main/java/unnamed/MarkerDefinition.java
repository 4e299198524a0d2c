package unnamed;

/** The directory that a TIFF tag stands in. */
public interface MarkerDefinition {
    /** A tag that may stand in any directory. */
    Opcode DEFAULT_OPCODE = OpcodeRegistry.UNKNOWN;
}
