package unnamed;

public class FieldTransformAdapter implements Transform<PlanePoint>
{

	/** Base source. */
	public final Source source;

	/** Transform to apply. */
	public final PointTransform transform;

	/** {@inheritDoc} */
	public PlanePoint transform(final PlanePoint pt)
	{
		return transform.apply(pt);
	}

	/** Simple constructor.
	 * @param source base source
	 * @param transform transform to apply
	 */
	public FieldTransformAdapter(final Source source, final PointTransform transform)
	{
		this.source = source;
		this.transform = transform;
	}

}
