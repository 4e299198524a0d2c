/*
 * Returns TRUE when the argument is a Marker or a Transformable, and FALSE for anything else,
 * including null.
 */
package unnamed;

public final class TypeCheckFunction extends Mapper{
public Value evaluate(int x,int y,Value input){
if(input instanceof Marker||input instanceof Transformable){
return Literal.TRUE;
}else{
return Literal.FALSE;
}
}
}
