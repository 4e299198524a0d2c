package unnamed;

/**
 * The maker of a {@link TimestampAdapter}.
 */
public interface ContentType {
}
