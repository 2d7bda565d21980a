/*
 * Wraps an int array as a value with element-by-element equality, a 31-based hash and a bracketed
 * text form. The element count is fixed when the object is built, and equals, hashCode and
 * toString read only indices below it.
 */
package com.google.common.primitives;

import coil.util.m_2;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {

  public static final int p;
  /**
   * Number of elements that equals, hashCode and toString look at; it is taken from array.length
   * in the constructor, so it always matches the array's length.
   */
  private final int end;
  private final int[] array;

  static {
    p = 0;
    // Creates an empty instance; the result is not kept.
    new ImmutableIntArray(new int[0]);
  }

  /**
   * The given array is stored as is, not copied, so later writes to it by the caller show up in
   * this object.
   */
  public ImmutableIntArray(int[] array) {
    int length = array.length;
    this.array = array;
    this.end = length;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImmutableIntArray)) {
      return false;
    }
    ImmutableIntArray other = (ImmutableIntArray) o;
    // Arrays of different lengths are unequal, and no elements are compared.
    if (this.end != other.end) {
      return false;
    }
    // Walks positions 0 to end - 1 in order and returns false at the first mismatch, or true once
    // every position has matched.
    int i = 0;
    while (true) {
      int end = this.end;
      if (i >= end) {
        return true;
      }
      m_2.i(i, end);
      int x = this.array[i];
      m_2.i(i, other.end);
      if (x != other.array[i]) {
        return false;
      }
      i++;
    }
  }

  @Override
  public final int hashCode() {
    int result = 1;
    for (int i = 0; i < this.end; i++) {
      // Uses the same scheme as java.util.Arrays.hashCode; for {1, 2} it gives (31 * 1 + 1) * 31 +
      // 2 = 994.
      result = (result * 31) + this.array[i];
    }
    return result;
  }

  @Override
  public final String toString() {
    int end = this.end;
    // Empty arrays return early because the code below reads array[0].
    if (end == 0) {
      return "[]";
    }
    // The starting capacity allows about five characters per element, for example 20 for four
    // elements; the builder grows if it needs more.
    StringBuilder builder = new StringBuilder(end * 5);
    builder.append('[');
    builder.append(this.array[0]);
    for (int i = 1; i < this.end; i++) {
      builder.append(", ");
      builder.append(this.array[i]);
    }
    return builder.append(']').toString();
  }
}
