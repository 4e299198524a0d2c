/*
 * Swing dialog for importing media. The user picks a source, sets options, and the work is handed
 * to the main window. The first tab hosts a folder chooser. Picking a folder there runs
 * onSourceSelected, then scanFolder, then the recursive countImages, which sets imageCount. The
 * second tab takes a single file, typed in or chosen, and stores it in selectedFile. updateButtons
 * enables OK from busy, the selected tab and one of those two values. onConfirm then sends tab 0
 * to runImport (window.importImages) and any other tab to startImport (window.importFiles). Source
 * and destination paths are kept in LRTSettings, and most widget changes go through
 * MainWindow.runOnEdt.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.Log;
import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.MainWindow;
import solvazo.ThemeDefaults;
import solvazo.UiScale;
import solvazo.photo.DirectoryFilter;
import solvazo.photo.PhotoRecord;
import solvazo.photo.RawImageFilter;
import solvazo.settings.LRTSettings;

@SuppressWarnings("unused")
public class ImportDialog extends JDialog {

	/**
	 * Owning main window; the dialog calls it to start imports, build folder prefixes, set the
	 * status line and get the cancel icon.
	 */
	public  MainWindow       window;
	/**
	 * Source folder chooser, mounted in previewPanel in the first tab; its property changes go to
	 * a TaskStartListener.
	 */
	public  FolderChooser    sourceChooser;
	/**
	 * Destination folder chooser, mounted in destPreviewPanel; the constructor adds a menu item to
	 * its popup, and startImport and runImport rescan it or move its selection after making a
	 * folder.
	 */
	public  FolderChooser    destChooser;
	private JPanel           leftPanel;
	private JPanel           rightPanel;
	/**
	 * Read-only field showing the current source, either a folder or a file; runImport reads its
	 * text for the log and to build the File it passes to getFiles.
	 */
	JTextField               sourcePathField;
	private JPanel           previewPanel;
	private JLabel           previewTitle;
	private JTextField       pathField;
	private JTextField       folderNameField;
	/**
	 * Latest task handle: a SelectedFileTask made here, or the value returned by
	 * window.importFiles or window.importImages; each new one replaces the last.
	 */
	public  BackgroundTask   dialog;
	private JPanel           sourcePanel;
	private JCheckBox        keepExifCheck;
	private JPanel           sourceTitlePanel;
	private JCheckBox        folderCheck;
	private JTabbedPane      tabbedPane;
	private JCheckBox        upscaleCheck;
	private JCheckBox        resizeCheck;
	private JCheckBox        recursiveCheck;
	private JPanel           pathTab;
	private JLabel           statusLabel;
	private JPanel           optionsPanel;
	private JLabel           noteLabel;
	JButton                  okButton;
	private JCheckBox        keepStructureCheck;
	private JPanel           buttonPanel;
	private JLabel           widthLabel;
	private JPanel           progressPanel;
	private JPanel           previewTab;
	private JCheckBox        convertCheck;
	private JLabel           pathLabel;
	private JPanel           destTitlePanel;
	private JLabel           destTitleLabel;
	private JTextField       destPathField;
	private JTextField       widthField;
	private JButton          cancelButton;
	private JPanel           destPreviewPanel;
	private JButton          chooseFilesButton;
	private JButton          browseButton;
	private JProgressBar     progressBar;
	private JPanel           imageViewPanel;
	public  FolderChooser    getSourceChooser() { return sourceChooser; }
	/**
	 * Shared list of files; runImport takes its import sequence from it, and scanFolder replaces
	 * it with a new empty vector before each count.
	 */
	public  Vector<File>     files;
	/**
	 * Single-file source for the second tab; set by onChooseFiles and onPathKeyTyped, passed to
	 * importFiles by startImport, cleared by onConfirm; OK on the second tab needs it non-null.
	 */
	public  File             selectedFile;
	/**
	 * Image drawn by paintPreview; when null, paintPreview draws the logo instead.
	 */
	public  BufferedImage    previewImage;
	/**
	 * Logo image, loaded by paintPreview the first time it is needed and then reused.
	 */
	public  BufferedImage    defaultImage;
	/**
	 * True while an import runs; updateButtons keeps OK disabled while it is set.
	 */
	public  boolean          busy;

	/**
	 * Returns the dialog's shared files vector; runImport uses the result as the list to import.
	 */
	@SuppressWarnings("unused")
	public Vector<File> getFiles(File searchPath) {
		return files;
	}

	@SuppressWarnings("unused")
	public void setBusy(boolean busy) {
		// The flag is stored before updateButtons runs, so the OK check already sees the new
		// state.
		this.busy = busy;
		this.updateButtons();
		// Turns off both choosers, the tabs and both path fields while busy, so the source and
		// destination cannot change during an import; all of them are turned back on when busy is
		// cleared.
		MainWindow.runOnEdt(()->{
		sourceChooser.setEnabled(!busy);
		destChooser.setEnabled(!busy);
		tabbedPane.setEnabled(!busy);
		sourcePathField.setEnabled(!busy);
		destPathField.setEnabled(!busy);
		});
	}

	/**
	 * Set to true by scanFolder so each scan asks at most once; countImages sets it to false when
	 * the user agrees to continue past the configured image-count threshold.
	 */
	public boolean warnImageCount;

	/**
	 * The width field can be edited only while upscaleCheck is selected; onDngToggled turns it off
	 * again whenever resize is toggled.
	 */
	final void onWidthCheckToggled(ActionEvent evt) {
		widthField.setEnabled(upscaleCheck.isSelected());
		widthField.setEditable(upscaleCheck.isSelected());
	}

	@Override
	public void setVisible(boolean v) {
		// The dialog is made visible first; the task dialog and the chooser refreshes below run
		// only when showing, not when hiding.
		super.setVisible(v);
		if (v) {
			// Each time the dialog is shown, a new SelectedFileTask with its last flag false is
			// created, kept in dialog and shown through the main window's dialog host.
			dialog = new SelectedFileTask(this, StringDecoder.decode(""), null, false);
			MainWindow.dialogHost.showDialog(dialog);
			// Both choosers re-read their selection, so the dialog reflects the folders chosen
			// before it was last hidden.
			sourceChooser.refreshSelection();
			destChooser.refreshSelection();
		}
	}

	/**
	 * Undoes showLoading: puts back the default cursor and turns the source chooser panel back on;
	 * loadFolder calls it when it ends.
	 */
	public void restoreCursor() {
		MainWindow.runOnEdt(()->{
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			previewPanel.setEnabled(true);
		});
	}

	final void onConfirm(ActionEvent evt) {
		// Tab 0 is the folder tab, which imports the scanned sequence; the second tab imports the
		// one selectedFile.
		if (tabbedPane.getSelectedIndex()==0) {			
			this.runImport();
		} else  {
			this.startImport();
		}
		// The subfolder options are cleared only after the import call has read folderCheck and
		// folderNameField, so the import still gets the user's subfolder choice.
		MainWindow.runOnEdt(()->{
			folderCheck.setSelected(false);
			this.updateFolderControls(null);
			this.folderNameField.setText("");
			this.pathField.setText("");
		});
		// Clearing the file disables OK on the second tab until a new file is chosen or typed.
		this.selectedFile = null;
		// Fallback width saved when the field is not a number; for example "abc" stores 3840,
		// while "2000" stores 2000.
		int width = 3840;
		
		try {
			width = Integer.parseInt(widthField.getText());
		} catch (NumberFormatException nfe) {
            // NOP
		}
		// The width is kept in settings and the constructor puts it back into widthField the next
		// time the dialog is built.
		LRTSettings.getInstance().importConvertToDNGWidth = width;
	}

	private void onTabChanged(ChangeEvent evt) {
		// Recursive scan, keep EXIF and conversion only apply to folder imports, so they are
		// turned off on the second tab.
		int tab = tabbedPane.getSelectedIndex();
		recursiveCheck.setEnabled(tab == 0);
		keepExifCheck.setEnabled(tab == 0);
		convertCheck.setEnabled(tab == 0);
		// On the folder tab the status shows the last image count; on the other tab it shows a
		// fixed text.
		statusLabel.setText(tab == 0
				? Messages.translate(StringDecoder.decode("")) + "" + imageCount
				: TextDecoder.decode(""));
		// Any subfolder name from the previous tab is dropped when switching.
		folderNameField.setText("");
		// The source field changes only when the folder chooser has a selection; otherwise it
		// keeps its old text and updateButtons is not called.
		if (sourcePathField != null && sourceChooser != null && sourceChooser.getSelectedFile() != null) {
			if (tab == 0) {
				// Folder tab: show the chooser's folder; second tab: show the chosen file, or
				// nothing if no file is set yet.
				sourcePathField.setText(sourceChooser.getSelectedFile().getPath());
			} else if (selectedFile != null) {
				sourcePathField.setText(selectedFile.getPath());
			} else {
				sourcePathField.setText("");
			}
			// OK depends on the tab index, so it is checked again after each switch.
			updateButtons();
		}
	}

	final void onChooseFiles(ActionEvent evt) {
		// Starts in the folder last used for single-file imports; JFileChooser uses the parent
		// directory when that path is a file.
		JFileChooser chooser = new JFileChooser(LRTSettings.getInstance().importVideoLastPath);
		chooser.setMultiSelectionEnabled(true);
		chooser.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		chooser.setSize(new Dimension(800, 600));
		chooser.setPreferredSize(new Dimension(800, 600));
		// Modal; the method goes on only after the user confirms a selection.
		int result = chooser.showOpenDialog(this);
		if (result != JFileChooser.APPROVE_OPTION) {
			return;
		}
		// Several files start several imports, so the user confirms first; the message shows the
		// file count and the destination path.
		if (chooser.getSelectedFiles().length > 1) {
			int answer = Dialogs.showOptions(this,
					""
					+ Messages.translate(StringDecoder.decode(""))
					+ "" + chooser.getSelectedFiles().length + " "
					+ Messages.translate(TextDecoder.decode("")) + "" + destPathField.getText()
					+ "" + Messages.translate(StringDecoder.decode(""))
					+ "", Messages.translate(TextDecoder.decode("")),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
					new String[] {Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));
			if (answer != JOptionPane.YES_OPTION) {
				return;
			}
		}
		// Each file in turn becomes selectedFile, is remembered as the last path, fills the path
		// fields and gets a subfolder named after its base name.
		for (int i = 0; i < chooser.getSelectedFiles().length; i++) {
			selectedFile = chooser.getSelectedFiles()[i];
			LRTSettings.getInstance().importVideoLastPath = selectedFile.getPath();
			if (selectedFile != null) {
				pathField.setText(selectedFile.getPath());
				sourcePathField.setText(selectedFile.getPath());
			} else {
				sourcePathField.setText("");
			}
			folderCheck.setSelected(true);
			folderNameField.setText(FileUtils.baseName(selectedFile));
			// several files are imported one after the other
			if (chooser.getSelectedFiles().length > 1) {
				startImport();
			}
		}
		// After a batch the subfolder options and the file are cleared, so OK on the second tab is
		// off again; a single selection is kept as it is.
		if (chooser.getSelectedFiles().length > 1) {
			folderCheck.setSelected(false);
			folderNameField.setText("");
			pathField.setText("");
			sourcePathField.setText("");
			selectedFile = null;
		}
		updateButtons();
	}

	/**
	 * OK needs busy to be false plus either the folder tab with at least one counted image or the
	 * second tab with a file set; for example imageCount 0 on tab 0 leaves OK off even when a file
	 * was chosen earlier.
	 */
	public void updateButtons() {
		MainWindow.runOnEdt(()-> this.okButton.setEnabled(
				!this.busy && (
						 (tabbedPane.getSelectedIndex()==0 && this.imageCount>0) ||
						 (tabbedPane.getSelectedIndex()==1 && this.selectedFile!=null)) ));
	}

	/**
	 * Only hides the dialog; the fields, the choosers and the chosen paths stay for the next
	 * showing.
	 */
	void onClose(ActionEvent evt) {
		setVisible(false);
	}

	/**
	 * Image count from the last scan that was not aborted; getImageCount and updateButtons read
	 * it.
	 */
	public   int imageCount;
	public   int getImageCount() { return imageCount; }

	/**
	 * Counts the images below the given folder and updates the status display.
	 */
	public void scanFolder(File folder) {

		// Scan source folder
		MainWindow.runOnEdt(()-> this.okButton.setEnabled(false));
		// A new empty list and a re-armed warning for each scan, so an earlier answer to the
		// warning does not carry over.
		files = new Vector<>();
		warnImageCount = true;
		// Counting starts at 0 and recurses from the chosen folder.
		int count = this.countImages(folder, 0);
		// A result of -1 means the count was aborted, so the earlier imageCount is kept; for
		// example a previous count of 120 followed by a declined warning still shows 120 and keeps
		// OK on.
		if (count>-1) {
			this.imageCount = count;
		}
		MainWindow.runOnEdt(()->{
			statusLabel.setText(Messages.translate(StringDecoder.decode("")) + "" + this.imageCount);
			this.getProgressBar().setString("");
			// The progress bar's maximum is set to the image count, and its text is cleared.
			this.getProgressBar().setMaximum(imageCount);
			this.okButton.setEnabled(this.imageCount > 0);
		});
		// Resets the main window's status line with zero values once scanning ends.
		window.setStatus(TextDecoder.decode(""), "", 0, 0);
	}

	public  JProgressBar  getProgressBar()  { return progressBar; }

	public  JButton       getCancelButton() { return cancelButton; }

	/**
	 * Creates every widget and its GroupLayout and ends with pack; the constructor then adds the
	 * choosers, the progress panel and the listeners, so it has to run before any of those.
	 */
	private void initComponents() {                                
		
        leftPanel = new JPanel();
        optionsPanel = new JPanel();
        convertCheck = new JCheckBox();
        statusLabel = new JLabel();
        // The image preview panel gets a reference to this dialog.
        imageViewPanel = new ImagePreviewPanel(this);
        keepExifCheck = new JCheckBox();
        folderCheck = new JCheckBox();
        folderNameField = new JTextField();
        upscaleCheck = new JCheckBox();
        widthField = new JTextField();
        widthLabel = new JLabel();
        resizeCheck = new JCheckBox();
        keepStructureCheck = new JCheckBox();
        noteLabel = new JLabel();
        recursiveCheck = new JCheckBox();
        buttonPanel = new JPanel();
        chooseFilesButton = new JButton();
        okButton = new JButton();
        sourcePanel = new JPanel();
        tabbedPane = new JTabbedPane();
        previewTab = new JPanel();
        previewPanel = new JPanel();
        pathTab = new JPanel();
        browseButton = new JButton();
        pathField = new JTextField();
        pathLabel = new JLabel();
        sourcePathField = new JTextField();
        sourceTitlePanel = new JPanel();
        previewTitle = new JLabel();
        rightPanel = new JPanel();
        destPreviewPanel = new JPanel();
        destTitlePanel = new JPanel();
        destTitleLabel = new JLabel();
        destPathField = new JTextField();

        //======== this ========
        setTitle(Messages.translate(StringDecoder.decode("")));

        //======== leftPanel ========
        {
            leftPanel.setMinimumSize(new Dimension(4, 10));
            leftPanel.setPreferredSize(new Dimension(90, 10));
            leftPanel.setLayout(new BorderLayout());
        }

        //---- convertCheck ----
        convertCheck.setText(Messages.translate(TextDecoder.decode("")));
        // Each checkbox in this dialog uses the same theme icons for its rollover states.
        convertCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        convertCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        // Changes to convertCheck are sent to a ConvertToggleListener.
        convertCheck.addActionListener(new ConvertToggleListener(this));

        //---- statusLabel ----
        statusLabel.setFont(statusLabel.getFont().deriveFont(statusLabel.getFont().getStyle() | Font.ITALIC));
        statusLabel.setText(Messages.translate(StringDecoder.decode("")));

        //======== imageViewPanel ========
        {
            // Fixed 450 by 300 area; its GroupLayout only reserves that space and holds no
            // children.
            imageViewPanel.setPreferredSize(new Dimension(450, 300));

            GroupLayout imageViewPanelLayout = new GroupLayout(imageViewPanel);
            imageViewPanel.setLayout(imageViewPanelLayout);
            imageViewPanelLayout.setHorizontalGroup(
                imageViewPanelLayout.createParallelGroup()
                    .addGap(0, 450, Short.MAX_VALUE)
            );
            imageViewPanelLayout.setVerticalGroup(
                imageViewPanelLayout.createParallelGroup()
                    .addGap(0, 300, Short.MAX_VALUE)
            );
        }

        //---- keepExifCheck ----
        keepExifCheck.setSelected(true);
        // Keep EXIF starts selected, while every other option starts unselected.
        keepExifCheck.setText(Messages.translate(TextDecoder.decode("")));
        keepExifCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        keepExifCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);

        //---- folderCheck ----
        folderCheck.setText(Messages.translate(StringDecoder.decode("")));
        folderCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        folderCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        folderCheck.addActionListener(new FolderToggleListener(this));

        //---- upscaleCheck ----
        upscaleCheck.setText(Messages.translate(TextDecoder.decode("")));
        // Upscale, resize and keep structure start disabled and are turned on only through
        // onRenameToggled, onDngToggled and updateFolderControls.
        upscaleCheck.setEnabled(false);
        upscaleCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        upscaleCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        upscaleCheck.addActionListener(new ActionForwarder14(this));

        //---- widthField ----
        widthField.setEditable(false);
        // The width field starts empty, disabled and not editable; the constructor fills it with
        // the saved width.
        widthField.setHorizontalAlignment(SwingConstants.RIGHT);
        widthField.setText("");
        widthField.setEnabled(false);
        widthField.addFocusListener(new WidthFocusListener(this));

        //---- widthLabel ----
        widthLabel.setText(StringDecoder.decode(""));
        // Enabled only while resize is selected, as set by onDngToggled.
        widthLabel.setEnabled(false);

        //---- resizeCheck ----
        resizeCheck.setText(Messages.translate(TextDecoder.decode("")));
        resizeCheck.setEnabled(false);
        resizeCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        resizeCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        resizeCheck.addActionListener(new ResizeToggleListener(this));

        //---- keepStructureCheck ----
        keepStructureCheck.setText(Messages.translate(StringDecoder.decode("")));
        // Only makes sense when a subfolder is created, so updateFolderControls turns it on with
        // folderCheck.
        keepStructureCheck.setEnabled(false);
        keepStructureCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        keepStructureCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);

        //---- noteLabel ----
        noteLabel.setFont(noteLabel.getFont().deriveFont(noteLabel.getFont().getStyle() | Font.ITALIC));
        noteLabel.setText(Messages.translate(TextDecoder.decode("")));

        //---- recursiveCheck ----
        recursiveCheck.setText(Messages.translate(StringDecoder.decode("")));
        recursiveCheck.setRolloverIcon(ThemeDefaults.fontSize16Header);
        recursiveCheck.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        recursiveCheck.addItemListener(new RecursiveItemListener(this));

        // One column of options; the conversion row nests the upscale checkbox, the 64-pixel width
        // field and its label, while keep structure and resize are indented by 21 pixels.
        GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        optionsPanelLayout.setHorizontalGroup(
            optionsPanelLayout.createParallelGroup()
                .addGroup(GroupLayout.Alignment.TRAILING, optionsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(optionsPanelLayout.createParallelGroup()
                        .addComponent(recursiveCheck)
                        .addComponent(keepExifCheck)
                        .addComponent(statusLabel)
                        .addComponent(imageViewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(optionsPanelLayout.createSequentialGroup()
                            .addGap(21, 21, 21)
                            .addGroup(optionsPanelLayout.createParallelGroup()
                                .addComponent(keepStructureCheck)
                                .addComponent(resizeCheck)))
                        .addGroup(optionsPanelLayout.createSequentialGroup()
                            .addComponent(convertCheck)
                            .addGap(18, 18, 18)
                            .addGroup(optionsPanelLayout.createParallelGroup()
                                .addGroup(optionsPanelLayout.createSequentialGroup()
                                    .addComponent(upscaleCheck)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(widthField, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(widthLabel))
                                .addComponent(noteLabel)))
                        .addGroup(optionsPanelLayout.createSequentialGroup()
                            .addComponent(folderCheck)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(folderNameField)))
                    .addContainerGap())
        );
        // Top to bottom: preview, status, folder row, keep structure, recursive, keep EXIF,
        // conversion with its note, then resize with the width controls, and free space below.
        optionsPanelLayout.setVerticalGroup(
            optionsPanelLayout.createParallelGroup()
                .addGroup(optionsPanelLayout.createSequentialGroup()
                    .addComponent(imageViewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(statusLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(folderCheck)
                        .addComponent(folderNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(keepStructureCheck)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(recursiveCheck)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(keepExifCheck)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(convertCheck)
                        .addComponent(noteLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(resizeCheck)
                        .addComponent(upscaleCheck)
                        .addComponent(widthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(widthLabel))
                    .addGap(0, 0, Short.MAX_VALUE))
        );

        //---- chooseFilesButton ----
        chooseFilesButton.setText(Messages.translate(TextDecoder.decode("")));
        // Opens onChooseFiles through a ChooseFilesListener.
        chooseFilesButton.addActionListener(new ChooseFilesListener(this));

        //---- okButton ----
        okButton.setText(Messages.translate(StringDecoder.decode("")));
        // OK starts disabled; updateButtons and scanFolder turn it on once there is something to
        // import.
        okButton.setEnabled(false);
        okButton.addActionListener(new OkListener(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup()
                .addGroup(buttonPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(okButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(chooseFilesButton)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Both buttons get the same width.
        buttonPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {chooseFilesButton, okButton});
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup()
                .addGroup(buttonPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(okButton)
                        .addComponent(chooseFilesButton))
                    .addContainerGap())
        );

        //======== sourcePanel ========
        {

            //======== tabbedPane ========
            {
                // Tab changes run onTabChanged, which updates which options are on, the status
                // text and the source field.
                tabbedPane.addChangeListener(this::onTabChanged);

                //======== previewTab ========
                {
                    previewTab.setRequestFocusEnabled(false);

                    //======== previewPanel ========
                    {
                        // Host for the source folder chooser; the constructor replaces this
                        // GroupLayout with a BorderLayout before adding the chooser.
                        previewPanel.setPreferredSize(new Dimension(400, 400));
                        previewPanel.setRequestFocusEnabled(false);

                        GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
                        previewPanel.setLayout(previewPanelLayout);
                        previewPanelLayout.setHorizontalGroup(
                            previewPanelLayout.createParallelGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                        );
                        previewPanelLayout.setVerticalGroup(
                            previewPanelLayout.createParallelGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                        );
                    }

                    GroupLayout previewTabLayout = new GroupLayout(previewTab);
                    previewTab.setLayout(previewTabLayout);
                    previewTabLayout.setHorizontalGroup(
                        previewTabLayout.createParallelGroup()
                            .addGroup(previewTabLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, 458, Short.MAX_VALUE)
                                .addContainerGap())
                    );
                    previewTabLayout.setVerticalGroup(
                        previewTabLayout.createParallelGroup()
                            .addGroup(previewTabLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, 453, Short.MAX_VALUE)
                                .addContainerGap())
                    );
                }
                // First tab (index 0): the folder chooser; onConfirm, onTabChanged and
                // updateButtons all treat index 0 as the folder import.
                tabbedPane.addTab(Messages.translate(TextDecoder.decode("")), previewTab);

                //======== pathTab ========
                {

                    //---- browseButton ----
                    browseButton.setText(Messages.translate(StringDecoder.decode("")));
                    // The browse button is wired to a BrowseListener.
                    browseButton.addActionListener(new BrowseListener(this));

                    //---- pathField ----
                    pathField.setToolTipText("");
                    // Key events here go to a PathKeyListener.
                    pathField.addKeyListener(new PathKeyListener(this));

                    //---- pathLabel ----
                    pathLabel.setText(Messages.translate(TextDecoder.decode("")));
                    pathLabel.setToolTipText("");

                    GroupLayout pathTabLayout = new GroupLayout(pathTab);
                    pathTab.setLayout(pathTabLayout);
                    pathTabLayout.setHorizontalGroup(
                        pathTabLayout.createParallelGroup()
                            .addGroup(pathTabLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(pathTabLayout.createParallelGroup()
                                    .addComponent(pathField, GroupLayout.DEFAULT_SIZE, 458, Short.MAX_VALUE)
                                    .addComponent(browseButton)
                                    .addComponent(pathLabel))
                                .addContainerGap())
                    );
                    pathTabLayout.setVerticalGroup(
                        pathTabLayout.createParallelGroup()
                            .addGroup(pathTabLayout.createSequentialGroup()
                                .addGap(40, 40, 40)
                                .addComponent(browseButton)
                                .addGap(18, 18, 18)
                                .addComponent(pathLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    );
                }
                // Second tab (index 1): a typed or browsed file path used as selectedFile.
                tabbedPane.addTab(Messages.translate(StringDecoder.decode("")), pathTab);
            }

            //---- sourcePathField ----
            sourcePathField.setEditable(false);
            // Not editable; it only shows the path, and the choosers or the file inputs set its
            // text.
            sourcePathField.setPreferredSize(new Dimension(350, 24));

            //======== sourceTitlePanel ========
            {

                //---- previewTitle ----
                previewTitle.setFont(previewTitle.getFont().deriveFont(previewTitle.getFont().getStyle() | Font.BOLD));
                previewTitle.setForeground(SolvaZoMain.greenColor);
                previewTitle.setText(Messages.translate(TextDecoder.decode("")));

                GroupLayout sourceTitlePanelLayout = new GroupLayout(sourceTitlePanel);
                sourceTitlePanel.setLayout(sourceTitlePanelLayout);
                sourceTitlePanelLayout.setHorizontalGroup(
                    sourceTitlePanelLayout.createParallelGroup()
                        .addGroup(sourceTitlePanelLayout.createSequentialGroup()
                            .addGap(0, 0, 0)
                            .addComponent(previewTitle, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addContainerGap())
                );
                sourceTitlePanelLayout.setVerticalGroup(
                    sourceTitlePanelLayout.createParallelGroup()
                        .addGroup(sourceTitlePanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(previewTitle)
                            .addContainerGap())
                );
            }

            // Title, source field and tabs stacked in that order, all the same width.
            GroupLayout sourcePanelLayout = new GroupLayout(sourcePanel);
            sourcePanel.setLayout(sourcePanelLayout);
            sourcePanelLayout.setHorizontalGroup(
                sourcePanelLayout.createParallelGroup()
                    .addGroup(sourcePanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(sourcePanelLayout.createParallelGroup()
                            .addComponent(tabbedPane)
                            .addComponent(sourcePathField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(sourceTitlePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
            );
            sourcePanelLayout.setVerticalGroup(
                sourcePanelLayout.createParallelGroup()
                    .addGroup(GroupLayout.Alignment.TRAILING, sourcePanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(sourceTitlePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sourcePathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(tabbedPane)
                        .addContainerGap())
            );
        }

        //======== destPreviewPanel ========
        {
            // Host for the destination folder chooser; the constructor gives it a BorderLayout and
            // adds destChooser.
            destPreviewPanel.setPreferredSize(new Dimension(400, 400));

            GroupLayout destPreviewPanelLayout = new GroupLayout(destPreviewPanel);
            destPreviewPanel.setLayout(destPreviewPanelLayout);
            destPreviewPanelLayout.setHorizontalGroup(
                destPreviewPanelLayout.createParallelGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
            );
            destPreviewPanelLayout.setVerticalGroup(
                destPreviewPanelLayout.createParallelGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
            );
        }

        //======== destTitlePanel ========
        {

            //---- destTitleLabel ----
            destTitleLabel.setFont(destTitleLabel.getFont().deriveFont(destTitleLabel.getFont().getStyle() | Font.BOLD));
            destTitleLabel.setForeground(SolvaZoMain.greenColor);
            destTitleLabel.setText(Messages.translate(StringDecoder.decode("")));

            GroupLayout destTitlePanelLayout = new GroupLayout(destTitlePanel);
            destTitlePanel.setLayout(destTitlePanelLayout);
            destTitlePanelLayout.setHorizontalGroup(
                destTitlePanelLayout.createParallelGroup()
                    .addGroup(destTitlePanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(destTitleLabel, GroupLayout.DEFAULT_SIZE, 466, Short.MAX_VALUE)
                        .addContainerGap())
            );
            destTitlePanelLayout.setVerticalGroup(
                destTitlePanelLayout.createParallelGroup()
                    .addGroup(destTitlePanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(destTitleLabel)
                        .addContainerGap())
            );
        }

        //---- destPathField ----
        destPathField.setEditable(false);
        // Only shows the destination; onDestSelected sets it and both import paths read it as the
        // base folder.
        destPathField.setPreferredSize(new Dimension(350, 24));

        GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup()
                .addGroup(rightPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(rightPanelLayout.createParallelGroup()
                        .addComponent(destPreviewPanel, GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE)
                        .addComponent(destTitlePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(destPathField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup()
                .addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(destTitlePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(destPathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(9, 9, 9)
                    .addComponent(destPreviewPanel, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE)
                    .addGap(0, 0, 0))
        );

        // Source panel, options column and destination panel side by side, with the button panel
        // at the bottom right.
        GroupLayout contentPaneLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentPaneLayout);
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addComponent(sourcePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(leftPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        // The progress host leftPanel gets the same width as the options column above it.
        contentPaneLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {leftPanel, optionsPanel});
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGap(32, 32, 32)
                            .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(leftPanel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addGap(8, 8, 8))
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(sourcePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGap(12, 12, 12)))
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        // pack sets a first size; the constructor then overrides it with a fixed 1200 by 670.
        pack();
	}

	public void showPreviewTab() {
		// Selects index 1, the file-path tab.
		tabbedPane.setSelectedIndex(1);
	}

	@SuppressWarnings("unused")
	final void validateWidth(FocusEvent e) {
		// Fallback used when the text is not a number: the field is reset to 3840.
		int width = 3840;
		try {
			width = Integer.parseInt(widthField.getText());
		} catch (NumberFormatException nfe) {
			widthField.setText("" + width);
		}
		// Widths from 1 to 639, and negative values, give an error and reset the text, while 0 is
		// accepted; for example 500 is rejected, and 640 and 0 pass.
		if (width < 640 && width != 0) {
			Dialogs.showMessage(this, Messages.translate(TextDecoder.decode("")), Messages.translate(StringDecoder.decode("")), JOptionPane.ERROR_MESSAGE);
			widthField.setText(TextDecoder.decode(""));
		}
	}

	/**
	 * Resize controls the width label and the upscale checkbox; clearing resize also clears
	 * upscale, and the width field is always turned off here until upscale is toggled.
	 */
	void onDngToggled(ActionEvent e) {
		widthLabel.setEnabled(resizeCheck.isSelected());
		upscaleCheck.setEnabled(resizeCheck.isSelected());
		if (!resizeCheck.isSelected()) upscaleCheck.setSelected(false);
		widthField.setEditable(false);
		widthField.setEnabled(false);
	}

	void showInfoDialog(ItemEvent e) {
		// Like setVisible, but creates the SelectedFileTask with its last flag true before showing
		// it through the dialog host.
		dialog = new SelectedFileTask(this, StringDecoder.decode(""), null, true);
		MainWindow.dialogHost.showDialog(dialog);
	}

	public void startImport() {
		// By default the files go straight into the chosen destination folder.
		String destPath = destPathField.getText();
		
		// A subfolder is used only when the checkbox is on and a name was entered; for example a
		// destination of out and the name clip give out followed by the separator and clip.
		if (this.folderCheck.isSelected() && !this.folderNameField.getText().isEmpty()) {
			String prefix = "";
			destPath = destPathField.getText()
					+ File.separator
					+ prefix
					+ folderNameField.getText();
			File mkDir = new File(destPath);
			// An existing directory is accepted as it is; otherwise only one level is made with
			// mkdir, so a name whose parent folders do not exist fails and shows an error.
			if (mkDir.isDirectory() || mkDir.mkdir()) {
			} else {
				Dialogs.showMessage(this, Messages.translate(StringDecoder.decode("")) + "\n" + mkDir.getPath(), Messages.translate(TextDecoder.decode("")), JOptionPane.ERROR_MESSAGE);
				// Nothing is imported when the subfolder cannot be made.
				return;
			}
			// Rescans so the destination chooser shows the new subfolder.
			this.destChooser.rescanCurrentDirectory();
		}
		// Passes the one selectedFile, which may be null, with the current convert, keep EXIF and
		// resize settings; the returned handle replaces dialog.
		this.dialog = window.importFiles(this.selectedFile, destPath, this.convertCheck.isSelected(), this.keepExifCheck.isSelected(), this.resizeCheck.isSelected());
	}

	@SuppressWarnings("unused")
	void onRenameToggled(ActionEvent e) {
		// Convert enables resize, and upscale and the width field need both convert and resize;
		// clearing convert also clears resize and upscale and turns off the width label.
		MainWindow.runOnEdt(()->{
			resizeCheck.setEnabled(convertCheck.isSelected());
			upscaleCheck.setEnabled(convertCheck.isSelected() && resizeCheck.isSelected());
			widthField.setEnabled(convertCheck.isSelected() && resizeCheck.isSelected());
			if (!convertCheck.isSelected()) {
				resizeCheck.setSelected(false);
				upscaleCheck.setSelected(false);
				widthLabel.setEnabled(false);
			}
		});
	}

	/**
	 * Builds a preview in a 3:2 box previewWidth wide, for example 600 by 400 when previewWidth is
	 * 600; it returns null when the file cannot be read or no converter is available.
	 */
	private BufferedImage loadPreview(File file) {
		BufferedImage img = null;
		String name = file.getName();
		// These three name endings are read straight into the box by ImageLoader.readScaled; any
		// other file goes through the converter.
		if (name.toLowerCase().endsWith(TextDecoder.decode("")) ||
				name.toLowerCase().endsWith(StringDecoder.decode("")) ||
				name.toLowerCase().endsWith(TextDecoder.decode(""))) {
			try {
				ImageLoader loader = new ImageLoader();
				img = loader.readScaled(file, LRTSettings.getInstance().previewWidth, (int)(LRTSettings.getInstance().previewWidth/1.5f), false);
			} catch (Exception ex) {
				// A failed read is logged with the file name, and img stays null.
				Log.logError("" + name, ex);
			}
		} else {
			// Without a converter these files get no preview, and paintPreview falls back to the
			// logo.
			if (SolvaZoMain.getInstance().isConverterAvailable()) {
				try {
					img = SolvaZoMain.getInstance().getItem(0).renderPreview(file);
				} catch (ExifToolException e) {
					Log.logError(StringDecoder.decode(""), e);
					img = null;
				}
			}
		}
		// A converter result wider than previewWidth is scaled down into the same 3:2 box;
		// narrower images are left as they are.
		if (img!=null && img.getWidth()>LRTSettings.getInstance().previewWidth) {
			img = PhotoRecord.scaleImage(img, LRTSettings.getInstance().previewWidth, (int)(LRTSettings.getInstance().previewWidth/1.5f), RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
		}
		return img;
	}

	public FolderChooser getDestChooser() {
		return destChooser;
	}

	public void paintPreview(Graphics2D g, JPanel p) {
		// Fills the panel dark gray, then draws either the loaded preview or the centered logo,
		// then a one-pixel darker frame.
		int panelWidth  = p.getSize().width;
		int panelHeight = p.getSize().height;
		g.setColor(new Color(60,60,60));
		g.fillRect(0, 0, panelWidth, panelHeight);
		if (previewImage!=null) {
			BufferedImage tmpImg = previewImage;
			// The preview is scaled to the panel's current size on every paint and drawn from the
			// top-left corner.
			tmpImg = PhotoRecord.scaleImage(tmpImg, p.getSize().width, p.getSize().height, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
			g.drawImage(tmpImg, 0, 0, getBackground(), this);
		} else {
			if (defaultImage==null) {
				defaultImage = SolvaZoMain.getLogoImage();
			}
			// The logo keeps its aspect ratio and is shrunk to fit 90 percent of the panel in each
			// direction; for example a 500 by 250 logo in a 400 by 300 panel becomes 360 by 180,
			// drawn at 21, 61.
			int drawWidth = defaultImage.getWidth();
			int drawHeight = defaultImage.getHeight();
			float aspect = (float)defaultImage.getHeight()/(float)defaultImage.getWidth();
			float border = 0.1f;
			if (drawWidth>panelWidth-panelWidth*border) {
				drawWidth  = panelWidth - (int)(panelWidth * border);
				drawHeight = (int) (drawWidth*aspect);
			}
			// The height is checked after the width, so a tall logo that passed the width test is
			// shrunk again until it fits.
			if (drawHeight>panelHeight-panelHeight*border) {
				drawHeight = panelHeight - (int)(panelHeight*border);
				drawWidth  = (int) (drawHeight/aspect);
			}
			if (defaultImage!=null) g.drawImage(defaultImage, panelWidth/2-drawWidth/2+1, panelHeight/2-drawHeight/2+1, drawWidth, drawHeight, this);
		}
		g.setColor(new Color(30,30,30));
		g.drawRect(0,0,panelWidth-1,panelHeight-1);
	}

	// Source chooser
	private void onSourceSelected(File dir) {
		MainWindow.runOnEdt(()-> sourcePathField.setText(dir.getPath()));
		// The folder is saved so the next dialog opens its source chooser here.
		LRTSettings.getInstance().importerSourcePath = dir.getPath();
		// Scanning runs on the calling thread; its widget updates are sent through runOnEdt.
		scanFolder(dir);
	}

	// Dest chooser
	final void onDestSelected(File dir) {
		destPathField.setText(dir.getPath());
		// Saved in settings for the next dialog; both imports read destPathField rather than this
		// setting.
		LRTSettings.getInstance().importerDestPath = dir.getPath();
	}


	// Called on key events in the path field
	final void onPathKeyTyped(KeyEvent e) {
		String path = pathField.getText();
		if (!"".isEmpty() && path.startsWith("")) {
			path = path.substring(1, path.length());
			pathField.setText(path);
		}
		if (!"".isEmpty() && path.endsWith("")) {
			path = path.substring(0,path.length()-1);
			pathField.setText(path);
		}
		// Every key event rebuilds selectedFile from the field's current text, so it is never null
		// after typing and OK on the second tab follows only busy.
		selectedFile = new File(path);
		sourcePathField.setText(selectedFile.getPath());
		// The folder is remembered only when the path has a parent; a bare name such as clip.mov
		// leaves the last path as it was.
		if (selectedFile.getParent() != null) {
			LRTSettings.getInstance().importVideoLastPath = selectedFile.getParentFile().getPath();
		}
		// Typed paths always get a subfolder named after the file's base name, which the user can
		// still change.
		folderCheck.setSelected(true);
		folderNameField.setText(FileUtils.baseName(selectedFile));
		updateButtons();
	}

	/**
	 * Keep structure and the subfolder name are enabled only while folderCheck is selected;
	 * onConfirm calls this with null after clearing the checkbox.
	 */
	void updateFolderControls(ActionEvent e) {
		MainWindow.runOnEdt(()->{
			keepStructureCheck.setEnabled(this.folderCheck.isSelected());
			folderNameField.setEnabled(this.folderCheck.isSelected());
			if (!folderCheck.isEnabled()) {
				this.folderNameField.setText("");
			} else {
				this.folderNameField.requestFocus();
			}
		});
	}

	public JPanel getProgressPanel() {
		return progressPanel;
	}

	public int countImages(File sourcePath, int count) {
		// Returns -1 to abort when the count is already -1, the path is shorter than 5 characters,
		// or the thread was interrupted; -1 passes up through every level of the recursion.
		if (count==-1 || sourcePath.getPath().length()<5 || Thread.currentThread().isInterrupted()) return -1;
		if (warnImageCount) {
			// Asked at most once per scan: declining aborts the whole count, agreeing turns off
			// warnImageCount so deeper folders go on without asking.
			if (count>LRTSettings.getInstance()._importerImageCountWarn) {
				String[] answers = {
						Messages.translate("YES"), Messages.translate("")
							};
				int n = Dialogs.showOptions(this, 
					Messages.translate(StringDecoder.decode(""))
					+ "" + LRTSettings.getInstance()._importerImageCountWarn + ""
					+ Messages.translate(TextDecoder.decode("")) + "",
					Messages.translate(StringDecoder.decode("")),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, answers, Messages.translate(""));
				// cancel clicked?
				if (n != JOptionPane.YES_OPTION) {
					return -1;
				} else {
					warnImageCount = false;
				}
			}
		}
		// The lambda needs an effectively final copy of the running total.
		int countCopy = count;
		MainWindow.runOnEdt(()-> statusLabel.setText(Messages.translate(TextDecoder.decode("")) + "" + countCopy));
		// The recursive checkbox is read again at every level, while the scan is running.
		boolean includeSubdir = recursiveCheck.isSelected();
		Vector<File> dirs = new Vector<>(); 
		Integer dirLength = 1;
		// A null listing, for a non-directory or a read error, returns the running total
		// unchanged.
		if (sourcePath.list()!=null) {
			dirLength = sourcePath.list().length;
		} else {
			return count;
		}
		// The filter receives dirs and the recursive flag, and nothing else in this method adds to
		// dirs, so any subfolder to descend into comes through the filter.
		File[] files = sourcePath.listFiles(new ImageFileFilter(this, dirLength, dirs, includeSubdir));
		if (Thread.currentThread().isInterrupted()) return -1;
		if (files!=null) {
			// Each matched entry adds one; for example 3 in the folder and 2 in one collected
			// subfolder give 3, then 5.
			count += files.length;
			for (int i = 0; i< dirs.size(); i++) {
				// The total is passed down and returned back up, so each subfolder adds to the
				// same count.
				count = countImages(dirs.get(i), count);
				if (count==-1) break;
			}			
			return count;
		}
		return count;
	}

	public   ImportDialog(MainWindow window) {
		// Fields are set before initComponents, then the widgets are built, and the choosers are
		// created last because they need sourcePathField, destPathField and the panels.
		super(window);
		selectedFile = null; this.imageCount = 0;
		dialog = null; progressPanel = new JPanel(new BorderLayout());
		progressBar = new JProgressBar();
		files = new Vector<>();
		busy = false;
		defaultImage=null;
		warnImageCount = true;
		this.window = window;
		initComponents();
		// Custom tab look with a dark gray color, plus tab labels added through the same UI class.
		tabbedPane.setUI(new FlatTabbedPaneUI(new Color(70,70,70)));
		FlatTabbedPaneUI.addTabLabels(tabbedPane);
		((JPanel)this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		// The license manager decides whether conversion can be chosen and whether the note is
		// shown.
		convertCheck.setEnabled(SolvaZoMain.licenseManager.isConvertAllowed());
		noteLabel.setVisible(SolvaZoMain.licenseManager.isNoteVisible());
		// The cancel button is made here rather than in initComponents and is exposed through
		// getCancelButton.
		cancelButton = new JButton(window.icons.cancelIcon);
		cancelButton.setBorder(null);
		cancelButton.addActionListener(new CancelListener(this));
		progressBar.setStringPainted(true);
		progressBar.setString("");
		progressBar.setFont(progressBar.getFont().deriveFont(UiScale.getInstance().getEightyPercentSize()));
		Box progressBox = Box.createVerticalBox();
		progressBox.setBorder(BorderFactory.createEmptyBorder(0,5,10,5));
		progressBox.add(Box.createVerticalGlue());
		progressBox.add(Box.createVerticalStrut(5));
		Box progressActionBox = Box.createHorizontalBox();
		progressActionBox.add(progressBar);
		progressActionBox.add(cancelButton);
		progressBox.add(progressActionBox);
		progressBox.add(Box.createVerticalGlue());
		// The progress bar and cancel button go into a hidden panel inside leftPanel;
		// getProgressPanel hands it out so it can be shown.
		progressPanel = new JPanel(new BorderLayout());
		progressPanel.setVisible(false);
		progressPanel.add(progressBox);
		leftPanel.add (progressPanel);
		// The dialog is fixed at a minimum of 1200 by 670 and centered on the main window.
		this.setSize(new Dimension(1200,670));
		this.setMinimumSize(new Dimension(1200,670));
		this.setLocationRelativeTo(window);
		
		// Initialize choosers and directories from settings
		sourceChooser = new FolderChooser(LRTSettings.getInstance().importerSourcePath);
		sourceChooser.setMultiSelectionEnabled(false);
		File sp = new File(LRTSettings.getInstance().importerSourcePath);
		// The chooser's validateDirectory result replaces the saved source path, and that result
		// is what the source field shows.
		sp = sourceChooser.validateDirectory(sp);
		sourcePathField.setText(sp.getPath());

		destChooser   = new FolderChooser(LRTSettings.getInstance().importerDestPath);
		destChooser.setMultiSelectionEnabled(false);
		File dp = new File(LRTSettings.getInstance().importerDestPath);
		// The destination path goes through the same check before it is shown.
		dp = destChooser.validateDirectory(dp);
		destPathField.setText(dp.getPath());

		// Custom popup menu entry for the dest chooser
		{
			// Casts the chooser's UI to FileTreeChooserUI to reach its popup menu, so the chooser
			// has to use that UI class.
			JPopupMenu fileChooserPM = ((FileTreeChooserUI)destChooser.getUI()).getPopupMenu();
			JMenuItem newfolderItem = new JMenuItem(Messages.translate(TextDecoder.decode("")));
			// The new menu item runs a NewFolderAction that holds this dialog.
			newfolderItem.addActionListener(new NewFolderAction(this));
			fileChooserPM.add(newfolderItem);
		}

		// Wire property listeners
		sourceChooser.addPropertyChangeListener(new TaskStartListener(this));
		destChooser.addPropertyChangeListener(new DestChangeListener(this));

		// Mount choosers into preview panel and dest preview panel
		previewPanel.setLayout(new BorderLayout());
		previewPanel.add(sourceChooser);
		destPreviewPanel.setLayout(new BorderLayout());
		destPreviewPanel.add(destChooser);

		// Install folder name auto-update listener
		folderNameField.getDocument().addDocumentListener(
				new TextFieldDocumentListener(folderNameField));
		// folderCheck starts unselected, so the name field starts disabled.
		folderNameField.setEnabled(folderCheck.isSelected());

		// The saved width is shown here and written back by onConfirm.
		widthField.setText(""+LRTSettings.getInstance().importConvertToDNGWidth);
	}

	public void loadFolder (File inputDirectory) {
		// don't allow loading of files, only folders...
		if (SolvaZoMain.isSupportedImageName(inputDirectory.getPath())) {
			// Names that match a supported image type are ignored, so only folders start a scan.
			return;
		}
		// The wait cursor stays until restoreCursor at the end, whether the scan and preview
		// worked or threw an exception.
		showLoading();
		try {
			// Scanning comes first, so the count and status are up to date before the preview is
			// loaded.
			onSourceSelected(inputDirectory);
			final File firstImageFile = findFirstImage(inputDirectory);
			if (firstImageFile!=null) {
				previewImage = loadPreview(firstImageFile);
			} else {
				// A folder with no image clears any earlier preview, and the logo is painted
				// instead.
				previewImage = null;
			}
			// Repaints on the event thread so the new preview or the logo appears.
			MainWindow.runOnEdt(()-> imageViewPanel.repaint());
		} catch (Exception ex) {
			Log.logError(StringDecoder.decode(""), ex);
		}
		this.restoreCursor();
	}

	public void showLoading() {
		MainWindow.runOnEdt(()->{
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			previewPanel.setEnabled(false);
		});
	}

	public void setPreviewImage(BufferedImage img) {
		// Unlike loadFolder, this repaints directly on the calling thread.
		previewImage = img;
		imageViewPanel.repaint();
		}

	private File findFirstImage(File path) {
		// Images directly in this folder win; when there are none, the search goes into the first
		// subdirectory listed, and only that one, since the loop returns on its first pass.
		File[] images = path.listFiles(RawImageFilter.getInstance());
		if (images==null || images.length==0) {
			File[] subdirs = path.listFiles(DirectoryFilter.getInstance());
			if (subdirs==null || subdirs.length==0) {
				return null;
			}
			for (File f:subdirs) return findFirstImage(f);
		}
		return images[0];
	}

	public void showFolderTab() {
		// Selects index 0, the folder tab.
		tabbedPane.setSelectedIndex(0);
	}

	public void runImport() {
		// Builds the sequence from getFiles with the source field's path.
		Vector<File> sequence = getFiles(new File(sourcePathField.getText()));
		// size limit without a license
		if (sequence.size() > Integer.parseInt("0" + new Obfuscated(new long[] {-6567892116040843544L, 3433539276790523832L}).toString())
				&& !SolvaZoMain.licenseManager.isLicensed()) {
			// Over the limit the import ends here with a message, before any folder is made.
			window.showMessage(Messages.translate(new Obfuscated(new long[] {}).toString()), null, false);
			return;
		}
		// Sequences larger than 4000 files need the user's confirmation; the message shows the
		// size.
		if (sequence.size() > 4000) {
			int answer = Dialogs.showOptions(this,
					""
					+ Messages.translate(TextDecoder.decode(""))
					+ "" + sequence.size() + "" + Messages.translate(StringDecoder.decode(""))
					+ "", Messages.translate(TextDecoder.decode("")),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
					new String[] {Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));
			if (answer != JOptionPane.YES_OPTION) {
				return;
			}
		}
		// With no counted images a SelectedFileTask is shown, but the method still goes on with
		// the import.
		if (imageCount == 0) {
			dialog = new SelectedFileTask(this, StringDecoder.decode(""), Messages.translate(TextDecoder.decode("")),
					true);
			MainWindow.dialogHost.showDialog(dialog);
		}
		String destPath = destPathField.getText();
		if (folderCheck.isSelected()) {
			String prefix = "";
			// Keep structure adds a prefix built by the main window from the sequence; when no
			// subfolder name is given, the prefix's last character is dropped, so a prefix x_ with
			// an empty name becomes x.
			if (keepStructureCheck.isSelected()) {
				prefix = window.buildFolderPrefix(sequence);
				if (folderNameField.getText().isEmpty() && !prefix.isEmpty()) {
					prefix = prefix.substring(0, prefix.length() - 1);
				}
			}
			destPath = destPathField.getText()
					+ File.separator
					+ prefix
					+ folderNameField.getText();
			File targetDir = new File(destPath);
			// Only a missing target is made, and only one level with mkdir; on failure an error is
			// shown and nothing is imported.
			if (!targetDir.exists()) {
				if (!targetDir.mkdir()) {
					Dialogs.showMessage(this, Messages.translate(StringDecoder.decode("")) + "\n" + targetDir.getPath(), Messages.translate(TextDecoder.decode("")), JOptionPane.ERROR_MESSAGE);
					return;
				}
				// The destination chooser moves to the parent folder of the new target.
				MainWindow.runOnEdt(()-> destChooser.selectDirectory(targetDir.getParentFile()));
			}
		}
		// Defaults to 0; text that is not a number resets the field and clears upscale, so the
		// upscale question below is not asked.
		int width = 0;
		try {
			width = Integer.parseInt(widthField.getText());
		} catch (NumberFormatException nfe) {
			widthField.setText(StringDecoder.decode(""));
			upscaleCheck.setSelected(false);
		}
		// Upscaling asks for confirmation, and declining cancels the import.
		if (upscaleCheck.isSelected()) {
			int answer = Dialogs.showOptions(this,
					"" + Messages.translate(TextDecoder.decode("")) + ""
					+ Messages.translate(StringDecoder.decode(""))
					+ "", Messages.translate(TextDecoder.decode("")),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
					new String[] {Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));
			if (answer != JOptionPane.YES_OPTION) {
				return;
			}
		}
		// Logs the source and destination before starting.
		Log.log("" + sourcePathField.getText());
		Log.log("" + destPath);
		// Hands the sequence and every option, including the parsed width and the recursive flag,
		// to the main window; the returned handle replaces dialog.
		dialog = window.importImages(sequence, destPath, convertCheck.isSelected(), keepExifCheck.isSelected(), resizeCheck.isSelected(), upscaleCheck.isSelected(), width, recursiveCheck.isSelected());
	}

}
