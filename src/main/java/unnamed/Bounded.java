/*
 * Marker subtype of Vector2 that adds no members of its own.
 */
package unnamed;

public interface Bounded extends Vector2
{
    
}
