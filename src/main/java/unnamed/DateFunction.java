/*
 * Implements a spreadsheet function that takes two or three arguments. Each of the first two
 * arguments is resolved to a number; a text argument is read as a number when possible, otherwise
 * as a date string that becomes a serial value. An optional third argument gives an integer scale.
 * The numbers go to DateSpanCalculator.compute, and the result is wrapped in an IntConstant. Bad
 * input surfaces as an OperationException, which is turned into an error value.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

public final class DateFunction implements ChildSelector {

   public static final ChildSelector INSTANCE = new DateFunction();

   private static Calendar createDate(int year, int month, int day) throws OperationException {
      if(month >= 1 && month <= 12) {
         // Months arrive 1-based and GregorianCalendar months are 0-based, hence month - 1; the
         // day starts at 1 so getActualMaximum reflects that month.
         GregorianCalendar calendar = new GregorianCalendar(year, month - 1, 1, 0, 0, 0);
         // Field 14 is Calendar.MILLISECOND and field 5 is Calendar.DAY_OF_MONTH; clearing
         // milliseconds keeps the serial value whole.
         calendar.set(14, 0);
         if(day >= 1 && day <= calendar.getActualMaximum(5)) {
            calendar.set(5, day);
            return calendar;
         } else {
            throw new OperationException(NullValue.INSTANCE);
         }
      } else {
         throw new OperationException(NullValue.INSTANCE);
      }
   }

   private DateFunction() {}

   private static Calendar parseDate(String dateStr) throws OperationException {
      // Splits on a decoded separator pattern; anything other than exactly three parts is
      // rejected.
      String[] parts = Pattern.compile(jj2000.j2k.AUX.H("")).split(dateStr);
      if(parts.length != 3) {
         throw new OperationException(NullValue.INSTANCE);
      } else {
         String partLastStr = parts[2];
         // Character 32 is a space, so any trailing text after the day part, such as a time, is
         // cut off before parsing.
         int firstSpaceIndex = partLastStr.indexOf(32);
         if(firstSpaceIndex > 0) {
            partLastStr = partLastStr.substring(0, firstSpaceIndex);
         }

         int firstNum;
         int secondNum;
         int thirdNum;
         try {
            firstNum = Integer.parseInt(parts[0]);
            secondNum = Integer.parseInt(parts[1]);
            thirdNum = Integer.parseInt(partLastStr);
         } catch (NumberFormatException e) {
            throw new OperationException(NullValue.INSTANCE);
         }

         // Rejects negative parts and the case where all three exceed 12. After that, only a first
         // part from 1900 to 9998 is accepted as the year. For example, parts 12, 5, 7 fail
         // because 12 < 1900.
         if(firstNum < 0 || secondNum < 0 || thirdNum < 0 || firstNum > 12 && secondNum > 12 && thirdNum > 12) {
            throw new OperationException(NullValue.INSTANCE);
         } else if(firstNum >= 1900 && firstNum < 9999) {
            return createDate(firstNum, secondNum, thirdNum);
         } else {
            throw new OperationException(NullValue.INSTANCE);
         }
      }
   }

   public Value evaluate(Value[] argArray, EvaluationContext context) {
      int originRow = context.getRow();
      int originCol = context.getColumn();

      double result;
      try {
         int scaleValue = 0;
         // Case 3 reads the scale and then falls through into case 2, so with two arguments the
         // scale stays 0.
         switch(argArray.length) {
         case 3:
            scaleValue = evaluateAsInt(argArray[2], originRow, originCol);
         case 2:
            double first = evaluateAsDouble(argArray[0], originRow, originCol);
            double second = evaluateAsDouble(argArray[1], originRow, originCol);
            result = DateSpanCalculator.compute(first, second, scaleValue);
            break;
         default:
            return NullValue.INSTANCE;
         }
      } catch (OperationException e) {
         // A failure in either argument or in the computation is returned as its error value
         // instead of a number.
         return e.toValue();
      }

      return new IntConstant(result);
   }

   private static double evaluateAsDouble(Value argument, int row, int column) throws OperationException {
      Value resolved = ArgumentEvaluator.resolve(argument, row, (short)column);
      // Text is tried as a number first and only then as a date, so numeric text never reaches
      // parseDate.
      if(resolved instanceof NamedToken) {
         String text = ((NamedToken)resolved).getName2();
         Double number = ArgumentEvaluator.parseNumber(text);
         if(number != null) {
            return number.doubleValue();
         } else {
            Calendar date = parseDate(text);
            return DateUtils.toSerial(date.getTime(), false);
         }
      } else {
         return ArgumentEvaluator.toDouble(resolved);
      }
   }

   private static int evaluateAsInt(Value argument, int row, int column) throws OperationException {
      Value resolved = ArgumentEvaluator.resolve(argument, row, (short)column);
      return ArgumentEvaluator.toInt(resolved);
   }
}
