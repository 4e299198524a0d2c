package unnamed;

public class FieldTransformAdapter implements Transform<Vector2F>
{

	/** Base source. */
	public final PointSource source;

	/** Transform to apply. */
	public final PointTransform transform;

	/** {@inheritDoc} */
	public Vector2F transform(final Vector2F pt)
	{
		return transform.apply(pt);
	}

	/** Simple constructor.
	 * @param source base source
	 * @param transform transform to apply
	 */
	public FieldTransformAdapter(final PointSource source, final PointTransform transform)
	{
		this.source = source;
		this.transform = transform;
	}

}
