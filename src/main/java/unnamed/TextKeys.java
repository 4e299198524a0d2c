package unnamed;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Frequency counts of comparable values, kept in the order of the map's
 * comparator (or natural order when there is none).
 */
public class TextKeys implements Serializable {

 	/** Version identifier */
	private static final long VERSION_ID = -3845586908418844111L;

	/** underlying data store */
    private final TreeMap<Comparable<?>, Long> counts;

    /**
     * Default constructor.
     */
    public TextKeys() {
        counts = new TreeMap<Comparable<?>, Long>();
    }

    /**
     * Construct a {@code TextKeys} that uses the specified
     * {@code Comparator} in ordering its elements.
     *
     * @param comparator  the Comparator used to order the elements
     */
    public TextKeys(Comparator<?> comparator) {
        counts = new TreeMap<Comparable<?>, Long>((Comparator<? super Comparable<?>>) comparator);
    }


    /**
     * Add 1 to the frequency count for the given value.
     */
    public void add(int value) {
        increment((long) value);
    }
    
    /**
     * Add 1 to the frequency count for the given value.
     */
    public void add(long value) {
        increment(value);
    }

    /**
     * Add 1 to the frequency count for the given value.
     */
    public void add(char value) {
        increment(value);
    }
    
    /**
     * Add 1 to the frequency count for the given value.
     * @deprecated use {@link #increment(Comparable)}
     */
    @Deprecated
    public void add(Integer value) {
        increment(value.longValue());
    }
    
    /**
     * Add 1 to the frequency count for the given value.
     * @deprecated use {@link #increment(Comparable)}
     */
    @Deprecated
    public void add(Object value) {
        if (value instanceof Comparable) {
            increment((Comparable<?>) value);
        } else {
            throw ExceptionFactory.createArgumentException(ErrorKeys.NOT_COMPARABLE_CLASS, value.getClass().getName());
        }
    }
    
    /**
     * Increment the count for the given value. Integer values are counted
     * as Long values.
     * @param value Object to add 1 to the count for
     */
    public void increment(Comparable<?> value) {
        Comparable<?> obj = value;
        if (value instanceof Integer) {
            obj = Long.valueOf(((Integer) value).longValue());
        }
        try {
            Long oldCount = counts.get(obj);
            if (oldCount == null) {
                counts.put(obj, Long.valueOf(1));
            } else {
                counts.put(obj, Long.valueOf(oldCount.longValue() + 1));
            }
        } catch (ClassCastException ex) {
            throw ExceptionFactory.createArgumentException(ErrorKeys.INCOMPARABLE_VALUE, value.getClass().getName());
        }
    }
    
    /**
     * Get the frequency count for the given value.
     * @param value value to lookup
     * @return the count, or 0 if the value has not been tracked or
     * is not comparable to the values being tracked
     */
    public long getCount(Comparable<?> value) {
        if (value instanceof Integer) {
            return getCount(((Integer)value).longValue());
        }
        long result = 0L;
        try {
            Long n = counts.get(value);
            if (n != null) {
                result = n.longValue();
            }
        } catch (ClassCastException ex) {
            // ignore and return 0L
        }
        return result;
    }

    /**
     * Get the frequency count for the given value.
     * @param value value to lookup
     * @return the count, or 0 if the value has not been tracked
     * @deprecated use {@link #getCount(Comparable)}
     */
    @Deprecated
    public long getCount(Object value) {
        return getCount((Comparable<?>) value);
    }

    /**
     * Get the frequency count for the given value.
     * @param value value to lookup
     * @return the count, or 0 if the value has not been tracked
     */
    public long getCount(int value) {
        return getCount(Long.valueOf(value));
    }

    /**
     * Get the frequency count for the given value.
     * @param value value to lookup
     * @return the count, or 0 if the value has not been tracked
     */
    public long getCount(char value) {
        return getCount(Character.valueOf(value));
    }
    
    /**
     * Get the frequency count for the given value.
     * @param value value to lookup
     * @return the count, or 0 if the value has not been tracked
     */
    public long getCount(long value) {
        return getCount(Long.valueOf(value));
    }
    
