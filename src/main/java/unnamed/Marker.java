/*
 * Value with start and end positions and a target Value, which place turns into a Transformable;
 * the default methods forward alias names to these methods.
 */
package unnamed;

public interface Marker extends Value {
	/**
	 * @return the start
	 */
	public int getStart();

	/**
	 * @return the end
	 */
	public int getEnd();

	/**
	 * @return the target
	 */
	public Value getTarget();
	
	public Transformable place(int row, int expressionIndex, int depth, int operatorRow);
	// the names the callers use
	default int getFirstDepth() { return getEnd(); }
	default Value getValue() { return getTarget(); }
	default Value getInnerValue() { return getTarget(); }
	default Value resolve() { return getTarget(); }
	/**
	 * All four four-int aliases pass their arguments to place in the same order.
	 */
	default Transformable offset(int a, int b, int c, int d) { return place(a, b, c, d); }
	default Transformable getRange(int a, int b, int c, int d) { return place(a, b, c, d); }
	default Transformable withBounds(int a, int b, int c, int d) { return place(a, b, c, d); }
	default Transformable toArray(int a, int b, int c, int d) { return place(a, b, c, d); }
}
