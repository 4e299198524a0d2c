/*
 * Implements Settings2 by forwarding every call to a wrapped SettingsStore. It keeps no state
 * beyond the delegate reference. Getters return the delegate's value and setters pass their
 * argument on unchanged. The one exception is the locked property, which is stored inverted as the
 * delegate's unlocked flag. Because of this, callers of Settings2 see exactly the behaviour of the
 * store behind it, including any validation or side effects it applies.
 */
package unnamed;

public class ValueStoreDelegate implements Settings2
{
    @Override
    public void setScale( final double value )
    {
        delegate.setScale( value );
    }

    @Override
    public double getScale()
    {
        return delegate.getScale();
    }

    @Override
    public boolean isOpen()
    {
        return delegate.isOpen();
    }

    /*
     * Adapts a ValueStore
     */
    @Override
    public void setDelay( final short value )
    {
        delegate.setDelay( value );
    }

    @Override
    public short getLimit()
    {
        return delegate.getLimit();
    }

    @Override
    public double getRatio()
    {
        return delegate.getRatio();
    }

    @Override
    public void setVisible( final boolean value )
    {
        delegate.setVisible( value );
    }

    @Override
    public boolean isFull()
    {
        return delegate.isFull();
    }

    @Override
    public short getWidth()
    {
        return delegate.getWidth();
    }

    @Override
    public void setWidthValue( final short value )
    {
        delegate.setWidthValue( value );
    }

    @Override
    public boolean isVisible()
    {
        return delegate.isVisible();
    }

    @Override
    public short getOffset()
    {
        return delegate.getOffset();
    }

    /**
     * The delegate is stored as given and is not checked. With a null delegate, every later method
     * call throws NullPointerException on first use.
     */
    public ValueStoreDelegate( final SettingsStore delegate )
    {
        super();
        this.delegate = delegate;
    }

    @Override
    public void setMode( final short value )
    {
        delegate.setMode( value );
    }

    public short getStep()
    {
        return delegate.getStep();
    }

    @Override
    public void setOffset( final short value )
    {
        delegate.setOffset( value );
    }

    @Override
    public void setRatio( final double value )
    {
        delegate.setRatio( value );
    }

    public void setStep( final short value )
    {
        delegate.setStep( value );
    }

    @Override
    public void setActive( final boolean flag )
    {
        delegate.setActive( flag );
    }

    @Override
    public void setFull( final boolean value )
    {
        delegate.setFull( value );
    }

    @Override
    public short getMaxLevel()
    {
        return delegate.getMaxLevel();
    }

    @Override
    public void setEmpty( final boolean value )
    {
        delegate.setEmpty( value );
    }

    @Override
    public boolean isReady()
    {
        return delegate.isReady();
    }

    @Override
    public boolean isActive()
    {
        return delegate.isActive();
    }

    @Override
    public void setHidden( final boolean value )
    {
        delegate.setHidden( value );
    }

    public boolean isHidden()
    {
        return delegate.isHidden();
    }

    @Override
    public short getDelay()
    {
        return delegate.getDelay();
    }

    @Override
    public short getLevel()
    {
        return delegate.getLevel();
    }

    @Override
    public void setSpan( final short value )
    {
        delegate.setSpan( value );
    }

    @Override
    public boolean isSelected()
    {
        return delegate.isSelected();
    }

    @Override
    public void setEnabled( final boolean value )
    {
        delegate.setEnabled( value );
    }

    @Override
    public short getSpan()
    {
        return delegate.getSpan();
    }

    @Override
    public void setLocked( final boolean value )
    {
        // Inverts the flag: setLocked(true) becomes setUnlocked(false). A store that only tracks
        // the unlocked state therefore serves both views.
        delegate.setUnlocked( !value );
    }

    @Override
    public void setChecked( final boolean value )
    {
        delegate.setChecked( value );
    }

    @Override
    public boolean isLocked()
    {
        // Negates the delegate's unlocked flag to match setLocked. If the delegate keeps what it
        // is given, a value set through setLocked reads back the same.
        return !delegate.isUnlocked();
    }

    @Override
    public void setCount( final short value )
    {
        delegate.setCount( value );
    }

    @Override
    public short getCount()
    {
        return delegate.getCount();
    }

    /**
     * This field is public and not final, so it can be swapped after construction. Every later
     * call then goes to the new store, while values held in the old store stay there.
     */
    public SettingsStore delegate;

    @Override
    public void setLevel( final short value )
    {
        delegate.setLevel( value );
    }

    @Override
    public void setLimit( final short value )
    {
        delegate.setLimit( value );
    }
}
