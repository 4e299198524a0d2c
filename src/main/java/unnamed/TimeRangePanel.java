/*
 * Swing panel for choosing a daily time window, with start and end each set by an hour and a
 * minute spinner, plus seven day check boxes. initComponents creates the controls, hands this
 * panel to a listener object on each one, and arranges everything with a GroupLayout.
 * onSpinnerChanged and onCheckChanged both run readControls, which copies every control into the
 * int and boolean fields and keeps the times consistent: neither time may pass 24:00, and the end
 * may not come before the start. The getters and formatTimeRange report those stored fields, not a
 * fresh read of the controls.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.Messages;
import solvazo.ThemeDefaults;

public class TimeRangePanel extends JPanel
{
    //לחיצה כפולה מאפסת את זמן ההתחלה ל-0:00
    void onStartLabelClicked(MouseEvent e) {
        // getClickCount is above 1 for the second and later clicks of a quick burst, so a single
        // click does nothing and a triple click resets again. Only the spinners change here; the
        // startHour and startMinute fields follow once readControls next runs.
        if (e.getClickCount()>1) {
            // Hour is set before minute, and JSpinner.setValue fires a change event for each
            // spinner whose value actually changes.
            startHourSpinner.setValue(0);  
            startMinuteSpinner.setValue(0);
        }
    }

    //לחיצה כפולה מחזירה את זמן הסיום ל-24:00
    final void onEndLabelClicked(MouseEvent e) {
        // Same click-count rule as the start label; 24 is the hour model's maximum, and minute 0
        // keeps the end at exactly 1440 minutes, the limit readControls enforces.
        if (e.getClickCount()>1) {
            endHourSpinner.setValue(24);
            endMinuteSpinner.setValue(0);
        }
    }    
    
            /**
             * The control fields stay null until initComponents runs, so every method touching
             * them depends on the constructor having called it.
             */
            private JLabel endInfoLabel;

            private JCheckBox day1Box;
            private JCheckBox day2Box;
            private JCheckBox day3Box;
            private JCheckBox day4Box;
            private JCheckBox day5Box;
            private JCheckBox day6Box;
            private JCheckBox day7Box;
            private JSpinner endHourSpinner;
            private JSpinner endMinuteSpinner;
            private JLabel startInfoLabel;
            private JSpinner startHourSpinner;
            private JSpinner startMinuteSpinner;
            /**
             * Last values taken from the controls by readControls, or from the second constructor;
             * the defaults cover the whole day, 0:00 to 24:00.
             */
            private int startHour = 0;
            private int startMinute = 0;
            private int endHour = 24;
            private int endMinute = 0;
            /**
             * One flag per day box, all true by default to match the boxes being selected in
             * initComponents.
             */
            private boolean day1Enabled = true,
                            day2Enabled = true,
                            day3Enabled = true,
                            day4Enabled = true,
                            day5Enabled = true,
                            day6Enabled = true,
                            day7Enabled = true;
            private JLabel startLabel;
            private JLabel endLabel;
    
    /** Creates new form TimeRangePanel */
    public TimeRangePanel()
    {
        // Field initializers have already run at this point, so the stored defaults and the
        // spinner models' initial values of 0 and 24 agree.
        initComponents();
    }
    
    public TimeRangePanel(int startHour, int startMinute, int endHour, int endMinute, boolean day1Enabled, boolean day2Enabled, boolean day3Enabled, boolean day4Enabled, boolean day5Enabled, boolean day6Enabled, boolean day7Enabled ) {
        // Chains to the no-argument constructor so every control exists before the setValue and
        // setSelected calls below.
        this();
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.day1Enabled = day1Enabled;
        this.day2Enabled = day2Enabled;
        this.day3Enabled = day3Enabled;
        this.day4Enabled = day4Enabled;
        this.day5Enabled = day5Enabled;
        this.day6Enabled = day6Enabled;
        this.day7Enabled = day7Enabled;
        
        // Callers should pass hours 0 to 24 and minutes 0 to 59, the ranges of the spinner models;
        // SpinnerNumberModel.setValue does not itself check minimum and maximum.
        startHourSpinner.setValue(this.startHour);
        startMinuteSpinner.setValue(this.startMinute);
        endHourSpinner.setValue(this.endHour);
        endMinuteSpinner.setValue(this.endMinute);
        
        // setSelected fires an item event only when the state changes; the boxes start selected,
        // so a true argument causes no event.
        day1Box.setSelected(day1Enabled);
        day2Box.setSelected(day2Enabled);
        day3Box.setSelected(day3Enabled);
        day4Box.setSelected(day4Enabled);
        day5Box.setSelected(day5Enabled);
        day6Box.setSelected(day6Enabled);
        day7Box.setSelected(day7Enabled);
        
    }
    
    /**
     * Each day getter returns the flag stored by the constructor or the last readControls pass,
     * not the box's current selection.
     */
    public boolean isDay1Enabled()
    {
        return day1Enabled;
    }
    
    public boolean isDay2Enabled()
    {
        return day2Enabled;
    }
    
    public boolean isDay3Enabled()
    {
        return day3Enabled;
    }
    
    public boolean isDay4Enabled()
    {
        return day4Enabled;
    }
    
    public boolean isDay5Enabled()
    {
        return day5Enabled;
    }
    
    public boolean isDay6Enabled()
    {
        return day6Enabled;
    }
    
    public boolean isDay7Enabled()
    {
        return day7Enabled;
    }
    
    /**
     * An end hour of 24 is possible and means the end of the day; with readControls' clamping it
     * comes only with minute 0.
     */
    public int getStartHour()
    {
        return startHour;
    }
    
    public int getEndHour()
    {
        return endHour;
    }
    
    public int getStartMinute()
    {
        return startMinute;
    }
    
    public int getEndMinute()
    {
        return endMinute;
    }

    public String formatTimeRange()
    {
        // Uses the stored fields, so the text reflects the state after the last readControls pass.
        return formatTime(startHour, startMinute, endHour, endMinute);
    }
    
    /**
     * Static, so any range can be formatted without a panel; the four values go through
     * LicenseParser.parse and are concatenated in the order start hour, start minute, end hour,
     * end minute.
     */
    public static String formatTime(int startHour, int startMinute, int endHour, int endMinute)
    {
                            
        return   LicenseParser.parse(startHour)
               + ""
               + LicenseParser.parse(startMinute)
               + ""
               + LicenseParser.parse(endHour)
               + ""
               + LicenseParser.parse(endMinute);
    }

    /**
     * Creates all fifteen controls first, then configures each one, then builds the layout, so the
     * layout code can refer to every control.
     */
    private void initComponents()   {  //GEN-BEGIN:initComponents
        startLabel = new JLabel();
        endLabel = new JLabel();
        startHourSpinner = new JSpinner();
        startMinuteSpinner = new JSpinner();
        startInfoLabel = new JLabel();
        endHourSpinner = new JSpinner();
        endMinuteSpinner = new JSpinner();
        endInfoLabel = new JLabel();
        day1Box = new JCheckBox();
        day2Box = new JCheckBox();
        day3Box = new JCheckBox();
        day4Box = new JCheckBox();
        day5Box = new JCheckBox();
        day6Box = new JCheckBox();
        day7Box = new JCheckBox();

        // deriveFont with a float argument changes only the size, making the label two points
        // smaller than its default font.
        startLabel.setFont(startLabel.getFont().deriveFont(startLabel.getFont().getSize()-2f));
        startLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        startLabel.setText(Messages.translate(com.drew.lang.cOn.H("")));
        startLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        // Click handling is delegated to a separate listener object that receives this panel.
        startLabel.addMouseListener(new ClickListenerAdapter(this));

        endLabel.setFont(endLabel.getFont().deriveFont(endLabel.getFont().getSize()-2f));
        endLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        endLabel.setText(Messages.translate(MessageFormatter.format("")));
        endLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        endLabel.addMouseListener(new EndLabelMouseAdapter(this));

        startHourSpinner.setFont(new JLabel().getFont());
        // SpinnerNumberModel takes value, minimum, maximum and step; the start hour begins at 0
        // and may reach 24.
        startHourSpinner.setModel(new SpinnerNumberModel(0, 0,  24, 1));
        startHourSpinner.addChangeListener(new StartHourChangeListener(this));

        startMinuteSpinner.setFont(new JLabel().getFont());
        // The step of 5 applies only to the arrow buttons; a typed value such as 7 is still
        // accepted within 0 to 59. From 55 the next step would be 60, above the maximum, so the
        // spinner stays at 55.
        startMinuteSpinner.setModel(new SpinnerNumberModel(0, 0,  59, 5));
        startMinuteSpinner.addChangeListener(new StartMinuteChangeListener(this));

        startInfoLabel.setText("");

        endHourSpinner.setFont(new JLabel().getFont());
        // The end hour begins at 24, so a fresh panel spans the full day.
        endHourSpinner.setModel(new SpinnerNumberModel(24, 0,  24, 1));
        endHourSpinner.addChangeListener(new EndHourChangeListener(this));

        endMinuteSpinner.setFont(new JLabel().getFont());
        endMinuteSpinner.setModel(new SpinnerNumberModel(0, 0,  59, 5));
        endMinuteSpinner.addChangeListener(new EndMinuteChangeListener(this));

        endInfoLabel.setText("");

        // Every box begins selected, in line with the day flags' default of true.
        day1Box.setSelected(true);
        day1Box.setText(com.drew.lang.cOn.H(""));
        day1Box.setToolTipText("");
        // The rollover icons come from shared ThemeDefaults values and are the same for all seven
        // boxes.
        day1Box.setRolloverIcon(ThemeDefaults.fontSize16Header);
        day1Box.setRolloverSelectedIcon(ThemeDefaults.fontSize16Value);
        day1Box.addItemListener(new Day1ItemListener(this));

        day2Box.setSelected(true);
        day2Box.setText(MessageFormatter.format(""));
        day2Box.setToolTipText("");
        day2Box.setRolloverIcon(ThemeDefaults.fontSize16Header);
        day2Box.setRolloverSelectedIcon(ThemeDefaults.fontSize16Value);
        day2Box.addItemListener(new Day2ItemListener(this));

        day3Box.setSelected(true);
        day3Box.setText(com.drew.lang.cOn.H(""));
        day3Box.setRolloverIcon(ThemeDefaults.fontSize16Header);
        day3Box.setRolloverSelectedIcon(ThemeDefaults.fontSize16Value);
        day3Box.addItemListener(new Day3ItemListener(this));

        day4Box.setSelected(true);
        day4Box.setText(MessageFormatter.format(""));
        day4Box.setRolloverIcon(ThemeDefaults.fontSize16Header);
        day4Box.setRolloverSelectedIcon(ThemeDefaults.fontSize16Value);
        day4Box.addItemListener(new Day4ItemListener(this));

        day5Box.setSelected(true);
        day5Box.setText(com.drew.lang.cOn.H(""));
        day5Box.setRolloverIcon(ThemeDefaults.fontSize16Header);
        day5Box.setRolloverSelectedIcon(ThemeDefaults.fontSize16Value);
        day5Box.addItemListener(new Day5ItemListener(this));

        day6Box.setSelected(true);
        day6Box.setText(MessageFormatter.format(""));
        day6Box.setRolloverIcon(ThemeDefaults.fontSize16Header);
        day6Box.setRolloverSelectedIcon(ThemeDefaults.fontSize16Value);
        day6Box.addItemListener(new Day6ItemListener(this));

        day7Box.setSelected(true);
        day7Box.setText(com.drew.lang.cOn.H(""));
        day7Box.setRolloverIcon(ThemeDefaults.fontSize16Header);
        day7Box.setRolloverSelectedIcon(ThemeDefaults.fontSize16Value);
        day7Box.addItemListener(new Day7ItemListener(this));

        // GroupLayout needs every component in both a horizontal and a vertical group; all fifteen
        // controls appear in both below.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the first sequence lays out four columns: the labels, the hour spinners,
        // the info labels and the minute spinners. The second sequence places the seven day boxes
        // side by side, and both sequences sit in one leading-aligned parallel group.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(8, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(startLabel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(endLabel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                            .addComponent(endHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(startHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                            .addComponent(startInfoLabel)
                            .addComponent(endInfoLabel))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                            .addComponent(startMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(endMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(day1Box)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(day2Box)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(day3Box)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(day4Box)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(day5Box)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(day6Box)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(day7Box)
                        .addContainerGap(22, Short.MAX_VALUE))))
        );
        
        // Linked sizes give all four spinners the largest preferred width among them, and the line
        // below does the same for the seven boxes.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {endHourSpinner, endMinuteSpinner, startHourSpinner, startMinuteSpinner});

        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {day6Box, day7Box, day5Box, day4Box, day3Box, day2Box, day1Box});

        // Vertically there are two center-aligned rows of labels and spinners, an 18-pixel gap,
        // and then the day boxes sharing one baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(startMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(startHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endLabel)
                    .addComponent(startInfoLabel))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(startLabel)
                    .addComponent(endHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endInfoLabel)
                    .addComponent(endMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(day1Box)
                    .addComponent(day2Box)
                    .addComponent(day3Box)
                    .addComponent(day4Box)
                    .addComponent(day5Box)
                    .addComponent(day6Box)
                    .addComponent(day7Box))
                .addContainerGap(35, Short.MAX_VALUE))
        );
        
        // These three links give equal heights to the two labels, the four spinners and the seven
        // boxes respectively.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {startLabel, endLabel});

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {endHourSpinner, endMinuteSpinner, startHourSpinner, startMinuteSpinner});

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {day6Box, day7Box, day5Box, day4Box, day3Box, day2Box, day1Box});
    }//GEN-END:initComponents

    //מסמנת לערכים שישתנו אם המשתמש בוחר בתיבות סימון או משנה את מספרי הספינר
    private void readControls() {       
        // All four spinners are read before any check, so each comparison below uses the current
        // values of both times. The casts hold because the models were built with int arguments,
        // and this class gives the spinners only int values.
        startHour    = ((Integer)startHourSpinner.getValue()).intValue();
        startMinute  = ((Integer)startMinuteSpinner.getValue()).intValue();
        endHour      = ((Integer)endHourSpinner.getValue()).intValue();
        endMinute    = ((Integer)endMinuteSpinner.getValue()).intValue();
        
        // Times are compared as minutes since midnight. The hour model allows 24, so a start of
        // 24:30 gives 1470, which is above 1440 and becomes 24:00.
        if (startHour*60+startMinute>24*60) {
            startHour    = 24;
            startMinute  = 0;
            // The spinners are written back so they show the clamped time; these values are
            // already in range, so a second pass through this method leaves them unchanged.
            startHourSpinner.setValue(startHour);
            startMinuteSpinner.setValue(startMinute);
        }
        
        // Same clamp for the end time, so the end never passes 1440 minutes.
        if (endHour*60+endMinute>24*60) {
            endHour      = 24;
            endMinute    = 0;
            endHourSpinner.setValue(endHour);
            endMinuteSpinner.setValue(endMinute);
        }
        
        // This check runs after both clamps, so the start it copies already lies within the day.
        // Example: a start of 10:15 (615) and an end of 9:00 (540) moves the end to 10:15. An end
        // equal to the start is kept and gives a zero-length range.
        if (endHour*60+endMinute<startHour*60+startMinute) {
            endHour      = startHour;
            endMinute    = startMinute;
            endHourSpinner.setValue(endHour);
            endMinuteSpinner.setValue(endMinute);
        }
                
        // The day flags are read last because none of the time checks depend on them.
        day1Enabled = day1Box.isSelected();
        day2Enabled = day2Box.isSelected();
        day3Enabled = day3Box.isSelected();
        day4Enabled = day4Box.isSelected();
        day5Enabled = day5Box.isSelected();
        day6Enabled = day6Box.isSelected();
        day7Enabled = day7Box.isSelected();
    }

    void onCheckChanged(ItemEvent e)
    {
        // An item event arrives on both selection and deselection; rereading every control,
        // instead of only the box that changed, keeps all the fields in step.
        readControls();
    }
    
    void onSpinnerChanged(ChangeEvent e)
    {
        // Any of the four spinners can trigger this; the full reread lets the checks between start
        // and end run on every edit.
        readControls();
    }



}
