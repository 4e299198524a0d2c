/*
 * Sets up the application's Swing theme. installDefaults writes colors, insets, fonts, painters,
 * border objects, numbers and flags into the UI defaults through putDefault, which stores each
 * value both in the UIManager layer and in the current look-and-feel table. Font constants and
 * several painter instances are built once and registered under many keys, so those keys share one
 * object. getStyleSheet2 builds an HTML style sheet on first use and caches it. The two print
 * methods dump defaults keys to standard output for inspection.
 */
package solvazo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import unnamed.ColorBorder;
import unnamed.ColorPainter;
import unnamed.FillPainter;
import unnamed.OutlineBorder;
import unnamed.ScaledFont;
import unnamed.StringCodec;
import unnamed.StringTable;

/**
 * Has only static members, so it is used without creating an instance; every member can be reached
 * before installDefaults runs.
 */
public class ThemeDefaults
{
	/**
	 * Each font constant is built once, when the class initializes, from a decoded name and the
	 * size given as the second argument. installDefaults puts these same instances under many keys
	 * instead of building new fonts.
	 */
	public static final ScaledFont fontSize16Plain = new ScaledFont(StringTable.decode(""),16);
	public static final ScaledFont fontSize16Secondary = new ScaledFont(StringCodec.decode(""),16);
	public static final ScaledFont fontSize16Detail = new ScaledFont(StringTable.decode(""),16);
	public static final ScaledFont fontSize16Header = new ScaledFont(StringCodec.decode(""),16);
	public static final ScaledFont fontSize16Main = new ScaledFont(StringTable.decode(""),16);
	public static final ScaledFont fontSize16Value = new ScaledFont(StringCodec.decode(""),16);
	public static final ScaledFont fontSize16Accent = new ScaledFont(StringTable.decode(""),16);
	public static final ScaledFont fontSize16Title = new ScaledFont(StringCodec.decode(""),16);
	public static final ScaledFont fontSize16Alt = new ScaledFont(StringTable.decode(""),16);
	public static final ScaledFont fontSize16Label = new ScaledFont(StringCodec.decode(""),16);
	/**
	 * The two size-8 constants are used only near the end of installDefaults, next to the thumb
	 * and track painters.
	 */
	public static final ScaledFont fontSize8Plain = new ScaledFont(StringTable.decode(""),8);
	public static final ScaledFont fontSize8Small = new ScaledFont(StringCodec.decode(""),8);
	public static final ScaledFont fontSize14Plain = new ScaledFont(StringTable.decode(""),14);
	public static final ScaledFont fontSize14Alt = new ScaledFont(StringCodec.decode(""),14);
	public static final ScaledFont fontSize10Bold = new ScaledFont(StringTable.decode(""),10);
	public static final ScaledFont fontSize10Alt2 = new ScaledFont(StringCodec.decode(""), 10);
	public static final ScaledFont fontSize10Plain = new ScaledFont(StringTable.decode(""),10);
	public static final ScaledFont fontSize10Small = new ScaledFont(StringCodec.decode(""),10);
	public static final ScaledFont fontSize10Extra = new ScaledFont(StringTable.decode(""),10);
	public static final ScaledFont fontSize10Alt = new ScaledFont(StringCodec.decode(""),10);
	public static final ScaledFont fontSize10Accent = new ScaledFont(StringTable.decode(""),10);
	/** The rollover icons of check boxes and radio buttons. */
	public static final ScaledFont checkRolloverIcon = fontSize16Header;
	/**
	 * These constants alias earlier ones rather than building new fonts, so
	 * checkRolloverSelectedIcon == fontSize16Main is true. Changing which constant one refers to
	 * changes only that alias.
	 */
	public static final ScaledFont checkRolloverSelectedIcon = fontSize16Main;
	public static final ScaledFont radioRolloverIcon = fontSize16Alt;
	public static final ScaledFont radioRolloverSelectedIcon = fontSize16Label;

