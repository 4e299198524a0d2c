package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A colour conversion operation: applies the colour matrix that {@link #getDescriptor} chooses for the image
 * (none: the image is left as it is).
 */
public abstract class DescriptorSource extends Extractor {

	@CheckForNull
	public abstract Descriptor3 getDescriptor(@Nonnull Context context);

	@Nonnull
	protected static Descriptor3 buildDescriptor(@Nonnull int[] values, double scale) {
		return new Descriptor3(values, scale);
	}

	@Override
	public void runStep(@Nonnull Context context) throws Exception {
		Descriptor3 matrix = getDescriptor(context);
		if (matrix != null) {
			// Converts the image's raster in place; any bands past the third are left as they are.
			matrix.apply(context.getImage().getRaster());
		}
	}
}
