package unnamed;

/**
 * The kinds that the switch tables of {@link SwitchMapHolder} and {@link SwitchMapHolder2} tell apart.
 */
public enum SwitchKind {
	/**
	 * PRIMARY first, then five numbered kinds; this order fixes each ordinal().
	 */
	PRIMARY, KIND_1, KIND_2, KIND_3, KIND_4, KIND_5
}
