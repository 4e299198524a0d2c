/*
 * A cell record that carries one double. The double is read after whatever the superclass
 * constructor consumes, and writeTo writes it back as eight bytes. clone copies the inherited
 * fields through copyTo and then copies the value.
 */
package unnamed;

public final class DoubleRecord extends CellRecord implements SymbolRecord
{
	public static final short TYPE_CODE = 0x0203;
	
	private double value;
	
	///////////////////////////////////////////////////////////////////////////
	
	public DoubleRecord(Reader2 src)
	{
		super(src);
		// Must come after super(src), because the double follows the bytes that the superclass
		// reads from the same reader.
		this.value = src.readDouble();
	}
	
	/**
	 * The value stays 0.0 until setValue is called.
	 */
	public DoubleRecord()
	{
		super();
	}
	
	///////////////////////////////////////////////////////////////////////////
	
	public double getValue()
	{
		return this.value;
	}
	
	public void setValue(double value)
	{
		this.value = value;
	}
	
	///////////////////////////////////////////////////////////////////////////
	
	@Override
	public String getName()
	{
		return FwhmEstimator.decode("");
	}
	
	@Override
	public short getTypeCode()
	{
		return TYPE_CODE;
	}
	
	@Override
	public void appendDescription(StringBuilder dest)
	{
		dest.append(PaletteQuantizer.decode("")).append(NumberFormatter2.format(this.value));
	}
	
	///////////////////////////////////////////////////////////////////////////
	
	@Override
	public void writeTo(Writer2 dest)
	{
		dest.writeDouble(this.getValue());
	}
	
	@Override
	public int getValueSize()
	{
		// The eight bytes of the double that writeTo writes.
		return 8;
	}
	
	@Override
	public Object clone()
	{
		final DoubleRecord clone = new DoubleRecord();
		
		super.copyTo(clone);
		clone.value = this.value;
		
		return clone;
	}
}
