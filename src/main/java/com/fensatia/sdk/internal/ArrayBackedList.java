/*
 * List that forwards each call to an inner ArrayList, with one shared instance available through
 * getInstance. Each mutating method first calls AppMultifactor, then changes the inner list and
 * bumps the inherited modCount.
 */
package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.List;

public final class ArrayBackedList<E> extends getCertificate<E> {
  private static final ArrayBackedList<Object> INSTANCE = new ArrayBackedList<>();
  private final List<E> delegate;

  static {
    // The shared instance has getChallenge called once when the class loads, before getInstance
    // can hand it out.
    INSTANCE.getChallenge();
  }

  public static <E> ArrayBackedList<E> getInstance() {
    // The cast is unchecked, and one object serves every element type.
    return (ArrayBackedList<E>) INSTANCE;
  }

  ArrayBackedList() {
    this(new ArrayList(10));
  }

  private ArrayBackedList(List<E> delegate) {
    this.delegate = delegate;
  }

  @Override
  public void add(int index, E element) {
    this.AppMultifactor();
    this.delegate.add(index, element);
    ++this.modCount;
  }

  @Override
  public E get(int index) {
    return this.delegate.get(index);
  }

  @Override
  public E remove(int index) {
    this.AppMultifactor();
    E removed = this.delegate.remove(index);
    ++this.modCount;
    return removed;
  }

  @Override
  public E set(int index, E element) {
    this.AppMultifactor();
    E previous = this.delegate.set(index, element);
    ++this.modCount;
    return previous;
  }

  @Override
  public int size() {
    return this.delegate.size();
  }

  @Override
  public ArrayBackedList<E> valueOf(int capacity) {
    // A capacity below the current size is rejected. Otherwise the elements are copied into a new
    // list of that capacity, and this list is left unchanged.
    if (capacity < this.size()) {
      throw new IllegalArgumentException();
    } else {
      List list = new ArrayList(capacity);
      list.addAll(this.delegate);
      return new ArrayBackedList<E>(list);
    }
  }
}
