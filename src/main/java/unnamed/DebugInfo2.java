/*
 * Holds decoder state, settings, three optional byte buffers and two counts, and prints them to
 * stdout for debugging. Every field is final and set once by the constructor. dump prints a
 * heading, lets the state and settings objects print themselves, then prints the two counts and
 * each buffer's length.
 */
package unnamed;

import jj2000.j2k.util.nUl;

/**
 * Holds data that can be dumped to stdout for debugging.
 */
public class DebugInfo2 {

	public final DecoderState info;

	public final TimelapseSettings2 settings;

	public final byte[] bufferA;

	public final byte[] bufferB;

	public final int count;

	public final byte[] bufferC;

	public final int extra;

    public DebugInfo2( DecoderState info, TimelapseSettings2 settings,
                      byte[] bufferA, byte[] bufferB, int count,
                      byte[] bufferC, int extra )
    {
        this.info = info;
        this.settings = settings;
        this.bufferA = bufferA;
        this.bufferB = bufferB;
        this.count = count;
        this.bufferC = bufferC;
        this.extra = extra;
    }

    /**
     * Prints out all the information to stdout.
     */
    public void dump()
    {
        System.out.println(LogMessages2.decode(""));

        info.print();
        settings.printSettings();
        
        System.out.println("" + nUl.H("")
                         + this.count);
        System.out.println( LogMessages2.decode("")
                         + this.extra);
        // A null buffer prints a placeholder label instead of a length, so dump does not fail on
        // an absent buffer.
        System.out.println(nUl.H("")
                         + (this.bufferA == null ? LogMessages2.decode("")
                                                 : ""+this.bufferA.length));
        System.out.println(nUl.H("")
                         + (this.bufferB == null ? LogMessages2.decode("")
                                                 : ""+this.bufferB.length));
        System.out.println(nUl.H("")
                         + (this.bufferC == null ? LogMessages2.decode("")
                                                 : ""+this.bufferC.length));
        // The trailing empty line separates consecutive dumps.
        System.out.println("");
    }
}
