package unnamed;

import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

/**
 * The volume of the program's sound.
 */
public class SoundPlayer {

	/** Sets the volume of clip, in percent. */
	public static void setVolume(Clip clip, int percent) {
		if (clip == null || !clip.isControlSupported(FloatControl.Type.MASTER_GAIN))
			return;
		FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
		// Gain in dB is 20·log10 of the amplitude ratio: 50 percent gives about -6.02 dB and 100
		// gives 0. Zero or less goes straight to the control's minimum, since log10(0) is minus
		// infinity.
		float db = percent <= 0 ? gain.getMinimum() : (float) (20 * Math.log10(percent / 100.0));
		// The result is clamped to the control's range, so a percent above 100 cannot push the
		// gain past its maximum.
		gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), db)));
	}
}
