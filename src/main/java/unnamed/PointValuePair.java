package unnamed;

/** The point an optimization ends on, with the function's value there. */
public class PointValuePair {
}
