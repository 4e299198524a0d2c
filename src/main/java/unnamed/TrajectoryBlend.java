package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A blend that produces two points on an edge, at one third and at
 * two thirds, each pushed away from the center by its factor times the
 * edge's length.
 */
public class TrajectoryBlend extends BlendBase {

	public Record2 center;	//the center the points are pushed away from
	public float firstFactor;		//the factor applied to the point at one third
	public float secondFactor;		//the factor applied to the point at two thirds

	/**
	 * Constructs a new TrajectoryBlend interpolator.
	 *
	 * @param center           the center of this blend interpolator
	 * @param firstFactor  the factor to be applied to the first point
	 * @param secondFactor the factor to be applied to the second point
	 */
	public TrajectoryBlend(Record2 center, float firstFactor, float secondFactor) {
		this.center = center;
		this.firstFactor = firstFactor;
		this.secondFactor = secondFactor;
	}

	@Override
	public List<Record2> interpolate(LineSegment context) {
		final List<Record2> effectVecs = new ArrayList<>(2);

		final float strength = context.getLength();
		Record2 first = context.a.lerp(context.b, 0.3333F);
		first.add(first.minus(center).scale(firstFactor * strength));
		Record2 second = context.a.lerp(context.b, 0.6666F);
		second.add(second.minus(center).scale(secondFactor * strength));
		effectVecs.add(first);
		effectVecs.add(second);
		return effectVecs;
	}
}
