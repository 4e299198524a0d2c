package unnamed;

/** The colours of an indexed image, sorted, as RGB values. */
public class ColorPalette {
	private final int[] colors;

	public ColorPalette(int[] colors) {
		this.colors = colors;
	}

	public int getColorCount() {
		return colors.length;
	}

	public int getColor(int index) {
		return colors[index];
	}

	public int indexOf(int rgb) {
		// Needs colors sorted ascending; a colour not in the palette gives a negative result,
		// -(insertion point) - 1.
		return java.util.Arrays.binarySearch(colors, rgb);
	}
}
