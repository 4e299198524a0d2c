/*
 * Abstract base for a drawn element holding colour values, a visibility flag, an extent, a group
 * number, an anchor in fill and an optional parent. The constructor sets the defaults, setFill
 * enforces which anchor kind fits a root or a child element, and a static decode helper transforms
 * strings character by character.
 */
package unnamed;

public abstract class ImageElement {
	public static final int KIND_E = 0;
	public static final int KIND_L = 1;
	public static final int KIND_G = 2;
	public static final int KIND_F = 3;
	public static final int KIND_BIG_B = 4;
	public static final int KIND_A = 5;
	public static final int KIND_K = 6;
	public static final int KIND_C = 7;
	public static final int KIND_J = 8;
	public static final int KIND_B = 9;
	public static final int KIND_H = 10;
	public static final int EMU_PER_POINT = 12700;
	public static final int EMU_PER_PIXEL = 9525;
	public static final int NO_VALUE = -1;
	public final ImageElement parent;
	public IntQuad fill;
	private int argb;
	private int group;
	
	public void setArgb(int a) {
		argb = a;
	}
	
	public int getArgb() {
		return argb;
	}
	
	public IntQuad getFill() {
		return fill;
	}
	
	/**
	 * A root element (no parent) may not take a ChildShapeAnchor and a child may not take a
	 * ClientShapeAnchor; the constructor assigns fill without this check.
	 */
	public void setFill(IntQuad fill) {
		if (parent==null) {
			if (fill instanceof ChildShapeAnchor)
				throw new IllegalArgumentException(ValueLabel.decode(""));
		} else if (fill instanceof ClientShapeAnchor) {
			throw new IllegalArgumentException(FillMessages.decode(""));
		}
		this.fill = fill;
	}
	
	public void setRgb(int r, int g, int b) {
		// Red goes in the low byte: r=255, g=0, b=0 packs to 0x0000FF.
		argb = b << 16 | g << 8 | r;
	}
	
	public void setColorValue(int value) {
		colorValue = value;
	}
	
	public void setColorValueRgb(int r, int g, int b) {
		colorValue = b << 16 | g << 8 | r;
	}
	
	public int getColorValue() {
		return colorValue;
	}
	
	public ImageElement getParent() {
		return parent;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public int getExtent() {
		return extent;
	}
	
	public void setExtentValue(int value) {
		extent = value;
	}
	
	public void setGroup(int group) {
		this.group = group;
	}
	
	public int getGroup() {
		return group;
	}
	
	public int getKind() {
		return KIND_L;
	}
	
    public ImageElement(ImageElement parent, IntQuad fill)
    {
        argb = 0x8000040;
        colorValue = 0x8000009;
        // The default extent equals EMU_PER_PIXEL.
        extent = 9525;
        group = 0;
        visible = false;
        this.parent = parent;
        this.fill = fill;
    }
	

    public static String decode(Object o)
    {
        String s;
        int i;
        // Works from the last character backwards, XOR-ing it with 81 and the one before it with
        // 32, alternating; a non-String argument fails the cast.
        char ac[] = (s = (String)o).toCharArray();
        for(i = ac.length - 1; i >= 0; i--)
        {
            ac[i] = (char)(ac[i] ^ 81);
            if(--i < 0)
                break;
            ac[i] = (char)(ac[i] ^ 32);
        }

        return new String(ac);
    }

    public int colorValue;
	private boolean visible;
	private int extent;
}
