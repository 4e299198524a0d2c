package unnamed;

/**
 * An empty marker class.
 */
public class EmptyMarker2 {

}
