/*
 * Carries one export request, fixed in the constructor, to a background run that logs the attempt
 * and hands the photo list, index, output file and options back to the exporter, passing this task
 * first and 1 as the last argument; the exporter's String result becomes the task's result.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

import solvazo.Log;
import solvazo.photo.PhotoList;

/**
 * Background task that re-exports a file where
 * the export has already once failed.
 */
public class RetryExportTask extends BackgroundTask<String, Void>
{
    @Override
    public String doInBackground()
    {
        Log.log("Second export attempt for "+photos.get(photoIndex).getName());
        String result = exporter.exportFrame(this, photos, photoIndex, outputFile, options, 1);
        return result;
    }

    public final SequenceExporter exporter;
    public final PhotoList photos;
    public final int photoIndex;
    public final File outputFile;
    public final ArrayList options;


    public RetryExportTask(SequenceExporter exporter, String title, String msg, boolean usePercent, PhotoList photoList,
            int photoIndex, File outputFile, ArrayList options)
    {
        super(title, msg, usePercent);
        this.exporter = exporter;
        this.photos = photoList;
        this.photoIndex = photoIndex;
        this.outputFile = outputFile;
        this.options = options;
    }
}
