package unnamed;

/** This interface represents a constructor for {@link Ball sets}.

 */
public interface SetBuilder<S extends Space, P extends Point3<S>> {

    /** Build a set from a cloud of points.

     @param points cloud of points to iterate over
     @return a new set
     */
    Ball<S, P> build(Iterable<P> points);

}
