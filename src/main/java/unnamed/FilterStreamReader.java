/*
 * Base64 codec stream over another input stream.
 */
package unnamed;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

import java.io.InputStream;

 public class FilterStreamReader extends BaseNCodecInputStream
 {
 	public FilterStreamReader(InputStream stream)
 	{
 		this(stream, false);
 	}

 	/**
 	 * The flag is the library's encode switch (false decodes, true encodes); the int and bytes set
 	 * Base64 line length and separator.
 	 */
 	public FilterStreamReader(InputStream stream, boolean closeWhenDone, int algorithm, byte[] key)
 	{
 		super(stream, new Base64(algorithm, key), closeWhenDone);
 	}

 	public FilterStreamReader(InputStream stream, boolean closeWhenDone)
 	{
 		super(stream, new Base64(false), closeWhenDone);
 	}
 }
