/*
 * Splits an int array into fixed-size blocks of 4-byte entries packed into a byte buffer.
 * createBlocks uses every word slot for data. createLinkedBlocks keeps the last slot of each block
 * for the index of the next block, counting up from mem, so the blocks form a chain. Slots left
 * without data keep the -1 fill set by the constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class CodeBlock extends StorageBlock {
private byte[]data;
private static final byte UNSET=(byte)-1;
private ByteBackedInt[]entries;
public static CodeBlock[]createLinkedBlocks(SizeInfo si,int[]data,int mem){
// Ceiling division by the data slots per linked block, which are all slots but the link slot; e.g.
// 10 values with 4 data slots per block give 3 blocks.
int nb=countStrips(si,data.length);
CodeBlock[]re=new CodeBlock[nb];
int inBlock=0;
int buff=0;
int remain=data.length;
int cap=si.lastIndex();
if(nb!=0){
int offset=0;
while(offset<data.length){
// The final chunk stops at data.length, so its unused slots keep their -1 fill.
int end=remain>cap?offset+cap:data.length;
re[inBlock++]=new CodeBlock(si,data,offset,end);
remain-=cap;
offset+=cap;
}
// each block points to the next one; the last one is terminated with -2
for(buff=0;buff<re.length-1;buff++){
re[buff].linkNext(si,mem+buff+1);
}
re[buff].linkNext(si,-2);
}
return re;
}
private CodeBlock(SizeInfo si,int[]src,int from,int to){
this(si);
for(int i=from;i<to;i++){
entries[i-from].setValueFrom(src[i],data);
}
}
private void linkNext(SizeInfo si,int pointer){
int m=si.lastIndex();
entries[m].setValueFrom(pointer,data);
}
public static CodeBlock[]createBlocks(SizeInfo si,int[]data){
int bc=countBlocks(si,data.length);
CodeBlock[]re=new CodeBlock[bc];
int inBlock=0;
int buff=0;
int remain=data.length;
int cap=si.wordCount();
int offset=0;
while(offset<data.length){
int end=remain>cap?offset+cap:data.length;
re[inBlock++]=new CodeBlock(si,data,offset,end);
remain-=cap;
offset+=cap;
}
return re;
}
public static int countBlocks(SizeInfo si,int size){
int cap=si.wordCount();
return(size+cap-1)/cap;
}
public void writeData(OutputStream toSave)throws IOException{
writeBytes(toSave,data);
}
public static int countStrips(SizeInfo si,int size){
int cap=si.lastIndex();
return(size+cap-1)/cap;
}
private CodeBlock(SizeInfo sizes){
super(sizes);
int items=sizes.wordCount();
// Entry k reads and writes at byte offset 4k, so the buffer sized here must cover 4 bytes for each
// word slot.
data=new byte[sizes.getBits()];
Arrays.fill(data,(byte)-1);
entries=new ByteBackedInt[items];
int offset=0;
for(int k=0;k<items;k++){
entries[k]=new ByteBackedInt(offset);
offset+=4;
}
}
}
