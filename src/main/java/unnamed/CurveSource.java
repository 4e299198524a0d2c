package unnamed;

/** The fitter whose curve a {@link SafeCurve} is. */
public interface CurveSource {
}
