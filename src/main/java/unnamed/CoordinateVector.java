/*
 * Vector over space S tied to a frame. It reports coordinates, its point and its frame, and builds
 * negated, reframed, scaled and projected results. equalsFrame, inFrame and sameAs compare it with
 * frames or with another vector.
 */
package unnamed;

public abstract interface CoordinateVector<S extends Space>
{
	abstract public LogMessages2<S> getFrame(boolean dummy);
	abstract public Point3<S> getPoint();
	abstract public CoordinateVector<S> withFrame(LogMessages2<S> frame);
	abstract public double getX();
	abstract public double getY();
	abstract public CoordinateVector<S> negate();
	abstract public Placement transform(Point3<S> pt);
	abstract public boolean isNull();
	abstract public boolean isZero();
	abstract public Bound<S> scale(Bound<S> constant);
	abstract public Projection<S> projectOnto(Point3<S> p);
	abstract public boolean equalsFrame(LogMessages2<S> frame);
	abstract public boolean sameAs(CoordinateVector<S> other);
	abstract public boolean inFrame(LogMessages2<S> frame);
	@Deprecated abstract public Conversion convertTo(Hyperplane<S> pairs);
}
