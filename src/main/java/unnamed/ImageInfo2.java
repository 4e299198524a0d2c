/*
 * Holds, in final fields set once by the constructor, what a codec reports about an image, and
 * prints those values line by line to a writer; print and dump both lead to printTo.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * What a codec tells of an image without decoding it: format, size, resolution, colours.
 */
public class ImageInfo2 {
	public final String formatDetails;
	public final int bitsPerPixel;
	/**
	 * Printed as a single line through the list's own toString, not element by element.
	 */
	public final ArrayList comments;
	public final Token format;
	public final String formatName;
	public final int height;
	public final String mimeType;
	public final int numberOfImages;
	public final int physicalHeightDpi;
	public final float physicalHeightInch;
	public final int physicalWidthDpi;
	public final float physicalWidthInch;
	public final int width;
	public final boolean isProgressive;
	public final boolean isTransparent;
	public final boolean usesPalette;
	public final int colorType;
	public final String compressionAlgorithm;

	/**
	 * Stores each argument as given; the comments list is kept by reference, so later changes to
	 * it show up when printing.
	 */
	public ImageInfo2(String formatDetails, int bitsPerPixel, ArrayList comments, Token format, String formatName,
			int height, String mimeType, int numberOfImages, int physicalHeightDpi, float physicalHeightInch,
			int physicalWidthDpi, float physicalWidthInch, int width, boolean isProgressive, boolean isTransparent,
			boolean usesPalette, int colorType, String compressionAlgorithm) {
		this.formatDetails = formatDetails;
		this.bitsPerPixel = bitsPerPixel;
		this.comments = comments;
		this.format = format;
		this.formatName = formatName;
		this.height = height;
		this.mimeType = mimeType;
		this.numberOfImages = numberOfImages;
		this.physicalHeightDpi = physicalHeightDpi;
		this.physicalHeightInch = physicalHeightInch;
		this.physicalWidthDpi = physicalWidthDpi;
		this.physicalWidthInch = physicalWidthInch;
		this.width = width;
		this.isProgressive = isProgressive;
		this.isTransparent = isTransparent;
		this.usesPalette = usesPalette;
		this.colorType = colorType;
		this.compressionAlgorithm = compressionAlgorithm;
	}

	/** Prints each value on a line of its own, after the prefix. */
	public void printTo(PrintWriter out, String prefix) {
		// The order here differs from the field order and leaves out the format token; width and
		// height share one line, so 640 by 480 prints as 640x480.
		Object[] values = { formatDetails, formatName, mimeType, width + "x" + height, bitsPerPixel, numberOfImages,
				physicalWidthDpi, physicalHeightDpi, physicalWidthInch, physicalHeightInch, isProgressive,
				isTransparent, usesPalette, colorType, compressionAlgorithm, comments };
		for (Object value : values) {
			out.println(prefix + value);
		}
		// Flushes so the lines reach their destination even when the writer buffers and the caller
		// never flushes.
		out.flush();
	}

	public void print(PrintWriter out, String prefix) {
		printTo(out, prefix);
	}

	public void dump(PrintWriter out, String prefix) {
		printTo(out, prefix);
	}

	/**
	 * Returns its argument unchanged, null included.
	 */
	public static String decode(String s) {
		return s;
	}
}
