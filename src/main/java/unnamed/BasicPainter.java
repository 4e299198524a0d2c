package unnamed;

import java.awt.Color;

/**
 * A {@link Painter} with the given foreground colour.
 */
public class BasicPainter extends Painter {

	public BasicPainter(Color color) {
		// Only the foreground is set here; the rest is as Painter leaves it.
		this.foreground = color;
	}
}
