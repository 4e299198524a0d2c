package unnamed;

public final class UnaryPlus extends Operation{
    public static final Operation INSTANCE = new UnaryPlus();
    private static final String PREFIX = "+";

    private UnaryPlus(){
    }

    public static final byte CODE = 0x12;

    @Override
    public byte getTypeCode(){
        return CODE;
    }

    @Override
    public int getArgCount(){
        return 1;
    }

    @Override
    public String format(final String[] args){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(PREFIX);
        stringBuffer.append(args[0]);
        return stringBuffer.toString();
    }
}
