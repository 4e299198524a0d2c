package unnamed;

public interface Array extends Value {
    public int getLength();
    public boolean isFull();
    public boolean isEmpty();
    public int getCapacity();
    public Value slice(int start, int count);
    
    public Array grow(int amount);
    public Array trim(int newLength);
}
