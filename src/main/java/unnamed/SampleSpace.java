/*
 * Deprecated interface that is a Generator of Sample and adds no members.
 */
package unnamed;

@Deprecated
public interface SampleSpace extends Generator<Sample> {
}