    /**
     * Return the sum of all frequencies.
     * @return the total frequency count.
     */
    public long total() {
        long result = 0;
        for (Long nxt : counts.values()) {
            result += nxt.longValue();
        }
        return result;
    }
    
    /**
     * Get the proportion of data values that are equal to v.
     * @param v value to lookup
     * @return the proportion of values equal to v
     * @deprecated use {@link #frequency(Comparable)}
     */
    @Deprecated
    public double frequency(Object v) {
        return frequency((Comparable<?>) v);
    }

    /**
     * Get the proportion of data values that are equal to v.
     * @param v value to lookup
     * @return the proportion of values equal to v, or NaN if nothing was counted
     */
    public double frequency(Comparable<?> v) {
        final long sumFreq = total();
        if (sumFreq == 0) {
            return Double.NaN;
        }
        return getCount(v) / (double) sumFreq;
    }
    
    /**
     * Get the proportion of data values that are equal to v.
     * @param v value to lookup
     * @return the proportion of values equal to v
     */
    public double frequency(int v) {
        return frequency(Long.valueOf(v));
    }
    
    /**
     * Get the proportion of data values that are equal to v.
     * @param v value to lookup
     * @return the proportion of values equal to v
     */
    public double frequency(char v) {
        return frequency(Character.valueOf(v));
    }
    
    /**
     * Get the proportion of data values that are equal to v.
     * @param v value to lookup
     * @return the proportion of values equal to v
     */
    public double frequency(long v) {
        return frequency(Long.valueOf(v));
    }

    /**
     * Get the cumulative frequency of values less than or equal to v.
     * @param v the value to lookup
     * @return the proportion of values less than or equal to v
     * @deprecated use {@link #cumulativeFrequency(Comparable)}
     */
    @Deprecated
    public double cumulativeFrequency(Object v) {
        return cumulativeFrequency((Comparable<?>) v);
    }

    /**
     * Get the cumulative frequency of values less than or equal to v.
     * @param v the value to lookup
     * @return the proportion of values less than or equal to v, or NaN if
     * nothing was counted
     */
    public double cumulativeFrequency(Comparable<?> v) {
        long sumFreq = total();
        if (sumFreq == 0) {
            return Double.NaN;
        }
        return (double) cumulativeCount(v) / (double) sumFreq;
        
    }

    /**
     * Get the cumulative frequency of values less than or equal to v.
     * @param v the value to lookup
     * @return the proportion of values less than or equal to v
     */
    public double cumulativeFrequency(int v) {
        return cumulativeFrequency(Long.valueOf(v));
    }
    
    /**
     * Get the cumulative frequency of values less than or equal to v.
     * @param v the value to lookup
     * @return the proportion of values less than or equal to v
     */
    public double cumulativeFrequency(char v) {
        return cumulativeFrequency(Character.valueOf(v));
    }
    
    /**
     * Get the cumulative frequency of values less than or equal to v.
     * @param v the value to lookup
     * @return the proportion of values less than or equal to v
     */
    public double cumulativeFrequency(long v) {
        return cumulativeFrequency(Long.valueOf(v));
    }

    /**
     * Get the number of values less than or equal to v.
     * @param v the value to lookup.
     * @return the number of values less than or equal to v.
     * @deprecated use {@link #cumulativeCount(Comparable)}
     */
     @Deprecated
    public long count(Object v) {
        return cumulativeCount((Comparable<?>) v);
    }

