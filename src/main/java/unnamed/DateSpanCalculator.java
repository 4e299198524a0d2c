/*
 * Computes the fraction of a year between two spreadsheet date serials: compute orders the
 * whole-day serials, turns them into UTC calendar dates, and hands them to a 30/360 count or to an
 * actual day difference over a year length.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The fraction of a year between two date serials, by a day count basis: 0 US 30/360, 1 actual/actual,
 * 2 actual/360, 3 actual/365, 4 European 30/360.
 */
public final class DateSpanCalculator {

    private DateSpanCalculator() {
    }

    /**
     * The start always ends up the earlier date, and fractions of a day are dropped. Example,
     * basis 2: serials 0.7 and 180.2 become 0 and 180, so the result is 180 / 360 = 0.5.
     */
    public static double compute(double start, double end, int basis) throws OperationException {
        if (basis < 0 || basis > 4) {
            throw OperationException.notNumber();
        }
        int first = (int) Math.floor(start);
        int last = (int) Math.floor(end);
        if (first > last) {
            int t = first;
            first = last;
            last = t;
        }
        Calendar a = toDate(first);
        Calendar b = toDate(last);
        switch (basis) {
            case 0:
                return us30360(a, b);
            case 1:
                return actualActual(a, b, last - first);
            case 2:
                return (last - first) / 360.0;
            case 3:
                return (last - first) / 365.0;
            default:
                // European 30/360 caps both days at 30 and has no February rule.
                return days360(a, b, Math.min(day(a), 30), Math.min(day(b), 30));
        }
    }

    /**
     * Serial 0 is 30 December 1899, so serial 1 is 31 December 1899 and serial 61 is 1 March 1900.
     */
    private static Calendar toDate(int serial) {
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(1899, Calendar.DECEMBER, 30);
        c.add(Calendar.DATE, serial);
        return c;
    }

    private static int day(Calendar c) {
        return c.get(Calendar.DAY_OF_MONTH);
    }

    private static int month(Calendar c) {
        return c.get(Calendar.MONTH) + 1;
    }

    private static int year(Calendar c) {
        return c.get(Calendar.YEAR);
    }

    private static boolean isLastDayOfFebruary(Calendar c) {
        return month(c) == 2 && day(c) == c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Example: 31 January to 28 February of a common year turns d1 into 30 and leaves d2 at 28, so
     * days360 counts 30 + (28 - 30) = 28 days, giving 28/360.
     */
    private static double us30360(Calendar a, Calendar b) {
        int d1 = day(a);
        int d2 = day(b);
        if (d1 == 31 && d2 == 31) {
            d1 = 30;
            d2 = 30;
        } else if (d1 == 31) {
            d1 = 30;
        } else if (d1 == 30 && d2 == 31) {
            d2 = 30;
        } else if (isLastDayOfFebruary(a) && isLastDayOfFebruary(b)) {
            d1 = 30;
            d2 = 30;
        } else if (isLastDayOfFebruary(a)) {
            d1 = 30;
            if (d2 == 31) {
                d2 = 30;
            }
        }
        return days360(a, b, d1, d2);
    }

    private static double days360(Calendar a, Calendar b, int d1, int d2) {
        int days = (year(b) - year(a)) * 360 + (month(b) - month(a)) * 30 + (d2 - d1);
        return days / 360.0;
    }

    private static boolean isLeap(int y) {
        return new GregorianCalendar().isLeapYear(y);
    }

    /**
     * Over a year, the length is the mean of every calendar year touched: 2019 to 2021 gives (365
     * + 366 + 365) / 3, about 365.33. Otherwise it is 366 or 365.
     */
    private static double actualActual(Calendar a, Calendar b, int days) {
        double yearLength;
        if (moreThanAYear(a, b)) {
            int total = 0;
            for (int y = year(a); y <= year(b); y++) {
                total += isLeap(y) ? 366 : 365;
            }
            yearLength = total / (double) (year(b) - year(a) + 1);
        } else {
            yearLength = countsFebruary29(a, b) ? 366 : 365;
        }
        return days / yearLength;
    }

    /**
     * Exactly one year, the same month and day a year later, does not count as more.
     */
    private static boolean moreThanAYear(Calendar a, Calendar b) {
        if (year(a) == year(b)) {
            return false;
        }
        if (year(b) != year(a) + 1) {
            return true;
        }
        if (month(a) != month(b)) {
            return month(a) < month(b);
        }
        return day(a) < day(b);
    }

    /**
     * Decides the 366-day year for spans of at most a year, from the leap year of the start or
     * else of the end.
     */
    private static boolean countsFebruary29(Calendar a, Calendar b) {
        if (isLeap(year(a))) {
            return year(a) == year(b) || month(a) <= 2;
        }
        if (isLeap(year(b))) {
            return month(b) > 2 || (month(b) == 2 && day(b) == 29);
        }
        return false;
    }
}
