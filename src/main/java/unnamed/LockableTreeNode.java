/*
 * Swing tree node that loads its children lazily the first time its child count is asked, and
 * keeps a locked flag for its path in the main window's registry; a locked node reports itself
 * disabled. reset removes the children and clears the loaded flag so the next count calls
 * loadChildren again.
 */
package unnamed;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import solvazo.SolvaZoMain;

public abstract class LockableTreeNode extends DefaultMutableTreeNode implements DisablableNode
{
    private boolean loaded = false;

    public LockableTreeNode()
    {
    }

    public LockableTreeNode(Object userObject)
    {
        super(userObject);
    }

    public LockableTreeNode(Object userObject, boolean allowsChildren)
    {
        super(userObject, allowsChildren);
    }

    public void reset()
    {
        removeAllChildren();
        loaded = false;
    }

    public int getChildCount()
    {
        // Synchronized so concurrent callers load once; loaded is set before loadChildren runs, so
        // a getChildCount made during loading does not load again.
        synchronized (this)
        {
            if (loaded == false)
            {
                loaded = true;
                loadChildren();
            }
        }

        return super.getChildCount();
    }

    abstract public void loadChildren();

    public boolean isLocked()
    {
        if (SolvaZoMain.mainWindow != null && SolvaZoMain.mainWindow.getRegistry() != null)
        {
            String value =
                (String)SolvaZoMain.mainWindow.getRegistry().get(getPathKey());
            // Only the exact string "locked" counts; with no window or registry the node is
            // unlocked.
            return value != null && value.equals("locked");
        }
        else
            return false;
    }

    public String getPathKey()
    {
        String ret = "";
        // Builds the key from root down with File.separator before each node's text: root "A" and
        // child "B" give "/A/B" where the separator is "/".
        TreeNode[] path = this.getPath();
        for (int pos = 0; pos < path.length; pos++)
            ret += File.separator + path[pos].toString();
        return ret;
    }

    public void setLocked(boolean locked)
    {
        if (locked)
            SolvaZoMain.mainWindow.getRegistry().put(getPathKey(), "locked");
        else
            SolvaZoMain.mainWindow.getRegistry().remove(getPathKey());
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    /** A locked folder is shown disabled. */
    public boolean isDisabled()
    {
        return isLocked();
    }
}
