/*
 * Accepts a value only when it is a NamedToken.
 */
package unnamed;

public final class OtherEntryTypeFilter extends Predicate {

	@Override
	public boolean accepts(Value k) {
		return k instanceof NamedToken;
	}

}
