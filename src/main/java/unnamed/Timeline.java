package unnamed;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * A sheet of a {@link Source}: dumps its name, its rows and, on request, its cells.
 */
public class Timeline {

	private final Sheet sheet;

	private final boolean verbose;
	private final Source owner;

	/** The sheet's cell records, as its rows ({@link Track}) add and remove them. */
	private final CellStore store = new CellStore();

	/** The sheet's rows ({@link Track}) by row index. */
	private final java.util.TreeMap<Integer, Track> tracks = new java.util.TreeMap<Integer, Track>();

	public Timeline(Source owner, Sheet sheet, boolean verbose) {
		this.owner = owner;
		this.sheet = sheet;
		this.verbose = verbose;
	}

	public void dump(boolean dumpContents) {
		// Prints the name and the first..last row index. With dumpContents false, nothing else is
		// printed.
		System.out.println(sheet.getSheetName() + " " + sheet.getFirstRowNum() + ".." + sheet.getLastRowNum());
		if (!dumpContents) {
			return;
		}
		// DataFormatter gives each cell's value as formatted text.
		DataFormatter formatter = new DataFormatter();
		// Only rows and cells the sheet holds are visited, so blank gaps print nothing.
		for (Row row : sheet) {
			for (Cell cell : row) {
				String ref = cell.getAddress().formatAsString();
				System.out.println(verbose ? ref + " " + cell.getCellType() + " " + formatter.formatCellValue(cell)
						: ref + " " + formatter.formatCellValue(cell));
			}
		}
	}

	/** The workbook of this sheet. */
	public Source getOwner() {
		return owner;
	}

	public Sheet getSheet() {
		return sheet;
	}

	public CellStore getStore() {
		return store;
	}

	/** The row of an index, made when the sheet has none. */
	public Track createTrack(int index) {
		// Reuses an existing Track, so each index maps to one Track for the life of this sheet.
		Track track = tracks.get(index);
		if (track == null) {
			track = new Track(owner, this, index);
			tracks.put(index, track);
		}
		return track;
	}

	public java.util.Iterator<Track> tracks() {
		// Iterates in ascending row index, as the TreeMap orders them.
		return tracks.values().iterator();
	}
}
