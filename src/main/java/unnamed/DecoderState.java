package unnamed;

/** The decoder's state that DebugInfo2 dumps for debugging. */
public interface DecoderState {
	/**
	 * Writes the state out for DebugInfo2's dump; where it goes depends on the implementation.
	 */
	void print();
}
