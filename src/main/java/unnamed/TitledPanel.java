/*
 * Builds a vertically stacked panel framed by a titled border. The title sits on a 2-pixel dark
 * gray bottom line, in a bold font derived from the panel's own font at UiScale's size, with light
 * gray text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import solvazo.UiScale;

public class TitledPanel
        extends JPanel {

    public TitledPanel(String title) {
        // The compound border puts the title outside and 5/5/10/5 pixels of empty padding inside,
        // so added children are inset from the title line.
        setLayout(new BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
        
        // 1. Create the underline border
        Border divider = BorderFactory.createMatteBorder(0, 0, 2, 0, new Color(60, 60, 60)); // Dark gray line
        
        // 2. Create the Title
        TitledBorder titledBorder = BorderFactory.createTitledBorder(
            divider, 
            title, 
            TitledBorder.DEFAULT_JUSTIFICATION, 
            TitledBorder.DEFAULT_POSITION, 
            getFont().deriveFont(Font.BOLD, UiScale.getInstance().getNinetyPercentSize()), 
            new Color(200, 200, 200) // Light Gray Text
        );
        
        // 3. Apply to panel
        setBorder(BorderFactory.createCompoundBorder(
                titledBorder,
                BorderFactory.createEmptyBorder(5, 5, 10, 5) // Padding inside
        ));
    }

}
