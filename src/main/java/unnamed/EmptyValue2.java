/*
 * A NameFilter that accepts no name: matches always returns false, it reports empty and not
 * universal, and describe throws NoSuchElementException instead of returning text.
 */
package unnamed;

import com.twelvemonkeys.image.PixelizeOp;

import java.util.NoSuchElementException;

public final class EmptyValue2 extends NameFilter {
	@Override
	public String toString() { return StringConstants.decode(""); }
	@Override
	public String describe() { throw new NoSuchElementException(PixelizeOp.H("")); }
	@Override public boolean isEmpty() { return true; }
	@Override public boolean isUniversal() { return false; }
	@Override public boolean matches(String name) { return false; }
	@Override
	public NameFilter union(NameFilter rhs) { return this; }
}
