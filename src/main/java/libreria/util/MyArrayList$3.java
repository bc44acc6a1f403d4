package libreria.util;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * This is a collection view over the list range [start, end), read through get. Note that the
 * constructor takes end before start.
 */
final class MyArrayList$3 extends AbstractCollection {
  final MyArrayList list;
  private final int end;
  private final int start;

  MyArrayList$3(MyArrayList list, int end, int start) {
    this.list = list;
    this.end = end;
    this.start = start;
  }

  public Iterator iterator() {
    return new Iterator() {

      private int index = start;

      public boolean hasNext() {
        if (index < end) {
          return true;
        } else {
          return false;
        }
      }

      public Object next() {
        return list.get(index++);
      }

      public void remove() {}

    };
  }

  public int size() {
    return end - start;
  }

}
