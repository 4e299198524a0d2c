package solvazo;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import com.drew.imaging.ImageProcessingException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JList;
import javax.swing.JComboBox;
import javax.swing.DefaultListModel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.table.TableColumn;

import solvazo.photo.SupportedImageFilter;
import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.photo.PreviewPanel;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.AdjustmentRegistry;
import unnamed.CompositionDialog;
import unnamed.ImportDialog;
import unnamed.JobQueue;
import unnamed.LicensePanel;
import unnamed.RenderDialog;
import unnamed.RenderEngine;
import unnamed.SequenceExporter;
import unnamed.TimeShiftDialog;
import unnamed.AdjustmentSlidersPanel;
import unnamed.BackgroundService;
import unnamed.BackgroundTask;
import unnamed.TableCellRendererPanel;
import unnamed.PhotoPanel;
import unnamed.DeflickerPanel;
import unnamed.DeflickerPanel2;
import unnamed.ItemComboBoxModel;
import unnamed.SliderEntry;
import unnamed.OptionDialogs;
import unnamed.StringCipher;
import unnamed.TaskManager;

/**
 * The program's window: the photo table with its preview and panels, the menus and the toolbar.
 */
public class MainWindow extends JFrame {

	// ---- shared state and queues

	/** The background tasks that load, render and save photos, one after another. */
	public static final TaskManager taskQueue = TaskManager.getInstance();
	/**
	 * Imports and exports have TaskManagers of their own, apart from the shared taskQueue.
	 */
	public static final TaskManager importQueue = new TaskManager();
	public static final TaskManager exportQueue = new TaskManager();
	/** Workers that may run beside each other. */
	public static final BackgroundService WORKER_QUEUE = BackgroundService.getInstance();

	public static final java.io.FileFilter PHOTO_FILTER = SupportedImageFilter.getInstance();
	public static final int BORDER_GAP = 10;
	public static final int borderInset = 5;
	/**
	 * Static and shared: a component has one parent, so a second StatusBar built would take the
	 * bar from the first.
	 */
	public static final JProgressBar progressBar = new JProgressBar();

	/** The table column the user picked last (model index). */
	public static int selectedColumn = -1;
	public static PhotoRange photoRange;
	/**
	 * volatile, so a change is seen by threads other than the one that makes it.
	 */
	public static volatile boolean playbackActive;
	public static volatile boolean loading;

	/** Running jobs that the exit stops. */
	public static Thread renderRunner;
	public static Thread previewRunner;
	public static Thread exportRunner;
	public static Thread refreshThread;
	public static Thread watcherThread;
	public static SwingWorker<?, ?> scanTask;
	public static TimerTask metadataWriter;

	// ---- running code on the event thread

	/** Runs r on the event thread, later. */
	public static void invokeLater(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	/**
	 * These run* methods are other names for invokeLater; none of them runs r at once, even on the
	 * event thread.
	 */
	public static void runLater(Runnable r) {
		invokeLater(r);
	}

	public static void runOnUiThread(Runnable r) {
		invokeLater(r);
	}

	public static void runOnEdt(Runnable r) {
		invokeLater(r);
	}

	public static void runOnEventThread(Runnable r) {
		invokeLater(r);
	}

	public static void runInUi(Runnable r) {
		invokeLater(r);
	}

	public static void runOnUi(Runnable r) {
		invokeLater(r);
	}

	public static void runInUiAsync(Runnable r) {
		invokeLater(r);
	}

	/** Runs r on the event thread and waits for it. */
	public static void invokeAndWait(Runnable r) {
		// SwingUtilities.invokeAndWait throws an Error on the event thread itself, so there r runs
		// directly.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (InterruptedException ex) {
			// The interrupt flag is set again so the caller's thread still sees it; r may not have
			// run.
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException ex) {
			// An exception thrown by r is logged with its cause, and the call returns normally.
			Log.logError("", ex.getCause());
		}
	}

	public static void runAndWait(Runnable r) {
		invokeAndWait(r);
	}

	/** Runs r off the event thread. */
	public static void runInBackground(Runnable r) {
		// r may run beside other workers, off the event thread: it must not touch Swing components
		// directly.
		WORKER_QUEUE.submit(r);
	}

	// ---- the window's parts

	public final SolvaZoMain main;
	/**
	 * app and renderer, set in the constructor, are the same object as main.
	 */
	public final SolvaZoMain app;

	public PhotoList photoList;
	public final PhotoTableModel tableModel;
	/**
	 * photoModel, and table and previewTable below, are other names for the same model and table.
	 */
	public final PhotoTableModel photoModel;
	/** The photo table. */
	public final PhotoGrid photoTable;
	public final PhotoGrid table;
	public final PhotoGrid previewTable;
	final JScrollPane tableScroll;
	final TablePanel tablePanel;
	final JPanel contentPanel = new JPanel(new BorderLayout());
	final JSplitPane splitPane;
	final JTabbedPane tabPane = new SidePanel();
	/**
	 * Starts at 0..0; refreshView sets its maximum to the last row.
	 */
	final JSlider slider = new TimelapseSlider(this, JSlider.HORIZONTAL, 0, 0, 0);
	/**
	 * Enabled or not as the options panel's enable box stands (installTableJobs).
	 */
	final JSlider smoothingSlider = new JSlider(0, 1000, 500);
	final JLabel curveIndicator = new JLabel();
	final StatusBar statusBar = new StatusBar();
	/**
	 * The status bar's own label, which setProgress and setStatusLine write to.
	 */
	final JLabel statusLabel = statusBar.label;
	public final PreviewPanel previewPanel;
	/** The selected photo's histogram, above the side panel's tabs. */
	public final PhotoPanel histogramPanel = new PhotoPanel();
	public final TimelinePanel timelinePanel = new TimelinePanel();
	final JLabel warningLabel = new JLabel();

	/** The tool panels: the adjustment sliders (under the name their users ask for) and the deflicker panel. */
	public final Panels panels = new Panels();
	public final Panels toolPanels = panels;
	public final Panels adjustmentPanels = panels;
	public final DeflickerPanel2 deflickerTab;

	public final JLabel titleLabel = new JLabel();
	public JLabel songLabel;
	public PhotoRecord lastSelection;
	public String restoredSetting;
	public String restoredOption;
	public SwingWorker<?, ?> loadTask;
	public BackgroundTask currentTask;
	/**
	 * installFolderMenu and the instance blocks cast its UI to FileTreeChooserUI, so the chooser
	 * must keep that UI.
	 */
	public final JFileChooser fileChooser = new unnamed.FolderChooser();
	public final JFileChooser chooser = fileChooser;
	/** The slider over the photos (row number). */
	public final JSlider rowSlider = slider;
	/**
	 * rowSlider and rowSpinner are both the frame slider.
	 */
	public final JSlider rowSpinner = slider;
	public SwingWorker<?, ?> loadWorker;
	public Future<?> deflickerTask;
	public Future<?> calculationTask;
	/** The name of the workflow mode that is on. */
	public String modeName;
	/** The previews of folders, by path. */
	public final Map<String, BufferedImage> directoryPreviews = new ConcurrentHashMap<>();
	/**
	 * ColorSpace.getInstance gives an ICC_ColorSpace for CS_sRGB, so the cast holds; all four
	 * spaces start as this same object.
	 */
	public ICC_ColorSpace defaultColorSpace = (ICC_ColorSpace) ColorSpace.getInstance(ColorSpace.CS_sRGB);
	public ICC_ColorSpace targetColorSpace = defaultColorSpace;
	public ICC_ColorSpace workingSpace = defaultColorSpace;
	public ICC_ColorSpace outputSpace = defaultColorSpace;
	public float stabilizationFactor;
	public float flickerThreshold;
	public PhotoList loadedPhotos;
	public File hoverFile;
	public long hoverTime;
	public String currentPath;
	public final JLabel headerPanel = new JLabel();
	public final JLabel infoLabel = new JLabel();
	public final JLabel hintLabel = new JLabel();
	public final JLabel hintLabel2 = new JLabel();
	public final JToggleButton selectionToggle = new JToggleButton();
	public final JToggleButton modeToggle = new JToggleButton();
	public final JToggleButton fadeButton = new JToggleButton();
	public final JCheckBox modeCheckBox = new JCheckBox();
	public final JCheckBox keepOpenBox = new JCheckBox();
	public final JPopupMenu popupMenu = new JPopupMenu();
	public JDialog helpDialog;
	public JComponent dependentControl;
	public final JMenuItem cancelItem = new JMenuItem(Messages.translate("Cancel"));
	/** Set when a change of folder must ask before it reloads. */
	public static boolean confirmReload;
	/** The project manager that SolvaZoMain hands on. */
	public ProjectManager projectManager;
	/** Renders through the program's ExifTool. */
	public final SolvaZoMain renderer;
	public final TaskManager taskExecutor = taskQueue;
	public SwingWorker<?, ?> worker;
	public final JCheckBox syncCheckBox = new JCheckBox();
	public final JToggleButton settingsToggle = new JToggleButton();
	public int selectionMode;
	public final JCheckBox optionCheckBox = new JCheckBox();
	public final JCheckBox autoApplyCheck = new JCheckBox();
	public boolean modeEnabled;
	public final Font headerFont = new JLabel().getFont().deriveFont(Font.BOLD);
	/** Counts the version checks since the start. */
	public int refreshCounter;
	public boolean showFlags = true;
	/** The window's icons. */
	public final IconCache icons = new IconCache();
	/** The icons and the sound of the window's panels. */
	public final IconCache resources = icons;
	public final Menus menus = new Menus();
	public final Toolbar toolbar = new Toolbar();
	public final JButton exportButton = toolbar.saveButton;
	public final JButton startButton = toolbar.previewButton;
	public final Font labelFont;
	public final Font spinnerFont;
	public final Font tableFont;

	private String projectFolder;
	private boolean busy;
	private boolean editable = true;
	private boolean curvesEnabled;
	private boolean previewEnabled = true;
	private boolean ascending = true;
	/** The preview panel's state: its images by path, the photo shown, when and by which key it changed. */
	public final Map<String, BufferedImage> previewCache = new ConcurrentHashMap<>();
	public File currentFile;
	public long lastChangeTime;
	public int lastKeyCode;
	public PreviewPanel graphPanel;

	/** The panels of the window, by the names their users ask for; the deflicker panel apart. */
	public static class Panels extends HashMap<String, JPanel> {
		DeflickerPanel deflickerPanel;

		public JPanel getPanel(String name) {
			return get(name);
		}

		public DeflickerPanel getDeflickerPanel() {
			return deflickerPanel;
		}
	}

	/** The photo table: a row for each photo, a column for each value. */
	public class PhotoGrid extends TablePopupHandler {
		PhotoGrid(PhotoTableModel model) {
			super(MainWindow.this, model);
			// Set before createDefaultColumnsFromModel, so the columns are made in the
			// FilteredColumnModel.
			setColumnModel(new unnamed.FilteredColumnModel());
			createDefaultColumnsFromModel();
			setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			// No row sorter: view rows and model rows stay the same, which every index into
			// photoList taken from the table relies on.
			setAutoCreateRowSorter(false);
			setFillsViewportHeight(true);
		}

		/** The table's selection mode (ListSelectionModel's); the selection stays (JTable's setSelectionMode clears it). */
		public void setMode(int mode) {
			getSelectionModel().setSelectionMode(mode);
		}

		public int[] getSelectedPhotoRows() {
			return getSelectedRows();
		}

		public void add(PhotoRecord photo) {
			tableModel.addPhoto(photo);
		}

		/** Makes the column with model index col the selected one. */
		public void selectRow(int col) {
			// Sets the static selectedColumn, shared by every window, then repaints so the change
			// shows.
			selectedColumn = col;
			repaint();
		}

		/** The view index of the column with model index col. */
		public int indexOfColumn(int col) {
			// -1 for a model column not in the column model, such as one the column chooser
			// removed.
			return convertColumnIndexToView(col);
		}

		public void updateColumn(int col) {
			tableModel.fireColumnUpdated(col);
		}
	}

	/** The status line; its mode 1 marks a warning. */
	public static class StatusBar extends JPanel {
		/**
		 * A space rather than empty text, so the label keeps its height before any text is set.
		 */
		final JLabel label = new JLabel(" ");

		StatusBar() {
			super(new BorderLayout());
			add(label, BorderLayout.CENTER);
			// The shared static progress bar (see progressBar).
			add(progressBar, BorderLayout.EAST);
		}

		public void setMode(int mode) {
			// Any mode but 1 gives back the look and feel's label colour.
			label.setForeground(mode == 1 ? SolvaZoMain.orangeColor : UIManager.getColor("Label.foreground"));
		}
	}

	/** The timeline under the table: the shown frame's timecode and capture time, the number the sequence runs at. */
	public static class TimelinePanel extends JPanel {
		final SpinnerPanel spinnerPanel = new SpinnerPanel();
		final JLabel timecodeLabel = new JLabel();
		final JLabel captureTimeLabel = new JLabel();

		TimelinePanel() {
			super(new BorderLayout());
			add(timecodeLabel, BorderLayout.WEST);
			add(captureTimeLabel, BorderLayout.CENTER);
			add(spinnerPanel, BorderLayout.EAST);
		}

		public SpinnerPanel getSpinnerPanel() {
			return spinnerPanel;
		}
	}

	public static class SpinnerPanel extends JPanel {
		final JSpinner spinner = new JSpinner(new SpinnerNumberModel(25, 1, 120, 1));

		SpinnerPanel() {
			add(spinner);
		}

		public JSpinner getSpinner() {
			return spinner;
		}
	}

	/** The menus whose items others switch on and off. */
	public static class Menus extends JMenuBar {
		public final JMenu fileMenu = new JMenu(Messages.translate("File"));
		public final JMenuItem importItem = new JMenuItem(Messages.translate("Import"));
		public final JMenuItem exportItem = new JMenuItem(Messages.translate("Export"));
		public final JMenuItem deflickerMenuItem = new JMenuItem(Messages.translate("Deflicker"));
		public final JMenuItem exitItem = new JMenuItem(Messages.translate("Exit"));

