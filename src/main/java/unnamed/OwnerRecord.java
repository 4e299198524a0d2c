package unnamed;

/**
 * The owner that an {@link ObjectResolver} finds for an {@link OwnerReference}
 * (no member is called on it).
 */
public interface OwnerRecord {
}
