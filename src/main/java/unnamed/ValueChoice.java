package unnamed;

/** The two values of the field that {@link DeserializedSingleton} stands for: its zero and its one. */
public enum ValueChoice {
	/**
	 * DEFAULT is the zero and ALTERNATE is the one.
	 */
	DEFAULT, ALTERNATE
}
