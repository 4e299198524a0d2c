package unnamed;

public final class OtherEntryTypeFilter extends Predicate {

	@Override
	public boolean matches(Value k) {
		return k instanceof NamedToken;
	}

}
