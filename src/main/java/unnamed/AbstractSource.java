/*
 * Base for image segments built on a ReaderContext: the header, data and record accessor all come
 * straight from that context, and copy wraps this segment in a SegmentCopy.
 */
package unnamed;

public abstract class AbstractSource extends ImageSegment {

  public AbstractSource(ReaderContext context) {
    super(context);
  }


  public SourceHeader getHeader() {
    return context.getHeader();
  }

  public SourceData getData() {
    return context.data;
  }

  @Override
  public ImageSegment copy() {
    return new SegmentCopy(this);
  }

  public RecordAccessor getAccessor() {
    return context.getAccessor();
  }

}
