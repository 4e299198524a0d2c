package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Develops a decoded image: runs the operations that a camera's processor lists ({@link #addExtractors}) on a
 * {@link Context}, those that apply to the kind of the chosen {@link RawImageSource}: all are prepared, then
 * run, then ended, in list order. {@link ProviderBase} keeps one for each reader provider.
 */
public abstract class ImageProcessor {

	public abstract void addExtractors(@Nonnull List<Extractor> operations);

	@Nonnull
	public BufferedImage decode(@Nonnull BufferedImage image, @Nonnull MetadataNode metadata, @Nonnull ImageReadOptions options) {
		// The kind of the raw source decides which operations apply.
		LayerConstants kind = options.convertTo(RawImageSource.class).getMetadata();
		List<Extractor> operations = new ArrayList<>();
		// The list is built anew on each decode, then narrowed to the operations that apply.
		addExtractors(operations);
		operations.removeIf(operation -> !operation.isApplicable(kind));
		Context context = new Context(image, metadata, options);
		try {
			// Every operation is prepared before any runs, and every one runs before any is ended,
			// so a step can rely on the whole earlier phase.
			for (Extractor operation : operations) {
				operation.beforeStep(context);
			}
			for (Extractor operation : operations) {
				operation.runStep(context);
			}
			for (Extractor operation : operations) {
				operation.afterStep(context);
			}
		} catch (RuntimeException e) {
			// Unchecked exceptions pass unchanged and checked ones are wrapped. A failure skips
			// the remaining steps, the ending ones included.
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return context.getImage();
	}

	/** Adjusts the metadata read before the image; the processors here keep it as read. */
	public void writeMetadata(@Nonnull MetadataNode metadata, @Nonnull ImageReadOptions options) {
	}
}
