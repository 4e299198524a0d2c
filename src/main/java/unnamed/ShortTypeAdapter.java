/*
 * JSON adapter that reads numbers as short values and writes any Number as it is.
 */
package unnamed;

import java.io.IOException;

public class ShortTypeAdapter extends Adapter<Number>
{
  @Override
  public Number readFrom(JsonReader in) throws IOException
  {
    // A JSON null is consumed and returns null instead of a number.
    if (in.peek() == JsonToken.NULL)
    {
      in.nextNull();
      return null;
    }
    try
    {
      int intValue = in.nextInt();
      // The cast keeps only the low 16 bits, so 70000 becomes 4464 with no range error.
      return (short) intValue;
    }
    catch (NumberFormatException e)
    {
      throw new JsonFormatException(e);
    }
  }

  @Override
  public void writeTo(JsonWriter out, Number value) throws IOException
  {
    out.value(value);
  }
}
