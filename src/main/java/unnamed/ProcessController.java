package unnamed;

import java.util.ArrayList;
import java.util.List;

import solvazo.MainWindow;

/**
 * The recalculation of ranged records that a ProcessWorker runs: each record takes the mean value of the records
 * within its range (their positions from start to end), bounded by the range's minimum and maximum; the window
 * shows the progress and has changes to save afterwards.
 */
public class ProcessController {
	public final View view;

	public ProcessController(MainWindow window) {
		this.view = new View(window);
	}

	/** The records changed: the window has changes to save. */
	public void setModified(boolean modified) {
		// The modified state goes straight to the window's dirty flag.
		view.window.setDirty(modified);
	}

	/** The records, and the window that shows their progress. */
	public static class View {
		final MainWindow window;
		final Records records = new Records();

		View(MainWindow window) {
			this.window = window;
		}

		public Records getRecords() {
			return records;
		}

		public MainWindow.StatusBar getProgressView() {
			return window.getStatusBar();
		}

		public void refresh() {
			window.refresh();
		}

		public void updateProgress(String title, String text, int done, int total) {
			window.updateProgress(title, text, done, total);
		}
	}

	/**
	 * A plain list of records that adds a test for whether any record holds a value.
	 */
	public static class Records extends ArrayList<RangedRecord> {
		/** Some record holds a value. */
		public boolean hasData() {
			for (RangedRecord record : this)
				if (record.value != null)
					return true;
			return false;
		}
	}

	public static class RangedRecord {
		public Double value;
		/**
		 * range never changes once set. Only value changes when the record is recalculated.
		 */
		final Range range;

		public RangedRecord(Double value, Range range) {
			this.value = value;
			this.range = range;
		}

		public Range getRange() {
			return range;
		}

		/** Takes the mean value of the records at positions start to end, bounded by min and max; none: keeps its own. */
		public void recalculate(List<RangedRecord> records, double start, double end, double min, double max) {
			double sum = 0;
			int n = 0;
			// Starts at the first whole position at or after start, never below 0, and stops at
			// end or at the list's end. For example, start 1.5 and end 4.2 average positions 2, 3
			// and 4.
			for (int i = (int) Math.ceil(Math.max(0, start)); i <= end && i < records.size(); i++)
				if (records.get(i).value != null) {
					sum += records.get(i).value;
					n++;
				}
			if (n > 0)
				value = Math.max(min, Math.min(max, sum / n));
		}
	}

	public static class Range {
		final double start, end, min, max;

		public Range(double start, double end, double min, double max) {
			this.start = start;
			this.end = end;
			this.min = min;
			this.max = max;
		}

		public double getStart() {
			return start;
		}

		public double getEnd() {
			return end;
		}

		public double getMin() {
			return min;
		}

		public double getMax() {
			return max;
		}
	}
}
