/*
 * Collects selected marker segments into a shared list while a caller feeds it one segment at a
 * time through decodeBlock. A marker that ImageInfoReader.matches rejects is skipped, and an
 * accepted one is wrapped in a type chosen by its value and appended to segments. prepare does
 * nothing and isReady always returns false.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class MarkerCollector implements BlockDecoder {

    private final ImageInfoReader firstMarker;
    private final int[] markers;
    private final ArrayList segments;
    private final ImageInfoReader secondMarker;
    private final boolean keepGoing;

    public void prepare(int index, byte[] header, byte[] length) {
    }

    public boolean decodeBlock( int marker, byte[] input, int index, byte[] segmentLength, byte[] segmentContents ) throws
                                                                                                                     ImageFormatException,
                                                                                                                     IOException {
        // 0xFFD9 returns false at once, before the match test.
        if(marker == 0xFFD9) {
            return false;
        }
        if(!ImageInfoReader.matches( firstMarker, marker, markers)) {
            return true;
        }
        if(marker == 0xFFED) {
            segments.add( new StreamBlock(secondMarker, marker, segmentContents) );
        }
        else if(marker == 0xFFE2) {
            segments.add( new ImageChunk(marker, segmentContents) );
        }
        else if(marker == 0xFFE0) {
            segments.add( new RasterHeaderReader(marker, segmentContents) );
        }
        else if(marker >= 0xFFC0 && marker <= 0xFFCF) {
            segments.add( new DataChunk(marker, segmentContents) );
        }
        else if(marker >= 0xFFE1 && marker <= 0xFFEF) {
            // 0xFFE0, 0xFFE2 and 0xFFED are tested first, so this range receives 0xFFE1, 0xFFE3 to
            // 0xFFEC, 0xFFEE and 0xFFEF; accepted markers outside all the tested values are not
            // stored.
            segments.add( new ImageStreamInfo(marker, segmentContents) );
        }
        // After a marker is accepted, the result is the inverse of keepGoing.
        if ( keepGoing ) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isReady() {
        return false;
    }


    public MarkerCollector( ImageInfoReader firstMarker, 
                            int[] markers, 
                            ArrayList segments, 
                            ImageInfoReader secondMarker, 
                            boolean keepGoing ) {
        super();
        this.firstMarker = firstMarker;
        this.markers = markers;
        this.segments = segments;
        this.secondMarker = secondMarker;
        this.keepGoing = keepGoing;
    }

}
