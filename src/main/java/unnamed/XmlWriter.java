package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * XML writing operations.
 * <p/>
 * Default settings are used when no {@link WriterSettings} are passed in.
 */
public class XmlWriter
{
	// Print out the tree, either to a stream or as a string

	/**
	 * Write this tree out.
	 *
	 * @param doc
	 * @param target
	 * @throws FlagException
	 */
	public static void write(XmlDocument doc, OutputStream target, WriterSettings settings) throws FlagException
	{
		settings = settings != null ? settings : new WriterSettings();

		// Prepare the tree first if the settings ask for it
		if (settings.shouldPrepare())
			doc.prepare();

		new XmlSerializer().serialize(doc, target, settings);
	}

	/**
	 * Write this tree out, and return this as a string in the encoding of the settings.
	 *
	 * @param doc
	 * @throws FlagException
	 */
	public static String writeToString(XmlDocument doc, WriterSettings settings) throws FlagException
	{
		settings = settings != null ? settings : new WriterSettings();
		ByteArrayOutputStream stream = new ByteArrayOutputStream(2048);
		write(doc, stream, settings);

		try
		{
			return stream.toString(settings.getEncoding());
		} // try
		catch (UnsupportedEncodingException e)
		{
			return stream.toString();
		}
	}

	// Write the tree out as bytes

	public static byte[] writeToBytes(XmlDocument doc, WriterSettings settings) throws FlagException
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream(2048);
		write(doc, stream, settings);
		return stream.toByteArray();
	}
}
