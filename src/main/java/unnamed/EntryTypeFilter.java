package unnamed;

public final class EntryTypeFilter extends Predicate {

	@Override
	public boolean accepts(Value k) {
		return k instanceof Constants2;
	}

}
