/*
 * Base for deflicker routines that turn each photo record's pending history value into a contrast
 * change and then refresh the main window's table. The entry methods collect rows and settings
 * from the parent window and the settings singleton and pass them to applyToRows. applyToRows
 * first lets the subclass's applyInternal work on the rows, then converts and clears each record's
 * history. Subclasses supply row preparation, the readiness check, validation and the bulk passes.
 */
package unnamed;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

public abstract class AbstractDeflicker

{
	public solvazo.MainWindow parent;
	
	/**
	 * Used by applyToRows as the weight instead of 1 when leftOrRight is set, which halves the
	 * luminance delta.
	 */
	public final double halfWeight = 0.5;
	
	public AbstractDeflicker(solvazo.MainWindow parent)
	{
		this.parent = parent;
	}

	/**
	 * Uses the window's flicker threshold and the configured smoothing factor, and always updates
	 * the GUI.
	 */
	public void deflickerA(int[] rows, boolean deflickerConstant, boolean leftOrRight)
	{
		applyToRows(rows, deflickerConstant, leftOrRight, parent.getPhotoList(), false, parent.flickerThreshold, LRTSettings.getInstance().deflickerSmoothingFactor);
	}
	
	/**
	 * Applies nothing itself; the selected table rows are handed to the subclass's prepare.
	 */
	public void deflickerSelectedA()
	{
		int[] selectedRows = parent.getTable().getSelectedRows();
		prepare(selectedRows);
	}
	
	public abstract void run();

	/**
	 * Covers every table row, using the configured deflickerConstant at full weight.
	 */
	public void defaultDeflickerA()
	{
		applyToRows(parent.getTableModel().getAllRows(), LRTSettings.getInstance().deflickerConstant,
		            false, parent.getPhotoList(), false, parent.flickerThreshold, 
                            LRTSettings.getInstance().deflickerSmoothingFactor);
	}

	public abstract void deflickerAll(boolean option, boolean forceAll);

	public void deflicker2(boolean forceAll)
	{
		deflickerAll(false, forceAll);
	}

	public void applyToRows(int[] rows, boolean deflickerConstant, boolean leftOrRight, 
			PhotoList photos, boolean modifyGuiMethodsOnly,
			float minimumFlickerCheckLevel, double smoothingFactor)
	{
            boolean allReady;

            allReady = allReady(photos);

            // applyInternal gets the rows as given and, as its third argument, the negation of
            // allReady.
            applyInternal(rows, deflickerConstant, !allReady, photos, modifyGuiMethodsOnly, smoothingFactor);

            // With zero or one row given, the conversion loop widens to every table row.
            // applyInternal has already seen only the original rows.
            if (rows.length < 2 && !modifyGuiMethodsOnly)
            {
                    rows = parent.getTableModel().getAllRows();
            }

            for (int counter = 0; counter < rows.length; counter++)
            {
                    PhotoRecord record = photos.get(rows[counter]);

                    if (record.getHistory() == null)
                    {
                            continue;
                    }
                    
                    double weight = leftOrRight ? halfWeight : 1;

                    // Example: with leftOrRight set and a logit of 2, lumDelta is -1 and the
                    // contrast step below is -0.25.
                    Double lumDelta = -1*weight*LogitCurves.toLogit(record.getHistory().getValue()+0.5d);
                    Double contrastDelta = record.getContrast();

                    // A step whose magnitude does not exceed the minimum check level leaves
                    // contrast untouched, but history is still cleared.
                    if (Math.abs((lumDelta / 4)) > minimumFlickerCheckLevel)
                    {
                            // In leftOrRight mode the step is added to an existing contrast.
                            // Otherwise, or when no contrast exists yet, the step replaces it.
                            if (leftOrRight && contrastDelta != null)
                            {
                                    record.setContrast(contrastDelta + (lumDelta / 4));
                            }
                            else
                            {
                                    record.setContrast(lumDelta / 4);
                            }
                    }

                    // Clearing history for each record that had one means a later pass skips it.
                    record.setHistory((PhotoHistory) null);

                    if ( modifyGuiMethodsOnly == false )
                    {
                            // The temperature and noise-reduction resets happen only when the rows
                            // cover the whole photo list.
                            if (rows.length == photos.size())
                            {
                                    //reset temperature
                                    record.setTemperature(null);

                                    //reset noise reduction when nothing changed
                                    if (lumDelta / 4 == 0 && contrastDelta == 0)
                                    {
                                            record.setNoiseReduction((Double) null);
                                    } 
                            }

                            // Copied into an effectively final local because the lambda runs later
                            // on the event thread, after counter has moved on.
                            final int row = rows[counter];
                            solvazo.MainWindow.runOnEventThread(
                                        () -> parent.getTableModel().
                                                fireTableRowsUpdated(row, row));
                    }
            }

            // Views and status are refreshed once after the loop rather than once per row.
            if (!modifyGuiMethodsOnly)
            {
                    parent.refreshViews();
                    parent.updateStatus();
            }
	}

	/**
	 * Called by deflickerSelectedA with the selected rows.
	 * @param rows Selected rows.
	 */
	public abstract void prepare(int[] rows);

	public void flushPhotos()
	{
		parent.getPhotoList().clearReferences();
	}

	public abstract void applyInternal(int[] rows, boolean deflickerConstant, boolean leftOrRight, PhotoList photos, boolean modifyGuiMethodsOnly, double smoothingFactor);

	public abstract void validate(int[] rows, boolean deflickerConstant, boolean allowQuietLoop);

	public abstract boolean allReady(PhotoList photos);
};
