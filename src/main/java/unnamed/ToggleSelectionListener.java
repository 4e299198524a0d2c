package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;

public class ToggleSelectionListener implements ItemListener
{
	@Override
	public void itemStateChanged(final ItemEvent e)
	{
		if (panel.model.isSelected())
		{
			panel.resetOptions();
			controller.setEnabledState(false);
			panel.uppercase.setSelected(false);
			panel.amplifier.setSelected(false);
			panel.showStatus(IndexedStringMap.xorTransform(""));
		}
		else
		{
			panel.setStatusText(Texts.decode(""));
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
