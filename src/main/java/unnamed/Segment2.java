/*
 * A plain BoundedRange2 whose describe ignores verbose and returns one line built from start, size
 * and end, where end is start plus size, so start 10 and size 4 give an end of 14.
 */
package unnamed;

/** 
 * Concrete class for unspecialized ranges.
 */
public final class Segment2 extends BoundedRange2
{
	public Segment2(int start, int size)
	{
		super(start, size);
	}
	
	public String describe(boolean verbose)
	{
		return new StringBuffer().append(TextResources.decode("")).append(start)
		     .append(ArrayUtils.decode("")).append(size).append(TextResources.decode("")).append(start + size).append("")
		     .toString();
	}
}