		Menus() {
			fileMenu.add(importItem);
			fileMenu.add(exportItem);
			fileMenu.addSeparator();
			fileMenu.add(deflickerMenuItem);
			fileMenu.addSeparator();
			fileMenu.add(exitItem);
			// Ctrl+Q, on every platform.
			exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, java.awt.event.InputEvent.CTRL_DOWN_MASK));
			add(fileMenu);
		}
	}

	/** The toolbar's buttons. */
	public static class Toolbar extends JToolBar {
		public final JButton openButton = new JButton(Messages.translate("Open"));
		public final JButton saveButton = new JButton(Messages.translate("Save"));
		public final JButton closeButton = new JButton(Messages.translate("Close"));
		public final JButton editButton = new JButton(Messages.translate("Edit"));
		public final JButton previewButton = new JButton(Messages.translate("Preview"));
		public final JButton deflickerButton = new JButton(Messages.translate("Deflicker"));
		public final JButton cancelButton = new JButton(Messages.translate("Cancel"));
		/** Shows the curve on the preview while its view is filtered. */
		final JToggleButton curveToggle = new JToggleButton(Messages.translate("Curve"), true);

		Toolbar() {
			setFloatable(false);
			for (JButton b : new JButton[] {openButton, saveButton, closeButton, editButton, previewButton,
					deflickerButton, cancelButton})
				add(b);
			add(curveToggle);
			// Off until setBusy(true) turns it on.
			cancelButton.setEnabled(false);
		}

		public JToggleButton getCurveToggle() {
			return curveToggle;
		}
	}

	public MainWindow(SolvaZoMain main) {
		// An absent appTitle gives an empty title.
		super(SolvaZoMain.appTitle != null ? SolvaZoMain.appTitle : "");
		// The field initializers and instance blocks further down have all run by now, so menus,
		// toolbar, chartOptions, fadePanel and taskTable exist here.
		this.main = main;
		this.app = main;
		this.renderer = main;
		exitHandler = main;
		labelFont = new JLabel().getFont();
		spinnerFont = labelFont;
		tableFont = labelFont;

		AdjustmentRegistry adjustments = AdjustmentRegistry.getInstance();
		// One header per registered adjustment; the model puts these columns after its fixed ones,
		// from dynamicColumnOffset on.
		Vector<String> headers = new Vector<>();
		for (int i = 0; i < adjustments.getCount(); i++)
			headers.add(adjustments.getDisplayText(i));
		tableModel = new PhotoTableModel(headers);
		photoModel = tableModel;
		// photoList starts as the table model's own list; showPhotoList may point it at another,
		// while getPhotos always reads the model's.
		photoList = tableModel.getPhotos();
		photoTable = new PhotoGrid(tableModel);
		table = photoTable;
		previewTable = photoTable;
		// Every adjustment column gets a check box header; the header's mouse listener below
		// toggles it.
		for (int i = PhotoTableModel.dynamicColumnOffset; i < tableModel.getColumnCount(); i++) {
			TableCellRendererPanel header = new TableCellRendererPanel(true);
			header.addItemListener(new RepaintItemListener(this)); // a column checked or not: the table is drawn again
			getColumn(i).setHeaderRenderer(header);
		}
		// the adjustments' values are edited in a small slider dialog over the cell, within the adjustment's range
		for (int i = PhotoTableModel.dynamicColumnOffset; i < tableModel.getColumnCount(); i++) {
			// The adjustment id is the model column less the fixed columns: were the offset 3,
			// column 5 would edit adjustment 2.
			int id = i - PhotoTableModel.dynamicColumnOffset;
			getColumn(i).setCellEditor(new unnamed.NumberCellEditor(adjustments.getMin(id), adjustments.getMax(id), adjustments.getType(id), i));
		}
		getColumn(PhotoTableModel.COL_SELECTED).setCellRenderer(new unnamed.CellIconRenderer()); // ui-rest: the keyframe column shows each photo's mode
		getColumn(PhotoTableModel.COL_SELECTED).setCellEditor(new unnamed.CheckBoxCellEditor()); // a click sets or clears the photo's keyframe
		photoTable.getTableHeader().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// columnAtPoint gives a view index, -1 off any column; converting -1 gives -1,
				// which the check below skips.
				int col = photoTable.convertColumnIndexToModel(photoTable.columnAtPoint(e.getPoint()));
				// Only the check box headers of the adjustment columns toggle.
				if (col >= 0 && getColumn(col).getHeaderRenderer() instanceof TableCellRendererPanel) {
					((TableCellRendererPanel) getColumn(col).getHeaderRenderer()).toggle();
					// The header is repainted so the toggled box shows at once.
					photoTable.getTableHeader().repaint();
				}
			}
		});
		// the preview skips its overlays while the arrow keys step through the photos
		photoTable.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				lastKeyCode = e.getKeyCode();
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// 0 means no key held; set on release so the preview draws its overlays again.
				lastKeyCode = 0;
				previewPanel.repaint();
			}
		});
		tableScroll = new JScrollPane(photoTable);
		tablePanel = new TablePanel(this, new BorderLayout());
		tablePanel.add(tableScroll, BorderLayout.CENTER);
		// Gets the list object photoList holds at this moment.
		previewPanel = new PreviewPanel(photoList, photoList, main);
		tablePanel.add(previewPanel, BorderLayout.NORTH);
		graphPanel = previewPanel;
		// The curve toggle changes only what the preview draws, so a repaint is enough.
		toolbar.curveToggle.addActionListener(e -> previewPanel.repaint());

		AdjustmentSlidersPanel sliders = new AdjustmentSlidersPanel(this);
		// The key is StringCipher's decoding of its argument; getPanel must be asked with the same
		// text.
		panels.put(StringCipher.decode(""), sliders);
		panels.deflickerPanel = new DeflickerPanel(this);
		deflickerTab = new DeflickerPanel2(this);
		// The tabs' order sets the indices that sequenceSettings, setWorkflowStep and
		// manualWorkflowSelection use.
		tabPane.addTab(Messages.translate(StringCipher.decode("")), sliders);
		tabPane.addTab(Messages.translate(StringCipher.decode("")), panels.deflickerPanel);
		tabPane.addTab(Messages.translate(StringCipher.decode("")), deflickerTab);
		// addSettingsPanels adds three more tabs before the type list below is filled, so the list
		// holds all six.
		addSettingsPanels();

		// One type per tab, in tab order, so the selector's index is the tab's index.
		for (int i = 0; i < tabPane.getTabCount(); i++)
			sequenceSettings.types.addElement(tabPane.getTitleAt(i));
		// The selector follows the tab selected now and, through the listener below, each later
		// change.
		sequenceSettings.typeSelector.setSelectedIndex(tabPane.getSelectedIndex());
		tabPane.addChangeListener(e -> {
			sequenceSettings.typeSelector.setSelectedIndex(tabPane.getSelectedIndex());
			previewPanel.repaint();
		});
		// The chart's options change only the drawing, so the preview is repainted.
		chartOptions.addActionListener(e -> previewPanel.repaint());

		JPanel top = new JPanel(new BorderLayout());
		top.add(titleLabel, BorderLayout.WEST);
		top.add(toolbar, BorderLayout.CENTER);
		top.add(chartOptions, BorderLayout.EAST);
		JPanel bottom = new JPanel(new BorderLayout());
		bottom.add(slider, BorderLayout.CENTER);
		bottom.add(timelinePanel, BorderLayout.EAST);
		bottom.add(statusBar, BorderLayout.SOUTH);
		bottom.add(warningLabel, BorderLayout.WEST);
		JPanel side = new JPanel(new BorderLayout());
		histogramPanel.setPreferredSize(new Dimension(256, 100));
		side.add(histogramPanel, BorderLayout.NORTH);
		side.add(tabPane, BorderLayout.CENTER);
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tablePanel, side);
		// All extra width goes to the table side; the side panel keeps its size as the window
		// grows.
		splitPane.setResizeWeight(1.0);
		contentPanel.add(top, BorderLayout.NORTH);
		contentPanel.add(splitPane, BorderLayout.CENTER);
		contentPanel.add(bottom, BorderLayout.SOUTH);
		JPanel folders = new JPanel(new BorderLayout());
		// the tree's renderer is as wide as the folder panel is asked to be: the panel keeps a width of its own
		folders.setPreferredSize(new Dimension(250, 0));
		folders.add(fileChooser, BorderLayout.CENTER);
		folders.add(fadePanel, BorderLayout.SOUTH);
		folders.add(taskTable, BorderLayout.NORTH);
		contentPanel.add(folders, BorderLayout.WEST);
		// Needs the folder tree's UI; installTableJobs then puts the option tabs at the SOUTH of
		// top.
		installFolderMenu();
		installTableJobs(top);
		setContentPane(contentPanel);
		setJMenuBar(menus);
		menus.exitItem.addActionListener(e -> main.requestExit());
		photoTable.getSelectionModel().addListSelectionListener(new SelectionListener(this));
		slider.addMouseMotionListener(new RowDragListener(this));
		slider.addMouseListener(new TableMouseAdapter(this));
		toolbar.cancelButton.addActionListener(e -> requestCancel());
		toolbar.saveButton.addActionListener(e -> save());
		startButton.addActionListener(e -> startRun(true));
		toolbar.deflickerButton.addActionListener(e -> startDeflicker(LRTSettings.getInstance().deflickerMultipass));
		menus.deflickerMenuItem.addActionListener(e -> startDeflicker(LRTSettings.getInstance().deflickerMultipass));
		toolbar.openButton.addActionListener(e -> {
			File folder = pickFolder(null);
			if (folder != null)
				openFolder(folder);
		});
		// Closing the window does nothing by itself; WindowCloseListener decides whether and how
		// to end.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowCloseListener(this));
		settingsToggle.setText(Messages.translate("Settings"));
		toolbar.add(settingsToggle);
		settingsToggle.addActionListener(e -> updateSettingsWindow());
		setMinimumSize(new Dimension(800, 500));
		OptionDialogs.initialize(this);
	}

	// ---- photos and table

	public PhotoList getPhotoList() {
		return photoList;
	}

	/** The photos the table shows, row by row (the working list, photoList, is rebuilt from them: PhotoListLoader). */
	public PhotoList getPhotos() {
		return tableModel.getPhotos();
	}

	public PhotoTableModel getTableModel() {
		return tableModel;
	}

	public PhotoTableModel getPhotoTableModel() {
		return tableModel;
	}

	public PhotoGrid getPhotoTable() {
		return photoTable;
	}

	public PhotoGrid getTable() {
		return photoTable;
	}

	public PhotoGrid getSelectionTable() {
		return photoTable;
	}

	public PhotoGrid getTableView() {
		return photoTable;
	}

	public JScrollPane getTableScroll() {
		return tableScroll;
	}

	public TablePanel getTablePanel() {
		return tablePanel;
	}

	public JPanel getContentPanel() {
		return contentPanel;
	}

	public TableColumn getColumn(int col) {
		// col must be a column still shown: a missing one maps to -1, and the column model's
		// getColumn(-1) throws.
		return photoTable.getColumnModel().getColumn(photoTable.indexOfColumn(col));
	}

	public TableColumn getTableColumn(int col) {
		return getColumn(col);
	}

	public void refreshColumn(int col) {
		tableModel.fireColumnUpdated(col);
	}

	public int getSelectedRow() {
		return photoTable.getSelectedRow();
	}

	public void setSelectedRow(int row) {
		// Replaces the selection with row alone, then scrolls the table so its first cell shows.
		photoTable.getSelectionModel().setSelectionInterval(row, row);
		photoTable.scrollRectToVisible(new Rectangle(photoTable.getCellRect(row, 0, true)));
	}

	public int getSelectedColumn() {
		return selectedColumn;
	}

	public int[] getSelectedIndices() {
		return photoTable.getSelectedRows();
	}

	/** Shows photo number index: the slider and the table follow. */
	public void setIndex(int index) {
		// The slider keeps index within its range; the table's selection moves only for a row it
		// has.
		slider.setValue(index);
		if (index >= 0 && index < photoTable.getRowCount())
			setSelectedRow(index);
	}

	public JSlider getSlider() {
		return slider;
	}

	public JSlider getFrameSlider() {
		return slider;
	}

	public JSlider getSmoothingSlider() {
		return smoothingSlider;
	}

	public JComponent getCurveIndicator() {
		return curveIndicator;
	}

	public PreviewPanel getPreviewPanel() {
		return previewPanel;
	}

	public PhotoPanel getHistogramPanel() {
		return histogramPanel;
	}

	public StatusBar getStatusBar() {
		return statusBar;
	}

	public JTabbedPane getTabPane() {
		return tabPane;
	}

	public boolean isAscending() {
		return ascending;
	}

	public boolean hasUnsavedChanges() {
		return photoList != null && photoList.isDirty();
	}

	public boolean hasPendingChanges() {
		return hasUnsavedChanges();
	}

	public void setCurvesEnabled(boolean enabled) {
		curvesEnabled = enabled;
		curveIndicator.setVisible(enabled);
	}

	public boolean isCurvesEnabled() {
		return curvesEnabled;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		toolbar.editButton.setEnabled(editable);
	}

	public boolean isEditable() {
		return editable;
	}

	public boolean isPreviewEnabled() {
		return previewEnabled;
	}

	public void setPreviewEnabled(boolean enabled) {
		previewEnabled = enabled;
	}

	// ---- states

	/** Busy: the wait cursor, and the cancel button on. */
	public void setBusy(boolean busy) {
		// Cleared only on the step from idle to busy, so a cancel asked during a job is seen until
		// the next job starts.
		if (busy && !this.busy)
			cancelRequested = false;
		this.busy = busy;
		setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
		toolbar.cancelButton.setEnabled(busy);
	}

	public boolean isBusy() {
		return busy;
	}

	public void setWorking(boolean working) {
		setBusy(working);
	}

	public void setLoading(boolean loading) {
		// loading is static: shared by every MainWindow, and isReady reads it.
		MainWindow.loading = loading;
		setBusy(loading);
	}

	public boolean isLoading() {
		return loading;
	}

	public void finishLoading() {
		setLoading(false);
		refreshView();
	}

	public void setSequenceWarning(boolean on) {
		warningLabel.setText(on ? "!" : "");
		warningLabel.setToolTipText(on ? Messages.translate("") : null);
	}

	/** The status line: title, text and how far a job of total steps is. */
	public void setProgress(String title, String text, int done, int total) {
		// Posted to the event thread, so any thread may call it; calls show in the order made.
		invokeLater(() -> {
			// A null or empty text shows the title instead.
			statusLabel.setText(text == null || text.isEmpty() ? title : text);
			// A negative total counts as 0.
			progressBar.setMaximum(Math.max(total, 0));
			progressBar.setValue(done);
			// Indeterminate only for total 0 with done not 0: (0, 0) clears the bar, (5, 0) shows
			// a job of unknown length.
			progressBar.setIndeterminate(total == 0 && done != 0);
		});
	}

	public void updateProgress(String title, String text, int done, int total) {
		setProgress(title, text, done, total);
	}

	public void showProgress(String title, String text, int done, int total) {
		setProgress(title, text, done, total);
	}

	public void setStatus(String title, String text, int done, int total) {
		setProgress(title, text, done, total);
	}

	public void showStatus(String title, String text, int done, int total) {
		setProgress(title, text, done, total);
	}

	public void updateStatus(String title, String text, int done, int total) {
		setProgress(title, text, done, total);
	}

	public void updateStatus() {
		refreshMenus();
	}

	/** After a project was loaded: the table, the menus and the title show it. */
	public void updateAfterLoad() {
		finishLoading();
		refreshMenus();
	}

	public void clearStatus() {
		setProgress("", "", 0, 0);
	}

	// ---- messages

	/** A message box of the given type; modal when wait, else shown later. */
	void message(String title, String text, int type, boolean wait) {
		// The text is wrapped in html, so tags in it take effect and a '<' in a file name is read
		// as markup.
		Runnable show = () -> JOptionPane.showMessageDialog(this, "<html>" + text + "</html>", title, type);
		if (wait)
			invokeAndWait(show);
		else
			invokeLater(show);
	}

	public void showMessage(String title, String text, boolean wait) {
		message(title, text, JOptionPane.INFORMATION_MESSAGE, wait);
	}

	public void showMessage(String title, String text) {
		showMessage(title, text, false);
	}

	public void showInfo(String title, String text, boolean wait) {
		showMessage(title, text, wait);
	}

	public void showNotice(String title, String text, boolean wait) {
		showMessage(title, text, wait);
	}

	public void showNotice(String title, String text) {
		showMessage(title, text, false);
	}

	public void showNotification(String title, String text, boolean wait) {
		showMessage(title, text, wait);
	}

	public void showWarning(String title, String text, boolean wait) {
		message(title, text, JOptionPane.WARNING_MESSAGE, wait);
	}

	public void showWarning(String title, String text) {
		showWarning(title, text, false);
	}

	public void showError(String title, String text, boolean wait) {
		message(title, text, JOptionPane.ERROR_MESSAGE, wait);
	}

	public void showError(String title, String text) {
		showError(title, text, false);
	}

	/** Tells that ExifTool does not answer as it should. */
	public void showConverterError(String version) {
		showError(Messages.translate("ExifTool"), version, false);
	}

	/** Asks a yes/no question; true for yes. With wait, it waits for the answer. */
	public boolean askConfirm(String title, String text, boolean wait) {
		// An array, so the lambda can set the answer.
		boolean[] yes = new boolean[1];
		Runnable ask = () -> yes[0] = JOptionPane.showConfirmDialog(this, "<html>" + text + "</html>", title,
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
		if (wait)
			invokeAndWait(ask);
		else
			invokeLater(ask);
		// Without wait this is always false: the question has not been asked yet.
		return yes[0];
	}

	/** Asks how to end: 0 exit, 1 clear the cache and exit, -1 stay (only once the window is shown: the start's checks end it). */
	public int confirmExit() {
		int[] answer = {-1};
		invokeAndWait(() -> {
			int a = JOptionPane.showOptionDialog(this, Messages.translate(""), Messages.translate(""),
					JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
					new String[] {Messages.translate("Exit"), Messages.translate("Clear cache"), Messages.translate("Cancel")},
					null);
			// Closing the dialog (-1) or Cancel (2) keeps the program running only while the
			// window shows; before that, either means exit (0).
			answer[0] = a == 0 ? 0 : a == 1 ? 1 : isShowing() ? -1 : 0;
		});
		return answer[0];
	}

	/** Before the exit: true when it may go on (nothing to save, or saved). */
	public boolean saveBeforeExit() {
		// Returns true in every case: with changes, saveAll runs first.
		if (!hasUnsavedChanges())
			return true;
		saveAll();
		return true;
	}

	/** Writes the photos' settings back. */
	public void saveAll() {
		// The settings are written only with a project folder; the saved state below is kept even
		// without one.
		if (photoList != null && projectFolder != null)
			main.saveProperties(new File(projectFolder));
		if (photoList != null)
			keepSavedState();
	}

	public void save() {
		saveAll();
	}

	// ---- folders

	public String getProjectFolder() {
		return projectFolder;
	}

	public String getProjectPath() {
		return projectFolder;
	}

	/** Opens the photos of folder. */
	/** Opens the folder's photos in the table, in the background. */
	public void openFolder(File folder) {
		// Anything but an existing folder is ignored, and the open project stays.
		if (folder == null || !folder.isDirectory())
			return;
		// Set before the task is queued: importPhotos is passed no folder.
		projectFolder = folder.getPath();
		taskQueue.submit(() -> {
			try {
				main.importPhotos();
			} catch (IOException e) {
				// An IOException is logged under the folder's path; other exceptions are left to
				// the queue.
				Log.logError(folder.getPath(), e);
			}
		});
	}

	public void reload() {
		if (projectFolder != null)
			openFolder(new File(projectFolder));
	}

	public void reload(ActionEvent e) {
		reload();
	}

	public void refreshFiles() {
		fileChooser.rescanCurrentDirectory();
	}

	/** Reads the metadata of photo again; true when there was a photo to read. */
	public boolean loadPhotoMetadata(PhotoRecord photo) throws ImageProcessingException, IOException {
		if (photo == null)
			return false;
		photo.loadMetadata(photoList, true);
		return true;
	}

	/** The photos changed: the table shows them again; the window's list stays. */
	public void updatePhotos(boolean forced, PhotoList photos) {
		refreshView();
	}

	// ---- layout and refresh

	public void refreshView() {
		invokeLater(() -> {
			int[] rows = photoTable.getSelectedRows(); // JTable clears the selection on a data change: its rows that stay are selected again
			tableModel.fireTableDataChanged();
			// One adjusting run, so listeners that skip adjusting events, such as the white
			// balance panel's, act once at the end.
			photoTable.getSelectionModel().setValueIsAdjusting(true);
			for (int row : rows)
				if (row < tableModel.getRowCount())
					photoTable.addRowSelectionInterval(row, row);
			photoTable.getSelectionModel().setValueIsAdjusting(false);
			// An empty table gives a maximum of 0, not -1.
			slider.setMaximum(Math.max(0, tableModel.getRowCount() - 1));
			setTitle(main.buildWindowTitle());
			repaint();
		});
	}

	public void refresh() {
		refreshView();
	}

	public void updateView() {
		refreshView();
	}

	public void refreshTable() {
		refreshView();
	}

	public void refreshDisplay() {
		refreshView();
	}

	public void updateControls() {
		refreshView();
	}

	public void resetView() {
		photoTable.clearSelection();
		refreshView();
	}

	public void refreshLayout() {
		contentPanel.revalidate();
		contentPanel.repaint();
	}

	public void updateLayout() {
		refreshLayout();
	}

	public void refreshMenus() {
		// Needs at least one photo: an open but empty folder leaves export, deflicker and save
		// off.
		boolean loaded = photoList != null && photoList.size() > 0;
		menus.exportItem.setEnabled(loaded);
		menus.deflickerMenuItem.setEnabled(loaded);
		toolbar.saveButton.setEnabled(loaded);
	}

	public void initToolbar() {
		refreshMenus();
		// CacheInitWorker starts at once; the StartupWorker waits its turn on taskQueue.
		new CacheInitWorker(this).execute();
		taskQueue.addTask(new StartupWorker(this, Messages.translate("Start"), "", false));
	}

	public void applyToggle(boolean on) {
		previewEnabled = on;
		refreshLayout();
	}

	public int getDividerLocation() {
		return splitPane.getDividerLocation();
	}

	public void setDividerPosition(int location) {
		splitPane.setDividerLocation(location);
	}

	/** Puts the divider and the selected tab back as the settings keep them. */
	public void restoreLayout() {
		LRTSettings s = LRTSettings.getInstance();
		// A stored location under 250 is ignored and the split pane keeps its own.
		if (s.dividerlocation >= 250)
			setDividerPosition(s.dividerlocation);
		// An index outside the tabs is ignored.
		if (s.manualWorkflowSelection >= 0 && s.manualWorkflowSelection < tabPane.getTabCount())
			tabPane.setSelectedIndex(s.manualWorkflowSelection);
	}

	public int getManualWorkflowSelection() {
		return tabPane.getSelectedIndex();
	}

	/** The separate preview window, when one is open. */
	public Window getPreviewFrame() {
		return null;
	}
	// ---- more states

	private boolean autoApply;
	private boolean filterViewActive;
	private boolean thumbnailMode;
	private boolean selectionEnabled = true;
	private boolean locked;

	public static void runOnEdtAndWait(Runnable r) {
		invokeAndWait(r);
	}

	public void setControlsEnabled(boolean enabled) {
		menus.setEnabled(enabled);
		for (java.awt.Component c : toolbar.getComponents())
			c.setEnabled(enabled);
	}

	public void setRunning(boolean running) {
		setBusy(running);
	}

	public void setExporting(boolean exporting) {
		setBusy(exporting);
	}

	public void setPlaying(boolean playing) {
		playbackActive = playing;
	}

	public void setAutoApply(boolean autoApply) {
		this.autoApply = autoApply;
	}

	public void setFilterViewActive(boolean active) {
		filterViewActive = active;
		refreshView();
	}

	public boolean isThumbnailMode() {
		return thumbnailMode;
	}

	public boolean isSelectionEnabled() {
		return selectionEnabled;
	}

	public void setSelectionEnabled(boolean enabled) {
		selectionEnabled = enabled;
		selectionToggle.setSelected(enabled);
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
		setEditable(!locked);
	}

	public void setDirty(boolean dirty) {
		if (photoList != null)
			photoList.setDirty(dirty);
	}

	public void discardChanges() {
		setDirty(false);
	}

	public boolean isPhotosLoaded() {
		return photoList != null && photoList.size() > 0;
	}

	public boolean isFolderOpen() {
		return projectFolder != null;
	}

	public void loadFolder(File folder) {
		openFolder(folder);
	}

	public void closeProject() {
		projectFolder = null;
		// photoList is pointed back at the table model's list before it is cleared, so a list
		// handed in by showPhotoList is left as it was.
		photoList = tableModel.getPhotos();
		photoList.clear();
		refreshView();
	}

	/** Stops loading the photos. */
	public void cancelLoad() {
		// cancel(true) may interrupt the worker's thread; the loading state is reset at once,
		// without waiting for it to end.
		if (loadTask != null)
			loadTask.cancel(true);
		setLoading(false);
	}

	public void endLoading() {
		finishLoading();
	}

	public void resetSelection() {
		photoTable.clearSelection();
	}

	/** The table's selection changed: the slider and the preview follow. */
	public void updateSelection() {
		int row = photoTable.getSelectedRow();
		// Nothing selected (-1) leaves slider, file and histogram as they were; the preview
		// repaints anyway.
		if (row >= 0) {
			slider.setValue(row);
			// Where photoList is not the list the table shows, it may hold fewer photos than the
			// table has rows.
			if (row < photoList.size()) {
				currentFile = photoList.get(row).getFile();
				histogramPanel.setPhoto(photoList, photoList.get(row));
			}
			lastChangeTime = System.currentTimeMillis();
		}
		previewPanel.repaint();
		refreshMenus();
	}

	public void refreshSelection() {
		updateSelection();
	}

	/** Some photos were changed on the preview: the table and the preview show them. */
	public void applyPhotoChanges(boolean changed, PhotoList photos) {
		if (changed && photos != null)
			photos.setDirty(true);
		refreshView();
	}

	/** The photos whose previews are shown. */
	public PhotoList getPreviewSettings() {
		return photoList;
	}

	public String getOutputFolder() {
		File folder = main.getOutputFolder();
		// Without an output folder the project folder is used; null when neither is set.
		return folder != null ? folder.getPath() : projectFolder;
	}

	public void refreshStatus() {
		updateStatus();
	}

	public void refreshState() {
		refreshMenus();
	}

	public void refreshExport() {
		refreshMenus();
	}

	public void updateViews() {
		refreshView();
	}

	public void setStatusLine(String text) {
		invokeLater(() -> statusLabel.setText(text));
	}

	public void showStatus(String text) {
		setStatusLine(text);
	}

	public void setDownloadProgress(String title, String text, int done, int total) {
		setProgress(title, text, done, total);
	}

	public void showAlert(String title, String text, boolean wait) {
		showWarning(title, text, wait);
	}

	public void clearCache() {
		main.cleanTempFiles();
	}
	// ---- folders, files and workflow

	private boolean cancelRequested;
	private boolean syncEnabled = true;

	public JFileChooser getFileChooser() {
		return fileChooser;
	}

	/** Shows folder in the file browser. */
	public void showDirectory(File folder) {
		fileChooser.setCurrentDirectory(folder);
	}

	public void navigateTo(File folder) {
		showDirectory(folder);
	}

	public void navigateTo(String folder) {
		showDirectory(new File(folder));
	}

	/** Opens the photos of file's folder (or of file, when it is a folder). */
	public void openFile(File file) {
		// A file name without a parent gives null, which openFolder ignores.
		openFolder(file.isDirectory() ? file : file.getParentFile());
	}

	/** Asks for a folder, starting at start; null when the user cancels. */
	public File pickFolder(File start) {
		// A chooser of its own each time, not the folder tree.
		JFileChooser fc = new JFileChooser(start);
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		return fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
	}

	public File chooseFolder(File start) {
		return pickFolder(start);
	}

	/** Opens the folder of path in the system's file manager. */
	public void showInFolder(String path) {
		File f = new File(path);
		// For a file, its folder; a path without a parent gives null and nothing opens.
		File folder = f.isDirectory() ? f : f.getParentFile();
		try {
			// Without Desktop support nothing happens.
			if (folder != null && java.awt.Desktop.isDesktopSupported())
				java.awt.Desktop.getDesktop().open(folder);
		} catch (java.io.IOException | UnsupportedOperationException ex) {
			Log.info(ex.getMessage());
		}
	}

	/** A job wrote path: the folder is shown. */
	public void showResult(String path) {
		showInFolder(path);
	}

	/** The folder the last project was saved in. */
	public String getLastSaveDir() {
		return SolvaZoMain.lastSavedPath;
	}

	public int getCurrentWorkflow() {
		return tabPane.getSelectedIndex();
	}

	/** Shows the panel of workflow step. */
	public void setWorkflowStep(int step) {
		if (step >= 0 && step < tabPane.getTabCount())
			tabPane.setSelectedIndex(step);
	}

	public void onTabChanged(JTabbedPane pane) {
		refreshLayout();
	}

	/** Moves the selection delta rows on. */
	public void moveSelection(int delta) {
		// With nothing selected (-1) and delta 1 it goes to row 0; with 10 rows, row 8 and delta 5
		// it stops at row 9.
		int row = Math.max(0, Math.min(photoTable.getRowCount() - 1, photoTable.getSelectedRow() + delta));
		if (row >= 0)
			setSelectedRow(row);
	}

	/** One photo is selected: the slider and the preview show it. */
	public void onSingleSelection(int row) {
		setIndex(row);
		updateSelection();
	}

	/** The slider's place, kept between min and max. */
	public int getSliderIndex(int min, int max) {
		// With min above max the result is min: getSliderIndex(0, -1) is 0.
		return Math.max(min, Math.min(max, slider.getValue()));
	}

	public void setViewEnabled(boolean enabled) {
		setPreviewEnabled(enabled);
		refreshView();
	}

	public boolean isReady() {
		return !busy && !loading;
	}

	public boolean isProcessing() {
		return busy;
	}

	public boolean isRendering() {
		return busy;
	}

	public boolean isRunning() {
		return busy;
	}

	/** True once the user asked to stop the job that runs. */
	public boolean isCancelRequested() {
		return cancelRequested;
	}

	public void requestCancel() {
		cancelRequested = true;
	}

	/** The sync switch, which takes one photo: a selection of several turns it off. */
	public JCheckBox getSyncButton() {
		return syncCheckBox;
	}

	public boolean isSyncEnabled() {
		return syncEnabled;
	}

	public void clearBusyState() {
		cancelRequested = false;
		setBusy(false);
	}

	public void onLoaded() {
		finishLoading();
	}

	public void finishImport() {
		finishLoading();
		refreshFiles();
	}

	public void updateFileLists() {
		refreshFiles();
	}

	public void updateGui() {
		refreshView();
	}

	public void onRenderFinished() {
		clearBusyState();
		refreshView();
	}

	/** The mean brightness (0..1) of image. */
	public double estimateMeanBrightness(BufferedImage image) {
		double sum = 0;
		// Reads every pixel through getRGB, so a 6000 by 4000 image takes 24 million calls;
		// exportColors passes thumbnails.
		int w = image.getWidth(), h = image.getHeight();
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				sum += luminance(image.getRGB(x, y));
		// A zero-sized image gives 0 instead of NaN.
		return w * h == 0 ? 0 : sum / (w * h);
	}

	/** The brightness (0..1) of the brightest spot of image. */
	public double estimateBrightSpot(BufferedImage image) {
		// Starts at 0, the lowest luminance, so an empty image gives 0.
		double max = 0;
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				max = Math.max(max, luminance(image.getRGB(x, y)));
		return max;
	}

	private static double luminance(int rgb) {
		// Rec. 709 weights on the 8-bit channels, alpha ignored, scaled to 0..1: pure green gives
		// 0.7152, white 1.0.
		return (0.2126 * ((rgb >> 16) & 0xff) + 0.7152 * ((rgb >> 8) & 0xff) + 0.0722 * (rgb & 0xff)) / 255.0;
	}
	// ---- views and settings

	private int zoom = 100;
	private boolean regenerate;
	private boolean deflickerActive;

	public void setSyncEnabled(boolean enabled) {
		syncEnabled = enabled;
		syncCheckBox.setSelected(enabled);
	}

	/** The preview's zoom in percent. */
	public void setZoom(int zoom) {
		this.zoom = zoom;
		previewPanel.repaint();
	}

	public void resetPreview() {
		previewPanel.repaint();
	}

	public void resetState() {
		clearBusyState();
		refreshMenus();
	}

	public void setRegenerate(boolean regenerate) {
		this.regenerate = regenerate;
	}

	public void setPanelShown(boolean shown) {
		tabPane.setVisible(shown);
		refreshLayout();
	}

	public void setSettingsEnabled(boolean enabled) {
		tabPane.setEnabled(enabled);
	}

	public void setDeflickerActive(boolean active) {
		deflickerActive = active;
		toolbar.deflickerButton.setSelected(active);
	}

	public void setEnabledState(boolean enabled) {
		setControlsEnabled(enabled);
	}

	/** Shows photos in the table. */
	public void showPhotoList(PhotoList photos, boolean refresh) {
		// Only the window's working list changes; the table model keeps its own list (getPhotos).
		photoList = photos;
		if (refresh)
			refreshView();
	}

	public void reloadPhotos(boolean forced, boolean refresh, PhotoList photos, boolean wait) {
		showPhotoList(photos, refresh);
	}

	/** Photo row changed: its preview is read again (forced: even where one is kept), its row drawn again. */
	public void updatePhoto(PhotoRecord photo, boolean forced, int row) throws InterruptedException {
		try {
			// InterruptedException is passed on so the job can stop; any other failure is logged
			// and the row is still redrawn.
			photo.loadAndCache(photoList, row, forced);
		} catch (InterruptedException e) {
			throw e;
		} catch (Exception e) {
			Log.logError(photo.getName(), e);
		}
		// Only a row the table still has; the redraw is posted to the event thread.
		if (row >= 0 && row < tableModel.getRowCount())
			invokeLater(() -> tableModel.fireTableRowsUpdated(row, row));
		// The histogram changes only when this row is the selected one.
		if (row >= 0 && row == photoTable.getSelectedRow())
			histogramPanel.setPhoto(photoList, photo);
	}

	// ---- registry and versions

	/** Marks of the folders that are in use, by path. */
	private final Map<String, String> registry = new ConcurrentHashMap<>();

	public Map<String, String> getRegistry() {
		return registry;
	}

	/** A version text (1.12.3) as a number that orders versions (1012003); 0 when it holds no number. */
	public long parseVersion(String version) {
		long value = 0;
		int parts = 0;
		// Splits on runs of non-digits; empty pieces, as before a leading "v", are skipped:
		// "v2.5-beta3" gives 2, 5 and 3, so 2005003.
		for (String part : version.split("\\D+")) {
			if (part.isEmpty())
				continue;
			// Only a part's first three digits count: "1.2024.1" reads 1, 202 and 1, giving
			// 1202001.
			value = value * 1000 + Math.min(999, Long.parseLong(part.length() > 3 ? part.substring(0, 3) : part));
			if (++parts == 3)
				break;
		}
		// Fewer than three parts are padded: "2.5" gives 2005000, "3" gives 3000000.
		for (; parts > 0 && parts < 3; parts++)
			value *= 1000;
		return value;
	}
	// ---- refresh names, help, links, version check

	private boolean option;
	private int projectCount;

	public void refreshAll() {
		refreshView();
	}

	public void refreshUi() {
		refreshView();
	}

	public void refreshViews() {
		refreshView();
	}

	public void refreshStats() {
		refreshStatus();
	}

	public void refreshData() {
		refreshView();
	}

	public void refreshPhotos(PhotoList photos, boolean forced) {
		updatePhotos(forced, photos);
	}

	public void refreshPhotoList(boolean forced, boolean refresh, PhotoList photos, boolean wait) {
		showPhotoList(photos, refresh);
	}

	/** The user's edit of a table cell is taken over. */
	public void commitPending() {
		// stopCellEditing may refuse a value the editor does not accept; the edit then stays open.
		if (photoTable.isEditing())
			photoTable.getCellEditor().stopCellEditing();
	}

	public void applyIndex(int index) {
		setIndex(index);
	}

	public boolean isModeActive() {
		return modeToggle.isSelected();
	}

	public boolean isPreviewReady() {
		return previewEnabled && !busy;
	}

	public boolean canToggle() {
		return !busy;
	}

	/** The side panel shown or hidden (ToggleAction2 hides it, ToggleAction toggles it). */
	public void setToggleState(boolean state) {
		setPanelShown(state);
	}

	public void setOption(boolean option) {
		this.option = option;
	}

	public void setProjectCount(int count) {
		projectCount = count;
	}

	/** The names of files, one a line. */
	public String describeFiles(File[] files) {
		StringBuilder sb = new StringBuilder();
		for (File f : files)
			sb.append(f.getName()).append('\n');
		return sb.toString();
	}

	/** Opens address in the browser. */
	public void openUrl(String address) {
		try {
			// A malformed address or a missing browser is logged as info only.
			if (java.awt.Desktop.isDesktopSupported())
				java.awt.Desktop.getDesktop().browse(new java.net.URI(address));
		} catch (Exception ex) {
			Log.info(ex.getMessage());
		}
	}

	public void openLink(String address) {
		openUrl(address);
	}

	public void createHelpDialog() {
		helpDialog = new JDialog(this, Messages.translate(""), false);
		helpDialog.setSize(600, 400);
		helpDialog.setLocationRelativeTo(this);
	}

	public void showHelpDialog() {
		// Built once and kept; later calls show the same non-modal dialog.
		if (helpDialog == null)
			createHelpDialog();
		helpDialog.setVisible(true);
	}

	public void hideHelpDialog() {
		if (helpDialog != null)
			helpDialog.setVisible(false);
	}

	/** Asks the version file what the latest version is. */
	/** The version check, in the background: the latest version, and the question where a newer one is out. */
	public void checkForUpdates() {
		new VersionCheckTask(this).execute();
	}

	/** The latest version the version file names. */
	public Version fetchVersion() {
		return main.fetchLatestVersion();
	}

	/** The version check's first step, in the caller's thread: VersionCheckWorker fetches the latest version and sets it. */
	public void loadVersionInfo() {
		refreshCounter++;
		new VersionCheckWorker(this).run();
	}

	public void refreshInstallState() {
		refreshMenus();
	}
	/** One more step of the job that runs: its title and text on the status line. */
	public void stepProgress(String title, String text) {
		// The bound is read on the calling thread, the step made later on the event thread; the
		// bar's model keeps the value within its maximum anyway.
		setStatusLine(text == null || text.isEmpty() ? title : text);
		if (progressBar.getValue() < progressBar.getMaximum())
			invokeLater(() -> progressBar.setValue(progressBar.getValue() + 1));
	}

	public void setActive(boolean active) {
		setControlsEnabled(active);
	}

	public PhotoList getItems() {
		return getPhotoList();
	}

	public JButton getPreviewToggle() {
		return toolbar.previewButton;
	}

	public boolean isAutoMode() {
		return autoApply;
	}

	public boolean isCurveFiltered() {
		return filterViewActive;
	}

	public void setTimecodeText(String text) {
		timelinePanel.timecodeLabel.setText(text);
	}

	public void setCaptureTimeText(String text) {
		timelinePanel.captureTimeLabel.setText(text);
	}

	// ---- the chart's options and the deflicker curves that the preview and deflicker panels ask for

	/** The kind of sequence the chart is drawn for: one per workflow tab, following the selected tab. */
	public static final SequenceSettings sequenceSettings = new SequenceSettings();

	public static class SequenceSettings {
		final DefaultListModel<String> types = new DefaultListModel<>();
		final JList<String> typeSelector = new JList<>(types);

		public JList<String> getTypeSelector() {
			return typeSelector;
		}
	}

	/** Which series the chart shows, and which adjustment it lays over the photos. */
	public static class ChartOptions extends JPanel {
		final Channels channels = new Channels();
		final JToggleButton channelToggle = new JToggleButton(Messages.translate("Channels"));
		final ItemComboBoxModel sliderModel = new ItemComboBoxModel(AdjustmentRegistry.getInstance().toVector());
		final JComboBox<Object> overlayBox = new JComboBox<>(sliderModel);
		final JCheckBox singleOverlayBox = new JCheckBox(Messages.translate("Single"), true);

		ChartOptions() {
			add(channelToggle);
			add(channels);
			add(overlayBox);
			add(singleOverlayBox);
		}

		void addActionListener(java.awt.event.ActionListener l) {
			// Every control of the options: a change of any of them reaches l.
			for (javax.swing.AbstractButton b : new javax.swing.AbstractButton[] {channelToggle, channels.luminanceBox,
					channels.orangeBox, channels.pinkBox, singleOverlayBox})
				b.addActionListener(l);
			overlayBox.addActionListener(l);
		}

		public Channels getChannels() {
			return channels;
		}

		public JToggleButton getChannelToggle() {
			return channelToggle;
		}
	}

	public static class Channels extends JPanel {
		final JCheckBox luminanceBox = new JCheckBox(Messages.translate("Luminance"), true);
		final JCheckBox orangeBox = new JCheckBox(Messages.translate("Rendered"));
		final JCheckBox pinkBox = new JCheckBox(Messages.translate("Highlights"));

		Channels() {
			add(luminanceBox);
			add(orangeBox);
			add(pinkBox);
		}

		public boolean isLuminanceShown() {
			return luminanceBox.isSelected();
		}

		public boolean isOrangeShown() {
			return orangeBox.isSelected();
		}

		public boolean isPinkShown() {
			return pinkBox.isSelected();
		}
	}

	public final ChartOptions chartOptions = new ChartOptions();

	public ChartOptions getChartOptions() {
		return chartOptions;
	}

	public ItemComboBoxModel getSliderModel() {
		return chartOptions.sliderModel;
	}

	public SliderEntry getSelectedEntry() {
		int index = chartOptions.overlayBox.getSelectedIndex();
		// No selection (-1) falls back to the first entry.
		return chartOptions.sliderModel.getItemAt(index < 0 ? 0 : index);
	}

	public boolean isSingleOverlay() {
		return chartOptions.singleOverlayBox.isSelected();
	}

	/** The chart shows the rendered images' values while the mode is on. */
	public boolean isVideoMode() {
		return isModeActive();
	}

	public boolean isSelectionMode() {
		return isSelectionEnabled();
	}

	/**
	 * Each photo's offset of its deflicker curve from its measured luminance (-1..1), 0 where it lacks either;
	 * every step-th photo from from up to to, up to the end where to is not past from; null without photos.
	 */
	public double[] getCurveOffsets(int step, int from, int to) {
		PhotoList photos = photoList;
		if (photos == null || photos.isEmpty())
			return null;
		// to not past from means up to the end: from 0 and to 0 cover every photo.
		int end = to > from ? Math.min(to, photos.size()) : photos.size();
		// step must be at least 1 and from not past end; rounds up: 10 photos from 0 by 3 give 0,
		// 3, 6 and 9, so 4 slots.
		double[] offsets = new double[(end - from + step - 1) / step];
		for (int i = from, j = 0; i < end; i += step, j++) {
			PhotoRecord photo = photos.get(i);
			if (photo.getLuminance() != null && photo.getLuminanceCurve() != null)
				offsets[j] = photo.getLuminanceCurve() - photo.getLuminance();
		}
		return offsets;
	}

	/** The deflicker curve over the photos' measured luminance: smoothed by the smoothing factor, or constant. */
	public class DeflickerCurve {
		/** On the rendered images' luminance, else on the previews'. */
		final boolean rendered;

		DeflickerCurve(boolean rendered) {
			this.rendered = rendered;
		}

		private Double measured(PhotoRecord photo) {
			return rendered ? photo.getAlphaLuminance() : photo.getLuminance();
		}

		private void setCurve(PhotoRecord photo, Double value) {
			if (rendered)
				photo.setCorrectionValue(value);
			else
				photo.setReferenceValue(value);
		}

		/** Computes the curve again, constant at the mean luminance or smoothed; repaints the chart if asked. */
		public synchronized void update(boolean constant, boolean repaint) {
			// Read once; photoList must not be null here.
			PhotoList photos = photoList;
			int[] rows = new int[photos.size()];
			int n = 0;
			// Only photos with a measured value take part; rows keeps their indices, so the fit
			// places them along the whole sequence.
			for (int i = 0; i < photos.size(); i++)
				if (measured(photos.get(i)) != null)
					rows[n++] = i;
			rows = java.util.Arrays.copyOf(rows, n);
			if (n > 0) {
				double[] values = new double[n];
				for (int i = 0; i < n; i++)
					values[i] = measured(photos.get(rows[i]));
				// Constant: every photo gets the mean; under 8 measured photos fillLinear; from 8
				// on fitSamples over the whole length with the smoothing factor.
				if (constant)
					values = MathUtils.fillWithMean(values);
				else if (n < 8)
					values = MathUtils.fillLinear(values);
				else
					values = MathUtils.fitSamples(photos.size(), rows, values, LRTSettings.getInstance().deflickerSmoothingFactor);
				// Photos without a measurement keep whatever curve value they had.
				for (int i = 0; i < n; i++)
					setCurve(photos.get(rows[i]), values[i]);
			}
			// Posted to the event thread, since update may run on a worker.
			if (repaint)
				runOnUiThread(previewPanel::repaint);
		}

		public void reset() {
			// Clears this curve's value on every photo.
			for (PhotoRecord photo : photoList)
				setCurve(photo, null);
			runOnUiThread(previewPanel::repaint);
		}

		public void clear() {
			reset();
		}

		public void setMultipass(boolean multipass) {
			panels.getDeflickerPanel().setMultipass(multipass);
		}

		public boolean hasData() {
			// true as soon as one photo has a curve value.
			for (PhotoRecord photo : photoList)
				if ((rendered ? photo.getAlphaCurve() : photo.getLuminanceCurve()) != null)
					return true;
			return false;
		}
	}

	public final DeflickerCurve deflickerChart = new DeflickerCurve(false);
	public final DeflickerCurve deflicker = deflickerChart;
	public final DeflickerCurve previewChart = new DeflickerCurve(true);

	public DeflickerCurve getDeflickerData() {
		return deflickerChart;
	}

	public void recalculate() {
		// Only the preview-based curve is computed again, and the chart repainted.
		deflickerChart.update(LRTSettings.getInstance().deflickerConstant, true);
	}

	/** The window holds the deflicker project: its photos and the run over them. */
	public MainWindow getProject() {
		return this;
	}

	public boolean isDeflickerRunning() {
		// A task that ended, failed or was cancelled counts as not running.
		return deflickerTask != null && !deflickerTask.isDone();
	}

	/** Every photo has its luminance measured, so the photos can be deflickered. */
	public boolean isStabilized() {
		if (photoList == null || photoList.isEmpty())
			return false;
		for (PhotoRecord photo : photoList)
			if (photo.getLuminance() == null)
				return false;
		return true;
	}

	public void saveDeflickerSettings() {
		main.saveSettings();
	}

	/**
	 * Deflickers from the previews: each photo's exposure is its saved one shifted by the stops between its
	 * luminance and the deflicker curve. With several passes, continueDeflicker takes the next ones.
	 */
	public void startDeflicker(boolean multipass) {
		runDeflicker(false);
	}

	/** The next pass, from the rendered images: shifts by what is left between their luminance and its curve. */
	public void continueDeflicker(boolean multipass) {
		runDeflicker(true);
	}

	private void runDeflicker(boolean rendered) {
		// One run at a time: a call while one runs does nothing.
		if (isDeflickerRunning())
			return;
		DeflickerCurve curve = rendered ? previewChart : deflickerChart;
		// Read on the calling thread, before the task is queued.
		boolean constant = LRTSettings.getInstance().deflickerConstant;
		FutureTask<Void> task = new FutureTask<>(() -> {
			// Computed first without a repaint: done redraws everything.
			curve.update(constant, false);
			for (PhotoRecord photo : photoList) {
				Double measured = curve.measured(photo);
				Double target = rendered ? photo.getAlphaCurve() : photo.getLuminanceCurve();
				// No value, or one at 0 or below, would give an infinite or undefined logarithm,
				// so the photo stays as it is.
				if (measured == null || target == null || measured <= 0 || target <= 0)
					continue;
				// The first pass starts from the saved shift, so running it again gives the same
				// result; a later pass adds to the shift as it stands.
				Double base = rendered ? photo.getExposureShift() : photo.getSavedExposureShift();
				// Stops between curve and measured value, log2(target / measured): at 0.25 under a
				// curve at 0.5 a photo gains 1 stop; at 0.5 under 0.25 it loses 1.
				photo.setExposureShift((base == null ? 0 : base) + Math.log(target / measured) / Math.log(2));
			}
		}, null) {
			@Override
			protected void done() { // ended, failed or not: the deflicker state is set back
				runOnUiThread(() -> {
					setDeflickerActive(false);
					panels.getDeflickerPanel().refreshEnabledState();
					refreshView();
				});
			}
		};
		// Set before submit, so isDeflickerRunning is true before the task starts.
		deflickerTask = task;
		// Set on the calling thread; done sets it back on the event thread.
		setDeflickerActive(true);
		WORKER_QUEUE.submit(task);
	}

	public void openSelected(File folder) {
		openFolder(folder);
	}

	public void showPhotos(PhotoList photos, boolean forced) {
		showPhotoList(photos, true);
	}

	public void setProgress(int done) {
		invokeLater(() -> progressBar.setValue(done));
	}

	/** Starts importing the photos into the folder at destPath, in the background; the task that runs it. */
	public BackgroundTask importImages(Vector<File> files, String destPath, boolean convert, boolean keepExif, boolean resize,
			boolean upscale, int width, boolean recursive) {
		ImportWorker worker = new ImportWorker(this, Messages.translate("Import"), destPath, true, files, new File(destPath),
				convert, keepExif, resize, upscale, width, recursive);
		String[] paths = new String[files.size()];
		for (int i = 0; i < paths.length; i++)
			paths[i] = files.get(i).getPath();
		// The files are recorded under the destination and in the open sequence's file list before
		// the worker runs; a sequence must be open.
		unnamed.ImportRegistry.setFiles(new File(destPath), paths);
		getModel().getFileList().setStringArray(unnamed.PathText.text(""), paths);
		// Nothing here sets loading back: the window stays loading after this method returns.
		setLoading(true);
		// The task returned is the queued worker itself.
		importQueue.submit(worker::run);
		return worker;
	}

	/**
	 * Imports the photos into folder, the photos of a folder among them too where recursive: copies each with its
	 * dates, or has the raw converter make a DNG of it (keeping the original in it, resized to width where asked);
	 * false when the import was cancelled or a photo could not be imported.
	 */
	public boolean processFolder(Vector files, File folder, boolean convert, boolean keepExif, boolean resize, boolean upscale,
			int width, boolean recursive) {
		// The folder is made with its parents; when it cannot be made nothing is imported.
		if (!folder.isDirectory() && !folder.mkdirs())
			return false;
		for (int i = 0; i < files.size(); i++) {
			// Checked before each file: a cancel stops between files, and the files done stay.
			if (isCancelRequested() || Thread.currentThread().isInterrupted())
				return false;
			// A raw Vector: every element must be a File, or the cast fails.
			File file = (File) files.get(i);
			updateProgress(Messages.translate("Import"), file.getName(), i, files.size());
			try {
				if (file.isDirectory()) {
					// Inside a subfolder only its subfolders and the photos PHOTO_FILTER accepts
					// are taken, into a folder of the same name inside folder.
					if (recursive && !processFolder(new Vector<>(java.util.Arrays.asList(file.listFiles(f -> f.isDirectory() || PHOTO_FILTER.accept(f)))),
							new File(folder, file.getName()), convert, keepExif, resize, upscale, width, true))
						return false;
				} else if (convert) {
					String name = file.getName();
					// The extension becomes .dng: "IMG_1.CR2" gives "IMG_1.dng"; a name without a
					// dot, or with only a leading one such as ".x", keeps it whole and gains
					// ".dng".
					File dng = new File(folder, (name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name) + ".dng");
					// Any result of the converter but 0 ends the whole import as failed.
					if (solvazo.photo.DngConverter.convertAndWait(dng, file, keepExif, resize, width, false) != 0)
						return false;
				} else {
					// A file of that name already there is overwritten; COPY_ATTRIBUTES keeps the
					// dates.
					java.nio.file.Files.copy(file.toPath(), new File(folder, file.getName()).toPath(),
							java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.COPY_ATTRIBUTES);
				}
			} catch (IOException e) {
				Log.logError(file.getPath(), e);
				// One failed file ends the import; the files before it stay.
				return false;
			}
		}
		// Clears the status line; a nested call clears it too when its subfolder ends.
		updateProgress("", "", 0, 0);
		return true;
	}

	/** The task that measures the photo's luminance on its preview (the photos' index-th). */
	public BackgroundTask renderPhoto(PhotoRecord photo, PhotoRange range, int index) {
		return new PreviewTask(this, Messages.translate("Preview"), photo.getName(), true, range, photo, index);
	}

	/** The sliders of the adjustment panel moved: the photos' values changed. */
	public void updateAdjustments(float exposure, float shadows, float highlights, float ramp) {
		setDirty(true);
		previewPanel.repaint();
	}

	// ---- the dialogs

	/** The videos to render, one after another. */
	private static JobQueue renderQueue;

	/**
	 * Synchronized, so two threads asking at once still get one queue, started once.
	 */
	public static synchronized JobQueue getRenderQueue() {
		if (renderQueue == null) {
			renderQueue = new JobQueue();
			renderQueue.start();
		}
		return renderQueue;
	}

	public final JMenuItem renderItem = new JMenuItem(Messages.translate("Render video"));
	public final JMenuItem timeShiftItem = new JMenuItem(Messages.translate("Time shift"));
	public RenderDialog renderDialog;

	{
		// Instance blocks run in textual order, all before the constructor body; each index counts
		// the File menu items that Menus and earlier blocks put there.
		menus.fileMenu.insert(renderItem, 2);
		menus.fileMenu.insert(timeShiftItem, 3);
		renderItem.addActionListener(e -> showRenderDialog());
		timeShiftItem.addActionListener(e -> showTimeShiftDialog());
	}

	public void showRenderDialog() {
		if (renderDialog == null)
			renderDialog = new RenderDialog(this, new RenderEngine(), false);
		renderDialog.setVisible(true);
	}

	/** Shifts the time of the first photo (as ExifTool reads it) and with it all the others. */
	public void showTimeShiftDialog() {
		// Nothing to shift without photos; photoList must not be null.
		if (photoList.isEmpty())
			return;
		// ExifTool's -s3 prints the bare value: the first photo's DateTimeOriginal, trimmed, is
		// the dialog's start.
		String start = main.getRenderContext()
				.execute(new String[] {"-s3", "-DateTimeOriginal", photoList.get(0).getSourceFile().getPath()}).trim();
		TimeShiftDialog dialog = new TimeShiftDialog(this, start);
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	/**
	 * Shifts the dates of every photo's file by duration (ExifTool's form, [-]H:M:S); withFileDates shifts the
	 * files' modification dates too. The photos are read again.
	 */
	public void applyTimeShift(String duration, boolean withFileDates) {
		// ExifTool's shift form: "-1:30:0" becomes "-=1:30:0", "2:0:0" becomes "+=2:0:0".
		String shift = duration.startsWith("-") ? "-=" + duration.substring(1) : "+=" + duration;
		for (PhotoRecord photo : photoList) {
			// -overwrite_original has ExifTool write the file in place, keeping no backup copy.
			List<String> args = new ArrayList<>(Arrays.asList("-overwrite_original", "-AllDates" + shift));
			if (withFileDates)
				args.add("-FileModifyDate" + shift);
			args.add(photo.getSourceFile().getPath());
			// One ExifTool call per photo, in order, each finished before the next.
			main.getRenderContext().execute(args.toArray(new String[0]));
		}
		// The folder is read again in the background, so the photos take their new dates.
		reload();
    }

	// ---- the settings panels (white balance, camera motion) and what they call

	/** The white balance and colour panel, a tab of the window; it follows the table's selection. */
	public unnamed.WhiteBalancePanel whiteBalancePanel;
	/** The camera motion panel (speed, pan, tilt of the moves over the photos), a tab of the window. */
	public unnamed.CameraMotionPanel cameraMotionPanel;
	/** The time-lapse filters (time of day and weekdays, deviations from the smoothed series), a tab of the window. */
	public unnamed.TimelapseSettingsPanel timelapseSettingsPanel;
	/** Runs the filters' tasks one after the other. */
	public static final unnamed.JobQueue taskRunner = new unnamed.JobQueue();
	static {
		// Started once, when the class loads, before any window exists.
		taskRunner.start();
	}
	/** The chart of the photos' series: the preview panel draws it. */
	public PreviewPanel chartPanel;

	/** Before the filters run: the selection is cleared, the filters select the photos they keep. */
	public void prepareFilterView() {
		resetSelection();
	}

	/** The filters are dropped: the whole sequence shows again, nothing selected. */
	public void resetFilters() {
		resetSelection();
		setFilterViewActive(false);
	}

	/** The image the camera motion panel previews on. */
	public BufferedImage previewImage;
	/** The button beside the camera motion panel's preview: shows the previews of the folders. */
	public final JButton toolbarButton = new JButton();
	/** The camera motion over the photos, as the camera motion panel sets it. */
	public final CameraMotion motion = new CameraMotion();

	/** Speed (0 to 1), pan and tilt (degrees) of the camera's move over the photos. */
	public static class CameraMotion {
		public double speed = 0.5;
		public double pan;
		public double tilt;
	}

	/** Adds the settings panels as tabs; the white balance panel follows the table's selection. */
	void addSettingsPanels() {
		// chartPanel is the same panel as previewPanel.
		chartPanel = previewPanel;
		whiteBalancePanel = new unnamed.WhiteBalancePanel(this);
		cameraMotionPanel = new unnamed.CameraMotionPanel(this);
		tabPane.addTab(Messages.translate(StringCipher.decode("")), whiteBalancePanel);
		tabPane.addTab(Messages.translate(StringCipher.decode("")), cameraMotionPanel);
		timelapseSettingsPanel = new unnamed.TimelapseSettingsPanel(this);
		// The static settingsPanel keeps the latest window's panel.
		settingsPanel = timelapseSettingsPanel;
		tabPane.addTab(Messages.translate(StringCipher.decode("")), timelapseSettingsPanel);
		photoTable.getSelectionModel().addListSelectionListener(e -> {
			// Only the final event of a selection change reaches the white balance panel, -1 when
			// nothing is selected.
			if (!e.getValueIsAdjusting())
				whiteBalancePanel.selectRow(photoTable.getSelectedRow());
		});
	}

	/** The target photo takes the adjustment values of the source photo; with refresh, the table shows them. */
	public void applySettings(PhotoRecord target, PhotoRecord source, boolean refresh) {
		// The same photo, or a missing one, changes nothing.
		if (target == source || target == null || source == null)
			return;
		AdjustmentRegistry adjustments = AdjustmentRegistry.getInstance();
		for (int i = 0; i < adjustments.getCount(); i++)
			target.setValue(adjustments.getName(i), source.getValue(adjustments.getName(i)));
		// Both the photo and the whole list are marked changed.
		target.setDirty(true);
		setDirty(true);
		if (refresh)
			refreshDisplay();
	}

	/** The selected photos take the values of the keyframe before the selection. */
	public void paste(boolean refresh) {
		int row = photoTable.getSelectedRow();
		// The keyframe before the first selected row; with none there, nothing is pasted.
		PhotoRecord previous = row < 0 ? null : photoList.getPrevious(row);
		if (previous == null)
			return;
		for (int i : photoTable.getSelectedRows())
			applySettings(photoList.get(i), previous, refresh);
	}

	/** The selected photos drop their edits: their values are read again from their files. */
	public void undo(boolean maskDefaults) {
		// The selected rows index photoList directly.
		for (int i : photoTable.getSelectedRows())
			photoList.get(i).resetAll(photoList, maskDefaults);
		setDirty(true);
	}

	public void showStatus(String title, String text) {
		// A warning box, unlike showStatus(text), which writes the status line.
		showWarning(title, text, false);
	}

	/** Runs the import dialog's tasks. */
	public static final TaskManager dialogHost = importQueue;
	public static ImportDialog importDialog;
	{
		menus.importItem.addActionListener(e -> showImportDialog());
	}

	public void showImportDialog() {
		// Static: made once, for the first window that asks, and kept.
		if (importDialog == null)
			importDialog = new ImportDialog(this);
		importDialog.setVisible(true);
	}

	/** The start of the folder name that keeps the photos' own folder: its name and '_'. */
	public String buildFolderPrefix(Vector<File> files) {
		// The first file's folder names it: files from a folder "trip" give "trip_"; an empty list
		// gives "".
		return files.isEmpty() ? "" : files.get(0).getParentFile().getName() + "_";
	}

	/** Imports the photos of the chosen folder into dest. */
	public BackgroundTask importFiles(File source, String dest, boolean convert, boolean keepExif, boolean resize) {
		// A folder gives its photos; a single file is imported alone.
		File[] photos = source.isDirectory() ? source.listFiles(PHOTO_FILTER) : new File[] {source};
		// Never upscaled, width 0, not recursive.
		return importImages(new Vector<>(Arrays.asList(photos)), dest, convert, keepExif, resize, false, 0, false);
	}

	/** Runs the composition dialog's renders. */
	public static final TaskManager progressDialogs = exportQueue;
	/** The composition render that runs now. */
	public BackgroundTask progressDialog;
	/** The file whose metadata a TIFF composition takes; none: it keeps its own. */
	public File tempOutput;
	public final JMenuItem compositionItem = new JMenuItem(Messages.translate("Composition"));

	{
		menus.fileMenu.insert(compositionItem, 4);
		compositionItem.addActionListener(e -> showCompositionDialog());
	}

	public CompositionDialog compositionDialog;

	public void showCompositionDialog() {
		if (compositionDialog == null)
			compositionDialog = new CompositionDialog(this, false);
		compositionDialog.setLocationRelativeTo(this);
		compositionDialog.setVisible(true);
	}

	/** The window's progress bar: done of total. */
	public static void updateProgress(int done, int total) {
		runOnEdt(() -> {
			progressBar.setMaximum(total);
			progressBar.setValue(done);
		});
	}

	public void setStatus(String title, String text) {
		setStatus(title, text, 0, 0);
    }

	// ---- the settings window, the window's background threads, the watch folder's imports

	/** Ends the program when the window closes. */
	public final SolvaZoMain exitHandler;
	/** The settings window: the program's settings panel, shown while the settings toggle is on. */
	public JDialog settingsWindow;
	/** Imports the folders that the watch folder's file names. */
	public final MainWindow importer = this;

	/** Shows or hides the settings window as the settings toggle stands. */
	public void updateSettingsWindow() {
		// A new window is built when there is none or the old one was disposed; a hidden one is
		// reused.
		if (settingsToggle.isSelected() && (settingsWindow == null || !settingsWindow.isDisplayable())) {
			settingsWindow = new JDialog(this, settingsToggle.getText());
			settingsWindow.setContentPane(new unnamed.SettingsPanel());
			settingsWindow.addWindowListener(new SettingsWindowListener(this));
			settingsWindow.pack();
			settingsWindow.setLocationRelativeTo(this);
		}
		if (settingsWindow != null)
			settingsWindow.setVisible(settingsToggle.isSelected());
	}

	/** The window's background threads: the version check and the watch folder. */
	public void initialize() {
		refreshThread = new VersionCheckThread(this);
		watcherThread = new WatchFolderThread(this);
		for (Thread t : new Thread[] {refreshThread, watcherThread}) {
			// Daemon threads do not keep the program running once its other threads end.
			t.setDaemon(true);
			t.start();
		}
	}

	/**
	 * Imports the photos of folder into the project folder projectPath, as DNGs where convert; with
	 * removeOriginal each photo that came in is deleted from folder.
	 */
	public void importFolder(File folder, String projectPath, boolean removeOriginal, boolean convert) {
		File[] files = folder.listFiles(PHOTO_FILTER);
		// An unlistable folder, or an import that fails or is cancelled, deletes no source file
		// and opens nothing.
		if (files == null || !processFolder(new Vector<>(Arrays.asList(files)), new File(projectPath), convert, true,
				false, false, 0, false))
			return;
		if (removeOriginal)
			for (File file : files)
				if (!file.delete())
					Log.log(file.getPath());
		openFolder(new File(projectPath));
	}

	/** Exports the sequence's frames (File > Export). */
	public SequenceExporter sequenceExporter;

	{
		menus.exportItem.addActionListener(new ExportAction(this, menus.exportItem.getText()));
	}

	public void exportSequence() {
		// photoList must not be null.
		if (photoList.isEmpty())
			return;
		if (sequenceExporter == null)
			sequenceExporter = new SequenceExporter(this);
		// The exporter is made once and kept; each export gets a new RenderEngine.
		sequenceExporter.startExport(new RenderEngine(), new File(getOutputFolder()), null, null, photoList.size(), 0,
				null);
    }

	// ---- the batch over folders (TimelapseProcessor): its menu, its folders, their settings, its state

	/** The batch over the sequences of a folder: the Batch menu's jobs, each on a folder the user picks. */
	public final TimelapseProcessor batch = new TimelapseProcessor(this);
	public final JMenu batchMenu = new JMenu(Messages.translate("Batch"));

	{
		addBatchItem("Save metadata", dir -> batch.queueFolderTask(Messages.translate("Save metadata"), dir, false, false, true));
		addBatchItem("Deflicker", dir -> batch.processRecursive(dir, true, true));
		addBatchItem("Convert to DNG", batch::queueFolderTree);
		menus.add(batchMenu);
	}

	/**
	 * Opens at the project folder, or the user's default folder when none is open; cancelling runs
	 * no job.
	 */
	private void addBatchItem(String name, java.util.function.Consumer<File> job) {
		JMenuItem item = new JMenuItem(Messages.translate(name));
		item.addActionListener(e -> {
			JFileChooser folderChooser = new JFileChooser(getProjectFolder());
			folderChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (folderChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
				job.accept(folderChooser.getSelectedFile());
		});
		batchMenu.add(item);
	}

	/** The batch's state: the folders whose jobs wait or run; cancelled once the window's cancel was asked. */
	public static final BatchState modeState = new BatchState();
	public final BatchState state = modeState;

	public static class BatchState {
		/**
		 * A concurrent set, so folders may be added and removed from any thread.
		 */
		private final java.util.Set<File> busyFolders = ConcurrentHashMap.newKeySet();

		public boolean isRunning() {
			return !busyFolders.isEmpty();
		}

		public boolean isPending() {
			return isRunning();
		}

		/** No job reports a failure to the batch: each worker keeps its own. */
		public int getFailureCount() {
			return 0;
		}

		public int getState() {
			return getFailureCount();
		}

		public boolean isCancelled() {
			// Reads the cancel of SolvaZoMain's window, not this one's; false while that window is
			// not set.
			return SolvaZoMain.mainWindow != null && SolvaZoMain.mainWindow.isCancelRequested();
		}

		public boolean isFallbackEnabled() {
			return isCancelled();
		}
	}

	/** The folder's batch job waits or runs (busy), or has ended. */
	public void setFolderBusy(File folder, boolean busy) {
		if (busy)
			modeState.busyFolders.add(folder);
		else
			modeState.busyFolders.remove(folder);
	}

	public void setMarked(File folder, boolean busy) {
		setFolderBusy(folder, busy);
	}

	/** The settings that the folder's settings file holds. */
	public unnamed.FolderAttributes getFolderAttributes(File folder) {
		return unnamed.FolderMetadata.load(folder);
	}

	/** A deflicker pass of the batch is done: each photo's luminance is measured again on its preview. */
	public void renderPass(String title, String text, PhotoList photos, boolean wait, PhotoRange range, int pass, int passes) {
		// Stops between photos once the thread is interrupted; each photo's task runs here, one
		// after another.
		for (int i = 0; i < photos.size() && !Thread.currentThread().isInterrupted(); i++) {
			setProgress(title, text, i, photos.size());
			renderPhoto(photos.get(i), range, i).run();
		}
	}

	/** The folder's batch job is done: the window opens the folder again where it shows it. */
	public void reloadFile(File folder, boolean ask) {
		setFolderBusy(folder, false);
		// Only the folder the window shows opens again; the paths are compared as text, so the
		// same folder written another way does not match.
		if (folder.getPath().equals(getProjectFolder()))
			openFolder(folder);
	}

	/** The photo at index, none beyond the list. */
	public PhotoRecord getItem(int index) {
		return index >= 0 && index < photoList.size() ? photoList.get(index) : null;
	}

	// ---- the refresh of the photos, the side panel's button

	/** The toolbar's process button: measures the photos on their previews. */
	public final JButton processButton = toolbar.previewButton;
	public final JMenuItem refreshItem = new JMenuItem(Messages.translate("Refresh"));
	/** Shows and hides the side panel. */
	public final JButton sidePanelButton = new IconButton(this, icons.collapseIcon);

	{
		// F5.
		refreshItem.setAccelerator(KeyStrokes.f5Key);
		menus.fileMenu.insert(refreshItem, 2);
		refreshItem.addActionListener(e -> taskQueue.submit(new RefreshTask(this, refreshItem.getText(), "", true, true)));
		toolbar.add(sidePanelButton);
		sidePanelButton.addActionListener(new VisibilityToggleListener(this, sidePanelButton));
	}

	/** The photos read their metadata again (with forced, the edited ones too); the table shows it. */
	public void refresh(boolean forced, BackgroundTask task) throws ImageProcessingException, IOException {
		// Stops at the task's cancel or the window's; the photos read so far keep what they read.
		for (int i = 0; i < photoList.size() && !task.isCancelled() && !isCancelRequested(); i++) {
			setProgress(task.getTitle(), photoList.get(i).getName(), i, photoList.size());
			// Without forced, a photo the user edited keeps its values.
			if (forced || !photoList.get(i).isModified())
				loadPhotoMetadata(photoList.get(i));
		}
		// Empty text: the status line falls back to the task's title, and the bar is cleared.
		setProgress(task.getTitle(), "", 0, 0);
		refreshView();
	}

	/** The side panel: the tabs of the settings panels. */
	public SidePanel getSidePanel() {
		// tabPane is made as a SidePanel, so the cast holds.
		return (SidePanel) tabPane;
	}

	/** The licence panel (File > Licence): the licence's state, loading a licence file. */
	public final JMenuItem licenseItem = new JMenuItem(Messages.translate("Licence"));

	{
		// Just before the last File menu item at this point, Exit.
		menus.fileMenu.insert(licenseItem, menus.fileMenu.getItemCount() - 1);
		licenseItem.addActionListener(e -> showLicenseDialog());
	}

	public void showLicenseDialog() {
		JDialog dialog = new JDialog(this, Messages.translate("Licence"), true);
		dialog.setContentPane(new LicensePanel());
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
    }

	// ---- the folder tree, its popup menu and the jobs it starts (commands)

	/** The folder tree under the names its listeners use. */
	public final JFileChooser treeView = fileChooser;
	/** The open folder and its opening, under the names of the tree's listeners. */
	public final MainWindow folderModel = this;
	public final MainWindow folderOpener = this;
	public final MainWindow modeSelector = this;
	public final MainWindow conversionManager = this;
	private int rootLevel;

	/** The tree's popup menu: open a folder, show it, rate it, import or convert its photos. */
	void installFolderMenu() {
		// The cast needs the chooser's UI to be a FileTreeChooserUI.
		JPopupMenu menu = ((unnamed.FileTreeChooserUI) fileChooser.getUI()).getPopupMenu();
		addMenuItem(menu, "Open", new OpenFolderAction(this));
		addMenuItem(menu, "Load", new ActionOpenListener(this));
		addMenuItem(menu, "Open file", new FileSelectListener(this));
		addMenuItem(menu, "Open titled", new OpenFileAction(this));
		addMenuItem(menu, "Start", new ActionStartListener(this));
		addMenuItem(menu, "Preview", new ActionPreviewListener(this));
		addMenuItem(menu, "Show", new DirectoryAction(this));
		addMenuItem(menu, "Path", new PathDisplayListener(this));
		addMenuItem(menu, "Import", new ImportAction(this));
		addMenuItem(menu, "Project", new ExportAction2(this));
		addMenuItem(menu, "Convert", new ConvertAction(this));
		addMenuItem(menu, "Cancel", new ActionCancelListener(this));
		JMenu levels = new JMenu(Messages.translate("Level"));
		// Six levels, 0 to 5.
		for (int level = 0; level <= 5; level++)
			addMenuItem(levels.getPopupMenu(), "" + level, new LevelAction(this, level));
		menu.add(levels);
		fileChooser.addMouseMotionListener(new HoverListener(this));
	}

	private static void addMenuItem(JPopupMenu menu, String name, java.awt.event.ActionListener listener) {
		JMenuItem item = new JMenuItem(Messages.translate(name));
		item.addActionListener(listener);
		menu.add(item);
	}

	public String getFolderPath() {
		return getProjectPath();
	}

	public void openFolder(File folder, boolean reload, boolean wait) {
		openFolder(folder);
	}

	public void openFolderWithOptions(String mode, File folder, boolean reload, boolean wait, boolean show) {
		openFolder(folder);
	}

	public void openFolderInMode(String mode, File folder, boolean reload, boolean wait, boolean show, boolean ask) {
		openFolder(folder);
	}

	public void openTitled(String title, File file, boolean wait) {
		openFile(file);
	}

	/** The licence does not cover the tree's job: a notice says so. */
	public void browseFolder(String title, String text, boolean wait) {
		showNotice(title, text, wait);
	}

	/** The tree's top folder: the start path. */
	public String getRootFolder() {
		return LRTSettings.getInstance().startpath;
	}

	public void setLevel(int level) {
		rootLevel = level;
	}

	public void collapsePanel(boolean shown) {
		setPanelShown(shown);
	}

	public void runMaintenance() {
		clearCache();
	}

	/** Has the raw converter make DNGs of the folder's photos, beside them. */
	public void startConversion(String title, File folder, boolean reload, boolean wait, boolean show) {
		// Converts into the same folder: the folder is the import's destination, with convert on;
		// an unlistable folder does nothing.
		File[] files = folder.listFiles(PHOTO_FILTER);
		if (files != null)
			importImages(new Vector<>(Arrays.asList(files)), folder.getPath(), true, true, false, false, 0, false);
	}

	/** Each photo of photos takes the values of the keyframe before it. */
	public void applySettings(PhotoList photos, boolean refresh) {
		// Row 0 included; applySettings returns at once when getPrevious gives null or the photo
		// itself.
		for (int i = 0; i < photos.size(); i++)
			applySettings(photos.get(i), photos.getPrevious(i), refresh);
	}

	public BackgroundTask applyTask;

	/** The hovered folder's preview, fading in. */
	public static class FadePanel extends JPanel {
		final MainWindow owner;
		private float alpha = 1;

		FadePanel(MainWindow owner) {
			this.owner = owner;
			setPreferredSize(new Dimension(160, 120));
		}

		public void setAlpha(float alpha) {
			// Kept within 0..1: AlphaComposite.getInstance throws for a value outside.
			this.alpha = Math.max(0, Math.min(1, alpha));
		}

		@Override
		protected void paintComponent(java.awt.Graphics g) {
			super.paintComponent(g);
			File file = owner.hoverFile;
			// Nothing is drawn until the hovered folder has a preview.
			BufferedImage img = file == null ? null : owner.directoryPreviews.get(file.getPath());
			if (img == null)
				return;
			// A copy of the Graphics, so the composite does not reach the painting that follows.
			java.awt.Graphics2D g2 = (java.awt.Graphics2D) g.create();
			g2.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, alpha));
			// Stretched to the panel's size, whatever the preview's proportions.
			g2.drawImage(img, 0, 0, getWidth(), getHeight(), null);
			g2.dispose();
		}
	}

	public final FadePanel fadePanel = new FadePanel(this);

	/** The task list: the running task and the waiting ones with their progress; a click on the mark cancels one. */
	public final PhotoTable taskTable = new PhotoTable(new ItemTableModel(taskQueue));
	{
		// Every half second the task list is redrawn from the queue; the timer runs on the event
		// thread and is never stopped here.
		new javax.swing.Timer(500, e -> ((ItemTableModel) taskTable.getModel()).fireTableDataChanged()).start();
	}

	// ---- playback: the frames shown one after another on the position slider

	public final JSlider positionSlider = slider;
	public final JButton playButton = new JButton(Messages.translate("Play"));
	private PlaybackWorker playback;
	{
		toolbar.add(playButton);
		playButton.addActionListener(new PlayAction2(this, Messages.translate("Play")));
	}

	/**
	 * Plays the frames from the first to the last (the selected ones where several are); with repeat, again and again.
	 * While it plays, the play button stops it.
	 */
	public void startPlayback(boolean repeat) {
		int count = photoList.size();
		// A call while it plays stops the playback instead of starting one.
		if (isPlaying()) {
			playback.cancel(true);
			return;
		}
		if (count == 0)
			return;
		// With several rows selected only those play, first selected to last; else every frame, 0
		// to count - 1.
		int[] indices = photoTable.getSelectedRowCount() > 1 ? photoTable.getSelectedRows()
				: java.util.stream.IntStream.range(0, count).toArray();
		playButton.setEnabled(false);
		setPlaying(true);
		playback = new PlaybackWorker(new PlaybackController(this), Messages.translate("Play"), "", false,
				indices[0], indices[indices.length - 1], false, indices, repeat, slider.getValue());
		Thread player = new Thread(playback, "playback");
		// A daemon thread: a playback left running does not keep the program open.
		player.setDaemon(true);
		player.start();
	}

	public boolean isPlaying() {
		// false before the first playback and once it is done.
		return playback != null && !playback.isDone();
	}

	public void resetPlayback() {
		// Undoes the start's two steps: playbackActive and the disabled play button.
		setPlaying(false);
		playButton.setEnabled(true);
	}

	/** In batch mode the playback shows the flagged frames. */
	public boolean isBatchMode() {
		return isSelectionMode();
	}

	// ---- the recent imports, the folder tree's setting toggle

	public final JMenuItem recentImportsItem = new JMenuItem(Messages.translate("Recent imports"));

	{
		menus.fileMenu.insert(recentImportsItem, 1);
		recentImportsItem.addActionListener(new RecentFilesAction(this));
		JMenuItem toggleSetting = new JMenuItem(Messages.translate("Toggle setting"));
		toggleSetting.addActionListener(new ToggleFileSettingAction(this));
		((unnamed.FileTreeChooserUI) fileChooser.getUI()).getPopupMenu().add(toggleSetting);
	}

	/** The open sequence's option on or off (the tree's top folder holds it). */
	public void setSmartMode(boolean on) {
		// 1 for on, 0 for off; a sequence must be open.
		getModel().getSettings().setOption(on ? 1 : 0);
		refreshDisplay();
	}

	/** The open sequence: its photos, its properties (the lists of paths among them). */
	public PhotoList getModel() {
		return getPhotoList();
	}

	// ---- the compare window: two views of the sequence whose sliders go in step while its sync toggle is on

	public final ComparePanel comparePanel = new ComparePanel(this);
	/** The toolbar's sync toggle: the compare window's sync toggle follows it. */
	public final JToggleButton compareSyncButton = new JToggleButton(Messages.translate("Sync"), true);
	public final JMenuItem compareItem = new JMenuItem(Messages.translate("Compare"));
	public JDialog compareWindow;

	{
		javax.swing.event.ChangeListener toSecond = new SliderSyncListener2(this);
		javax.swing.event.ChangeListener toFirst = new SecondarySliderSyncListener(this);
		Runnable sync = () -> {
			JSlider a = comparePanel.getFirstView().getSlider(), b = comparePanel.getSecondView().getSlider();
			// Both listeners are removed first, so turning sync on twice never adds them twice.
			a.removeChangeListener(toSecond);
			b.removeChangeListener(toFirst);
			if (comparePanel.getSyncToggle().isSelected()) {
				a.addChangeListener(toSecond);
				b.addChangeListener(toFirst);
				// On turning sync on, the second slider jumps to the first one's place.
				b.setValue(a.getValue());
			}
		};
		// Run once now, since the toggle starts selected.
		sync.run();
		comparePanel.getSyncToggle().addItemListener(e -> sync.run());
		compareSyncButton.addActionListener(new ToggleSyncListener3(this));
		toolbar.add(compareSyncButton);
		// Right after the Deflicker item, wherever the earlier blocks moved it.
		menus.fileMenu.insert(compareItem, menus.fileMenu.getPopupMenu().getComponentIndex(menus.deflickerMenuItem) + 1);
		compareItem.addActionListener(e -> showCompareWindow());
	}

	/** Shows the compare panel in a window of its own, its sliders over the open sequence. */
	public void showCompareWindow() {
		if (compareWindow == null) {
			// Non-modal and made once; the panel and its slider places stay between showings.
			compareWindow = new JDialog(this, compareItem.getText());
			compareWindow.setContentPane(comparePanel);
			compareWindow.pack();
			compareWindow.setLocationRelativeTo(this);
		}
		// Each showing sets the sliders' range from the sequence open now.
		comparePanel.refresh();
		compareWindow.setVisible(true);
	}

	public ComparePanel getComparePanel() {
		return comparePanel;
	}

	public ComparePanel getSliderPanel() {
		return comparePanel;
	}

	public ComparePanel getSyncPanel() {
		return comparePanel;
	}

	// ---- the adjustments' reset

	/** The adjustments panel of the window, which the reset item sets back to its defaults. */
	public static unnamed.TimelapseSettingsPanel settingsPanel;
	public final JMenuItem resetItem = new JMenuItem(Messages.translate("Reset adjustments"));

	{
		// Inserted at the same place as Compare, after it, so this item comes before Compare.
		menus.fileMenu.insert(resetItem, menus.fileMenu.getPopupMenu().getComponentIndex(menus.deflickerMenuItem) + 1);
		resetItem.addActionListener(new ResetActionListener(this));
	}

	// ---- the open sequence's option as a check item of the File menu

	public final unnamed.CheckItem optionItem = new unnamed.CheckItem(Messages.translate("Smart mode"));

	{
		menus.fileMenu.insert(optionItem, menus.fileMenu.getPopupMenu().getComponentIndex(recentImportsItem) + 1);
		optionItem.addItemListener(new SettingToggleListener(this));
	}

	// ---- the toolbar's Close: the open folder closed in the background, the folders' previews made again

	{
		toolbar.closeButton.addActionListener(e -> taskQueue.submit(new ReloadTask(this, toolbar.closeButton.getText(), "", true)));
	}

	/** Closes the open folder. */
	public void clear() {
		closeProject();
	}

	/** Drops the folders' previews: the tree's preview loader makes them again as it shows each folder. */
	public void rebuildCache() {
		directoryPreviews.clear();
	}

	// ---- the preview of the selected photos, from the toolbar and the File menu

	{
		// At the Deflicker item's index, so the Preview item comes just before Deflicker.
		menus.fileMenu.insert(new RunAction(this, Messages.translate("Preview")), menus.fileMenu.getPopupMenu().getComponentIndex(menus.deflickerMenuItem));
	}

	/** Renders the selected photos' previews in the background. */
	public void startRun(boolean indeterminate) {
		taskQueue.submit(new ProcessPhotosTask(this, Messages.translate("Preview"), "", indeterminate));
	}

	// ---- the window's commands (CommandAction): the members it calls, most of them names of the members that do the work

	/** The window's command actions, which the menus and the options panels' buttons run. */
	public final CommandActions actions = new CommandActions(icons);
	/** The operation that the apply command runs on the selected photos, once one is chosen. */
	public java.util.function.Consumer<PhotoList> activeOperation;
	/** The compare view's two sides. */
	public final ComparePanel.View leftPanel = comparePanel.getFirstView(), rightPanel = comparePanel.getSecondView();
	/** The value that copyColumn took, which pasteColumn sets. */
	private Object copiedValue;

	/** The open sequence as the commands see it: its selection, its lock, its cursor. */
	public class Sequence {
		public void clearSelection() { resetSelection(); }
		/**
		 * With no sequence, size is 0 and nothing is locked.
		 */
		public boolean isLocked() { return photoList != null && photoList.isLocked(); }
		public boolean isEditable() { return MainWindow.this.isEditable(); }
		public void reset() { resetSelection(); }
		public int size() { return photoList == null ? 0 : photoList.size(); }
		public Sequence getCursor() { return this; }
		public void moveTo(int index) { setIndex(index); }
	}

	/**
	 * A new view each call; it keeps no state of its own.
	 */
	public Sequence getSequence() { return new Sequence(); }
	public MainWindow getToolbar() { return this; }
	public MainWindow getPlayer() { return this; }
	public MainWindow getExporter() { return this; }
	public JButton getPlayButton() { return playButton; }
	public JToggleButton getToggleButton() { return toolbar.getCurveToggle(); }
	public void stop() { if (isPlaying()) playback.cancel(true); }
	public void showPreferences() { settingsToggle.setSelected(true); updateSettingsWindow(); }
	public void showAbout() { showLicenseDialog(); }
	public void undo() { undo(false); }
	public void redo() { paste(true); }
	public void applyChanges() { commitPending(); }
	public void mergePhotos(PhotoList photos, boolean refresh) { applySettings(photos, refresh); }
	public void syncPhotos(PhotoList photos) { applySettings(photos, true); }
	public void showHistory() { showLog(); }
	public void showLog() { showMessage(getTitle(), String.join("\n", Log.getRecentLines()), false); }
	public void showWorkflow() { setPanelShown(true); }
	public void showStatistics() { refreshStats(); }
	public void openRow(int row) { onSingleSelection(row); }
	public void resetRows() { photoList.clearFlags(); refreshView(); }
	public void showPhotos(PhotoList photos) { taskQueue.addTask(new LoadPhotoWorker(this, Messages.translate("Show"), "", false, photos)); }
	public void importSequence() { showImportDialog(); }
	public void saveProject() { save(); }
	public void loadProject() { File folder = pickFolder(null); if (folder != null) openFolder(folder); }
	public void showMessage(String text, boolean wait) { showMessage(getTitle(), text, wait); }
	public void toggleMode(boolean on) { applyToggle(on); }
	public void renderPreview() { startRun(false); }
	public void showHelp() { showHelpDialog(); }
	public void toggleLayout() { setPanelShown(!tabPane.isVisible()); }
	public void zoomIn() { setZoom(zoom * 2); }
	/**
	 * Halving stops at 1: 1 / 2 would give 0.
	 */
	public void zoomOut() { setZoom(Math.max(1, zoom / 2)); }
	public void fitToWindow() { previewPanel.resetView(); }
	public void refreshMetadata() { refreshFiles(); }
	public void openRecent() { recentImportsItem.doClick(); }
	public void resetLayout() { restoreLayout(); }
	public void showSplitView() { setDividerPosition(getWidth() / 2); }
	public void showFullView() { setPanelShown(false); }
	public void showOverlay() { previewPanel.setShowOverlays(true); }
	public void applyReset(PhotoList photos) { applyPhotoChanges(true, photos); }
	public void export(Object range, String dir, boolean wait, boolean show) { exportSequence(); }
	public void exportAll(Object range, String dir, boolean wait, boolean show, boolean all, boolean open) { exportSequence(); }

	public void addColumn() { showColumnChooser(); }
	public void clearColumns() { applyColumn(main.getSelectedPhotos(), selectedColumn - PhotoTableModel.dynamicColumnOffset, true); }

	/** A check item for each of the table's columns: unchecked, the column leaves the table. */
	public void showColumnChooser() {
		JPopupMenu menu = new JPopupMenu();
		// Every item starts checked; unchecking one removes its column, and as the menu is built
		// from the columns left, it cannot be checked back.
		for (TableColumn column : java.util.Collections.list(photoTable.getColumnModel().getColumns())) {
			javax.swing.JCheckBoxMenuItem item = new javax.swing.JCheckBoxMenuItem(String.valueOf(column.getHeaderValue()), true);
			item.addActionListener(e -> photoTable.getColumnModel().removeColumn(column));
			menu.add(item);
		}
		menu.show(photoTable, 0, 0);
	}

	/** Writes each photo's file name and mean brightness to colors.csv in the output folder. */
	public void exportColors(boolean editable) {
		// Written into the output folder, replacing a colors.csv already there.
		File file = new File(getOutputFolder(), "colors.csv");
		try (java.io.PrintWriter out = new java.io.PrintWriter(file)) {
			for (PhotoRecord photo : photoList) {
				BufferedImage image = photo.getThumbnailImage();
				// One "name;brightness" line per photo; a photo without a thumbnail gets "name;".
				out.println(photo.getSourceFile().getName() + ";" + (image == null ? "" : estimateMeanBrightness(image)));
			}
		} catch (IOException ex) {
			// The error shows and no folder is opened.
			showError(getTitle(), ex.getMessage());
			return;
		}
		showResult(file.getPath());
	}

	public void markRows(int[] rows, boolean marked) {
		for (int row : rows)
			photoList.get(row).setMarked(marked);
		refreshView();
	}

	public void applyOperation(PhotoList photos, java.util.function.Consumer<PhotoList> operation) {
		// No operation: nothing changes and the list is not marked changed.
		if (operation == null)
			return;
		operation.accept(photos);
		applyPhotoChanges(true, photos);
	}

	/** Takes the selected row's value of an adjustment column; cut sets it back to its default. */
	public void copyColumn(int col, boolean cut) {
		int row = photoTable.getSelectedRow();
		// Only adjustment columns, from dynamicColumnOffset on, and only with a row selected.
		if (row < 0 || col < PhotoTableModel.dynamicColumnOffset)
			return;
		// The value of the first selected row; cut resets every selected photo.
		copiedValue = photoList.get(row).getValueAt(col - PhotoTableModel.dynamicColumnOffset);
		if (cut)
			applyColumn(main.getSelectedPhotos(), col - PhotoTableModel.dynamicColumnOffset, true);
	}

	public void pasteColumn(int col) {
		// Nothing pastes until a copy took a value that is not null.
		if (copiedValue == null || col < PhotoTableModel.dynamicColumnOffset)
			return;
		for (PhotoRecord photo : main.getSelectedPhotos())
			photo.setValueAt(col - PhotoTableModel.dynamicColumnOffset, copiedValue);
		applyPhotoChanges(true, photoList);
	}

	/** Sets an adjustment of the photos to the first photo's value, or to its default. */
	public void applyColumn(PhotoList photos, int index, boolean toDefault) {
		// Not toDefault: each photo takes the first photo's value, the first keeping its own; an
		// empty list changes no photo.
		for (PhotoRecord photo : photos)
			try {
				if (toDefault)
					photo.resetValueToDefault(index);
				else
					photo.setValueAt(index, photos.get(0).getValueAt(index));
			} catch (unnamed.FlagException ex) {
				Log.debugError(ex.getMessage(), ex);
			}
		applyPhotoChanges(true, photos);
	}

	// ---- the DNG mode: a check item of the File menu (ModeToggleListener); the mode's state is modeToggle

	/** The side panel's tabs, laid out again when the mode changes. */
	public static class SidePanel extends JTabbedPane {
		public void refreshLayout() {
			revalidate();
			repaint();
		}
	}

	/** The mode's controls as ModeToggleListener sets them: the mode's toggle and the Preview button. */
	public class ModeControls {
		public JToggleButton getToggle() {
			return modeToggle;
		}

		public JButton getButton() {
			return toolbar.previewButton;
		}
	}

	public final ModeControls fallbackPanel = new ModeControls();

	/** Before the mode changes: a cell edit in progress is committed. */
	public void prepareMode() {
		commitPending();
	}

	{
		modeCheckBox.setText("DNG");
		// Appended, so it comes after Exit.
		menus.fileMenu.add(modeCheckBox);
		modeCheckBox.addItemListener(new ModeToggleListener(this));
	}

	// ---- a change of folder in the chooser (FileChangeListener): the previous folder saved or dropped, the new one opened

	/** Counts the main windows (frames) made. */
	public static final class FrameCounter {
		private int count;

		public int getCount() {
			return count;
		}
	}

	public static final FrameCounter frameCounter = new FrameCounter();

	{
		// In an instance block: every MainWindow made counts one.
		frameCounter.count++;
		chooser.addPropertyChangeListener(new FileChangeListener(this));
	}

	/** Before the save question: a cell edit in progress is committed. */
	public void prepareSave() {
		commitPending();
	}

	/** Leaves the previous folder, saved if its changes were kept, and opens the chosen one. */
	public void loadProject(File previous, File folder) {
		// Changes are saved before the switch, without a question.
		if (photoList != null && photoList.isDirty())
			save();
		openFolder(folder);
	}

	/** After the running load is cancelled: the same change of folder. */
	public void loadFolders(File previous, File folder) {
		loadProject(previous, folder);
	}

	// ---- File > Export through ExportAction: its task starts the sequence's export

	/** The export that ExportAction starts. */
	public class ExportTask {
		public void start() {
			exportSequence();
		}
	}

	public final ExportTask exportTask = new ExportTask();

	// solvazo4: the folder's load task (PhotoLoadTask2) and the fade it starts (FadeWorker)
	/** The background jobs' queue under the name of the load task. */
	public static final unnamed.JobQueue backgroundPool = taskRunner;

	/** Processes one row of the photos, or all of them for a row of -1. */
	public void processPhoto(PhotoList photos, int row) {
		// A negative row covers every photo; otherwise only that row: row 3 processes index 3
		// alone.
		for (int i = Math.max(row, 0); i < (row < 0 ? photos.size() : row + 1); i++)
			app.processPhoto(photos, i, null);
	}

	// ui-lead: StyledTableCellRenderer's text
	/** A cell's text as the table shows it: none for a cell without text. */
	public static String formatText(String text) {
		return text == null ? "" : text;
	}

	// ---- the photo table's popup and its jobs, the View menu's switches, the log window,
	// the options panel under the toolbar, a file's conversion, the frame slider kept in the sequence

	/** The photos whose values the last save (or revert) left: the revert copies them back (PhotoLoadTask). */
	void keepSavedState() {
		// Each photo's values go through clone() into new records, kept apart from the list that
		// is edited; the revert checks the sizes match.
		PhotoList saved = new PhotoList(photoList.getMaskVersion());
		saved.setProperties(new unnamed.PropertyStore(photoList.getProperties()));
		for (PhotoRecord photo : photoList)
			saved.add(new PhotoRecord(photo.getValues().clone()));
		loadedPhotos = saved;
	}

	/** target takes source's values (with values), is marked changed, and is drawn again (with refresh). */
	public void copyPhoto(PhotoRecord target, PhotoRecord source, boolean values, boolean refresh) {
		if (values)
			target.setValues(source.getValues().clone());
		target.setDirty(true);
		if (refresh)
			refreshDisplay();
	}

	/** The table's selection, as the jobs set it again. */
	public class RowSelection {
		/** The rows become the selection. */
		public void select(int[] rows) {
			// Posted to the event thread; rows past the table's end are skipped, and every row
			// must be 0 or more, as JTable throws for a negative one.
			runOnEdt(() -> {
				photoTable.clearSelection();
				for (int row : rows)
					if (row < photoTable.getRowCount())
						photoTable.addRowSelectionInterval(row, row);
			});
		}

		/** The slider and the preview follow the selection again. */
		public void refresh() {
			runOnEdt(MainWindow.this::refreshSelection);
		}
	}

	private final RowSelection rowSelection = new RowSelection();

	public RowSelection getRowSelection() {
		return rowSelection;
	}

	/** Every row, where the table holds no selection of several (getSelectedIndices): the table's model. */
	public PhotoTableModel selectionHelper;
	/** The controls the jobs switch: the Preview button (startButton) and the selection toggle. */
	public final MainWindow controls = this;

	public javax.swing.AbstractButton getSelectBox() {
		return selectionToggle;
	}

	/** The button that runs the deflicker, which the jobs switch on again when they end. */
	public class ActionPanel {
		public final JButton runButton = toolbar.deflickerButton;
		public final JButton applyButton = runButton;
	}

	public final ActionPanel actionPanel = new ActionPanel();
	public final ActionPanel controlPanel = actionPanel;

	/** The deflicker settings, which RefreshViewWorker puts back to their defaults. */
	public DeflickerPanel getSettingsPanel() {
		return panels.getDeflickerPanel();
	}

	/** The photos of list become the selection; with scroll the table shows the first. */
	public void selectRows(PhotoList list, boolean scroll) {
		int[] rows = new int[list.size()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = photoList.indexOf(list.get(i));
		rowSelection.select(rows);
		if (scroll && rows.length > 0 && rows[0] >= 0)
			runOnEdt(() -> photoTable.scrollRectToVisible(photoTable.getCellRect(rows[0], 0, true)));
	}

	/** The output folder is shown. */
	public void openResult() {
		showResult(getOutputFolder());
	}

	/** The status line's mode (1 marks a warning). */
	public void setMode(int mode) {
		statusBar.setMode(mode);
	}

	/** Busy as setBusy(busy); confirmed tells that the user was asked first. */
	public void setBusy(boolean busy, boolean confirmed) {
		setBusy(busy);
	}

	/** The choosers whose folders a conversion writes to: the folder tree. */
	public static MainWindow fileBrowser;

	{
		fileBrowser = this;
	}

	public JFileChooser getSourceChooser() {
		return fileChooser;
	}

	public JFileChooser getTargetChooser() {
		return fileChooser;
	}

	/**
	 * Has the raw converter make target (a DNG) of source: an existing target is kept with skipExisting, and
	 * replaced only with overwrite; without keepOriginal source is deleted once target is there.
	 */
	public void convert(File source, File target, boolean overwrite, boolean skipExisting, boolean keepOriginal) {
		// An existing target with skipExisting, or without overwrite, is left and nothing is
		// converted.
		if (target.exists() && (skipExisting || !overwrite))
			return;
		try {
			// The source is deleted only after a 0 result with the target on disk; a failed delete
			// is logged.
			if (solvazo.photo.DngConverter.convertAndWait(target, source, true, false, 0, false) == 0 && !keepOriginal
					&& target.exists() && !source.delete())
				Log.log(source.getPath());
		} catch (IOException e) {
			Log.logError(source.getPath(), e);
		}
	}

	/** Appends header and text to the file name of the data folder. */
	public static void appendText(String name, String header, String text) throws IOException {
		// Created if missing, appended to otherwise, in UTF-8: a header line, then the text line.
		java.nio.file.Files.write(new File(SolvaZoMain.appPath, name).toPath(),
				(header + "\n" + text + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8),
				java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
	}

	/** The log's lines in a resizable window: copied whole, or kept in the data folder under a number. */
	public void showLogWindow() {
		unnamed.OutputTextField field = new unnamed.OutputTextField(String.join("\n", Log.getRecentLines()));
		JPanel buttons = new JPanel();
		JButton copy = new JButton(Messages.translate("Copy"));
		copy.addActionListener(new SelectAllCopyListener(this, field));
		JButton keep = new JButton(Messages.translate("Save"));
		keep.addActionListener(new TimestampedCopyListener(this, getTitle(), field));
		buttons.add(copy);
		buttons.add(keep);
		unnamed.PanelHost host = new unnamed.PanelHost(new JScrollPane(field), buttons);
		host.addHierarchyListener(new DialogResizeListener(this, host));
		JOptionPane.showMessageDialog(this, host, getTitle(), JOptionPane.PLAIN_MESSAGE);
	}

	/** A switch of the window that an item sets: setValue / setSelectedMode hand the state on. */
	public static class Switch {
		final java.util.function.Consumer<Boolean> target;

		Switch(java.util.function.Consumer<Boolean> target) {
			this.target = target;
		}

		public void setValue(boolean on) {
			target.accept(on);
		}

		public void setSelectedMode(boolean on) {
			target.accept(on);
		}
	}

	/** The View menu: the side panel, the preview's curve, the selected frames, the metadata check, the column checks. */
	public final JMenu viewMenu = new JMenu(Messages.translate("View"));
	public final javax.swing.JCheckBoxMenuItem curveItem = new javax.swing.JCheckBoxMenuItem(Messages.translate("Curve"), true);
	public final javax.swing.JCheckBoxMenuItem selectedFramesItem = new javax.swing.JCheckBoxMenuItem(Messages.translate("Selected frames"), true);
	public final javax.swing.JCheckBoxMenuItem metadataItem = new javax.swing.JCheckBoxMenuItem(Messages.translate("All photos have metadata"));
	public final javax.swing.JCheckBoxMenuItem columnsItem = new javax.swing.JCheckBoxMenuItem(Messages.translate("Uncheck columns"));
	/** The preview's curve toggle (ToggleItemListener). */
	public final Switch settings = new Switch(on -> toolbar.curveToggle.setSelected(on));
	/** The selection mode: only the selected frames are played (ViewToggleListener). */
	public final Switch viewOptions = new Switch(this::setSelectionEnabled);
	/** Whether every photo has its metadata (RunAction2). */
	public final Switch metadataToggle = new Switch(metadataItem::setSelected);

	/** Shows or hides the side panel. */
	public void toggle() {
		toggleLayout();
	}

	{
		JMenuItem sidePanel = new JMenuItem(Messages.translate("Side panel"));
		sidePanel.addActionListener(new ToggleAction(this));
		viewMenu.add(sidePanel);
		viewMenu.add(new JMenuItem(new ToggleAction2(this, Messages.translate("Hide side panel"))));
		curveItem.addItemListener(new ToggleItemListener(this));
		viewMenu.add(curveItem);
		selectedFramesItem.addItemListener(new ViewToggleListener(this));
		viewMenu.add(selectedFramesItem);
		metadataItem.addActionListener(new RunAction2(this));
		viewMenu.add(metadataItem);
		columnsItem.addItemListener(new HeaderCheckListener(this));
		viewMenu.add(columnsItem);
		JMenuItem log = new JMenuItem(Messages.translate("Log"));
		log.addActionListener(e -> showLogWindow());
		viewMenu.add(log);
		menus.add(viewMenu);
		addMenuItem(((unnamed.FileTreeChooserUI) fileChooser.getUI()).getPopupMenu(), "Import again", new ImportFilesListener(this));
	}

	/** Queues the job that make builds, titled by the item name. */
	private void addJob(String name, java.util.function.Function<String, BackgroundTask> make) {
		JMenuItem item = new JMenuItem(Messages.translate(name));
		item.addActionListener(e -> {
			// make gives null when the job cannot run now; then nothing is queued.
			BackgroundTask task = make.apply(item.getText());
			if (task != null)
				taskQueue.addTask(task);
		});
		popupMenu.add(item);
	}

	/** The selected row, or the frame slider's where none is. */
	private int currentRow() {
		int row = photoTable.getSelectedRow();
		// With no selection and no photos, getSliderIndex(0, -1) gives 0.
		return row >= 0 ? row : getSliderIndex(0, photoList.size() - 1);
	}

	/** The job that waits for the frame slider to move (SliderUpdateWorker); the slider's next change ends it. */
	unnamed.ProgressHandle sliderProgress;

	{
		slider.addChangeListener(e -> {
			unnamed.ProgressHandle progress = sliderProgress;
			// Only a settled value ends the wait: while the user drags, getValueIsAdjusting is
			// true.
			if (progress != null && !slider.getValueIsAdjusting()) {
				// Cleared before finish, so a change fired during finish cannot finish it twice.
				sliderProgress = null;
				progress.finish();
			}
		});
		addJob("Select included", t -> new RowSelectionWorker(this, t, "", false));
		addJob("Reset photos", t -> new ApplyMaskTask(this, t, "", true));
		addJob("Reset settings", t -> new ExportWorker(this, t, "", true));
		// null for a column before the adjustments, or -1: nothing is queued.
		addJob("Reset column", t -> selectedColumn < PhotoTableModel.dynamicColumnOffset ? null
				: new ApplyOffsetTask(this, t, "", true, selectedColumn, false));
		addJob("Update preview", t -> photoList.isEmpty() ? null
				: new PhotoUpdateTask(this, t, "", true, photoList.get(currentRow()), true, currentRow()));
		addJob("Render previews", t -> new PreviewRenderWorker(this, t, "", true));
		addJob("Interpolate", t -> new LoadImageWorker(this, t, "", true, photoList, new unnamed.LinearSmoother()));
		addJob("Rebuild list", t -> new PhotoListLoader(this, t, "", true));
		// Reverting needs a saved state of the same length as the list now.
		addJob("Revert to saved", t -> loadedPhotos == null || loadedPhotos.size() != photoList.size() ? null
				: new PhotoLoadTask(this, t, "", true));
		addJob("Refresh view", t -> new RefreshViewWorker(this, t, "", false, true));
		addJob("Show current frame", t -> {
			// The handle clears the busy state when the slider next settles.
			sliderProgress = this::clearBusyState;
			return new SliderUpdateWorker(this, t, "", false, false, slider, sliderProgress);
		});
		JMenuItem convert = new JMenuItem(Messages.translate("Convert to DNG"));
		convert.addActionListener(e -> convertSelected(convert.getText()));
		popupMenu.add(convert);
		JMenuItem path = new JMenuItem(Messages.translate("Path"));
		path.addActionListener(e -> showPath());
		popupMenu.add(path);
	}

	/** Each selected photo is made a DNG beside it (one that is there already is kept), its original kept. */
	void convertSelected(String title) {
		for (int row : photoTable.getSelectedRows()) {
			File source = photoList.get(row).getFile();
			String name = source.getName();
			File dng = new File(source.getParentFile(), (name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name) + ".dng");
			taskQueue.addTask(new ConvertTask(this, title, name, true, source, dng, false, true, true));
		}
	}

	/** The selected photo's file name, with its folder or its collection before it where the boxes are checked. */
	public void showPath() {
		int[] rows = photoTable.getSelectedRows();
		if (rows.length == 0)
			return;
		// Only the first selected photo's path is shown.
		PhotoRecord photo = photoList.get(rows[0]);
		javax.swing.JTextField field = new javax.swing.JTextField(photo.getFile().getName(), 40);
		JCheckBox folder = new JCheckBox(Messages.translate("Folder"));
		folder.addItemListener(new PathPrefixListener(this, field, photo.getFile().getParent() + File.separator));
		JCheckBox collection = new JCheckBox(Messages.translate("Collection"));
		collection.addItemListener(new ItemLinkListener(this, field, rows));
		JPanel boxes = new JPanel();
		boxes.add(folder);
		boxes.add(collection);
		JOptionPane.showMessageDialog(this, new unnamed.PanelHost(field, boxes), getTitle(), JOptionPane.PLAIN_MESSAGE);
	}

	/** The options panel under the toolbar, the table's cell edits and column tips; called once the window stands. */
	public unnamed.OptionsPanel optionsPanel;
	public unnamed.TimelapseOptionsPanel timelapseOptions;
	final ColumnTooltipHandler columnTips = new ColumnTooltipHandler(this);

	void installTableJobs(JPanel top) {
		selectionHelper = tableModel;
		dependentControl = smoothingSlider;
		// built before the options panel: both show the shared slider, which stays with the one built last
		timelapseOptions = new unnamed.TimelapseOptionsPanel(this);
		optionsPanel = new unnamed.OptionsPanel(this);
		// Starts as the enable box stands; EnableToggleListener follows its later changes.
		smoothingSlider.setEnabled(optionsPanel.getEnableBox().isSelected());
		optionsPanel.getEnableBox().addItemListener(new EnableToggleListener(this));
		chartOptions.addActionListener(new unnamed.ForwardingActionListener2(optionsPanel.getGraphPanel()));
		// the two option toolbars, in the tabs of the pane that is as high as its toolbar's rows
		unnamed.SizedTabbedPane toolbars = new unnamed.SizedTabbedPane();
		toolbars.addTab("Options", optionsPanel);
		toolbars.addTab("Time-lapse", timelapseOptions);
		top.add(toolbars, BorderLayout.SOUTH);
		// Only the number editors set in the constructor get the edit listener; every adjustment
		// column gets its header text as tooltip.
		for (int i = PhotoTableModel.dynamicColumnOffset; i < tableModel.getColumnCount(); i++) {
			if (getColumn(i).getCellEditor() instanceof unnamed.NumberCellEditor)
				getColumn(i).getCellEditor().addCellEditorListener(new CellEditorHandler(this));
			columnTips.setColumnTooltip(getColumn(i), getColumn(i).getHeaderValue() + "");
		}
		photoTable.getTableHeader().addMouseMotionListener(columnTips);
		// a folder dropped on the window is shown in the folder tree
		new java.awt.dnd.DropTarget(this, new FileDropListener(this));
	}

	// ---- the window's own switches and its tabs' listener

	{
		// Added from an instance block, so before the constructor's own tab listener.
		tabPane.addChangeListener(new TabChangeListener(this));
		selectionToggle.addItemListener(new SelectionToggleListener(this));
		autoApplyCheck.setText(Messages.translate("Auto apply"));
		autoApplyCheck.addItemListener(new FlagItemListener(this));
		toolbar.add(autoApplyCheck);
		// At index 2, after the two side panel items the View menu's block put there.
		viewMenu.insert(new JMenuItem(new ShowPanelAction(this, Messages.translate("Show side panel"))), 2);
	}
}
