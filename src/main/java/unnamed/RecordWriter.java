/*
 * Writes text lines to an output stream through a PrintWriter. open or openFile sets the stream
 * and calls reset, which wraps it in a new writer, writes a header line and zeroes both counters,
 * so a write call before that meets a null writer. writeRecord and writeSection bump their
 * counters; close flushes and closes the writer, then the stream.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

public class RecordWriter
{
	public PrintWriter writer;
	public OutputStream output;
	public int recordCount = 0;
	public int sectionCount = 0;
	public final String prefix = "";
	
	public int getSectionCount()
	{
		return sectionCount;
	}
	
	public void writeSixInts(int one, int two, int three, int four, int five, int six)
	{
		// The values are written in the order one, four, two, five, three, six, pairing each with
		// its counterpart.
		writer.println(com.drew.metadata.iptc.NUL.H("")+one+""+four+TextDecoder.decode("")+two+""+five
				+com.drew.metadata.iptc.NUL.H("")+three+""+six);
	}
	
	public void reset()
	{
		writer = new PrintWriter(output);
		writer.println(TextDecoder.decode(""));
		recordCount = 0;
		sectionCount = 0;
	}
	
	public void writeLine(String content)
	{
		writer.println(com.drew.metadata.iptc.NUL.H("")+content);
	}
	
	public void writeThreeInts(int one, int two, int three)
	{
		writer.println(com.drew.metadata.iptc.NUL.H("")+one+TextDecoder.decode("")+two+com.drew.metadata.iptc.NUL.H("")+three);
	}
	
	public void writeSection(Triple3 rec)
	{
		writer.println(TextDecoder.decode("")+rec.first+com.drew.metadata.iptc.NUL.H("")+rec.second+TextDecoder.decode("")+rec.third);
		sectionCount++;
	}
	
	public void open(OutputStream output)
	{
		try
		{	
			this.output = output;
			reset();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public void close()
	{
		try
		{
			// PrintWriter reports no IOException itself, so this catch covers only the direct
			// flush and close of output.
			writer.flush();
			writer.close();
			
			output.flush();
			output.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public int getRecordCount()
	{
		return recordCount;
	}
	
	public void writeRecord(Triple3 rec)
	{
		writer.println(com.drew.metadata.iptc.NUL.H("")+rec.first+TextDecoder.decode("")+rec.second+com.drew.metadata.iptc.NUL.H("")+rec.third);
		recordCount++;
	}
	
	public void openFile(String filename)
	{
		try
		{	
			output = new FileOutputStream(filename);
			
			reset();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public void writeNewline()
	{
		writer.println(TextDecoder.decode(""));
	}
}
