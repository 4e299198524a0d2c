package unnamed;

import org.apache.poi.ss.usermodel.Cell;

/**
 * A cell of a sheet ({@link Timeline}), read through Apache POI's cell: its row ({@link #getX()}), column
 * ({@link #getSize()}), kind ({@link #getDepth()}: number 0, text 1, formula 2, blank 3, boolean 4, error 5)
 * and value. {@link ChannelAdapter} hands it to the evaluation.
 */
public class Slot implements CellPosition {

	private final Timeline timeline;
	private final Cell cell;

	/** A cell of a row ({@link Track}): its record (row, column, style), kind and workbook. */
	private Source source;
	/**
	 * Set only for a slot built from a record; a slot read through POI leaves these empty.
	 */
	private Counter record;
	private int kind;
	private boolean linked;
	private ShortValue value;

	public Slot(Timeline timeline, Cell cell) {
		this.timeline = timeline;
		this.cell = cell;
	}

	/** A new cell at a row and column. */
	public Slot(Source source, Timeline timeline, int row, short column, int kind) {
		// A blank record stands for the new cell; its row and column are then set on it.
		this(source, timeline, new BlankCell(), kind);
		record.setCount(row);
		record.setFlag(column);
	}

	/** A cell read from its record: a formula cell's or a text cell's. */
	public Slot(Source source, Timeline timeline, Counter record) {
		// A formula record gives kind 2, any other record kind 1.
		this(source, timeline, record, record instanceof ItemSlot ? 2 : 1);
	}

	private Slot(Source source, Timeline timeline, Counter record, int kind) {
		// No POI cell here: getX, getSize, getDepth and the other readers of the cell need one.
		this(timeline, null);
		this.source = source;
		this.record = record;
		this.kind = kind;
	}

	public Counter getCounter() {
		return record;
	}

	/** The column of a row's cell. */
	public int getIndex() {
		// Keeps the low 16 bits as unsigned, so a column stored as -1 reads as 65535.
		return record.getFlag() & 0xFFFF;
	}

	public void setIndex(short column) {
		record.setFlag(column);
	}

	public int getKind() {
		return kind;
	}

	/** Whether the cell is part of an array formula's group. */
	public boolean isLinked() {
		return linked;
	}

	public void unlink() {
		linked = false;
	}

	/** The sheet the cell belongs to. */
	public Timeline getOwnerId() {
		return timeline;
	}

	/** The row index. */
	public int getX() {
		return cell.getRowIndex();
	}

	/** The column index. */
	public int getSize() {
		return cell.getColumnIndex();
	}

	/** The kind of the cell. */
	public int getDepth() {
		return cell.getCellType().getCode();
	}

	/** A number cell's value. */
	public double getY() {
		return cell.getNumericCellValue();
	}

	/** A boolean cell's value. */
	public boolean isEnabled() {
		return cell.getBooleanCellValue();
	}

	/** An error cell's code. */
	public int getCount() {
		return cell.getErrorCellValue();
	}

	/** A text cell's text. */
	public ShortValue getDescriptor() {
		return new ShortValue(cell.getStringCellValue());
	}

	public int getType() {
		return getKind();
	}

	/** A text cell's text with its font runs. */
	public ShortValue getValue() {
		// A POI cell is read afresh each time; a record's text is cached on first use.
		if (cell != null) {
			return getDescriptor();
		}
		if (value == null) {
			String text = record instanceof RecordEntry2 ? ((RecordEntry2) record).getText() : null;
			// A record without text reads as empty text.
			value = new ShortValue(text == null ? "" : text);
		}
		return value;
	}

	/** The cell's style, by the style index of its record (whose style is gone while the styles are compacted). */
	public CellReference getCellReference() {
		short index = record.getSmall();
		Sheet sheet = source.getSheet();
		// An index past the style count gives a reference without a style, keeping the index.
		return new CellReference(index, index < sheet.getViewInfoCount() ? sheet.getViewInfo(index) : null, source);
	}

	public void setCellReference(CellReference reference) {
		// Only the style index is stored; the reference itself is not kept.
		record.setSmall(reference.getIndex());
	}
}
