package unnamed;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

/**
 * A sheet ({@link Timeline}) as the evaluation sees it: its cells by row and column, each handed out as a
 * {@link ChannelAdapter}; none where the sheet has no such cell.
 */
public class SimpleLookup implements Lookup {

	private final Timeline timeline;

	public SimpleLookup(Timeline timeline) {
		this.timeline = timeline;
	}

	public Element resolve(int row, int column) {
		// POI gives null for a row that was never created; the cell lookup is skipped then.
		Row cells = timeline.getSheet().getRow(row);
		Cell cell = cells == null ? null : cells.getCell(column);
		// A new adapter on every call, so two lookups of one cell give two distinct objects.
		return cell == null ? null : new ChannelAdapter(new Slot(timeline, cell), this);
	}
}
