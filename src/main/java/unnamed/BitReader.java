package unnamed;

/**
 * Reads bits one at a time from a byte source.
 */
public class BitReader {
    // buffer with bits read
    public int buffer;
    // input stream 
    public ByteFifo input;
    // index of nearest bit
    public int bitIndex = -1;

    /** Fully reset internal state. */
    public final void reset() {
      buffer = 0;
      bitIndex = -1;
    }

  public BitReader( final ByteFifo input ) {
        this.input = input;
    }
    
    public final void writeBytes(byte[] buffer, int offset, int length) {
          input.write(buffer, offset, length);
          reset();
    }

  /** Reads a bit from the stream. */
  public final int readBit() {
    if (bitIndex < 0) {
      // Buffer is exhausted, place a new value in it.
      // After a 0xFF byte only seven bits of the next byte are used.
        if((0xFF&buffer) != 255){
            buffer = input.read();
            bitIndex = 7;
        } else {
            buffer = input.read();
            bitIndex = 6;
        }
    }
    return (buffer >> bitIndex--) & 1;
  }
    
    public boolean isAtEnd(){
        //check if we came to a marker.
        if(bitIndex < 0 && (0xFF & buffer) == 255){
            buffer = input.read();
            bitIndex = 6;
        }
        if(bitIndex>=0 && (buffer & ((1<<(bitIndex+1))-1)) !=0x55 >> (7-bitIndex))
            return true;
        if(buffer!=-1){
            if(buffer == 255 && bitIndex==0){
                if((input.read()&0xFF)>=128) // if this is a marker
                    return true;
            }else if(input.read()!=-1)
                return true;
            
        }
        return false;
        
    }
}
