package unnamed;

/** An XMP metadata tree, as the copy and merge tools take it; {@link MetadataDocument} is the one kind. */
public interface Config2 {
}
