package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

/**
 * A listenable future of a core task whose result converts through
 * {@link CoreCollectionTypeConverterUtil#convertToPublic(CoreElement)}.
 *
 * @param <T> the type of the result
 */
public final class DefaultCoreTaskListenableFuture<T> extends CoreTaskListenableFuture<T> {

  /**
   * Creates the future of the given core task.
   *
   * @param coreTask the core task
   */
  public DefaultCoreTaskListenableFuture(CoreTask coreTask) {
    super(coreTask);
  }

  /**
   * Every result of this future goes through this one conversion, so T must match what
   * convertToPublic gives for the task's element.
   */
  @Override
  protected T convertElement(CoreElement coreElement) {
    return CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
  }
}
