package unnamed;

/**
 * Receives a width and height together, and a depth value separately.
 */
public interface DimensionSink {

    void setSize(int width, int height);

    void setDepth(int depth);
}
