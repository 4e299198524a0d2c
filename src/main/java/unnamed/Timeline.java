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

	public Timeline(Source owner, Sheet sheet, boolean verbose) {
		this.owner = owner;
		this.sheet = sheet;
		this.verbose = verbose;
	}

	public void dump(boolean dumpContents) {
		System.out.println(sheet.getSheetName() + " " + sheet.getFirstRowNum() + ".." + sheet.getLastRowNum());
		if (!dumpContents) {
			return;
		}
		DataFormatter formatter = new DataFormatter();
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
}
