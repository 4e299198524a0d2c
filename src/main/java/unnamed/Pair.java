package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Pair
{
	private final boolean colAbsolute;
	private final int column;
	private final String sheet;
	private final int row;
	private final boolean rowAbsolute;

    /** regular expression that splits a cell reference into column and row */
    private static final Pattern CELL_PATTERN = Pattern.compile(StringTable.decode(""));

    private static final Pattern NAME_PATTERN;

    static
    {
        NAME_PATTERN = Pattern.compile(TextTable.decode(""));
    }

    public static boolean fitsLimits(String value, SheetLimits sheetLimits)
    {
        String limits = sheetLimits.getLastColumnName();
        int len = limits.length();

        int thisLen = value.length();
        if (thisLen > len)
        {
            return false;
        }
        if (thisLen == len)
        {
            // strings must be equal or 'thisName < limits'
            return value.toUpperCase().compareTo(limits) <= 0;
        }
        return true;
    }

    private static final Pattern SHEET_PATTERN;

    static
    {
        SHEET_PATTERN  = Pattern.compile(StringTable.decode(""));
    }

    private static final char QUOTE_CHAR = '\'';

    private static final char ABSOLUTE_MARKER = '$';

    private static final char SHEET_SEPARATOR = '!';

    private static final Pattern PLAIN_PATTERN;

    static 
    {
        PLAIN_PATTERN  = Pattern.compile(TextTable.decode(""));
    }

    private static RefKind classify(String value, 
        SheetLimits limits)
    {
        Matcher mName = NAME_PATTERN.matcher(value);
        if (mName.matches())
        {
            String name = mName.group(1);
            if (fitsLimits(name, limits))
            {
                return RefKind.COLUMN;
            }
        }
        Matcher mSheet = SHEET_PATTERN.matcher(value);
        if (mSheet.matches())
        {
            String sheet = mSheet.group(1);
            if (isValidRow(sheet, limits))
            {
                return RefKind.ROW;
            }
        }
        Matcher mPlain = PLAIN_PATTERN.matcher(value);
        if (mPlain.matches())
        {
            return RefKind.NAME;
        }
        return RefKind.INVALID;
    }

    public Pair(String sheet, int row, int col,
        boolean rowAbsolute,
        boolean colAbsolute)
    {
        if (row < -1)
        {
            throw new IllegalArgumentException(StringTable.decode(""));
        }
        if (col < -1)
        {
            throw new IllegalArgumentException(TextTable.decode(""));
        }
        this.sheet = sheet;
        this.row = row;
        this.column = col;
        this.rowAbsolute = rowAbsolute;
        this.colAbsolute = colAbsolute;
    }

    public Pair(int row, int col,
        boolean rowAbsolute,
        boolean colAbsolute)
    {
        this(null, row, col, rowAbsolute, colAbsolute);
    }

    public Pair(Position c)
    {
        this(c.getRowIndex(), c.getColumnIndex(), false, false);
    }

    public Pair(int row, int col)
    {
        this(row, col, false, false);
    }

    public Pair(int row, short col)
    {
        this(row, col & 0xFFFF, false, false);
    }

    /**
     * Creates a reference from the "A1" style name, optionally
     * prefixed with a sheet name and '!'.
     * 
     * @param ref the "A1" name of the cell.
     * 
     * e.g.:
     * <p>
     *        <ul>
     *        <code>A1</code>
     *        <code>H$28</code>
     *        <code>$B34</code>
     *        </ul>
     *        are valid.
     * </p>
     */
    public Pair(String ref)
    {
        String[] parts = splitSheet(ref);
        this.sheet = parts[0];
        String refPart = parts[1];

        if (refPart.length() < 1)
        {
            throw new IllegalArgumentException(StringTable.decode("")
                + ref + "");
        }
        // Determine if it is absolute or not
        this.colAbsolute = refPart.charAt(0) == ABSOLUTE_MARKER;
        if (this.colAbsolute)
        {
            // strip the column of the absolute marker
            refPart = refPart.substring(1);
        }
        column = columnIndex(refPart);
        
        refPart = parts[2];
        if (refPart.length() < 1)
        {
            throw new IllegalArgumentException(TextTable.decode("")
                + ref + "");
        }
        // Determine if it is absolute or not 
        this.rowAbsolute = refPart.charAt(0) == ABSOLUTE_MARKER;
        if (this.rowAbsolute)
        {
            // strip the row of the absolute marker
            refPart = refPart.substring(1);
        }
        this.row = Integer.parseInt(refPart) - 1;
    }

    private static String[] splitSheet(String name)
    {
        int sepIndex = name.lastIndexOf(SHEET_SEPARATOR);
        
        String sheet = unquote(name, sepIndex);

        int start = sepIndex + 1;  // skip separator
        int end = name.length();
        
        int pos = start;
        if (name.charAt(pos) == ABSOLUTE_MARKER)
        {
            pos += 1;
        }
        while (pos < end)
        {
            char c = name.charAt(pos);
            if (Character.isDigit(c) 
                || (c == ABSOLUTE_MARKER))
            {
                break;
            }
            ++ pos;
        }
        String colPart = name.substring(start, pos);
        String rowPart = name.substring(pos);
        
        return new String[] { sheet, colPart, rowPart };
    }

    private static String unquote(String sheetName,
        int lastSeparator)
    {
        if (lastSeparator < 0)
        {
            return null;
        }
        boolean quoted = sheetName.charAt(0) == QUOTE_CHAR;
        
        if (!quoted)
        {
            return sheetName.substring(0, lastSeparator);
        }
        
        if (sheetName.charAt(lastSeparator - 1) != QUOTE_CHAR)
        {
            throw new RuntimeException(StringTable.decode("")
                + sheetName + TextTable.decode(""));
        }
        
        StringBuffer buf = new StringBuffer(lastSeparator);
        for (int i = 1, imax = lastSeparator - 1; i < imax; ++ i)
        {
            char c = sheetName.charAt(i);
            
            if (c != QUOTE_CHAR)
            {
                buf.append(c);
            }
            else 
            {
                // a quote inside a quoted name must be doubled
                if ((i >= imax) 
                    || (sheetName.charAt(i + 1) != QUOTE_CHAR))
                {
                    throw new RuntimeException(StringTable.decode("")
                        + sheetName + TextTable.decode(""));
                }
                // add the un-escaped quote char to the buffer
                buf.append(c);
                // move beyond the escaped quote
                ++ i;
            }
        }
        return buf.toString();
    }
    
    /**
     * Determines what kind of reference or name the given text is.
     * 
     * @throws IllegalArgumentException if the text is empty or starts
     *         with an illegal character
     */
    public static RefKind parseKind(String ref,
        SheetLimits limits)
    {
        int len = ref.length();
        if (len < 1)
        {
            throw new IllegalArgumentException(TextTable.decode(""));
        }
        char start = ref.charAt(0);
        switch (start)
        {
            case '.':
            case '_':
            case ABSOLUTE_MARKER:
                break;
            default:
                if (Character.isLetter(start)
                    || Character.isDigit(start))
                {
                    break;
                }
                throw new IllegalArgumentException(StringTable.decode("")
                    + start + TextTable.decode(""));
        }
        if (!Character.isDigit(ref.charAt(len - 1)))
        {
            return classify(ref, limits);
        }

        Matcher mCell = CELL_PATTERN.matcher(ref);
        if (!mCell.matches())
        {
            // not a cell reference
            return classify(ref, limits);
        }

        String colPart = mCell.group(1);
        String rowPart = mCell.group(2);
        if (isValidCellRef(colPart, rowPart, limits))
        {
            return RefKind.CELL;
        }
        if (ref.indexOf(ABSOLUTE_MARKER) < 0)
        {
            return RefKind.NAME;
        }

        return RefKind.INVALID;
    }
    
    public String parts()[] 
    {
        return new String[] {
            sheet,
            Integer.toString(row + 1),
            columnLabel(column) };
    }

    /**
     * Get the row (0-based).
     */
    public int getRow()
    {
        return row;
    }

    /**
     * Get the sheet name, or null if there is none.
     */
    public String getSheet()
    {
        return this.sheet;
    }
    
    /**
     * Get column (0-based), A = 0;
     */
    public short getColumn()
    {
        return (short)this.column; 
    }
    
    /** 
     * Check if this cell is absolute, ie if in "A1"-style has a $ before the column.
     * Example: "$A1" returns true, "A1 " returns false, "$B$1" returns "true".
     */
    public boolean isColumnAbsolute()
    {
        return this.colAbsolute;
    }
    
    /** 
     * Check if this row is absolute, ie if in "A1"-style has a $ before the row.
     * Example: "A$1" returns true, "A1" returns false, "$B$1" returns "true".
     */
    public boolean isRowAbsolute() 
    {
        return this.rowAbsolute;
    }
    
    /**
     * Checks if the string starts with the dollar sign
     * (specifying an absolute address)
     * @param s - the string to check
     * @return - true if the string starts with '$', false otherwise
     */
    public static boolean startsWithDollar(final String s)
    {
        return s.charAt(0) == ABSOLUTE_MARKER;
    }
    
    /**
     * Converts a 0-based column index to its letter label
     * (0 is A, 25 is Z, 26 is AA).
     * 
     * @param columnIndex - indexed from 0 
     */
    public static String columnLabel(int columnIndex)
    {
        int remaining = columnIndex + 1;
        String label = "";
        while (remaining > 0)
        {
            int digit = remaining % 26;
            if (digit == 0)
            {
                digit = 26;
            }
            remaining = (remaining - digit) / 26;
            label = (char) (digit + 64) + label;
        }
        return label;
    }


    /**
     * Get the 0-based column index by decoding the letter label
     * as base 26. A leading '$' is allowed.
     * 
     * @param columnLabel - the column letters
     */
    public static int columnIndex(String columnLabel)
    {
        int pos = 0;
        int result = 0;
        for (int i = columnLabel.length() - 1; i >= 0; -- i)
        {
            char c = columnLabel.charAt(i);
            if (c == ABSOLUTE_MARKER)
            {
                if (i != 0)
                {
                    throw new IllegalArgumentException(
                        StringTable.decode("")
                        + columnLabel + "");
                }
                break;
            }
            int exponent = (int)Math.pow((double)26, (double)(pos));
            result += (Character.getNumericValue(c) - 9) * exponent;
            ++ pos;
        }
        // Subtract 1 from the result since we are referencing it from the
        // base 0 ARRAY going from [0..X]
        return result - 1;
    }
    
    /**
     * Formats this ref as "A1"-style, prefixed with the sheet name if there is one.
     * 
     * @see #toString()
     */
    public String toA1()
    {
        StringBuffer result = new StringBuffer(32);
        if (sheet != null)
        {
             NameWriter.appendSheetName(result, sheet);
             result.append(SHEET_SEPARATOR);
        }
        appendTo(result);
        return result.toString();
    }
    
    public void appendTo(StringBuffer result)
    {
        if (colAbsolute) 
        {
            result.append(ABSOLUTE_MARKER);
        }
        result.append(columnLabel(column));
        if (rowAbsolute) 
        {
            result.append(ABSOLUTE_MARKER);
        }
        result.append(row + 1);
    }

    /**
     * Transforms this Reference into a string holding the class name
     * and the "A1"-style form.
     * 
     * @see #toA1()
     */
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer(64);
        buffer.append(this.getClass().getName()).append(StringTable.decode(""));
        buffer.append(toA1());
        buffer.append(TextTable.decode(""));
        return buffer.toString();
    }
    
    /**
     * Checks if both the column and the row part of a cell
     * reference lie within the limits.
     * 
     * @return true if the cell is within the limits,
     * false otherwise.
     */
    public static boolean isValidCellRef(String col,
        String row, SheetLimits limits)
    {
        
        if (!fitsLimits(col , limits))
        {
            return false;
        }
        if (!isValidRow(row, limits))
        {
            return false;
        }
        return true;
    }
    
    /**
     * Determines is the given string representing a row is valid
     * for the limits 
     * @param rawRow
     * @return true if the string is a numeric value between 1 and
     * the last row of the limits, false otherwise.
     */
    public static boolean isValidRow(String rawRow, SheetLimits limits)
    {
        
        int row = Integer.parseInt(rawRow);
        
        if (row < 0)
        {
            throw new IllegalStateException(StringTable.decode("")
                + rawRow + TextTable.decode(""));
        }
        if (row == 0)
        {
            return false;
        }
        return row <= limits.getMaxRows();
    }
    
    /**
     * Determines if an object is equal to this object instance
     * by verifying structural equality
     * 
     * @param obj - the object to check for equality
     * @return true if this object is equal with the 
     *         supplied object {@code obj}.
     *   
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Pair))
        {
            return false;
        }
        
        Pair ref = (Pair)obj;
        if (this.row != ref.row 
            || this.column != ref.column
            || this.rowAbsolute != ref.rowAbsolute)
        {
            return false;
        }
        return this.colAbsolute == ref.colAbsolute;
    }
}
