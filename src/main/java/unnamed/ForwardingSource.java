/*
 * Wraps an EntryTable and forwards every overridden call to that delegate, including equals,
 * hashCode and toString; only getEntry is left for subclasses. The delegate is either a new table
 * built on a given DirectoryTable or an existing table passed in. The forwarded methods read and
 * change only the delegate, not the state this object inherits from EntryTable.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class ForwardingSource extends EntryTable {
  /**
   * The implicit no-argument super constructor runs first; a fresh EntryTable over the given
   * container then becomes the delegate.
   */
  public ForwardingSource(DirectoryTable container) {
    delegate = new EntryTable(container);
  }
  public SectionEntry getCurrentEntry() {
    return delegate.getCurrentEntry();
  }
  public void setMajor(int major) {
    delegate.setMajor(major);
  }
  public boolean hasFlag(int flag) throws TableException {
    return delegate.hasFlag(flag);
  }
  /**
   * Equality and hashing come from the delegate, so a wrapper compares by its delegate's rules and
   * hashes the same as that delegate.
   */
  public boolean equals(Object obj) {
    return delegate.equals(obj);
  }
  public boolean isValid() throws TableException {
    return delegate.isValid();
  }
  public int getCount() {
    return delegate.getCount();
  }
  public List getEntries() {
    return delegate.getEntries();
  }
  public void setMetadata(GuidBytes data) {
    delegate.setMetadata(data);
  }
  public InputStream toInputStream() throws IOException, TableException {
    return delegate.toInputStream();
  }
  /**
   * The passed table is kept as the reference itself, so changes made through this wrapper show up
   * in it.
   */
  public ForwardingSource(EntryTable entry) {
    delegate = entry;
  }
  public ChunkEntry[] getChunks() throws TableException {
    return delegate.getChunks();
  }
  public int getMajor() {
    return delegate.getMajor();
  }
  public abstract SourceEntry getEntry();
  public int getLength() {
    return delegate.getLength();
  }
  public int getFlags() {
    return delegate.getFlags();
  }
  public void setLength(int length) {
    delegate.setLength(length);
  }
  public boolean isDirty() {
    return delegate.isDirty();
  }
  public void saveTo(TreeNode container, String name)
    throws TableException, IOException {
    delegate.saveTo(container, name);
  }
  public void setFlags(int flags) {
    delegate.setFlags(flags);
  }
  public String toString() {
    return delegate.toString();
  }
  public int getFlagValue(int flag) throws TableException {
    return delegate.getFlagValue(flag);
  }
  public void addEntry(SectionEntry m) {
    delegate.addEntry(m);
  }
  public boolean isEmpty() {
    return delegate.isEmpty();
  }
  public void clearEntries() {
    delegate.clearEntries();
  }
  public Object getField(int field) throws TableException {
    return delegate.getField(field);
  }

  public GuidBytes getMetadata() {
    return delegate.getMetadata();
  }
  public void writeTo(OutputStream output)
    throws TableException, IOException {
    delegate.writeTo(output);
  }
  public int hashCode() {
    return delegate.hashCode();
  }
  private EntryTable delegate;
}
