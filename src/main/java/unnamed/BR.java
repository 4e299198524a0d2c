package unnamed;

/** A named style record of a cell style: its name, or a built-in style's mark. */
public class BR {

	private String text;

	private boolean unicode;

	/**
	 * Stays false, since nothing here sets it.
	 */
	public boolean isUnicode() {
		return unicode;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
