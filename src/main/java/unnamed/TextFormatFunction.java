/*
 * Formats a number by a format string in one of three ways: as a decimal pattern, as a fraction
 * with an optional whole part, or as a date and time from a serial day number. An error while
 * reading either argument is returned as that error's value.
 */
package unnamed;

public final class TextFormatFunction extends Expression{
public Value evaluate(int x,int y,Value value,
Value format){
double val=0;
String formatString=null;
try{
val=ArgumentEvaluator.toDouble(value,x,y);
formatString=ArgumentEvaluator.toText(format,x,y);
}catch(OperationException oe){
return oe.getErrorValue();
}
if(formatString.matches(FormatStrings.decode(""))){
java.text.NumberFormat form=new java.text.DecimalFormat(formatString);
return new NamedToken(form.format(val));
}else if(formatString.indexOf(XmlUtils.decodeXor(""))==formatString
.lastIndexOf(FormatStrings.decode(""))
&&formatString.indexOf(XmlUtils.decodeXor(""))>=0
&&!formatString.contains("")){
// The product is zero when the value has no fractional part or no whole part, and both cases give
// an empty result.
double whole=Math.floor(val);
double frac=val-whole;
if(whole*frac==0){
return new NamedToken("");
}
String[]splitPa=formatString.split(FormatStrings.decode(""));
String[]formArr;
if(splitPa.length==2){
formArr=splitPa[1].split(XmlUtils.decodeXor(""));
}else{
formArr=formatString.split(FormatStrings.decode(""));
}
if(formArr.length==2){
double nominator=0;
double denominator=Math.pow(10,formArr[1].length())-1;;
double closest=1;
// search for the fraction closest to the fractional part
for(int denom=(int)(Math.pow(10,formArr[1].length())-1);denom>0;denom--){
for(int nom=(int)(Math.pow(10,formArr[1].length())-1);nom>0;nom--){
if(closest>=Math.abs((double)nom/(double)denom-frac)){
denominator=denom;
nominator=nom;
closest=Math.abs((double)nom/(double)denom-frac);
}
}
}
java.text.NumberFormat nomForm=new java.text.DecimalFormat(formArr[0]);
java.text.NumberFormat denomForm=new java.text.DecimalFormat(formArr[1]);
if(splitPa.length==2){
java.text.NumberFormat wholeForm=new java.text.DecimalFormat(splitPa[0]);
return new NamedToken(
wholeForm.format(whole)+XmlUtils.decodeXor("")
+nomForm.format(nominator)+FormatStrings.decode("")
+denomForm.format(denominator));
}else{
// With no whole-part pattern, the whole part is folded into the numerator; e.g. 2 and 1/2 prints
// as 5/2.
return new NamedToken(
nomForm.format(nominator+denominator*whole)+XmlUtils.decodeXor("")+denomForm.format(denominator));
}
}else{
return Constants2.ERROR_VALUE;
}
}else{
try{
java.text.SimpleDateFormat form=new java.text.SimpleDateFormat(formatString);
// serial date numbers count days from 1899-12-30
java.util.Calendar cal=new java.util
.GregorianCalendar(1899,11,30,0,0,0);
cal.add(java.util.Calendar.DATE,(int)Math.floor(val));
double timePart=val-Math.floor(val);
// The fractional day becomes milliseconds; e.g. 0.5 adds 43,200,000 ms, which is twelve hours.
cal.add(java.util.Calendar.MILLISECOND,(int)Math
.round(timePart*24*60*60*1000));
return new NamedToken(form.format(cal.getTime()));
}catch(Exception e){
return Constants2.ERROR_VALUE;
}
}
}
}
