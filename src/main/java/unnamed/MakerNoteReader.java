package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import solvazo.photo.ReferencePoints;

/**
 * Entry whose value may hold an embedded directory.
 */
public final class MakerNoteReader
	extends RecordReader2
{
	/** Class name used for the logger. */
	private static final String CLASS_NAME = MakerNoteReader.class.getName();

	/** Serial ID to allow serialization. */
	private static final long serialVersionUID = -802326201633669892L;

	/** Logger for this class. */
	private static final Logger2 LOGGER =
	Logger2.getLogger(MakerNoteReader.CLASS_NAME);

	/** Whether the stream was big-endian when the value was read. */
	private boolean bigEndian;
	
	/** Lazily populated directory. */
	private transient HeaderInfo directory;
	
	private transient MakerNoteData lazyCache;
	
	/**
	 * Lazily creates the cache for this entry.
	 */
	@Nonnull
	public synchronized MakerNoteData getCache()
	{
		if (this.lazyCache == null) this.lazyCache = new MakerNoteData(this);
		return this.lazyCache;
	}

	/**
	 * Returns true if the directory exists and has a description.
	 */
	public boolean hasValue()
	{
		final HeaderInfo iter = this.getDirectory();
		return iter != null && iter.getDescription() != null;
	}

	/**
	 * Reads the value at the given address, then restores the stream's
	 * base offset and byte order.
	 */
	@Override
	public void read
	(
		@Nonnull final ImageStream iis,
		final long                 addr
	)
		throws IOException
	{
		iis.seek(addr);

		// Save base offset and byte order for restoring,
		final long    current   = iis.getBaseOffset();
		final ByteOrder currentEndianness = iis.getByteOrder();
		// and read relative to the start of the value.
		iis.setBaseOffset(0L);
		long start = iis.getStreamPosition();

		final byte[] buf = new byte[10];
		iis.readFully(buf);
		final String s = new String(buf);
		if (s.startsWith(ReferencePoints.decode(""))) {
			iis.setBaseOffset(iis.getStreamPosition());
			start = ImageReader2.readHeader(iis, null);
		}

		this.bigEndian = iis.getByteOrder() == ByteOrder.BIG_ENDIAN;
		super.read(iis, start);

		// Restore the caller's base offset and byte order.
		iis.setBaseOffset(current);
		iis.setByteOrder(currentEndianness);
	}

	/**
	 * Returns the directory's description.
	 */
	@Nonnull
	public String getStringValue()
	{
		if (!this.hasValue()) {
			throw new NoSuchElementException();
		}
		else {
			return this.getDirectory().getDescription();
		}
	}

	/**
	 * Get lazily populated directory
	 */
	@Nonnull
	public HeaderInfo getDirectory()
	{
		if (this.directory == null && this.isExportSet()) {
			this.directory = new HeaderInfo(this.getValueBytes());
		}

		return this.directory;
	}

	/**
	 * Returns a geometry view of this entry.
	 *
	 * @return the `ImageGeometry3`, or null when this is not a unit.
	 */
	@CheckForNull
	public ImageGeometry3 asReference()
	{
		return this.isUnit() ? new ImageGeometry3(this, this.bigEndian) : null;
	}

	/**
	 * Returns a String description of this node.
	 */
	@Override
	@Nonnull
	public String toString()
	{
		final StringBuffer tmp = new StringBuffer(super.toString());
		if (this.isExportSet()) {
			tmp.append(Messages.decode("") + this.getDirectory());
		}

		return tmp.toString();
	}

	/** Whether the value's own TIFF header is big-endian. */
	public boolean isBigEndian()
	{
		return this.bigEndian;
	}
}
