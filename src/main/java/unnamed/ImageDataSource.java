package unnamed;

/**
 * What a {@link ComponentTransform} gives its reader, block by block; no member of it is called through
 * this type, so it has none.
 */
public interface ImageDataSource {
}
