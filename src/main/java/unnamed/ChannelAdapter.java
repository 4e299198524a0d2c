/*
 * Presents a Slot as an Element by forwarding each getter to the slot, paired with an owning
 * Lookup. getName reads through the slot's descriptor, and getValue returns the slot itself. The
 * one-argument constructor builds a SimpleLookup from the slot's owner id. The last five getters
 * are aliases for other getters on this class.
 */
package unnamed;

public final class ChannelAdapter implements Element
{
    private final Lookup lookup;
    private final Slot slot;

    public int getX()
    {
        return this.slot.getX();
    }

    public ChannelAdapter(final Slot slot, final Lookup lookup)
    {
        super();
        this.slot = slot;
        this.lookup = lookup;
    }

    public double getY()
    {
        return this.slot.getY();
    }

    public Slot getDelegate()
    {
        return this.slot;
    }

    public boolean isEnabled()
    {
        return this.slot.isEnabled();
    }

    public int getSize()
    {
        return this.slot.getSize();
    }

    public Lookup getOwner()
    {
        return this.lookup;
    }

    public int getDepth()
    {
        return this.slot.getDepth();
    }

    public String getName()
    {
        return this.slot.getDescriptor().getName();
    }

    public Object getValue()
    {
        return this.slot;
    }

    public ChannelAdapter(final Slot slot)
    {
        // The owner lookup is built here rather than passed in, so each adapter made this way gets
        // its own SimpleLookup instance.
        this(slot, new SimpleLookup(slot.getOwnerId()));
    }

    public int getCount()
    {
        return this.slot.getCount();
    }

    // ComponentInfo's names, paired in the order the two files give them: row, column, kind.
    public Lookup getLookup()
    {
        return this.getOwner();
    }

    public double getRatio()
    {
        return this.getY();
    }

    public int getIndex()
    {
        return this.getX();
    }

    public int getOffset()
    {
        return this.getSize();
    }

    public int getKind()
    {
        return this.getDepth();
    }
}
