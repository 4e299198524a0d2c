/*
 * Dialog that shifts a start date-time by year, month, day, hour, minute and second offsets, shows
 * the resulting end time and duration, and can apply the shift through the shared main window.
 * initComponents creates and lays out every component, and it must run before the constructor
 * fills the start and end fields. updateEndTime recomputes the end text, duration, warning and OK
 * state from the start text and the six spinners. It also stores the duration text that onOk later
 * passes to applyTimeShift. onOk and onCancel both hide and dispose the dialog; only onOk goes on
 * to apply the shift.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;

public class TimeShiftDialog extends JDialog {
    /**
     * Shows the start text given to the constructor. updateEndTime parses it each time, and onOk
     * compares it with endField.
     */
    private JTextField startField;
    /**
     * Holds the formatted end time, or a fixed message after a parse failure. It starts as the
     * start text until updateEndTime overwrites it.
     */
    private JTextField endField;
    private JLabel yearLabel;
    private JSpinner hourSpinner;
    /**
     * Its selected state is the second argument onOk passes to applyTimeShift.
     */
    private JCheckBox applyCheck;
    private JSpinner secondSpinner;
    private JLabel durationLabel;
    private JPanel spinnerPanel;
    private JButton cancelButton;
    private JLabel hourLabel;
    private JTextField durationField;
    /**
     * Made visible only when the computed end lies after the current time.
     */
    private JLabel warningLabel;
    private JLabel secondLabel;
    /**
     * The last duration string built by updateEndTime. onOk sends this field rather than reading
     * durationField. It keeps its previous value when parsing fails, and it stays empty if the
     * very first parse fails.
     */
    private String durationText = "";
    private JSpinner yearSpinner;
    private JLabel monthLabel;
    private JPanel buttonPanel;
    private JLabel titleLabel;
    private JLabel dayLabel;
    private JLabel minuteLabel;
    private JSpinner monthSpinner;
    private JSpinner daySpinner;
    private JLabel startLabel;
    private JButton okButton;
    private JSpinner minuteSpinner;
    private JLabel endLabel;
    private JTextField hiddenField;

    /**
     * Hides and disposes before doing anything else, so the dialog is closed even if applying the
     * shift throws. If the end text equals the start text, nothing is applied; with all-zero
     * offsets, that happens whenever formatting the parsed start reproduces the start text
     * exactly.
     */
    void onOk(ActionEvent e) {
        setVisible(false);
        dispose();
        if (startField.getText().equals(endField.getText()))
            return;
        // prepareTimeShift is called before applyTimeShift. The duration passed on is the
        // formatted text, not a number of milliseconds.
        SolvaZoMain.prepareTimeShift();
        SolvaZoMain.mainWindow.applyTimeShift(durationText, applyCheck.isSelected());
    }

    /**
     * Ends in the same state as closing the window: the dialog is hidden and disposed, and nothing
     * in the main window is called.
     */
    final void onCancel(ActionEvent e) {
        setVisible(false);
        dispose();
    }

    /**
     * Creates every component first, then configures each one and builds the three GroupLayouts,
     * and calls pack() last. The constructor uses the spinners and text fields right after this
     * returns.
     */
    private void initComponents() {
        hiddenField = new JTextField();
        titleLabel = new JLabel();
        this.startLabel = new JLabel();
        startField = new JTextField();
        endLabel = new JLabel();
        endField = new JTextField();
        durationLabel = new JLabel();
        spinnerPanel = new JPanel();
        yearSpinner = new JSpinner();
        yearLabel = new JLabel();
        monthLabel = new JLabel();
        monthSpinner = new JSpinner();
        dayLabel = new JLabel();
        daySpinner = new JSpinner();
        hourLabel = new JLabel();
        hourSpinner = new JSpinner();
        minuteLabel = new JLabel();
        minuteSpinner = new JSpinner();
        secondLabel = new JLabel();
        secondSpinner = new JSpinner();
        buttonPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();
        durationField = new JTextField();
        warningLabel = new JLabel();
        applyCheck = new JCheckBox();

        hiddenField.setText(TextResources.decode(""));

        // Closing the window frame disposes the dialog without going through onOk, so no shift is
        // applied.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Messages.translate(Strings2.decode("")));

        // Makes the title bold and two points larger than the default label font, keeping any
        // style the font already had.
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | Font.BOLD, titleLabel.getFont().getSize() + 2));
        titleLabel.setForeground(new java.awt.Color(0, 153, 255));
        titleLabel.setText(Messages.translate(TextResources.decode("")));

        this.startLabel.setText(Messages.translate(Strings2.decode("")));

        // The start, end and duration fields are display-only; only the constructor and
        // updateEndTime write their text.
        startField.setEditable(false);

        endLabel.setText(Messages.translate(TextResources.decode("")));

        endField.setEditable(false);

        durationLabel.setText(Messages.translate(Strings2.decode("")));

        spinnerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), Messages.translate(TextResources.decode("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));

        // All six spinners read the main window's spinnerFont, so the static main window must
        // already exist when this dialog is built.
        yearSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        yearSpinner.setName("");
        // Each spinner gets its own listener holding this dialog. A plain JSpinner has an
        // unbounded integer model, so its values are Integers, which updateEndTime casts to, and
        // they may be negative.
        yearSpinner.addChangeListener(new YearListener(this));

        yearLabel.setText(Messages.translate(Strings2.decode("")));

        monthLabel.setText(Messages.translate(TextResources.decode("")));

        monthSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        monthSpinner.setName("");
        monthSpinner.addChangeListener(new MonthListener(this));

        dayLabel.setText(Messages.translate(Strings2.decode("")));

        daySpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        daySpinner.setName("");
        daySpinner.addChangeListener(new DayListener(this)
        );

        hourLabel.setText(Messages.translate(TextResources.decode("")));

        hourSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        hourSpinner.setName("");
        hourSpinner.addChangeListener(new HourListener(this));

        minuteLabel.setText(Messages.translate(Strings2.decode("")));

        minuteSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        minuteSpinner.setName("");
        minuteSpinner.addChangeListener(new MinuteListener(this));

        secondLabel.setText(Messages.translate(TextResources.decode("")));

        secondSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        secondSpinner.setName("");
        secondSpinner.addChangeListener(new SecondListener(this));

        // The titled panel has two rows: year, month and day on the first, and hour, minute and
        // second on the second. Each spinner follows its label, and the rows start 30 pixels in.
        GroupLayout spinnerLayout = new GroupLayout(spinnerPanel);
        spinnerPanel.setLayout(spinnerLayout);
        spinnerLayout.setHorizontalGroup(
                spinnerLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(spinnerLayout.createSequentialGroup().addGap(30, 30, 30)
                                .addGroup(spinnerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(yearLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(hourLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(spinnerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(spinnerLayout.createSequentialGroup().addComponent(yearSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE).addGap(18, 18, 18)
                                                .addComponent(monthLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(monthSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(dayLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                                .addComponent(daySpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))
                                        .addGroup(spinnerLayout.createSequentialGroup().addComponent(hourSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE).addGap(18, 18, 18)
                                                .addComponent(minuteLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(minuteSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(secondLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                                .addComponent(secondSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)))
                                .addGap(12, 12, 12))
        );
        // All six spinners get one shared width and all six labels another, so the two rows line
        // up column by column.
        spinnerLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{daySpinner, hourSpinner, monthSpinner, minuteSpinner, secondSpinner, yearSpinner});
        spinnerLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{dayLabel, hourLabel, monthLabel, minuteLabel, secondLabel, yearLabel});
        // Vertically, each row is a baseline-aligned group, with a related gap between the rows
        // and a gap below that can stretch.
        spinnerLayout.setVerticalGroup(
                spinnerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(spinnerLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(spinnerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(yearSpinner, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(yearLabel)
                                        .addComponent(monthLabel)
                                        .addComponent(monthSpinner, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(dayLabel)
                                        .addComponent(daySpinner, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(spinnerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(hourLabel)
                                        .addComponent(hourSpinner, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(minuteLabel)
                                        .addComponent(minuteSpinner, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(secondLabel)
                                        .addComponent(secondSpinner, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(-1, Short.MAX_VALUE))
        );

        okButton.setText(Messages.translate(Strings2.decode("")));
        // OK and Cancel each get a listener built with this dialog.
        okButton.addActionListener(new ApplyListener(this));

        cancelButton.setText(Messages.translate(TextResources.decode("")));
        cancelButton.addActionListener(new ActionForwarder9(this));

        GroupLayout buttonLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonLayout);
        buttonLayout.setHorizontalGroup(
                buttonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(okButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(cancelButton)
                                .addGap(0, 0, 0))
        );
        // OK sits left of Cancel with an unrelated gap between them. linkSize gives both buttons
        // the width of the wider one.
        buttonLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});
        buttonLayout.setVerticalGroup(
                buttonLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(buttonLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(okButton)
                                        .addComponent(cancelButton))
                                .addGap(0, 0, 0))
        );

        durationField.setEditable(false);

        // The text is reddish, and updateEndTime toggles its visibility, so the message only
        // appears when the end time is after now.
        warningLabel.setForeground(new java.awt.Color(255, 102, 102));
        warningLabel.setText(Messages.translate(Strings2.decode("")));

        applyCheck.setText(Messages.translate(TextResources.decode("")));
        applyCheck.setToolTipText(Messages.translate(Strings2.decode("")));
        applyCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        applyCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);

        // Horizontally, a stretchable container gap pushes the button panel to the right. The
        // label and field block is indented 10 pixels with 175 pixels of space after the fields,
        // and the checkbox sits on its own row.
        GroupLayout contentLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        contentLayout.setHorizontalGroup(
                contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentLayout.createSequentialGroup()
                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createSequentialGroup().addContainerGap(-1, Short.MAX_VALUE).addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(contentLayout.createSequentialGroup().addGap(10, 10, 10)
                                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(contentLayout.createSequentialGroup()
                                                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(durationLabel)
                                                                        .addComponent(endLabel)
                                                                        .addComponent(this.startLabel))
                                                                .addGap(18, 18, 18)
                                                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(endField)
                                                                        .addComponent(durationField)
                                                                        .addComponent(startField))
                                                                .addGap(175, 175, 175))
                                                        .addComponent(titleLabel)
                                                        .addComponent(spinnerPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(warningLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(contentLayout.createSequentialGroup().addContainerGap().addComponent(applyCheck)))
                                .addContainerGap())
        );
        // From top to bottom: title, start row, spinner panel, end row, duration row, checkbox,
        // warning, then a stretchable gap that keeps the buttons at the bottom.
        contentLayout.setVerticalGroup(
                contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentLayout.createSequentialGroup().addGap(15, 15, 15).addComponent(titleLabel)
                                .addGap(18, 18, 18)
                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.startLabel)
                                        .addComponent(startField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addComponent(spinnerPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(endLabel)
                                        .addComponent(endField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(durationLabel)
                                        .addComponent(durationField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addComponent(applyCheck)
                                .addGap(18, 18, 18)
                                .addComponent(warningLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, -1, Short.MAX_VALUE)
                                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        // Forces the end and duration fields to the same height.
        contentLayout.linkSize(SwingConstants.VERTICAL, new Component[]{endField, durationField});

        // Sizes the dialog from the preferred sizes the layouts compute, so it must come after all
        // the layout setup above.
        pack();
    }

    /**
     * The event argument is ignored, which lets the constructor call this with null. OK is
     * re-enabled first, so a successful parse clears the disabled state left by an earlier
     * failure.
     */
    void updateEndTime(ChangeEvent e) {
        okButton.setEnabled(true);
        // One pattern both parses the start text and formats the end. If the start text is not in
        // that form, the catch branch runs.
        SimpleDateFormat dtf = new SimpleDateFormat(TextResources.decode(""));
        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        try {
            // end time is the start time shifted by every spinner's offset
            start.setTime(dtf.parse(startField.getText()));
            // The start text is parsed into two separate calendars, so end can be shifted while
            // start keeps the original instant for the duration.
            end.setTime(dtf.parse(startField.getText()));
            // Offsets are added from the largest unit down, and Calendar.add clamps the day when
            // the target month is shorter. One month from the 31st lands on the 30th of a 30-day
            // month, and a following +1 day gives the 1st of the next month; adding the day first
            // would give a different result.
            end.add(Calendar.YEAR, (Integer) yearSpinner.getValue());
            end.add(Calendar.MONTH, (Integer) monthSpinner.getValue());
            end.add(Calendar.DAY_OF_MONTH, (Integer) daySpinner.getValue());
            // Hour, minute and second offsets add fixed amounts of time, while day offsets keep
            // the wall-clock time. Across a daylight-saving change in the default time zone, a
            // one-day shift therefore shows as a 23- or 25-hour duration.
            end.add(Calendar.HOUR, (Integer) hourSpinner.getValue());
            end.add(Calendar.MINUTE, (Integer) minuteSpinner.getValue());
            end.add(Calendar.SECOND, (Integer) secondSpinner.getValue());
            endField.setText(dtf.format(end.getTime()));
            // An end exactly equal to the current moment shows no warning.
            warningLabel.setVisible(end.getTime().after(Calendar.getInstance().getTime()));
            // Worked example: 1 hour, 30 minutes and 5 seconds give 5,405,000 ms, which yields
            // hours 1, minutes 90 % 60 = 30 and seconds 5405 % 60 = 5. Hours are not wrapped, so a
            // two-day shift shows 48. For negative shifts, integer division truncates toward zero,
            // so -90 seconds gives 0, -1 and -30.
            long duration = end.getTimeInMillis() - start.getTimeInMillis();
            this.durationText = String.format(Strings2.decode(""), duration / (1000 * 60 * 60), (duration / (1000 * 60)) % 60, (duration / 1000) % 60);
            durationField.setText(durationText);
        } catch (ParseException ex) {
            // On a parse failure, OK is disabled and the warning hidden, while durationText and
            // durationField keep their previous values.
            endField.setText(TextResources.decode(""));
            okButton.setEnabled(false);
            warningLabel.setVisible(false);
        }
    }

    /**
     * parent becomes the dialog's owner. startDate is shown exactly as given, and no check is made
     * on its format here.
     */
    public TimeShiftDialog(JFrame parent, String startDate) {
        super(parent);
        initComponents();

        startField.setText(startDate);
        // The editor casts below assume each spinner still has the default number model set up in
        // initComponents; any other model would not give a NumberEditor.
        endField.setText(startDate);
        ((JSpinner.NumberEditor) daySpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);
        ((JSpinner.NumberEditor) hourSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);
        ((JSpinner.NumberEditor) monthSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);
        ((JSpinner.NumberEditor) minuteSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);
        ((JSpinner.NumberEditor) secondSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);
        ((JSpinner.NumberEditor) yearSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);
        // Runs once with zero offsets to fill the end, duration and warning before the user
        // changes anything. If this parse fails, OK starts out disabled.
        updateEndTime(null);
        ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(MainWindow.borderInset, MainWindow.borderInset, MainWindow.borderInset, MainWindow.borderInset));
    }
}
