package unnamed;

import java.util.Comparator;

public class ScaledComparator implements Comparator<LayoutMessages> {
	public final int scale;
	public final Scaling source;

	@Override
	public int compare(LayoutMessages v1, LayoutMessages v2) {
		return this.scale * Double.compare(v1.getValue(), v2.getValue());
	}

	public ScaledComparator(Scaling source, int scale) {
		this.source = source;
		this.scale = scale;
	}
}
