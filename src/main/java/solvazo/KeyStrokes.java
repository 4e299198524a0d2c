/*
 * Builds every keystroke the program binds once, at class load, into public static fields that
 * menus and input maps share. Each stroke pairs a key code with a modifier mask: most use
 * shortcutMask, some OR a further bit onto it, and the plain key strokes use no modifier. The
 * fields are not final, so reassigning one after it has been installed in a menu or input map
 * leaves that binding as it was.
 */
package solvazo;

import java.awt.Toolkit;

import javax.swing.KeyStroke;

/**
 * Keystrokes used by the program.
 */
public class KeyStrokes {
	public static KeyStroke pasteShortcut;
	public static KeyStroke digit6Shortcut;
	public static KeyStroke pShortcut;
	public static KeyStroke shiftPShortcut;
	public static KeyStroke rShortcut;
	public static KeyStroke digit3Shortcut;
	public static KeyStroke mShortcut;
	public static KeyStroke shiftSShortcut;
	public static KeyStroke digit0Key;
	public static KeyStroke f5Shortcut;
	public static KeyStroke backspaceKey;
	/** Platform menu shortcut modifier mask */
	public static int shortcutMask;
	public static KeyStroke f5Key;
	public static KeyStroke selectAllShortcut;
	public static KeyStroke shiftLShortcut;
	public static KeyStroke digit5Shortcut;
	public static KeyStroke deleteKey;
	public static KeyStroke titleShortcut;
	public static KeyStroke digit7Shortcut;
	public static KeyStroke lShortcut;
	public static KeyStroke altF4Key;
	public static KeyStroke digit1Key;
	public static KeyStroke digit2Shortcut;
	public static KeyStroke digit0Shortcut;
	public static KeyStroke digit8Shortcut;
	public static KeyStroke digit4Shortcut;
	public static KeyStroke altSaveKey;
	public static KeyStroke oShortcut;
	public static KeyStroke copyShortcut;
	public static KeyStroke digit4Key;
	public static KeyStroke digit9Shortcut;
	public static KeyStroke saveShortcut;
	public static KeyStroke shiftIShortcut;
	public static KeyStroke f2Shortcut;
	public static KeyStroke kShortcut;
	public static KeyStroke digit5Key;
	public static KeyStroke iShortcut;
	public static KeyStroke digit3Key;
	public static KeyStroke digit2Key;
	public static KeyStroke shiftNShortcut;
	public static KeyStroke shiftRShortcut;
	public static KeyStroke titleAltShortcut;
	public static KeyStroke digit1Shortcut;

