/*
 * Wraps a native association between two utility elements. It is either created in Java or wrapped
 * from an existing handle. The three public constructors pass the type code and the element
 * handles to separate native creators. One form is basic, one adds containment visibility, and one
 * adds a fraction along an edge. Getters return the type constant, fraction, visibility, wrapped
 * from and to elements, geometry and global ID. The native object is released once by dispose or
 * the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityAssociation {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native pointer for this association. It is zero after disposal, or when a factory was given no
   * handle.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for handle zero. Otherwise the fresh wrapper, whose handle is still zero, adopts
   * nativeHandle without destroying anything.
   */
  public static CoreUtilityAssociation createCoreUtilityAssociationFromHandle(long nativeHandle) {
    CoreUtilityAssociation result = null;
    if (nativeHandle != 0) {
      result = new CoreUtilityAssociation();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(nativeHandle);
    }
    return result;
  }

  protected CoreUtilityAssociation() {
  }

  /**
   * type must be non-null because getValue is called on it. A null element is sent to native code
   * as handle 0 rather than throwing here.
   */
  public CoreUtilityAssociation(CoreUtilityAssociationType type, CoreUtilityElement fromElement, CoreUtilityElement toElement) {
    long nativeHandle = nativeCreateWithAssociationTypeAndElements(
        type.getValue(), fromElement != null ? fromElement.getHandle() : 0, toElement != null ? toElement.getHandle() : 0);
    // The handle from native code is stored as is. If it is zero, disposeInner later skips
    // nativeDestroy.
    setHandle(nativeHandle);
  }

  /**
   * This takes the same type and element mapping as the basic constructor and also forwards the
   * containment-visibility flag to its own native creator.
   */
  public CoreUtilityAssociation(CoreUtilityAssociationType type, CoreUtilityElement fromElement, CoreUtilityElement toElement, boolean isContainmentVisible) {
    long nativeHandle = nativeCreateWithContainmentVisibility(
        type.getValue(), fromElement != null ? fromElement.getHandle() : 0, toElement != null ? toElement.getHandle() : 0, isContainmentVisible);
    setHandle(nativeHandle);
  }

  /**
   * fractionAlongEdge is passed on with no range check on the Java side, so a value such as 0.5 or
   * 1.5 reaches native code unchanged.
   */
  public CoreUtilityAssociation(CoreUtilityAssociationType type, CoreUtilityElement fromElement, CoreUtilityElement toElement, double fractionAlongEdge) {
    long nativeHandle = nativeCreateWithFractionAlongEdge(
        type.getValue(), fromElement != null ? fromElement.getHandle() : 0, toElement != null ? toElement.getHandle() : 0, fractionAlongEdge);
    setHandle(nativeHandle);
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityAssociationType getAssociationType() {
    // The native type code is converted through CoreUtilityAssociationType.fromValue.
    return CoreUtilityAssociationType
        .fromValue(nativeGetAssociationType(getHandle()));
  }

  public double getFractionAlongEdge() {
    return nativeGetFractionAlongEdge(getHandle());
  }

  public CoreUtilityElement getFromElement() {
    // The from-element handle returned by native code is wrapped through CoreUtilityElement's
    // factory. It is not a field cached in this class.
    return CoreUtilityElement.createCoreUtilityElementFromHandle(
        nativeGetFromElement(getHandle()));
  }

  public CoreGeometry getGeometry() {
    // The geometry handle goes to CoreGeometry.createFromHandle, which chooses the wrapper for it.
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public CoreGUID getGlobalId() {
    // The global ID is fetched as a native handle and wrapped through CoreGUID's factory.
    return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
  }

  public boolean getIsContainmentVisible() {
    return nativeGetIsContainmentVisible(getHandle());
  }

  public CoreUtilityElement getToElement() {
    // The to-element is wrapped the same way as the from-element, from a handle that native code
    // returns on each call.
    return CoreUtilityElement.createCoreUtilityElementFromHandle(
        nativeGetToElement(getHandle()));
  }

  /**
   * Cleanup the native resources.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      // The finalizer shares the guarded disposeInner path, so an association that was already
      // disposed is skipped. Exceptions are only printed, so finalization still reaches
      // super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityAssociation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Dispose the native resources.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet ensures that only the first disposal destroys the native object. The handle is
    // then zeroed so later getters pass 0 to native code.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeCreateWithAssociationTypeAndElements(int jType, long jFromElement, long jToElement);

  private static native long nativeCreateWithContainmentVisibility(int jType, long jFromElement, long jToElement, boolean jIsContainmentVisible);

  private static native long nativeCreateWithFractionAlongEdge(int jType, long jFromElement, long jToElement, double jFractionAlongEdge);

  private static native int nativeGetAssociationType(long nativeHandle);

  private static native double nativeGetFractionAlongEdge(long nativeHandle);

  private static native long nativeGetFromElement(long nativeHandle);

  private static native long nativeGetGeometry(long nativeHandle);

  private static native long nativeGetGlobalId(long nativeHandle);

  private static native boolean nativeGetIsContainmentVisible(long nativeHandle);

  private static native long nativeGetToElement(long nativeHandle);

  protected static native void nativeDestroy(long mHandle);
}
