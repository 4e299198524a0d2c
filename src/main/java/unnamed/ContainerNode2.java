package unnamed;

/**
 * An optimizer of functions of several variables ({@link LegacyUV}).
 */
public interface ContainerNode2 {
}
