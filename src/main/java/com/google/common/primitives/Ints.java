/*
 * Static helpers that convert between ints, longs, byte arrays and boxed collections, plus
 * IntArrayAsList, a fixed-size List<Integer> view over the slice [start, end) of an int array.
 * asList and subList return views that share the backing array, so set writes through to it.
 * toArray copies such a slice straight from the array instead of unboxing each element. An empty
 * range is returned as Collections.emptyList() instead of a view.
 */
package com.google.common.primitives;

import coil.util.m_2;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class Ints extends IntsMethodsForWeb {

  /**
   * Zero-length input gets the shared immutable empty list; otherwise the view covers the whole
   * array and shares it.
   */
  public static List<Integer> asList(int... backingArray) {
    return backingArray.length == 0
        ? Collections.emptyList()
        : new IntArrayAsList(0, backingArray.length, backingArray);
  }

  public static int checkedCast(long value) {
    // The cast keeps only the low 32 bits, so 2^32 + 5 becomes 5, which compares unequal to the
    // input, and m_2.h receives false along with the Out of range message.
    int result = (int) value;
    m_2.h(result == value, "Out of range: %s", value);
    return result;
  }

  // Reads a big-endian int from the first four bytes.
  public static int fromByteArray(byte[] bytes) {
    int length = bytes.length;
    // Arrays shorter than four bytes fail; longer arrays are accepted and the bytes after index 3
    // are ignored.
    if (bytes.length < 4) {
      throw new IllegalArgumentException(m_2.M("array too small: %s < %s", Integer.valueOf(length),
          Integer.valueOf(4)));
    }
    byte b1 = bytes[0];
    byte b2 = bytes[1];
    byte b3 = bytes[2];
    byte b4 = bytes[3];
    // b1 is not masked because shifting it left by 24 discards its sign-extended upper bits, while
    // the other bytes are masked with 255 first; {0x01, 0x02, 0x03, 0x04} gives 0x01020304.
    return b4 & 255 | (b1 << 24) | ((b2 & 255) << 16) | ((b3 & 255) << 8);
  }

  /**
   * Linear search over the half-open range [start, end); it returns the absolute array index, or
   * -1 when there is no match or start >= end.
   */
  public static int indexOf(int[] array, int target, int start, int end) {
    while (start < end) {
      if (array[start] == target) {
        return start;
      }
      start++;
    }
    return -1;
  }

  public static int saturatedCast(long value) {
    // Clamps instead of wrapping: 3000000000L gives Integer.MAX_VALUE and -3000000000L gives
    // Integer.MIN_VALUE.
    if (value > 2147483647L) {
      return Integer.MAX_VALUE;
    }
    if (value < -2147483648L) {
      return Integer.MIN_VALUE;
    }
    return (int) value;
  }

  public static int[] toArray(Collection<? extends Number> collection) {
    // A view is copied straight from its slice of the backing array, with no boxing.
    if (collection instanceof IntArrayAsList) {
      IntArrayAsList view = (IntArrayAsList) collection;
      return Arrays.copyOfRange(view.array, view.start, view.end);
    }
    Object[] array = collection.toArray();
    int length = array.length;
    int[] result = new int[length];
    for (int i = 0; i < length; i++) {
      Object element = array[i];
      // Calling getClass() on a null element throws NullPointerException before the cast.
      element.getClass();
      // Any Number is accepted and narrowed by intValue, so a Long or Double element is truncated
      // rather than rejected.
      result[i] = ((Number) element).intValue();
    }
    return result;
  }

  /**
   * asList creates this view only for a non-zero length, and subList creates it only when
   * fromIndex differs from toIndex.
   */
  public static final class IntArrayAsList extends AbstractList implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    final int[] array;
    final int end;
    final int start;

    public IntArrayAsList(int start, int end, int[] array) {
      this.array = array;
      this.start = start;
      this.end = end;
    }

    @Override
    public boolean contains(Object o) {
      return (o instanceof Integer) && Ints.indexOf(this.array, ((Integer) o).intValue(), this.start, this.end) != -1;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof IntArrayAsList)) {
        // Other lists fall back to AbstractList's element-by-element comparison.
        return super.equals(o);
      }
      IntArrayAsList other = (IntArrayAsList) o;
      int size = size();
      if (other.size() != size) {
        return false;
      }
      for (int i = 0; i < size; i++) {
        // Each side is offset by its own start, so two views over different slices compare by
        // content.
        if (this.array[this.start + i] != other.array[other.start + i]) {
          return false;
        }
      }
      return true;
    }

    @Override
    public Object get(int index) {
      m_2.i(index, size());
      // The index is relative to the view, so index 0 reads array[start].
      return Integer.valueOf(this.array[this.start + index]);
    }

    @Override
    public int hashCode() {
      int result = 1;
      for (int i = this.start; i < this.end; i++) {
        result = (result * 31) + this.array[i];
      }
      return result;
    }

    @Override
    public int indexOf(Object o) {
      if (o instanceof Integer) {
        int index = Ints.indexOf(this.array, ((Integer) o).intValue(), this.start, this.end);
        if (index >= 0) {
          // Converts the absolute array index back to a view index; with start 2 and a match at
          // array[5], this returns 3.
          return index - this.start;
        }
      }
      return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
      if (o instanceof Integer) {
        int target = (Integer) o;
        int index = -1;
        // Scans backwards from end - 1, so the first match found is the last occurrence in the
        // view.
        for (int i = this.end - 1; i >= this.start; i--) {
          if (this.array[i] == target) {
            index = i;
            break;
          }
        }
        if (index >= 0) {
          return index - this.start;
        }
      }
      return -1;
    }

    @Override
    public Object set(int index, Object element) {
      Integer element2 = (Integer) element;
      m_2.i(index, size());
      int oldValue = this.array[this.start + index];
      // A null element throws here, before the array is changed; the cast above already rejects
      // anything that is not an Integer.
      element2.getClass();
      this.array[this.start + index] = element2;
      return Integer.valueOf(oldValue);
    }

    @Override
    public int size() {
      return this.end - this.start;
    }

    @Override
    public List<Integer> subList(int fromIndex, int toIndex) {
      m_2.n(fromIndex, toIndex, size());
      // A sub-view shares the same backing array and shifts the relative bounds by start; with
      // start 2, subList(1, 3) covers array[3] and array[4].
      return fromIndex == toIndex ? Collections.emptyList() : new IntArrayAsList(fromIndex + this.start, this.start + toIndex, this.array);
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder(size() * 5);
      builder.append('[');
      // Writes array[start] first, then adds ", " before each later element.
      builder.append(this.array[this.start]);
      for (int i = this.start + 1; i < this.end; i++) {
        builder.append(", ");
        builder.append(this.array[i]);
      }
      return builder.append(']').toString();
    }

    // Views are only created for non-empty ranges.
    @Override
    public boolean isEmpty() {
      return false;
    }
  }
}
