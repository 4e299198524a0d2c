package unnamed;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapter extends TypeAdapter<Timestamp> {
   public final ContentType contentType;
   public final TypeAdapter dateTimeAdapter;

   @Override
   public void write(JsonWriter writer, Timestamp value) throws IOException {
      this.dateTimeAdapter.write(writer, value);
   }

   @Override
   public Timestamp readFrom(JsonReader reader) throws IOException {
      Date date = (Date)this.dateTimeAdapter.readFrom(reader);
      return date != null ? new Timestamp(date.getTime()) : null;
   }

   public TimestampAdapter(ContentType contentType, TypeAdapter dateTimeAdapter) {
      super();
      this.contentType = contentType;
      this.dateTimeAdapter = dateTimeAdapter;
   }
}
