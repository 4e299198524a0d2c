/*
 * Re-checks a number editor's text on every document change and colours its border and min/max
 * labels to show whether the value lies within the editor's range. Insert, remove and attribute
 * changes all run the same validateInput, which reads the editor's text field, bounds and colour
 * targets directly.
 */
package unnamed;

import java.awt.Color;

import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class RangeFieldListener implements DocumentListener
{
	public final NumberCellEditor panel;

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void insertUpdate(DocumentEvent e)
	{
		validateInput();
	}


	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void removeUpdate(DocumentEvent e)
	{
		validateInput();
	}


	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void changedUpdate(DocumentEvent e)
	{
		validateInput();
	}


	private void validateInput()
	{
		double currentValue = 0;

		// The field value's type chooses the parser. Commas are stripped and spaces trimmed first,
		// so "1,250" parses as 1250. If the value is neither Integer nor Double, the checks below
		// run with 0.
		if (this.panel.textField.getValue() instanceof Integer)
		{
			try
			{
				String inputText = this.panel.textField.getText();
				inputText = NumberCellEditor.stripChar(inputText, ',');
				currentValue = Integer.valueOf(inputText.trim());
			}
			catch (NumberFormatException e)
			{
				// field value is not an integer or is empty. Don't process.
				this.panel.contentPanel.setBorder(new LineBorder(Color.red));
				// Returning here leaves both labels' colours as they were.
				return;
			}
		}
		else if (this.panel.textField.getValue() instanceof Double)
		{
			try
			{
				Double fieldDouble = Double.valueOf(NumberCellEditor.stripChar(this.panel.textField.getText(), ',').trim());
				currentValue = fieldDouble;
			}
			catch (NumberFormatException e)
			{
				// field value is not a number or is empty. Don't process.
				this.panel.contentPanel.setBorder(new LineBorder(Color.red));
				return;
			}
		}

		// Bounds are inclusive. With min 0 and max 100, the value 100 gives a black border, while
		// 1250 gives a red border and turns only the max label red.
		if (currentValue < this.panel.minValue || currentValue > this.panel.maxValue)
		{
			this.panel.contentPanel.setBorder(new LineBorder(Color.red));
		}
		else
		{
			this.panel.contentPanel.setBorder(new LineBorder(Color.BLACK));
		}

		if (currentValue < this.panel.minValue)
		{
			this.panel.minLabel.setForeground(Color.RED);
		}
		else
		{
			this.panel.minLabel.setForeground(new Color(140, 140, 140));
		}

		if (currentValue > this.panel.maxValue)
		{
			this.panel.maxLabel.setForeground(Color.RED);
		}
		else
		{
			this.panel.maxLabel.setForeground(new Color(140, 140, 140));
		}
	}


	public RangeFieldListener(NumberCellEditor panel)
	{
		this.panel = panel;
	}
}
