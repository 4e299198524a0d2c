package unnamed;

public interface CountedSource extends org.apache.poi.poifs.filesystem.Entry {
        
        public int getCount();
}
