/*
 * Reads two color coefficients from the context's metadata and stores them as the red and blue
 * scales; when there are no coefficients, the context is left unchanged.
 */
package unnamed;

public class Extractor extends ExtractorBase
{
	private static final Logger2 LOGGER = getLogger(Extractor.class);

	public Extractor()
	{
		super(LayerConstants.COLOR_SCALE);
	}

	public Extractor(LayerConstants... kinds)
	{
		super(kinds);
	}

	public void runStep(Context ctx) throws Exception
	{
		Extractor.LOGGER.fine(com.drew.metadata.bmp.NUL.H(""), new Object[0]);

		// The cast throws ClassCastException if the metadata is of any other type.
		final CanonMakerNoteReader data = (CanonMakerNoteReader) ctx.getMetadata();
		final double[] coefficients = data.getColorCoefficients();

		// Only entries 0 and 1 are used, as red and then blue.
		if (coefficients != null) {
			ctx.setRedScale(coefficients[0]);
			ctx.setBlueScale(coefficients[1]);
		}
	}
}
