/*
 * Moves elements that refer to positions in the inclusive range [min,max] by step. applyToArray
 * passes each element to mapElement, which picks a rule by the element's runtime type. A non-null
 * result replaces the element in the array, and null leaves it as it was. Points and ranges are
 * handled only when the caller's index equals offset, while the two value-carrying types are
 * matched by comparing their own value with offset and get a new element from newFor. Point and
 * range objects are edited in place through their setters.
 */
package unnamed;

public final class IndexRangeMapper {
	public static IndexRangeMapper of(int offset, int min, int max, int step) {
		return new IndexRangeMapper(offset, min, max, step);
	}

	private final int offset;
	private final int min;
	private final int max;
	private final int step;

	private IndexRangeMapper(int offset, int min, int max, int step) {
		// Rejects a step of 0 and min > max; min equal to max is allowed and gives a one-position
		// range.
		if(step == 0) throw new IllegalArgumentException(StringUnmasker.unmask(""));
		if(min > max) throw new IllegalArgumentException(TextUnmasker.unmask((Object)""));
		this.offset = offset;
		this.min = min;
		this.max = max;
		this.step = step;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getName());
		sb.append(StringUnmasker.unmask(""));
		sb.append(min);
		sb.append(max);
		sb.append(step);
		return sb.toString();
	}

	/**
	 * @return <code>true</code> if input collection was changed and <code>false</code> otherwise
	 */
	public boolean applyToArray(Effect[] array, int index) {
		// Stays false when no element maps to a replacement; null entries are left alone because
		// instanceof is false for null.
		boolean changed = false;
		for(int i = 0; i < array.length; i++) {
			final Effect replacement = applyTo(array[i], index);
			if(replacement != null) {
				changed = true;
				array[i] = replacement;
			}
		}
		return changed;
	}

	private Effect applyTo(final Effect e, int index) {
		return mapElement(e, index);
	}

	/**
	 * Any element not of the four handled types maps to null and is kept.
	 */
	private Effect mapElement(final Effect e, int index) {
		if(e instanceof TypedValue2) {
			if(index == offset) return mapPoint((TypedValue2)e);
		}
		else if(e instanceof IntegerValueTag) {
			// Unlike points and ranges, this case ignores index and compares the tag's own value
			// with offset.
			final IntegerValueTag ir = (IntegerValueTag)e;
			// the element does not apply
			if(offset != ir.getValue()) return null;

			return newFor(ir);
		}
		else if(e instanceof AbstractBox) {
			// other indexes keep the element unchanged
			if(index != offset) return null;
			return mapRange((AbstractBox)e);
		}
		else if(e instanceof ClipOp) {
			final ClipOp bl = (ClipOp)e;
			// the element does not apply
			if(offset != bl.getValue()) return null;

			return newFor(bl);
		}
		return null;
	}

	/**
	 * Builds a new element chosen by the source's type; any other type throws
	 * IllegalArgumentException naming its class.
	 */
	private static Effect newFor(Effect src) {
		if(src instanceof TypedValue2) {
			return new IntRecord2();
		}
		else if(src instanceof IntegerValueTag) {
			final IntegerValueTag isrc = (IntegerValueTag)src;
			return new IndexedCopy(isrc.getValue());
		}
		else if(src instanceof PrecisionBox) {
			return new EmptyCopy();
		}
		else if(src instanceof ClipOp) {
			final ClipOp bsrc = (ClipOp)src;
			return new FixedRecord(bsrc.getValue());
		}
		else {
			throw new IllegalArgumentException(TextUnmasker.unmask((Object)"") + src.getClass().getName() + StringUnmasker.unmask(""));
		}
	}

	// shifts [found:last] by step; null where the row cannot be kept
	private Effect mapRange(final AbstractFlagsRecord row) {
		// Example with min=5, max=8, step=3: row [6,7] lies inside the range and becomes [9,10].
		final int found = row.getFirst();
		final int last = row.getLast();
		if(min <= found && last <= max) {
			// [found:last] contained in [min:max]

			row.setFirst(found + step);
			row.setLast(last + step);

			return row;
		}
		else if(found < min && max < last) {
			// [found:last] widens [min:max]

			final int movedMin = min + step;
			final int movedMax = max + step;

			// Example: found=2 and last=20 with min=5, max=8, step=3 give a moved range of [8,11];
			// neither test holds, and the method falls through to return null.
			if(movedMin < found && found <= movedMax) {
				row.setFirst(movedMax + 1);
				return row;
			}
			else if(movedMin <= last && last < movedMax) {
				row.setLast(movedMin - 1);
				return row;
			}
		}
		else if(min <= found && found <= max) {
			// found lies in [min:max], last beyond it
			if(step < 0) {
				row.setFirst(found + step);
				return row;
			}
			else {
				// Example with min=5, max=8, step=2: for found=6, last=12, min+step=7 is not past
				// 12 and newIndex is 8; max+step=10 is below 12, so the row becomes [8,12].
				if(min + step > last) return null;
				int newIndex = found + step;
				if(max + step < last) {
					row.setFirst(newIndex);
					return row;
				}
				if(min + step > max + 1) newIndex = max + 1; // do not shift too far
				row.setFirst(newIndex);
				// The end never shrinks here; it becomes at least max+step.
				row.setLast(Math.max(last, max + step));
				return row;
			}
		}
		else if(min <= last && last <= max) {
			// last lies in [min:max], found before it
			if(step > 0) {
				row.setLast(last + step);
				return row;
			}
			else {
				// Example with min=5, max=8, step=-2: for found=2, last=6, max+step=6 is not below
				// 2 and newIndex is 4; min+step=3 exceeds 2, so the row becomes [2,4].
				if(max + step < found) return null;
				int newIndex = last + step;
				if(min + step > found) {
					row.setLast(newIndex);
					return row;
				}
				if(max + step < min - 1) newIndex = min - 1; // do not shift too far
				row.setFirst(Math.min(found, min + step));
				row.setLast(newIndex);
				return row;
			}
		}
		else if(max + step >= found && last >= min + step) {
			// [min+step:max+step] intersects [found:last]

			if(min + step <= found && last <= max + step) {
				// [found:last] contained in [min+step:max+step]

				Effect replacement = newFor(row);
				// A row wholly covered by the moved range is swapped for a new element from
				// newFor; e.g. [9,10] when [5,8] moves by 3.
				return replacement;
			}
			else if(found <= min + step && max + step <= last) {
				// [found:last] contains [min+step:max+step]
				return null;
			}
			else if(min + step < found && found <= max + step) {
				// Example with min=5, max=8, step=3: row [10,14] starts inside the moved range
				// [8,11], so its start moves just past it, to 12.
				int newIndex = max + step + 1;
				row.setFirst(newIndex);
				return row;
			}
			else if(min + step <= last && last <= max + step) {
				int newIndex = min + step - 1;

				row.setLast(newIndex);
				return row;
			}
			else {
				// Reached only when none of the overlap cases match; the message carries min, max,
				// step and both row bounds.
				throw new IllegalStateException(TextUnmasker.unmask((Object)"") + min + StringUnmasker.unmask("") + max
						+ TextUnmasker.unmask((Object)"") + step + StringUnmasker.unmask("") + found
						+ TextUnmasker.unmask((Object)"") + last + StringUnmasker.unmask(""));
			}
		}
		// otherwise [min+step:max+step] does not intersect with [found:last]
		return null;
	}

	/**
	 * Example with min=5, max=8, step=3: position 6 becomes 9; position 10 lies only in the moved
	 * range [8,11], so the point is replaced through newFor; position 2 or 12 gives null.
	 */
	private Effect mapPoint(final NamedEntry point) {
		final int pos = point.getPosition();
		if(min <= pos && pos <= max) {
			point.setPosition(pos + step);
			return point;
		}
		else if(min + step <= pos && pos <= max + step) {
			return newFor(point);
		}
		else if(max + step < pos || pos < min + step) {
			return null; // do nothing
		}
		else
			throw new IllegalStateException(TextUnmasker.unmask((Object)"") + min + StringUnmasker.unmask("") + max
					+ TextUnmasker.unmask((Object)"") + step + StringUnmasker.unmask("") + pos
					+ TextUnmasker.unmask((Object)"") + pos + StringUnmasker.unmask(""));
	}
}
