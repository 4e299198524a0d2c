/*
 * Tree node that wraps a data block entry and an optional archive folder holding it. Renaming and
 * removal are delegated to that folder and return false when there is no folder. The entry's name
 * comes from the block's getName3.
 */
package unnamed;

public abstract class EntryAction implements Node {
    
    private DataBlock2 entry;
    private ArchiveFolder handler;

    
    public DataBlock2 getEntry() {
        return entry;
    }
    
    public boolean removeEntry() {
        boolean rv = false;

        // Removal also needs the subclass's canRemove to agree; rename has no such check.
        if ( !hasNoHandler() && canRemove() ) {
            rv = handler.removeChild(this);
        }

        return rv;
    }

    public boolean rename(String newName) {
        boolean rv = false;

        if ( !hasNoHandler() ) {
            rv = handler.renameChild(getEntryName(), newName);
        }

        return rv;
    }


    public EntryAction(DataBlock2 entry, ArchiveFolder handler) {
        this.entry = entry;
        this.handler = handler;
    }
    
    public boolean isFolder() {
        return false;
    }

    public String getEntryName() {
        return entry.getName3();
    }

    public TreeNode getHandler() {
        return handler;
    }

    public boolean hasNoHandler() {
        return handler == null;
    }

    public abstract boolean canRemove();
    public boolean isStream() { return false; }
}
