/*
 * Walks a list of binary records forward by index. Because hasNext calls size() each time, records
 * appended to the list during iteration are also visited.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates over the items of a list.  Removal is not supported.
 */
public final class ListItemIterator
	implements Iterator<BinaryRecord>
{
	private int position;
	
	private final List<BinaryRecord> items;
	
	public ListItemIterator(List<BinaryRecord> items)
	{
		this.items = items;
		this.position = 0;
	}

	public boolean hasNext()
	{
		return this.position < this.items.size();
	}

	public BinaryRecord next()
	{
		// The position advances only after a successful get; past the end it stays put and
		// NoSuchElementException is thrown.
		if (this.hasNext())
			return this.items.get(this.position++);
		else
			throw new NoSuchElementException();
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