	/**
	 * Debug helper that walks every defaults entry and prints the keys whose value is a Painter,
	 * along with the value's class name. It also prints keys whose lower-cased name contains a
	 * decoded substring.
	 */
	public static void printPainterDefaults()
	{
		Set<Map.Entry<Object, Object>> entrySet = UIManager.getDefaults().entrySet();
		for (Map.Entry<Object, Object> o : entrySet)
		{
			Object k = o.getKey();
			// The value is looked up again through UIManager.get instead of being taken from the
			// entry, so the printed class is that of the value UIManager actually returns for the
			// key.
			Object g = UIManager.get(k);
			// A Painter value takes the first branch even if its key would also match the
			// substring test, so that key prints once, with its class name.
			if (g != null && g instanceof Painter)
				System.out.println(k + " " + g.getClass().getName());
			else if (g != null && k.toString().toLowerCase().contains(StringCodec.decode("")))
				System.out.println(k);
		}
	}

	/**
	 * Debug helper that prints the names of the installed looks and feels, then prints every
	 * defaults key once, in sorted order.
	 */
	public static void printLookAndFeelKeys()
	{
		UIManager.LookAndFeelInfo[] landfs = UIManager.getInstalledLookAndFeels();
		// A TreeSet keeps the keys sorted and drops repeats, so a key seen on more than one pass
		// of the loop prints only once.
		SortedSet<String> list = new TreeSet<String>();
		for (UIManager.LookAndFeelInfo info : landfs)
		{
			System.out.println("" + info.getName());

			UIDefaults defaults = UIManager.getDefaults();
			Enumeration<Object> e = defaults.keys();
			while (e.hasMoreElements())
			{
				// Keys are converted with toString, so keys that are not strings sort by their
				// string form.
				list.add(e.nextElement().toString());
			}
		}
		// A blank line and a decoded heading separate the look-and-feel names from the key list
		// printed after them.
		System.out.println();
		System.out.println(StringTable.decode(""));
		for (String key : list)
			System.out.println(key);
	}

