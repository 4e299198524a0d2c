/*
 * Ordered list of Header items carrying ten int cursors that index into it. insert and removeAt
 * keep those cursors on the same items by shifting each one that sits at or after the changed
 * slot, and selected uses -1 for no selection. The plain setters, setItems, and direct edits
 * through getItems adjust nothing else.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NodeList2 implements Iterable<Header> {
   private List<Header> items;
   private int depth;
   private int count;
   private int index;
   private int offset;
   private int flags;
   private int mark;
   private int position;
   private int limit;
   private int base;
   private int selected;

   public Iterator<Header> iterator() {
      return this.items.iterator();
   }

   public Header getItem(int index) {
      return this.items.get(index);
   }

   public int getOffset() {
      return this.offset;
   }

   public NodeList2() {
      this.items = new ArrayList();
      this.flags = 0;
      this.mark = 0;
      this.position = 0;
      this.base = 0;
      this.limit = 0;
      this.depth = 0;
      this.index = 0;
      this.offset = 0;
      this.count = 0;
      // Every cursor starts at 0 except selected, whose -1 marks no selection.
      this.selected = -1;
   }

   public int getDepth() {
      return this.depth;
   }

   public void setPosition(int value) {
      this.position = value;
   }

   public void setFlags(int flags) {
      this.flags = flags;
   }

   public int getSize() {
      return this.items.size();
   }

   public int getCount() {
      return this.count;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public int getBase() {
      return this.base;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public void setOffset(int offset) {
      this.offset = offset;
   }

   public int getIndex() {
      return this.index;
   }

   public int getPosition() {
      return this.position;
   }

   public void setLimit(int limit) {
      this.limit = limit;
   }

   public void setDepth(int depth) {
      this.depth = depth;
   }

   public void setBase(int base) {
      this.base = base;
   }

   public int getFlags() {
      return this.flags;
   }

   public int getSelected() {
      return this.selected;
   }

   /**
    * Looks the item up with List.indexOf, that is by equals, and removes the first match through
    * removeAt so the cursors shift too.
    */
   public void remove(Object item) {
      int itemIndex = this.items.indexOf(item);
      this.removeAt(itemIndex);
   }

   public void setMark(int mark) {
      this.mark = mark;
   }

   public int getLimit() {
      return this.limit;
   }

   public List<Header> getItems() {
      return this.items;
   }

   /**
    * After removal, each cursor at or above the removed slot drops by one. With index 3, removing
    * slot 1 gives 2, and removing slot 3 also gives 2, which lands on the item before the removed
    * one.
    */
   public void removeAt(int itemIndex) {
      this.items.remove(itemIndex);
      if (this.getFlags() >= itemIndex) {
         this.setFlags(this.flags - 1);
      }

      if (this.getMark() >= itemIndex) {
         this.setMark(this.mark - 1);
      }

      if (this.getPosition() >= itemIndex) {
         this.setPosition(this.position - 1);
      }

      if (this.getBase() >= itemIndex) {
         this.setBase(this.base - 1);
      }

      if (this.getLimit() >= itemIndex) {
         this.setLimit(this.limit - 1);
      }

      if (this.getDepth() >= itemIndex) {
         this.setDepth(this.depth - 1);
      }

      if (this.getIndex() >= itemIndex) {
         this.setIndex(this.getIndex() - 1);
      }

      if (this.getOffset() >= itemIndex) {
         this.setOffset(this.getOffset() - 1);
      }

      if (this.getSelected() != -1 && this.getSelected() >= itemIndex) {
         this.setSelected(this.selected - 1);
      }

      if (this.getCount() >= itemIndex) {
         this.setCount(this.getCount() - 1);
      }

   }

   public void setSelected(int value) {
      this.selected = value;
   }

   /**
    * Cursors at or after location move up by one, so a cursor equal to location keeps its item.
    * With index 2, inserting at 2 gives 3, while inserting at 5 leaves 2.
    */
   public void insert(int location, Header item) {
      this.items.add(location, item);
      if (this.getFlags() >= location) {
         this.setFlags(this.flags + 1);
      }

      if (this.getMark() >= location) {
         this.setMark(this.mark + 1);
      }

      if (this.getPosition() >= location) {
         this.setPosition(this.position + 1);
      }

      if (this.getBase() >= location) {
         this.setBase(this.base + 1);
      }

      if (this.getLimit() >= location) {
         this.setLimit(this.limit + 1);
      }

      if (this.getDepth() >= location) {
         this.setDepth(this.depth + 1);
      }

      if (this.getIndex() >= location) {
         this.setIndex(this.index + 1);
      }

      if (this.getOffset() >= location) {
         this.setOffset(this.offset + 1);
      }

      if (this.getSelected() != -1 && this.getSelected() >= location) {
         this.setSelected(this.selected + 1);
      }

      if (this.getCount() >= location) {
         this.setCount(this.getCount() + 1);
      }

   }

   /**
    * Replaces the list without touching any cursor, so the cursors keep their old values even if
    * the new list is shorter.
    */
   public void setItems(List<Header> items) {
      this.items = items;
   }

   public int getMark() {
      return this.mark;
   }
}
