/*
 * A JButton that both constructors style the same way: a 2-pixel empty border, a 15-pixel
 * icon-text gap, a dark gray background, and a 10.5-point font derived from the default font.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class DarkButton extends JButton {
	public DarkButton() {
		super();
		this.applyStyle();
	}

	public DarkButton(String text) {
		super(text);
		this.applyStyle();
	}

	private void applyStyle() {
		this.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		this.setIconTextGap(15);
		this.setBackground(new Color(40, 40, 40));
		this.setFont(this.getFont().deriveFont(10.5f));
	}
}
