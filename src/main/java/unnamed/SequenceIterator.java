package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Gives the file names of a {@link FileNameSequence} from a first up to an end number (exclusive).
 */
public class SequenceIterator implements Iterator<String> {
	private final FileNameSequence sequence;
	private final int end;
	private int next;

	/**
	 * An end at or below first gives no names at all.
	 */
	public SequenceIterator(FileNameSequence sequence, int first, int end) {
		this.sequence = sequence;
		this.next = first;
		this.end = end;
	}

	public boolean hasNext() {
		return next < end;
	}

	public String next() {
		if (next >= end) {
			throw new NoSuchElementException();
		}
		// Formats the current number, then moves on to the next.
		return sequence.format(next++);
	}
}
