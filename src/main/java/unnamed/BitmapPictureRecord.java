package unnamed;

/**
 * A bitmap picture (JPEG, PNG or DIB) of a drawing group.
 */
public class BitmapPictureRecord extends PictureRecord {
}
