package unnamed;

/**
 * Instruction holding a constant grid of values.
 */
public final class GridTable extends Effect {
    
    private static final int DEFAULT_TAG = 7;

    public static final byte HEADER_LENGTH = 32;
    
    public static final int BLOCK_SIZE = 8;

    private final int tag;
    private final int flagsValue;
    private final int extra;
    private final int columns;
    private final int rows;
    private final Object[] cells;

    public GridTable(final int tag,
    				 final int flagsValue,
    				 final int extra,    
    				 final int columns,
    				 final int rows,
    				 final Object[] cells) {
    	this.tag = tag;
    	this.flagsValue = flagsValue;
    	this.extra = extra;
    	this.columns = columns;
    	this.rows = rows;
    	this.cells = cells;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    @Override
    public byte getTypeTag() {
        return 64;
    }


    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public int getSize() {
    	return 11 + ObjectCodec.sizeOf(cells);
    }

    public int writeBody(final Writer2 os) {
        os.writeByte(columns - 1);
        os.writeShort(rows - 1);

        ObjectCodec.write(os, cells);

        return 1 * 3 +
        	ObjectCodec.sizeOf(cells);
    }

    @Override
    public void writeTo(final Writer2 os) {
        os.writeByte(HEADER_LENGTH + getFlags());
        os.writeWord(tag);
        os.writeShort(flagsValue);
        os.writeByte(extra);
    }

    /**
     * Builds the grid from an array of rows, each holding the values
     * of its columns.
     *
     * @param cells the rows of the grid.
     */
    public GridTable(final Object[][] cells) {
    	// filter out dimensions.
    	int columns = cells[0].length;
    	int rows    = cells.length;
    	this.columns  = (short) columns;
    	this.rows = (short) rows;

    	// convert to plain 1-dimensional storage.
    	final Object[] array = new Object[this.columns * this.rows];
    	for (int line = 0; line < rows; line++) {
    		final Object[] cell = cells[line];
    		for (int index = 0; index < columns; index++) {
    			array[indexOf(index, line)] = cell[index];
    		}
    	}
    	this.cells = array;
    	
    	this.tag = 0;
    	flagsValue = 0;
    	extra = 0;
    }

    /** Convert column / row pair to index in array.
	 * @param column zero-based column number
	 * @param line zero-based row number
	 * @return index in array */
	public int indexOf(final int column, final int line) {
		if (column < 0 || column >= this.columns) {
			throw new IllegalArgumentException(GridText.decode("") + column +
				GridMessages.decode("") + (this.columns - 1) + GridText.decode(""));
		}
		if (line < 0 || line >= this.rows) {
			throw new IllegalArgumentException(GridMessages.decode("") + line +
				GridText.decode("") + (this.rows - 1) + GridMessages.decode(""));
		}
		return line * this.columns + column;
	}
	
	/** Format cell for text display. */
	private static String formatCell(Object o) {
		final String s;
		if (o == null) {
			throw new RuntimeException(GridMessages.decode(""));
		}
		if (o instanceof String) {
			// string
			s = "" + (String) o + "";
		}
		else if (o instanceof Double) {
			// number
			s = NumberFormatter2.format(((Double) o).doubleValue());
		}
		else if (o instanceof Boolean) {
			// boolean
			s = ((Boolean) o).booleanValue() ? GridText.decode("") : GridMessages.decode("");
		}
		else if (o instanceof TextCell) {
			// text cell
			final TextCell d = (TextCell) o;
			s = d.toText();
		}
		else {
			// unknown type
			throw new IllegalArgumentException(GridText.decode("") +
				o.getClass().getName() + GridMessages.decode(""));
		}
		return s;
	}
	
	/** Format cell grid for text display. */
	@Override
	public String describe() {
		final StringBuffer sb = new StringBuffer();
		sb.append("");
		for (int r=0; r<getRows(); r++) {
			if (r > 0) {
				// row delimeter
				sb.append(GridText.decode(""));
			}
			for (int c=0; c<getColumns(); c++) {
				if (c > 0) {
					// column delimeter
					sb.append("");
				}
				Object cell = cells[indexOf(c, r)];
				sb.append(formatCell(cell));
			}
		}
		sb.append("");
		return sb.toString();
	}

	/**
	 * Retuns contained elements in a 2-dimensional array of row-major order.
	 * @return elements in an array
	 */
	public Object[][] toArray() {
		if (cells == null) {
			throw new IllegalStateException(GridMessages.decode(""));
		}
		Object[][] array = new Object[rows][columns];
		for (int row = 0; row < rows; row++) {
			Object[] cell = array[row];
			for (int column = 0; column < columns; column++) {
				cell[column] = cells[indexOf(column, row)];
			}
		}
		return array;
	}
	
	
	
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer(GridText.decode(""));
        sb.append(GridMessages.decode("")).append(getRows()).append("\n");
        sb.append(GridText.decode("")).append(getColumns()).append("\n");
        if (cells == null) {
            sb.append(GridMessages.decode(""));
        } else {
            sb.append("  ").
               append(describe());
        }
        return sb.toString();
    }

}
