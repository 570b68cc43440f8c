/*
 * Wraps a native iterator over elements through a long handle. hasNext, next and reset are
 * forwarded to native calls, and each next() result is wrapped as a CoreElement. Outside
 * subclasses, instances come only from an existing handle, and disposal runs once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIterator {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. Otherwise the wrapper adopts the handle and destroys it on
   * disposal.
   */
  public static CoreIterator createCoreIteratorFromHandle(long coreIteratorHandle) {
    CoreIterator coreIterator = null;

    if (coreIteratorHandle != 0) {
      coreIterator = new CoreIterator();

      if (coreIterator.mHandle != 0) {
        nativeDestroy(coreIterator.mHandle);
      }

      coreIterator.setHandle(coreIteratorHandle);
    }

    return coreIterator;
  }

  protected CoreIterator() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Each call asks the native iterator; nothing is buffered on the Java side.
   */
  public boolean hasNext() {

    return (nativeHasNext(getHandle()));
  }

  public CoreElement next() {

    return CoreElement.createCoreElementFromHandle(nativeNext(getHandle()));
  }

  public void reset() {

    nativeReset(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreIterator.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * compareAndSet makes only the first of dispose() and finalize() destroy the native iterator;
   * the handle is then set to 0.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }

  private static native boolean nativeHasNext(long handle);

  private static native long nativeNext(long handle);

  private static native void nativeReset(long handle);

  protected static native void nativeDestroy(long handle);
}
