/*
 * Shows JOptionPane dialogs in which String messages are wrapped in a non-editable HTML
 * JEditorPane. Every String or JComponent message gets key bindings that click the dialog's
 * buttons by their translated labels. The four key characters are the first characters of
 * translated labels, read once when the class loads. showChoiceDialog runs the dialog through
 * MainWindow.runOnUiThread, while showMessage calls JOptionPane directly on the calling thread;
 * the shorter showChoiceDialog overloads pass null for the icon, options and initial value.
 */
package unnamed;

import java.awt.Component;

import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.text.html.HTMLEditorKit;

import solvazo.Log;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;

/**
 * Message dialogs that render String messages as HTML and install keyboard
 * shortcuts for the dialog buttons.
 */
public class MessageDialogs extends JOptionPane 
{

    /**
     * charAt(0) throws StringIndexOutOfBoundsException during class initialization if a translated
     * label is empty.
     */
    public static char okKey = Messages.translate("").charAt(0);
    public static char yesKey = Messages.translate("YES").charAt(0);
    public static char cancelKey =  Messages.translate(Triple2.decodeString("")).charAt(0);
    public static char helpKey = Messages.translate(StringDecoderHelper.decode("")).charAt(0);

    public static JEditorPane createHtmlPane(String message)
    {
        // The replacements run in this order; replaceAll treats its first argument as a regular
        // expression, while the two later replace calls match literally.
        message = message.replaceAll(StringDecoderHelper.decode(""), Triple2.decodeString(""));
        message = message.replace(StringDecoderHelper.decode(""), "");
        message = message.replace(Triple2.decodeString(""), "");
        JEditorPane editor = new JEditorPane(StringDecoderHelper.decode(""), ""+message+"");

        // handle link events
        editor.addHyperlinkListener(new HyperlinkHandler());

        // set non-editable mode
        editor.setEditable(false);
        // Not opaque, so the pane does not paint its own background.
        editor.setOpaque(false);
        // Yes, set the style sheet on the EDITOR kit, not the document
        try
        {
            ((HTMLEditorKit)(editor.getEditorKit())).setStyleSheet(ThemeDefaults.getStyleSheet2());
        }
        catch (Exception e)
        {
            // A styling failure, including a kit that fails the HTMLEditorKit cast, is only
            // logged, and the pane is still returned.
            Log.logError(Triple2.decodeString(""), e);
        }
        return editor;
    }

    public static int showChoiceDialog(final Component component, final Object message, final String title, final int optionType, final int messageType, final Icon icon, final Object[] options, final Object initialValue)
    {
        // A mutable holder is used because the lambda cannot assign a local variable. It keeps -1
        // when message is neither a String nor a JComponent, since then no dialog is shown.
        final NameTable value = new NameTable(-1);

        MainWindow.runOnUiThread(()->
        {
            if (message instanceof String)
            {
                JEditorPane pane = createHtmlPane((String) message);
                installKeyBindings(pane);
                value.setValue(JOptionPane.showOptionDialog(component, pane, title, optionType, messageType, icon, options, initialValue));
            } else if (message instanceof JComponent)
            {
                installKeyBindings((JComponent) message);
                value.setValue(JOptionPane.showOptionDialog(component, message, title, optionType, messageType, icon, options, initialValue));
            }
        });
        return value.getValue();
    }
  
    public static void showMessage(final Component component, final Object message, final String title, final int messageType)
    {
        if (message instanceof String)
        {
            final JEditorPane pane = createHtmlPane((String) message);
            installKeyBindings(pane);
            JOptionPane.showMessageDialog(component, pane, title, messageType);
        }
        else
        {
            if (message instanceof JComponent)
            {
                installKeyBindings((JComponent)message);
            }
            // Messages that are not JComponents are shown without key bindings.
            JOptionPane.showMessageDialog(component, message, title, messageType);
        }
    }

    public static int showChoiceDialog(final Component component, final Object message, final String title, final int optionType, final int messageType, final Icon icon)
    {
        return showChoiceDialog(component, message, title, optionType, messageType, icon, null, null);
    }

    public static void installKeyBindings(final JComponent component)
    {
        // If any two of the four characters coincide, one keystroke would have to serve two
        // buttons, so nothing is bound. For example, two labels that start with the same letter
        // disable all four shortcuts.
        if ((yesKey == okKey) || (yesKey == cancelKey) || (yesKey == helpKey) || (okKey == cancelKey) ||
                (okKey == helpKey) || (cancelKey == helpKey))
        {
            // two keys overlap, so no bindings are installed
            System.out.println(StringDecoderHelper.decode(""));
        }
        else
        {
            // WHEN_IN_FOCUSED_WINDOW makes the keys work while focus is on any component in the
            // window, not only on this one.
            final InputMap im = component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
            im.put(KeyStroke.getKeyStroke(yesKey + ""), StringDecoderHelper.decode(""));
            im.put(KeyStroke.getKeyStroke(okKey + ""), Triple2.decodeString(""));
            im.put(KeyStroke.getKeyStroke(cancelKey + ""), StringDecoderHelper.decode(""));
            im.put(KeyStroke.getKeyStroke(helpKey + ""), Triple2.decodeString(""));

            // Each action key from the input map is tied here to a ButtonClickAction, which looks
            // up the button by its translated label when the key is pressed.
            final ActionMap actionMap = component.getActionMap();
            actionMap.put(StringDecoderHelper.decode(""), new ButtonClickAction(Messages.translate("YES")));
            actionMap.put(Triple2.decodeString(""), new ButtonClickAction(Messages.translate("")));
            actionMap.put(StringDecoderHelper.decode(""), new ButtonClickAction(Messages.translate(Triple2.decodeString(""))));
            actionMap.put(StringDecoderHelper.decode(""), new ButtonClickAction(Messages.translate(Triple2.decodeString(""))));
        }
    }

    public static int showChoiceDialog(final Component component, final Object message, final String title, final int optionType,
                                       final int messageType)
    {
        return showChoiceDialog(component, message, title, optionType, messageType, null);
    }
}
