package unnamed;

/**
 * The type of the ICC profile header ({@link BinaryRecord3}); its callers use no member of it.
 */
public interface Recordable {
}
