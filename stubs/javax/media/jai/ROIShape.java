// Stand-in for JAI's ROIShape (javax.media.jai, not served): a region of interest bounded by a shape.
package javax.media.jai;

import java.awt.Shape;

public class ROIShape extends ROI {

	public ROIShape(Shape shape) {
		super(shape);
	}
}
