/*
 * Declares the contract for an Iterable collection of ListEntry items that are reached by index.
 * It adds many boolean and numeric setters and getters, along with byte and short constants. The
 * interface holds no state itself; implementations keep whatever the setters record and return it
 * through the matching getters.
 */
package unnamed;

import java.util.Iterator;

/**
 * Extending Iterable lets implementations be used directly in for-each loops over ListEntry.
 * entries() returns a separate Iterator of the same element type.
 */
public interface FlagSet extends Iterable<ListEntry> {
    ListEntry getEntry(int index);

    int[] getIndexes();

    void setVisible(boolean visible);

    void setLocked(boolean locked);

    void setPriority(int priority);

    /**
     * The wildcard return type lets an implementation return a Selection of any ItemKey subtype,
     * and callers see its elements only as ItemKey. findByKey uses the same return type.
     */
    Selection<? extends ItemKey> findChild(String st, SourceKind type);

    RootElement getRoot();

    SourceHandle lookupSource(SourceKind type);

    int getCapacity();

    boolean isReady();

    void setFlag(int index, boolean flag);

    OwnerInfo getOwner();

    void addEntry(ListEntry entry);

    void setRange(int startTransferKind, int endTransferKind, int increment);

    void removeAt(int index);

    void setSorted(boolean sorted);

    boolean hasIndex(int index);

    boolean isEmpty();

    Selection<? extends ItemKey> findByKey(ItemKey key);

    Slot getSlot(int index);

    void setDirty(boolean dirty);

    /**
     * Interface fields are implicitly public static final, so these byte constants are shared by
     * every implementor and caller without any qualification inside implementing classes.
     */
    static final byte FLAG_0 = 0x00;
    static final byte FLAG_2 = 0x02;
    static final byte FLAG_1 = 0x01;
    static final byte FLAG_3 = 0x03;

    /**
     * These are shorts, the same type that setMode takes and that getLevel, getKind and
     * getPriority return, so they can be passed or compared without a cast.
     */
    static final short LEVEL_4 = 4;
    static final short LEVEL_2 = 2;
    static final short LEVEL_0 = 0;
    static final short KIND_5 = 5;
    static final short KIND_3 = 3;
    static final short KIND_1 = 1;

    void setBounds(int left, int right);

    void setMinimum(int min);

    boolean isDirty();

    boolean isVisible();

    FlagModel getModel();

    void setSelectable(boolean selectable);

    boolean isSelectable();

    int count();

    void setAutoSort(boolean autoSort);

    int indexOf(SourceKind type);

    int getMaximum();

    void setLayout(LayoutSpec layout);

    void setMarked(int index, boolean flag);

    void setCount(int count);

    void setMode(short mode);

    void clearFrom(int i1);

    boolean isActive();

    double getWeight(short transferKind);

    /**
     * The explicit public modifier changes nothing, because every interface method is public.
     */
    public SourceKind getSource(int index);

    ListEntry peekEntry(int entryIndex);

    boolean isFull();

    void swap(int a, int b);

    void moveTo(int index, int target);

    void setReversed(boolean r1);

    boolean isReversed();

    void setRequired(boolean required);

    boolean hasChanges();

    RangeInfo getRange(int transferKind, int streamPosition);

    void setHidden(boolean hidden);

    boolean contains(int entry);

    void setName(String st);

    void setSelected(boolean selected);

    Iterator<ListEntry> entries();

    void setSpan(int startTransferKind, int endTransferKind);

    void setWeight(short transferKind, double weight);

    boolean isOpen();

    void setLimit(int limit);

    short getKind();

    DefaultSettings getDefaults();

    void setPosition(int index, int streamPosition);

    void truncate(int maxLength);

    void setExpanded(boolean state);

    int[] getCounts();

    boolean isClosed();

    short getPriority();

    void setLocal(boolean local);

    void setLimits(int leftMargin, int rightMargin);

    void put(int action, Slot slot);

    StatusInfo getStatus();

    void setBox(int index, int localIndex, int length, int curStreamPos, int marginType);

    int lengthOf(int atKind);

    CursorState getCursor();

    void setScale(float scale);

    short getLevel();

    void setActive(boolean active);

    boolean canGrow();

    boolean isLocked();

    void configure(int startTransferKind, int endTransferKind, int weight, boolean ascending, boolean visibleOnly);

    String getLabel();

    int getTotal();

    int getFirst();

    void setAt(int index, boolean flag);

    void adjustBy(int id, int index);

    void setChecked(int index, boolean enable);

    void setKinds(short transferKind1, short transferKind2);

    boolean isPending();

    BufferState getBuffer();

    boolean matches(int atKind);

    void setRect(int startTransferKind, int endTransferKind, int startTransfer, int endTransfer);

    boolean isComplete();

    float getFactor();
}
