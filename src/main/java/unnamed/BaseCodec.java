package unnamed;

/**
 * Abstract base that shares two default slicers.
 */
public abstract class BaseCodec extends EmptyArrays {

    public final static ArraySlicer DEFAULT_READER = new ReaderSlicer();

    public final static ArraySlicer DEFAULT_WRITER = new WriterSlicer();

    /**
     * Calls super(true, true)
     */
    public BaseCodec() {
        super(true, true);
    }

}
