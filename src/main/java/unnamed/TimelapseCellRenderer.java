/*
 * Renders each photo-table cell, reading the current photo list from the main window on every
 * call. Each cell starts from dark column-band colors, which later steps override in a fixed
 * order: per-column formatting and colors, borders, the rewrite highlight, value text, selection
 * brightening and the slider-row highlight. The tooltip is applied last. The same component is
 * reused for every cell, so each rendered call resets font, opacity and border. Time and duration
 * formats are static and set up once; fonts are static too and re-derived by each constructor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import solvazo.ColorPalette;
import solvazo.Log;
import solvazo.Messages;
import solvazo.PhotoTableModel;
import solvazo.SolvaZoMain;
import solvazo.UiScale;
import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

/**
 * Table cell renderer for the photo table.
 */
public class TimelapseCellRenderer extends DefaultTableCellRenderer {
  private static final Color GRAY_TEXT = new Color(80, 80, 80);
  /**
   * Formats Double values for the tooltip with half-up rounding, separately from the cell text.
   */
  private DecimalFormat valueFormat;
  public static DecimalFormat timeFormat;
  public static DecimalFormat durationFormat;

  private static final Color DARK_BG = new Color(60, 60, 60);
  private static final Color DARKER_BG = new Color(50, 50, 50);
  private static final Color GREEN_BG = new Color(50, 100, 80);
  /**
   * Shared by all instances; the last renderer constructed sets the sizes every instance uses.
   */
  private static Font baseFont;
  private static Font boldFont;
  private static Font smallFont;
  private PhotoList photos;
  /**
   * Formats numeric cell text with the constructor's pattern.
   */
  private DecimalFormat patternFormat;

  /**
   * Constructs this TimelapseCellRenderer.
   */
  public TimelapseCellRenderer() {
    this(StringCipher.decode(""));
  }

