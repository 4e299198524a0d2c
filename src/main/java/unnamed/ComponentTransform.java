/*
 * Adapts a ColorSpaceInfo source into an ImageDataSource, passing row, column and block queries
 * straight to the source. On reset() or computeSamples() it looks up a mode for the current index
 * in a CompTransfSpec taken from the coding parameters. Mode 0 passes the source component indices
 * through unchanged, while modes 1 and 2 remap them through IndexArrays. getSample reads the
 * resulting array, so one of those two methods must run before it.
 */
package unnamed;

/** adapter from <code>ColorSpaceInfo</code> to <code>ImageDataSource</code> */
public abstract class ComponentTransform extends DelegatingCounter implements ImageDataSource
{
	public static final char MARKER = 'Q';
	private static final String[][] DEFAULT_NAMES = null;

	public ComponentTransform(ColorSpaceInfo source, int[] sourceIndices, CodingParams p)
	{
		super(source);
		// Requires one index per source component, so that the remapping works on arrays of
		// matching size.
		if(sourceIndices.length != source.getComponentCount())
			throw new IllegalArgumentException();
		this.source = source;
		this.sourceIndices = sourceIndices;
		table = p.filterSpec;
		mask = p.blockMatrix;
	}

	public static String[][] getDefaultNames()
	{
		return DEFAULT_NAMES;
	}

	public int getSample(int band)
	{
		return outputSamples[band];
	}

	public int getNumRows()
	{
		return source.getNumRows();
	}

	public int getNumCols()
	{
		return source.getNumCols();
	}

	public BlockPosition getBlock(int row, int col)
	{
		return source.getBlock(row, col);
	}

	public void reset()
	{
		source.reset();
		currentIndex = computeIndex();
		// Here the table entry is used directly as the mode, and any value other than 0, 1 or 2 is
		// rejected together with the index.
		final int o = ((Integer)table.getTileDef(currentIndex)).intValue();
		switch(o)
		{
		default:
			throw new IllegalArgumentException(MessageDecoder.decode("") + currentIndex);

		case 0:
			outputSamples = sourceIndices;
			break;

		case 1:
			outputSamples = IndexArrays.remap(sourceIndices, 1, null);
			break;

		case 2:
			outputSamples = IndexArrays.remap(sourceIndices, 2, null);
			break;
		}
	}

	public void computeSamples(int row, int col)
	{
		source.computeSamples(row, col);
		currentIndex = computeIndex();
		final int o;
		// A nonzero table entry does not select the mode directly; it is derived from how many of
		// the leading bands the block mask marks as consistent.
		if(((Integer)table.getTileDef(currentIndex)).intValue() == 0)
			o = 0;
		else
		{
			// At most three bands are checked. With 4 components, pes is 3; with 2 components, the
			// count can never reach 3, so only mode 2 or an exception can follow.
			final int pes = source.getComponentCount() > 3 ? 3 : source.getComponentCount();
			int consistentBands = 0;
			for(int p = 0; p < pes; p++)
				if(mask.isConsistent(currentIndex, p))
					consistentBands++;
			// All three checked bands consistent selects mode 1 and none selects mode 2. A mixed
			// count, such as 2 of 3, is treated as invalid.
			if(consistentBands == 3)
				o = 1;
			else if(consistentBands == 0)
				o = 2;
			else
				throw new IllegalArgumentException(MessageDecoder.decode("") + currentIndex);

		}
		switch(o)
		{
		default:
			throw new IllegalArgumentException(ErrorText.decode((Object) "") + currentIndex);

		case 0:
			outputSamples = sourceIndices;
			break;

		case 1:
			outputSamples = IndexArrays.remap(sourceIndices, 1, null);
			break;

		case 2:
			outputSamples = IndexArrays.remap(sourceIndices, 2, null);
			break;
		}
	}

	/**
	 * Stays null until reset or computeSamples assigns it. In mode 0 it is the same array object
	 * as sourceIndices.
	 */
	public int[] outputSamples = null;
	public int[] sourceIndices = null;
	public ColorSpaceInfo source;
	private BlockMatrix mask;
	private jj2000.j2k.image.CompTransfSpec table;
}
