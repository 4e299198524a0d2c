package unnamed;

import java.io.File;
import java.util.Vector;

import javax.swing.AbstractListModel;

/**
 * Simple Model backed by a Vector of files
 * 
 */
public class FileListModel extends AbstractListModel {

    public Vector files;

    public FileListModel() {

        files = new Vector();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.ListModel#getElementAt(int)
     */
    @Override
    public String getElementAt(int index) {

        return ((File) files.get(index)).getName();
    }

    public File getFile(int index) {
        return (File) files.get(index);
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.ListModel#getSize()
     */
    @Override
    public int getSize() {

        return files.size();
    }

    /**
     * Remove a file
     * 
     * @param index
     *            the file index
     */
    public void removeFile(int index) {
        files.remove(index);
        fireIntervalRemoved(this, index, index);
    }

    /**
     * Add a file to the model
     * 
     * @param index
     *            the index (use <code>getSize()</code> to add to end
     * @param file
     *            the file object
     */
    public void insertFile(int index, File file) {

        files.add(index, file);
        fireIntervalAdded(this, index, index);
    }

}
