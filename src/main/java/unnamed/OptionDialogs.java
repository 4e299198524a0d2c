package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLEditorKit;

import solvazo.SolvaZoMain;
import solvazo.Log;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.ThemeDefaults;

/**
 * Helper Class for showing Option Dialogs.
 * Reuses a single dialog and sets the new text and elements on that dialog.
 * 
 * The process of showing a dialog is synchronized to make sure only one dialog is shown at a time.
 * 
 * Keys are assigned to buttons in that dialog.
 * The Message uses HTML to set up text.
 */
public class OptionDialogs {

	private static HyperlinkListener linkListener = new HyperlinkHandler();
	private static javax.swing.JEditorPane editorPane;
	
	public static char yesKey;
	public static char escKey;
	public static char enterKey;
	public static char spaceKey;
	static
	{
		yesKey = Messages.translate("YES").charAt(0);
		enterKey = Messages.translate(StringDecoder.decode("")).charAt(0);
		escKey = Messages.translate(com.drew.metadata.AuX.H("")).charAt(0);
		spaceKey = Messages.translate("").charAt(0);
	}

	private static JDialog dialog;
	private static JOptionPane optionPane = null;
	private static Component parentComponent = null;	
	
	public static void initialize(JFrame parent)
	{
		parentComponent = parent;
		
		editorPane = new JEditorPane(StringDecoder.decode(""), "");
		editorPane.addHyperlinkListener(linkListener);
		editorPane.setEditable(false);
		editorPane.setOpaque(false);
		JScrollPane scrollPane = new JScrollPane(editorPane);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		
		optionPane = new JOptionPane(scrollPane);
		dialog = optionPane.createDialog(parent, "");	

		optionPane.setComponentOrientation(parent.getComponentOrientation());
		bindShortcutKeys(editorPane);
	}
	
	/**
	 * Shows the option dialog and returns the user's choice.
	 * @return The index of the selected option, the selected Integer value if no options were given, otherwise -1.
	 */
	public static int showChoiceDialog(final Component parentComponent, final String message, final String title, int optionType, final int messageType, 
		Icon icon, Object[] selectionValues, Object initialSelectionValue)
	{
		displayOptionDialog(parentComponent, message, title, optionType, messageType, icon, selectionValues, initialSelectionValue);
		Object selection = optionPane.getValue();
		if (selection== null)
			return -1;
		else if (selectionValues == null)
		{
			if (selection instanceof Integer)
				return (Integer)selection;
			return -1;
		} else {
			int counter = 0;
			for (Object o : selectionValues)
			{
				if (o.equals(selection))
					return counter;
				counter ++;
			}
		}
		
		return -1;
	}
	
	public static boolean isModalDialogVisible()
	{
		for (Window frame : Window.getWindows()) 
		{
		    if (frame instanceof JDialog && frame.isVisible() && ((JDialog)frame).isModal()) 
		    {
		    	return true;
		    }
		}
		return false;
	}
	
	
	public static void showSimpleMessage(Component parent, String message)
	{
		showMessage(parent, message, "", JOptionPane.DEFAULT_OPTION);
	}	

	/**
	 * Returns a modified HTML-String.
	 */
	public static String toHtml(String code)
	{
		code = code.replaceAll(com.drew.metadata.AuX.H(""), StringDecoder.decode(""));
		code = code.replace(com.drew.metadata.AuX.H(""), "");
		code = code.replace(StringDecoder.decode(""), "");
		code = "<html><div style=\"margin:0px; font-size:10px;\">"+code+"</div></html>";
		return code;
	}

	public static void showMessage(Component parent, String message, String title, int optionType)
	{
		displayOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, null, null);
	}

/**
 * Shows the shared option dialog with the given parameters.
 * A dialog that is still visible is hidden first, then the JOptionPane is set up with the parameters.
 * The dialog is sized from the preferred size of the message, limited to a quarter of the screen width
 * and two thirds of the screen height, and widened and heightened for the button area.
 * If a parent was set at initialization, the dialog is positioned relative to the main window.
 * When the dialog is dismissed it is set to a hidden and textless state again.
 */
