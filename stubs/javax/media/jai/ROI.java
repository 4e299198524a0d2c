// Stand-in for JAI's ROI (javax.media.jai, not served): a region of interest, only the called members.
package javax.media.jai;

import java.awt.Shape;

public class ROI {

	final Shape shape;

	ROI(Shape shape) {
		this.shape = shape;
	}

	public boolean contains(int x, int y) {
		return shape.contains(x + 0.5, y + 0.5);
	}
}
