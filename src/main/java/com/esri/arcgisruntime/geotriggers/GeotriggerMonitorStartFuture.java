/*
 * Wraps the core task that GeotriggerMonitor.startAsync starts in a ListenableFuture<Void>; the
 * future carries no value, only the task's completion.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

/**
 * The Future returned from {@link GeotriggerMonitor#startAsync()}.
 */
class GeotriggerMonitorStartFuture extends CoreTaskListenableFuture<Void> {

  /**
   * Holds a strong reference to the monitor for as long as this future is reachable.
   */
  final GeotriggerMonitor geotriggerMonitor;

  GeotriggerMonitorStartFuture(GeotriggerMonitor geotriggerMonitor, CoreTask task) {
    super(task);

    this.geotriggerMonitor = geotriggerMonitor;
  }

  /**
   * Returns null for any element, since starting yields nothing.
   */
  @Override
  protected Void convertElement(CoreElement coreElement) {
    // No element to convert in Void function

    return null;
  }

}
