/*
 * Table cell editor for numeric photo columns. Editing happens in a small undecorated popup dialog
 * that holds a formatted text field, min and max labels and a DoubleSlider, while a transparent
 * glass pane covers the table's root pane. getTableCellEditorComponent loads the value, places the
 * dialog near the cell and shows it. stopCellEditing checks the text and commits it through
 * AbstractCellEditor, and cancelCellEditing hides the popup without committing. The helper
 * listeners on the field, keys, slider and glass pane each receive this editor as their target.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import solvazo.SolvaZoMain;
import solvazo.PhotoTableModel;
import solvazo.UiScale;
import solvazo.photo.PhotoRecord;

public class NumberCellEditor extends AbstractCellEditor implements TableCellEditor {
	/**
	 * Layout-free transparent panel that is made the root pane's glass pane while the popup is
	 * open; its mouse listener is given this editor.
	 */
	public final JComponent glassPane;
	/**
	 * This component, not the text field, is what the table shows in the cell; its text is updated
	 * with the result on stop or cancel.
	 */
	public TimelapseCellRenderer displayComponent;
	public JDialog dialog;
	public JFormattedTextField textField;
	/**
	 * The model column this editor serves, compared in getTableCellEditorComponent to decide
	 * whether special bounds apply.
	 */
	public int column;
	/**
	 * Shared by all instances and used as the text field's formatter for the scale-0.01 type.
	 */
	public static NumberFormat numberFormat = NumberFormat.getInstance(
			new Locale(StringCipherD.decode(""), EventDispatcher.decode("")));
	/**
	 * Together with minValue, this bounds the slider range, the min and max labels, and the range
	 * check in stopCellEditing.
	 */
	public double maxValue;
	public double minValue;
	public JPanel contentPanel;
	public JLabel maxLabel;
	public JLabel minLabel;
	public DoubleSlider slider;
	public DecimalFormat decimalFormat;
	public DecimalFormat integerFormat;
	/**
	 * Snapshot taken when editing starts: if the text is unchanged, stopping counts as a cancel.
	 */
	public String originalText;
	public int editedRow;
	/**
	 * Restored into the field when validation in stopCellEditing fails.
	 */
	public Object originalValue;
	public Font textFont;
	public Font labelFont;
	public String valueType;

	public NumberCellEditor(double minVal, double maxVal, String type, int col) {
		this.dialog = new JDialog(SolvaZoMain.getInstance().mainWindow, false);
		this.displayComponent = new TimelapseCellRenderer();
		this.originalValue = null;
		this.originalText = "";
		this.maxValue = Double.MAX_VALUE;
		this.minValue = Double.MIN_VALUE;
		this.contentPanel = new JPanel();
		this.maxLabel = new JLabel();
		this.minLabel = new JLabel();
		// Created with an empty range; the real bounds and scale are set from the type and again
		// each time editing starts.
		this.slider = new DoubleSlider(0.0, 0.0, 0.0, 0.001);
		this.textFont = new Font(StringCipherD.decode(""), Font.BOLD, (int)UiScale.getInstance().getLargeSize());
		this.labelFont = new Font(EventDispatcher.decode(""), Font.BOLD, (int)UiScale.getInstance().getNinetyPercentSize());
		this.valueType = "";
		this.column = 0;
		this.editedRow = 0;
		this.glassPane = new JPanel(null);
		// The defaults assigned above are overwritten here by the constructor arguments.
		this.maxValue = maxVal;
		this.minValue = minVal;
		this.valueType = type;
		this.column = col;
		if (type.equals("")) {
			this.slider.setScale(0.01);
			this.textField = new JFormattedTextField(NumberCellEditor.numberFormat);
		} else {
			if (type.equals("")) {
				return;
			}
			this.slider.setScale(1.0);
			final DecimalFormat format = new DecimalFormat();
			// Grouping is off so integer values show without thousands separators.
			format.setGroupingUsed(false);
			this.textField = new JFormattedTextField(format);
		}
		this.glassPane.setLayout(null);
		this.glassPane.setOpaque(false);
		this.glassPane.addMouseListener(new CellEditorMouseAdapter(this));
		this.dialog.setUndecorated(true);
		// Alpha 80 of 255 gives the popup a translucent dark background.
		this.dialog.setBackground(new Color(50, 50, 50, 80));
		this.decimalFormat = (DecimalFormat)DecimalFormat.getInstance(
				new Locale(StringCipherD.decode(""), EventDispatcher.decode("")));
		this.decimalFormat.applyPattern(StringCipherD.decode(""));
		this.integerFormat = (DecimalFormat)DecimalFormat.getInstance(
				new Locale(EventDispatcher.decode(""), StringCipherD.decode("")));
		this.integerFormat.applyPattern(EventDispatcher.decode(""));
		this.displayComponent.setFont(this.displayComponent.getFont().deriveFont(UiScale.getInstance().getEightyPercentSize()));
		this.textField.setFont(this.textFont);
		// 0 is SwingConstants.CENTER.
		this.textField.setHorizontalAlignment(0);
		this.textField.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		this.textField.getDocument().addDocumentListener(new RangeFieldListener(this));
		this.textField.addKeyListener(new CellEditorKeyAdapter(this));
		this.slider.addChangeListener(new SliderSync(this));
		this.dialog.getContentPane().add(this.contentPanel);
		// With a vertical BoxLayout, the order of the adds below gives the stack: text field, then
		// the min/max row, then the slider.
		this.contentPanel.setLayout(new BoxLayout(this.contentPanel, BoxLayout.Y_AXIS));
		this.contentPanel.add(this.textField, StringCipherD.decode(""));
		// 2 is SwingConstants.LEFT; the max label below uses 4, which is RIGHT.
		this.minLabel.setHorizontalAlignment(2);
		this.maxLabel.setHorizontalAlignment(4);
		this.minLabel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		this.maxLabel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		this.minLabel.setFont(this.labelFont);
		this.maxLabel.setFont(this.labelFont);
		final JPanel curvePanel = new JPanel();
		// One row with two columns, so the min label sits on the left and the max label on the
		// right.
		curvePanel.setLayout(new GridLayout(1, 2));
		curvePanel.add(this.minLabel);
		curvePanel.add(this.maxLabel);
		this.contentPanel.add(curvePanel, EventDispatcher.decode(""));
		this.contentPanel.add(this.slider, StringCipherD.decode(""));
	}

	/**
	 * Mouse events need at least two clicks; events of any other kind start editing at once.
	 */
	@Override
	public boolean isCellEditable(final EventObject anEvent) {
		if (anEvent instanceof MouseEvent) {
			final int clickCountToStart = 2;
			return ((MouseEvent)anEvent).getClickCount() >= clickCountToStart;
		}
		return true;
	}

	@Override
	public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected,
			final int row, final int column) {
		// Recorded so that getEditedRow can report which row is being edited.
		this.editedRow = row;
		// For this one column, a photo whose caption equals a specific decoded string narrows the
		// bounds to -10 to 10.
		if (this.column == PhotoRecord.columnOffset + PhotoTableModel.dynamicColumnOffset) {
			final PhotoRecord photo = SolvaZoMain.mainWindow.getPhotos().get(row);
			if (photo.getCaption() != null && photo.getCaption().equals(EventDispatcher.decode(""))) {
				this.maxValue = 10.0;
				this.minValue = -10.0;
			}
		}
		// The value is set before the snapshot so that originalText holds the formatter's
		// rendering, which stopCellEditing compares against.
		this.textField.setValue(value);
		this.originalValue = value;
		this.originalText = this.textField.getText();
		this.slider.setScaledMaximum(this.maxValue);
		this.slider.setScaledMinimum(this.minValue);
		if (this.valueType.equals("")) {
			this.slider.setScale(0.01);
			// This case expects a Number and the other case an Integer; a value of another type
			// throws ClassCastException.
			this.slider.setScaledValue(((Number)value).doubleValue());
			this.maxLabel.setText(this.decimalFormat.format(this.maxValue));
			this.minLabel.setText(this.decimalFormat.format(this.minValue));
		} else {
			if (this.valueType.equals("")) {
				return new JTextField();
			}
			this.slider.setScale(1.0);
			this.slider.setValue((Integer)value);
			this.maxLabel.setText(this.integerFormat.format(this.maxValue));
			this.minLabel.setText(this.integerFormat.format(this.minValue));
		}
		// The dialog is a top-level window, so the cell rectangle is converted into screen
		// coordinates.
		final Rectangle bounds = SolvaZoMain.getInstance().mainWindow.getTable().getCellRect(row, column, false);
		final Point location = bounds.getLocation();
		SwingUtilities.convertPointToScreen(location, SolvaZoMain.getInstance().mainWindow.getTable());
		int x = location.x;
		int y = location.y;
		final int dlgwidth = 130;
		final int dlgheight = 65;
		final int appEnd = SolvaZoMain.mainWindow.getBounds().width + SolvaZoMain.mainWindow.getBounds().x;
		final int appBottom = SolvaZoMain.mainWindow.getBounds().height + SolvaZoMain.mainWindow.getBounds().y;
		// Example: if the main window ends at x = 1000 and the cell starts at 900, then 900 + 130
		// > 1000, so x becomes 870; the shift below then makes it 850.
		if (x + dlgwidth > appEnd) {
			x = appEnd - dlgwidth;
		}
		if (y + dlgheight > appBottom) {
			y = appBottom - dlgheight;
		}
		// The shift up and to the left by 20 and 10 pixels is applied after clamping, so it can
		// move the dialog past the window's left or top edge.
		x -= 20;
		y -= 10;
		this.dialog.setBounds(x, y, dlgwidth, dlgheight);
		this.textField.setCaretPosition(0);
		final JRootPane root = table.getRootPane();
		root.setGlassPane(this.glassPane);
		this.glassPane.setVisible(true);
		this.dialog.setVisible(true);
		// The whole text is selected after the dialog is shown, so typing replaces the value.
		this.textField.selectAll();
		return this.displayComponent;
	}

	/**
	 * The type of the field's current value decides the result. A Double or an Integer is parsed
	 * from the trimmed text with commas removed, and anything else comes back as the trimmed text;
	 * for example, '1,250' with an Integer value gives 1250.
	 */
	@Override
	public Object getCellEditorValue() {
		final Object obj = this.textField.getValue();
		String formattedValue = this.textField.getText().trim();
		if (obj instanceof Double) {
			return Double.valueOf(stripChar(formattedValue, ','));
		}
		if (!(obj instanceof Integer)) {
			return formattedValue;
		}
		return Integer.valueOf(stripChar(formattedValue, ','));
	}

	/**
	 * Unchanged text counts as a cancel and returns false. Otherwise the comma-stripped text is
	 * parsed according to the field value's type, and a parse failure, a value of any other type,
	 * or a number outside minValue to maxValue fails the check. On success the popup and glass
	 * pane are hidden and the cell text is reformatted with decimalFormat, or shown raw if that
	 * parse fails. On failure the original value is put back and false is returned.
	 */
	@Override
	public boolean stopCellEditing() {
		if (this.textField.getText().equals(this.originalText)) {
			this.cancelCellEditing();
			return false;
		}
		boolean allRight = true;
		double editedVal = 0.0;
		if (this.textField.getValue() instanceof Double) {
			try {
				editedVal = Double.valueOf(stripChar(this.textField.getText(), ',').trim());
			} catch (final NumberFormatException nfe) {
				allRight = false;
			}
		} else if (this.textField.getValue() instanceof Integer) {
			try {
				String formattedValue = this.textField.getText();
				formattedValue = stripChar(formattedValue, ',');
				editedVal = Integer.valueOf(formattedValue.trim());
			} catch (final NumberFormatException nfe) {
				allRight = false;
			}
		} else {
			allRight = false;
		}
		// Example: with bounds -10 to 10, the text '12' parses to 12.0 and fails here.
		if (editedVal < this.minValue || editedVal > this.maxValue) {
			allRight = false;
		}
		if (allRight) {
			allRight = super.stopCellEditing();
		}
		if (allRight) {
			this.dialog.setVisible(false);
			this.glassPane.setVisible(false);
			try {
				final float value = this.decimalFormat.parse(this.textField.getText()).floatValue();
				this.displayComponent.setText(this.decimalFormat.format(value));
			} catch (final ParseException e) {
				this.displayComponent.setText(this.textField.getText());
			}
			SolvaZoMain.mainWindow.refresh();
			allRight = super.stopCellEditing();
		} else {
			this.textField.setValue(this.originalValue);
			super.stopCellEditing();
			SolvaZoMain.mainWindow.refresh();
			allRight = false;
		}
		return allRight;
	}

	@Override
	public void cancelCellEditing() {
		// The superclass notifies listeners before the popup is hidden; only a Double value is
		// reformatted into the cell text.
		super.cancelCellEditing();
		this.dialog.setVisible(false);
		this.glassPane.setVisible(false);
		if (this.textField.getValue() instanceof Double) {
			this.displayComponent.setText(this.decimalFormat.format((Double)this.textField.getValue()));
		}
	}

	public int getEditedRow() {
		return this.editedRow;
	}

	/**
	 * Returns a copy of the text without any occurrence of toStrip; '1,234,567' with ',' gives
	 * '1234567'.
	 */
	public static String stripChar(final String inString, final char toStrip) {
		String outBuffer = "";
		for (int charIndex = 0; charIndex < inString.length(); charIndex++) {
			if (inString.charAt(charIndex) != toStrip) {
				outBuffer += inString.charAt(charIndex);
			}
		}
		return outBuffer;
	}
}
