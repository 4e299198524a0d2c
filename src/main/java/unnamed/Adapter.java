package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Converts values of type {@code T} to and from JSON text and JSON trees.
 */
public abstract class Adapter<T>
{
	/** Decodes a JSON string to an instance of {@code T}.
	 *
	 * @param json a JSON string.
	 *
	 * @return the decoded instance
	 *
	 * @throws IOException if reading fails.
	 * */
    public final T readString(String json) throws IOException {
        Reader reader = new StringReader(json);
        return this.read((Reader)(reader));
     }

	  /** Decodes JSON read from {@code in} to an instance of {@code T}. */
	 
    public final T read(Reader in) throws IOException {
        JsonReader reader = new JsonReader(in);
        return this.readFrom(reader);
     }

   /** Returns an adapter that wraps this one. */
   public final Adapter<T> asLenient() {
      return new NullableAdapter(this);
   }

   /** Converts {@code value} to a JSON tree. */
   public final Node4 toElement(T value) {
      try {
    	  TreeWriter writer = new TreeWriter();
         this.writeTo(writer, value);
         return writer.get();
      } catch (IOException e) {
         throw new FactoryException(e);
      }
   }

   /** Converts {@code value} to a JSON string. */
   public final String toText(T value) {
      StringWriter stringWriter = new StringWriter();

      try {
         writeToWriter(stringWriter, value);
      } catch (IOException e) {
         throw new AssertionError(e);
      }

      return stringWriter.toString();
   }
   
   public abstract T readFrom(JsonReader reader) throws IOException;
   
   /** Encodes {@code value} to {@code out}. */
    public final void writeToWriter(Writer out, T value) throws IOException {
       JsonWriter writer = new JsonWriter(out);
       this.writeTo(writer, value);
    }

    public final T fromElement(Node4 element) {
	      T result;
	      try {
	    	  JsonReader jsonReader = new TreeReader(element);
	    	  result = this.readFrom(jsonReader);
	      } catch (IOException e) {
	         throw new FactoryException(e);
	      }
	
	      return result;
    }
    
    public abstract void writeTo(JsonWriter writer, T value) throws IOException;
}
