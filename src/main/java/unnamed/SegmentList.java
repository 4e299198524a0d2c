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
   
   public List insertAfterMarker(List<Item> items, List<Item> inserted) throws SerializationException {
      int markerIndex = -1;
      for (int i = 0; i < items.size(); i++) {
         Item item = items.get(i);
         if (item instanceof Item2) {
            Item2 candidate = (Item2)item;
            if (candidate.isMarker())
               markerIndex = i; 
         } 
      } 
      List<Item> result = new ArrayList<Item>(items);
      if (markerIndex == -1) {
         if (items.size() < 1)
            throw new SerializationException(Messages3.decode("")); 
         result.addAll(1, inserted);
      } else {
         result.addAll(markerIndex + 1, inserted);
      } 
      return result;
   }
   
   public List filterItems(List<Item> items, Filter filter, boolean keepMatches) {
      List<Item> result = new ArrayList<Item>();
      for (int j = 0; j < items.size(); j++) {
         Item item = items.get(j);
         if (item instanceof Item2) {
            Item2 candidate = (Item2)item;
            if (filter.accepts(candidate) ^ !keepMatches)
               result.add(item); 
         } else if (!keepMatches) {
            result.add(item);
         } 
      } 
      return result;
   }
   
   public ListPair splitItems(ImageInputSource source) throws DataException, IOException {
      List<Item> first = new ArrayList<Item>();
      List<Item> second = new ArrayList<Item>();
      BlockDecoder decoder = new SplitBlockDecoder(this, first, second);
      ImageReader reader = new ImageReader();
      reader.read(source, decoder);
      return new ListPair(first, second);
   }
   
   public List filterOut(List<Item> items, Filter filter) {
      return filterItems(items, filter, false);
   }
   
   public List retainMatching(List<Item> items) {
      return filterItems(items, SECONDARY_MATCHER, true);
   }
   
   public List removeMatching(List<Item> items) {
      return filterOut(items, SECONDARY_MATCHER);
   }
   
   public void writeTo(OutputStream out, List<Item> items) throws SerializationException, IOException {
      try {
         out.write(this.header);
         for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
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

   
   public List filterWithTerminal(List<Item> items) {
      return filterOut(items, TERMINAL_MATCHER);
   }
   
   public List insertBeforeMarker(List<Item> items, List<Item> inserted) throws SerializationException {
      int markerIndex = -1;
      for (int i = 0; i < items.size(); i++) {
         Item item = items.get(i);
         if (item instanceof Item2) {
            Item2 candidate = (Item2)item;
            if (candidate.isMarker() && markerIndex == -1)
               markerIndex = i; 
         } 
      } 
      List<Item> result = new ArrayList<Item>(items);
      if (markerIndex == -1)
         throw new SerializationException(UiTextStrings.decode("")); 
      result.addAll(markerIndex, inserted);
      return result;
   }
   
   public List filterWithPrimary(List<Item> items) {
      return filterOut(items, PRIMARY_MATCHER);
   }
   
   public SegmentList() {
      setSizeHint(77);
   }
}
