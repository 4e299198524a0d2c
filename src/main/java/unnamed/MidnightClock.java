/*
 * Returns the start of the current day in the default time zone as an IntConstant; width and
 * height are ignored.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class MidnightClock extends AbstractDispatcher {
   public Value createWindow(int width, int height) {
      Calendar calendar = new GregorianCalendar();
      // Calendar fields 1, 2, 5 and 14 are YEAR, MONTH, DAY_OF_MONTH and MILLISECOND.
      calendar.set(calendar.get(1), calendar.get(2), calendar.get(5), 0, 0, 0);
      calendar.set(14, 0);
      return new IntConstant(DateUtils.fromDate(calendar.getTime()));
   }
}
