/*
 * Holds one channel description in one of three shapes chosen by constructor: a link to a
 * ChannelSource, a start/end/step/count range, or a limit/length/span triple. The isLinked and
 * hasRange flags record the shape, and toString tests them in that order to pick which fields to
 * print.
 */
package unnamed;

import solvazo.version.ChannelVersion;

public class ChannelSpec
{
    public boolean isLinked = false;
    public boolean hasRange;
    public int index;
    public int start;
    public int end;
    public int limit;
    public int step;
    public int length;
    public int count;
    public int span;
    public ChannelSource link = null;

    /**
     * Linked shape: only index and link carry meaning, and the numeric fields keep their zero
     * defaults.
     */
    public ChannelSpec(int ind, ChannelSource chl) {
        this.isLinked = true;
        this.hasRange = false;
        this.index = ind;
        this.link = chl;
    }

    public ChannelSpec(int ind, int min, int max, int st, int cnt) {
        this.isLinked = false;
        this.index = ind;
        this.start = min;
        this.end = max;
        this.step = st;
        this.count = cnt;
        this.hasRange = true;
    }

    /**
     * Third shape: isLinked is false and hasRange keeps its default false, which toString reads as
     * the limit/length/span form.
     */
    public ChannelSpec(int ind, int lim, int len, int sp) {
        this.isLinked = false;
        this.index = ind;
        this.limit = lim;
        this.length = len;
        this.span = sp;
    }

    public String toString() {
        if (isLinked) {
            return
                    ChannelVersion.decode("")
                    + link;
        } else if (hasRange) {
            return
                    ChannelText.decode("") + index +
                    ChannelVersion.decode("") + start +
                    ChannelText.decode("") + end +
                    ChannelVersion.decode("") + step +
                    ChannelText.decode("") + count;
        } else {
            return
                    ChannelVersion.decode("") + index +
                    ChannelText.decode("") + limit +
                    ChannelVersion.decode("") + length +
                    ChannelText.decode("") + span;
        }

    }

    /**
     * Fills the result from the end backward, XORing the last character and every second one
     * before it with evenMask and the others with oddMask. For length 3, indexes 2 and 0 use
     * evenMask and index 1 uses oddMask. An empty input gives an empty string, and a non-String
     * argument fails the cast.
     */
    public static String decodeString(Object encoded) {
        String source = (String) encoded;
        int len = source.length();
        char[] result = new char[len];
        final int oddMask = (5 << 4) ^ (3 << 1);
        final int evenMask = 4 << 3;
        for (int i = len - 1; i >= 0; ) {
            result[i] = (char) (source.charAt(i--) ^ evenMask);
            if (i < 0) {
                break;
            }
            result[i] = (char) (source.charAt(i--) ^ oddMask);
        }
        return new String(result);
    }
}
