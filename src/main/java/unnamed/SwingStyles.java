/*
 * Static helpers that give Swing components a shared look: layout factories with fixed gaps, empty
 * padding borders, UIManager overrides, HTML font rules and read-only text styling. The methods do
 * not depend on each other. The border fields are shared constants, so one Border instance ends up
 * attached to many components.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.io.StringReader;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.text.JTextComponent;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

public class SwingStyles {
   public static SpacingLayout createSpacingLayout() {
      // Uses a spacing of 6; the two ProportionalLayout factories below both use 8 and differ only
      // in their first argument.
      return new SpacingLayout(6);
   }

   public static ProportionalLayout createRightAlignedLayout() {
      return new ProportionalLayout(1, 8);
   }

   public static ProportionalLayout createLeftAlignedLayout() {
      return new ProportionalLayout(0, 8);
   }

   public static BorderLayout createBorderLayout() {
      return new BorderLayout(8, 8);
   }

   public static void applyPanelBorder(JComponent component) {
      // Components other than JPanel are left unchanged.
      if (component instanceof JPanel) {
         component.setBorder(PANEL_BORDER);
      }

   }

   public static Border withPanelBorder(Border innerBorder) {
      // CompoundBorder puts its first argument outside, so the given border wraps the 3-pixel
      // PANEL_BORDER padding.
      return new CompoundBorder(innerBorder, PANEL_BORDER);
   }

   /**
    * Reads one UIManager value and stores it under several other keys, then sets one more key to a
    * fixed value. This affects components whose UI is installed afterwards.
    */
   public static void applyUiDefaults() {
      Object labelFont = UIManager.get(Pair4.unscramble(""));
      UIManager.put(TokenLiterals.unscrambleText(""), labelFont);
      UIManager.put(Pair4.unscramble(""), labelFont);
      UIManager.put(TokenLiterals.unscrambleText(""), labelFont);
      UIManager.put(Pair4.unscramble(""), labelFont);
      UIManager.put(TokenLiterals.unscrambleText(""), Pair4.unscramble(""));
   }

   public static void applyBorderLayout(Container container) {
      container.setLayout(new BorderLayout(3, 3));
   }

   public static void applyDefaultFont(JComponent component) {
      applyHtmlFont(component, UIManager.getFont(Pair4.unscramble("")));
   }

   public static void applyHtmlFont(JComponent component, Font font) {
      String fontFamily = font.getName();
      int fontSize = font.getSize();
      // Rule text built from the font family and point size, each inserted twice.
      String htmlRules = "" + fontFamily + "" + fontSize + "" + fontFamily + "" + fontSize + "";

      // The HTMLDocument comes from an editor pane's own document, or for any other component from
      // a View stored as a client property; a component with neither gets no rules.
      try {
         HTMLDocument htmlDoc = null;
         if (component instanceof JEditorPane) {
            if (((JEditorPane)component).getDocument() instanceof HTMLDocument) {
               htmlDoc = (HTMLDocument)((JEditorPane)component).getDocument();
            }
         } else {
            View view = (View)component.getClientProperty(TokenLiterals.unscrambleText(""));
            if (view != null && view.getDocument() instanceof HTMLDocument) {
               htmlDoc = (HTMLDocument)view.getDocument();
            }
         }

         if (htmlDoc != null) {
            StyleSheet styleSheet = htmlDoc.getStyleSheet();
            styleSheet.loadRules(new StringReader(htmlRules), null);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void makeBold(JComponent component) {
      Font currentFont = component.getFont();
      // Style 1 is Font.BOLD; the family and size stay the same.
      Font boldFont = currentFont.deriveFont(1);
      component.setFont(boldFont);
   }

   /**
    * Turns a text component into read-only, transparent display text, and a JTextArea also wraps
    * lines at word boundaries.
    */
   public static void styleTextComponent(JTextComponent textComponent) {
      textComponent.setFont(UIManager.getFont(TokenLiterals.unscrambleText("")));
      textComponent.setEditable(false);
      textComponent.setOpaque(false);
      if (textComponent instanceof JTextArea) {
         ((JTextArea)textComponent).setWrapStyleWord(true);
         ((JTextArea)textComponent).setLineWrap(true);
      }

   }

   /**
    * A 3-pixel empty padding on every side, shared by each component it is set on.
    */
   public static final Border PANEL_BORDER = BorderFactory.createEmptyBorder(3, 3, 3, 3);
   public static final Border PADDING_BORDER_LARGE;
   public static final Border PADDING_BORDER_NONE;

   static {
      // createEmptyBorder takes top, left, bottom and right, giving 4 on top and 10 on the other
      // sides.
      PADDING_BORDER_LARGE = BorderFactory.createEmptyBorder(4, 10, 10, 10);
      PADDING_BORDER_NONE = BorderFactory.createEmptyBorder();
   }
}
