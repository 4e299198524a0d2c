package unnamed;

import java.io.File;
import java.util.Iterator;

/**
 * Class for encoding and decoding sequence information for numeric sequence file names.
 *
 */
public class FileNameSequence implements Iterable<String>
{
    /** Format pattern for the file names of this sequence. */
    public String pattern;

    /** Label for this sequence of files. */
    public String label;

    /** Digit width of the file name sequences. */
    public int width;

    /** First sequence number of this sequence. */
    public int start;

    /** The first sequence number without a readable file, or -1 if the value has not yet been determined. */
    public int cachedCount = -1;

    /**
     * Constructor.
     *
     * @param prefix format pattern for each file name.
     * @param seqLabel label for this sequence of files. Not used directly, but provides information to callers.
     * @param seqWidth digit width of the file name sequences.
     * @param iStartValue starting value for each sequence.
     */
    public FileNameSequence(final String prefix, final String seqLabel, final int seqWidth, final int iStartValue)
    {
        pattern = prefix;
        label = seqLabel;
        width = seqWidth;
        start = iStartValue;
    }

    public Iterator<String> iterator()
    {
        return new SequenceIterator(this, start, countExisting());
    }

    /**
     * Getter for the number of files in this known sequence. The sequence is assumed to be numeric and inclusive of all numeric values: 00, 01,
     * ..., 73, 74, ...
     * <p>
     * The underlying count is cached after the first calculation.
     * </p>
     *
     * @return the number of files in this known sequence.
     */
    public int getSize()
    {
        final int i = countExisting();
        return i - start;
    }

    /**
     * Getter for the start value of the sequence contained by this class's pattern.
     *
     * @return the sequence's start value.
     */
    public int getStart()
    {
        return start;
    }

    /**
     * Calculate the file name for this numeric integer value.
     *
     * @param index the sequence index for which the file name is being determined. Typically zero or higher.
     *
     * @return the file name built from the pattern and the index.
     */
    public String format(final int index)
    {
        return String.format(pattern, Integer.valueOf(index));
    }

    /**
     * Decodes an encoded string by XOR-ing its characters, working from the end, alternately with two fixed keys.
     *
     * @param encoded the encoded string.
     * @return the decoded string.
     */
    public static String decode(final Object encoded)
    {
        final String s = (String) encoded;
        final int length = s.length();
        final char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0)
        {
            chars[index] = (char) (s.charAt(index) ^ 74);
            index--;
            if (index < 0)
            {
                break;
            }
            chars[index] = (char) (s.charAt(index) ^ 19);
            index--;
        }
        return new String(chars);
    }

    /**
     * Extract the prefix portion of this file name pattern, i.e. everything before the first '%'.
     *
     * @return the prefix portion of this encoding pattern.
     */
    public String getPrefix()
    {
        final int i = pattern.indexOf('%');
        return pattern.substring(0, i);
    }

    /**
     * Finds the first sequence number, starting at the start value, for which no readable file exists. The result is cached.
     *
     * @return the first sequence number without a readable file.
     */
    public int countExisting()
    {
        if (cachedCount == -1)
        {
            cachedCount = start;
            for (;;)
            {
                final String s = format(cachedCount);
                if (new File(s).canRead() == true)
                {
                    ++cachedCount;
                }
                else
                {
                    break;
                }
            }
        }
        return cachedCount;
    }

    public static String unscramble(String s) { return s; }
}
