/*
 * Static factories for DateTime values backed by DateTimeImpl, built from a string, from fields,
 * from the current time or from a Calendar. It also converts between UTC and the default time
 * zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class DateFactory {
   private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

   /**
    * Only the instant is copied, into a fresh UTC calendar whose Gregorian change is moved to the
    * earliest Date, so dates before 1582 stay proleptic Gregorian instead of switching to Julian.
    */
   public static DateTime toUtc(DateTime dateTime) {
      long millis = dateTime.getCalendar().getTimeInMillis();
      GregorianCalendar cal = new GregorianCalendar(UTC);
      cal.setGregorianChange(new Date(-9223372036854775808L));
      cal.setTimeInMillis(millis);
      return new DateTimeImpl(cal);
   }

   private DateFactory() {
   }

   /**
    * Sets the default zone on the calendar returned by getCalendar and wraps that calendar. The
    * instant is unchanged and only the field values shift.
    */
   public static DateTime toLocal(DateTime dateTime) {
      Calendar cal = dateTime.getCalendar();
      cal.setTimeZone(TimeZone.getDefault());
      return new DateTimeImpl(cal);
   }

   public static DateTime parse(String str) throws FlagException {
      return new DateTimeImpl(str);
   }

   public static DateTime blank() {
      return new DateTimeImpl();
   }

   public static DateTime ofDate(int year, int month, int day) {
      DateTime retValue = new DateTimeImpl();
      retValue.setYear(year);
      retValue.setMonth(month);
      retValue.setDay(day);
      return retValue;
   }

   public static DateTime now() {
      return new DateTimeImpl(new GregorianCalendar());
   }

   public static DateTime fromCalendar(Calendar cal) {
      return new DateTimeImpl(cal);
   }

   /**
    * Keeps the instant but uses a new calendar in the default zone, so the source's zone is not
    * carried over.
    */
   public static DateTime copyOf(DateTime dateTime) {
      long millis = dateTime.getCalendar().getTimeInMillis();
      GregorianCalendar cal = new GregorianCalendar();
      cal.setTimeInMillis(millis);
      return new DateTimeImpl(cal);
   }

   public static DateTime ofDateTime(int year, int month, int day, int hour, int minute, int second, int millisSecond) {
      DateTime retValue = new DateTimeImpl();
      retValue.setYear(year);
      retValue.setMonth(month);
      retValue.setDay(day);
      retValue.setHour(hour);
      retValue.setMinute(minute);
      retValue.setSecond(second);
      retValue.setMillisecond(millisSecond);
      return retValue;
   }
}
