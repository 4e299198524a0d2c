package unnamed;

/** The directory types of TIFF tags. */
public interface MarkerDefinition {
    /** A tag that may stand in any directory. */
    Opcode DEFAULT_OPCODE = new Opcode(-1, "");
}