    /**
     * Get the number of values less than or equal to v.
     * @param v the value to lookup.
     * @return the number of values less than or equal to v.
     */
    public long cumulativeCount(Comparable<?> v) {
        if (total() == 0) {
            return 0;
        }
        if (v instanceof Integer) {
            return cumulativeCount(((Integer)v).longValue());
        }
        Comparator<Comparable<?>> c =
            (Comparator) counts.comparator();
        if (c == null) {
            c = new NaturalOrderComparator(null);
        }
        long result = 0;
        try {
            Long value = counts.get(v);
            if (value != null) {
                result = value.longValue();
            }
        } catch (ClassCastException ex) {
            // v is not comparable
            return result; // no match
        }
        // Get aggregate freq for all values less than v
        Iterator<Comparable<?>> values = keyIterator();
        if (c.compare(v,  counts.firstKey()) < 0) {
            return 0;
        }
        if (c.compare(v, counts.lastKey()) >= 0) {
            return total();
        }
        while (values.hasNext()) {
            final Comparable<?> nextValue = values.next();
            if (c.compare(v, nextValue) <= 0) {
                return result;
            }
            result += getCount(nextValue);
        }
        return result;
    }
    
    /**
     * Get the number of values less than or equal to v.
     * @param v the value to lookup.
     * @return the number of values less than or equal to v.
     */
    public long cumulativeCount(int v) {
        return cumulativeCount(Long.valueOf(v));
    }

    /**
     * Get the number of values less than or equal to v.
     * @param v the value to lookup.
     * @return the number of values less than or equal to v.
     */
    public long cumulativeCount(char v) {
        return cumulativeCount(Character.valueOf(v));
    }

    /**
     * Get the number of values less than or equal to v.
     * @param v the value to lookup.
     * @return the number of values less than or equal to v.
     */
    public long cumulativeCount(long v) {
        return cumulativeCount(Long.valueOf(v));
    }

    /**
     * Return an Iterator over the values for which frequency counts are
     * defined, in comparator order.
     * @return values for which frequency counts are defined
     */
    public Iterator<Comparable<?>> keyIterator() {
        return counts.keySet().iterator();
    }
    
    /**
     * Clear all frequency counts.
     */
    public void clear() {
        counts.clear();
    }
    
    /**
     * Return the number of distinct values for which frequency counts have been
     * recorded.
     *
     * @return the number of distinct values for which frequency counts have
     *         been recorded
     */
    public int size() {
        return counts.keySet().size();
    }

    /** 
     * Returns a string representation of the TextKeys
     *
     * @return TextKeys data using default formatting
     */
    @Override
    public String toString() {
        NumberFormat nf = NumberFormat.getPercentInstance();
        StringBuilder outBuilder = new StringBuilder();
        outBuilder.append(TableHeaders.decode(""));
        for (Iterator<Comparable<?>> iter = counts.keySet().iterator(); iter.hasNext();) {
            Object value = iter.next();
            outBuilder.append(value);
            outBuilder.append('\t');
            outBuilder.append(getCount((Comparable<?>) value));
            outBuilder.append('\t');
            outBuilder.append(nf.format(frequency((Comparable<?>) value)));
            outBuilder.append('\t');
            outBuilder.append(nf.format(cumulativeFrequency((Comparable<?>) value )));
            outBuilder.append('\n');
        }
        return outBuilder.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((counts == null) ? 0 : counts.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     * <p>
     * TextKeys are considered equal if they are the same object, or if
     * they have equal internal collections of frequency counts.</p>
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextKeys)) {
            return false;
        }
        TextKeys other = (TextKeys) obj;        
        if (counts == null) {
            if (other.counts != null) {
                return false;
            }
        } else if (!counts.equals(other.counts)) {
            return false;
        }
        return true;
    }

    /**
     * Decodes the string by XOR-ing its characters, from the end, with two
     * alternating keys.
     * @param in the encoded string
     * @return the decoded string
     */
    public static String unscramble(final Object in) {
        Object source = in;
        int spareKey = 5 << 4 ^ (3 << 2 ^ 3);
        String strIn = (String) source;
        int length = strIn.length();
        char[] temp = new char[length];
        int evenKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        int oddKey = (2 ^ 5) << 3;
        int x = length - 1;
        while (x >= 0) {
            temp[x] = (char) (strIn.charAt(x) ^ oddKey);
            x--;
            if (x < 0) {
                break;
            }
            temp[x] = (char) (strIn.charAt(x) ^ evenKey);
            x--;
        }

        return new String(temp);
    }
}
