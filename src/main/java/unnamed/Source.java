package unnamed;

import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * A workbook read from a compound file, handing out its sheets as {@link Timeline}s.
 * The workbook stream is read by Apache POI's HSSF.
 */
public class Source implements Container {

	private final HSSFWorkbook workbook;

	private boolean verbose;

	/** The workbook's record side: cell styles, fonts, formats. */
	private final Sheet sheet = new Sheet();

	/** The sheets handed out, each once. */
	private final java.util.Map<Integer, Timeline> timelines = new java.util.HashMap<Integer, Timeline>();

	/** What a row hands out for a cell it does not have ({@link TrackSequence}). */
	private UniqueId defaultType = TrackSequence.TYPE_ANY;

	public Source(POIFSFileSystem fileSystem) throws IOException {
		// The true keeps the file system's other nodes alongside the workbook stream.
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
		// Each sheet is wrapped once and cached, so repeated calls return the same Timeline.
		// verbose is read only when a sheet is first wrapped, so setVerbose does not reach sheets
		// already handed out.
		Timeline timeline = timelines.get(index);
		if (timeline == null) {
			timeline = new Timeline(this, workbook.getSheetAt(index), verbose);
			timelines.put(index, timeline);
		}
		return timeline;
	}

	public HSSFWorkbook getWorkbook() {
		return workbook;
	}

	/** The index of a sheet of this workbook. */
	public int indexOf(Timeline timeline) {
		// This goes by the sheet object, so it is meant for a Timeline this Source handed out.
		return workbook.getSheetIndex(timeline.getSheet());
	}

	public Sheet getSheet() {
		return sheet;
	}

	public Sheet getStore() {
		// The store and the style table are the same Sheet object as getSheet.
		return getSheet();
	}

	public Sheet getStyleTable() {
		return getSheet();
	}

	/** The font of an index, as a cell style hands it out. */
	public FontSpec getFont(short index) {
		// A new FontSpec on each call, read from the table, which is why reindex has nothing to
		// drop.
		return new FontSpec(index, sheet.getSourceAt(index));
	}

	public UniqueId getDefaultType() {
		return defaultType;
	}

	public int getTimelineCount() {
		return getContextCount();
	}

	public Timeline getTimeline(int index) {
		return getContext(index);
	}

	/** The cell style of an index. */
	public CellReference getCellReference(short index) {
		return new CellReference(index, sheet.getViewInfo(index), this);
	}

	/** After fonts are removed: the fonts are read from the table each time, so nothing is held to drop. */
	public void reindex() {
	}
}
