/*
 * Builds one ordered table of adjustment slider definitions and answers index-based and key-based
 * lookups against it. The constructor appends 170 fixed entries, then runs six loops that append
 * repeated blocks of entries through the private helper methods, each block carrying a group label
 * and a palette color. Every entry's id is its position in that list, so the getters, including
 * getMinValue and getMaxValue, depend on insertion order never changing after construction.
 * getInstance creates one shared registry on first use. Callers then read entries by position, or
 * find them by key with findSlider or indexOfName.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Vector;

import solvazo.ColorPalette;
import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.PhotoTableModel;
import solvazo.photo.PhotoRecord;

/**
 * Defines all adjustment sliders and their display properties.
 */
public class AdjustmentRegistry {

	/**
	 * Public, static and non-final, so any class can reassign it; nothing in this class reads it.
	 */
	public static int version = 0;
	/**
	 * The mode numbers start at 1, with modeTwo through modeSix holding 2 through 6. Like version,
	 * they are mutable statics that this class only declares.
	 */
	public static int defaultMode = 1;
	public static int modeTwo = 2;
	public static int modeThree = 3;
	public static int modeFour = 4;
	public static int modeFive = 5;
	public static int modeSix = 6;
	/**
	 * Fixed sizing constants; of the three, only SCALE_FACTOR is referenced here, as the argument
	 * getInstance passes to the constructor.
	 */
	public static final double BASE_SIZE = 14.0;
	public static final double DEFAULT_SCALE = 5.7;
	public static final double SCALE_FACTOR = 6.6;
	/**
	 * Owns every SliderEntry in creation order; the list index is the id that every id-taking
	 * method uses, so entries must only ever be appended, never inserted or removed.
	 */
	private ArrayList<SliderEntry> sliders = new ArrayList<SliderEntry>();

	/**
	 * Lazily created by getInstance; stays null until the first call.
	 */
	private static AdjustmentRegistry instance = null;

