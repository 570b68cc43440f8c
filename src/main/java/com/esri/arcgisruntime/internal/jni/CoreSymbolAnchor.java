package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A symbol anchor object.
 * 
 * Holds an x and y screen coordinate of the symbol and a placement mode.
 */
public class CoreSymbolAnchor {

  /**
   * Guards disposeInner so the native handle is destroyed at most once, even when dispose and the
   * finalizer race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected static native void nativeDestroy(long handle);

  protected long mHandle;

  static {
    // Runs before any native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Takes over the given native handle. A zero handle yields null.
   */
  public static CoreSymbolAnchor createCoreSymbolAnchorFromHandle(long handle) {
    CoreSymbolAnchor returnCoreSymbolAnchor = null;
    if (handle != 0) {
      returnCoreSymbolAnchor = new CoreSymbolAnchor();
      // A fresh instance has handle zero, so this destroy does not run.
      if (returnCoreSymbolAnchor.mHandle != 0) {
        CoreSymbolAnchor.nativeDestroy(returnCoreSymbolAnchor.mHandle);
      }
      returnCoreSymbolAnchor.setHandle(handle);
    }
    return returnCoreSymbolAnchor;
  }

  /**
   * Protected empty constructor used by the createCoreSymbolAnchorFromHandle method.
   * 
   * Do not construct objects of this class directly.
   */
  protected CoreSymbolAnchor() {
  }

  /**
   * Constructor, takes x, y and mode.
   */
  public CoreSymbolAnchor(double x,double y,CoreSymbolAnchorPlacementMode mode) {
    // mode must not be null; its int value is what reaches native code.
    this.setHandle(CoreSymbolAnchor.nativeCreateWithXYPlacementMode(x,y,mode.getValue())); 
  }

  public long getHandle() {
    return this.mHandle;
  }

  /**
   * The symbol anchor placement mode.
   */
  public CoreSymbolAnchorPlacementMode getPlacementMode() {
    return CoreSymbolAnchorPlacementMode.fromValue(nativeGetPlacementMode(getHandle()));
  }

  /**
   * The x screen coordinate of the symbol.
   */
  public double getX() {
    return nativeGetX(getHandle());
  }

  /**
   * The y screen coordinate of the symbol.
   */
  public double getY() {
    return nativeGetY(getHandle());
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions are logged rather than thrown, and super.finalize always runs.
      this.disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbolAnchor.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    this.mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first call destroys the handle; later calls do nothing.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
        CoreSymbolAnchor.nativeDestroy(getHandle());

      // Cleared so later native calls get zero rather than a freed handle.
      setHandle(0);
    }
  }

  /**
   * Creates an instance of a SymbolAnchor with a screen coordinate and a placement mode.
   */
  private static native long nativeCreateWithXYPlacementMode(double x, double y,int mode);

  /**
   * The symbol anchor placement mode.
   */
  private static native int nativeGetPlacementMode(long handle);

  /**
   * The x screen coordinate of the symbol.
   */
  private static native double nativeGetX(long handle);

  /**
   * The y screen coordinate of the symbol.
   */
  private static native double nativeGetY(long handle);
}
