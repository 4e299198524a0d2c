/*
 * A lazily loaded folder node for a Swing file tree chooser, holding the folder File as its user
 * object. loadChildren lists subdirectories through the chooser's FileSystemView, drops hidden and
 * listed special paths, and adds the rest in the order set by compareTo. Photo counts come from a
 * FolderScanner started by ensureScanned or getPhotoCount while the node is not marked scanned;
 * getPhotoCount returns cachedCount once it is no longer -1. loadSettings reads a property file in
 * the folder into the node's SequenceSettings2. setCache and setLoadState notify the tree model
 * through MainWindow.invokeLater so the node is redrawn.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import solvazo.Log;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.photo.SidecarFilenameFilter;
import solvazo.settings.LRTSettings;

public class FileNode extends LockableTreeNode implements Comparable
{
    /**
     * setCache replaces this field with a new SequenceSettings2 built from its argument; getCache
     * and getInfo return the field itself.
     */
    private SequenceSettings2 settings;
    public final FileTreeChooserUI owner;
    /**
     * Set to the same File as the user object at construction. countPhotos, getPhotoCount and
     * compareTo read it directly; the other methods use getDirectory.
     */
    private File directory;
    /**
     * Package-private; this class only reads it, to decide whether a background scan should start.
     */
    boolean scanned;
    /**
     * loadSettings sets it to 1 when the settings file exists and to 0 otherwise; setLoadState can
     * store any other value.
     */
    private int loadState;
    /**
     * -1 means no count is known yet; getPhotoCount returns any other value directly.
     */
    int cachedCount;

    /**
     * Tree cells show the system display name of the folder rather than its path.
     */
    public String toString()
    {
        FileSystemView fsv;
        File file;

        file = (File)getUserObject();
        fsv = owner.chooser.getFileSystemView();

        return fsv.getSystemDisplayName(file);
    }

    public void loadSettings()
    {
        String path;
        PropertyMap pm;
        FileInputStream fis;

        // The settings file path is the folder path followed by fixed name parts, joined with the
        // platform separator.
        path = getDirectory().getPath()
            + File.separator
            + ""
            + File.separator
            + "";

        File file;

        file = new File(path);

        // Records only whether the file exists, so a failed read still leaves the state at 1.
        loadState = (file.exists() ? 1 : 0);

        if (loadState == 1)
        {
            pm = new PropertyMap();
            fis = null;

            try
            {
                fis = new FileInputStream(path);

                if (fis != null)
                    pm.load(fis);
            }
            catch (IOException ex)
            {
                // An IOException is only logged with the path, and readProperties still runs on
                // whatever the map holds.
                Log.log(""
                    + path);
            }
            finally
            {
                // Closing happens in finally, so the stream is released even after a failed load;
                // an error while closing is ignored.
                if (fis != null)
                    try { fis.close(); } catch (IOException ex) { }
            }

            settings.readProperties(pm);
        }
    }

    public boolean isNavigable()
    {
        boolean result;
        FileSystemView fsv;
        File file;

        result = false;
        fsv = owner.chooser.getFileSystemView();

        // Only a folder whose children are not loaded yet, and which is neither a floppy drive nor
        // a file system root, counts as navigable; a loaded node always returns false.
        if (!isLoaded())
        {
            file = getDirectory();

            if (!fsv.isFloppyDrive(file)
                && !fsv.isFileSystemRoot(file))
            {
                result = true;
            }
        }

        return result;
    }

    public FileNode(FileTreeChooserUI owner, File file)
    {
        super(file);

        cachedCount = -1;

        this.owner = owner;

        this.scanned = false;
        this.directory = null;
        this.loadState = 0;
        // Each node starts with its own default settings, which loadSettings fills and setCache
        // replaces.
        this.settings = new SequenceSettings2();

        this.directory = file;
    }

    public SequenceSettings2 getCache()
    {
        return settings;
    }

    public int getDepth()
    {
        int result;
        TreeNode node;

        result = 0;

        node = this;

        // Counts this node and every ancestor, then subtracts one, so a root gives 0 and its child
        // gives 1.
        while (node != null)
        {
            node = node.getParent();
            result++;
        }

        return result - 1;
    }

    /**
     * After the base reset, the tree model is told that the structure below this node changed, so
     * the view reloads it.
     */
    public void reset()
    {
        super.reset();
        ((DefaultTreeModel)owner.tree.getModel()).nodeStructureChanged(this);
    }

    /**
     * Counts the files accepted by the sidecar filter and treats those with one particular suffix
     * specially. If they make up less than three quarters of the list they are left out; otherwise
     * every file counts. For example, 10 files with 4 matching give 6, and 10 files with 8
     * matching give 10.
     */
    final int countPhotos()
    {
        int result;
        SidecarFilenameFilter filter;
        String[] filenames;

        result = 0;

        if (directory != null && directory.isDirectory())
        {
            filter = SidecarFilenameFilter.getInstance();
            // File.list returns null when the folder cannot be read, and the count then stays 0.
            filenames = directory.list(filter);

            if (filenames != null)
            {
                int countRaw;

                countRaw = 0;

                for (int i = 0; i < filenames.length; i++)
                    if (filenames[i].toLowerCase().endsWith(
                        StringDecoderA.decode("")))
                    {
                        countRaw++;
                    }

                if (countRaw < (filenames.length * 0.75))
                    result = filenames.length - countRaw;
                else
                    result = filenames.length;
            }
        }

        return result;
    }

    /**
     * A folder with one particular decoded name reports 0 without scanning. If no count is known
     * and the node is not marked scanned, a scan starts and the still-unknown count, normally -1,
     * is returned at once. Callers must therefore handle -1 and ask again later.
     */
    public int getPhotoCount()
    {
        if (directory.getName().equals(StringDecoderA.decode("")))
            return 0;
        else if (cachedCount != -1)
            return cachedCount;
        else if (!scanned)
        {
            startBackgroundScan();
            return cachedCount;
        }

        return -1;
    }

    public void setCache(SequenceSettings2 settings)
    {
        this.settings = new SequenceSettings2(settings);

        // The model is told that this node changed so its cell is redrawn; the notification goes
        // through MainWindow.invokeLater rather than running directly on the caller's thread.
        MainWindow.invokeLater(
            () -> ((FolderTreeModel)owner.tree.getModel()).nodeChanged(this)
            );
    }

    public void setLoadState(int loadState)
    {
        this.loadState = loadState;

        // Uses the same notification as setCache, so a changed load state shows in the tree.
        MainWindow.invokeLater(
            () -> ((FolderTreeModel)owner.tree.getModel()).nodeChanged(this)
            );
    }

    private void startBackgroundScan()
    {
        // Each call starts a new FolderScanner; every caller first checks the scanned flag.
        new FolderScanner(this).start();
    }

    public File getDirectory()
    {
        return (File)getUserObject();
    }

    private FileNode[] listSubdirectories()
    {
        FileSystemView fsv;
        File myself;
        File[] files;
        ArrayList result;
        int length;

        fsv = owner.chooser.getFileSystemView();
        myself = (File)getUserObject();
        // Honours the chooser's hidden-file setting. Each directory found is wrapped in a new
        // FileNode with the same owner, and the result is sorted with compareTo.
        files = fsv.getFiles(myself, owner.chooser.isFileHidingEnabled());

        result = new ArrayList();

        if (files != null)
        {
            length = files.length;

            for (int i = 0; i < length; i++)
                if (files[i].isDirectory())
                {
                    result.add(new FileNode(owner, files[i]));
                }
        }

        FileNode[] res = (FileNode[])result.toArray(new FileNode[0]);

        Arrays.sort(res);

        return res;
    }

    public void ensureScanned()
    {
        if (!scanned)
        {
            startBackgroundScan();
        }
    }

    public int compareTo(Object b)
    {
        int result;

        // Any argument that is not a FileNode sorts this node after it, with the result 1.
        if (!(b instanceof FileNode))
        {
            result = 1;
        }
        else if (owner.chooser.getFileSystemView().isRoot(
            ((FileNode)b).getDirectory())
            || owner.chooser.getFileSystemView().isDrive(
            ((FileNode)b).getDirectory())
            || ((FileNode)b).directory.getName().contains(
            TypeDescriptor.decode("")))
        {
            result = 0;
        }
        else
        {
            // With ASCII sorting enabled in the settings, File.compareTo orders by path; otherwise
            // the chooser UI's shared comparator decides.
            if (LRTSettings.getInstance().sortFoldersAscii)
            {
                result = getDirectory().compareTo(((FileNode)b).getDirectory());
            }
            else
                result = FileTreeChooserUI.emptyModel.compare(
                    getDirectory(),
                    ((FileNode)b).getDirectory()
                    );
        }

        return result;
    }

    public int getLoadState()
    {
        return loadState;
    }

    public void loadChildren()
    {
        File file;
        FileNode[] list;
        int count;

        // Children arrive already sorted, so they are added in sorted order.
        list = listSubdirectories();
        count = list.length;

        for (int i = 0; i < count; i++)
        {
            file = list[i].getDirectory();

            // skip hidden folders and, on Mac unless hidden folders are shown, the listed paths
            if (file.isHidden()
                || file.getName().equals(TypeDescriptor.decode(""))
                || !"".isEmpty() && file.getName().startsWith("")
                || (SolvaZoMain.isMac() && !LRTSettings.getInstance().showHiddenFolders && (
                    file.getPath().equals(StringDecoderA.decode(""))
                    || file.getPath().equals(TypeDescriptor.decode(""))
                    || file.getPath().equals(StringDecoderA.decode(""))
                    || file.getPath().equals(TypeDescriptor.decode(""))
                    || file.getPath().equals(StringDecoderA.decode(""))
                    || file.getPath().equals(TypeDescriptor.decode(""))
                    || file.getPath().equals(StringDecoderA.decode(""))
                    || file.getPath().equals(TypeDescriptor.decode(""))
                    || file.getPath().equals(StringDecoderA.decode(""))
                    || file.getPath().equals(TypeDescriptor.decode(""))
                    || file.getPath().equals(StringDecoderA.decode(""))
                    || file.getPath().equals(TypeDescriptor.decode(""))
                    || file.getPath().equals(StringDecoderA.decode(""))
                    || file.getPath().equals(TypeDescriptor.decode(""))
                    || file.getPath().equals(StringDecoderA.decode("")))))
            {
                continue;
            }

            // Skipped entries are simply not added, so the tree gets no child for them.
            add(list[i]);
        }
    }

    public boolean isLeaf()
    {
        // An unloaded node never reports itself as a leaf, so the tree offers an expand handle
        // before any children are listed.
        if (!isLoaded())
            return false;

        return super.isLeaf();
    }

    // ---- what the chooser, its tree and its renderer ask of a folder

    private javax.swing.Icon icon;

    public File getFile()
    {
        return getDirectory();
    }

    public boolean needsIcon()
    {
        // True until setIcon stores a non-null icon; passing null to setIcon makes it true again.
        return icon == null;
    }

    public void setIcon(javax.swing.Icon icon)
    {
        this.icon = icon;
    }

    /** The photos of the subfolders are counted. */
    public void expand()
    {
        // ensureScanned does nothing for children already marked scanned, so expanding twice
        // starts no new scans for them.
        for (int i = 0; i < getChildCount(); i++)
            ((FileNode)getChildAt(i)).ensureScanned();
    }

    public void setExpanded(boolean expanded)
    {
        // The path runs from the tree root to this node, so expandPath and collapsePath act on
        // this node.
        javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(getPath());
        if (expanded)
            owner.tree.expandPath(path);
        else
            owner.tree.collapsePath(path);
    }

    public int getFrameCount()
    {
        // Returns the same value as getPhotoCount, including -1 while a count is pending.
        return getPhotoCount();
    }

    /** Not 0 once the folder's settings file was found. */
    public int getFlags()
    {
        return loadState;
    }

    /**
     * Returns the node's own settings object, not a new one, so changes made by the caller show in
     * this node.
     */
    public SequenceSettings2 getInfo()
    {
        return getCache();
    }
}
