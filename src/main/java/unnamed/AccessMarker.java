package unnamed;

/**
 * The parameter type of the constructor that only the options of this package call.
 */
final class AccessMarker {
}
