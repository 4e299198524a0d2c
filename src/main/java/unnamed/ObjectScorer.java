/*
 * Maps any object to a double score and may throw LocalizedArgumentException2.
 */
package unnamed;

public interface ObjectScorer {
   double score(Object value) throws LocalizedArgumentException2;
}
