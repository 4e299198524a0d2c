/*
 * Filters files met during a directory scan for an import dialog: each call reports progress to
 * the dialog window, records subdirectories in subdirs instead of accepting them, and accepts
 * regular files whose extension is outside an excluded set, adding each accepted file to
 * dialog.files as a side effect. When filterImages is set, two more extensions are excluded.
 */
package unnamed;

import solvazo.Messages;

import java.io.File;
import java.io.FileFilter;
import java.util.Vector;

public class ImageFileFilter implements FileFilter {

    public final ImportDialog dialog;
    public final Integer maxCount;
    public final Vector subdirs;
    public final boolean filterImages;

    @Override
    public boolean accept( final File file) {
        // stop scanning once the thread has been interrupted
        if( java.lang.Thread.currentThread().isInterrupted())
            return false;
        // Shows the parent folder name with a progress value one above the bar's current value,
        // out of maxCount; the filter does not advance the bar itself.
        dialog.window.updateStatus( TextDecoder.decode( "" ),
                                Messages.translate( StringVault.decode( "" ) ) + "" + file.getParentFile().getName() + "",
                                dialog.getProgressBar().getValue()+1,
                                maxCount );
        
        final String lower = file.getName().toLowerCase();
        final String ext = FileUtils.getFileExtension( file );

        // Hidden files and hidden directories return false here, so a hidden directory is never
        // added to subdirs.
        if (
                !"".isEmpty() && lower.startsWith( "" ) ||
                file.isHidden()
           )
            return false;

        if( file.isDirectory()) {
            // directories are collected in subdirs and not accepted
            subdirs.add( file );
            return false;
        } else {
            final boolean accepted =
                ! ext.equalsIgnoreCase(TextDecoder.decode("")) &&
                ! ext.equalsIgnoreCase(StringVault.decode("")) &&
                ! ext.equalsIgnoreCase(TextDecoder.decode("")) &&
                // further extensions are skipped when filterImages is set
                (!filterImages || (! ext.equalsIgnoreCase(StringVault.decode("")) && ! ext.equalsIgnoreCase(TextDecoder.decode(""))));
            if( accepted )
                dialog.files.add(file);
            return accepted;
        }
    }

    public ImageFileFilter(final ImportDialog dialog, final Integer maxCount, final Vector subdirs, final boolean filterImages) {
        this.dialog = dialog;
        this.maxCount      = maxCount;
        this.subdirs       = subdirs;
        this.filterImages  = filterImages;
    }
}