	/**
	 * Writes the whole theme in one pass through putDefault. When the same key is written twice,
	 * the later call wins, so the order of these calls matters. If the look and feel changes after
	 * this runs, the look-and-feel copies of these values are replaced, while the UIManager copies
	 * remain.
	 */
	public static void installDefaults(SolvaZoMain main) throws Exception
	{
		// Primitive values such as true and 12 are autoboxed to Boolean and Integer before they
		// are stored.
		putDefault(StringCodec.decode(""), true);
		putDefault("", new Color(200, 200, 200));
		putDefault(StringTable.decode(""), new Color(70, 70, 70));
		putDefault(StringCodec.decode(""), new Color(30, 30, 30));
		putDefault(StringTable.decode(""),new Color(50, 50, 50));

		// The fourth Color argument is alpha, so 80 out of 255 makes this color about 31% opaque
		// and lets the background show through.
		putDefault(StringCodec.decode(""), new Color(20, 100,150,80));
		putDefault(StringTable.decode(""), new Color(200, 170, 30));
		putDefault(StringCodec.decode(""), new Color(40,40,40));
		putDefault(StringTable.decode(""), new Color(80, 80, 80));

		putDefault(StringCodec.decode(""),new Color(20, 100,150));
		// An alpha of 120 out of 255 makes this gray about 47% opaque.
		putDefault(StringTable.decode(""),new Color(120, 120, 120, 120));

		putDefault(StringCodec.decode(""),new Color(90, 90, 90));
		putDefault(StringTable.decode(""),new Color(60, 60, 60));
		putDefault(StringCodec.decode(""),new Color(50, 50, 50));
		putDefault(StringTable.decode(""),new Color(60, 60, 60));
		// In some entries the color is wrapped in a ColorPainter, so the key stores a painter
		// object rather than a Color.
		putDefault(StringCodec.decode(""),new ColorPainter(new Color(60, 60, 60)));
		putDefault(StringTable.decode(""),new Color(220, 220, 220));
		putDefault(StringCodec.decode(""),new Color(190, 190, 190));
		putDefault(StringTable.decode(""),new Color(120, 120, 120));

		putDefault(StringCodec.decode(""),new ColorPainter(new Color(70, 130,175)));
		putDefault(StringTable.decode(""),new Color(220, 220, 220));
		putDefault(StringCodec.decode(""),new Color(90, 150,195));
		putDefault(StringTable.decode(""),new Color(150, 150, 150));
		putDefault(StringCodec.decode(""),new Color(130, 130, 130));

		putDefault(StringTable.decode(""),new ColorPainter(new Color(70, 130,175)));
		putDefault(StringCodec.decode(""),new ColorPainter(new Color(70, 130,175)));
		putDefault(StringTable.decode(""),new ColorPainter(new Color(50, 50, 50)));

		putDefault(StringCodec.decode(""),new ColorBorder(new Color(50, 50, 50)));

		// ******************** Padding **********************************

		putDefault(StringTable.decode(""),new Insets(2, 4, 2, 4));
		// Insets take top, left, bottom and right in that order, so (1, 4, 1, 4) gives 1 pixel
		// above and below and 4 pixels at each side.
		putDefault(StringCodec.decode(""), new Insets(1, 4, 1, 4));
		putDefault(StringTable.decode(""),new Insets(3, 6, 3, 6));
		putDefault(StringCodec.decode(""),new Insets(3, 6, 3, 6));

		putDefault(StringTable.decode(""),new Insets(2, 2, 2, 2));
		// A fresh PanelBorder is built here and registered under this one key only.
		putDefault(StringCodec.decode(""),new PanelBorder());

		putDefault(StringTable.decode(""),new Insets(2, 2, 2, 2));
		putDefault(StringCodec.decode(""),new FieldBorder());

		putDefault(StringTable.decode(""),new Color(190, 190, 190));

		putDefault(StringCodec.decode(""),new Color(130, 130, 130));

		// ******************** Font **********************************

		putDefault(StringTable.decode(""),fontSize16Plain);
		// These font keys reuse the static ScaledFont constants, so several keys map to the same
		// instance.
		putDefault(StringCodec.decode(""),fontSize16Detail);
		putDefault(StringTable.decode(""),fontSize16Plain);
		putDefault(StringCodec.decode(""),fontSize16Plain);

		putDefault(StringTable.decode(""),fontSize16Main);
		putDefault(StringCodec.decode(""),fontSize16Header);

		putDefault(StringTable.decode(""),fontSize16Main);
		putDefault(StringCodec.decode(""),fontSize16Header);
		putDefault(StringTable.decode(""),fontSize16Main);
		putDefault(StringCodec.decode(""),fontSize16Plain);
		putDefault(StringTable.decode(""),fontSize16Header);
		putDefault(StringCodec.decode(""),fontSize16Main);
		putDefault(StringTable.decode(""),fontSize16Secondary);
		putDefault(StringCodec.decode(""),fontSize16Secondary);
		putDefault(StringTable.decode(""),fontSize16Secondary);
		putDefault(StringCodec.decode(""),fontSize16Title);
		putDefault(StringTable.decode(""),fontSize16Value);
		putDefault(StringCodec.decode(""),fontSize16Value);
		putDefault(StringTable.decode(""),fontSize16Accent);
		putDefault(StringCodec.decode(""),fontSize16Value);
		putDefault(StringTable.decode(""),fontSize16Accent);
		putDefault(StringCodec.decode(""),fontSize16Accent);
		putDefault(StringTable.decode(""),fontSize16Accent);
		putDefault(StringCodec.decode(""),fontSize16Value);
		putDefault(StringTable.decode(""),fontSize16Accent);
		putDefault(StringCodec.decode(""),fontSize16Value);
		putDefault(StringTable.decode(""),fontSize16Accent);
		putDefault(StringCodec.decode(""),fontSize16Accent);
		putDefault(StringTable.decode(""),fontSize16Accent);

		// ******************** Painters *************************************

		Painter groupBoxPainter = new BorderPainter();
		// One BorderPainter and one TabPainter are each shared by every key below that receives
		// them, alternating with each other.
		Painter tabPainter = new TabPainter();

		putDefault(StringCodec.decode(""),groupBoxPainter);
		putDefault(StringTable.decode(""),tabPainter);
		putDefault(StringCodec.decode(""),groupBoxPainter);
		putDefault(StringTable.decode(""),tabPainter);
		putDefault(StringCodec.decode(""),groupBoxPainter);
		putDefault(StringTable.decode(""),tabPainter);

		// The Color constants are shared JDK instances, not new objects.
		putDefault(StringCodec.decode(""),Color.LIGHT_GRAY);
		putDefault(StringTable.decode(""),Color.DARK_GRAY);

		putDefault(StringCodec.decode(""),groupBoxPainter);
		putDefault(StringTable.decode(""),tabPainter);
		putDefault(StringCodec.decode(""),groupBoxPainter);
		putDefault(StringTable.decode(""),tabPainter);
		putDefault(StringCodec.decode(""),groupBoxPainter);
		putDefault(StringTable.decode(""),tabPainter);

		Painter backgroundPainter = new BackgroundPainter();
		Painter arrowPainter = new ArrowPainter();
		Painter combBoxPainter = new DropDownButtonPainter();

		// The single backgroundPainter instance is stored by 18 consecutive calls.
		putDefault(StringCodec.decode(""),backgroundPainter);
		putDefault(StringTable.decode(""),backgroundPainter);
		putDefault(StringCodec.decode(""),backgroundPainter);
		putDefault(StringTable.decode(""),backgroundPainter);
		putDefault(StringCodec.decode(""),backgroundPainter);
		putDefault(StringTable.decode(""),backgroundPainter);
		putDefault(StringCodec.decode(""),backgroundPainter);
		putDefault(StringTable.decode(""),backgroundPainter);
		putDefault(StringCodec.decode(""),backgroundPainter);
		putDefault(StringTable.decode(""),backgroundPainter);
		putDefault(StringCodec.decode(""),backgroundPainter);
		putDefault(StringTable.decode(""),backgroundPainter);
		putDefault(StringCodec.decode(""),backgroundPainter);
		putDefault(StringTable.decode(""),backgroundPainter);
		putDefault(StringCodec.decode(""),backgroundPainter);
		putDefault(StringTable.decode(""),backgroundPainter);
		putDefault(StringCodec.decode(""),backgroundPainter);
		putDefault(StringTable.decode(""),backgroundPainter);

		// The drop-down painter goes under two keys, and the arrow painter under the eight calls
		// after that.
		putDefault(StringCodec.decode(""),combBoxPainter);
		putDefault(StringTable.decode(""),combBoxPainter);

		putDefault(StringCodec.decode(""),arrowPainter);
		putDefault(StringTable.decode(""),arrowPainter);
		putDefault(StringCodec.decode(""),arrowPainter);
		putDefault(StringTable.decode(""),arrowPainter);
		putDefault(StringCodec.decode(""),arrowPainter);
		putDefault(StringTable.decode(""),arrowPainter);
		putDefault(StringCodec.decode(""),arrowPainter);
		putDefault(StringTable.decode(""),arrowPainter);

		Painter darkFramePainter = new DarkFramePainter();
		Painter bezelPainter = new BorderPainter2();
		Painter checkBoxDownPainter = new ImagePainter();
		Painter checkBoxDisabledPainter = new ImagePainterG();
		Painter checkBoxSelectedPainter = new ImagePainterI2();
		Painter spinnerPainter = new RoundedBackgroundPainter();
		Painter checkBoxDisabledSelectedPainter = new ImagePainterJ();

		// The integer 12 is boxed to an Integer value.
		putDefault(StringCodec.decode(""),12);
		putDefault(StringTable.decode(""),12);
		putDefault(StringCodec.decode(""),bezelPainter);
		putDefault(StringTable.decode(""),checkBoxDisabledPainter);
		putDefault(StringCodec.decode(""),spinnerPainter);
		putDefault(StringTable.decode(""),spinnerPainter);
		putDefault(StringCodec.decode(""),spinnerPainter);
		putDefault(StringTable.decode(""),checkBoxDownPainter);
		putDefault(StringCodec.decode(""),checkBoxSelectedPainter);
		putDefault(StringTable.decode(""),checkBoxDisabledSelectedPainter);
		putDefault(StringCodec.decode(""),checkBoxDisabledSelectedPainter);
		putDefault(StringTable.decode(""),checkBoxDisabledSelectedPainter);

		// Putting null removes the key from both tables, because a UIDefaults table deletes a key
		// when given a null value. Here 10 keys are cleared, and lookups in these tables no longer
		// find their earlier values.
		putDefault(StringCodec.decode(""),null);
		putDefault(StringTable.decode(""),null);
		putDefault(StringCodec.decode(""),null);
		putDefault(StringTable.decode(""),null);
		putDefault(StringCodec.decode(""),null);
		putDefault(StringTable.decode(""),null);
		putDefault(StringCodec.decode(""),null);
		putDefault(StringTable.decode(""),null);
		putDefault(StringCodec.decode(""),null);
		putDefault(StringTable.decode(""),null);

		// The dark frame painter is shared by the five calls that follow this inset entry.
		putDefault(StringCodec.decode(""),new Insets(2,2,2,2));
		putDefault(StringTable.decode(""),darkFramePainter);
		putDefault(StringCodec.decode(""),darkFramePainter);
		putDefault(StringTable.decode(""),darkFramePainter);
		putDefault(StringCodec.decode(""),darkFramePainter);
		putDefault(StringTable.decode(""),darkFramePainter);

		// maskPainter is used by one key and gradientPainter by the six after it.
		Painter gradientPainter = new LineBackgroundPainter();
		Painter maskPainter = new ImageBackgroundPainter();

		putDefault(StringCodec.decode(""),maskPainter);
		putDefault(StringTable.decode(""),gradientPainter);
		putDefault(StringCodec.decode(""),gradientPainter);
		putDefault(StringTable.decode(""),gradientPainter);
		putDefault(StringCodec.decode(""),gradientPainter);
		putDefault(StringTable.decode(""),gradientPainter);
		putDefault(StringCodec.decode(""),gradientPainter);

		// The thumb and track painters each go under one key.
		Painter thumbPainter = new TrianglePainter();
		Painter trackPainter = new GrayBarPainter();

		putDefault(StringTable.decode(""),thumbPainter);
		putDefault(StringCodec.decode(""),trackPainter);

		putDefault(StringTable.decode(""),fontSize8Plain);
		putDefault(StringCodec.decode(""),fontSize8Small);
		// Plain integers are stored here next to the size-8 fonts: 12 and 4, both boxed.
		putDefault(StringTable.decode(""),12);
		putDefault(StringCodec.decode(""),4);

		// Each call builds its own FillPainter, so entries with equal colors, such as the many
		// 90-gray ones, still hold separate instances.
		putDefault(StringTable.decode(""),new FillPainter(new Color(110,110,110)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(110,110,110)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(110,110,110)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(90,90,90)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(120,120,120)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(90,90,90)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(90,90,90)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(90,90,90)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(120,120,120)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(90,90,90)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(80,80,80)));
		// A plain Color is stored here between the FillPainter entries.
		putDefault(StringCodec.decode(""),new Color(150,150,150));
		putDefault(StringTable.decode(""),new FillPainter(new Color(105,105,105)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(105,105,105)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(110,110,110)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(110,110,110)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(110,110,110)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(90,90,90)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(120,120,120)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(90,90,90)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(90,90,90)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(90,90,90)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(120,120,120)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(70,70,70)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(70,70,70)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(80,80,80)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(80,80,80)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(105,105,105)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(80,80,80)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(105,105,105)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(70,70,70)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(70,70,70)));
		putDefault(StringTable.decode(""),new FillPainter(new Color(70,70,70)));
		putDefault(StringCodec.decode(""),new FillPainter(new Color(80,80,80)));

		// Two more keys are removed with null, then a boolean flag is set.
		putDefault(StringTable.decode(""),null);
		putDefault(StringCodec.decode(""),null);
		putDefault(StringTable.decode(""),true);

		putDefault(StringCodec.decode(""),new ColorBorder(new Color(50,50,50)));
		putDefault(StringTable.decode(""),new ColorBorder(new Color(50,50,50)));

		// The OutlineBorder colors range from 60 to 100 gray, with each border built separately.
		putDefault(StringCodec.decode(""),new OutlineBorder(new Color(90,90,90)));
		putDefault(StringTable.decode(""),new OutlineBorder(new Color(100,100,100)));
		putDefault(StringCodec.decode(""),new OutlineBorder(new Color(100,100,100)));
		putDefault(StringTable.decode(""),new OutlineBorder(new Color(60,60,60)));

		// Zero insets together with the two zero integers give no padding.
		putDefault(StringCodec.decode(""),new Insets(0,0,0,0));
		putDefault(StringTable.decode(""),0);
		putDefault(StringCodec.decode(""),0);

		putDefault(StringTable.decode(""),new ColorBorder(new Color(70,70,70)));
		putDefault(StringCodec.decode(""),new ColorBorder(new Color(70,70,70)));

		putDefault(StringTable.decode(""),new ColorBorder(new Color(70,70,70)));
		putDefault(StringCodec.decode(""),new ColorBorder(new Color(70,70,70)));
		// Dimension takes width then height, so this is 29 wide and 35 tall.
		putDefault(StringTable.decode(""),new Dimension(29,35));
		putDefault(StringCodec.decode(""),10);
		putDefault(StringTable.decode(""),0);
		// Color.RED is the shared JDK constant with RGB 255, 0, 0.
		putDefault(StringCodec.decode(""),Color.RED);
		putDefault(StringTable.decode(""),Color.RED);

		putDefault(StringCodec.decode(""),new ColorPainter(new Color(50,50,50)));
		// One BluePainter instance serves both keys below.
		Painter bluePainter = new BluePainter();
		putDefault(StringTable.decode(""),bluePainter);
		putDefault(StringCodec.decode(""),bluePainter);

		// One BackdropPainter instance serves two keys; the integer 6 follows under two separate
		// keys.
		Painter shadowPainter = new BackdropPainter();
		putDefault(StringTable.decode(""),shadowPainter);
		putDefault(StringCodec.decode(""),shadowPainter);
		putDefault(StringTable.decode(""),6);

		putDefault(StringCodec.decode(""),6);
		// One ImagePainterK serves two keys, and the insets after them are 6 top, 8 left, 5 bottom
		// and 8 right.
		Painter checkPainter = new ImagePainterK();
		putDefault(StringTable.decode(""),checkPainter);
		putDefault(StringCodec.decode(""),checkPainter);
		putDefault(StringTable.decode(""),new Insets(6,8,5,8));

		// A throwaway JLabel supplies the current default label font, whose style is copied into
		// the fonts built below.
		JLabel testfont = new JLabel();
		Font f0 = testfont.getFont();
		// The sizes come from the UiScale singleton and are cast to int, which truncates, so a
		// size of 13.9 becomes 13. FontUIResource marks each font as a look-and-feel resource, so
		// a look-and-feel update may replace it on components.
		Font titleSize = new FontUIResource(StringCodec.decode(""),f0.getStyle(),(int)UiScale.getInstance().getBaseFontSize());
		Font defaultFont = new FontUIResource(StringTable.decode(""),f0.getStyle(),(int)UiScale.getInstance().getNinetyPercentSize());
		new FontUIResource(StringCodec.decode(""),f0.getStyle(),(int)UiScale.getInstance().getEightyPercentSize());
		// Three font objects are reused below: titleSize, defaultFont and seventyFont, the last
		// under a single key.
		Font seventyFont = new FontUIResource(StringTable.decode(""),f0.getStyle(),(int)UiScale.getInstance().getThreeQuarterSize());

		// Font keys from here onward get the UiScale-based fonts, not the ScaledFont constants
		// used earlier.
		putDefault(StringCodec.decode(""), titleSize);
		putDefault(StringTable.decode(""), titleSize);
		putDefault(StringCodec.decode(""), titleSize);
		putDefault(StringTable.decode(""), defaultFont);
		putDefault(StringCodec.decode(""), titleSize);
		putDefault(StringTable.decode(""), titleSize);
		putDefault(StringCodec.decode(""), defaultFont);
		putDefault(StringTable.decode(""), defaultFont);
		putDefault(StringCodec.decode(""), titleSize);

		// The same light red, with RGB 255, 80, 80, is used for three keys, followed by a string
		// value.
		putDefault(StringTable.decode(""),new Color(255,80,80));
		putDefault(StringCodec.decode(""),new Color(255,80,80));
		putDefault(StringTable.decode(""),new Color(255,80,80));
		putDefault(StringCodec.decode(""), StringTable.decode(""));

		putDefault(StringCodec.decode(""), defaultFont);
		putDefault(StringTable.decode(""), titleSize);
		putDefault(StringCodec.decode(""), titleSize);
		putDefault(StringTable.decode(""), titleSize);
		putDefault(StringCodec.decode(""), titleSize);
		putDefault(StringTable.decode(""), titleSize);
		putDefault(StringCodec.decode(""), defaultFont);
		putDefault(StringTable.decode(""), defaultFont);
		putDefault(StringCodec.decode(""), seventyFont);
		putDefault(StringTable.decode(""), titleSize);
		putDefault(StringCodec.decode(""), defaultFont);
		putDefault(StringTable.decode(""), titleSize);
		putDefault(StringCodec.decode(""), titleSize);
		putDefault(StringTable.decode(""), defaultFont);
		putDefault(StringCodec.decode(""), defaultFont);
		// A Boolean flag is stored among the font entries.
		putDefault(StringTable.decode(""), true);
		putDefault(StringCodec.decode(""), defaultFont);
		putDefault(StringTable.decode(""), defaultFont);
		putDefault(StringCodec.decode(""), defaultFont);
		putDefault(StringTable.decode(""), defaultFont);
		putDefault(StringCodec.decode(""), titleSize);
		putDefault(StringTable.decode(""), defaultFont);
		putDefault(StringCodec.decode(""), defaultFont);
		putDefault(StringTable.decode(""), defaultFont);

		// (255,100,100,100) is a light red at about 39% opacity, while an alpha of 0 makes
		// (100,100,100,0) fully transparent.
		putDefault(StringCodec.decode(""),new Color(255,100,100,100));
		putDefault(StringTable.decode(""),new Color(100,100,100,0));

		// The method ends with two more titleSize entries, which override any earlier value for
		// those keys.
		putDefault(StringCodec.decode(""),titleSize);
		putDefault(StringTable.decode(""),titleSize);
	}

