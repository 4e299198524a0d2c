package unnamed;

import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * A workbook read from a compound file, handing out its sheets as {@link Timeline}s.
 * The workbook stream is read by Apache POI's HSSF.
 */
public class Source {

	private final HSSFWorkbook workbook;

	private boolean verbose;

	public Source(POIFSFileSystem fileSystem) throws IOException {
		workbook = new HSSFWorkbook(fileSystem.getRoot(), true);
	}

	/** With verbose on, the sheets handed out dump each cell with its type. */
	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	public int getContextCount() {
		return workbook.getNumberOfSheets();
	}

	public Timeline getContext(int index) {
		return new Timeline(this, workbook.getSheetAt(index), verbose);
	}

	public HSSFWorkbook getWorkbook() {
		return workbook;
	}

	/** The index of a sheet of this workbook. */
	public int indexOf(Timeline timeline) {
		return workbook.getSheetIndex(timeline.getSheet());
	}
}
