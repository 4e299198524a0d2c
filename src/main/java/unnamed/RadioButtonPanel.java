/*
 * Swing panel with three radio buttons laid out in a row and placed in one ButtonGroup, so at most
 * one is selected; the first starts selected. Callers can relabel each button and read back which
 * one is selected as 1 to 3.
 */
package unnamed;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import solvazo.ThemeDefaults;

/*
 * Panel to hold three associated radio buttons.
 */
public class RadioButtonPanel extends JPanel {
    
    /** Creates New Form RadioButtonPanel */
    public RadioButtonPanel() {
        initComponents();
    }

    /** Returns index of selected radio button, i.e. 1, 2, 3. Zero if none selected. */
    public int getSelectedIndex() {
        // Buttons are tested in order and the first selected one wins.
        if (firstRadio.isSelected())
            return 1;
        if (secondRadio.isSelected())
            return 2;
        if (thirdRadio.isSelected())
            return 3;
        else
            return 0;
    }
    
    /** Sets label for first radio button. */
    public void setFirstLabel(String label) {
        firstRadio.setText(label);
    }
    
    /** Sets label for second radio button. */
    public void setSecondLabel(String label) {
        secondRadio.setText(label);
    }
    
    /** Sets label for third radio button. */
    public void setThirdLabel(String label) {
        thirdRadio.setText(label);
    }

    /**
     * Called only from the constructor, which is the sole place the buttons are created; the
     * setters and getSelectedIndex all dereference them.
     */
    private void initComponents() {
        group = new ButtonGroup();
        firstRadio = new JRadioButton();
        secondRadio = new JRadioButton();
        thirdRadio = new JRadioButton();

        // Each button joins the same group, so selecting one clears the others, and only the first
        // starts selected.
        group.add(firstRadio);
        firstRadio.setSelected(true);
        firstRadio.setText(Strings4.decode(""));
        // Every button gets the same pair of rollover icons, one for hovering while unselected and
        // one for hovering while selected.
        firstRadio.setRolloverIcon(ThemeDefaults.fontSize16Alt);
        firstRadio.setRolloverSelectedIcon(ThemeDefaults.fontSize16Label);

        group.add(secondRadio);
        secondRadio.setText(StringDecoder2.decode(""));
        secondRadio.setRolloverIcon(ThemeDefaults.fontSize16Alt);
        secondRadio.setRolloverSelectedIcon(ThemeDefaults.fontSize16Label);

        group.add(thirdRadio);
        thirdRadio.setText(Strings4.decode(""));
        thirdRadio.setRolloverIcon(ThemeDefaults.fontSize16Alt);
        thirdRadio.setRolloverSelectedIcon(ThemeDefaults.fontSize16Label);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally the buttons sit in one row with 18-pixel gaps and can stretch, and the
        // trailing gap prefers 102 pixels but can grow.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(firstRadio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(secondRadio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(thirdRadio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap(102, Short.MAX_VALUE))
        );
        // Vertically the three buttons share a baseline-aligned row, followed by a gap that
        // prefers 53 pixels but can grow.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firstRadio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(secondRadio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(thirdRadio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(53, Short.MAX_VALUE))
        );
    }

    /**
     * These fields are assigned only in initComponents.
     */
    private ButtonGroup group;
    private JRadioButton firstRadio;
    private JRadioButton secondRadio;
    private JRadioButton thirdRadio;
}
