package unnamed;

import javax.annotation.Nonnull;

/**
 * The metadata of a Minolta raw file: the TIFF directories of its TTW block, with the blocks before them
 * (PRD, WBG, RIF) as {@link ChunkReader} read them.
 */
public class ImageMetadata2 extends Header2 {

	private final ChunkReader blocks;

	public ImageMetadata2(@Nonnull Directory primaryDirectory, @Nonnull ImageStream iis,
			@Nonnull XorStringDecoder decoder, @Nonnull ChunkReader blocks) {
		super(primaryDirectory, iis, decoder);
		this.blocks = blocks;
	}

	@Nonnull
	public ChunkReader getDirectory() {
		return blocks;
	}
}
