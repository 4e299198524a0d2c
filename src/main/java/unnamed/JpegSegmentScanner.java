/*
 * Inspects JPEG segments one marker at a time and records in a shared flag whether an APP13
 * segment with the expected header was seen. decodeBlock returns false at end of image or on that
 * match, and true otherwise.
 */
package unnamed;

import java.io.IOException;

public class JpegSegmentScanner implements BlockDecoder
{
	private final ImageInfoReader source;
	/**
	 * One-element array held by the caller, so the flag set here is visible to it.
	 */
	private final boolean[] photoshopFound;


	public boolean decodeBlock(int marker, byte[] buffer, int size, byte[] data, byte[] output) throws DataException, IOException
	{
		if (marker == 0xffd9)
			// EOI (end of image) marker reached -- we're done!
			return false;

		if (marker == 0xffed)
		{
			RecordCodec photoshopRecordCodec = new RecordCodec();
			if (photoshopRecordCodec.matchesHeader(output))
			{
				// the data segment is exactly as expected
				photoshopFound[0] = true;
				return false;
			}
		}

		return true;
	}


	public boolean isReady()
	{
		return false;
	}


	public JpegSegmentScanner(ImageInfoReader source, boolean[] photoshopFound)
	{
		this.source = source;
		this.photoshopFound = photoshopFound;
	}


	@Override
	public void prepare(int markerA, byte[] bufferA, byte[] bufferB) { }
}
