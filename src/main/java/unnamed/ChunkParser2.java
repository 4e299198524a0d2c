/*
 * Feeds headers read by an ElementReader to a handler, one at a time, and returns the first
 * non-zero short the handler yields, or 0. The POIFS entry points open a named document under the
 * file system's root directory and run that loop on it. The quiet variants swallow ChunkException
 * and drop the handler's code, while the Code variants return it and let the exception propagate.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class ChunkParser2 {

        private short parseChunks(ChunkHandler2 handler, InputStream stream) throws ChunkException {
            // Because n starts at 0, a stream with no headers returns 0.
            short n = 0;
            ElementReader reader = new ElementReader(stream, false);
    
            Header header;
            // stops at the first non-zero result or at the end of the stream
            while ((header = reader.next())!= null) {
              n = handler.handle(header);
              if(n != 0)
                  return n;
            }
            return n;
        }


    public short parse(ChunkHandler2 handler, InputStream stream) throws ChunkException {
        return parseChunks( handler, stream);

    }

    public void parseQuietly(ChunkHandler2 handler, InputStream stream) {
        try {
            // The returned code is discarded and a ChunkException is ignored, so callers cannot
            // tell early stops or failures from a full pass.
            parseChunks( handler,  stream);
        } catch (ChunkException ex) {
            // ignored
        }
    }
    
    public void parseInput(ChunkHandler2 handler, POIFSFileSystem input) throws IOException {
        
            // Only the root directory is searched for the document.
            parseResource( handler, input.getRoot());
        
    }
    
    public void parseResource(ChunkHandler2 handler, DirectoryNode resource) throws IOException {
        // The document name here comes from ChunkResources.decodeXor, while parseResourceCode
        // names its document through ChunkPaths.decode.
        InputStream s = resource.createDocumentInputStream(ChunkResources.decodeXor(""));
        parseQuietly(handler, s);
        
    }

        public short parseInputCode(ChunkHandler2 handler, POIFSFileSystem input) throws IOException, ChunkException {
        
                // Same root lookup as parseInput, but the handler's code and any ChunkException
                // reach the caller.
                return parseResourceCode( handler, input.getRoot());
            
        }
        
        public short parseResourceCode(ChunkHandler2 handler, DirectoryNode resource) throws IOException, ChunkException {
            InputStream s = resource.createDocumentInputStream(ChunkPaths.decode(""));
            return parse(handler, s);
            
        }

}
