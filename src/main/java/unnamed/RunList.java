/*
 * Keeps a list of RangeRecord entries, each spanning positions first..last with format, width,
 * level, hidden and collapsed values, sorted by ValueComparator. setRange is the single edit path:
 * it finds, splits or creates the record for one position and then merges it with neighbours that
 * mergeInto accepts. A run is a chain of adjacent records whose levels stay at or above the level
 * of its starting record. clearAt hides a run and marks the position after it collapsed, unsetFlag
 * undoes that, and adjustRange shifts levels within 0 to 7.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RunList extends AbstractSlot {
	/**
	 * Raw list of RangeRecord; indexOf, setRange and the run walks all rely on it staying in
	 * sorted order.
	 */
	private final List items = new ArrayList();

    private RangeRecord itemAt(int i) {
        return (RangeRecord)this.items.get(i);
    }

    public void add(RangeRecord a) {
        // Each add re-sorts the whole list but does not merge the new record with its neighbours.
        this.items.add(a);
        Collections.sort(this.items, ValueComparator.INSTANCE);
    }
    
    /**
     * Returning true tells the caller that a now covers b's range and b must be removed from the
     * list.
     */
    private static boolean mergeInto(RangeRecord a, RangeRecord b) {
        if (a.isAdjacentBefore(b) && a.sameFormat(b)) {
            a.setLast(b.getLast());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks backwards while the earlier record is adjacent and its level is at least the level at
     * idx; for adjacent levels [1,2,2] and idx 2 it steps to 1, stops at the level-1 record, and
     * returns 1.
     */
    private int startOfRun(int idx) {
        RangeRecord prev;
        RangeRecord current = (RangeRecord)this.items.get(idx);
        int level = current.getLevel();
        int start = idx;

        while(start != 0) {
            prev = (RangeRecord)this.items.get(start - 1);
            if (!prev.isAdjacentBefore(current)) {
                break;
            }

            if (prev.getLevel() < level) {
                break;
            }

            --start;
            current = prev;
        }

        return start;
    }

    public void clearAt(int pos) {
        int idx = this.indexOf(pos, 0);
        if (idx == -1) {
            // no record covers this position
        } else {
            // The whole run containing pos is hidden, starting at its first record, and not just
            // the record holding pos.
            int start = this.startOfRun(idx);
            RangeRecord first = this.itemAt(start);
            int end = this.scanEnd(start, first.getLevel(), true);
            // Marks the position just after the run collapsed, creating or splitting a record
            // there through setRange.
            this.setRange(end + 1, (Short)null, (Integer)null, (Integer)null, (Boolean)null, Boolean.TRUE);
        }
    }

    private void insertAt(int idx, RangeRecord record) {
        this.items.add(idx, record);
    }

    /**
     * Each record visited, including the one where the walk stops, gets the hidden flag, and the
     * result is the last position of the final record in the run.
     */
    private int scanEnd(int idx, int level, boolean hidden) {
        int i = idx;
        RangeRecord current = this.itemAt(idx);

        for(; i < this.items.size(); ++i) {
            current.setHidden(hidden);
            if (i + 1 < this.items.size()) {
                RangeRecord next = this.itemAt(i + 1);
                if (!current.isAdjacentBefore(next)) {
                    break;
                }

                if (next.getLevel() < level) {
                    break;
                }

                current = next;
            }
        }

        return current.getLast();
    }

    public void adjustRange(int from, int to, boolean increase) {
        int searchFrom = 0;
        int pos = from;

        // Every position from through to is passed to setRange, so positions no record covers also
        // get a new record.
        while(pos <= to) {
            // Uncovered positions receive level 1 whether increasing or decreasing.
            int level = 1;
            int idx = this.indexOf(pos, searchFrom);
            if (idx != -1) {
                level = this.itemAt(idx).getLevel();
                if (increase) {
                    ++level;
                } else {
                    --level;
                }

                // Clamps the level to 0..7; for example, a level-7 record stays at 7 when
                // increased.
                level = Math.max(0, level);
                level = Math.min(7, level);
                // setRange may merge the edited record into the previous one and remove it, so the
                // next search starts one index back to keep that record in reach.
                searchFrom = Math.max(0, idx - 1);
            }

            this.setRange(pos, (Short)null, (Integer)null, level, (Boolean)null, (Boolean)null);
            ++pos;
        }

    }

    /**
     * The forward mirror of startOfRun: it extends while the next record is adjacent and its level
     * is not below the level at idx.
     */
    private int endOfRun(int idx) {
        RangeRecord next;
        RangeRecord current = (RangeRecord)this.items.get(idx);
        int level = current.getLevel();
        int end = idx;

        while(end < this.items.size() - 1) {
            next = (RangeRecord)this.items.get(end + 1);
            if (!current.isAdjacentBefore(next)) {
                break;
            }

            if (next.getLevel() < level) {
                break;
            }

            ++end;
            current = next;
        }

        return end;
    }

    @Override
    public void accept(Visitor v) {
        int size = this.items.size();
        if (size < 1) {
            // nothing to visit
        } else {
            RangeRecord prev = null;

            for(int i = 0; i < size; ++i) {
                RangeRecord current = (RangeRecord)this.items.get(i);
                // A record is visited before the order check, so a visitor sees every record up to
                // the first out-of-order one before the exception is thrown.
                v.visit(current);
                if (prev != null && ValueComparator.compareValues(prev, current) > 0) {
                    throw new RuntimeException(ArcLengthCurve.xorSwapChars(""));
                }

                prev = current;
            }

        }
    }

    public int size() {
        return this.items.size();
    }

    /**
     * Linear scan with no early stop and no check for negative positions; returns null when no
     * record contains i.
     */
    public RangeRecord find(int i) {
        int count = this.items.size();

        for(int idx = 0; idx < count; ++idx) {
            RangeRecord record = this.itemAt(idx);
            if (record.contains(i)) {
                return record;
            }
        }

        return null;
    }

    /**
     * Returns the hidden flag of whichever adjacent neighbour outside the run has the higher
     * level, preferring the preceding one on a tie and treating a missing or non-adjacent
     * neighbour as level 0 and not hidden. unsetFlag calls it only after hasTrailingFlag has
     * confirmed that a record follows the run.
     */
    private boolean boundaryFlag(int i) {
        int afterLevel = 0;
        boolean afterHidden = false;
        int end = this.endOfRun(i);
        RangeRecord neighbour;
        if (end < this.items.size()) {
        	neighbour = this.itemAt(end + 1);
            RangeRecord last = this.itemAt(end);
            if (last.isAdjacentBefore(neighbour)) {
                afterLevel = neighbour.getLevel();
                afterHidden = neighbour.isHidden();
            }
        }

        int beforeLevel = 0;
        boolean beforeHidden = false;
        int start = this.startOfRun(i);
        if (start > 0) {
            neighbour = this.itemAt(start - 1);
            if (neighbour.isAdjacentBefore(this.itemAt(start))) {
                beforeLevel = neighbour.getLevel();
                beforeHidden = neighbour.isHidden();
            }
        }

        return afterLevel > beforeLevel ? afterHidden : beforeHidden;
    }

    /**
     * Returns 0 for an empty list, or when no record has a positive level.
     */
    public int maxValue() {
        int max = 0;
        int count = this.items.size();

        for(int i = 0; i < count; ++i) {
            RangeRecord record = this.itemAt(i);
            max = Math.max(record.getLevel(), max);
        }

        return max;
    }

    public void setRange(int pos, Short format, Integer width, Integer level, Boolean hidden, Boolean collapsed) {
        RangeRecord found = null;

        int idx;
        RangeRecord record;
        // Stops at the record containing pos or at the first record starting after it, so idx ends
        // as the sorted insertion point when nothing matches.
        for(idx = 0; idx < this.items.size(); ++idx) {
            record = (RangeRecord)this.items.get(idx);
            if (record.contains(pos)) {
                found = record;
                break;
            }

            if (record.getFirst() > pos) {
                break;
            }
        }

        int insertIdx;
        if (found == null) {
            record = new RangeRecord();
            record.setFirst(pos);
            record.setLast(pos);
            // Arguments left null keep the default values of a new RangeRecord.
            applyValues(record, format, width, level, hidden, collapsed);
            this.insertAt(idx, record);
            this.mergeAround(idx);
        } else {
            boolean formatChanged = format != null && found.getFormatIndex() != format.shortValue();
            boolean widthChanged = width != null && found.getWidth() != width.shortValue();
            boolean levelChanged = level != null && found.getLevel() != level.intValue();
            boolean hiddenChanged = hidden != null && found.isHidden() != hidden.booleanValue();
            boolean collapsedChanged = collapsed != null && found.isCollapsed() != collapsed.booleanValue();
            // Only non-null arguments that differ from the found record count, so repeating the
            // same values leaves the list untouched.
            boolean changed = formatChanged || widthChanged || levelChanged || hiddenChanged || collapsedChanged;
            if (!changed) {
                // Don't need to do anything...
            } else if (found.getFirst() == pos && found.getLast() == pos) {
                // 'Block size 1'
                applyValues(found, format, width, level, hidden, collapsed);
                this.mergeAround(idx);
            } else if (found.getFirst() == pos || found.getLast() == pos) {
                // If found covers 3..7, then pos 3 shrinks it to 4..7 and inserts the new 3..3
                // before it at idx, while pos 7 shrinks it to 3..6 and inserts 7..7 after it at
                // idx+1.
                if (found.getFirst() == pos) {
                    found.setFirst(pos + 1);
                } else {
                    found.setLast(pos - 1);
                    idx++;
                }

                // The copy keeps found's other values, so only the supplied arguments differ in
                // the single-position record.
                record = copyOf(found);
                record.setFirst(pos);
                record.setLast(pos);
                applyValues(record, format, width, level, hidden, collapsed);
                this.insertAt(idx, record);
                this.mergeAround(idx);
            } else {
                // Middle split: a record covering 3..7 with pos 5 becomes 3..4, a new 5..5
                // carrying the supplied values, and 6..7. No merge is attempted here.
                record = found;
                RangeRecord middle = copyOf(found);
                RangeRecord tail = copyOf(found);
                int oldLast = found.getLast();
                record.setLast(pos - 1);
                middle.setFirst(pos);
                middle.setLast(pos);
                applyValues(middle, format, width, level, hidden, collapsed);
                insertIdx = idx + 1;
                this.insertAt(insertIdx, middle);
                tail.setFirst(pos + 1);
                tail.setLast(oldLast);
                ++insertIdx;
                this.insertAt(insertIdx, tail);
            }
        }
    }

    @Override
    public Object clone() {
        RunList copy = new RunList();

        for(int i = 0; i < this.items.size(); ++i) {
            RangeRecord record = (RangeRecord)this.items.get(i);
            // Each record's clone is added in order, so edits to the copy's records go through the
            // copy's own entries.
            copy.items.add(record.clone());
        }

        return copy;
    }

    public void unsetFlag(int i) {
        int idx = this.indexOf(i, 0);
        if (idx == -1) {
            // no record covers this position
        } else {
            // Acts only when the run holding i is followed by an adjacent collapsed record.
            if (this.hasTrailingFlag(idx)) {
                int start = this.startOfRun(idx);
                int end = this.endOfRun(idx);
                RangeRecord last = this.itemAt(end);
                // When the neighbours outside the run do not call for hiding, records in the run
                // at the same level as its last record are shown again.
                if (!this.boundaryFlag(idx)) {
                    int level = last.getLevel();

                    for(int j = start; j <= end; ++j) {
                        RangeRecord record = this.itemAt(j);
                        if (level == record.getLevel()) {
                            record.setHidden(false);
                        }
                    }
                }

                // Clears the collapsed flag on the position just after the run, mirroring what
                // clearAt set.
                this.setRange(last.getLast() + 1, (Short)null, (Integer)null, (Integer)null, (Boolean)null, Boolean.FALSE);
            }

        }
    }

    public RunList(SegmentReader sr) {
        this();
        boolean sorted = true;
        RangeRecord prev = null;

        // Consumes records from the reader for as long as the next item is a RangeRecord, checking
        // pairwise order as it goes.
        while(sr.peekClass() == RangeRecord.class) {
        	RangeRecord r = (RangeRecord)sr.next();
            this.items.add(r);
            if (prev != null && ValueComparator.compareValues(prev, r) > 0) {
                sorted = false;
            }

            prev = r;
        }

        // At least one record is required; otherwise a RuntimeException is thrown.
        if (this.items.size() < 1) {
            throw new RuntimeException(TextCodec.decode(""));
        } else {
            if (!sorted) {
                // Sorting runs only when the input was out of order.
                Collections.sort(this.items, ValueComparator.INSTANCE);
            }

        }
    }

    private void mergeAround(int idx) {
        int count = this.items.size();
        if (idx < 0 || idx >= count) {
            throw new IllegalArgumentException(TextCodec.decode("") + idx + ArcLengthCurve.xorSwapChars("") + (count - 1) + TextCodec.decode(""));
        } else {
            RangeRecord record = this.itemAt(idx);
            int nextIdx = idx + 1;
            // The following record is merged first so that the previous record can then absorb the
            // widened one. With same-format records 3..3, 4..4 and 5..5 and idx 1, 4..4 becomes
            // 4..5 and then 3..3 becomes 3..5, leaving one record.
            if (nextIdx < count && mergeInto(record, this.itemAt(nextIdx))) {
                this.items.remove(nextIdx);
            }

            if (idx > 0 && mergeInto(this.itemAt(idx - 1), record)) {
                this.items.remove(idx);
            }

        }
    }

    /**
     * Only non-null arguments are written, which lets setRange change one value and keep the rest;
     * the level is narrowed to short.
     */
    private static void applyValues(RangeRecord a, Short format, Integer width, Integer level, Boolean hidden, Boolean collapsed) {
        if (format != null) {
            a.setFormatIndex(format.shortValue());
        }

        if (width != null) {
            a.setWidth(width);
        }

        if (level != null) {
            a.setLevel(level.shortValue());
        }

        if (hidden != null) {
            a.setHidden(hidden.booleanValue());
        }

        if (collapsed != null) {
            a.setCollapsed(collapsed.booleanValue());
        }

    }

    /**
     * True only when an adjacent record follows the run's last record and that record is
     * collapsed.
     */
    private boolean hasTrailingFlag(int idx) {
        int end = this.endOfRun(idx);
        int nextIdx = end + 1;
        if (nextIdx >= this.items.size()) {
            return false;
        } else {
        	RangeRecord next = this.itemAt(nextIdx);
            RangeRecord last = this.itemAt(end);
            if (!last.isAdjacentBefore(next)) {
                return false;
            } else {
                return next.isCollapsed();
            }
        }
    }

    private static RangeRecord copyOf(RangeRecord a) {
        return (RangeRecord)a.clone();
    }

	/**
	 * Empty list; both the SegmentReader constructor and clone start from here.
	 */
	public RunList() {
	}

	/**
	 * Rejects negative pos or from with IllegalArgumentException, scans from the given index,
	 * stops at the first record starting after pos because the list is sorted, and returns -1 when
	 * none contains pos.
	 */
	private int indexOf(int pos, int from) {
        if (pos < 0) {
            throw new IllegalArgumentException(TextCodec.decode("") + pos);
        } else if (from < 0) {
            throw new IllegalArgumentException(ArcLengthCurve.xorSwapChars("") + from);
        } else {
            for(int i = from; i < this.items.size(); ++i) {
            	RangeRecord record = this.itemAt(i);
                if (record.contains(pos)) {
                    return i;
                }

                if (record.getFirst() > pos) {
                    break;
                }
            }

            return -1;
        }
    }
}
