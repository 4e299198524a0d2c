package unnamed;

import com.twelvemonkeys.io.enc.EncoderStream;

public final class FlagRecord extends Record
{
    public final static short TYPE_CODE = 0x0083;
    private short flag;  

	public boolean isEnabled()
    {
        return flag == 1;
    }

    @Override
	public short getTypeCode()
    {
        return TYPE_CODE;
    }

    public FlagRecord(Reader2 reader)
    {
        flag = reader.readShort();
    }

    @Override
	public int getDataLength()
    {
        return 2;
    }

    @Override
	public void write(Writer2 writer)
    {
        writer.writeShort(flag);
    }

    public FlagRecord()
    {
    }

    @Override
	public Object clone()
    {
        FlagRecord result = new FlagRecord();
        result.flag = flag;
        return result;
    }

    @Override
	public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(ImageGeometry.decode(""));
        sb.append(EncoderStream.H("")).append(isEnabled()).append("\n");
        sb.append(ImageGeometry.decode(""));
        return sb.toString();
    }

	public void setEnabled(boolean flag)
    {
        if ( flag )
        {
            this.flag = 1;
        }
        else
        {
            this.flag = 0;
        }
    }

}
