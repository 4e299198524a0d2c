/*
 * List wrapper that delegates storage to a supplied backing list and notifies registered listeners
 * of structural changes and of set. add, addAll, remove and clear change the backing list first.
 * They then bump modCount so that iterators inherited from AbstractList fail fast, and notify each
 * listener with the index and either a count or the affected elements. Listeners sit in a
 * copy-on-write list, so the current pass is not disturbed when listeners are added or removed
 * during notification.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableList<E> extends AbstractList<E> implements ListSource2<E>
{
	@Override
	public E get(int index) {
		return backingList.get(index);
	}

	public void removeListener(ListListener listener)
	{
	    listeners.remove(listener);
	}

	public void addListener(ListListener listener)
	{
	    // Duplicates are allowed, so a listener added twice is called twice per change; remove
	    // drops one occurrence.
	    listeners.add(listener);
	}

	@Override
	public Object[] toArray()
	{
	    return backingList.toArray();
	}

	@Override
	public E remove(int index)
	{
	    final E returnVal = backingList.remove(index);
	    ++modCount;
	    for (Iterator<ListListener> iterator = listeners.iterator(); iterator.hasNext();)
	    {
	        ListListener listener = iterator.next();
	        // Listeners receive the removed element wrapped as a one-element list.
	        listener.changed(this, index, Collections.singletonList(returnVal));
	    }

	    return returnVal;
	}

	@Override
	public boolean containsAll(Collection<?> c)
	{
	    return backingList.containsAll(c);
	}

	public boolean isNotifying()
	{
	    return notifying;
	}

	@Override
	public boolean addAll(Collection<? extends E> c)
	{
	    // Appends by inserting at the current size, so one notification covers the whole batch.
	    return addAll(size(), c);
	}

	@Override
	public E set(int index, E element)
	{
	    // set is not structural, so modCount is left alone; listeners receive the replaced old
	    // element.
	    E elem = backingList.set(index, element);
	    for (Iterator<ListListener> iterator = listeners.iterator(); iterator.hasNext();)
	    {
	        ListListener listener = iterator.next();
	        listener.changed(this, index, elem);
	    }

	    return elem;
	}

	@Override
    public int size()
    {
        return backingList.size();
    }

    /**
     * Sends an index-only notification with no element data; outside callers reach it through
     * fireIndexChangedOn.
     */
    private void fireIndexChanged(int index) {
        for (Iterator<ListListener> i = listeners.iterator(); i.hasNext();) {
            ListListener ml = i.next();
            ml.changed(this, index);
        }
    }

    @Override
    public void add(int index, E element)
    {
        backingList.add(index, element);
        ++modCount;
        for (Iterator<ListListener> iterator = listeners.iterator(); iterator.hasNext();)
        {
            ListListener listener = iterator.next();
            // Reports one inserted element at the given index.
            listener.changed(this, index, 1);
        }
    }

    public static void fireIndexChangedOn(ObservableList list, int index)
    {
        list.fireIndexChanged(index);
    }

    @Override
	public void clear()
    {
        // The contents are copied before clearing so that listeners can receive the removed
        // elements.
        List<E> returnVal = new ArrayList<E>(backingList);
        backingList.clear();
        ++modCount;
        // Clearing an empty list still bumps modCount but notifies no one.
        if (returnVal.size() != 0)
        {
            for (Iterator<ListListener> iterator = listeners.iterator(); iterator.hasNext();)
            {
                ListListener listener = iterator.next();
                listener.changed(this, 0, returnVal);
            }
        }
    }

    public ObservableList(List<E> backingList, boolean notifying)
    {
        // The backing list is kept by reference, so changes made to it directly bypass modCount
        // and the listeners.
        this.backingList = backingList;
        listeners = new CopyOnWriteArrayList<ListListener>();
        this.notifying = notifying;
    }

    // Overrides of concrete methods delegated to backing collection impl
    
	@Override
	public <T> T[] toArray(T[] a)
	{
	    return backingList.toArray(a);
	}

    @Override
    public boolean addAll(int index, Collection<? extends E> c)
    {
        // Only a change reported by the backing list notifies listeners; for example, inserting
        // three elements at index 2 sends changed(this, 2, 3).
        if (backingList.addAll(index, c))
        {
            ++modCount;
            for (Iterator<ListListener> iterator = listeners.iterator(); iterator.hasNext();)
            {
                ListListener listener = iterator.next();
                listener.changed(this, index, c.size());
            }
            return true;
        }

        return false;
    }

    private List<E> backingList;

    private List<ListListener> listeners;

    private final boolean notifying;
}
