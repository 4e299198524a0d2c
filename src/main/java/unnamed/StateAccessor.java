package unnamed;

/**
 * Accessor for a state segment.
 * The <code>nextXXX</code> calls attach a new sub-data object to the
 * segment when none is present yet, whereas the other calls
 * return <code>null</code> in that case.
 */
public final class StateAccessor {
  private final Source handle;
  private final CodestreamSegment state;

   /**
   * Return the underlying state segment.
   */
  public CodestreamSegment getState() { return state;  }

  private static final byte REQUIRED_VERSION = 1;


  private String parseBlocks(Effect[] blocks) {

    if (null == blocks) {
        return null;
    }
    return ArgumentFormat.format(handle,  blocks);
  }


  public byte peekTag() {
      return state.getVersion();
  }

  public byte peekKind() {
     return state.getMode();
  }


  /**
   * @param handle the source used to format blocks.
   * @param state the state segment to access.
   */
  public StateAccessor(Source handle, CodestreamSegment state) {
    if (handle == null) {
      throw new IllegalArgumentException(solvazo.photo.PhotoText.decode(""));
    }
    if (state == null) {
      throw new IllegalArgumentException(StateText.decode(""));
    }
    this.handle = handle;
    this.state = state;
  }


  /**
    * Formats the optional blocks of the state.
    */
  public String readTag() {
      Effect[] blocks = state.getOptionalBlocks();
      return parseBlocks(blocks);
  }


  /**
    * Formats the blocks of the state when its version is 1 and its
    * mode is 1 or 2; otherwise returns null.
    */
  public String readKind() {
      byte epsType = state.getVersion();

      if (epsType != REQUIRED_VERSION) {
         return null;
      }

      byte marker = state.getMode();
      switch (marker) {
      case 1: {
         Effect[] blocks = state.getBlocks();
         return parseBlocks(blocks);
      }
      case 2: {
         Effect[] blocks = state.getBlocks();
         return parseBlocks(blocks);
      }
      default: return null;
      }
  }

  /**
   * Return a handle for the current payload or null.
   * @return the handle or null.
   */
  public Handle handleOrNull() {
     return takeHandle(false);
  }

  
  private Handle takeHandle(boolean shouldInsert) {
     RawBlock data = state.getPayload();
     if (data != null) {
       state.setPayload(data);
       return new Handle(state);
     }
     if (shouldInsert) {
       data = new RawBlock();
       state.setPayload(data);
       return new Handle(state);
     }
     return null;
  }

  /**
   * Return a handle for the payload, attaching a new payload if none exists.
   * @return the handle.
   */
  public Handle nextHandle() {
     return takeHandle(true);
  }

   /**
   * Return the session data for the current sub-header or null.
   * @return the session data or null.
   */
  public ControlBlock session() {
     return takeSession(false);
  }

  /**
   * Return the session data, attaching a new sub-header if none exists.
   * @return the session data.
   */
  public ControlBlock nextSession() {
     return takeSession(true);
  }

  private ControlBlock takeSession(boolean shouldInsert) {
    SubHeaderBlock data = state.getSubHeader();
    if (data != null) {
       state.setSubHeader(data);
       return new ControlBlock(state);
    }
    if (shouldInsert) {
       data = new SubHeaderBlock();
       state.setSubHeader(data);
       return new ControlBlock(state);
    }
    return null;
  }

  /**
   * Return the selector for the current side info or null.
   * @return the selector or null.
   */
  public FlagSelector slot() {
     return takeSlot(false);
  }


  /**
   * Return the selector for the side info, attaching new side info if none exists.
   * @return the selector.
   */
  public FlagSelector nextKind() {
     return takeSlot(true);
  }

  private FlagSelector takeSlot(boolean shouldInsert) {
    SideInfoBlock data = state.getSideInfo();
    if (data != null) {
      state.setSideInfo(data);
      return new FlagSelector(state);
    }
    if (shouldInsert) {
       data = new SideInfoBlock();
       state.setSideInfo(data);
       return new FlagSelector(state);
    }
    return null;
  }

  
}
