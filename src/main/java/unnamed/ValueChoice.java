package unnamed;

/** The two values that {@link DeserializedSingleton} hands out. */
public enum ValueChoice {
	DEFAULT, ALTERNATE
}
