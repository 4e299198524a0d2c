package unnamed;

import java.io.IOException;

/**
 * Abstract resource writer.
 *
 */
public abstract class ResourceWriter {

	/** The name of this writer. */
	public final String name;
	
	/** The version of this writer. */
	public final int version;

	/**
	 * Constructs a Writer.
	 *
	 * @param name
	 * @param version
	 */
	public ResourceWriter(String name, int version)
	{
		this.name = name;
		this.version = version;
	}

	/**
	 * Writes a resource with the specified resource identifier.
	 *
	 * @param resource the resource identifier.
	 * @param data Data to write.
	 * @throws DataException if the resource could not be written.
	 */
	public abstract void write(String resource, final byte[] data) throws DataException, IOException; 
}
