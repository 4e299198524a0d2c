package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * The parts that a {@link Context} is made of (image, metadata, options, source), found by their class.
 */
public final class ComponentPipeline {

	private final Object[] components;

	private ComponentPipeline(Object... components) {
		this.components = components;
	}

	@Nonnull
	public static ComponentPipeline create(BufferedImage image, MetadataNode metadata, ImageReadOptions options,
			RawImageSource source) {
		return new ComponentPipeline(image, metadata, options, source);
	}

	@Nonnull
	public <T> T get(@Nonnull Class<T> type) throws UnsupportedTypeException {
		// The first part of the type wins; null parts never match.
		for (Object component : components) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
		}
		// Throws instead of returning null, so the result is never null.
		throw new UnsupportedTypeException(type);
	}
}
