package unnamed;

import java.io.InputStream;

 public class FilterStreamReader extends FilterStreamBase
 {
 	public FilterStreamReader(InputStream stream)
 	{
 		this(stream, false);
 	}

 	public FilterStreamReader(InputStream stream, boolean closeWhenDone, int algorithm, byte[] key)
 	{
 		super(stream, new CodecOptions(algorithm, key), closeWhenDone);
 	}

 	public FilterStreamReader(InputStream stream, boolean closeWhenDone)
 	{
 		super(stream, new CodecOptions(false), closeWhenDone);
 	}
 }
