package unnamed;

/**
 * Exposes a key, a name and OptionFlags metadata.
 */
public interface NamedSource {
	String getKey();
	OptionFlags getMetadata();
	String getName();
}
