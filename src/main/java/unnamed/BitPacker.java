package unnamed;

public class BitPacker {
	
	
	public static final int PATTERN = 0x2a;
	
	
	
	public boolean inMarker;
	public int buffer;
	
	
	public int byteCount;
	
	public int bitsLeft;

	public ByteOutput out;
	
	
	private boolean pendingFlag;
	
	
	public BitPacker(ByteOutput out)
	{    
        // Initiate variables
		this.pendingFlag = false;
		this.inMarker = false;
		this.bitsLeft = 7;
		this.byteCount = 0;

		// Keep reference to wrapped output stream
		this.out = out;
	}
	
	
	public void setPendingFlag(boolean val)
	{
		this.pendingFlag = val;
	}
	
	
	public void reset()
	{
		this.inMarker = false;
		this.bitsLeft = 7;
		this.buffer = 0;
		this.byteCount = 0;
	}

		
	
	public int getPendingByteCount()
	{
		if(this.inMarker){
			return this.byteCount + 2;		// Need to write marker prefix
										// and pattern
		}else{
			return this.byteCount + (this.bitsLeft==7?0:1);
										// If bits left write it, and stuff
		}
	}
	

	
	public void flush() 
	{
		
		if(this.inMarker){	// need to write byte maker (always 0xff)
							// followed by byte starting with zero
							// containing bit pattern.
							// If bitsLeft is 6 pattern fits.
			if(this.bitsLeft!=6){
				this.out.writeByte(0xff);
				this.inMarker = false;
				this.byteCount++;
				
				// and if necessary set bits
				// to value of pattern
				this.buffer |= (PATTERN>>>(6-this.bitsLeft));
				this.out.writeByte(this.buffer);
				this.byteCount++;
				this.bitsLeft = 7;
				this.buffer = 0;
			}else if(this.pendingFlag){  // need to stuff bit but end marker
				this.out.writeByte(0xff);
				this.byteCount++;
				this.out.writeByte(PATTERN);
				this.byteCount++;
				this.bitsLeft = 7;
				this.buffer = 0;
				this.inMarker = false;
			}
		}else{	// flush last bits and pad with pattern.
			if(this.bitsLeft!=7){
				// if necessary set bits
				// to value of pattern
				this.buffer |= (PATTERN>>>(6-this.bitsLeft));
				this.out.writeByte(this.buffer);
				this.byteCount++;
				this.bitsLeft = 7;
				this.buffer = 0;
			} 
		}
	}
	
	
	public final void writeBit(int b)
	{
		this.buffer |= ((b&0x1)<<this.bitsLeft--);
		if(this.bitsLeft<0){ //next byte
			if(this.buffer != 0xff){
				if(this.inMarker){ // write stuffed bit
					this.out.writeByte(0xff);
					this.inMarker = false;
					this.byteCount++;
				}
				this.out.writeByte(this.buffer);
				this.byteCount++;
				this.bitsLeft = 7;
			}else{ // cannot write 0xff, indicate marker
				   // and test again.
				this.inMarker = true;
				this.bitsLeft = 6;
			}
			this.buffer = 0;
		}
	}
	
	
	public int flushAndCount()
	{
		this.flush();
		int ret = this.byteCount;
		this.reset();
		return ret;
	}
	
	
	public final void writeBits(int bits[],int n)
	{
		int buffer = this.buffer;
		int bitsLeft = this.bitsLeft;
		for(int i=0;i<n;i++){					
			buffer |= ((bits[i]&0x1)<<bitsLeft--);
			if(bitsLeft<0){ //next byte
				if(buffer != 0xff){
					if(this.inMarker){ // write stuffed bit
						this.out.writeByte(0xff);
						this.inMarker = false;
						this.byteCount++;
					}
					this.out.writeByte(buffer);
					this.byteCount++;
					bitsLeft = 7;
				}else{ // cannot write 0xff, indicate marker
					   // and test again.
					this.inMarker = true;
					bitsLeft  = 6;
				}
				buffer = 0;
			}
		}
		this.buffer = buffer;
		this.bitsLeft = bitsLeft;
	}
	
}
