package unnamed;

public final class EntryTypeFilter extends Predicate {

	@Override
	public boolean matches(Value k) {
		return k instanceof Constants2;
	}

}
