package unnamed;

import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

/**
 * Reads a Canon CIFF raw file: the heap of directories after its header, whose Canon metadata
 * ({@link CanonMakerNoteReader}) gives the camera model and the image size, and the raster, which the model's
 * handler ({@link ModelTypeResolver#forModel}) decodes from the start of the heap, where the raw data lies.
 */
public class J2kImageReader extends ImageReader2 {

	private long heapOffset;

	public J2kImageReader(@Nonnull ImageReaderSpi originatingProvider, @CheckForNull Object source) {
		// The source argument is not kept.
		super(originatingProvider, DirectoryParser.class, CanonMakerNoteReader.class);
	}

	@Override
	@Nonnull
	public Directory readDirectory() throws IOException {
		// The header is measured from the very start of the file.
		input.seek(0);
		// The heap's offset is kept, because readRaster seeks back to it.
		heapOffset = measure(input, null);
		final DirectoryParser heap = new DirectoryParser();
		heap.parse(input, heapOffset);
		return heap;
	}

	/// The metadata is the Canon reading of the heap; the file has no TIFF directory beside it.
	@Override
	public void readHeader() throws IOException {
		// This sets heapOffset through readDirectory, so readHeader must run before readRaster.
		context = new CanonMakerNoteReader((DirectoryParser) readDirectory(), new ImageInfo(), input, metadata);
	}

	@Override
	@Nonnull
	public WritableRaster readRaster() throws IOException {
		final CanonMakerNoteReader canon = (CanonMakerNoteReader) context;
		// Three 16-bit samples per pixel, interleaved, at the size the Canon metadata gives.
		final WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, canon.getImageWidth(),
				canon.getImageHeight(), 3, null);
		// The raw data starts at the heap's offset, wherever the metadata parsing left the stream.
		input.seek(heapOffset);
		// The decoder is chosen by the camera model.
		ModelTypeResolver.forModel(canon.getModelName()).decompress(input, raster, this);
		return raster;
	}
}
