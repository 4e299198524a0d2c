/*
 * Converts Timestamp values to and from JSON by delegating to a date-time adapter, since a
 * Timestamp is a Date.
 */
package unnamed;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapter extends Adapter<Timestamp> {
   public final ContentType contentType;
   public final Adapter dateTimeAdapter;

   @Override
   public void writeTo(JsonWriter writer, Timestamp value) throws IOException {
      // Passes the Timestamp to the delegate as a Date.
      this.dateTimeAdapter.writeTo(writer, value);
   }

   @Override
   public Timestamp readFrom(JsonReader reader) throws IOException {
      Date date = (Date)this.dateTimeAdapter.readFrom(reader);
      return date != null ? new Timestamp(date.getTime()) : null;
   }

   public TimestampAdapter(ContentType contentType, Adapter dateTimeAdapter) {
      super();
      this.contentType = contentType;
      this.dateTimeAdapter = dateTimeAdapter;
   }
}
