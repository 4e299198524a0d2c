/*
 * Holds the program's shared colors as public static fields, mostly opaque RGB with two
 * translucent variants, plus a six-color array that colorAt cycles through by row. Static
 * initialization runs in source order: the three declared initializers first, then the static
 * block, then the role aliases at the bottom. Each alias copies the reference held at that moment,
 * so reassigning a base color later leaves its aliases unchanged.
 */
package solvazo;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * Program-wide color palette.
 */
public class ColorPalette {

	public static Color blueColor;
	public static Color lavenderColor;
	public static Color brownColor;
	// Colors
	public static Color greenColor = new Color(50, 200, 50);
	public static Color pinkColor;
	public static Color skyBlueColor;
	public static Color lightCyanColor;
	public static Color periwinkleColor;
	public static Color magentaColor;
	/**
	 * Final only as a reference; it is built last in the static block, after every color it lists
	 * has been assigned, so it has no null entries.
	 */
	public static final Color[] paletteColors;
	public static Color translucentMagenta;
	public static Color translucentBlue;
	public static Color slateBlueColor;
	public static Color sageColor;
	public static Color roseColor;
	public static Color mauveColor;
	public static Color mutedGreenColor = new Color(100, 120, 100);
	public static Color paleYellowColor;
	public static Color redColor;
	/**
	 * Initialized at its declaration, before the static block runs, which is why paletteColors can
	 * already use it.
	 */
	public static Color cyanColor = new Color(50, 200, 200);
	public static Color peachColor;
	public static Color defaultLabelColor;
	public static Color coralColor;
	public static Color lightGreenColor;
	public static Color dustyRedColor;
	public static Color lightGrayColor;
	public static Color yellowColor;
	public static Color orangeColor;
	public static Color whiteColor;
	public static Color amberColor;

	static {
		lightCyanColor = new Color(150, 200, 200);
		sageColor = new Color(150, 180, 150);
		redColor = new Color(200, 50, 50);
		orangeColor = new Color(255, 169, 20);
		roseColor = new Color(220, 70, 140);
		skyBlueColor = new Color(20, 169, 255);
		yellowColor = new Color(255, 255, 100);
		brownColor = new Color(170, 135, 90);
		translucentBlue = new Color(80, 110, 255, 48);
		slateBlueColor = new Color(90, 135, 170);
		amberColor = new Color(255, 180, 0);
		lightGreenColor = new Color(100, 255, 100);
		// Reads a fresh JLabel's foreground, so it reflects the look and feel installed when this
		// class is first loaded, not one installed later.
		defaultLabelColor = new JLabel().getForeground();
		lavenderColor = new Color(230, 150, 255);
		whiteColor = Color.WHITE;
		paleYellowColor = new Color(255, 255, 150);
		peachColor = new Color(255, 190, 90);
		lightGrayColor = Color.LIGHT_GRAY;
		dustyRedColor = new Color(160, 100, 100);
		periwinkleColor = new Color(150, 170, 255);
		pinkColor = new Color(255, 130, 190);
		coralColor = new Color(255, 100, 100);
		blueColor = new Color(80, 110, 255);
		mauveColor = new Color(170, 90, 135);
		translucentMagenta = new Color(255, 100, 255, 50);
		magentaColor = new Color(255, 100, 255);
		paletteColors = new Color[] { lightGreenColor, periwinkleColor, cyanColor, amberColor, yellowColor, peachColor };
	}

	/**
	 * Returns the color for the given row in the cycle of colors.
	 *
	 * @param row Row for which to return the color.
	 * @return The color to use for this row.
	 */
	public static Color colorAt(int row) {
		// The remainder wraps rows onto the six entries, e.g. row 7 gives 7 % 6 = 1,
		// periwinkleColor; a negative row gives a negative index and throws
		// ArrayIndexOutOfBoundsException.
		return paletteColors[row % paletteColors.length];
	}

	// the names the preview panel and the render dialog use for the palette's colours
	public static Color LUMINANCE = whiteColor;
	public static Color CURVE = yellowColor;
	public static Color HISTOGRAM = lightGrayColor;
	public static Color ALPHA_HISTOGRAM = skyBlueColor;
	public static Color SERIES_PRIMARY = orangeColor;
	public static Color SERIES_SECONDARY = periwinkleColor;
	public static Color SERIES_TERTIARY = lightGreenColor;
	public static Color FLAGGED = coralColor;
	public static Color SELECTED = amberColor;
	public static Color headerColor = lightGrayColor;
	public static Color warningColor = coralColor;
}
