package unnamed;

/**
 * The values of maker note tag 32 of a {@link FieldTable}.
 */
public class ContributorList extends CodeTable {

	private ContributorList(int[] codes, String name) {
		super(codes, name);
	}

	/**
	 * The array is handed on as given, and the name is always empty.
	 */
	public static ContributorList from(int[] codes) {
		return new ContributorList(codes, "");
	}
}
