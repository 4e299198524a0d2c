/*
 * Maps VisitorDataManagementOrtho ordinals to the case numbers 1 and 2. Each store is guarded, so
 * a constant missing at run time leaves its slot at zero.
 */
package unnamed;

public class EnumSwitchMap4 {
	public static final int[] $SwitchMap$unnamed$VisitorDataManagementOrtho = new int[VisitorDataManagementOrtho.values().length];

	static {
		try {
			$SwitchMap$unnamed$VisitorDataManagementOrtho[VisitorDataManagementOrtho.EDIT_DELETE_TECH_CANCEL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$VisitorDataManagementOrtho[VisitorDataManagementOrtho.EDIT_DELETE_TECH_OK.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}
}
