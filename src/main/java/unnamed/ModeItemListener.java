package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/* 
    Forwards the white balance mode radios' selection changes to the panel.
*/
public class ModeItemListener implements ItemListener {
	public final WhiteBalancePanel ui;

	public ModeItemListener(WhiteBalancePanel ui) {
		this.ui = ui;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Custom shows the temperature and tint of the photo or the video
		final boolean video = ui.currentPhoto != null && ui.currentPhoto.isVideo();
		// Custom shows exactly one pair: the photo controls for photos and the video sliders for
		// videos. Every other mode hides all four.
		ui.temperatureControl.setVisible(ui.isCustomSelected() && !video);
		ui.tintControl.setVisible(ui.isCustomSelected() && !video);
		ui.videoTemperatureSlider.setVisible(ui.isCustomSelected() && video);
		ui.videoTintSlider.setVisible(ui.isCustomSelected() && video);
	}
}
