/*
 * Only forwards parent, size and config to the AbstractCollection2 constructor and adds no
 * behavior.
 */
package unnamed;

@Deprecated
public class BoundedFactory
	extends AbstractCollection2<DeprecatedWrapper>
	implements Container2
{
	public BoundedFactory(Container2 parent, int size, VectorGenerator config)
	{
		super(parent, size, config);
	}
}
