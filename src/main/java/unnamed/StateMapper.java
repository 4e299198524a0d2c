package unnamed;

/**
 * Maps a set of equations onto its part of the complete state of an integration. The integrations
 * here have one set of equations only, so no step interpolator is given one and none is asked for.
 */
public interface StateMapper {
}
