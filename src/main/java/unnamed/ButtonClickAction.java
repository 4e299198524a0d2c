package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * Clicks the button whose text equals buttonText inside the dialog that owns the event source.
 * actionPerformed casts the source to JComponent and its top-level ancestor to JDialog, then
 * findButton searches that dialog depth first.
 */
public class ButtonClickAction extends AbstractAction
{
    public String buttonText;

    public ButtonClickAction(String text)
    {
        buttonText = text;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        JComponent comp = (JComponent) e.getSource();
        JDialog dialog = (JDialog) comp.getTopLevelAncestor();

        JButton button = (JButton) findButton(dialog, buttonText);
        if (button != null)
            button.doClick();
        else
            System.out.println("Button not accessible (" + buttonText + ").");
    }

    /**
     * Returns the first JButton in component order whose text equals cs exactly. Children of a
     * JButton are not searched, and null comes back when nothing matches.
     */
    private JComponent findButton(Container comps, String cs)
    {
        JComponent found = null;
        for(Component c:comps.getComponents()) {
            if (c instanceof JButton)
            {
                String ct = ((JButton) c).getText();
                if (ct.equals(cs))
                {
                    return (JComponent) c;
                }
            } else if (c instanceof Container)
            {
                Container container = (Container) c;
                found = findButton(container, cs);
                if (found != null)
                    return found;
            }
        }
        return found;
    }
}
