package solvazo;

import javax.swing.Icon;

/**
 * The check boxes' rollover icons of the theme (see {@link ThemeDefaults}).
 */
public final class Icons {
	public static final Icon checkBoxRollover = ThemeDefaults.fontSize16Header;
	public static final Icon checkBoxRolloverSelected = ThemeDefaults.fontSize16Main;
	/**
	 * The upper-case constants are the same two icons under other names.
	 */
	public static final Icon CHECKBOX_ROLLOVER = checkBoxRollover;
	public static final Icon CHECKBOX_ROLLOVER_SELECTED = checkBoxRolloverSelected;

	private Icons() {
	}
}
