package unnamed;

/**
 * Marker of the classes that hold the XML helper constants.
 */
public interface XmlConstants {
}
