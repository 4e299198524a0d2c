package unnamed;

import java.io.File;

import javax.swing.Icon;
import javax.swing.plaf.basic.BasicFileChooserUI;

/**
 * A {@link javax.swing.filechooser.FileView FileView} implementation which
 * caches {@link javax.swing.Icon Icon}s.
 *
 */
public class CachedFileView extends FileTreeChooserUI.CachingFileView {

    /**
     * Creates a caching file view.
     */
    public CachedFileView(FileTreeChooserUI fileTreeChooserUI) {
        fileTreeChooserUI.super();
    }

    /**
     * {@inheritDoc}
     *
     * @return the cached icon if one exists, otherwise the icon is queried from
     *         the super implementation and cached
     */
    @Override
    public Icon getIcon(File file) {
        Icon icon = getCachedIcon(file);
        if (icon != null) {
            return icon;
        }

        if (icon == null) {
            icon = super.getIcon(file);
        }

        cacheIcon(file, icon);
        return icon;
    }

}
