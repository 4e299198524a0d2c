package unnamed;

/**
 * The two categories that the switch table of {@link EnumSwitchMaps2} tells apart.
 */
public enum Category {
	/**
	 * Declaration order sets ordinal(): PRIMARY is 0, SECONDARY is 1.
	 */
	PRIMARY, SECONDARY
}
