package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderChangeListener implements ChangeListener {

	public final CameraMotionPanel panel;
	
	@Override
	public void stateChanged(final ChangeEvent e) {
		this.panel.updateTooltips();
		this.panel.controller.motion.speed = this.panel.speedSlider.getValue() / 100.0;
		this.panel.controller.motion.pan = this.panel.panSlider.getValue();
		this.panel.controller.motion.tilt = this.panel.tiltSlider.getValue();
		this.panel.previewPanel.repaint();

	}

	public SliderChangeListener(CameraMotionPanel panel) {
		super();
		this.panel = panel;
	}

}
