/*
 * Represents seven fixed codes as shared singleton instances that are read from and written to a
 * byte stream. ofCode maps a code to its singleton and throws for any other value, so codes
 * obtained through read or ofCode can be compared by reference. writeTo emits a header byte built
 * from HEADER_SIZE and the inherited flags, followed by the code byte.
 */
package unnamed;

public final class CodeType extends AmfValue
{
	public static final short HEADER_SIZE = 0x1C;
	
	private static final int VERSION = 2;
	private static final FormatConstants CONTEXT = null;
	
	public static final CodeType CODE_0  = new CodeType(0);
	public static final CodeType CODE_7  = new CodeType(7);
	public static final CodeType CODE_15 = new CodeType(15);
	public static final CodeType CODE_23 = new CodeType(23);
	public static final CodeType CODE_29 = new CodeType(29);
	public static final CodeType CODE_36 = new CodeType(36);
	public static final CodeType CODE_42 = new CodeType(42);
	
	private final int code;
	
	///////////////////////////////////////////////////////////////////////////
	
	private CodeType(int code)
	{
		super();
		
		// Runs while each constant above is created, so a code rejected here would make static
		// initialization of the class fail.
		if (!FormatConstants.isValidCode(code)) {
			throw new IllegalArgumentException(ErrorTexts.decode("") + code + PropertyMap.decode((Object) ""));
		}
		
		this.code = code;
	}
	
	///////////////////////////////////////////////////////////////////////////
	
	public int getCode() { return this.code; }
	
	///////////////////////////////////////////////////////////////////////////
	
	@Override
	public int getSize()
	{
		// Returns 2, which is the number of bytes that writeTo writes: one header byte and one
		// code byte.
		return CodeType.VERSION;
	}
	
	///////////////////////////////////////////////////////////////////////////

	public static CodeType read(ByteInput buffer)
	{
		// The byte is passed on unchanged, so any value other than the seven listed codes makes
		// ofCode throw.
		return CodeType.ofCode(buffer.readByte());
	}

	///////////////////////////////////////////////////////////////////////////

	public static CodeType ofCode(int code)
	{
		final CodeType type;
		
		switch (code) {
			case  0:  type = CODE_0; break;
			case  7:  type = CODE_7; break;
			case 15:  type = CODE_15; break;
			case 23:  type = CODE_23; break;
			case 29:  type = CODE_29; break;
			case 36:  type = CODE_36; break;
			case 42:  type = CODE_42; break;
			
			default:
				throw new RuntimeException(ErrorTexts.decode("") + code + PropertyMap.decode((Object) ""));
		}
		
		return type;
	}
	
	@Override
	public String describe()
	{
		return FormatConstants.getText(this.code);
	}
	
	///////////////////////////////////////////////////////////////////////////

	@Override
	public void writeTo(Writer2 dstBuf)
	{
		// The header byte is HEADER_SIZE plus getFlags(); for example, flags 0 give 0x1C and flags
		// 2 give 0x1E.
		dstBuf.writeByte(CodeType.HEADER_SIZE + this.getFlags());
		dstBuf.writeByte(this.code);
	}
}
