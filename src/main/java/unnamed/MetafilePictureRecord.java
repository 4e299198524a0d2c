package unnamed;

/**
 * A metafile picture (EMF, WMF or PICT) of a drawing group.
 */
public class MetafilePictureRecord extends PictureRecord {
}