  /**
   * Constructs this TimelapseCellRenderer.
   *
   * @param pattern format pattern for rendering of numbers
   */
  public TimelapseCellRenderer(String pattern) {
    setHorizontalAlignment(RIGHT);
    // A fixed locale keeps separators independent of the default locale; the cast expects
    // getInstance to return a DecimalFormat.
    patternFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(TextCipher.decode(""), StringCipher.decode("")));
    patternFormat.applyPattern(pattern);
    valueFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(TextCipher.decode(""), StringCipher.decode("")));
    valueFormat.applyPattern(TextCipher.decode(""));
    valueFormat.setRoundingMode(RoundingMode.HALF_UP);
    baseFont = this.getFont().deriveFont(UiScale.getInstance().getDefaultSize());
    boldFont = baseFont.deriveFont(Font.BOLD);
    smallFont = baseFont.deriveFont(UiScale.getInstance().getThreeQuarterSize());
  }

  static {
    timeFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(TextCipher.decode(""), StringCipher.decode("")));
    durationFormat = (DecimalFormat) NumberFormat.getInstance(new Locale(TextCipher.decode(""), StringCipher.decode("")));

    timeFormat.applyPattern(TextCipher.decode(""));
    timeFormat.setRoundingMode(RoundingMode.HALF_UP);

    durationFormat.applyPattern(StringCipher.decode(""));
    durationFormat.setRoundingMode(RoundingMode.HALF_UP);
  }

  /**
   * Provides the component for rendering the cell.
   */
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // Stays null unless a branch sets it, and null clears the tooltip at the end.
    String tooltip = null;

    // Convert view cell index to model cell index
    column = SolvaZoMain.mainWindow.getPhotoTable().convertColumnIndexToModel(column);

    SolvaZoMain.getInstance();
    photos = SolvaZoMain.mainWindow.getPhotos();
    setOpaque(true);
    setFont(baseFont);

    // Guards photos.get against rows past the end of the list.
    if (row >= photos.size()) {
      return this;
    }

    PhotoRecord photo = photos.get(row);

    if (photo == null) {
      return this;
    }

    // Columns up to dynamicColumnOffset get light grey text, later ones a dimmer grey; both start
    // on DARK_BG.
    if (column <= PhotoTableModel.dynamicColumnOffset) {
      setForeground(Color.LIGHT_GRAY);
      setBackground(DARK_BG);
    }
    else {
      setForeground(new Color(150, 150, 150));
      setBackground(DARK_BG);
    }

    if (row >= photos.size()) {
      return this;
    }

    // Null values get this message tooltip only past the fixed columns: with offset 4 and
    // minColumnWidth 3, that is column 7 and up.
    if (value != null) {
      if (value instanceof Double) {
        String tt = valueFormat.format((Double) value);

        if (tt != null) {
          tooltip = tt;
        }
      }
    } else {
      if (column > PhotoTableModel.dynamicColumnOffset + PhotoTableModel.minColumnWidth - 1) {
        tooltip = Messages.translate(StringCipher.decode(""));
      }
      else {
        tooltip = null;
      }
    }

    switch(column) {
      case 5:
        // A note starting with the marker drops the value's first three characters and tints the
        // cell red; the value must then be a String.
        if (value != null && photo.getNotes() != null && photo.getNotes().startsWith(TextCipher.decode(""))) {
          value = new String(((String) value).substring(3));
          setForeground(new Color(240,240,240));
          setBackground(new Color(70, 50, 50));
          tooltip = Messages.translate(StringCipher.decode(""));
        }
        else {
          tooltip = null;
          setBackground(DARK_BG);
        }

        // Duration in ms: 5,400,000 gives sec 5400, min 90, hour 1, so the cell shows hour 1 with
        // formatPart(30); 100 hours shows 100 / 24 = 4. Under a minute, the seconds text from
        // above is kept.
        if (value != null && value.toString().isEmpty() == false && value.toString().equals(TextCipher.decode("")) == false) {
          try {
            // value is a duration in milliseconds
            long milis = Long.parseLong((String) value);
            long sec = milis / 1000;
            long min = sec / 60;
            long hour = min / 60;

            if (SolvaZoMain.mainWindow.getPhotos().hasTimestamp()) {
              value = timeFormat.format((milis / 1000.0f));
              tooltip = durationFormat.format((milis / 1000.f));
            }
            else {
              // Integer division truncates, so 1999 ms shows 1.
              value = "" + milis / 1000;
            }

            if (hour > 24) {
              value = (hour / 24) + "" + "";
            }
            else if (hour >= 1) {
              value = hour + "" + LicenseParser.formatPart((int) min % 60);
            }
            else if (min >= 1) {
              value = min + "" + LicenseParser.formatPart((int) sec % 60);
            }
          }
          catch (NumberFormatException ex) {
            // Unparseable text is logged and replaced by a placeholder instead of failing the
            // render.
            Log.info("" + value + "");
            value = StringCipher.decode("");
          }
        }
        // falls through
      case 6:
        // Column 5 falls through to here, so its slate-blue text replaces the light text set for
        // marked notes.
        setForeground(ColorPalette.slateBlueColor);
        break;

      case 7:
        setForeground(ColorPalette.roseColor);
        break;

      case 8:
        setForeground(ColorPalette.paleYellowColor);
        break;

      case 9:
        setForeground(ColorPalette.peachColor);
        break;

      case 10:
        setForeground(ColorPalette.coralColor.brighter());
        break;
    }

    // Render the border
    if (photos.size() > row) {
      // A 2-pixel coral line marks an active mask in column 1; other cells keep a 2-pixel empty
      // border.
      if (column == 1 && photo.getMaskState() != null && photo.getMaskState().isActive()) {
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(ColorPalette.coralColor, 2),
            BorderFactory.createEmptyBorder(2, 2, 2, 2)));
      } else {
        setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
      }
    }

    SolvaZoMain.getInstance();
    // Highlight photos that need rewriting
    if (SolvaZoMain.mainWindow.getPhotos().size() > row && column == 1 && photo.needsRewrite()) {

      if (LRTSettings.getInstance()._debug) {
        // In debug mode the tooltip lists the photo's changes, with each newline replaced.
        tooltip = photo.describeChanges();
        tooltip = "" + tooltip.replace("\n", TextCipher.decode(""));
      }

      setBackground(new Color(70, 50, 50));
    }

    // Render the value in the cell, or a placeholder if empty
    if (value == null) {
      // Empty cells darken whatever background earlier steps chose.
      setBackground(getBackground().darker());

      if (column > PhotoTableModel.dynamicColumnOffset + PhotoTableModel.minColumnWidth - 1) {
        setForeground(new Color(110, 80, 80));
        setHorizontalAlignment(SwingConstants.CENTER);
        setText(StringCipher.decode(""));
      }
      else if ((column == 3) && (photos.size() > row) && photos.get(row).hasExceededRetries()) {
        setForeground(ColorPalette.coralColor);
        setFont(smallFont);
        setText(TextCipher.decode(""));
        tooltip = "" + Messages.translate(StringCipher.decode("")) + "";
      }
      else {
        setText("");
      }
    }
    else {
      if (value instanceof Integer) {
        setText(((Integer) value).toString());

        // A zero is hidden in the two columns just after dynamicColumnOffset.
        if ((column == PhotoTableModel.dynamicColumnOffset + 1 || column == PhotoTableModel.dynamicColumnOffset + 2) && ((Integer) value).intValue() == 0) {
          setText("");
        }
      } else if (value instanceof Double) {
        if (((Double) value).isNaN()) {
          setText("");
        }
        else {
          setText(patternFormat.format(((Double) value).doubleValue()));
        }
      }
      else if (value instanceof Number) {
        setText(patternFormat.format(((Number) value).doubleValue()));
      }
      else if (value instanceof DeviationValue) {
        // Color the cell from grey to red by the size of the deviation
        double val = ((DeviationValue) value).getValue();

        // The shade grows with the deviation: 0.1 gives dc 102, so Color(179, 77, 77); 0.25 or
        // more clamps dc to 255, giving (255, 1, 1); 0 stays mid grey (128, 128, 128).
        double dv = Math.abs(val);
        dv = dv * 4;
        int dc = (int) (dv * 255);

        if (dc > 255) {
          dc = 255;
        }

        int lc = 128 - (dc / 2);
        int hc = 128 + (dc / 2);

        setBackground(new Color(hc, lc, lc));
        setText(patternFormat.format(val));
      }
      else if (value instanceof String) {
        setText((String) value);
      }

      if (column == 0) {
        setForeground(GRAY_TEXT);
        setFont(boldFont);
      }

      if (column == 2 || column == 3) {
        setHorizontalAlignment(SwingConstants.CENTER);

        if (column == 3 && photos.size() > row && photos.get(row).isHighlighted()) {
          setBackground(new Color(100, 50, 80));
          setForeground(ColorPalette.lightGrayColor.darker());
          setFont(smallFont);

          // This branch casts value to Double. A value of -1.0 shows an empty cell with its own
          // tooltip, anything else shows its truncated whole number, and setValue replaces the
          // text set above.
          if ((Double) value == -1.0) {
            setBackground(new Color(70, 45, 60));

            value = "";
            tooltip = Messages.translate(TextCipher.decode(""));
          }
          else {
            int ct = (int) ((Double) value).doubleValue();
            value = ct + "";
            tooltip = Messages.translate(StringCipher.decode(""));
          }

          setValue(value);
        }
        else {
          setFont(baseFont);

          // Show the value as a grey level
          if (value != null && value instanceof Double) {

            double rr = ((Double) value).doubleValue();

            // Rounded to three places, then scaled: 0.5 gives grey 127 with text 207, and 0.6
            // gives 153 with text 73. Negatives clamp to 0, and values scaling past 255, such as
            // 1.004, leave the colors unchanged.
            rr = MathUtil.round(rr, 3);

            int grey = (int) (rr * 255);

            if (grey < 0) {
              grey = 0;
            }

            if (grey < 256) {
              setBackground(new Color(grey, grey, grey));
              setForeground(new Color(grey < 128 ? (grey + 80) : (grey - 80), grey < 128 ? (grey + 80) : (grey - 80), grey < 128 ? (grey + 80)
                  : (grey - 80)));
            }
          }
        }
      }
    }

    // Render the background highlight for selection
    if (isSelected) {
      // Selection brightens both colors chosen so far, on top of every earlier step.
      setBackground(getBackground().brighter());
      setForeground(getForeground().brighter());

      // Keep the text readable on a bright blue background
      if (column == 2 && getBackground().getBlue() > 200) {
        setForeground(new Color(128, 128, 128));
      }
    }

    // Highlight the row the slider is being dragged to
    if (column == 1 && row == SolvaZoMain.mainWindow.rowSlider.getValue()) {
      // Applies only while the slider is being dragged; once it is released, the row keeps its
      // normal colors.
      if (SolvaZoMain.mainWindow.rowSlider.getValueIsAdjusting()) {
        setBackground(new Color(70, 90, 0));
      }
    }

    // Applied last so the tooltip reflects every override above.
    setToolTipText(tooltip);

    return this;
  }
}
