/*
 * Deprecated Function4 collection that only forwards its three constructor arguments to
 * AbstractCollection2.
 */
package unnamed;

@Deprecated
public class LegacyUV extends AbstractCollection2<Function4> implements ContainerNode2 {
	public LegacyUV(ContainerNode2 initial0, int sizeX, VectorGenerator config) {
		super(initial0, sizeX, config);
	}
}
