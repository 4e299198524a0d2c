// Stand-in for the TIFFImageWriter class of a library whose served jar lacks the members the obfuscated build put on it: only the called members.
package com.twelvemonkeys.imageio.plugins.tiff;

import javax.imageio.ImageWriter;
import javax.imageio.spi.ImageWriterSpi;

public abstract class TIFFImageWriter extends ImageWriter {
	protected TIFFImageWriter(ImageWriterSpi provider) {
		super(provider);
	}
}
