/*
 * Builds a Swing panel of exposure, highlights, shadows and ramp sliders that hold integer
 * hundredths and report them as floats through the getters. The change handlers shown pass all
 * four current values to controller.updateAdjustments, so the controller receives a full set on
 * each change. Step buttons, label double-clicks and the public setters move slider values, mostly
 * by queuing the change through MainWindow.runLater, and the ramp checkbox gates the ramp slider.
 * initComponents reads controller.icons, so each constructor sets controller before building the
 * controls.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.SolvaZoMain;
import solvazo.ThemeDefaults;
import solvazo.UiScale;

public class AdjustmentSlidersPanel extends EntryPanel{
  private JSlider rampSlider;
  private JSlider highlightsSlider;
  /**
   * Receives every adjustment update and supplies the button icons; it must be non-null before
   * initComponents runs.
   */
  public MainWindow controller=null;
  private JButton resetExposureButton;
  private JButton exposureUpButton;
  private JButton highlightsUpButton;
  /**
   * Shared by every panel instance and kept in raw slider units, so 25 here reads back as 0.25
   * from getHighlights once applySavedValues has run.
   */
  public static int defaultHighlights=0;
	private JCheckBox rampCheckBox;
	private JLabel exposureLabel;
  private JSlider exposureSlider;
  /**
   * Raw slider units like defaultHighlights; exposure holds -100 to 100, so 50 reads back as 0.5.
   */
  public static int defaultExposure=0;
	private JLabel shadowsLabel;
  private JButton rampButton;
  /**
   * Raw slider units; shadows holds -150 to 150, so -30 reads back as -0.3.
   */
  public static int defaultShadows=0;
	private JLabel highlightsLabel;
  private JSlider shadowsSlider;
  private JButton shadowsUpButton;
  private JButton rampResetButton;

	/**
	 * Shows the raw slider integer, not the scaled float: a slider at 37 shows "37" rather than
	 * 0.37.
	 */
	private void updateTooltip(JSlider scrollbar){
  	scrollbar.setToolTipText(scrollbar.getValue()+"");
	}
	/**
	 * Converts to hundredths by truncating toward zero, so -0.256 becomes -25, and sets the slider
	 * directly on the calling thread; JSlider clamps out-of-range values, so 2.0 ends at 100.
	 */
	public void setExposure(float e){
		int i=(int)(e*100);
		if (i!=exposureSlider.getValue()){
			exposureSlider.setValue((int)(e*100));
		}
  	updateTooltip(exposureSlider);
	}
	/**
	 * Lowers shadows by 1, by 5 when the event modifiers share a bit with the menu shortcut mask,
	 * or by 10 with Shift; the shortcut test wins when both hold. Unlike the other step methods,
	 * it sets the value directly instead of going through runLater.
	 */
	void stepShadowsDown(ActionEvent e){
		JSlider sb=shadowsSlider;
		int step=1;
		if ((e.getModifiers()&Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())!=0){
			step=5;
		} else if ((e.getModifiers()&ActionEvent.SHIFT_MASK)!=0){
			step=10;			
		}
		// JSlider clamps to its range, so a step of 10 from -145 stops at -150.
		sb.setValue(sb.getValue()-step);
	}
	/**
	 * Uses the same step rule as stepShadowsDown, but queues the change through
	 * MainWindow.runLater, and the slider value is read only when the task runs.
	 */
	void stepExposureDown(ActionEvent e){
		JSlider sb=exposureSlider;
		int step=1;
		if ((e.getModifiers()&Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())!=0){
			step=5;
		} else if ((e.getModifiers()&ActionEvent.SHIFT_MASK)!=0){
			step=10;			
		}
		// Copied because step is reassigned and so is not effectively final, which a lambda
		// capture requires.
		int delta=step;
		MainWindow.runLater(()->{
			sb.setValue(sb.getValue()-delta);
		});
	}
	/**
	 * Compares the truncated hundredths with the current value now and queues the set only when
	 * they differ; for example 0.5 becomes 50 within the range -150 to 150.
	 */
	public void setShadows(float e){
		int i=(int)(e*100);
		if (i!=shadowsSlider.getValue()){

			MainWindow.runLater(()->{
				shadowsSlider.setValue((int)(e*100));
			});	
		}
  	updateTooltip(shadowsSlider);
	}
	/**
	 * Queued step of 1, 5 or 10, as in stepExposureDown; the highlights range of -400 to 400
	 * bounds the result.
	 */
	void stepHighlightsDown(ActionEvent e){
		JSlider sb=highlightsSlider;
		int step=1;
		if ((e.getModifiers()&Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())!=0){
			step=5;
		} else if ((e.getModifiers()&ActionEvent.SHIFT_MASK)!=0){
			step=10;			
		}
		int delta=step;
		MainWindow.runLater(()->{
		sb.setValue(sb.getValue()-delta);
		});
	}
	/**
	 * Only a click count above 1 resets shadows to 0; a single click, count 1, is ignored. The
	 * reset itself is queued.
	 */
	void resetShadowsOnDoubleClick(MouseEvent e){
		if (e.getClickCount()>1){
			MainWindow.runLater(()->{
			shadowsSlider.setValue(0);
			});

		}
	}
	/**
	 * Unlike the other setters, both the comparison and the checkbox sync run inside the queued
	 * task, and the checkbox follows the requested value: 0 clears it and any other hundredths
	 * value ticks it. For example 0.004 truncates to 0 and so also clears the box.
	 */
	public void setRamp(float e){
		int i=(int)(e*100);
		MainWindow.runLater(()->{
		if (i!=rampSlider.getValue()){
			rampSlider.setValue((int)(e*100));
		}
		if (i==0){
			if (rampCheckBox.isSelected()){
				rampCheckBox.setSelected(false);
			}
		} else {
			if (!rampCheckBox.isSelected()){
				rampCheckBox.setSelected(true);
			}			
		}

		});
	}

	/**
	 * Queues the tooltip refresh but reports right away; the getters read live slider values, so
	 * the controller gets exposure, shadows, highlights and ramp in that order, each divided by
	 * 100.
	 */
	private void onExposureChanged(ChangeEvent e){
		JSlider c=(JSlider)e.getSource();
		MainWindow.runLater(()->{
			c.setToolTipText(c.getValue()+"");		
		});
		controller.updateAdjustments(getExposure(),getShadows(),getHighlights(),getRamp());		
	}

  

  /**
   * Does nothing for this panel; slider values are left as they are.
   */
  @Override
  public void reset(){

  }


  /**
   * Creates and configures every control, then lays them out with GroupLayout; it reads
   * controller.icons for the button icons, so a null controller throws NullPointerException here.
   */
  private void initComponents()
    {
        exposureLabel = new JLabel();
        exposureSlider = new JSlider();
        highlightsLabel = new JLabel();
        highlightsSlider = new JSlider();
        shadowsLabel = new JLabel();
        shadowsSlider = new JSlider();
        exposureUpButton = new JButton();
        resetExposureButton = new JButton();
        highlightsUpButton = new JButton();
        rampResetButton = new JButton();
        shadowsUpButton = new JButton();
        rampButton = new JButton();
        rampCheckBox = new JCheckBox();
        rampSlider = new JSlider();

        setAlignmentX(0.2F);
        setFocusable(false);
        setRequestFocusEnabled(false);

        // Makes the label font 2 points smaller than its current size; the sliders below drop by
        // 3.
        exposureLabel.setFont(exposureLabel.getFont().deriveFont(exposureLabel.getFont().getSize()-2f));
        exposureLabel.setText(Messages.translate(StringCodec.decode("")));
        exposureLabel.setName(""); // NOI18N
        // A double-click on the exposure label resets exposure to 0 through
        // resetExposureOnDoubleClick.
        exposureLabel.addMouseListener(new java.awt.event.MouseAdapter() { @Override public void mouseClicked(java.awt.event.MouseEvent e) { resetExposureOnDoubleClick(e); } });

        exposureSlider.setFont(exposureSlider.getFont().deriveFont(exposureSlider.getFont().getSize()-3f));
        exposureSlider.setMajorTickSpacing(10);
        // With JSlider's default maximum of 100, exposure spans -100 to 100, reported as -1.0 to
        // 1.0; snapping to minor ticks of 1 keeps every integer reachable.
        exposureSlider.setMinimum(-100);
        exposureSlider.setMinorTickSpacing(1);
        exposureSlider.setSnapToTicks(true);
        exposureSlider.setValue(0);
        // Minimum and maximum sizes are fixed at 350 by 23 while the preferred size is scaled; the
        // other two sliders copy all three sizes from this one, so a change here reaches them too.
        exposureSlider.setMaximumSize(new java.awt.Dimension(350, 23));
        exposureSlider.setMinimumSize(new java.awt.Dimension(350, 23));
        exposureSlider.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleInt(23)));
        exposureSlider.addChangeListener(this::onExposureChanged);

        highlightsLabel.setFont(highlightsLabel.getFont().deriveFont(highlightsLabel.getFont().getSize()-2f));
        highlightsLabel.setText(Messages.translate(LabelCodec.decode("")));
        highlightsLabel.setToolTipText(Messages.translate(StringCodec.decode("")));
        
        highlightsLabel.addMouseListener(new HighlightsLabelListener(this));

        highlightsSlider.setFont(highlightsSlider.getFont().deriveFont(highlightsSlider.getFont().getSize()-3f));
        highlightsSlider.setMajorTickSpacing(10);
        // A range of -400 to 400 gives highlights from -4.0 to 4.0.
        highlightsSlider.setMaximum(400);
        highlightsSlider.setMinimum(-400);
        highlightsSlider.setMinorTickSpacing(1);
        highlightsSlider.setSnapToTicks(true);
        highlightsSlider.setValue(0);
        highlightsSlider.setMaximumSize(exposureSlider.getMaximumSize());
        highlightsSlider.setMinimumSize(exposureSlider.getMinimumSize());
        highlightsSlider.setPreferredSize(exposureSlider.getPreferredSize());
        highlightsSlider.addChangeListener(new HighlightsSliderListener(this));

        shadowsLabel.setFont(shadowsLabel.getFont().deriveFont(shadowsLabel.getFont().getSize()-2f));
        shadowsLabel.setText(Messages.translate(LabelCodec.decode("")));
        shadowsLabel.setToolTipText(Messages.translate(StringCodec.decode("")));
        shadowsLabel.setMaximumSize(exposureLabel.getMaximumSize());
        shadowsLabel.addMouseListener(new ShadowsLabelListener(this));

        shadowsSlider.setFont(shadowsSlider.getFont().deriveFont(shadowsSlider.getFont().getSize()-3f)); // NOI18N
        shadowsSlider.setMajorTickSpacing(10);
        // A range of -150 to 150 gives shadows from -1.5 to 1.5.
        shadowsSlider.setMaximum(150);
        shadowsSlider.setMinimum(-150);
        shadowsSlider.setMinorTickSpacing(1);
        shadowsSlider.setSnapToTicks(true);
        shadowsSlider.setValue(0);
        shadowsSlider.setMaximumSize(exposureSlider.getMaximumSize());
        shadowsSlider.setMinimumSize(exposureSlider.getMinimumSize());
        shadowsSlider.setPreferredSize(exposureSlider.getPreferredSize());
        shadowsSlider.addChangeListener(new ShadowsSliderListener(this));

        // First read of controller in this method; it throws if controller has not been assigned
        // yet.
        exposureUpButton.setIcon(controller.icons.decreaseIcon);
        exposureUpButton.setBorder(null);
        exposureUpButton.setBorderPainted(false);
        exposureUpButton.setContentAreaFilled(false);
        exposureUpButton.setDefaultCapable(false);
        exposureUpButton.setDisabledIcon(controller.icons.decreaseDisabledIcon);
        exposureUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        exposureUpButton.setIconTextGap(0);
        exposureUpButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // The horizontal layout below gives each of these buttons a fixed width of 38, which
        // overrides this preferred width.
        exposureUpButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        exposureUpButton.addActionListener(new ExposureUpButtonListener(this));

        resetExposureButton.setIcon(controller.icons.decreaseIcon);
        resetExposureButton.setBorder(null);
        resetExposureButton.setBorderPainted(false);
        resetExposureButton.setContentAreaFilled(false);
        resetExposureButton.setDefaultCapable(false);
        resetExposureButton.setDisabledIcon(controller.icons.decreaseDisabledIcon);
        resetExposureButton.setHorizontalTextPosition(SwingConstants.CENTER);
        resetExposureButton.setIconTextGap(0);
        resetExposureButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        resetExposureButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        resetExposureButton.addActionListener(new ResetExposureButtonListener(this));

        highlightsUpButton.setIcon(controller.icons.decreaseIcon);
        highlightsUpButton.setBorder(null);
        highlightsUpButton.setBorderPainted(false);
        highlightsUpButton.setContentAreaFilled(false);
        highlightsUpButton.setDefaultCapable(false);
        highlightsUpButton.setDisabledIcon(controller.icons.decreaseDisabledIcon);
        highlightsUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        highlightsUpButton.setIconTextGap(0);
        highlightsUpButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        highlightsUpButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        highlightsUpButton.addActionListener(new HighlightsUpButtonListener(this));

        rampResetButton.setIcon(controller.icons.increaseIcon);
        rampResetButton.setBorder(null);
        rampResetButton.setBorderPainted(false);
        rampResetButton.setContentAreaFilled(false);
        rampResetButton.setDefaultCapable(false);
        rampResetButton.setDisabledIcon(controller.icons.increaseDisabledIcon);
        rampResetButton.setHorizontalTextPosition(SwingConstants.CENTER);
        rampResetButton.setIconTextGap(0);
        rampResetButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rampResetButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        rampResetButton.addActionListener(new RampResetButtonListener(this));

        shadowsUpButton.setIcon(controller.icons.increaseIcon);
        shadowsUpButton.setToolTipText("");
        shadowsUpButton.setBorder(null);
        shadowsUpButton.setBorderPainted(false);
        shadowsUpButton.setContentAreaFilled(false);
        shadowsUpButton.setDefaultCapable(false);
        shadowsUpButton.setDisabledIcon(controller.icons.increaseDisabledIcon);
        shadowsUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        shadowsUpButton.setIconTextGap(0);
        shadowsUpButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        shadowsUpButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        shadowsUpButton.addActionListener(new ShadowsUpButtonListener(this));

        rampButton.setIcon(controller.icons.increaseIcon);
        rampButton.setBorder(null);
        rampButton.setBorderPainted(false);
        rampButton.setContentAreaFilled(false);
        rampButton.setDefaultCapable(false);
        rampButton.setDisabledIcon(controller.icons.increaseDisabledIcon);
        rampButton.setHorizontalTextPosition(SwingConstants.CENTER);
        rampButton.setIconTextGap(0);
        rampButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        rampButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        rampButton.addActionListener(new RampButtonListener(this));

        rampCheckBox.setText(Messages.translate(LabelCodec.decode("")));
        rampCheckBox.setToolTipText(Messages.translate(StringCodec.decode("")));
        rampCheckBox.setRolloverIcon(ThemeDefaults.fontSize16Header);
        rampCheckBox.setRolloverSelectedIcon(ThemeDefaults.fontSize16Main);
        rampCheckBox.addChangeListener(new RampCheckBoxListener(this));

        rampSlider.setValue(0);
        // Starts disabled; updateRampEnabled enables it only while the checkbox is ticked.
        rampSlider.setEnabled(false);
        rampSlider.addChangeListener(this::onRampChanged);

        // Every component has to be placed in both the horizontal and the vertical group, or
        // GroupLayout throws IllegalStateException at layout time, so keep both groups in step
        // when adding a control.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Columns from left to right: labels, a 2-pixel gap, three buttons, the sliders with their
        // trailing buttons, an 18-pixel gap, then the ramp slider and checkbox; rampResetButton
        // sits alone in a second sequence 647 pixels in.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(highlightsLabel, GroupLayout.DEFAULT_SIZE, 84, Short.MAX_VALUE)
                            .addComponent(shadowsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(exposureLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(resetExposureButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                            .addComponent(exposureUpButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                            .addComponent(highlightsUpButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(shadowsSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(shadowsUpButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(highlightsSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(exposureSlider, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rampButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(rampSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rampCheckBox)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(647, 647, 647)
                        .addComponent(rampResetButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The three sliders share one width, the largest of their preferred widths.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {exposureSlider, highlightsSlider, shadowsSlider});

        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {exposureLabel, highlightsLabel, shadowsLabel});

        // Three centred rows under a 10-pixel top gap: the exposure row with rampResetButton, the
        // highlights row with rampButton and the checkbox, and the shadows row with the ramp
        // slider.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(exposureLabel)
                    .addComponent(exposureUpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exposureSlider, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rampResetButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(resetExposureButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(highlightsSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rampButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(highlightsLabel)
                    .addComponent(rampCheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(shadowsLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(highlightsUpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shadowsSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shadowsUpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rampSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(16, Short.MAX_VALUE))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {exposureLabel, highlightsLabel, shadowsLabel});

        // The buttons and the three main sliders share one height so the rows line up; the ramp
        // slider and checkbox are not included.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {exposureUpButton, rampResetButton, resetExposureButton, rampButton, highlightsUpButton, shadowsUpButton, exposureSlider, highlightsSlider, shadowsSlider});

    }

  /**
   * Sets the tooltip directly instead of queuing it, then sends all four current values to the
   * controller.
   */
  void onShadowsChanged(ChangeEvent e){
    JSlider c=(JSlider)e.getSource();
    c.setToolTipText(c.getValue()+"");		
    controller.updateAdjustments(getExposure(),getShadows(),getHighlights(),getRamp());

  }
  /**
   * Follows the setShadows pattern: compare now and queue the set only when the hundredths differ,
   * so 1.25 becomes 125.
   */
  public void setHighlights(float e){
		int i=(int)(e*100);
		if (i!=highlightsSlider.getValue()){
			MainWindow.runLater(()->{
				highlightsSlider.setValue((int)(e*100));
			});
		}
  	updateTooltip(highlightsSlider);
  }
	/**
	 * Dividing by 100f keeps the fraction, so 37 yields 0.37; the exposure range maps to -1.0
	 * through 1.0.
	 */
	public float getExposure(){
		return exposureSlider.getValue()/100f;
	}
	/**
	 * Queued increase of 1, 5 or 10; a Shift step from 395 asks for 405, which JSlider clamps to
	 * 400.
	 */
	void stepHighlightsUp(ActionEvent e){
		JSlider sb=highlightsSlider;
		int step=1;
		if ((e.getModifiers()&Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())!=0){
			step=5;
		} else if ((e.getModifiers()&ActionEvent.SHIFT_MASK)!=0){
			step=10;			
		}
		int delta=step;
		MainWindow.runLater(()->{
			sb.setValue(sb.getValue()+delta);
		});
	}
	public float getHighlights(){
		return highlightsSlider.getValue()/100f;
	}
  /**
   * Takes the controller from SolvaZoMain.mainWindow, which must already be set because
   * initComponents reads its icons; unlike the other constructor, it neither applies saved values
   * nor hides the exposure row.
   */
  public AdjustmentSlidersPanel(){
  	controller=SolvaZoMain.mainWindow;
    initComponents(); 
		
	}
	/**
	 * Keeps the ramp slider usable only while the checkbox is ticked; on untick, any positive
	 * value is queued back to 0, so getRamp then reports 0. The ramp minimum is JSlider's default
	 * 0, so values below zero cannot occur.
	 */
	void updateRampEnabled(ChangeEvent e){
		rampSlider.setEnabled(rampCheckBox.isSelected());
		if (!rampCheckBox.isSelected()){
			if (rampSlider.getValue()>0){
				MainWindow.runLater(()->{
					rampSlider.setValue(0);
				});
			}
		}
	}
  /**
   * Builds the controls, queues the saved defaults, then hides the whole exposure row; by default
   * GroupLayout leaves no room for invisible components. getExposure still reads the hidden
   * slider, so updates still carry its value.
   */
  public AdjustmentSlidersPanel(MainWindow controller){
    this.controller=controller;
    initComponents();
		applySavedValues();
		exposureSlider.setVisible(false);
		exposureUpButton.setVisible(false);
		rampResetButton.setVisible(false);
		exposureLabel.setVisible(false);

	}
  /**
   * Queues the tooltip refresh but reports all four values to the controller right away, as
   * onExposureChanged does.
   */
  void onHighlightsChanged(ChangeEvent e){
  	JSlider c=(JSlider)e.getSource();
		MainWindow.runLater(()->{				
			c.setToolTipText(c.getValue()+"");
		});
		controller.updateAdjustments(getExposure(),getShadows(),getHighlights(),getRamp());
  }
	/**
	 * Maps -150 to 150 onto -1.5 to 1.5.
	 */
	public float getShadows(){
		return shadowsSlider.getValue()/100f;		
	}
	/**
	 * Resets highlights to 0 only when the click count is above 1; the reset is queued through
	 * runLater.
	 */
	void resetHighlightsOnDoubleClick(MouseEvent e){
		if (e.getClickCount()>1){
			MainWindow.runLater(()->{
				highlightsSlider.setValue(0);
			});

		}
	}
	/**
	 * Queued increase; from 98, a Shift step of 10 is clamped at the default maximum of 100.
	 */
	void stepExposureUp(ActionEvent e){
		JSlider sb=exposureSlider;
		int step=1;
		if ((e.getModifiers()&Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())!=0){
			step=5;
		} else if ((e.getModifiers()&ActionEvent.SHIFT_MASK)!=0){
			step=10;			
		}
		int delta=step;
		MainWindow.runLater(()->{
			sb.setValue(sb.getValue()+delta);
		});
	}
	/**
	 * Used by the exposure label's mouse listener; a single click, count 1, leaves exposure
	 * unchanged.
	 */
	private void resetExposureOnDoubleClick(MouseEvent e){
		if (e.getClickCount()>1){
			MainWindow.runLater(()->{
				exposureSlider.setValue(0);
			});

		}
	}

	/**
	 * Like onShadowsChanged, it updates the tooltip directly and then reports all four values,
	 * with the ramp reported from 0 to 1.0.
	 */
	private void onRampChanged(ChangeEvent e){
		JSlider c=(JSlider)e.getSource();
		c.setToolTipText(c.getValue()+"");		
		controller.updateAdjustments(getExposure(),getShadows(),getHighlights(),getRamp());	
	}
		/**
		 * Queued increase of 1, 5 or 10; unlike stepShadowsDown, which sets the value directly,
		 * this waits for runLater.
		 */
		void stepShadowsUp(ActionEvent e){
		JSlider sb=shadowsSlider;
		int step=1;
		if ((e.getModifiers()&Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())!=0){
			step=5;
		} else if ((e.getModifiers()&ActionEvent.SHIFT_MASK)!=0){
			step=10;			
		}
		int delta=step;
		MainWindow.runLater(()->{
		sb.setValue(sb.getValue()+delta);
		});
	}

  /**
   * Does nothing for this panel.
   */
  @Override
  public void refresh(){

  }
	/**
	 * Queues one task that writes the static defaults as raw slider units and zeroes the ramp;
	 * each setValue that changes a value fires that slider's change listeners, so the controller
	 * can get several updates in a row.
	 */
	public void applySavedValues(){
		MainWindow.runLater(()->{
			shadowsSlider.setValue(defaultShadows);
			exposureSlider.setValue(defaultExposure);
			highlightsSlider.setValue(defaultHighlights);
			rampSlider.setValue(0);
			// Refreshed in the same task after the values are set, so the tooltips show the new
			// numbers.
			updateTooltip(shadowsSlider);
			updateTooltip(exposureSlider);
			updateTooltip(highlightsSlider);
		});
	}
	/**
	 * The ramp slider keeps JSlider's default range of 0 to 100, so this returns 0 to 1.0.
	 */
	public float getRamp(){
		return rampSlider.getValue()/100f;
	}
}
