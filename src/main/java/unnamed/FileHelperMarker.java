package unnamed;

/** Constants shared by the image codec classes that implement it. */
public interface FileHelperMarker {
}
