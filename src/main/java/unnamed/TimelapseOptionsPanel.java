/*
 * Builds a two-row options panel for the main window. The constructor creates sub-panels through
 * the create methods, registers them with addEntry, and adds toggles, buttons, labels, glue and
 * struts to row 0 and row 1 in a fixed sequence. Each toggle gets an item listener that receives
 * this panel and the window, and most buttons get action listeners. onUpdate hides everything and
 * deselects all five toggles.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.JLabel;
import solvazo.IconCache;
import solvazo.MainWindow;

public class TimelapseOptionsPanel extends RowPanelContainer {

    /**
     * Set by createOptionGroup, which the constructor calls, so it is null only before
     * construction finishes.
     */
    private GraphPanel optionGroup = null;

    AdjustmentSlidersPanel rootGroup = null;

    StyledToggleButton primaryToggle;

    private StyledToggleButton iconToggle;

    StyledToggleButton labelToggle;

    StyledToggleButton secondaryToggle;

    /**
     * Set by createSliderGroup during construction.
     */
    private TimelapseSettingsPanel sliderGroup = null;


    StyledToggleButton tertiaryToggle;

    /**
     * Assigned by the constructor from createGridGroup, which does not store the panel itself.
     */
    private DeflickerPanel gridGroup = null;

    /**
     * Source of every icon used below; it must be set before any button is built.
     */
    private IconCache settings;

    /**
     * Unlike the other create methods, this returns a new panel without storing it, so each call
     * makes a separate instance.
     */
    public DeflickerPanel createGridGroup() {
        DeflickerPanel panel = new DeflickerPanel(owner);
        return panel;
    }

    public StyledToggleButton getSecondaryToggle() {
        return secondaryToggle;
    }

    public StyledToggleButton getLabelToggle() {
        return labelToggle;
    }

    public StyledToggleButton getPrimaryToggle() {
        return primaryToggle;
    }


    /**
     * The order of the add calls for each row sets the order of that row's components, so
     * reordering them changes the layout.
     */
    public TimelapseOptionsPanel(final MainWindow window) {
        super(window,2);

        settings =   window.icons;

        // Create the top group
        EntryPanel optionPanel = createOptionGroup();
        addEntry(PanelStrings.H(""), optionPanel,0);

        EntryPanel rootPanel = createRootGroup();
        addEntry(com.drew.imaging.png.AuX.H(""), rootPanel ,0);

        labelToggle =
                new StyledToggleButton(window.actions.labelAction, solvazo.Messages.translate(PanelStrings.H("")),
                        settings.labelIcon);
        labelToggle.addItemListener(new LabelToggleListener(this, window));
        getRow(0).add(labelToggle);
        // A label holding the inherited icon separates neighbouring controls here and after later
        // controls.
        getRow(0).add(new JLabel(icon));

        secondaryToggle = new StyledToggleButton(window.actions.secondaryAction, solvazo.Messages.translate(com.drew.imaging.png.AuX.H("")),
                settings.secondaryIcon);
        secondaryToggle.addItemListener(new SecondaryToggleListener(this, window));
        getRow(0).add(secondaryToggle);
        getRow(0).add(new JLabel(icon));

// Unlike the toggles, this button's listener receives only this panel, not the window.
WideButton guiImprovementCheck= new WideButton(window.actions.guiImprovementAction,  solvazo.Messages.translate(PanelStrings.H("")), settings.guiImprovementIcon);
        guiImprovementCheck.addActionListener(new ClearSelectionListener2(this));
getRow(0).add(guiImprovementCheck);

getRow(0).add(new JLabel(icon));

        // The window's dependentControl is placed in this row, so the window must create it before
        // building this panel.
        getRow(0).add(window.dependentControl);

        getRow(0).add(new JLabel(icon));


        //infotext
        JLabel info = new ToolTipLabel( solvazo.Messages.translate(com.drew.imaging.png.AuX.H("")));
        info.setToolTipText( solvazo.Messages.translate(PanelStrings.H("")));
        getRow(0).add(info);


        // The glue separates the controls before it from primaryToggle, which is added to row 0
        // after the slider entry.
        getRow(0).add(Box.createHorizontalGlue());

        EntryPanel sliderPanel = createSliderGroup();
        addEntry(com.drew.imaging.png.AuX.H(""), sliderPanel, 0);

        primaryToggle = new StyledToggleButton(window.actions.primaryAction, solvazo.Messages.translate(PanelStrings.H("")), settings.primaryIcon);
        // This translated text replaces the text passed to the constructor.
        primaryToggle.setText(""+ solvazo.Messages.translate(com.drew.imaging.png.AuX.H(""))+"");
        primaryToggle.addItemListener(new PrimaryToggleListener(this, window));


        getRow(0).add(primaryToggle);

        // Adds a 20-pixel gap to row 1 before the hint label.
        H1Strut();

        JLabel hintLabel = new ToolTipLabel( solvazo.Messages.translate(PanelStrings.H("")),  solvazo.Messages.translate(com.drew.imaging.png.AuX.H("")));

        getRow(1).add(hintLabel);

        getRow(1).add( new JLabel(icon));


      WideButton recommendedBehavior = new WideButton(window.actions.recommendedBehaviorAction,
              solvazo.Messages.translate(PanelStrings.H("")), settings.recommendedBehaviorIcon);

        recommendedBehavior.addActionListener(new RecommendedBehaviorListener(this, window));

        getRow(1).add(recommendedBehavior);

        getRow(1).add( new JLabel(icon));


        gridGroup = createGridGroup();
        addEntry(com.drew.imaging.png.AuX.H(""), gridGroup,1);


        iconToggle = new StyledToggleButton(window.actions.iconAction,  solvazo.Messages.translate(PanelStrings.H("")), settings.iconToggleIcon);
        // Separate icons for the unselected and selected states, each also used on rollover, make
        // the icon reflect the toggle state.
        iconToggle.setIcon(settings.iconOff);
        iconToggle.setRolloverIcon(settings.iconOff);
        iconToggle.setSelectedIcon(settings.iconOn);
        iconToggle.setRolloverSelectedIcon(settings.iconOn);

        iconToggle.addItemListener(new IconToggleListener(this, window));

        tertiaryToggle = new StyledToggleButton(window.actions.tertiaryAction,
                solvazo.Messages.translate(com.drew.imaging.png.AuX.H("")), settings.tertiaryIcon);
        tertiaryToggle.addItemListener(new SelectionListener(this, window));


        getRow(1).add(iconToggle);

        getRow(1).add(new JLabel(icon));


        getRow(1).add(tertiaryToggle);


        getRow(1).add(new JLabel(icon));

        JLabel saveSettingsText = new ToolTipLabel( solvazo.Messages.translate(PanelStrings.H("")));
        saveSettingsText.setToolTipText( solvazo.Messages.translate(com.drew.imaging.png.AuX.H("")));
        getRow(1).add(saveSettingsText);

        // The translated text is upper-cased and padded with two spaces on each side.
        getRow(1).add(new ToolTipLabel("  "+ solvazo.Messages.translate(PanelStrings.H("")).toUpperCase()+"  "));


        getRow(1).add(new WideButton(window.actions.saveOptionsAction,  solvazo.Messages.translate(com.drew.imaging.png.AuX.H(""))));

        getRow(1).add(Box.createHorizontalGlue());

        WideButton deepDebug = new WideButton(window.actions.deepDebugAction,
                solvazo.Messages.translate(PanelStrings.H("")), settings.deepDebugIcon);

        getRow(1).add(deepDebug);


    }

    private void H1Strut() {
        getRow(1).add(Box.createHorizontalStrut(20));
    }






    public GraphPanel getOptionGroup() {
        return optionGroup;
    }


    /**
     * Also stores the panel in optionGroup, which getOptionGroup returns.
     */
    public EntryPanel createOptionGroup() {
        optionGroup = new GraphPanel(owner, true, false);
        return optionGroup;
    }




    public StyledToggleButton getIconToggle() {
        return iconToggle;
    }





    /**
     * Returns the same field as getPrimaryToggle.
     */
    public StyledToggleButton getPrimaryToggleField() {
        return primaryToggle;
    }

    public DeflickerPanel getGridGroup() {
        return gridGroup;
    }

    public  EntryPanel createRootGroup() {
        rootGroup = new AdjustmentSlidersPanel(owner);
        return rootGroup;
    }


    public StyledToggleButton getTertiaryToggle() {
        return tertiaryToggle;
    }

        public EntryPanel createSliderGroup() {
            sliderGroup = new TimelapseSettingsPanel(owner);
            return sliderGroup;
        }

    public TimelapseSettingsPanel getSliderGroup() {
        return sliderGroup;
    }

    /**
     * Resets the panel by calling hideAll and clearing the selection of all five toggles.
     */
    @Override
    public void onUpdate() {
        hideAll();
        primaryToggle.setSelected(false);
        secondaryToggle.setSelected(false);
        iconToggle.setSelected(false);
        tertiaryToggle.setSelected(false);
        labelToggle.setSelected(false);
    }
}
