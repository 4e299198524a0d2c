/*
 * Background task that renders a timelapse composite from the owner dialog's source files. It
 * reports progress through the owner's application and logs the slider settings. It then renders
 * either every file or a slice chosen by the start and end sliders. Afterwards it signals
 * completion unless the run was cancelled, optionally shows the result and clears the progress.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;

import solvazo.Log;
import solvazo.settings.LRTSettings;

public class ProgressDialog extends BackgroundTask<String, Void> {
		public ProgressDialog(CompositionDialog owner, String title,
				String message, boolean canCancel) {
			super(title, message, canCancel);
			this.owner = owner;
		}

		@Override
		public String doInBackground() {
			owner.application.setProgress(
					Password.decodeString(""),
					solvazo.Messages
							.translate(Messages2.decodeString(""))
							+ ": "
							+ owner.sourceDirectory.getName(), 0,
					owner.frameCount);
			Log.log("Creating composite from "
					+ owner.sourceDirectory.getPath());
			Log.log("Stripes: " + owner.frameCount);
			Log.log("Transition: "
					+ owner.transitionSlider.getValue() + "%");
			Log.log("Image dimensions: "
					+ owner.sourceSize.width + ""
					+ owner.sourceSize.height);
			Log.log("Frame span: "
					+ owner.startSlider.getValue() + " / "
					+ owner.endSlider.getValue());
			Log.log("Freeze frames: "
					+ owner.cropStartSlider.getValue() + " / "
					+ owner.cropEndSlider.getValue());

			Log.log("Stripe width: " + owner.frameStep);

			File outputFile = null;
			// The sliders are percentages, and the full range from 0 to 100 renders the source
			// array as it is.
			if (owner.startSlider.getValue() <= 0
					&& owner.endSlider.getValue() >= 100) {
				outputFile = owner
						.renderTimelapse(owner.sourceFiles);
			} else {
				// Each index is the array length times the percent, divided by 100 and truncated:
				// 200 files with sliders at 25 and 75 give copyOfRange(50, 150), which is 100
				// files.
				File[] sequence = Arrays.copyOfRange(
						owner.sourceFiles,
						owner.sourceFiles.length
								* owner.startSlider.getValue()
								/ 100,
						owner.sourceFiles.length
								* owner.endSlider.getValue()
								/ 100);
				Log.log("New sequence size: " + sequence.length);

				outputFile = owner.renderTimelapse(sequence);
			}

			// Completion is reported only when the application's progress dialog was not
			// cancelled; the reveal and the progress reset run either way.
			if (!owner.application.progressDialog.isCancelled()) {
				owner.application.onRenderFinished();
			}
			
			if (LRTSettings.getInstance().renderReveal) {
				owner.application.showResult(outputFile.getPath());		
			}

			owner.application.setProgress(
					Password.decodeString(""), "",
					0, 0);

			return Messages2.decodeString("");
		}

		public final CompositionDialog owner;

	}
