package solvazo;

import java.util.LinkedList;

/**
 * Linked List with a maximum size; removes head when add overflows
 */
@SuppressWarnings("serial")
public class RollingList<E> extends LinkedList<E> {

	private int capacity;

	public RollingList(int size) {
		this.capacity = size;
	}

	@Override
	public boolean add(E object) {
		super.add(object);
		while (size() > capacity) {
			super.remove();
		}
		return true;
	}
	
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		for(Object o : this) {
			s.append(o.toString()).append("\n");
		}
		return s.toString();
	}
}
