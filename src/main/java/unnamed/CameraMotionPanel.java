/*
 * A Swing panel that edits camera motion with three labelled sliders and four mutually exclusive
 * preset radio buttons. The sliders are speed (0 to 100, starting at 50), pan (0 to 90) and tilt
 * (0 to 90), and all three share one SliderChangeListener. buildUi creates the controls and moves
 * the controller's header panel, with the preview inside it, into this panel next to the
 * controller's toolbar button. setControlValues is the entry point for pushing values and the
 * enabled state into the controls. The panel is built disabled and caps its preferred and maximum
 * widths at 800 pixels.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import com.drew.imaging.raf.NUL;

import solvazo.MainWindow;
import solvazo.Messages;

public class CameraMotionPanel extends EntryPanel {
	/**
	 * Tilt slider, range 0 to 90 and starting at 0; exposed through getTiltSlider.
	 */
	JSlider tiltSlider;
	JSlider panSlider;
	/**
	 * Preview built from controller.previewImage; after buildUi it sits inside
	 * controller.headerPanel rather than directly in this panel.
	 */
	PreviewPanel previewPanel;
	private JLabel panLabel;
	JSlider speedSlider;
	private JLabel speedLabel;

	/**
	 * Supplies labelFont, previewImage, headerPanel and toolbarButton to buildUi, so it must be
	 * set before buildUi runs.
	 */
	public MainWindow controller;
	private JLabel tiltLabel;

	public JSlider getTiltSlider() {
		return tiltSlider;
	}

	/**
	 * Shows each slider's current value as its tooltip text; for example, a speed slider at 50
	 * shows "50". setControlValues calls this last, so the tooltips match the values it has just
	 * set.
	 */
	public void updateTooltips () {
		tiltSlider.setToolTipText("" + tiltSlider.getValue());
		panSlider.setToolTipText("" + panSlider.getValue());
		speedSlider.setToolTipText("" + speedSlider.getValue());
	}


	public JSlider getPanSlider() {
		return panSlider;
	}

	/**
	 * Keeps the height but clamps the width to 800; for example, an inherited width of 1200
	 * becomes 800 and 600 stays 600.
	 */
	@Override
	public Dimension getMaximumSize() {
		Dimension unlimitedSize = super.getMaximumSize();
		return new Dimension(unlimitedSize.width > 800 ? 800 : unlimitedSize.width, unlimitedSize.height);
	}

	/**
	 * The controller is assigned before buildUi because buildUi reads its fields; reversing the
	 * two lines would dereference a null controller.
	 */
	public CameraMotionPanel(MainWindow controller) {
		super();
		this.controller = controller;
		buildUi();
	}

	/**
	 * A negative value leaves that slider unchanged, so -1 means "keep", while 0 is applied.
	 * JSlider.setValue clamps values to the slider's range, so 120 on the pan slider becomes 90.
	 * The enabled flag always applies to all three sliders and labels, whatever values are passed.
	 */
	public void setControlValues(int curSpeed, int curPan, int curTilt, boolean enabled) {
		if (curSpeed > -1)
			speedSlider.setValue (curSpeed);
		if (curPan > -1)
			panSlider.setValue(curPan);
		if (curTilt > -1)
			tiltSlider.setValue(curTilt);

		speedSlider.setEnabled(enabled);
		panSlider.setEnabled(enabled);
		tiltSlider.setEnabled(enabled);

		speedLabel.setEnabled(enabled);
		panLabel.setEnabled(enabled);
		tiltLabel.setEnabled(enabled);

		speedSlider.setEnabled(enabled);
		panSlider.setEnabled(enabled);
		tiltSlider.setEnabled(enabled);

		speedLabel.setEnabled(enabled);
		panLabel.setEnabled(enabled);
		tiltLabel.setEnabled(enabled);

		// Runs after the values are set so that every tooltip reflects the final slider positions.
		updateTooltips();
	}

	/**
	 * The EntryPanel hook does nothing here; the displayed state lives entirely in the Swing
	 * controls.
	 */
	@Override
	public void refresh() {
	}

	public PreviewPanel getPreviewPanel() {
		return previewPanel;
	}

	/**
	 * The same 800-pixel width cap as getMaximumSize, applied to the preferred size.
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension unlimitedSize = super.getPreferredSize();
		return new Dimension(unlimitedSize.width > 800 ? 800 : unlimitedSize.width, unlimitedSize.height);
	}

	public JSlider getSpeedSlider() {
		return speedSlider;
	}
	
	/**
	 * Builds the component tree: this panel holds an empty top panel and then mainPanel. mainPanel
	 * holds a row with the header and toolbar button, then motionPanel with the presets and
	 * sliders. It must run once, from the constructor, because it creates every field that the
	 * other methods use.
	 */
	public void buildUi() {
		setLayout(new GridLayout(0, 1, 10, 10));
		setOpaque(false);

		JPanel mainPanel = new JPanel(new GridLayout(0, 1, 10, 10));
		mainPanel.setOpaque(false);

		setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

		JPanel topPanel = new JPanel(new BorderLayout());
		topPanel.setOpaque(false);
		add(topPanel, StringDecoder.decode(""));
		
		JPanel preset1Panel = new JPanel(new GridLayout(1,4,10,5));
		preset1Panel.setOpaque(false);



		// Only preset1 starts selected; the other three start cleared.
		JRadioButton preset1 = new JRadioButton(Messages.translate(NUL.H("")), true);
		preset1.setToolTipText(Messages.translate(StringDecoder.decode("")));
		preset1.setFont(controller.labelFont);

		JRadioButton preset2 = new JRadioButton(Messages.translate(NUL.H("")), false);
		preset2.setToolTipText(Messages.translate(StringDecoder.decode("")));
		preset2.setFont(controller.labelFont);

		JRadioButton preset3 = new JRadioButton(Messages.translate(NUL.H("")), false);
		preset3.setToolTipText(Messages.translate(StringDecoder.decode("")));
		preset3.setFont(controller.labelFont);

		JRadioButton preset4 = new JRadioButton(Messages.translate(NUL.H("")), false);
		preset4.setToolTipText(Messages.translate(StringDecoder.decode("")));
		preset4.setFont(controller.labelFont);

		// The group makes the four presets exclusive, so selecting one clears the previously
		// selected one.
		ButtonGroup group =
			new ButtonGroup();
		group.add(preset1);
		group.add(preset2);
		group.add(preset3);
		group.add(preset4);

		preset1Panel.add(preset1);
		preset1Panel.add(preset2);
		preset1Panel.add(preset3);
		preset1Panel.add(preset4);

		previewPanel = new PreviewPanel(controller.previewImage);
		previewPanel.setPreferredSize (new Dimension(30, 20));
		previewPanel.setBackground(new Color(85, 85, 85));
		previewPanel.setBorder(BorderFactory.createLineBorder(new Color(70, 70, 70)));

		JPanel slidersPanel = new JPanel(new GridLayout(3,1));
		slidersPanel.setOpaque(false);

		// A single listener instance, given this panel, serves all three sliders.
		ChangeListener listener = new SliderChangeListener(this);

		speedSlider = new JSlider(JSlider.HORIZONTAL, 0, 100, 50);
		speedSlider.setFont(controller.labelFont);
		speedSlider.addChangeListener(listener);
		// The maximum width of 250 stops BoxLayout from stretching the slider across the row; the
		// glue added after it takes up the remaining width.
		speedSlider.setMaximumSize(new Dimension(250, speedSlider.getPreferredSize().height));
		JPanel speedPanel = new JPanel();
		speedPanel.setOpaque(false);
		speedPanel.setLayout(new BoxLayout (speedPanel, BoxLayout.X_AXIS));

		speedLabel = new JLabel(Messages.translate(NUL.H("")));
		speedLabel.setFont(controller.labelFont);
		speedLabel.setVerticalAlignment(SwingConstants.TOP);
		// Every label gets the same 90-pixel preferred width, so the three sliders start at the
		// same x position in their rows.
		speedLabel.setPreferredSize(new Dimension(90, 15));
		speedPanel.add(speedLabel);

		speedPanel.add(speedSlider);
		speedPanel.add (Box.createGlue());

		panSlider = new JSlider(JSlider.HORIZONTAL, 0, 90, 0);
		panSlider.setFont(controller.labelFont);
		panSlider.addChangeListener(listener);
		panSlider.setMaximumSize(new Dimension(250, panSlider.getPreferredSize().height));
		JPanel panPanel = new JPanel();
		panPanel.setOpaque(false);
		panPanel.setLayout(new BoxLayout (panPanel, BoxLayout.X_AXIS));

		panLabel = new JLabel(Messages.translate(StringDecoder.decode("")));
		panLabel.setFont(controller.labelFont);
		panLabel.setVerticalAlignment(SwingConstants.TOP);
		panLabel.setPreferredSize(new Dimension(90, 15));
		panPanel.add(panLabel);

		panPanel.add(panSlider);
		panPanel.add (Box.createGlue());

		tiltSlider = new JSlider(JSlider.HORIZONTAL, 0, 90, 0);
		tiltSlider.setFont(controller.labelFont);
		tiltSlider.addChangeListener(listener);
		tiltSlider.setMaximumSize(new Dimension(250, tiltSlider.getPreferredSize().height));
		JPanel tiltPanel = new JPanel();
		tiltPanel.setOpaque(false);
		tiltPanel.setLayout(new BoxLayout (tiltPanel, BoxLayout.X_AXIS));

		tiltLabel = new JLabel(Messages.translate(NUL.H("")));
		tiltLabel.setFont(controller.labelFont);
		tiltLabel.setVerticalAlignment(SwingConstants.TOP);
		tiltLabel.setPreferredSize(new Dimension(90, 15));

		tiltPanel.add(tiltLabel);
		tiltPanel.add(tiltSlider);
		tiltPanel.add(Box.createGlue());

		// Called only after all six sliders and labels exist, because setControlValues touches
		// each of them. The -1 arguments keep the initial slider values, and false leaves the
		// whole group disabled until a caller enables it.
		setControlValues(-1, -1,-1,false);

		slidersPanel.add(speedPanel);
		slidersPanel.add(panPanel);
		slidersPanel.add(tiltPanel);

		JPanel motionPanel = new JPanel(new GridLayout(0, 1, 10, 10));
		motionPanel.setOpaque(false);

		JPanel motionPresetPanel = new JPanel(new GridLayout());
		motionPresetPanel.setOpaque(false);
		motionPresetPanel.add(preset1Panel, StringDecoder.decode(""));

		motionPanel.add (motionPresetPanel, NUL.H(""));

		JPanel temp = new JPanel();
		temp.setOpaque(false);
		temp.setLayout(new BoxLayout (temp, BoxLayout.X_AXIS));
		mainPanel.add (temp, StringDecoder.decode(""));

		// The controller's header panel is reconfigured and receives the preview. Adding it to
		// temp then gives it this panel's row as its parent, because Swing removes a component
		// from its old parent when it is added elsewhere.
		controller.headerPanel.setLayout(new GridLayout());
		controller.headerPanel.add (previewPanel, NUL.H(""));
		controller.headerPanel.setHorizontalAlignment(SwingConstants.LEFT);
	
		temp.add(controller.headerPanel);
		// A 5-pixel strut separates the header from the toolbar button, and the trailing glue
		// pushes both to the left.
		temp.add(Box.createHorizontalStrut(5));
		temp.add (controller.toolbarButton);
		temp.add (Box.createHorizontalGlue());

		motionPanel.add(slidersPanel, StringDecoder.decode(""));
		
		mainPanel.add(motionPanel, NUL.H(""));

		add (mainPanel, StringDecoder.decode(""));

		// Each preset gets its own listener class, attached only after the whole tree is built.
		preset1.addActionListener(new PresetActionListener(this));
		preset2.addActionListener(new DefaultSizeListener(this));
		preset3.addActionListener(new ClickListener(this));
		preset4.addActionListener(new ResetActionListener(this));
	}

	
	/**
	 * Reset has no effect; the slider values persist until setControlValues changes them.
	 */
	@Override
	public void reset() {
	}
}

/* vim: set shiftwidth=4 softtabstop=4 noexpandtab : */
