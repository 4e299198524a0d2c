package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ChunkParser2 {

        private short parseChunks(ChunkHandler handler, InputStream stream) throws ChunkException {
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


    public short parse(ChunkHandler handler, InputStream stream) throws ChunkException {
        return parseChunks( handler, stream);

    }

    public void parseQuietly(ChunkHandler handler, InputStream stream) {
        try {
            parseChunks( handler,  stream);
        } catch (ChunkException ex) {
            // ignored
        }
    }
    
    public void parseInput(ChunkHandler handler, ChunkSource input) throws IOException {
        
            parseResource( handler, input.getResource());
        
    }
    
    public void parseResource(ChunkHandler handler, ResourceSet resource) throws IOException {
        InputStream s = resource.openStream(ChunkResources.decodeXor(""));
        parseQuietly(handler, s);
        
    }

        public short parseInputCode(ChunkHandler handler, ChunkSource input) throws IOException, ChunkException {
        
                return parseResourceCode( handler, input.getResource());
            
        }
        
        public short parseResourceCode(ChunkHandler handler, ResourceSet resource) throws IOException, ChunkException {
            InputStream s = resource.openStream(ChunkPaths.decode(""));
            return parse(handler, s);
            
        }

}
