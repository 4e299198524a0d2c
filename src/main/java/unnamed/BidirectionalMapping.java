package unnamed;

/**
 * Interface to define a bidirectional mapping between two spaces.
 * 
 * @param <S1> The type of Point in the domain
 * @param <S2> The type of Point in the codomain
 */
public interface BidirectionalMapping<S1 extends Space, S2 extends Space>
{
    /**
     * Maps a source point to a target point
     * 
     * @param source source element from the domain
     * @return the mapped element in the codomain
     */
    public Point3<S2> forward(final Point3<S1> source);

    /**
     * Maps a target point to a source point
     * 
     * @param target the target element from the codomain
     * @return the mapped element in the domain
     */
    public Point3<S1> inverse(Point3<S2> target);
}
