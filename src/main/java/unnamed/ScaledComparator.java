/*
 * Compares Measured items by getValue times scale: 1 keeps ascending order, -1 reverses it; source
 * is only stored.
 */
package unnamed;

import java.util.Comparator;

public class ScaledComparator implements Comparator<Measured> {
	public final int scale;
	public final Scaling source;

	@Override
	public int compare(Measured v1, Measured v2) {
		return this.scale * Double.compare(v1.getValue(), v2.getValue());
	}

	public ScaledComparator(Scaling source, int scale) {
		this.source = source;
		this.scale = scale;
	}
}
