/*
 * Walks every point of a part collection in order, part by part, using a part index and a point
 * index within that part as its cursor.
 */
package com.esri.arcgisruntime.geometry;

import java.util.Iterator;

class AllPointsIterator implements Iterator<Point> {

  final ImmutablePartCollection mCollection;
  private int mPartCount;
  private int mPointCount;

  AllPointsIterator(ImmutablePartCollection collection) {
    mCollection = collection;
    mPartCount = 0;
    mPointCount = 0;
  }

  @Override
  public boolean hasNext() {
    // Skips parts the cursor has used up, and empty parts; with point counts 0 and 2, the cursor
    // moves from part 0 to part 1.
    while (mPartCount < mCollection.size() && mPointCount >= mCollection.get(mPartCount).getPointCount()) {
      mPointCount = 0;
      mPartCount++;
    }
    return mPartCount < mCollection.size();
  }

  @Override
  public Point next() {
    Point point = null;
    if (hasNext()) {
      ImmutablePart part = mCollection.get(mPartCount);
      point = part.getPoint(mPointCount);
      mPointCount++;
      if (mPointCount >= part.getPointCount()) {
        mPointCount = 0;
        mPartCount++;
      }
    }
    return point;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Read only iterator");
  }
}