	static {
		// Must come first: later lines read this field, and if they ran before it they would see
		// the default 0 and build every shortcut with no modifier, making e.g. saveShortcut a bare
		// key press.
		KeyStrokes.shortcutMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
		// KeyStroke.getKeyStroke returns shared instances, so strokes with equal code and mask
		// compare equal and work as input map keys.
		KeyStrokes.selectAllShortcut = KeyStroke.getKeyStroke(65, KeyStrokes.shortcutMask);
		KeyStrokes.copyShortcut = KeyStroke.getKeyStroke(67, KeyStrokes.shortcutMask);
		KeyStrokes.pasteShortcut = KeyStroke.getKeyStroke(86, KeyStrokes.shortcutMask);
		KeyStrokes.saveShortcut = KeyStroke.getKeyStroke(83, KeyStrokes.shortcutMask);
		// Shares key code 83 with saveShortcut and shiftSShortcut but uses bit 64 (0x40) alone,
		// without shortcutMask, so all three strokes stay distinct.
		KeyStrokes.altSaveKey = KeyStroke.getKeyStroke(83, 64);
		KeyStrokes.titleShortcut = KeyStroke.getKeyStroke(84, KeyStrokes.shortcutMask);
		// Differs from titleShortcut only by the extra 0x1 bit OR-ed onto the mask.
		KeyStrokes.titleAltShortcut = KeyStroke.getKeyStroke(84, KeyStrokes.shortcutMask | 0x1);
		KeyStrokes.kShortcut = KeyStroke.getKeyStroke(75, KeyStrokes.shortcutMask);
		KeyStrokes.iShortcut = KeyStroke.getKeyStroke(73, KeyStrokes.shortcutMask);
		KeyStrokes.mShortcut = KeyStroke.getKeyStroke(77, KeyStrokes.shortcutMask);
		KeyStrokes.oShortcut = KeyStroke.getKeyStroke(79, KeyStrokes.shortcutMask);
		KeyStrokes.lShortcut = KeyStroke.getKeyStroke(76, KeyStrokes.shortcutMask);
		KeyStrokes.pShortcut = KeyStroke.getKeyStroke(80, KeyStrokes.shortcutMask);
		KeyStrokes.rShortcut = KeyStroke.getKeyStroke(82, KeyStrokes.shortcutMask);
		KeyStrokes.f2Shortcut = KeyStroke.getKeyStroke(113, KeyStrokes.shortcutMask);
		// Uses the fixed mask 512 instead of shortcutMask, so it is the same on every platform.
		KeyStrokes.altF4Key = KeyStroke.getKeyStroke(115, 512);
		// A mask of 0 means no modifier, so this fires on the bare key while f5Shortcut also needs
		// the menu modifier; the digits split the same way, with plain forms for 0 to 5 and
		// shortcut forms for 0 to 9.
		KeyStrokes.f5Key = KeyStroke.getKeyStroke(116, 0);
		KeyStrokes.f5Shortcut = KeyStroke.getKeyStroke(116, KeyStrokes.shortcutMask);
		KeyStrokes.digit0Key = KeyStroke.getKeyStroke(48, 0);
		KeyStrokes.digit1Key = KeyStroke.getKeyStroke(49, 0);
		KeyStrokes.digit2Key = KeyStroke.getKeyStroke(50, 0);
		KeyStrokes.digit3Key = KeyStroke.getKeyStroke(51, 0);
		KeyStrokes.digit4Key = KeyStroke.getKeyStroke(52, 0);
		KeyStrokes.digit5Key = KeyStroke.getKeyStroke(53, 0);
		KeyStrokes.deleteKey = KeyStroke.getKeyStroke(127, 0);
		KeyStrokes.backspaceKey = KeyStroke.getKeyStroke(8, 0);
		// The OR keeps the menu modifier and adds 0x40, so e.g. shiftIShortcut and iShortcut share
		// key code 73 yet are different strokes.
		KeyStrokes.shiftIShortcut = KeyStroke.getKeyStroke(73, KeyStrokes.shortcutMask | 0x40);
		KeyStrokes.shiftRShortcut = KeyStroke.getKeyStroke(82, KeyStrokes.shortcutMask | 0x40);
		KeyStrokes.shiftPShortcut = KeyStroke.getKeyStroke(80, KeyStrokes.shortcutMask | 0x40);
		KeyStrokes.shiftNShortcut = KeyStroke.getKeyStroke(78, KeyStrokes.shortcutMask | 0x40);
		KeyStrokes.shiftSShortcut = KeyStroke.getKeyStroke(83, KeyStrokes.shortcutMask | 0x40);
		KeyStrokes.shiftLShortcut = KeyStroke.getKeyStroke(76, KeyStrokes.shortcutMask | 0x40);
		KeyStrokes.digit0Shortcut = KeyStroke.getKeyStroke(48, KeyStrokes.shortcutMask);
		KeyStrokes.digit1Shortcut = KeyStroke.getKeyStroke(49, KeyStrokes.shortcutMask);
		KeyStrokes.digit2Shortcut = KeyStroke.getKeyStroke(50, KeyStrokes.shortcutMask);
		KeyStrokes.digit3Shortcut = KeyStroke.getKeyStroke(51, KeyStrokes.shortcutMask);
		KeyStrokes.digit4Shortcut = KeyStroke.getKeyStroke(52, KeyStrokes.shortcutMask);
		KeyStrokes.digit5Shortcut = KeyStroke.getKeyStroke(53, KeyStrokes.shortcutMask);
		KeyStrokes.digit6Shortcut = KeyStroke.getKeyStroke(54, KeyStrokes.shortcutMask);
		KeyStrokes.digit7Shortcut = KeyStroke.getKeyStroke(55, KeyStrokes.shortcutMask);
		KeyStrokes.digit8Shortcut = KeyStroke.getKeyStroke(56, KeyStrokes.shortcutMask);
		KeyStrokes.digit9Shortcut = KeyStroke.getKeyStroke(57, KeyStrokes.shortcutMask);
	}

}
