package unnamed;

/**
 * One progression order of a JPEG 2000 code stream and the ranges it covers: components
 * from fifth to first, resolution levels from fourth to third, layers up to second.
 */
public class ProgressionEntry {
	/**
	 * Only the type is final; the five bounds below can be changed after construction.
	 */
	public final int type;
	public int fifth;
	public int first;
	public int fourth;
	public int third;
	public int second;

	public ProgressionEntry(int type, int startComponent, int endComponent, int startLevel, int endLevel, int endLayer) {
		this.type = type;
		this.fifth = startComponent;
		this.first = endComponent;
		this.fourth = startLevel;
		this.third = endLevel;
		this.second = endLayer;
	}
}
