package unnamed;

import java.io.ByteArrayInputStream;

public final class CompressedDataRecord
extends StreamRecord
{
	public final static short TAG = 0x00ec;
	

	/**
	 * Wraps the bytes of the raw record in a new input and reads its header.
	 */
	private static Reader2
	wrapStream(	final RawRecord rr
	)
	{
		byte[] wholeWorkbook;
		
		wholeWorkbook = rr.getBytes();

		final
		Reader2
		wholeWorkbookStream =
		new Reader2(
				new ByteArrayInputStream(
						wholeWorkbook
				)
		);
		wholeWorkbookStream.readHeader();	//	consume this header
		return wholeWorkbookStream;

	}	//	wrapStream()


	public CompressedDataRecord() {
	}	//	CompressedDataRecord()
	

	/**
	 * Constructs a CompressedDataRecord and sets its fields appropriately.
	 *
	 * @param in the input to read the record from
	 */
	public CompressedDataRecord(final Reader2 in)
	{
		super(in);
	}	//	CompressedDataRecord()
	
	public CompressedDataRecord(final RawRecord rr) {
		super(wrapStream(rr));
	
		parse();
		
	}	//	CompressedDataRecord

	/**
	 * @return {@link #TAG}
	 */
	@Override
	public
	short
	getTag()
	{
		return TAG;
	}	//	getTag()


	@Override
	public
	String
	getName() {
		return StringDecoder2.decode("");
	}	//	getName()


}	//	class CompressedDataRecord
