package unnamed;

import java.io.IOException;

/**
 * The RIF block of a Minolta raw file: the picture settings the camera was set to.
 */
public class RifBlock {

	private int saturation;
	private int contrast;
	private int sharpness;
	private int whiteBalance;
	private int subjectProgram;
	private int filmSpeed;

	/// Reads the block; the stream stands at its data.
	public static void read(RifBlock block, ImageStream stream) throws IOException {
		// One byte before the saturation is skipped.
		stream.skipBytes(1);
		// Saturation, contrast and sharpness are signed bytes and can be negative.
		block.saturation = stream.readByte();
		block.contrast = stream.readByte();
		block.sharpness = stream.readByte();
		// White balance, subject program and film speed are unsigned, 0 to 255.
		block.whiteBalance = stream.readUnsignedByte();
		block.subjectProgram = stream.readUnsignedByte();
		block.filmSpeed = stream.readUnsignedByte();
	}

	public int getSaturation() {
		return saturation;
	}

	public int getContrast() {
		return contrast;
	}

	public int getSharpness() {
		return sharpness;
	}

	public int getWhiteBalance() {
		return whiteBalance;
	}

	public int getSubjectProgram() {
		return subjectProgram;
	}

	public int getFilmSpeed() {
		return filmSpeed;
	}
}
