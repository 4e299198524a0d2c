/*
 * Record over a ByteInput whose extra length is fixed at 45, the same as CODE 0x2D.
 */
package unnamed;

public final class ByteTagRecord
extends
		AbstractBox
{

	public static final short CODE = 0x002D;


	@Override
	public byte
	getExtraLength() {
		return 45;
	}


	public ByteTagRecord(final ByteInput ins)
	{
		super(ins);
	}

}
