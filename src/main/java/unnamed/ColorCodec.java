package unnamed;

public class ColorCodec {

	public void loadPalette(byte[] palette) {}

	// keeps the top five bits of each of the three low bytes and sets the high bit
	public int toRgb555(int input) {
		int r = (input >> 3) & 0x1f, g = (input >> 11) & 0x1f, b = (input >> 19) & 0x1f;
		int output = (r | (g << 5) | (b << 10)) | 0x8000;
    return output;}

	public int getTransparentIndex() {
    return 0;
}
}
