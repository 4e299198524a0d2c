/*
 * Orders Entry objects by ascending index.
 */
package unnamed;

import java.util.Comparator;

public final class EntryComparator
implements Comparator<Entry>
{
   public EntryComparator ()
   {
   }

   public int compare (Entry lhs, Entry rhs)
   {
      // Negative when lhs has the smaller index, zero when both are equal.
      return lhs.getIndex () - rhs.getIndex ();
   }
}
