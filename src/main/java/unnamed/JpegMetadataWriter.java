/*
 * Rewrites segment-structured image data from a file, stream or byte array, each of which is
 * wrapped in an ImageInputSource and passed to the source overload. rewrite splits the input into
 * items, filters the first list with filterWithPrimary and writes it. writeWithComment follows the
 * same steps, but it also turns the comment text into chunked segments and inserts them through
 * insertAfterMarker before writing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class JpegMetadataWriter extends SegmentList
{
	/**
	 * Builds one chunk body as segmentPrefix followed by length bytes of commentData starting at
	 * offset, so every chunk carries its own copy of the prefix.
	 */
	private byte[] segmentBytes(byte[] commentData, int offset, int length) throws IOException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		bos.write(segmentPrefix);

		bos.write(commentData, offset, length);

		return bos.toByteArray();
	}

	public void rewrite(ImageInputSource input, OutputStream output) throws DataException,
					IOException, WrappedException
	{
		// Only the first list of the split pair goes on to filtering and output.
		ListPair pair = splitItems(input);

		List buffer = pair.first;

		buffer = filterWithPrimary(buffer);

		writeTo(output, buffer);

	}

	public void rewrite(File input, OutputStream output) throws DataException, IOException, WrappedException
	{
		ImageInputSource source = new FileSource(input);
		rewrite(source, output);

	}

	public void rewrite(InputStream input, OutputStream output) throws DataException, IOException, WrappedException
	{
		ImageInputSource source = new StreamSource2(input, null);
		rewrite(source, output);

	}

	public void rewrite(byte[] input, OutputStream output) throws DataException, IOException, WrappedException
	{
		ImageInputSource source = new ByteArraySource(input);
		rewrite(source, output);

	}

	public void writeWithComment(byte[] input, OutputStream output, String comment) throws DataException, IOException, WrappedException
	{
		ImageInputSource source = new ByteArraySource(input);
		writeWithComment(source, output, comment);

	}

	public void writeWithComment(File input, OutputStream output, String comment) throws DataException, IOException, WrappedException
	{
		ImageInputSource source = new FileSource(input);
		writeWithComment(source, output, comment);

	}

	public void writeWithComment(InputStream input, OutputStream output, String comment) throws DataException, IOException, WrappedException
	{
		ImageInputSource source = new StreamSource2(input, null);
		writeWithComment(source, output, comment);

	}

	public void writeWithComment(ImageInputSource input, OutputStream output, String comment) throws DataException,
					IOException, WrappedException
	{
		ListPair pair = splitItems(input);

		List buffer = pair.first;

		buffer = filterWithPrimary(buffer);

		List commentBuffer = new ArrayList();

		// getBytes uses the platform default charset, so the byte count depends on it; an empty
		// comment produces no comment segments.
		byte[] commentBytes = comment.getBytes();

		int length;

		for (int offset = 0; offset < commentBytes.length; offset += length)
		{
			// Chunks are at most 65535 bytes each; a 70000-byte comment gives chunks of 65535 and
			// 4465 bytes, and length then advances offset.
			length = Math.min(commentBytes.length - offset, 65535);

			byte[] result = segmentBytes(commentBytes, offset, length);

			// Each chunk becomes its own payload tagged 65505, and the list keeps the comment's
			// byte order.
			ThreeBlockPayload commentSection = new ThreeBlockPayload(65505, result);

			commentBuffer.add(commentSection);
		}

		buffer = insertAfterMarker(buffer, commentBuffer);

		writeTo(output, buffer);

	}

}
