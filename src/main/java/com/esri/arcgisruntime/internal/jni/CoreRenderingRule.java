/*
 * Wraps a native rendering rule that can be built from a rule-info object or from a JSON string.
 * The rule can then be read back either as a rule-info wrapper or as JSON decoded from UTF-8
 * bytes. Native ownership follows the same pattern as the other wrappers: dispose or the finalizer
 * destroys the handle once and then sets it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRenderingRule {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for handle 0. Otherwise the wrapper is built with the protected constructor,
   * which creates no native object, and then takes ownership of the given handle.
   */
  public static CoreRenderingRule createCoreRenderingRuleFromHandle(long handle) {
    CoreRenderingRule instance = null;
    if (handle != 0) {
      instance = new CoreRenderingRule();
      if (instance.getHandle() != 0) {
        CoreRenderingRule.nativeDestroy(instance.getHandle());
      }
      instance.setHandle(handle);
    }
    return instance;
  }

  protected CoreRenderingRule() {
  }

  public CoreRenderingRule(CoreRenderingRuleInfo ruleInfo) {
    // A null ruleInfo is passed to native code as handle 0.
    setHandle(nativeCreateWithRenderingRuleInfo(ruleInfo != null ? ruleInfo.getHandle() : 0));
  }

  public CoreRenderingRule(String renderingJSON) {
    setHandle(nativeCreateWithRenderingRuleJSON(renderingJSON));
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreRenderingRuleInfo getRenderingRuleInfo() {
    // Wraps the returned handle through the rule-info factory, which returns null when the handle
    // is 0.
    return CoreRenderingRuleInfo.createCoreRenderingRuleInfoFromHandle(nativeGetRenderingRuleInfo(getHandle()));
  }

  public String getRenderingRuleJSON() {
    String str = null;
    // A null array gives a null string; otherwise the bytes are decoded as UTF-8.
    byte[] utf8 = nativeGetRenderingRuleJSON(getHandle());
    if (utf8 != null) {
      try {
        str = new String(utf8, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRenderingRule.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first call destroys the native rule. Resetting the handle to 0 makes later calls
    // pass 0 instead of a freed address.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreRenderingRule.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeCreateWithRenderingRuleInfo(long ruleInfoHandle);

  private static native long nativeCreateWithRenderingRuleJSON(String renderingJSON);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetRenderingRuleInfo(long handle);

  private static native byte[] nativeGetRenderingRuleJSON(long handle);
}
