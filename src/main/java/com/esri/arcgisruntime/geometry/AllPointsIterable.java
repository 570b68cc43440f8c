/*
 * Makes a part collection's points iterable; each iterator() call starts a fresh walk from the
 * first part.
 */
package com.esri.arcgisruntime.geometry;

import java.util.Iterator;

class AllPointsIterable implements Iterable<Point> {
  final ImmutablePartCollection mCollection;

  AllPointsIterable(ImmutablePartCollection collection) {
    mCollection = collection;
  }

  @Override
  public Iterator<Point> iterator() {
    return new AllPointsIterator(mCollection);
  }
}