	/**
	 * Cache for getStyleSheet2; it stays null until the first call and is set exactly once after
	 * that.
	 */
	private static StyleSheet ss;
	/**
	 * Returns the cached sheet when one exists; otherwise it takes the kit's style sheet, adds
	 * eight decoded rules and caches it.
	 */
	public static StyleSheet getStyleSheet2()
	{
		if (ss != null) return ss;
		HTMLEditorKit kit = new HTMLEditorKit(); // the pane's content type is hidden (blank): the HTML kit itself
		// The style sheet from HTMLEditorKit is the kit's default sheet, which is shared by every
		// HTMLEditorKit instance, so the rules added below also affect other HTML panes that use
		// the default kit.
		ss = kit.getStyleSheet();

		// Each addRule parses its decoded text as CSS. Because the result is cached, these eight
		// rules are added only on the first call.
		ss.addRule(StringTable.decode(""));
		ss.addRule(StringCodec.decode(""));
		ss.addRule(StringTable.decode(""));
		ss.addRule(StringCodec.decode(""));
		ss.addRule(StringTable.decode(""));
		ss.addRule(StringCodec.decode(""));
		ss.addRule(StringTable.decode(""));
		ss.addRule(StringCodec.decode(""));
		return ss;
	}

	/**
	 * Every installDefaults entry goes through here. It writes the key to two tables, and a null
	 * obj removes the key from both.
	 */
	public static void putDefault(String key, Object obj)
	{
		// UIManager.put stores the value in the developer-defaults layer, which is checked before
		// the look-and-feel defaults and remains after the look and feel changes.
		UIManager.put(key, obj);
		// Also writing into the current look-and-feel table means code that reads that table
		// directly sees the same value.
		UIManager.getLookAndFeelDefaults().put(key, obj);
	}
}
