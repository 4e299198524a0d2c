/*
 * Wraps a PairHeader with an optional StringAttribute label and a SegmentTable, and decides where
 * the slot's Effect array comes from. If the header is pending and its link has a coordinate, the
 * constructor opens a pending Item from the table. While that Item exists, getItems resolves
 * through it, commitPending writes its result into the header, and captureSnapshot refuses to run.
 * Otherwise items come from the table segment at the link's coordinate, or from the header when
 * there is no coordinate.
 */
package unnamed;

public final class ItemSlot extends AbstractSlot implements Counter {

	private StringAttribute label;

	private final PairHeader container;
	private Item pendingState;

	private SegmentTable resolver;

	/**
	 * True only when nothing is pending and the table holds a segment at the link's coordinate; a
	 * missing coordinate gives false.
	 */
	public boolean isRestorable() {
		boolean flag = true;

		if (this.pendingState != null) {
			return false;
		} else {
			Coordinate metadata = this.container.getLink().getCoordinate();
			Entry2 segment = (metadata == null)
					? null
					: this.resolver.lookup(metadata.getX(),
					metadata.getY());
			flag = (segment != null);
		}

		return flag;
	}

	public int getCount() {
		return container.getCount();
	}

	public void releasePending() {
		if (this.pendingState != null) {
			this.resolver.release(this.pendingState);
		}
	}

	public PairHeader getContainer() {
		return this.container;
	}

	public void setFlag(short input) {
		this.container.setFlag(input);
	}

	public void storeSnapshot(Keyframe input, Effect[] input2)
	{
		Entry2 segment =
				new Entry2(ItemArrays.wrap(input2),
						new Header3(input.getFirst(),
								input.getSecond(),
								input.getThird(),
								input.getFourth()));

		this.resolver.store(segment);
	}

	public void setAmount(double input) {
		this.label = null;
		this.container.setAmount(input);
	}

	/**
	 * Resolves the pending Item against the header and stores the result there. It then clears the
	 * header's pending flag and pendingState, so getItems falls back to the table or the header.
	 */
	public void commitPending()
	{
		if (this.pendingState == null) {
			throw new IllegalStateException(ParseException2.decode(""));
		}

		Effect[] outcome =
				this.pendingState.resolve(this.container);

		this.container.setItems(outcome);
		this.container.setPending(false);
		this.pendingState = null;
	}

	public void setCount(int input) {
		this.container.setCount(input);
	}

	public String getLabelText() {
		return (this.label == null) ? null : this.label.getText();
	}

	public short getFlag() {
		return this.container.getFlag();
	}

	/**
	 * The label object is created on first use. An empty string clears the header's label mark and
	 * any other text sets it, and that mark decides whether writeTo emits the label.
	 */
	public void setLabelText(String input)
	{
		if (this.label == null) {
			this.label = new StringAttribute();
		}

		this.label.setText(input);

		if (input.length() < 1) {
			this.container.clearLabel();
		} else {
			this.container.markLabeled();
		}
	}

	public void setLevel(int input) {
		this.label = null;
		this.container.setLevel(input);
	}

	public short getSmall() {
		return this.container.getSmall();
	}

	public void setSmall(short input) {
		this.container.setSmall(input);
	}

	public void setItems(Effect[] input)
	{
		this.releasePending();
		this.container.setItems(input);
	}

	/**
	 * Fails if an Item is pending, if the link has no coordinate, or if no segment exists there;
	 * in the last case the coordinate's description is appended to the message. Otherwise returns
	 * the segment header's four values as a Keyframe.
	 */
	public Keyframe captureSnapshot()
	{
		if (this.pendingState != null) {
			throw new IllegalStateException(
					Messages4.decode(""));
		}

		Coordinate metadata = this.container.getLink().getCoordinate();

		if (metadata == null)
		{
			throw new IllegalStateException(
					ParseException2.decode(""));
		}

		Entry2 segment =
				this.resolver.lookup(metadata.getX(),
						metadata.getY());

		if (segment == null)
		{
			StringBuilder builder =
					new StringBuilder(
							Messages4.decode(
									""));

			builder.append(metadata.describe());
			throw new IllegalStateException(builder.toString());
		}

		Header3 info = segment.getHeader();

		return new Keyframe(
				info.getFirst(),
				info.getSecond(),
				info.getThird(),
				info.getFourth());
	}

	public StringAttribute getLabelObject() {
		return this.label;
	}

	public Keyframe snapshotRange(int input1, int input2)
	{
		Header3 metadata =
				this.resolver.allocate(input1, input2);

		this.container.setItems(
				(Effect[]) null);

		return new Keyframe(
				metadata.getFirst(),
				metadata.getSecond(),
				metadata.getThird(),
				metadata.getFourth());
	}

	@Override
	public String toString() {
		return this.container.toString();
	}

	/**
	 * Runs for a pending header that has no coordinate. A ReadOnlyItem in the first slot is
	 * rejected; otherwise the pending flag is cleared. An empty items array fails at index 0.
	 */
	private static void validateContainer(PairHeader input1)
	{
		Effect first = input1.getItems()[0];

		if (first instanceof ReadOnlyItem)
		{
			throw new CodecException3(
					Messages4.decode(""));
		}

		input1.setPending(false);
	}

	/**
	 * A coordinate with no stored segment makes segment.getEffects() throw NullPointerException,
	 * so callers can check isRestorable first.
	 */
	public Effect[] getItems() {
		if (this.pendingState != null)
		{
			return this.pendingState.resolve(
					this.container);
		}
		else
		{
			Coordinate metadata =
					this.container.getLink().getCoordinate();

			if (metadata != null)
			{
				Entry2 segment =
						this.resolver.lookup(
								metadata.getX(),
								metadata.getY());

				return segment.getEffects();
			}
			else {
				return this.container.getItems();
			}
		}
	}

	public void setEnabled(boolean input) {
		this.label = null;
		this.container.setEnabled(input);
	}

	/**
	 * Visits in a fixed order: the header, then the table's header for this slot if there is one,
	 * then the label, but only when it is both marked and present.
	 */
	@Override
	public void writeTo(Visitor input)
	{
		input.visit(this.container);

		Header header =
				this.resolver.headerFor(this);

		if (header != null) {
			input.visit(header);
		}

		if ((this.container.hasLabel()) &&
				(this.label != null)) {
			input.visit(this.label);
		}
	}

	/**
	 * The table is required. A label is required exactly when the header says it has one, and is
	 * discarded otherwise.
	 */
	public ItemSlot(PairHeader input1, StringAttribute input2,
					SegmentTable input3)
	{
		if (input3 == null) {
			throw new IllegalArgumentException(
					Messages4.decode(""));
		}

		if (input1.hasLabel())
		{
			if (input2 == null) {
				throw new CodecException3(
						ParseException2.decode(""));
			}

			this.label = input2;
		} else {
			this.label = null;
		}

		this.container = input1;
		this.resolver = input3;

		if (input1.isPending()) {
			Coordinate metadata = input1.getLink().getCoordinate();

			if (metadata == null) {
				ItemSlot.validateContainer(input1);
			} else {
				this.pendingState = input3.open(metadata, this);
			}

		}
	}
}
