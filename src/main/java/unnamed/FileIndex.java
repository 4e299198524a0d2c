/*
 * Holds a header and a list of directories and answers two questions about them. lookup scans the
 * directories in list order and returns the first entry any of them finds for an offset, or null.
 * dump prints every known byte range of the file in position order. It gets them from collectAll,
 * which gathers the header, each directory, each entry's value range, thumbnail children and
 * parent. dump sorts that fresh list with BoundedRange2.COMPARATOR and walks it while tracking
 * where the previous range ended.
 */
package unnamed;

import com.twelvemonkeys.io.enc.EncoderStream;

import java.util.ArrayList;
import java.util.Collections;

public class FileIndex
{
	public final SizedRecord header;
	/**
	 * Raw list; every element must be an IfdDirectory, since lookup and collectAll cast each one.
	 */
	public final ArrayList entries;

	/**
	 * Determines the entry at the specified offset via
	 * sequential search over all directories.
	 */
	public DataValue lookup(Segment offset) throws DataException
	{
		for( int i = 0; i < entries.size(); i++ )
		{
			IfdDirectory ifd = (IfdDirectory) entries.get(i);
			DataValue value = ifd.findEntry(offset);
			if( null != value )
				return value; 
		}
		return null;
	}
	
	public FileIndex(SizedRecord header, ArrayList entries)
	{
		this.header = header;
		this.entries = entries;
	}

	// Collects all ranges for dump function.	
	public ArrayList collectAll() throws DataException
	{
		// dump casts every collected item to BoundedRange2, so each object added here must be one.
		ArrayList collector = new ArrayList();
		collector.add(header);
		for( int i = 0; i < entries.size(); i++ )
		{
			IfdDirectory ifd = (IfdDirectory) entries.get(i);
			collector.add(ifd);
			ArrayList ifdEntries = ifd.entries;
			for( int j = 0; j < ifdEntries.size(); j++ )
			{
				DataValue entry = (DataValue) ifdEntries.get(j);
				BoundedRange2 entryValueChunk = entry.getValueRange();
				// Entries without a value range add nothing.
				if( null == entryValueChunk )
					continue;
				collector.add(entryValueChunk);
			}
			if( null != ifd.getThumbnail() )
				collector.addAll(java.util.Arrays.asList(ifd.getThumbnail().getChildren()));
			if( null != ifd.getParent() )
				collector.add(ifd.getParent());
		}
		
		return collector;
	}
	
	public void dump(boolean dumpContents) throws DataException
	{
		ArrayList wholeFile = collectAll();
		Collections.sort(wholeFile, BoundedRange2.COMPARATOR);
		
		int writePos = 0;
		for( int i = 0; i < wholeFile.size(); i++ )
		{
			BoundedRange2 chunk = (BoundedRange2) wholeFile.get(i);
			// writePos is the end of the previous chunk: if it ended at 100 and this one starts at
			// 120, a gap of 20 is printed; a start below writePos reports an overlap instead.
			if( chunk.start > writePos )
				Logger.print(new StringBuffer().append(EncoderStream.H(""))
				         .append(chunk.start - writePos).toString());
			if( chunk.start < writePos )
				Logger.print(MessageStrings5.decode(""));
			Logger.print(
					new StringBuffer()
					.append(EncoderStream.H("")).append(chunk.start)
					.append(MessageStrings5.decode("")).append(chunk.size)
					.append(EncoderStream.H("")).append( chunk.start + chunk.size ).append("")
					.append(chunk.describe(false))
					.toString());
			if( dumpContents )
			{
				String chunkContent = chunk.describe(true);
				if( null != chunkContent )
					Logger.print(chunkContent);
			}
			// writePos takes this chunk's end even when an earlier chunk reached further, so the
			// final total is the end of the last chunk in sorted order.
			writePos = chunk.start + chunk.size;
		}
		Logger.print(new StringBuffer().append(MessageStrings5.decode("")).append(writePos).toString());
		Logger.flush();
	}

}
