/*
 * Mouse listener that makes a toolbar button opaque while the pointer is over it and clears that
 * when the pointer leaves.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class HoverHighlighter extends MouseAdapter {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    public final ToolbarButton2 component;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    public HoverHighlighter(ToolbarButton2 component){
        super();
        this.component = component;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    @Override
    public void mouseEntered(MouseEvent event){
        // Disabled buttons get no highlight on entry.
        if (component.isEnabled()) {
            component.setOpaque(true);
        }
    }

    @Override
    public void mouseExited(MouseEvent event){
        // This is not gated on isEnabled, so leaving always clears a highlight, even if the button
        // was disabled meanwhile.
        component.setOpaque(false);
    }
}
