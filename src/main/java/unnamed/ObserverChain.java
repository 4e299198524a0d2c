package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;
import solvazo.TimelapseProcessor;

public final class ObserverChain implements PropertyChangeListener, FieldVisitor, StateListener
{
	public void set(ListenerHost sender, Object oldValue)
	{
		checkSlot(sender, oldValue);
	}

	public static Object currentOf(ObserverChain entry) {
		return entry.current;
	}

	public void update(ListenerHost sender, Object oldValue, Object newValue)
	{
		checkSlot(sender, oldValue);
	}

	private boolean hasFinal() {
		return this.finalValue != null;
	}

	public static Object subjectOf(ObserverChain entry) {
		return entry.subject;
	}

	/**
	 * The owning chain.
	 *
	 */
	public final PropertyChain chain;
	
	/**
	 * The observed root object.
	 *
	 */
	private Object subject;
	
	/**
	 * The objects along the path; slots[0] holds the value read from the subject.
	 *
	 */
	private Object[] slots;
	
	/**
	 * The value read from the subject, which becomes slots[0] on refresh.
	 *
	 */
	private Object initialValue;

	/**
	 * The value read at the end of the chain, or the unavailable marker.
	 *
	 */
	private Object current;
	
	/**
	 * The final value resolved from the last slot, or null.
	 *
	 */
	private Object finalValue;
	
	/**
	 * While set, change notifications are ignored.
	 */
	private boolean suspended;

	public static boolean setSuspended(ObserverChain entry, boolean suspended) {
		return entry.suspended = suspended;
	}

	public ObserverChain(PropertyChain owner, Object subject, ChainOption parameter)
	{
		this(owner, subject);
	}

	private ObserverChain(PropertyChain owner, Object subject)
	{
		this.chain = owner;
		this.subject = subject;
		this.slots = new Object[PropertyChain.pathOf(this.chain).size()];
		
		//start with the unavailable marker so that refresh(0) replaces it
		this.slots[0] = PropertyChain.unavailable();
		if (PropertyChain.registryOf(owner) != null)
		{	
			PropertyChain.registryOf(owner).addBeanListener(subject, this);
		}
		
		//obtain initial value
		this.resetInitial();
		
		//refresh, i.e. get initial values
		this.refresh(0);
		
		this.updateCurrent();
		this.updateFinal();
	}

	private void dispose()
	{
		for (int i = 0; i < PropertyChain.pathOf(this.chain).size(); ++i)
			PropertyChain.removeListener(this.chain, this.slots[i], PropertyChain.pathOf(this.chain).nameAt(i), this);
		if (PropertyChain.registryOf(this.chain) != null)
			PropertyChain.registryOf(this.chain).removeBeanListener(this.subject, this);
		this.initialValue = null;
		this.slots = null;
		this.current = null;
		this.finalValue = null;
	}

	public static void disposeChain(ObserverChain entry) {
		entry.dispose();
	}

	public static void clearFrom(ObserverChain entry, int index) {
		entry.clearFrom(index);
	}

	// Nothing to clear at present.
	private void clearFrom(int i)
	{
	}
	
	private void rebuild(ChangeEvent2 event)
	{
		int index = 0;

		this.clearFrom(index);
		
		Object oldFinal = this.current;
		boolean oldHasFinal = this.hasFinal();

		this.resetInitial();
		this.refresh(index);
	
		this.updateCurrent();
		this.updateFinal();
		PropertyChain.fireChanged(this.chain, oldHasFinal, oldFinal, this);
	}

	private void rebuildFrom(int index)
	{
		this.clearFrom(index);
		
		boolean oldHasFinal = this.hasFinal();
		Object oldFinal = this.current;

		this.refresh(index);
		
		this.updateCurrent();
		
		if (index != PropertyChain.pathOf(this.chain).size())
			this.updateFinal();
		
		PropertyChain.fireChanged(this.chain, oldHasFinal, oldFinal, this);
	}

	/**
	 * Reads the path again from the given step, moving the listeners from the
	 * old objects to the new ones. Warns once when a step has no value.
	 */
	private void refresh(int index)
	{
		boolean warned = false;
		if (index == 0)
		{
			Object root = this.initialValue;
			if (this.slots[0] != root)
			{
				PropertyChain.removeListener(this.chain, this.slots[0], PropertyChain.pathOf(this.chain).nameAt(0), this);
				this.slots[0] = root;
				if (root == null)
				{
					warned = true;
					PropertyChain.warn(StringDecoder.decode(""), TimelapseProcessor.decodeString(""));
				}
				else
				{
					PropertyChain.addListener(this.chain, root, PropertyChain.pathOf(this.chain).nameAt(0), this);
				}
			}
			index++;
		}
		for (int i = index; i < PropertyChain.pathOf(this.chain).size(); i++)
		{
			Object old = this.slots[i];
			Object next = PropertyChain.readValue(this.chain, this.slots[i - 1], PropertyChain.pathOf(this.chain).nameAt(i - 1));
			if (next != old)
			{
				PropertyChain.removeListener(this.chain, old, PropertyChain.pathOf(this.chain).nameAt(i), this);
				this.slots[i] = next;
				if (next == null)
				{
					if (!warned)
					{
						warned = true;
						PropertyChain.warn(StringDecoder.decode(""), TimelapseProcessor.decodeString(""));
					}
				}
				else if (next == PropertyChain.unavailable())
				{
					if (!warned)
					{
						warned = true;
						PropertyChain.warn(StringDecoder.decode(""), TimelapseProcessor.decodeString(""));
					}
				}
				else
				{
					PropertyChain.addListener(this.chain, next, PropertyChain.pathOf(this.chain).nameAt(i), this);
				}
			}
		}
	}

