/*
 * Two-row control bar built into a RowPanelContainer for the main window. The constructor creates
 * three entry panels (preview, graph, deflicker) and lays out toggles and buttons bound to the
 * window's actions, with item listeners on the enable, invert and gray toggles and an action
 * listener on the clear button. Row 0 holds the enable, invert and clear controls plus the
 * window's dependent control; row 1 holds the tool, sepia, gray, caption and trailing controls.
 * onUpdate hides everything and clears the four toggles.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.JLabel;
import solvazo.IconCache;
import solvazo.MainWindow;
import solvazo.Messages;

public class OptionsPanel extends RowPanelContainer {
   /**
    * Both panel fields stay null until the matching create method runs; the constructor calls
    * both, so their getters return panels afterwards.
    */
   private TimelapseSettingsPanel previewPanel = null;
   private StyledToggleButton sepiaBox;
   private GraphPanel graphPanel = null;
   private IconCache resources;
   StyledToggleButton grayBox;
   StyledToggleButton invertBox;
   StyledToggleButton enableBox;

   public StyledToggleButton getGrayBox() {
      return this.grayBox;
   }

   public StyledToggleButton getSepiaBox() {
      return this.sepiaBox;
   }

   public TimelapseSettingsPanel getPreviewPanel() {
      return this.previewPanel;
   }

   /**
    * setSelected(false) fires item events for toggles that were selected, so their listeners run
    * during this reset.
    */
   public void onUpdate() {
      this.hideAll();
      this.enableBox.setSelected(false);
      this.sepiaBox.setSelected(false);
      this.grayBox.setSelected(false);
      this.invertBox.setSelected(false);
   }

   public StyledToggleButton getInvertBox() {
      return this.invertBox;
   }

   public OptionsPanel(MainWindow window) {
      super(window, 2);
      this.resources = window.icons;
      EntryPanel entry = this.createPreviewPanel();
      this.addEntry(PanelText.decode(""), entry, 0);
      this.enableBox = new StyledToggleButton(window.actions.enableAction, Messages.translate(PanelLabels.decode("")), this.resources.enableIcon);
      // setText replaces the text passed to the constructor; the empty strings around it add
      // nothing.
      this.enableBox.setText("" + Messages.translate(PanelText.decode("")) + "");
      this.enableBox.addItemListener(new ToggleSelectionListener(this, window));
      this.getRow(0).add(this.enableBox);
      // A label with the inherited icon is placed between neighbouring controls throughout both
      // rows.
      this.getRow(0).add(new JLabel(icon));
      entry = this.createGraphPanel();
      this.addEntry(PanelLabels.decode(""), entry, 0);
      this.invertBox = new StyledToggleButton(window.actions.invertAction, Messages.translate(PanelText.decode("")), this.resources.invertIcon);
      this.invertBox.addItemListener(new InvertSelectionListener(this, window));
      this.getRow(0).add(this.invertBox);
      this.getRow(0).add(new JLabel(icon));
      WideButton clearButton = new WideButton(window.actions.clearAction, Messages.translate(PanelLabels.decode("")), this.resources.clearIcon);
      clearButton.addActionListener(new ClearSelectionListener3(this));
      this.getRow(0).add(clearButton);
      this.getRow(0).add(new JLabel(icon));
      this.getRow(0).add(window.dependentControl);
      this.getRow(0).add(new JLabel(icon));
      JLabel infoLabel = new ToolTipLabel(Messages.translate(PanelText.decode("")));
      infoLabel.setToolTipText(Messages.translate(PanelLabels.decode("")));
      this.getRow(0).add(infoLabel);
      this.getRow(0).add(Box.createHorizontalGlue());
      // A fixed 20-pixel strut indents the start of row 1.
      this.getRow(1).add(Box.createHorizontalStrut(20));
      JLabel titleLabel = new ToolTipLabel(Messages.translate(PanelText.decode("")), Messages.translate(PanelLabels.decode("")));
      this.getRow(1).add(titleLabel);
      this.getRow(1).add(new JLabel(icon));
      this.getRow(1).add(new WideButton(window.actions.toolAction, Messages.translate(PanelText.decode("")), this.resources.toolIcon));
      EntryPanel simpleEntry = this.createSimplePanel();
      this.addEntry(PanelLabels.decode(""), simpleEntry, 1);
      this.sepiaBox = new StyledToggleButton(window.actions.sepiaAction, Messages.translate(PanelText.decode("")), this.resources.sepiaIcon);
      this.grayBox = new StyledToggleButton(window.actions.grayAction, Messages.translate(PanelLabels.decode("")), this.resources.grayIcon);
      // The same icon serves for normal and rollover in each state, so hovering does not change
      // the sepia toggle's look.
      this.sepiaBox.setIcon(this.resources.sepiaUnselectedIcon);
      this.sepiaBox.setRolloverIcon(this.resources.sepiaUnselectedIcon);
      this.sepiaBox.setSelectedIcon(this.resources.sepiaSelectedIcon);
      this.sepiaBox.setRolloverSelectedIcon(this.resources.sepiaSelectedIcon);
      this.grayBox.addItemListener(new ItemSelectionListener2(this, window));
      this.getRow(1).add(new JLabel(icon));
      this.getRow(1).add(this.sepiaBox);
      this.getRow(1).add(new JLabel(icon));
      this.getRow(1).add(this.grayBox);
      this.getRow(1).add(new JLabel(icon));
      infoLabel = new ToolTipLabel(Messages.translate(PanelText.decode("")));
      infoLabel.setToolTipText(Messages.translate(PanelLabels.decode("")));
      this.getRow(1).add(infoLabel);
      // This label's translated text is upper-cased and padded with two spaces on each side.
      this.getRow(1).add(new ToolTipLabel("  " + Messages.translate(PanelText.decode("")).toUpperCase() + "  "));
      this.getRow(1).add(new WideButton(window.actions.captionAction, Messages.translate(PanelLabels.decode(""))));
      this.getRow(1).add(Box.createHorizontalGlue());
      this.getRow(1).add(new WideButton(window.actions.trailingAction, Messages.translate(PanelText.decode("")), this.resources.trailingIcon));
   }

   public GraphPanel getGraphPanel() {
      return this.graphPanel;
   }

   public StyledToggleButton getEnableBox() {
      return this.enableBox;
   }

   /**
    * Each call replaces the stored panel, so the getter returns the most recently created one.
    */
   public EntryPanel createPreviewPanel() {
      this.previewPanel = new TimelapseSettingsPanel(this.owner);
      return this.previewPanel;
   }

   public EntryPanel createGraphPanel() {
      this.graphPanel = new GraphPanel(this.owner, false, false);
      return this.graphPanel;
   }

   /**
    * Unlike the other two, the deflicker panel is not kept in a field.
    */
   public EntryPanel createSimplePanel() {
      return new DeflickerPanel(this.owner);
   }
}
