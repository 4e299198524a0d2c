package unnamed;

/**
 * A formula's reference to the workbook that owns a name or sheet, as an
 * {@link ObjectResolver} resolves it (no member is called on it).
 */
public interface OwnerReference {
}
