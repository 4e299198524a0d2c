/*
 * Formats fractions as numerator, separator and denominator, using the two NumberFormats held by
 * the base class, and parses "n" or "n/d" back into ValueKind2. format(Object) turns BigInteger
 * and other Numbers into ValueKind2 and then hands off to formatFraction. parse(String,
 * ParsePosition) puts the index back where it started on failure, and parse(String) turns that
 * unchanged zero index into a ParseException. The static factories build instances from a locale's
 * default number format, and getFractionInstance returns the DerivedFractionFormat subclass
 * instead.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

public class FractionFormat
  extends BaseFractionFormat
  implements Serializable
{
  private static final long serialVersionUID = -2932167925527338976L;

  public FractionFormat(NumberFormat paramNumberFormat1, NumberFormat paramNumberFormat2)
  {
    super(paramNumberFormat1, paramNumberFormat2);
  }
  
  public StringBuffer formatFraction(ValueKind2 val, StringBuffer result, FieldPosition pos)
  {
    // Both indices are cleared before the same pos is passed to the numerator and denominator
    // formats.
    pos.setBeginIndex(0);
    pos.setEndIndex(0);
    
    // Text is appended to the caller's buffer in order: numerator, separator, denominator.
    getNumeratorFormat().format(val.getNumerator(), result, pos);
    result.append(TextScrambler.unscramble(""));
    getDenominatorFormat().format(val.getDenominator(), result, pos);
    
    return result;
  }
  
  public static FractionFormat getDefaultInstance()
  {
    return getInstance(Locale.getDefault());
  }
  
  public static String formatValue(ValueKind2 value)
  {
    return getDefaultInstance().format(value);
  }
  
  @Override
  public ValueKind2 parse(String source, ParsePosition pos)
  {
    int initialIndex = pos.getIndex();
    
    parseAndIgnoreWhitespace(source, pos);
    
    BigInteger n = parseInteger(source, pos);
    if (n == null)
    {
      pos.setIndex(initialIndex);
      return (ValueKind2)null;
    }
    int startIndex = pos.getIndex();
    // A NUL character here yields a whole number, a '/' requires a denominator, and any other
    // character restores the index and records the error at startIndex. Example: "3/4" gives n=3,
    // then '/', then d=4, so the result is ValueKind2(3, 4).
    char c = parseNextCharacter(source, pos);
    switch (c)
    {
    case '\000': 
      return new ValueKind2(n);
    case '/': 
      parseAndIgnoreWhitespace(source, pos);
      BigInteger d = parseInteger(source, pos);
      if (d == null)
      {
        pos.setIndex(initialIndex);
        return (ValueKind2)null;
      }
      return new ValueKind2(n, d);
    }
    pos.setIndex(initialIndex);
    pos.setErrorIndex(startIndex);
    return (ValueKind2)null;
  }
  
  public static FractionFormat getInstance(Locale paramLocale)
  {
    // Both formats come from a single NumberFormat, unlike the two-format constructor.
    return new FractionFormat(getDefaultNumberFormat(paramLocale));
  }
  
  @Override
  public ValueKind2 parse(String source)
    throws ParseException
  {
    ParsePosition parsePosition = new ParsePosition(0);
    ValueKind2 result = parse(source, parsePosition);
    // Parsing always starts at 0 and a failed parse restores that index, so an index of 0 means
    // failure.
    if (parsePosition.getIndex() == 0) {
      throw FormatExceptions.createParseException(parsePosition.getErrorIndex(), MessageKey.CANNOT_PARSE, new Object[] {
        source });
    }
    return result;
  }
  
  public static Locale[] getAvailableLocales()
  {
    return NumberFormat.getAvailableLocales();
  }
  
  public BigInteger parseInteger(String text, ParsePosition pos)
  {
    int startIndex = pos.getIndex();
    int endIndex = startIndex;
    // pos must point inside text, because charAt is called before any length check.
    if (text.charAt(endIndex) == '-') {
      endIndex++;
    }
    while ((endIndex < text.length()) && 
      (Character.isDigit(text.charAt(endIndex)))) {
      endIndex++;
    }
      // Example: "-12/5" read from 0 stops at endIndex 3, giving -12 and moving the index to 3. A
      // lone "-" or no digits gives a substring BigInteger rejects, so the error index is set, the
      // index stays put and null is returned.
      try
      {
        BigInteger n = new BigInteger(text.substring(startIndex, endIndex));
        
        pos.setIndex(endIndex);
        
        return n;
      }
      catch (NumberFormatException e)
      {
        pos.setErrorIndex(startIndex);
      }
    return null;
  }
  
  public static FractionFormat getDefaultFractionInstance()
  {
    return getFractionInstance(Locale.getDefault());
  }
  
  public FractionFormat() {}
  
  public FractionFormat(NumberFormat format)
  {
    super(format);
  }
  
  @Override
  public StringBuffer format(Object obj, StringBuffer result, FieldPosition pos)
  {
    // BigInteger keeps exact values, while other Numbers go through doubleValue. Any other type
    // raises IllegalArgumentException.
    if ((obj instanceof ValueKind2)) {
      return formatFraction((ValueKind2)obj, result, pos);
    }
    if ((obj instanceof BigInteger)) {
      return formatFraction(new ValueKind2((BigInteger)obj), result, pos);
    }
    if ((obj instanceof Number)) {
      return formatFraction(new ValueKind2(((Number)obj).doubleValue()), result, pos);
    }
    throw FormatExceptions.createIllegalArgumentException(MessageKey.CANNOT_FORMAT_OBJECT);
  }
  
  public static FractionFormat getFractionInstance(Locale locale)
  {
    // Returns the DerivedFractionFormat subclass, not a plain FractionFormat.
    return new DerivedFractionFormat(getDefaultNumberFormat(locale));
  }
}
