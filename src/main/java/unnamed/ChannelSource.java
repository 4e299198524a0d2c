package unnamed;

import java.io.IOException;

import jj2000.j2k.image.input.ImgReaderPGM;

/**
 * The image a region of interest is read from (a PGM file whose non-black samples mark the region): jj2000's
 * {@link ImgReaderPGM}.
 */
public class ChannelSource extends ImgReaderPGM {
	/** What the reader takes off each sample: a black sample reads as minus this. */
	public static final int LEVEL_OFFSET = 128;

	/**
	 * The jj2000 reader opens the named file; a failure to open it comes as an IOException.
	 */
	public ChannelSource(String fileName) throws IOException {
		super(fileName);
	}
}
