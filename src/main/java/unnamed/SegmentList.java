/*
 * Works on ordered lists of MarkerSegment. It splits an image source into two lists through a
 * SegmentCollector, and filters ThreeBlockPayload entries with a given Filter or one of three
 * static ones. It can also insert a list of segments next to a marker payload, and write the
 * inherited header followed by every segment to a stream. The filter and insert methods return a
 * new ArrayList and leave their input list unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SegmentList extends ByteArrayUtil implements Describable {
   private static final Filter PRIMARY_MATCHER = new BooleanMatcher();
   
   private static final Filter TERMINAL_MATCHER = new LeafPredicate();
   
   private static final int SIZE_HINT = 77;
   
   public static byte[] generateBytes(int value, int size) {
      return toBytes(value, size);
   }
   
   public static byte[] generateBytesAlt(int value, int size) {
      return toBytes(value, size);
   }
   
   private static final Filter SECONDARY_MATCHER = new EnabledFilter();
   
   /**
    * The scan covers every item, so markerIndex ends on the last payload whose isMarker is true,
    * and inserted goes right after it. Without a marker it goes after the first item, e.g. [A, B]
    * becomes [A, inserted..., B]; an empty list with no marker throws WrappedException.
    */
   public List insertAfterMarker(List<MarkerSegment> items, List<MarkerSegment> inserted) throws WrappedException {
      int markerIndex = -1;
      for (int i = 0; i < items.size(); i++) {
         MarkerSegment item = items.get(i);
         if (item instanceof ThreeBlockPayload) {
            ThreeBlockPayload candidate = (ThreeBlockPayload)item;
            if (candidate.isMarker())
               markerIndex = i; 
         } 
      } 
      List<MarkerSegment> result = new ArrayList<MarkerSegment>(items);
      if (markerIndex == -1) {
         if (items.size() < 1)
            throw new WrappedException(Messages3.decode("")); 
         result.addAll(1, inserted);
      } else {
         result.addAll(markerIndex + 1, inserted);
      } 
      return result;
   }
   
   /**
    * A ThreeBlockPayload is kept when accepts equals keepMatches, which is what the xor with
    * !keepMatches computes; other segment types are kept only when keepMatches is false. e.g. with
    * false, an accepted payload is dropped while a plain MarkerSegment survives.
    */
   public List filterItems(List<MarkerSegment> items, Filter filter, boolean keepMatches) {
      List<MarkerSegment> result = new ArrayList<MarkerSegment>();
      for (int j = 0; j < items.size(); j++) {
         MarkerSegment item = items.get(j);
         if (item instanceof ThreeBlockPayload) {
            ThreeBlockPayload candidate = (ThreeBlockPayload)item;
            if (filter.accepts(candidate) ^ !keepMatches)
               result.add(item); 
         } else if (!keepMatches) {
            result.add(item);
         } 
      } 
      return result;
   }
   
   /**
    * The collector gets this instance and both lists and fills them while reader.read walks the
    * source; how segments divide between first and second is decided inside SegmentCollector.
    */
   public ListPair splitItems(ImageInputSource source) throws DataException, IOException {
      ArrayList<MarkerSegment> first = new ArrayList<MarkerSegment>();
      List<MarkerSegment> second = new ArrayList<MarkerSegment>();
      BlockDecoder decoder = new SegmentCollector(this, first, second);
      ImageReader reader = new ImageReader();
      reader.read(source, decoder);
      return new ListPair(first, second);
   }
   
   public List filterOut(List<MarkerSegment> items, Filter filter) {
      return filterItems(items, filter, false);
   }
   
   /**
    * retainMatching keeps only the payloads SECONDARY_MATCHER accepts, whereas removeMatching
    * keeps non-payload segments plus the payloads it rejects.
    */
   public List retainMatching(List<MarkerSegment> items) {
      return filterItems(items, SECONDARY_MATCHER, true);
   }
   
   public List removeMatching(List<MarkerSegment> items) {
      return filterOut(items, SECONDARY_MATCHER);
   }
   
   /**
    * On success out is closed and set to null, so finally does not close it twice. On a failure
    * finally closes it and swallows any close error, so the original exception propagates. The
    * caller's stream is closed either way.
    */
   public void writeTo(OutputStream out, List<MarkerSegment> items) throws WrappedException, IOException {
      try {
         out.write(this.header);
         for (int i = 0; i < items.size(); i++) {
            MarkerSegment item = items.get(i);
            item.writeTo(out);
         } 
         out.close();
         out = null;
      } finally {
         try {
            if (out != null)
               out.close(); 
         } catch (Exception exception) {}
      } 
   }

   
   public List filterWithTerminal(List<MarkerSegment> items) {
      return filterOut(items, TERMINAL_MATCHER);
   }
   
   /**
    * Unlike insertAfterMarker, takes the first marker payload and inserts before it, e.g. [A, M1,
    * M2] becomes [A, inserted..., M1, M2]. With no marker it throws WrappedException even when
    * items is not empty.
    */
   public List insertBeforeMarker(List<MarkerSegment> items, List<MarkerSegment> inserted) throws WrappedException {
      int markerIndex = -1;
      for (int i = 0; i < items.size(); i++) {
         MarkerSegment item = items.get(i);
         if (item instanceof ThreeBlockPayload) {
            ThreeBlockPayload candidate = (ThreeBlockPayload)item;
            if (candidate.isMarker() && markerIndex == -1)
               markerIndex = i; 
         } 
      } 
      List<MarkerSegment> result = new ArrayList<MarkerSegment>(items);
      if (markerIndex == -1)
         throw new WrappedException(UiTextStrings.decode("")); 
      result.addAll(markerIndex, inserted);
      return result;
   }
   
   public List filterWithPrimary(List<MarkerSegment> items) {
      return filterOut(items, PRIMARY_MATCHER);
   }
   
   public SegmentList() {
      // Passes the same value as SIZE_HINT to the inherited setSizeHint.
      setSizeHint(77);
   }
}
