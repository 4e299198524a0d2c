/*
 * A singleton unary operator token with byte code 0x12 and arity 1; join() puts "+" in front of
 * its single argument.
 */
package unnamed;

public final class UnaryPlus extends FixedByteField{
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final FixedByteField INSTANCE = new UnaryPlus();
    private static final String PREFIX = "+";

    private UnaryPlus(){
    }

    public static final byte CODE = 0x12;

    @Override
    public byte getFixedByte(){
        return CODE;
    }

    @Override
    public int getArity(){
        return 1;
    }

    @Override
    public String join(final String[] args){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(PREFIX);
        // Needs at least one element, since an empty array throws ArrayIndexOutOfBoundsException,
        // and extra elements are ignored; for example, {"x"} gives "+x".
        stringBuffer.append(args[0]);
        return stringBuffer.toString();
    }
}
