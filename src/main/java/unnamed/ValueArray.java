/*
 * A list-backed node holding child nodes; nulls given to the add methods are stored as
 * NullValueNode.INSTANCE. Each scalar conversion unwraps a single-item array by delegating to that
 * item, so an array holding one number reads like that number, while empty or multi-item arrays
 * throw IllegalStateException. deepCopy rebuilds the tree through each item's copyItem, while
 * addAll, iteration and get expose the same item objects.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ValueArray extends Node4 implements Iterable<Node4> {
	private final List<Node4> items;

	public ValueArray(final int initialCapacity) {
		this.items = new ArrayList<Node4>(initialCapacity);
	}

	public ValueArray() {
		this.items = new ArrayList<Node4>();
	}

    /**
     * Every to* method below follows the same rule: exactly one item, otherwise
     * IllegalStateException with no message; e.g. [7] gives 7, while [] and [1,2] throw.
     */
    @Override
	public byte toByte() {
		if(this.items.size() == 1) {
			return this.items.get(0).toByte();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public double toDouble() {
		if(this.items.size() == 1) {
			return this.items.get(0).toDouble();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public Number toNumber() {
		if(this.items.size() == 1) {
			return this.items.get(0).toNumber();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public float toFloat() {
		if(this.items.size() == 1) {
			return this.items.get(0).toFloat();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public BigInteger toBigInteger() {
		if(this.items.size() == 1) {
			return this.items.get(0).toBigInteger();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public boolean toBoolean() {
		if(this.items.size() == 1) {
			return this.items.get(0).toBoolean();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public BigDecimal toBigDecimal() {
		if(this.items.size() == 1) {
			return this.items.get(0).toBigDecimal();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public char toChar() {
		if(this.items.size() == 1) {
			return this.items.get(0).toChar();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public String toText() {
		if(this.items.size() == 1) {
			return this.items.get(0).toText();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public long toLong() {
		if(this.items.size() == 1) {
			return this.items.get(0).toLong();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public short toShort() {
		if(this.items.size() == 1) {
			return this.items.get(0).toShort();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public int toInt() {
		if(this.items.size() == 1) {
			return this.items.get(0).toInt();
		}
		else {
			throw new IllegalStateException();
		}
	}

    @Override
	public Iterator<Node4> iterator() {
		return this.items.iterator();
	}

    /**
     * Derived from the item list, so arrays that are equal under equals share a hash code.
     */
    @Override
	public int hashCode() {
		return this.items.hashCode();
	}

    /**
     * Equal only to another ValueArray whose items are equal and in the same order.
     */
    @Override
	public boolean equals(final Object obj) {
		return obj == this || obj instanceof ValueArray && ((ValueArray)obj).items.equals(this.items);
	}

    @Override
	public Node4 copyItem() {
		return this.deepCopy();
	}

	/**
	 * Copies each item with its own copyItem, so nested arrays are copied recursively; the
	 * non-empty branch presizes the new list to the current size.
	 */
	public ValueArray deepCopy() {
		if(!this.items.isEmpty()) {
			final ValueArray valueArray = new ValueArray(this.items.size());
			for(final Node4 item : this.items) {
				valueArray.addItem(item.copyItem());
			}
			return valueArray;
		}
		else {
			return new ValueArray();
		}
	}

	/**
	 * Null becomes NullValueNode.INSTANCE, so items added here are never null.
	 */
	public void addItem(Node4 item) {
		if(item == null) {
			item = NullValueNode.INSTANCE;
		}
		this.items.add(item);
	}

	/**
	 * Like the other typed adders, wraps a non-null value in a new ValueWrapper2 and stores null
	 * as NullValueNode.INSTANCE.
	 */
	public void addBoolean(final Boolean value) {
		this.items.add(value == null ? NullValueNode.INSTANCE : new ValueWrapper2(value));
	}

	public void addNumber(final Number value) {
		this.items.add(value == null ? NullValueNode.INSTANCE : new ValueWrapper2(value));
	}

	public void addString(final String value) {
		this.items.add(value == null ? NullValueNode.INSTANCE : new ValueWrapper2(value));
	}

	public void addCharacter(final Character value) {
		this.items.add(value == null ? NullValueNode.INSTANCE : new ValueWrapper2(value));
	}

	/**
	 * Appends the other array's item objects themselves, not copies, so both arrays share them
	 * afterward.
	 */
	public void addAll(final ValueArray otherArray) {
		this.items.addAll(otherArray.items);
	}

	public Node4 get(final int index) {
		return this.items.get(index);
	}

	/**
	 * Removes by position and shifts later items down; an out-of-range index throws
	 * IndexOutOfBoundsException.
	 */
	public Node4 removeAt(final int index) {
		return this.items.remove(index);
	}

	/**
	 * Replaces in place and returns the old item; unlike addItem, the item is stored exactly as
	 * given.
	 */
	public Node4 set(final int index, final Node4 item) {
		return this.items.set(index, item);
	}

	/**
	 * Removes the first item equal to the argument and reports whether one was found.
	 */
	public boolean remove(final Node4 item) {
		return this.items.remove(item);
	}

	public int size() {
		return this.items.size();
	}

	public boolean hasNoItems() {
		return this.items.isEmpty();
	}

	public boolean containsItem(final Node4 value) {
		return this.items.contains(value);
	}
}
