/*
 * Label UI that draws text containing newlines as stacked lines. Text is split once per distinct
 * string and cached in lines and lastText. computeSize takes the widest line as the width and the
 * line height times the line count as the height. layoutText places text and icon like a compound
 * label using that block size, and painting draws the first line with the mnemonic underline and
 * each later line one font height lower.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicLabelUI;

public class MultiLineLabelUI extends BasicLabelUI {
  static {
    // Runs once when the class loads and replaces the static labelUI field inherited from
    // BasicLabelUI with an instance of this class.
    labelUI = new MultiLineLabelUI();
  }

  public String[] lines;
  /**
   * Cache key for lines; splitLines reuses lines for as long as it is called with equal text.
   */
  public String lastText;

  /**
   * These values equal the matching SwingConstants codes, which is what lets a JLabel's alignment
   * properties be compared against them directly.
   */
  public static final int LEFT = 2;
  public static final int RIGHT = 4;
  public static final int CENTER = 0;

  public static final int LEADING = 10;
  public static final int TRAILING = 11;
  public static final int TOP = 1;

  public String[] splitLines(String s) {
    // Equal text returns the cached array itself, so every caller shares one array.
    if (s.equals(lastText))
      return lines;

    lastText = s;
    int count = 1;
    int len = s.length();

    for (int i = 0; i < len; i++)
      if (s.charAt(i) == '\n')
        count++;
    lines = new String[count];
    StringTokenizer st = new StringTokenizer(s, "\n");
    int i = 0;
    while (st.hasMoreTokens())
      lines[i++] = st.nextToken();
    return lines;
  }

  public static Dimension computeSize(FontMetrics fm, String[] lines) {
    int count = lines.length;
    int iw = 0;
    int i = 0;

    for (i = 0; i < count; i++)
      iw = Math.max(iw, SwingUtilities.computeStringWidth(fm, lines[i]));

    return new Dimension(iw, fm.getHeight() * lines.length);
  }

  @Override
  public void paintEnabledText(JLabel l, Graphics g, String s, int tx, int ty) {
    int mnemIndex = l.getDisplayedMnemonic();
    g.setColor(l.getForeground());
    drawMultiLine(g, s, mnemIndex, tx, ty);
  }

  @Override
  public void paintDisabledText(JLabel l, Graphics g, String s, int tx, int ty) {
    int mnemIndex = l.getDisplayedMnemonic();
    g.setColor(l.getBackground());
    drawMultiLine(g, s, mnemIndex, tx, ty);
  }

  public void drawMultiLine(Graphics g, String s, int mnemIndex, int tx, int ty) {
    int devi = s.indexOf('\n');
    if (devi == -1) {
      BasicGraphicsUtils.drawString(g, s, mnemIndex, tx, ty);
    } else {
      String[] lines = splitLines(s);
      FontMetrics fm = g.getFontMetrics();
      int lineHeight = fm.getHeight();
      BasicGraphicsUtils.drawString(g, lines[0], mnemIndex, tx, ty);
      for (int j = 1; j < lines.length; j++)
        g.drawString(lines[j], tx, ty + lineHeight * j);
    }
  }

  @Override
  public String layoutCL(JLabel label, FontMetrics fontMetrics, String text, Icon icon, Rectangle viewR, Rectangle iconR, Rectangle textR) {
    String s = layoutText(label, fontMetrics, splitLines(text), icon, label.getVerticalAlignment(),
        label.getHorizontalAlignment(), label.getVerticalTextPosition(),
        label.getHorizontalTextPosition(), viewR, iconR, textR,
        label.getIconTextGap());
    // An empty result means no clipping happened, so the full text is returned and split again,
    // from the cache, when painting.
    return s.equals("") ? text : s;
  }

  public static String layoutText(JComponent c, FontMetrics fm, String[] lines, Icon icon, int va, int ha, int vti, int hti,
      Rectangle viewR, Rectangle iconR, Rectangle textR, int iti) {
    boolean ltr = true;
    int hrha = ha;
    int hrhti = hti;

    // A null component counts as left-to-right; LEADING and TRAILING then become LEFT and RIGHT,
    // reversed for right-to-left.
    if (c != null)
      ltr = c.getComponentOrientation().isLeftToRight();

    switch (ha) {
    case LEADING:
      hrha = (ltr) ? LEFT : RIGHT;
      break;
    case TRAILING:
      hrha = (ltr) ? RIGHT : LEFT;
      break;
    }

    switch (hti) {
    case LEADING:
      hrhti = (ltr) ? LEFT : RIGHT;
      break;
    case TRAILING:
      hrhti = (ltr) ? RIGHT : LEFT;
      break;
    }

    return layoutText(fm, lines, icon, va, hrha, vti, hrhti, viewR, iconR, textR, iti);
  }

  public static String layoutText(FontMetrics fm, String[] lines, Icon icon, int va, int ha, int vti, int hti,
      Rectangle viewR, Rectangle iconR, Rectangle textR, int iti) {
    if (icon != null) {
      iconR.width = icon.getIconWidth();
      iconR.height = icon.getIconHeight();
    } else {
      iconR.height = iconR.width = 0;
    }

    String s = "";
    boolean textIsEmpty = (lines == null || lines.length == 0 || (lines.length == 1 && (lines[0] == null || lines[0].equals(""))));

    if (textIsEmpty)
      textR.width = textR.height = 0;
    else {
      Dimension size = computeSize(fm, lines);

      textR.width = size.width;
      textR.height = size.height;
    }

    // The icon-text gap applies only when both text and icon are present.
    int gap = (textIsEmpty || icon == null) ? 0 : iti;

    if (!textIsEmpty) {
      int availTextWidth;

      if (hti == CENTER)
        availTextWidth = viewR.width;
      else
        availTextWidth = viewR.width - (iconR.width + gap);

      // Clipping applies only to single-line text; multi-line text keeps its full width even when
      // wider than the view.
      if (textR.width > availTextWidth && (lines.length == 1)) {
        String clipString = "...";
        int totalWidth = SwingUtilities.computeStringWidth(fm, clipString);
        int nChars;

        for (nChars = 0; nChars < lines[0].length(); nChars++) {
          totalWidth += fm.charWidth(lines[0].charAt(nChars));
          if (totalWidth > availTextWidth)
            break;
        }

        // E.g. with 50 available, "..." 9 wide and characters 8 wide each, the sixth character
        // pushes the sum to 57, so five characters plus "..." remain, 49 wide.
        s = (lines[0].substring(0, nChars) + clipString);
        textR.width = SwingUtilities.computeStringWidth(fm, s);
      }
    }

    // Text is placed relative to the icon first: TOP puts it above the icon only when centred
    // horizontally and otherwise level with the icon's top; any value besides TOP and CENTER is
    // handled as bottom.
    if (vti == TOP) {
      if (hti != CENTER)
        textR.y = 0;
      else
        textR.y = -(textR.height + gap);
    } else if (vti == CENTER)
      textR.y = (iconR.height / 2) - (textR.height / 2);
    else if (hti != CENTER)
      textR.y = iconR.height - textR.height;
    else
      textR.y = iconR.height + gap;

    // LEFT puts the text left of the icon plus the gap, CENTER centres it over the icon, and any
    // other value puts it to the right.
    if (hti == LEFT)
      textR.x = -(textR.width + gap);
    else if (hti == CENTER)
      textR.x = (iconR.width / 2) - (textR.width / 2);
    else
      textR.x = iconR.width + gap;

    // Union of the icon and text rectangles; the whole box is then shifted by dx and dy so the
    // pair aligns in viewR as va and ha request.
    int labelR_x = Math.min(iconR.x, textR.x);
    int labelR_width = Math.max(iconR.x + iconR.width, textR.x + textR.width) - labelR_x;
    int labelR_y = Math.min(iconR.y, textR.y);
    int labelR_height = Math.max(iconR.y + iconR.height, textR.y + textR.height) - labelR_y;

    int dy, dx;

    if (va == TOP)
      dy = viewR.y - labelR_y;
    else if (va == CENTER)
      dy = (viewR.y + (viewR.height / 2)) - (labelR_y + (labelR_height / 2));
    else
      dy = (viewR.y + viewR.height) - (labelR_y + labelR_height);

    // The JComponent overload resolves LEADING and TRAILING first; when this overload is called
    // directly, those values fall through to centring.
    if (ha == LEFT)
      dx = viewR.x - labelR_x;
    else if (ha == RIGHT)
      dx = (viewR.x + viewR.width) - (labelR_x + labelR_width);
    else
      dx = (viewR.x + (viewR.width / 2)) - (labelR_x + (labelR_width / 2));

    textR.x += dx;
    textR.y += dy;
    iconR.x += dx;
    iconR.y += dy;
    return s;
  }
}
