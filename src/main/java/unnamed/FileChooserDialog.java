/*
 * Dialog hosting an ActionHandler panel built from the given files and ProjectManager; selection
 * and reload calls are forwarded to that panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import solvazo.ProjectManager;

public class FileChooserDialog extends JDialog {
   private ActionHandler chooser;

   public File getSelectedFile() {
      return this.chooser.getSelectedFile();
   }

   public FileChooserDialog(JFrame owner, String title, File[] files, ProjectManager manager) {
      super(owner, title);
      this.chooser = new ActionHandler(files, manager);
      this.setMinimumSize(new Dimension(650, 430));
      // The panel gets a 5-pixel empty border on every side.
      this.chooser.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      this.getContentPane().setLayout(new BorderLayout());
      this.getContentPane().add(this.chooser, Converter3.toStringValue(""));
      // Packing after the panel is added sizes the dialog from the panel's preferred size.
      this.pack();
   }

   public void reload() {
      this.chooser.reload();
   }
}
