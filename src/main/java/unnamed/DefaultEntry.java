/*
 * An exception that takes no arguments and passes ErrorKeys.DEFAULT_ENTRY to its parent as its
 * key.
 */
package unnamed;

public class DefaultEntry extends LocalizedException {
	private static final long	serialVersionUID	= -3044253632189082760L;

	public DefaultEntry() {
		super(ErrorKeys.DEFAULT_ENTRY);
	}
}
