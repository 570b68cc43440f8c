/*
 * Wraps a native related-feature query result behind an opaque handle. Each getter passes the
 * handle to a native call and wraps the returned handle, or converts the returned int, into
 * another wrapper type. This object owns the handle and releases it once in disposeInner, reached
 * from dispose or from finalization. An atomic flag makes the second of those paths do nothing.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRelatedFeatureQueryResult implements CoreFeatureSet {

  /**
   * Flips once from false to true in disposeInner, so native destroy runs at most once even if
   * dispose and the finalizer both run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  // Opaque pointer to a collection of data associated with this class that is defined on the
  // native side of the JVM.
  
  protected long mHandle;
  
  static {
		// Sets up the runtime environment when the class is initialized, before any of its native
		// methods can run.
		ArcGISRuntimeEnvironment.initialize();
	}

  /**
   * Returns null for a zero handle; otherwise a new wrapper that owns the given handle. The
   * mHandle check cannot fire here, because the protected constructor leaves the field at 0.
   */
  public static CoreRelatedFeatureQueryResult createCoreRelatedFeatureQueryResultFromHandle(long handle) {
    CoreRelatedFeatureQueryResult value = null;
    if (handle != 0)
    {
      value = new CoreRelatedFeatureQueryResult();

      // Check that value's mHandle member is not being used.

      if (value.mHandle != 0)
        CoreRelatedFeatureQueryResult.nativeDestroy(value.mHandle);

      // Assign new value to value's mHandle member.

      value.setHandle(handle);
    }
    return value;
  }
  
  protected CoreRelatedFeatureQueryResult() {
  }

  public long getHandle() {
    return this.mHandle;
  }

  public CoreArcGISFeature getFeature() {
    long value;
    value = CoreRelatedFeatureQueryResult.nativeGetFeature(this.getHandle());
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(value);
  }

  public CoreArray getFields() {
    long value;
    value = CoreRelatedFeatureQueryResult.nativeGetFields(this.getHandle());
    return CoreArray.createFromHandle(value);
  }

  public CoreGeometryType getGeometryType() {
    CoreGeometryType value;
    value = CoreGeometryType.fromValue(CoreRelatedFeatureQueryResult.nativeGetGeometryType(this.getHandle()));
    return value;
  }

  public boolean getIsTransferLimitExceeded() {
    return CoreRelatedFeatureQueryResult.nativeGetIsTransferLimitExceeded(this.getHandle());
  }

  public CoreArcGISFeatureTable getRelatedTable() {
    long value;
    value = CoreRelatedFeatureQueryResult.nativeGetRelatedTable(this.getHandle());
    // The cast requires the factory to return a CoreArcGISFeatureTable for this handle, or a
    // ClassCastException is thrown.
    return (CoreArcGISFeatureTable)CoreArcGISFeatureTable.createFromHandle(value);
  }

  public CoreSpatialReference getSpatialReference() {
    CoreSpatialReference value;
    value = CoreSpatialReference.createCoreSpatialReferenceFromHandle(CoreRelatedFeatureQueryResult.nativeGetSpatialReference(this.getHandle()));
    return value;
  }

  /**
   * Each call fetches an iterator handle from native code and wraps it in a new CoreIterator.
   */
  @Override
  public CoreIterator iterator() {
    long value;
    value = CoreRelatedFeatureQueryResult.nativeIterator(this.getHandle());
    return CoreIterator.createCoreIteratorFromHandle(value);
  }

  public CoreRelationshipInfo getRelationshipInfo() {
    long value;
    value = CoreRelatedFeatureQueryResult.nativeGetRelationshipInfo(this.getHandle());
    return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(value);
  }

  /**
   * Covers callers that never call dispose. Exceptions are printed rather than rethrown, so the
   * superclass finalizer still runs.
   */
  @Override
  protected void finalize() throws Throwable
  {
    // Ensure resources are freed during finalization.
    
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreRelatedFeatureQueryResult.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long value) {
    this.mHandle = value;
  }

  public void dispose() {
    // Ensure disposal is performed.
    disposeInner();
  }

  /**
   * The compare-and-set lets only the first caller through; native destroy runs only for a
   * non-zero handle.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Call Destroy(...)  if necessary.
      // Release opaque pointers to C++ structures.
      // Free any resources associated with this class.
      if (this.getHandle() != 0) 
        CoreRelatedFeatureQueryResult.nativeDestroy(this.getHandle());
      // Zeroed after destroy, so later getters pass 0 to native code rather than a freed handle.
      this.setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  private static native long nativeGetFeature(long handle);
  private static native long nativeGetFields(long handle);
  private static native int nativeGetGeometryType(long handle);
  private static native boolean nativeGetIsTransferLimitExceeded(long handle);
  private static native long nativeGetRelatedTable(long handle);
  private static native long nativeGetRelationshipInfo(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeIterator(long handle);
}
