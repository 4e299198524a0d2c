package unnamed;

/**
 * A picture (blip) of a drawing group, ids 0xF018 to 0xF117: the id tells the picture's kind; its
 * bytes are kept.
 */
public class PictureRecord extends UnrecognizedRecord {
}
