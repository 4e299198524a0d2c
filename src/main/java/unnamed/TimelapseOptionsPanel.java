package unnamed;

import javax.swing.Box;
import javax.swing.JLabel;
import solvazo.IconCache;
import solvazo.MainWindow;

public class TimelapseOptionsPanel extends ToolbarPanel {

    private OptionGroupPanel optionGroup = null;

    AdjustmentSlidersPanel rootGroup = null;

    ActionToggleButton primaryToggle;

    private ActionToggleButton iconToggle;

    ActionToggleButton labelToggle;

    ActionToggleButton secondaryToggle;

    private TimelapseSettingsPanel sliderGroup = null;


    ActionToggleButton tertiaryToggle;

    private DeflickerPanel gridGroup = null;

    private IconCache settings;

    public DeflickerPanel createGridGroup() {
        DeflickerPanel panel = new DeflickerPanel(owner);
        return panel;
    }

    public ActionToggleButton getSecondaryToggle() {
        return secondaryToggle;
    }

    public ActionToggleButton getLabelToggle() {
        return labelToggle;
    }

    public ActionToggleButton getPrimaryToggle() {
        return primaryToggle;
    }


    public TimelapseOptionsPanel(final MainWindow window) {
        super(window,2);

        settings =   window.icons;

        // Create the top group
        EntryPanel optionPanel = createOptionGroup();
        addGroup(PanelStrings.H(""), optionPanel,0);

        EntryPanel rootPanel = createRootGroup();
        addGroup(com.drew.imaging.png.AuX.H(""), rootPanel ,0);

        labelToggle =
                new ActionToggleButton(window.actions.labelAction, solvazo.Messages.translate(PanelStrings.H("")),
                        settings.labelIcon);
        labelToggle.addItemListener(new LabelToggleListener(this, window));
        getRow(0).add(labelToggle);
        getRow(0).add(new JLabel(spacerText));

        secondaryToggle = new ActionToggleButton(window.actions.secondaryAction, solvazo.Messages.translate(com.drew.imaging.png.AuX.H("")),
                settings.secondaryIcon);
        secondaryToggle.addItemListener(new SecondaryToggleListener(this, window));
        getRow(0).add(secondaryToggle);
        getRow(0).add(new JLabel(spacerText));

ActionButton guiImprovementCheck= new ActionButton(window.actions.guiImprovementAction,  solvazo.Messages.translate(PanelStrings.H("")), settings.guiImprovementIcon);
        guiImprovementCheck.addActionListener(new GuiImprovementListener(this));
getRow(0).add(guiImprovementCheck);

getRow(0).add(new JLabel(spacerText));

        getRow(0).add(window.toolbarComponent);

        getRow(0).add(new JLabel(spacerText));


        //infotext
        JLabel info = new InfoLabel( solvazo.Messages.translate(com.drew.imaging.png.AuX.H("")));
        info.setToolTipText( solvazo.Messages.translate(PanelStrings.H("")));
        getRow(0).add(info);


        getRow(0).add(Box.createHorizontalGlue());

        EntryPanel sliderPanel = createSliderGroup();
        addGroup(com.drew.imaging.png.AuX.H(""), sliderPanel, 0);

        primaryToggle = new ActionToggleButton(window.actions.primaryAction, solvazo.Messages.translate(PanelStrings.H("")), settings.primaryIcon);
        primaryToggle.setText(""+ solvazo.Messages.translate(com.drew.imaging.png.AuX.H(""))+"");
        primaryToggle.addItemListener(new PrimaryToggleListener(this, window));


        getRow(0).add(primaryToggle);

        H1Strut();

        JLabel hintLabel = new InfoLabel( solvazo.Messages.translate(PanelStrings.H("")),  solvazo.Messages.translate(com.drew.imaging.png.AuX.H("")));

        getRow(1).add(hintLabel);

        getRow(1).add( new JLabel(spacerText));


      ActionButton recommendedBehavior = new ActionButton(window.actions.recommendedBehaviorAction,
              solvazo.Messages.translate(PanelStrings.H("")), settings.recommendedBehaviorIcon);

        recommendedBehavior.addActionListener(new RecommendedBehaviorListener(this, window));

        getRow(1).add(recommendedBehavior);

        getRow(1).add( new JLabel(spacerText));


        gridGroup = createGridGroup();
        addGroup(com.drew.imaging.png.AuX.H(""), gridGroup,1);


        iconToggle = new ActionToggleButton(window.actions.iconAction,  solvazo.Messages.translate(PanelStrings.H("")), settings.iconToggleIcon);
        iconToggle.setIcon(settings.iconOff);
        iconToggle.setRolloverIcon(settings.iconOff);
        iconToggle.setSelectedIcon(settings.iconOn);
        iconToggle.setRolloverSelectedIcon(settings.iconOn);

        iconToggle.addItemListener(new IconToggleListener(this, window));

        tertiaryToggle = new ActionToggleButton(window.actions.tertiaryAction,
                solvazo.Messages.translate(com.drew.imaging.png.AuX.H("")), settings.tertiaryIcon);
        tertiaryToggle.addItemListener(new TertiaryToggleListener(this, window));


        getRow(1).add(iconToggle);

        getRow(1).add(new JLabel(spacerText));


        getRow(1).add(tertiaryToggle);


        getRow(1).add(new JLabel(spacerText));

        JLabel saveSettingsText = new InfoLabel( solvazo.Messages.translate(PanelStrings.H("")));
        saveSettingsText.setToolTipText( solvazo.Messages.translate(com.drew.imaging.png.AuX.H("")));
        getRow(1).add(saveSettingsText);

        getRow(1).add(new InfoLabel("  "+ solvazo.Messages.translate(PanelStrings.H("")).toUpperCase()+"  "));


        getRow(1).add(new ActionButton(window.actions.saveOptionsAction,  solvazo.Messages.translate(com.drew.imaging.png.AuX.H(""))));

        getRow(1).add(Box.createHorizontalGlue());

        ActionButton deepDebug = new ActionButton(window.actions.deepDebugAction,
                solvazo.Messages.translate(PanelStrings.H("")), settings.deepDebugIcon);

        getRow(1).add(deepDebug);


    }

    private void H1Strut() {
        getRow(1).add(Box.createHorizontalStrut(20));
    }






    public OptionGroupPanel getOptionGroup() {
        return optionGroup;
    }


    public EntryPanel createOptionGroup() {
        optionGroup = new OptionGroupPanel(owner, true, false);
        return optionGroup;
    }




    public ActionToggleButton getIconToggle() {
        return iconToggle;
    }





    public ActionToggleButton getPrimaryToggleField() {
        return primaryToggle;
    }

    public DeflickerPanel getGridGroup() {
        return gridGroup;
    }

    public  EntryPanel createRootGroup() {
        rootGroup = new AdjustmentSlidersPanel(owner);
        return rootGroup;
    }


    public ActionToggleButton getTertiaryToggle() {
        return tertiaryToggle;
    }

        public EntryPanel createSliderGroup() {
            sliderGroup = new TimelapseSettingsPanel(owner);
            return sliderGroup;
        }

    public TimelapseSettingsPanel getSliderGroup() {
        return sliderGroup;
    }

    @Override
    public void resetControls() {
        resetGroups();
        primaryToggle.setSelected(false);
        secondaryToggle.setSelected(false);
        iconToggle.setSelected(false);
        tertiaryToggle.setSelected(false);
        labelToggle.setSelected(false);
    }
}
