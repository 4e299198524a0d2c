package unnamed;

/**
 * Counting matches in <code>Value</code> instances.
 */
public final class MatchCounter {

   /**
    * Count matches of a value. This methods handles arrays by checking
    * the components and markers by checking the marker value. Otherwhise
    * the value is checked directly.
    *
    * @param v
    *       to check
    *
    * @param m
    *       matcher to use
    *
    * @return number of matches within the value
    */
    public static int countMatches(final Value v, final Matcher3 m) {
        if (v == null)
           throw new IllegalArgumentException(ValueTexts.get(""));
        else if (v instanceof Array)
           return countMatches((Array)v, m);
        else if (v instanceof Marker)
           return countMatches((Marker)v, m);
        else
           return m.accepts(v) ? 1 : 0;
    }

   /**
    * Count matches within a marker value.
    *
    * @param marker
    *       to check
    *
    * @param m
    *       matcher to use
    *
    * @return number of matches within the value
    */
    public static int countMatches(final Marker marker, final Matcher3 m) {
        return m.accepts(marker.getValue()) ? 1 : 0;
    }

   /**
    * Count matches within an array. Each component is checked directly.
    *
    * @param arrayValue
    *       to check
    *
    * @param m
    *       matcher to use
    *
    * @return number of matches within the array
    */
    public static int countMatches(final Array arrayValue, final Matcher3 m) {
        int sum = 0;
        final int n = arrayValue.getRows();
        final int r = arrayValue.getColumns();
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < r; j++) {
                final Value component = arrayValue.getValueAt(i,j);
                if (m.accepts(component))
                    sum++;
            }
        }
        return sum;
    }

   /**
    * Hidden default constructor.
    */
   private MatchCounter() {
   }
}
