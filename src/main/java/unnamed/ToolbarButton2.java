package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;

/**
 * A specialization of {@link DarkButton} without painted border and
 * content area, highlighted on hover.
 */
public class ToolbarButton2 extends DarkButton {

	public ToolbarButton2(){
		setBorder(BorderFactory.createEmptyBorder(2,2,2,2) );		
		setBorderPainted(false);	
		setContentAreaFilled(false);
		setBackground(Color.DARK_GRAY);
		addMouseListener(new HoverHighlighter(this));	
	}
}
