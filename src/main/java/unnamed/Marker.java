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
}
