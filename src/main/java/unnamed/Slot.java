package unnamed;

import org.apache.poi.ss.usermodel.Cell;

/**
 * A cell of a sheet ({@link Timeline}), read through Apache POI's cell: its row ({@link #getX()}), column
 * ({@link #getSize()}), kind ({@link #getDepth()}: number 0, text 1, formula 2, blank 3, boolean 4, error 5)
 * and value. {@link ChannelAdapter} hands it to the evaluation.
 */
public class Slot {

	private final Timeline timeline;
	private final Cell cell;

	public Slot(Timeline timeline, Cell cell) {
		this.timeline = timeline;
		this.cell = cell;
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
}
