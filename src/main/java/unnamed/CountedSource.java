package unnamed;

public interface CountedSource extends BaseSource {
        
        public int getCount();
}
