/*
 * Formats numbers as date-times by treating them as millisecond offsets from local midnight on 1
 * January 1904, rendered through a SimpleDateFormat built from the constructor's pattern after
 * conversion by ColoredTextFormatter. format walks the attributed output of that formatter,
 * copying ordinary characters and rewriting two fields: fractional seconds go through
 * formatPattern, and the AM/PM marker is shortened or recased by showAmPm, upperCase and
 * showMarker. Those flags and formatPattern are set through static setters, and formatNumber
 * delegates to a shared default instance.
 */
package unnamed;

import java.text.AttributedCharacterIterator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;

public class ExcelDateFormat extends BaseFormat {
   private boolean upperCase;
   private static final long epochMillis;
   private static final Date epochDate;
   private boolean showMarker;
   private boolean showAmPm;
   private final DateFormat dateFormat;
   private String formatPattern;
   private static final BaseFormat DEFAULT = new ExcelDateFormat(FlagNameMessages.decode(""));

   static {
      Calendar calendar = Calendar.getInstance();
      calendar.set(1904, 0, 1, 0, 0, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      epochDate = calendar.getTime();
      epochMillis = calendar.getTimeInMillis();
   }

    /**
     * Static setters take the target instance and return the value set, so they can be used inside
     * expressions.
     */
    public static boolean setUpperCase(ExcelDateFormat f, boolean val) {
       f.upperCase = val;
       return val;
    }

    public static boolean getShowAmPm(ExcelDateFormat f) {
      return f.showAmPm;
   }

    public static boolean getShowMarker(ExcelDateFormat f) {
      return f.showMarker;
   }

    public static boolean setShowAmPm(ExcelDateFormat f, boolean val) {
       f.showAmPm = val;
       return val;
   }

   public void formatNumber(StringBuffer buffer, Object value) {
      DEFAULT.format(buffer, value);
   }

   public void format(StringBuffer buffer, Object value) {
      // A null value formats as 0, which maps to the epoch itself.
      if(value == null) {
         value = 0.0D;
      }

      if(value instanceof Number) {
         Number number = (Number)value;
         double millis = number.doubleValue();
         if(millis == 0.0D) {
            value = epochDate;
         } else {
            // Example: 1500 becomes a Date 1.5 seconds after the epoch; any fraction of a
            // millisecond is dropped by the long cast.
            value = new Date((long)((double)epochMillis + millis));
         }
      }

      AttributedCharacterIterator iterator = this.dateFormat.formatToCharacterIterator(value);
      boolean amPmWritten = false;
      boolean millisWritten = false;
      iterator.first();

      char current = iterator.first();

      while(current != '\uffff') {
         if(iterator.getAttribute(DateFormat.Field.MILLISECOND) != null) {
            // A field spans several characters; the flag writes the replacement on the first one
            // and drops the rest of that field.
            if(!millisWritten) {
               Date date = (Date)value;
               int start = buffer.length();
               Formatter formatter = new Formatter(buffer);
               // floorMod keeps the remainder in 0..999 even for times before 1970, e.g. 1500 ms
               // gives 500 and the argument 0.5.
               long fraction = Math.floorMod(date.getTime(), 1000L);
               formatter.format(locale, this.formatPattern, new Object[]{Double.valueOf((double)fraction / 1000.0D)});
               // Removes the first two characters the formatter wrote, e.g. if the pattern yields
               // 0.500 only 500 remains.
               buffer.delete(start, start + 2);
               millisWritten = true;
            }
         } else if(iterator.getAttribute(DateFormat.Field.AM_PM) != null) {
            if(!amPmWritten) {
               // Only the marker's first character is kept, optionally followed by M or m, so PM
               // prints as PM, pm, P or p, and nothing at all when showAmPm is false.
               if(this.showAmPm) {
                  if(this.upperCase) {
                     buffer.append(Character.toUpperCase(current));
                     if(this.showMarker) {
                        buffer.append('M');
                     }
                  } else {
                     buffer.append(Character.toLowerCase(current));
                     if(this.showMarker) {
                        buffer.append('m');
                     }
                  }
               }

               amPmWritten = true;
            }
         } else {
            buffer.append(current);
         }

         current = iterator.next();
      }

   }

   public static boolean setShowMarker(ExcelDateFormat f, boolean val) {
       f.showMarker = val;
       return val;
   }

   /**
    * The FormatState is bound to this instance, and finish runs on the converted buffer before it
    * is handed to SimpleDateFormat.
    */
   public ExcelDateFormat(String pattern) {
      super(pattern);
      FormatState state = new FormatState(this, null);
      StringBuffer javaPattern = ColoredTextFormatter.applyPattern(pattern, FormatOptions2.DATE, state);
      state.finish(javaPattern);
      this.dateFormat = new SimpleDateFormat(javaPattern.toString());
   }

    public static String setFormatPattern(ExcelDateFormat f, String val) {
       f.formatPattern = val;
       return val;
    }
}
