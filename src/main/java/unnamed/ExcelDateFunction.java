/*
 * Computes a spreadsheet DATE-style serial number from year, month and day arguments through a
 * single shared instance. evaluate converts each argument to a double, normalizes the year, and
 * shifts the month to zero-based. toSerialDate then builds a calendar date and converts it with
 * DateUtils. Any OperationException raised along the way is returned as an error value instead of
 * being thrown.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class ExcelDateFunction
        extends SpreadsheetFunctionBase
{
    public static final ArraySlicer INSTANCE = new ExcelDateFunction();

    private static double toSerialDate(int year, int month, int day)
            throws OperationException
    {
        if(year < 0 || month < 0 || day < 0) {
            throw new OperationException(Constants2.ERR_VALUE);
        }
        // 29 Feb 1900 maps to serial 60
        if(year == 1900 && month == 1 && day == 29) {
            return 60.0;
        }
        int d2 = day;
        // In 1900, dates that overflow past the end of February (January day 60 or more, or
        // February day 30 or more) move back one day; e.g. Feb 30 becomes Feb 29, which the
        // lenient calendar rolls to Mar 1.
        if(year == 1900 && (month == 0 && d2 >= 60 || month == 1 && d2 >= 30)) {
            d2 = day - 1;
        }
        Calendar cal = new GregorianCalendar();
        // A GregorianCalendar is lenient by default, so out-of-range months and days roll over
        // into later months and years.
        cal.set(year, month, d2, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0); // ignore fractions of a second
        return DateUtils.toSerial(cal.getTime(), false);
    }

    private static int normalizeYear(double xYear) {
        // The cast truncates fractions. Years below 1900 are treated as offsets, e.g. 99 becomes
        // 1999, and negative years become -1, which toSerialDate rejects.
        int year = (int) xYear;

        if (year < 0) {
            return -1;
        }
        if (year < 1900) {
            year += 1900;
        }
        return year;
    }

    private ExcelDateFunction() {
        // enforces singleton
    }

    public Value evaluate(int srcRowIndex, int srcColumnIndex,
            Value xYear, Value xMonth, Value xDay)
    {

        try {
            double yearVal = ArgumentEvaluator.toDouble(xYear, srcRowIndex, srcColumnIndex);
            double monthVal = ArgumentEvaluator.toDouble(xMonth, srcRowIndex, srcColumnIndex);
            double dayVal = ArgumentEvaluator.toDouble(xDay, srcRowIndex, srcColumnIndex);

            // The month goes from 1-based to Calendar's 0-based form, e.g. 3 becomes 2 (March). A
            // month of 0 gives -1 and is rejected.
            double result = toSerialDate(normalizeYear(yearVal), (int) (monthVal - 1), (int) dayVal);
            ArgumentEvaluator.checkNumber(result);

            return new IntConstant(result);
        } catch (OperationException e) {
            return e.toValue();
        }
    }
}
