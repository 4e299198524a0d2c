/*
 * Visitor wrapper that adds each header's length to a running total, which starts at the
 * constructor value, then forwards the header to the wrapped visitor.
 */
package unnamed;

public final class CountingWriter implements Visitor {
	private final Visitor delegate;

	private int total;

	public void setTotal(int total) {
		this.total = total;
	}

	public void visit(Header header) {
		this.total += header.getLength();
		this.delegate.visit(header);
	}

	public int getTotal() {
		return this.total;
	}
	public CountingWriter(Visitor visitor, int total) {
		this.delegate = visitor;
		this.total = total;
	}
}
