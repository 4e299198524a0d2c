/*
 * Cell that adds three LogMessages2 collections, previous and next links, and a flag to the bounds
 * held by CellBase, letting callers chain cells into a doubly linked list.
 */
package unnamed;

public class LinkedCell extends CellBase {
	private final LogMessages2<Payload> valuesB;
	private final LogMessages2<Payload> valuesA;
	private final LogMessages2<Payload> valuesC;

	private LinkedCell previous;
	private LinkedCell next;
	private boolean flagged;

	public LinkedCell getNext() { return this.next; }
	public LinkedCell getPrevious() { return this.previous; }
	public boolean isFlagged() { return flagged; }
	public LogMessages2<Payload> getValuesA() { return valuesA; }

	/**
	 * Sets only this side of the link; callers must also set the partner's link to keep both
	 * directions consistent.
	 */
	public void setPrevious(LinkedCell other) {
		this.previous = other;
	}

	public LogMessages2<Payload> getValuesC() { return valuesC; }
	public void setNext(LinkedCell other) {
		this.next = other;
	}

	/**
	 * Arguments arrive in C, A, B order, unlike the field order; each cell starts unlinked and
	 * unflagged.
	 */
	public LinkedCell(Bound xMin, Bound xMax, Limits limits, LogMessages2<Payload> valuesC,
					  LogMessages2<Payload> valuesA, LogMessages2<Payload> valuesB) {
		super(xMin, xMax, limits);
		this.valuesC = valuesC;
		this.valuesA = valuesA;
		this.valuesB = valuesB;
		this.next = null;
		this.previous = null;
		this.flagged = false;
	}

	public LogMessages2<Payload> getValuesB() {
		return valuesB;
	}

	public void setFlagged(boolean flag) {
		this.flagged = flag;
	}
}
