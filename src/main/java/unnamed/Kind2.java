package unnamed;

/**
 * The two kinds that the switch table of {@link EnumSwitchMaps2} tells apart.
 */
public enum Kind2 {
	/**
	 * Reordering the constants changes their ordinals.
	 */
	PRIMARY, SECONDARY
}
