/*
 * Toggle button whose preferred, minimum and maximum sizes are all fixed at 140 by 42, with
 * centred text and a font size taken from UiScale. The action, tooltip and disabled icon are
 * applied only when given.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import solvazo.UiScale;

public class StyledToggleButton extends JToggleButton {
    public StyledToggleButton() {
        // Passing nulls skips both the action and the tooltip, leaving only the fixed sizing and
        // the font.
        this(null, null);
    }

    public StyledToggleButton(Action action, String tooltip) {
        Dimension d = new Dimension(140, 42);

        if (action != null) {
            this.setAction(action);
        }

        if (tooltip != null) {
            this.setToolTipText(tooltip);
        }

        this.setHorizontalAlignment(SwingConstants.CENTER);
        this.setPreferredSize(d);
        this.setMaximumSize(d);
        this.setMinimumSize(d);
        this.setFont(this.getFont().deriveFont(UiScale.getInstance().getFontSize()));
    }

    public StyledToggleButton(Action action, String tooltip, Icon disabledIcon) {
        this(action, tooltip);
        this.setDisabledIcon(disabledIcon);
    }

    @Override
    public void setEnabled(boolean flag) {
        super.setEnabled(flag);
    }
}
