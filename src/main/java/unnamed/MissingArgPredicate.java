package unnamed;

/**
 * Predicate that matches only {@link UnitValue#INSTANCE}.
 */
public final class MissingArgPredicate implements Matcher3 {
	
	/**
	 * Returns <code>true</code> only for {@link UnitValue#INSTANCE}.
	 */
	public boolean accepts(Value ev) {
		return ev == UnitValue.INSTANCE;
	}
}
