/*
 * Static entry points that turn an argument string plus a Source into an Effect array, and back to
 * text. parse fixes the input channel at 0 and goes through parseFrom, which passes -1 as the
 * output value to parseRange. Every path converts the Source with Converter5 before Parser2 or
 * Strings3 sees it.
 */
package unnamed;

public final class ArgumentFormat {
   public static Effect[] parse(String arguments, Source channels) throws org.apache.poi.ss.formula.FormulaParseException {
      return parseFrom(arguments, channels, 0);
   }

   private static Handle2 convert(Source channels) {
      return Converter5.convert(channels);
   }

   public static Effect[] parseRange(String arguments, Source channels, int channelsOfInput, int channelsOfOutput) throws org.apache.poi.ss.formula.FormulaParseException {
      return Parser2.parse(arguments, convert(channels), channelsOfInput, channelsOfOutput);
   }

   public static String format(Source channels, Effect[] configurations) {
      return Strings3.format(Converter5.convert(channels), configurations);
   }

   public static Effect[] parseFrom(String arguments, Source channels, int inputChannel) throws org.apache.poi.ss.formula.FormulaParseException {
      return parseRange(arguments, channels, inputChannel, -1);
   }

   private ArgumentFormat() {
   }
}
