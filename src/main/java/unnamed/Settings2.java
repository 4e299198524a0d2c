/*
 * Read and write access to a shown item's settings: short sizes and levels, double scale and
 * ratio, and boolean flags. Some values have only a setter here (mode, empty, hidden, enabled,
 * checked), and some only a getter (isOpen, isReady, isSelected, getMaxLevel).
 */
package unnamed;

/** Settings of a shown item: sizes, levels, flags; {@link ValueStoreDelegate} hands them on to a {@link SettingsStore}. */
public interface Settings2
{
    void setScale(double value);

    double getScale();

    boolean isOpen();

    /**
     * Short values range from -32768 to 32767; casting an int keeps only its low 16 bits.
     */
    void setDelay(short value);

    short getLimit();

    double getRatio();

    void setVisible(boolean value);

    boolean isFull();

    short getWidth();

    /**
     * This is the setter that pairs with getWidth.
     */
    void setWidthValue(short value);

    boolean isVisible();

    short getOffset();

    void setMode(short value);

    void setOffset(short value);

    void setRatio(double value);

    void setActive(boolean flag);

    void setFull(boolean value);

    short getMaxLevel();

    void setEmpty(boolean value);

    boolean isReady();

    boolean isActive();

    void setHidden(boolean value);

    short getDelay();

    short getLevel();

    void setSpan(short value);

    boolean isSelected();

    void setEnabled(boolean value);

    short getSpan();

    void setLocked(boolean value);

    void setChecked(boolean value);

    boolean isLocked();

    void setCount(short value);

    short getCount();

    void setLevel(short value);

    void setLimit(short value);
}
