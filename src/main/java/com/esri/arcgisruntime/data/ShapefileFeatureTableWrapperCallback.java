/*
 * Builds a ShapefileFeatureTable for a native table that has no wrapper yet, for the wrapper cache
 * behind ShapefileFeatureTable.createFromInternal.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreShapefileFeatureTable;

class ShapefileFeatureTableWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreShapefileFeatureTable, ShapefileFeatureTable> {
   @Override
   public ShapefileFeatureTable wrap(CoreShapefileFeatureTable coreInstance) {
      // Passing false stops the constructor from adding itself to the cache that is calling here.
      return new ShapefileFeatureTable(coreInstance, false);
   }
}