	/**
	 * The constructor body does not read optionalScale. Its work is the fixed appends followed by
	 * the loop-generated ones, and their order fixes every id.
	 */
	public AdjustmentRegistry(double optionalScale) {
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), Messages.translate(uCa.H((Object) "")), jEa.H((Object) ""), ColorPalette.whiteColor, 0, 0);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), Messages.translate(uCa.H((Object) "")), jEa.H((Object) ""), ColorPalette.whiteColor, 0, 0);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), Messages.translate(uCa.H((Object) "")), jEa.H((Object) ""), ColorPalette.whiteColor, 0, 0);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), Messages.translate(uCa.H((Object) "")), jEa.H((Object) ""), ColorPalette.whiteColor, 0, 0);
		// From here on many entries take a nonzero min and max pair; entries with 0 and 0 have a
		// zero-width range.
		addSlider(uCa.H((Object) ""), "", Messages.translate(jEa.H((Object) "")), uCa.H((Object) ""), Color.LIGHT_GRAY, -5, 5);
		addSlider(jEa.H((Object) ""), "", uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.yellowColor, -5, 5);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, 0, 0);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, 0, 0);
		addSlider(uCa.H((Object) ""), "", jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 20);
		addSlider(jEa.H((Object) ""), "", uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.cyanColor, 0, 1);
		addSlider(uCa.H((Object) ""), "", jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.cyanColor, 0, 1);
		addSlider(jEa.H((Object) ""), "", uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.cyanColor, 0, 1);
		addSlider(uCa.H((Object) ""), "", jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.cyanColor, 0, 1);
		addSlider(jEa.H((Object) ""), "", uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.cyanColor, -45, 45);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.cyanColor, 0, 0);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), Color.LIGHT_GRAY, 0, 0);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.coralColor, 0, 0);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, 0, 0);
		// Ranges are not limited to symmetric percentages; this entry spans 2000 to 50000, a width
		// of 48000.
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, 2000, 50000);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.pinkColor, -150, 150);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, 0, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, 0, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.whiteColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.whiteColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGrayColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, 0, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.whiteColor, -150, 150);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.whiteColor, -50, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGrayColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGrayColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.coralColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.coralColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.coralColor, 0, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, 10, 70);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, 20, 80);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, 30, 90);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.coralColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.coralColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.coralColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.paleYellowColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.paleYellowColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.paleYellowColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.cyanColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.cyanColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.cyanColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lavenderColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lavenderColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lavenderColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.pinkColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.pinkColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.pinkColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lavenderColor, 0, 360);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, 0, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGrayColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lavenderColor, 0, 360);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, 0, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGrayColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lavenderColor, 0, 360);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, 0, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGrayColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lavenderColor, 0, 360);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, 0, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGrayColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.yellowColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.cyanColor, 0, 100);
		
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGrayColor, 0, 150);
		// Bounds are doubles, so fractional ranges such as 0.5 to 3 are kept exactly rather than
		// rounded.
		addSlider(uCa.H((Object) ""), "", jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0.5, 3);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lavenderColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lavenderColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lavenderColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 1);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 200);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 200);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 200);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);	
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);
		addSlider(jEa.H((Object) ""), "", uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, -10, 10);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, 50, 150);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, 0, 0);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(uCa.H((Object) ""), "", jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, -1, 1);
		addSlider(jEa.H((Object) ""), "", uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, -1, 1);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(uCa.H((Object) ""), "", jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 2000);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.periwinkleColor, 0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGreenColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.yellowColor, -100, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, -100, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, -100, 100);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 3);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.lightGrayColor, 0, 100);
		// -0.0 == 0 is true for Java doubles, so this range is zero-width like the 0, 0 entries,
		// although Double.compare would order -0.0 below 0.0.
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.coralColor, -0.0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.coralColor, -0.0, 0);
		addSlider(jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), ColorPalette.yellowColor, -0.0, 0);
		addSlider(jEa.H((Object) ""), "", uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.yellowColor, -0.0, 2.0);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.coralColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.coralColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.cyanColor, 0, 1);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.pinkColor, 0, 20);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.pinkColor, 0, 90);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.pinkColor, 10, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, 0, 20);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, 0, 90);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, 10, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, 0, 9);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGrayColor, 0, 0);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.cyanColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.periwinkleColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lightGreenColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.pinkColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.amberColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.lavenderColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.coralColor, -100, 100);
		addSlider(uCa.H((Object) ""), jEa.H((Object) ""), uCa.H((Object) ""), jEa.H((Object) ""), ColorPalette.paleYellowColor, -100, 100);

		
		// Generated blocks start at id 170. Each pass here appends 25 + 5 + 6 = 36 entries, so
		// palette colors 1 to 4 with groups "1" to "4" fill ids 170 to 313.
		for (int i = 1; i <= 4; i++) {
			String nameSpace = "" + i + "";
			Color currentColor = ColorPalette.colorAt(i);
			String group = "" + i;
			addSecondarySliders(nameSpace, group, currentColor);
			addPrimarySliders(nameSpace, group, currentColor);
			addTintSliders(nameSpace, group, currentColor);
		}
		// Each pass appends 25 + 10 + 6 = 41 entries (82 in all, ids 314 to 395). The group labels
		// restart at "1" and "2" even though the colors differ.
		for (int i = 1; i <= 2; i++) {
			String nameSpace = "" + i + "";
			// Shifts the palette index by 7, so i = 1 and 2 use colors 8 and 9.
			Color currentColor = ColorPalette.colorAt(i + 7);
			String group = "" + i;
			addSecondarySliders(nameSpace, group, currentColor);
			addAuxSliders(nameSpace, group, currentColor);
			addTintSliders(nameSpace, group, currentColor);
		}
		// Each pass appends 25 + 6 = 31 entries with no middle block (62 in all, ids 396 to 457).
		// The +9 shift gives colors 10 and 11, again labelled groups "1" and "2".
		for (int i = 1; i <= 2; i++) {
			String nameSpace = "" + i + "";
			Color currentColor = ColorPalette.colorAt(i + 9);
			String group = "" + i;
			addSecondarySliders(nameSpace, group, currentColor);
			addTintSliders(nameSpace, group, currentColor);
		}

		// Each pass appends 25 + 14 + 6 = 45 entries (180 in all, ids 458 to 637). This reuses
		// colors 1 to 4 and groups "1" to "4" from the first loop, with the tertiary block in the
		// middle.
		for (int i = 1; i <= 4; i++) {
			String nameSpace = "" + i + "";
			Color currentColor = ColorPalette.colorAt(i);
			String group = "" + i;
			addSecondarySliders(nameSpace, group, currentColor);
			addTertiarySliders(nameSpace, group, currentColor);
			addTintSliders(nameSpace, group, currentColor);
		}
		
		// Colors 8 and 9 again, this time with tertiary blocks of 45 entries each (ids 638 to
		// 727).
		for (int i = 8; i <= 9; i++) {
			String nameSpace = "" + i + "";
			Color currentColor = ColorPalette.colorAt(i);
			// Continues the group numbering after the previous loop's "4": i = 8 gives group "5"
			// and i = 9 gives "6".
			String group = "" + (i - 3);
			addSecondarySliders(nameSpace, group, currentColor);
			addTertiarySliders(nameSpace, group, currentColor);
			addTintSliders(nameSpace, group, currentColor);
		}
		
		// Colors 10 and 11 with 45-entry tertiary blocks (ids 728 to 817, for 818 entries in
		// total). i - 3 yields groups "7" and "8".
		for (int i = 10; i <= 11; i++) {
			String nameSpace = "" + i + "";
			Color currentColor = ColorPalette.colorAt(i);
			String group = "" + (i - 3);
			addSecondarySliders(nameSpace, group, currentColor);
			addTertiarySliders(nameSpace, group, currentColor);
			addTintSliders(nameSpace, group, currentColor);
		}
		
	}

	/**
	 * Delegates to the entry at position id; like every id getter here, ArrayList.get throws
	 * IndexOutOfBoundsException for an id below 0 or at least getCount(), including the -1 that
	 * indexOfName returns on a miss.
	 */
	public String getDisplayText(int id) {
		return sliders.get(id).getDisplayText();
	}

	/**
	 * One computed id has a range that depends on application state. When
	 * SolvaZoMain.hasFirstPhoto() is true, that id reports a max of 10 instead of its stored
	 * value; getMinValue applies the matching override of -10, giving a symmetric range. Changes
	 * to this rule need the same change in both methods.
	 */
	public double getMaxValue(int id) {
		// The special id is the sum of two offsets from other classes. If either offset changes,
		// or entries are reordered, a different slider gets the override.
		if (id == PhotoTableModel.dynamicColumnOffset + PhotoRecord.columnOffset) {
			if (SolvaZoMain.hasFirstPhoto()) {
				return 10;
			}
		}
		// All other ids, and the special id when no first photo is present, use the bound stored
		// at construction.
		return sliders.get(id).getMaxValue();
	}

	/**
	 * Appends at the end of the list, so the new entry's id equals getCount() before the call.
	 * Passing this gives each entry a reference to its owning registry.
	 */
	public void addSlider(String name, String category, String label, String description, Color color, double min, double max) {
		sliders.add(new SliderEntry(this, name, category, label, description, color, min, max));
	}

	/**
	 * Same bounds behavior as getDisplayText: an out-of-range id throws rather than returning
	 * null.
	 */
	public String getUnit(int id) {
		return sliders.get(id).getUnit();
	}

	/**
	 * The first call builds the full table and caches it; every later call returns that same
	 * object, so all callers share one list of entries.
	 */
	public static AdjustmentRegistry getInstance() {		
		if (instance == null) {
			instance = new AdjustmentRegistry(SCALE_FACTOR);
		}
		return instance;
	}

	/**
	 * After construction this is the exclusive upper bound for valid ids (818 with the calls in
	 * the constructor).
	 */
	public int getCount() {
		return sliders.size();
	}

	/**
	 * Returns the stored entry object itself, so a caller that changes it changes what every other
	 * caller of the registry sees.
	 */
	public SliderEntry getSlider(int id) {
		return sliders.get(id);
	}

	/** current slider list */
	private ArrayList<SliderEntry> getSliders() {
		return sliders;
	}

	/**
	 * Builds a fresh Vector on each call, holding the same entry references in id order. Adding to
	 * or removing from the Vector does not affect the registry list, but changing an element does.
	 */
	public Vector<SliderEntry> toVector() {
		Vector<SliderEntry> slidersV = new Vector<SliderEntry>();
		// Iteration follows list order, so Vector index i holds the entry with id i.
		for (SliderEntry se : getSliders()) {
			slidersV.add(se);
		}
		return slidersV;
	}

	/**
	 * Mirror of getMaxValue: the same id and the same hasFirstPhoto() condition yield -10,
	 * otherwise the stored minimum is returned.
	 */
	public double getMinValue(int id) {
		if (id == PhotoTableModel.dynamicColumnOffset + PhotoRecord.columnOffset) {
			if (SolvaZoMain.hasFirstPhoto()) {
				return -10;
			}
		}
		return sliders.get(id).getMinValue();
	}

	/**
	 * Appends five entries sharing prefix, group and color: a -1 to 1 entry, then four -2 to 2
	 * entries. Only the first loop calls it.
	 */
	private void addPrimarySliders(String prefix, String group, Color color) {
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -2, 2);
	}

	/**
	 * Appends 25 entries and is called first in every loop, so in each generated block these 25
	 * ids come before the helper-specific ones. Most have a -1 to 1 range; a few are 0 to 1, one
	 * is zero-width, one spans 0 to 360 and the last spans 0 to 100.
	 */
	private void addSecondarySliders(String prefix, String group, Color color) {
		addSlider(prefix + "", uCa.H((Object) ""), "" + group + "", jEa.H((Object) ""), color, 0, 1);
		addSlider(prefix + "", uCa.H((Object) ""), "" + group + "", jEa.H((Object) ""), color, 0, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, 0, 1);
		addSlider(prefix + "", jEa.H((Object) ""), "" + group + "", uCa.H((Object) ""), color, 0, 0);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -1, 1);
		// The 22nd entry in this block is the only one whose range spans 0 to 360.
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, 0, 360);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, 0, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", jEa.H((Object) ""), "" + group + "", uCa.H((Object) ""), color, 0, 100);
	}

	/**
	 * Appends 14 entries. Its first nine match the shape of addPrimarySliders (-1 to 1, then -2 to
	 * 2 ranges), followed by -180 to 180, 0 to 100, -100 to 100, -0.0 to 100 and a final
	 * zero-width entry.
	 */
	private void addTertiarySliders(String prefix, String group, Color color) {
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -2, 2);
		// A symmetric 180 range, unlike the unit and double-unit ranges before it.
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -180, 180);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, 0, 100);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -100, 100);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -0.0, 100);
		addSlider(prefix + "", uCa.H((Object) ""), "" + group + "", jEa.H((Object) ""), color, -0.0, 0);
	}

	/**
	 * Appends 10 entries. It is the same pattern as the tail of addTertiarySliders but with only
	 * four -2 to 2 entries after the first one. Only the second loop uses it.
	 */
	private void addAuxSliders(String prefix, String group, Color color) {
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -1, 1);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -2, 2);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -2, 2);	
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -180, 180);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, 0, 100);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, -100, 100);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, -0.0, 100);
		addSlider(prefix + "", jEa.H((Object) ""), "" + group + "", uCa.H((Object) ""), color, -0.0, 0);
	}

	/**
	 * Appends six entries and is called last in every loop, so each generated block ends with
	 * these: one 0 to 5 range, four 0 to 1 ranges and a zero-width entry.
	 */
	private void addTintSliders(String prefix, String group, Color color) {
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, 0, 5);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, 0, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, 0, 1);
		addSlider(prefix + "", "", "" + group + "", jEa.H((Object) ""), color, 0, 1);
		addSlider(prefix + "", "", "" + group + "", uCa.H((Object) ""), color, 0, 1);
		addSlider(prefix + "", jEa.H((Object) ""), "" + group + "", uCa.H((Object) ""), color, 0, 0);
	}

	/**
	 * Position-based lookup with the same bounds behavior as the other id getters; getType returns
	 * this same value.
	 */
	public String getLabel(int id) {
		return sliders.get(id).getLabel();
	}

	/** The value type of an adjustment, which its label names. */
	public String getType(int id) {
		return getLabel(id);
	}

	/**
	 * Goes through getMinValue, so the hasFirstPhoto() override applies here too.
	 */
	public double getMin(int id) {
		return getMinValue(id);
	}

	/**
	 * Goes through getMaxValue and inherits its override for the special id.
	 */
	public double getMax(int id) {
		return getMaxValue(id);
	}

	/**
	 * getName returns this same value.
	 */
	public String getKey(int id) {
		return sliders.get(id).getKey();
	}

	public String getName(int id) {
		return getKey(id);
	}

	/**
	 * Same result as indexOfName, including its case-sensitive match and -1 on a miss.
	 */
	public int findIndex(String name) {
		return indexOfName(name);
	}

	/**
	 * Returns the color stored at construction; entries built by one helper call all share the
	 * color passed to that call.
	 */
	public Color getColor(int id) {
		return sliders.get(id).getColor();
	}

	/**
	 * Linear scan in id order that returns the first entry whose key matches ignoring case. If
	 * keys repeat, later entries are never found. A null key never matches and the method returns
	 * null.
	 */
	public SliderEntry findSlider(String key) {
		for (SliderEntry se : getSliders()) {
			// This case-insensitive match differs from indexOfName, which uses equals. One key can
			// therefore be found here but give -1 there, for example when the case differs.
			if (se.getKey().equalsIgnoreCase(key)) {
				return se;
			}
		}
		return null;
	}

	/**
	 * Linear scan in id order that returns the position of the first entry whose key equals name
	 * exactly. A null name matches nothing, so the result is -1.
	 */
	public int indexOfName(String name) {
		for (int idx = 0; idx < sliders.size(); idx++) {
			// Case-sensitive, unlike findSlider, and the first match wins for a repeated key.
			if (sliders.get(idx).getKey().equals(name)) {
				return idx;
			}
		}
		// failure
		return -1;
	}

	/**
	 * Compares two double values by truncating each toward zero with an int cast, so 3.7 and 3.2
	 * both become 3 and match, and -0.5 becomes 0.
	 */
	public static boolean isSameBucket(double bucket1, double bucket2) {
		int id1 = (int) bucket1;
		int id2 = (int) bucket2;
		// Beyond plain equality, any first value of 10 or more matches a second value whose
		// truncation is 6. The rule is one-sided: (12.5, 6.9) gives 12 and 6 and returns true,
		// while (6.9, 12.5) gives 6 and 12 and returns false, so argument order matters.
		return ((id1 == id2)) || (id1 >= 10 && id2 == 6);
	}

}
