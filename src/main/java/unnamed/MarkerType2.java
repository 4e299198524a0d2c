/*
 * Extends Metric and adds no members of its own.
 */
package unnamed;

public interface MarkerType2 extends Metric{}
