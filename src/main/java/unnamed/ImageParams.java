package unnamed;

import javax.annotation.Nonnull;

/**
 * The metadata of a Minolta raw file: the TIFF directories of its TTW block, with the blocks before them
 * (PRD, WBG, RIF) as {@link ChunkReader} read them.
 */
public class ImageParams extends Header2 {

	private final ChunkReader blocks;

	/// The blocks are the ones the file's header ({@link FileHeader2}) read.
	public ImageParams(@Nonnull Directory primaryDirectory, @Nonnull ImageStream iis,
			@Nonnull XorStringDecoder decoder) {
		super(primaryDirectory, iis, decoder);
		// The decoder must be a FileHeader2, or the cast throws ClassCastException; its blocks are
		// taken once, here.
		this.blocks = ((FileHeader2) decoder).getChunk();
	}

	@Nonnull
	public ChunkReader getDirectory() {
		return blocks;
	}
}
