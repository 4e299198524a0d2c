/*
 * Reacts to item changes according to the panel's enable box. When the box is selected it hides
 * everything, disables the controller and clears the invert and gray boxes before showing one
 * entry; otherwise it hides one entry.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;

public class ToggleSelectionListener implements ItemListener
{
	@Override
	public void itemStateChanged(final ItemEvent e)
	{
		// Reads the box itself, not the event, so the outcome follows the box whichever item
		// fired.
		if (panel.enableBox.isSelected())
		{
			panel.hideAll();
			controller.setEnabledState(false);
			panel.invertBox.setSelected(false);
			panel.grayBox.setSelected(false);
			panel.showEntry(IndexedStringMap.xorTransform(""));
		}
		else
		{
			panel.hideEntry(Texts.decode(""));
		}
	}	//	itemStateChanged()

	public final OptionsPanel panel;
	public final MainWindow controller;

	public ToggleSelectionListener(final OptionsPanel theOptionsPanel,
								  final MainWindow theController)
	{
		panel = theOptionsPanel;
		controller = theController;
	}

}
