/*
 * Range-bounded label whose description is null when required and a fixed decoded string
 * otherwise.
 */
package unnamed;

public final class NullableLabel extends BoundedRange2
{
	private final IfdDirectory reader;


	public String describe(boolean required)
	{
		return required ? null : com.drew.metadata.bmp.NUL.H("");
	}


	public NullableLabel(IfdDirectory reader, int offset, int size)
	{
		super(offset, size);
		this.reader = reader;
	}
}