public static synchronized void displayOptionDialog(final Component parentComponent, String message, final String title, int optionType, final int messageType, final Icon icon, final Object[] optionList, final Object initialValue)
{
	MainWindow.runAndWait(() ->
	{
		Log.debug("Show OptionPane: "+title);
		
		if (dialog.isVisible())		
		{
			dialog.setVisible(false);
		}
		
		dialog.setTitle(title);

		optionPane.setOptionType(optionType);	
		if (optionList != null)
		{
			optionPane.setOptions(optionList);
		}
		if (initialValue != null)
			optionPane.setInitialValue(initialValue);
		if (optionType == JOptionPane.DEFAULT_OPTION)
		{
			optionPane.setOptions(null);
			optionPane.setInitialValue(null);
		}

		optionPane.setMessageType(messageType);
		if (icon != null)
			optionPane.setIcon(icon);
		
			editorPane.setText(toHtml(message));
			optionPane.setMessage(editorPane);

			dialog.pack();

			Dimension	scrollPanePreferedSize = editorPane.getPreferredSize();
			Log.debug("Preferred Size of EditorPane: "+scrollPanePreferedSize.width+""+scrollPanePreferedSize.height);

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			int maxWidth = screenSize.width / 4;
			int maxHeight = screenSize.height * 2 / 3;
			
			int width = Math.min(scrollPanePreferedSize.width,maxWidth);
			int height = Math.min(scrollPanePreferedSize.height,maxHeight);

			int maxButHeight = 0;
			int maxButWidth = 0;

			Component[] comps = null;
			comps = optionPane.getComponents();

			JButton button = null;
			for (Component container : comps) {
				if (container instanceof JPanel) {
					Component[] innerComps = ((JPanel)container).getComponents();
					for (Component innercomp : innerComps) {
						if (innercomp instanceof JButton) {
							button = (JButton)innercomp;
							int butH = button.getPreferredSize().height;
							maxButHeight = butH;
							maxButWidth += button.getPreferredSize().width + 10;
						}
					}
				}
			}
			Log.debug("Buttonarea size: "+maxButWidth+""+maxButHeight);
			width = Math.max(width, maxButWidth);
			height += maxButHeight;
			Log.debug("Dialog size: "+width+""+height);
			
			width += 100;
			height += SolvaZoMain.isWindows()? 150 : 100;
			dialog.setSize(width, height);
			
			if (OptionDialogs.parentComponent != null)
				dialog.setLocationRelativeTo(SolvaZoMain.mainWindow);
			
			editorPane.setVisible(true);
			dialog.setVisible(true);
			Log.debug("Dismissing OptionDialog: "+dialog.getTitle());
			editorPane.setText("");
			editorPane.setVisible(false);
			dialog.setVisible(false);
	});
}



/**
 * Takes a text to ask and the type of the OptionDialog.
 */
public static int askQuestion(final Component parentComponent, final String text, final String title, int optionType)
{
	return showChoiceDialog(parentComponent, text, title, optionType, JOptionPane.QUESTION_MESSAGE, null, null, null);
}

/**
 * Takes a text to show.
 */
public static int showChoiceWithIcon(final Component parentComponent, final String text, final String title, int optionType, final int messageType, final Icon icon)
{
	return showChoiceDialog(parentComponent, text, title, optionType, messageType, icon, null, null);
}

/**
 * Takes a text to show.
 */
public static int showChoice(final Component parentComponent, final String text, final String title, int optionType, final int messType)
{
	return showChoiceDialog(parentComponent, text, title, optionType, messType, null, null, null);
}

public static int showChoice(final Component parentComponent, final String text, final String title, int optionType, final int messType,
	Icon icon, Object[] options, Object initial)
{
	return showChoiceDialog(parentComponent, text, title, optionType, messType, icon, options, initial);
}


public static JEditorPane createHtmlPane(String text)
{
	JEditorPane	div	= new JEditorPane(com.drew.metadata.AuX.H(""), toHtml(text));
	div.addHyperlinkListener(linkListener);
	div.setEditable(false);
	div.setOpaque(false);
	
	try
	{
		HTMLEditorKit ek = (HTMLEditorKit)div.getEditorKit();
		ek.setStyleSheet(ThemeDefaults.getStyleSheet2());
	}
	catch(Exception e)
	{
		Log.error(StringDecoder.decode(""), e);
	}

	
	return div;
}

/**
 * Binds the shortcut keys to the dialog buttons, if all keys are distinct.
 */
public static void bindShortcutKeys(JComponent div)
{
	if(yesKey == spaceKey || yesKey == enterKey || yesKey == escKey || spaceKey == enterKey || spaceKey == escKey || enterKey == escKey)
	{
		System.out.println(com.drew.metadata.AuX.H(""));
	}
	else
	{
		InputMap		im	= div.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		im.put(KeyStroke.getKeyStroke(String.valueOf(yesKey)), com.drew.metadata.AuX.H(""));
		im.put(KeyStroke.getKeyStroke(String.valueOf(spaceKey)), StringDecoder.decode(""));
		im.put(KeyStroke.getKeyStroke(String.valueOf(enterKey)), com.drew.metadata.AuX.H(""));
		im.put(KeyStroke.getKeyStroke(String.valueOf(escKey)), StringDecoder.decode(""));
		
		ActionMap		amap	= div.getActionMap();
		
		amap.put(com.drew.metadata.AuX.H(""), new ButtonClickAction(Messages.translate("YES")));
		amap.put(StringDecoder.decode(""), new ButtonClickAction(Messages.translate("")));
		amap.put(com.drew.metadata.AuX.H(""), new ButtonClickAction(Messages.translate(StringDecoder.decode(""))));
		amap.put(com.drew.metadata.AuX.H(""), new ButtonClickAction(Messages.translate(StringDecoder.decode(""))));
	}
	
}

public static int showOptions(final Component parentComponent, final String text, final String title, int optionType, final int messType,
	Icon icon, Object[] options, Object initial)
{
	return showChoiceDialog(parentComponent, text, title, optionType, messType, icon, options, initial);
}
}
