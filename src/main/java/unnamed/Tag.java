package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A colour of the palette: its index, its red, green and blue values and its label.
 */
public abstract class Tag implements EmptyMarker5 {

	public abstract short getCode();

	public abstract short[] getRgb();

	public abstract String getLabel();

	/** One instance of each colour, by its index. */
	public static Map<Integer, Tag> getAll() {
		// A new instance each call; a colour missing from this list is not in the map.
		Tag[] all = {
			new ColorConstants(), new ColorDefaults(), new ColorProfile(), new ColorTagBlue(),
			new ColorTagGreen(), new ConstantDefaults(), new ConstantsHolder(), new DefaultShapeSpec(),
			new DefaultTileSettings(), new FixedFormat(), new FixedTag(), new FontStyle(),
			new FormatDescriptor(), new FormatDescriptor2(), new GrayMarker(), new GreenColorSpec(),
			new GreenMarker(), new GreenTone(), new LavenderPalette(), new LowPalette(),
			new PaletteTable(), new PatternConstants(), new PixelFormat(), new RedStyle(),
			new RgbColorSpec(), new StaticRecord(), new SwatchPalette(), new TagDescriptor(),
			new TagSpec(), new TransparentFormat(), new ZeroPixelSpec()
		};
		Map<Integer, Tag> map = new HashMap<Integer, Tag>();
		for (Tag t : all) {
			// Keyed by code; if two colours share a code, the later one in the list wins.
			map.put(Integer.valueOf(t.getCode()), t);
		}
		return map;
	}
}
