package unnamed;

import java.awt.image.BufferedImage;

/**
 * The channel settings of a developed image, as {@link ParameterSetLoader} takes them from a {@link Context}:
 * the layer's name and label, the red, green and blue scales, the exposure, the options, and the image.
 */
public class ChannelSettings {

	private final String name;
	private final String label;
	private final double redScale;
	private final double greenScale;
	private final double blueScale;
	private final double exposure;
	private final GammaCurve options;
	/**
	 * The only field that is not final: it is null until setImage sets it.
	 */
	private BufferedImage image;

	/**
	 * All values are kept as given, with no range or null checks.
	 */
	public ChannelSettings(String name, String label, double redScale, double greenScale, double blueScale,
			double exposure, GammaCurve options) {
		this.name = name;
		this.label = label;
		this.redScale = redScale;
		this.greenScale = greenScale;
		this.blueScale = blueScale;
		this.exposure = exposure;
		this.options = options;
	}

	public void setImage(BufferedImage image) {
		this.image = image;
	}
}
