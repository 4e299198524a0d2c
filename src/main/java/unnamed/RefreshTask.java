/*
 * Works out which photo rows the time-lapse keeps and selects them in the photo table.
 * doInBackground refreshes the panel's summary, seeds the records set with every photo index, and
 * hands that same set to the panel's day, ramp, contrast and tint steps in that order. done then
 * rebuilds the table selection from whatever the set holds and refreshes the chart.
 */
package unnamed;

import java.util.Set;

import javax.swing.ListSelectionModel;

import solvazo.photo.PhotoList;

/**
 * Runs the time-lapse filters over the photos, in the background: the frames they keep are selected in the table.
 */
public class RefreshTask extends BackgroundTask<Set<Integer>, Void> {
    public final TimelapseSettingsPanel panel;
    public final Set<Integer> records;

    public RefreshTask(TimelapseSettingsPanel panel, String title, String text, boolean indeterminate, Set<Integer> records) {
        super(title, text, indeterminate);
        this.panel = panel;
        this.records = records;
    }

    @Override
    protected Set<Integer> doInBackground() {
        PhotoList photos = panel.controller.getPhotoList();
        panel.refreshSummary();
        for (int i = 0; i < photos.size(); i++)
            records.add(i);
        panel.applyDayFilter(records);
        panel.applyRampSmoothing(records);
        panel.applyContrastFilter(records);
        panel.applyTintAdjustment(records);
        return records;
    }

    @Override
    protected void done() {
        // A cancelled task leaves the table selection and the chart as they were.
        if (isCancelled())
            return;
        ListSelectionModel selection = panel.controller.getPhotoTable().getSelectionModel();
        selection.clearSelection();
        // Indices at or past the table's current row count are skipped, so an index the table no
        // longer shows is not selected.
        for (int row : records)
            if (row < panel.controller.getPhotoTable().getRowCount())
                selection.addSelectionInterval(row, row);
        panel.controller.chartPanel.refresh();
    }
}
