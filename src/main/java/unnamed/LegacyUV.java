package unnamed;

@Deprecated
public class LegacyUV extends AbstractCollection2<Function4> implements ContainerNode {
	public LegacyUV(ContainerNode initial0, int sizeX, Config config) {
		super(initial0, sizeX, config);
	}
}
