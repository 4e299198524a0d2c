/*
 * A one-operand operator with opcode 0x15. concat wraps its single input between two fixed
 * strings, and writeTo emits one byte: the opcode plus the current flags.
 */
package unnamed;

public final class StringConcatFunction extends AbstractFrameFilter{
private static final int ARITY=1;
public static final AbstractFrameFilter INSTANCE=new StringConcatFunction();
public static final byte OPCODE=0x15;
public int getOperandCount(){
return ARITY;
}
public String concat(String[]input){
return OperationException.decode("")+input[0]+
TextResolver.decode("");
}
public void writeTo(Writer2 output){
output.writeByte(OPCODE+getFlags());
}
public String describe(){
return TextResolver.decode("");
}
public int getSize(){
return 1;
}
private StringConcatFunction(){
}
}
