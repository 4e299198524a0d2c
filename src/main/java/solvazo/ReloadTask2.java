/*
 * Background task that disables the main window's controls, then has the owning listener refresh
 * its state with the stored flag; the controls are not enabled again within this task.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.TextDecoder;

class ReloadTask2 extends BackgroundTask<String, Void> {
    final ModeToggleListener owner;
    final boolean reload;

    @Override
    protected String doInBackground() {
        owner.owner.setControlsEnabled(false);
        owner.refreshState(reload);

        return TextDecoder.decode("");
    }

    ReloadTask2(ModeToggleListener listener, String title, String message, boolean showCancelButton, boolean force) {
        super(title, message, showCancelButton);
        owner = listener;
        reload = force;
    }
}
