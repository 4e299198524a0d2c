/*
 * Decodes a JPEG 2000 codestream by reading its main header first and then chaining jj2000's
 * decoding stages. The stages run from the bit stream reader through entropy decoding,
 * region-of-interest descaling, dequantization, inverse wavelet, data conversion and the inverse
 * component transform. Every block request is passed to the last stage of that chain.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.github.jaiimageio.jpeg2000.impl.J2KImageReadParamJava;

import jj2000.j2k.codestream.HeaderInfo;
import jj2000.j2k.codestream.reader.BitstreamReaderAgent;
import jj2000.j2k.codestream.reader.HeaderDecoder;
import jj2000.j2k.decoder.DecoderSpecs;
import jj2000.j2k.image.BlkImgDataSrc;
import jj2000.j2k.image.DataBlk;
import jj2000.j2k.image.ImgDataConverter;
import jj2000.j2k.image.invcomptransf.InvCompTransf;
import jj2000.j2k.wavelet.synthesis.InverseWT;

/**
 * The image of a JPEG 2000 codestream, decoded tile by tile through jj2000's decoder (bit stream reader, entropy
 * decoder, region-of-interest descaler, dequantizer, inverse wavelet and component transforms).
 */
public class SimpleSource extends BaseSource {
	private final BlkImgDataSrc image;

	public SimpleSource(SourceInput in, CodingParams cp) {
		this(in, new J2KImageReadParamJava(), new HeaderInfo(), cp);
	}

	/**
	 * The same param and info objects are shared by the header decoder and the bit stream reader,
	 * so both see one reading state.
	 */
	private SimpleSource(SourceInput in, J2KImageReadParamJava param, HeaderInfo info, CodingParams cp) {
		super(readHeader(in, param, info), cp);
		try {
			int[] depth = new int[header.getNumComps()];
			for (int c = 0; c < depth.length; c++)
				depth[c] = header.getOriginalBitDepth(c);
			DecoderSpecs specs = header.getDecoderSpecs();
			// Reading starts at the input's current position, which the header decoder leaves just
			// past the main header.
			BitstreamReaderAgent reader = BitstreamReaderAgent.createInstance(in, header, param, specs, false, info);
			InverseWT transform = InverseWT.createInstance(header.createDequantizer(header.createROIDeScaler(
					header.createEntropyDecoder(reader, param), param, specs), depth, specs), specs);
			// The wavelet synthesis is limited to the resolution level that the reader decodes.
			transform.setImgResLevel(reader.getImgRes());
			image = new InvCompTransf(new ImgDataConverter(transform, 0), specs, depth);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// This is set only after the whole chain is built, so a failed read leaves no partial
		// source.
		imgdatasrc = image;
	}

	/**
	 * This is static because it runs inside the super(...) call, before the instance exists; an
	 * IOException is rethrown unchecked.
	 */
	private static HeaderDecoder readHeader(SourceInput in, J2KImageReadParamJava param, HeaderInfo info) {
		try {
			return new HeaderDecoder(in, param, info);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int getFixedPoint(int c) {
		return image.getFixedPoint(c);
	}

	public DataBlk getInternCompData(DataBlk block, int c) {
		return image.getInternCompData(block, c);
	}

	public DataBlk getCompData(DataBlk block, int c) {
		return image.getCompData(block, c);
	}
}
