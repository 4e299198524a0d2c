/*
 * VectorModel subclass that adds only a fixed serialVersionUID, so Java serialization does not
 * derive one from the class shape.
 */
package unnamed;

public class VectorAdapter extends VectorModel {

  private static final long serialVersionUID = 6357805620960118907L;

}
