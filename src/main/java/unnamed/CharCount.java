/*
 * Pairs a fixed character with a count that callers may change; toString joins them around a piece
 * of text from TagNamesB.
 */
package unnamed;

/**
 * A character together with a count.
 */
public class CharCount
{
	public final char symbol;
	public       int  count;
	
	public CharCount(char symbol, int count)
	{
		this.symbol = symbol;
		this.count  = count;
	}
	
	@Override
	public String toString()
	{
		return String.valueOf(this.symbol) + TagNamesB.decode("") + this.count;
	}
}
