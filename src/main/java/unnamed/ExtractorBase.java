package unnamed;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * An operation of the raw processing pipeline ({@link ImageProcessor}): it develops the processed image
 * ({@link LayerConstants#SINGLE_IMAGE}) and applies besides to the kinds of image it names; it is prepared
 * ({@code beforeStep}), runs ({@code runStep}) and ends ({@code afterStep}) on a {@link Context}.
 */
public abstract class ExtractorBase implements ProcessingStep {

	/**
	 * An EnumSet holds each kind once, so a kind named twice changes nothing.
	 */
	private final Set<LayerConstants> kinds = EnumSet.noneOf(LayerConstants.class);

	protected ExtractorBase(LayerConstants... kinds) {
		this.kinds.addAll(Arrays.asList(kinds));
	}

	@Override
	public boolean isApplicable(@Nonnull LayerConstants kind) {
		// The processed image always applies, whatever kinds were given; with none given it is the
		// only one.
		return kind == LayerConstants.SINGLE_IMAGE || kinds.contains(kind);
	}

	/**
	 * Does nothing here; a step that needs setting up or finishing overrides these.
	 */
	@Override
	public void beforeStep(Context context) throws Exception {
	}

	@Override
	public void afterStep(Context context) throws Exception {
	}

	protected static Logger2 getLogger(Class<?> type) {
		return Logger2.getLogger(type.getName());
	}

	protected static Logger2 createLogger(Class<?> type) {
		// The same as getLogger, under another name.
		return getLogger(type);
	}

	protected static void logImage(Logger2 log, String message, BufferedImage image) {
		log.finer(message, image.getWidth(), image.getHeight(), image.getType());
	}
}
