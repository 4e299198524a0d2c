/*
 * Keyframe subtype that adds nothing; both constructors hand their arguments straight to Keyframe.
 */
package unnamed;

public class TimedKeyframe extends Keyframe {
    
    public TimedKeyframe(int x, int p, int byteCount, int byteWidth) {
        super(x, p, byteCount, byteWidth);
    }

    public TimedKeyframe(Reader2 reader) {
        super(reader);
    }
}
