/*
 * Wraps a native identify task over several layers as a listenable future of a list.
 * convertElement converts each element of the native result array eagerly into an
 * IdentifyLayerResult and then disposes the array. It returns the results in array order as an
 * unmodifiable list.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Internal class for the identify layer task.
 */
class GeoViewImplIdentifyLayersFuture extends CoreTaskListenableFuture<List<IdentifyLayerResult>> {

  final GeoViewImpl geoViewImpl;

  GeoViewImplIdentifyLayersFuture(GeoViewImpl geoViewImpl, CoreTask task) {
    super(task);
    this.geoViewImpl = geoViewImpl;
  }

  @Override
  protected List<IdentifyLayerResult> convertElement(CoreElement coreElement) {
    // The list is created before the null check, so a null array yields an empty, unmodifiable
    // list rather than null.
    final List<IdentifyLayerResult> layerResults = new ArrayList<>();

    CoreArray array = coreElement.getValueAsArray();
    if (array != null) {
      // Each index from 0 to size minus 1 is read and converted in order; for example, an array of
      // 3 elements gives a list of 3 results in the same order.
      for (int i = 0; i < array.getSize(); i++) {
        CoreElement identifyResultElement = array.at(i);
        IdentifyLayerResult layerResult =
            IdentifyLayerResult.createFromInternal(identifyResultElement.getValueAsIdentifyLayerResult());
        layerResults.add(layerResult);
      }
      // The array is disposed only after every element has been read through at(i), and only
      // inside the null check.
      array.dispose();
    }

    // ensure that the list is unmodifiable
    return Collections.unmodifiableList(layerResults);
  }
}
