/*
 * Iterator over an EntryMap's entries: BaseIterator walks owner.entries, and next returns each
 * entry through nextEntry.
 */
package unnamed;

import java.util.Map;

public class MapEntryIterator extends BaseIterator
{
    public Map.Entry next()
    {
        return nextEntry();
    }
    public final EntryMap owner;

    public MapEntryIterator(EntryMap owner) {
        super(owner.entries);
        this.owner = owner;
    }
}
