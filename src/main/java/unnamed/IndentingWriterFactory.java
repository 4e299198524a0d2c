/*
 * Builds IndentingWriter instances around a given Writer, or around an OutputStream wrapped in an
 * OutputStreamWriter with the settings encoding and a 4096-character BufferedWriter. An
 * unsupported encoding is rethrown as IOException with the encoding name appended.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class IndentingWriterFactory {
	public static IndentingWriter createFromWriter(Writer writer, WriterSettings settings) {
		return new IndentingWriter(writer, settings);
	}
	
	public static IndentingWriter createFromStream(OutputStream stream, WriterSettings settings) throws IOException {
	      try {
	         return createFromWriter(new BufferedWriter(new OutputStreamWriter(stream, settings.getEncoding()), 4096), settings);
	      } catch (UnsupportedEncodingException e) {
	         throw new IOException(ErrorTextDecoder.decode("") + settings.getEncoding());
	      }
	   }
}
