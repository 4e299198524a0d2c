package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ElementHistory holds a head element together with a list of further items.
 */
public class ElementHistory<T extends Historic<T>> implements Serializable {
	private final T head;
	private final List<T> items;
	private static final long serialVersionUID = -3442297081515880464L;

	public List<T> getItems() {
		return this.items;
	}

	public void addItem(T item) {
		this.items.add(item);
	}

	/**
	 * Creates a new ElementHistory with the provided head and an empty list
	 * of items.
	 */
	public ElementHistory(T head) {
		this.head = head;
		items = new ArrayList<>();
	}

	public T getHead() {
		return head;
	}
}