	private boolean hasCurrent()
	{
		return this.current != PropertyChain.unavailable();
	}

	private void updateCurrent()
	{
		Object obj = this.slots[PropertyChain.pathOf(this.chain).size() - 1];
		if (obj == null || obj == PropertyChain.unavailable())
		{
			this.current = PropertyChain.unavailable();
		}
		else
		{
			this.current = PropertyChain.readValue(this.chain, this.slots[PropertyChain.pathOf(this.chain).size() - 1], PropertyChain.pathOf(this.chain).finalName());
			if (this.current == PropertyChain.unavailable())
			{
				PropertyChain.warn(StringDecoder.decode(""), TimelapseProcessor.decodeString(""));
			}
		}
	}

	private void updateFinal()
	{
		Object obj = this.slots[PropertyChain.pathOf(this.chain).size() - 1];
		if (obj == null || obj == PropertyChain.unavailable())
		{	
			this.finalValue = null;
		}
		else
		{	
			this.finalValue = PropertyChain.resolveFinal(this.chain, obj, PropertyChain.pathOf(this.chain).finalName());
			if (this.finalValue == null)
			{
				PropertyChain.warn(StringDecoder.decode(""), TimelapseProcessor.decodeString(""));
			}
		}
	}

	/* Reads the initial value from the subject. */
	private void resetInitial()
	{
		this.initialValue = PropertyChain.rootValue(this.chain, this.subject);
	}
	
	/**
	 * Rebuilds the chain after the sender's step when the given value is the
	 * property name of that step.
	 *
	 * @param s the sender
	 * @param newValue the reported value
	 */
	private void checkSlot(ListenerHost s, Object newValue)
	{
		if (this.suspended)
			return;
		int index = this.indexOf(s);
		if (index == -1)
			throw new AssertionError();
		Object oldValue = PropertyChain.pathOf(chain).nameAt(index);
		if (newValue.equals(oldValue))
			this.rebuildFrom(index + 1);
	}

	public void bind(ListenerHost sender, Object oldValue, Object newValue)
	{
		this.checkSlot(sender, oldValue);
	}

	public void onChange(ChangeEvent2 event)
	{
		if (!event.isValueChanged())
			return;
		this.rebuild(event);
	}

	public static boolean hasFinalOf(ObserverChain entry) {
		return entry.hasFinal();
	}

	public static Object finalOf(ObserverChain entry) {
		return entry.finalValue;
	}

	public static boolean hasChanged(ObserverChain entry) {
		return entry.hasCurrent();
	}

	public static Object[] slotsOf(ObserverChain entry) {
		return entry.slots;
	}

	public void propertyChange(PropertyChangeEvent event)
	{	
		this.handleEvent(event);
	}
	
	private void handleEvent(PropertyChangeEvent event)
	{
		if (this.suspended)
			return;
		
		Object source = event.getSource();
		int index = this.indexOf(source);
		if (index == -1)
			throw new AssertionError();
		
		String property = event.getPropertyName();
		if (null == property || PropertyChain.pathOf(this.chain).nameAt(index).equals(property))
			this.rebuildFrom(index + 1);
	}

	/**
	 * @param object the object that reported a change
	 * @return the step the object belongs to, or -1
	 */
	private int indexOf(Object object)
	{
		//First see if we have an original step object (direct match).
		for (int i = 0; i < slots.length; i++)
		{
			if (slots[i] == object)
				return i;
		}
		//maps are only matched directly
		if (object instanceof Map<?, ?>)
			return -1;

		//Then see if the object is the one observed for a step.
		for (int i = 0; i < slots.length; i++)
		{
			if (slots[i] != null)
			{
				Object observed = PropertyChain.observedObject(this.chain, slots[i], PropertyChain.pathOf(this.chain).nameAt(i));
				if (observed == object)
					return i;
			}
		}

		return -1;
	}
	
	public static void updateCurrentOf(ObserverChain entry) {
		entry.updateCurrent();
	}
}
