/*
 * Holds one ArrayBlock2 header followed by at most three codestream segments, and keeps the
 * segment count equal to the header's index. Chains are built by read, which takes the header and
 * then that many segments from a SegmentReader; by the public constructor, which creates the
 * header itself; or by deepCopy. add, set and apply then change a chain in place, and apply remaps
 * the header's keyframes and each segment's block arrays through one IndexRangeMapper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SegmentChain extends AbstractSlot {

  private final ArrayBlock2 header;
  private final List<CodestreamSegment> items;

  private static final int MAX_SIZE = 3;

  /**
   * Every chain passes through this constructor, so these checks always hold: the header is
   * non-null, there are at most MAX_SIZE segments, and the segment count equals header.getIndex().
   * For example, two segments under a header whose index is 3 throw a RuntimeException.
   */
  private SegmentChain(ArrayBlock2 header, CodestreamSegment[] items) {
    if (header == null)
      throw new IllegalArgumentException(SegmentText.unscramble(""));
    if (items == null)
      throw new IllegalArgumentException(ChainText.unscramble(""));
    if (items.length > MAX_SIZE)
      throw new IllegalArgumentException(SegmentText.unscramble(""));
    if (items.length != header.getIndex())
      throw new RuntimeException(ChainText.unscramble(""));

    this.header = header;

    // The segments are copied into a new list, so later add or set calls do not write through to
    // the caller's array.
    this.items = new ArrayList<CodestreamSegment>(MAX_SIZE);
    for (int i = 0; i < items.length; i++)
      this.items.add(items[i]);
  }

  @Override
  public void accept(Visitor visitor) {
    // The visitor sees the header first and then each segment in stored order.
    visitor.visit(header);
    for (int i = 0; i < items.size(); i++) {
      CodestreamSegment s = items.get(i);
      visitor.visit(s);
    }
  }

  public int size() {
    return items.size();
  }

  private void checkIndex(int index) {
    if (index < 0 || index >= items.size())
      throw new IllegalArgumentException(ChainText.unscramble("") + index +
          SegmentText.unscramble("") + items.size());
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(SegmentText.unscramble(""));
    if (header != null)
      sb.append(header.toString());
    for (int i = 0; i < items.size(); i++) {
      CodestreamSegment cs = items.get(i);
      sb.append(cs.toString());
    }
    sb.append(ChainText.unscramble(""));
    return sb.toString();
  }
  

  // -- Item get / set methods --

  // Deep copies
  public SegmentChain deepCopy() {
    // The header and each segment are cloned, and the result passes back through the validating
    // constructor.
    CodestreamSegment[] a = new CodestreamSegment[items.size()];
    for (int i = 0; i < a.length; i++) {
      CodestreamSegment e = this.get(i);
      a[i] = (CodestreamSegment)e.clone();
    }
    return new SegmentChain((ArrayBlock2)header.clone(), a);
  }

  public ArrayBlock2 getHeader() {
    return header;
  }

  public SegmentChain(Keyframe[] bigEntries, 
      CodestreamSegment[] segments) 
  {
    // The header's index is taken from segments.length, so the count check always passes here. The
    // MAX_SIZE and null checks still apply.
    this(new ArrayBlock2(bigEntries, segments.length), segments);
  }

  public void set(int index, CodestreamSegment cs) {
    if (cs == null)
      throw new IllegalArgumentException(ChainText.unscramble(""));
    checkIndex(index);
    items.set(index, cs);
  }

  public CodestreamSegment get(int index) {
    checkIndex(index);
    return items.get(index);
  }

  public static SegmentChain read(SegmentReader reader) {
    Header h = reader.next();
    // The first header read must carry type code 432; any other code ends the read with
    // IllegalStateException.
    if (h.getTypeCode() != 432)
      throw new IllegalStateException(SegmentText.unscramble("") +
          h.getTypeCode() + ChainText.unscramble("") +
          432 + SegmentText.unscramble(""));

    ArrayBlock2 abh = (ArrayBlock2)h;
    int index = abh.getIndex();

    // The header's index decides how many more headers are read, and each one is cast to
    // CodestreamSegment.
    CodestreamSegment[] a = new CodestreamSegment[index];
    for (int i = 0; i < a.length; i++) {
      CodestreamSegment cs = (CodestreamSegment)reader.next();
      a[i] = cs;
    }

    return new SegmentChain(abh, a);
  }

  public void add(CodestreamSegment cs) {
    if (cs == null)
      throw new IllegalArgumentException(SegmentText.unscramble(""));
    if (items.size() >= MAX_SIZE)
      throw new IllegalStateException(ChainText.unscramble(""));
    items.add(cs);
    // The header index is updated after each append so that it keeps matching the segment count.
    header.setIndex(items.size());
  }

  /**
   * Remaps the header's keyframes and the segments' blocks.
   * Returns false if no keyframe remains after the mapping.
   */
  public boolean apply(IndexRangeMapper mapping, int index) {
    // Each keyframe is run through transformElement. A result that differs by identity counts as a
    // change, and a null result means the keyframe was dropped. The header is rewritten only when
    // something changed.
    Keyframe[] elements = header.getItems();
    boolean dammageFlag = false;
    List<Keyframe> mint = new ArrayList<Keyframe>();
    for (int i = 0; i < elements.length; i++) {
      Keyframe me = elements[i];
      Keyframe me2 = transformElement(mapping, me, index);
      if (me2 == null) {
        dammageFlag = true;
      } else {
        mint.add(me2);
        if (me2 != me)
          dammageFlag = true;
      }
    }
    if (dammageFlag) {
      int s = mint.size();
      // If every keyframe was dropped, the method returns false before any segment blocks are
      // remapped, and the header keeps its old items.
      if (s == 0)
        return false;
      Keyframe[] e2 = new Keyframe[s];
      mint.toArray(e2);
      header.setItems(e2);
    }
    for (int i = 0; i < items.size(); i++) {
      CodestreamSegment cs = items.get(i);
      Effect[] mess = cs.getOptionalBlocks();
      if (mess != null) {
        // A block array is written back only when applyToArray reports that it changed it.
        if (mapping.applyToArray(mess, index))
          cs.setOptionalBlocks(mess);
      }
      mess = cs.getBlocks();
      if (mess != null) {
        if (mapping.applyToArray(mess, index))
          cs.setBlocks(mess);
      }
    }
    return true;
  }

  private static Keyframe transformElement(IndexRangeMapper mapping, Keyframe e, int index) {
    PrecisionBox record = new PrecisionBox(
        e.getTarget(), e.getTime(), e.getValue(), e.getType(), 
        false, false, false, false);
    Effect[] messedRecord = new Effect[1];
    messedRecord[0] = record;
    // The keyframe is wrapped as a one-element Effect array. If the mapping leaves it untouched,
    // the same instance is returned, which tells apply there was no change.
    if (!mapping.applyToArray(messedRecord, index))
      return e;
    
    PrecisionBox recordB;
    Effect oof = messedRecord[0];
    // A PrecisionBox becomes a new Keyframe and an EmptyCopy means the keyframe was removed. Any
    // other result type raises IllegalStateException.
    if (oof instanceof PrecisionBox)
      recordB = (PrecisionBox)oof;
    else if (oof instanceof EmptyCopy)
      return null;
    else
      throw new IllegalStateException(SegmentText.unscramble("") + 
          oof.getClass().getName() + ChainText.unscramble(""));

    Keyframe e2 = new Keyframe(recordB.getTarget(), 
                               recordB.getTime(), 
                               recordB.getValue(), 
                               recordB.getType());
    return e2;
  }

}
