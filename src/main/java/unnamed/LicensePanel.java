/*
 * A Swing panel that shows the license state and lets the user load a license file, working on the
 * shared static license manager and main window of SolvaZoMain. The constructor builds the
 * components, gives both editor panes HTML kits with the theme style sheet, and then shows the
 * state through updateStatus. updateStatus switches between a loaded view and an unloaded view, so
 * only one of the load and unload buttons is enabled at a time, and it refreshes the main window
 * after each change. onOpenFile loads and checks a chosen file. onConfirm asks a yes/no question,
 * and if the answer is yes and a license is loaded it switches the panel back to the unloaded
 * view.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.ThemeDefaults;

public class LicensePanel extends JPanel {

  /**
   * Creates every component before any of them is used. In the horizontal group the info pane
   * stretches, a container gap pushes the confirm button to the right, and the load and unload
   * buttons sit side by side, linked to equal width and capped at 200x23. Top to bottom the order
   * is info pane, an 18px gap, the baseline-aligned button row, 18px, the title, the scroll pane
   * that takes spare height (preferred 284), 18px, then the confirm button.
   */
  private void buildLayout() { titleLabel = new JLabel();confirmButton = new JButton();infoPane = new JEditorPane();loadButton = new JButton();unloadButton = new JButton();scrollPane = new JScrollPane();detailPane = new JEditorPane();setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));titleLabel.setText(Messages.translate(BufferedImageFactory.H("")));confirmButton.setText(Messages.translate(TextDecoder.decode("")));confirmButton.addActionListener(new EventForwarder(this));infoPane.setEditable(false);infoPane.setBorder(null);infoPane.setContentType(BufferedImageFactory.H(""));infoPane.setText(Messages.translate(TextDecoder.decode("")));infoPane.setOpaque(false);loadButton.setText(Messages.translate(BufferedImageFactory.H("")));loadButton.setMaximumSize(new Dimension(200, 23));loadButton.addActionListener(new LoadButtonListener(this));unloadButton.setText(Messages.translate(TextDecoder.decode("")));unloadButton.setMaximumSize(new Dimension(200, 23));unloadButton.setName("");unloadButton.addActionListener(new DelegatingActionListener2(this));scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);detailPane.setEditable(false);detailPane.setContentType(BufferedImageFactory.H(""));scrollPane.setViewportView(detailPane);GroupLayout layout = new GroupLayout(this);setLayout(layout);layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(infoPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 594, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(confirmButton)).addComponent(scrollPane).addComponent(titleLabel).addGroup(layout.createSequentialGroup().addComponent(loadButton, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(unloadButton, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)));layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {loadButton, unloadButton});layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(infoPane, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(loadButton, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(unloadButton, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addComponent(titleLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE).addGap(18, 18, 18).addComponent(confirmButton))); }

  /**
   * With mode true it shows the manager's license info and a status line; with false it shows the
   * unloaded view. The two branches set the two buttons in opposite ways.
   */
  private void updateStatus(boolean mode) {
	  
	  if (mode) {
		  detailPane.setText(SolvaZoMain.licenseManager.getLicenseInfo());
		  
		  String statusText = BufferedImageFactory.H("");

		  // Only the first true check adds its text, so order matters: if isExpired and
		  // isActivated are both true, only the expired text is added.
		  if (SolvaZoMain.licenseManager.isUnixLikeOs()) statusText += " " + Messages.translate(TextDecoder.decode(""));
		  else if (SolvaZoMain.licenseManager.isSupported()) statusText += " " + Messages.translate(BufferedImageFactory.H(""));
		  else if (SolvaZoMain.licenseManager.isExpired()) statusText += " " + Messages.translate(TextDecoder.decode(""));
		  else if (SolvaZoMain.licenseManager.isActivated()) statusText += " " + Messages.translate(BufferedImageFactory.H(""));
		  else if (SolvaZoMain.licenseManager.isOffline()) statusText += " " + Messages.translate(TextDecoder.decode(""));
		  else if (SolvaZoMain.licenseManager.isRenewable()) statusText += " " + Messages.translate(BufferedImageFactory.H(""));
		  else statusText += " " + Messages.translate(TextDecoder.decode(""));
		  
		  statusText += ""+Messages.translate(BufferedImageFactory.H(""))+"";
		  
		  infoPane.setText(statusText);
		  
		  // While a license is shown, only unloading is offered.
		  unloadButton.setEnabled(true);
		  loadButton.setEnabled(false);
	  } else {
		  
		  infoPane.setText("");
		  detailPane.setText(""+Messages.translate(TextDecoder.decode(""))+ "");
		  
		  unloadButton.setEnabled(false);
		  loadButton.setEnabled(true);
	  }
	  // Runs in both branches, so the main window reflects every state change.
	  SolvaZoMain.mainWindow.refreshView();
	  
  }

  final void onConfirm(final ActionEvent e) {
	int choice = -1;
		
		// The last option given is the default, so pressing Enter without choosing selects it.
		choice = Dialogs.showOption(
				this,
				Messages.translate(BufferedImageFactory.H("")),
				Messages.translate(TextDecoder.decode("")),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null,
				new String[] {Messages.translate("YES"),Messages.translate("")},
				Messages.translate(""));
		
		// Any result other than YES_OPTION, the second option included, leaves the panel and the
		// license state as they were.
		if (choice != JOptionPane.YES_OPTION)
			return;
		
    // Only a loaded license leads to the message and the switch to the unloaded view; otherwise
    // only a message is shown.
    if (SolvaZoMain.licenseManager.isLoaded()) {
    	//Unload
    	SolvaZoMain.mainWindow.showMessage("",
    			Messages.translate(BufferedImageFactory.H("")),
    			true);
    	updateStatus(false);
    }
    else {
    	SolvaZoMain.mainWindow.showMessage("",
    			Messages.translate(TextDecoder.decode("")),
    			true);
    }

  }

  // Create the form
  public LicensePanel() {
	  // Must come first, because every field used below is created here and would still be null
	  // before this call.
	  buildLayout();

	    // Hyperlink
	  detailPane.addHyperlinkListener(new HyperlinkOpener(this));
	  
	  // Format JEditor
	  // the panes' content type is hidden (blank): they get the HTML kit that the casts here expect
	  HTMLEditorKit kit = new HTMLEditorKit();
	  // A new editor kit also gives the pane a new document, so text set in buildLayout is
	  // replaced; the updateStatus call at the end of the constructor sets it again.
	  infoPane.setEditorKit(kit);
	  // Each pane gets its own kit and its own call for the style sheet, so a change to one kit's
	  // sheet does not go through the other kit.
	  StyleSheet ss2 = ThemeDefaults.getStyleSheet2();
	  kit.setStyleSheet(ss2);
	  
	  HTMLEditorKit kit2 = new HTMLEditorKit();
	  detailPane.setEditorKit(kit2);
	  StyleSheet ss22 = ThemeDefaults.getStyleSheet2();
	  kit2.setStyleSheet(ss22);
	  
	  // Alpha 0 makes the background fully transparent, which matches setOpaque(false) from
	  // buildLayout.
	  infoPane.setBackground(new Color(0, 0, 0, 0));
	  infoPane.setForeground(SolvaZoMain.blueColor);
	  
	  
	  // Status
	  updateStatus(SolvaZoMain.licenseManager.isValid());
 
  }

  final void onClose(final ActionEvent e) {
    // Hides the enclosing window without disposing it; if the panel is not inside a window,
    // getTopLevelAncestor returns null and this throws.
    getTopLevelAncestor().setVisible(false);
  }

  void onOpenFile(final ActionEvent e) {
    final JFileChooser fc = new JFileChooser();
    fc.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    fc.setSize(new Dimension(800, 600));
    fc.setPreferredSize(new Dimension(800, 600));
    // Which files the chooser lists is decided by LicenseFileFilter.
    fc.setFileFilter(new LicenseFileFilter(this));

    // If the user cancels or closes the chooser, nothing changes.
    if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      // Get file
      final File license = fc.getSelectedFile();

      boolean importSuccessful = false;

      try {
    	  // A false return from loadLicense and an invalid license both become an IOException, so
    	  // both failures share the catch block.
    	  if (!SolvaZoMain.licenseManager.loadLicense(license.getAbsolutePath()))
		  {
			  throw new IOException();
		  }
    	  
    	  if (!SolvaZoMain.licenseManager.isValid())
    	  {
    		  throw new IOException();
    	  }
    	  
      } catch (IOException ex) {
    	  
    	  detailPane.setText(TextDecoder.decode(""));

    	  SolvaZoMain.mainWindow.showError(Messages.translate(BufferedImageFactory.H("")),Messages.translate(TextDecoder.decode("")), true);
    	  
    	  // After a failed load the panel shows the unloaded view and offers loading again.
    	  updateStatus(false);
    	  
    	  // Returns early so the success steps below run only when both checks passed.
    	  return;
    	  
      }
      
      
      // LOAD Sucess
      updateStatus(true);
      
      // Shown after updateStatus(true), so the panel already shows the loaded state behind the
      // message.
      SolvaZoMain.mainWindow.showMessage(Messages.translate(BufferedImageFactory.H("")),
				Messages.translate(TextDecoder.decode("")),
				true);

    }
  }
  private JScrollPane          scrollPane;
  private JButton              unloadButton;
  private JButton              confirmButton;
  private JLabel               titleLabel;
  private JButton              loadButton;
  private JEditorPane          detailPane;
  private JEditorPane           infoPane;
}
