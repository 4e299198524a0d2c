package unnamed;

/** Holds the one field of fractions, made when first asked for. */
public class FieldHolder {
	/**
	 * Built when the class is first used; every caller gets the same instance.
	 */
	private static final DefaultValueProvider2 PROVIDER = new DefaultValueProvider2((Placeholder2) null);

	public static DefaultValueProvider2 getProvider() {
		return PROVIDER;
	}

	private FieldHolder() {
	}
}
