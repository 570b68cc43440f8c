/*
 * Exposes one native ENC mariner settings object through getter and setter pairs. Enum settings
 * cross into native code as ints through each enum's getValue and fromValue, booleans and doubles
 * pass straight through, and display categories come back as a wrapped handle. Every call reads
 * the current handle, so all getters and setters act on the same native object until it is
 * disposed, and resetToDefaults changes that same object. Disposal happens once, from dispose or
 * from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreENCMarinerSettings
{
  /**
   * Guards disposeInner so the native object is destroyed by only one caller, even if dispose and
   * finalize run on different threads.
   */
  private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
  
  /**
   * A zero handle yields null; any other handle is stored on a wrapper built with the protected
   * constructor.
   */
  public static CoreENCMarinerSettings createCoreENCMarinerSettingsFromHandle(long handle) {

    CoreENCMarinerSettings value = null;
    if (handle != 0) {
      value = new CoreENCMarinerSettings();
      if (value.mHandle != 0)
        nativeDestroy(value.mHandle);
      value.setHandle(handle);
    }
    return value;
  }

  /**
   * Native settings handle; zero means none or already disposed.
   */
  protected long mHandle;

  static {
              // Runs once at class initialization, before any constructor or static method here,
              // so the runtime environment is ready before the first native call.
              com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
            }

  protected CoreENCMarinerSettings() {
  }

  //internal
  public long getHandle() {
    return mHandle;
  }

  public com.esri.arcgisruntime.internal.jni.CoreENCAreaSymbolizationType getAreaSymbolizationType()  {
    // The native int is turned back into a constant by CoreENCAreaSymbolizationType.fromValue.
    return com.esri.arcgisruntime.internal.jni.CoreENCAreaSymbolizationType.fromValue(nativeGetAreaSymbolizationType(getHandle()));
  }
  

  
  public void setAreaSymbolizationType(com.esri.arcgisruntime.internal.jni.CoreENCAreaSymbolizationType areaSymbolizationType)  {
    // A null argument throws NullPointerException at getValue before native code is reached.
    nativeSetAreaSymbolizationType(getHandle(), areaSymbolizationType.getValue());
  }
  

  
  public com.esri.arcgisruntime.internal.jni.CoreENCColorScheme getColorScheme()  {
    // The stored int is mapped back through CoreENCColorScheme.fromValue.
    return com.esri.arcgisruntime.internal.jni.CoreENCColorScheme.fromValue(nativeGetColorScheme(getHandle()));
  }
  

  
  public void setColorScheme(com.esri.arcgisruntime.internal.jni.CoreENCColorScheme colorScheme)  {
    // As with the other enum setters, null throws NullPointerException before the native call.
    nativeSetColorScheme(getHandle(), colorScheme.getValue());
  }
  

  
  public boolean getDataQuality()  {
    return nativeGetDataQuality(getHandle());
  }
  

  
  public void setDataQuality(boolean dataQuality)  {
    nativeSetDataQuality(getHandle(), dataQuality);
  }
  

  
  public double getDeepContour()  {
    // Contour depths pass through unchanged; the Java side does no range check and no unit
    // conversion.
    return nativeGetDeepContour(getHandle());
  }
  

  
  public void setDeepContour(double deepContour)  {
    nativeSetDeepContour(getHandle(), deepContour);
  }
  

  
  public com.esri.arcgisruntime.internal.jni.CoreENCDisplayCategories getDisplayCategories()  {
    // The categories are a separate native object, wrapped by CoreENCDisplayCategories' factory;
    // this class has no setter for them, so changes go through the returned object.
    return com.esri.arcgisruntime.internal.jni.CoreENCDisplayCategories.createCoreENCDisplayCategoriesFromHandle(nativeGetDisplayCategories(getHandle()));
  }
  

  
  public com.esri.arcgisruntime.internal.jni.CoreENCDisplayDepthUnits getDisplayDepthUnits()  {
    // Mapped back through CoreENCDisplayDepthUnits.fromValue.
    return com.esri.arcgisruntime.internal.jni.CoreENCDisplayDepthUnits.fromValue(nativeGetDisplayDepthUnits(getHandle()));
  }
  

  
  public void setDisplayDepthUnits(com.esri.arcgisruntime.internal.jni.CoreENCDisplayDepthUnits displayDepthUnits)  {
    // Null throws NullPointerException at getValue, so the native setting is left unchanged.
    nativeSetDisplayDepthUnits(getHandle(), displayDepthUnits.getValue());
  }
  

  
  public boolean getDisplayNOBJNM()  {
    return nativeGetDisplayNOBJNM(getHandle());
  }
  

  
  public void setDisplayNOBJNM(boolean displayNOBJNM)  {
    nativeSetDisplayNOBJNM(getHandle(), displayNOBJNM);
  }
  

  
  public boolean getHonorSCAMIN()  {
    return nativeGetHonorSCAMIN(getHandle());
  }
  

  
  public void setHonorSCAMIN(boolean honorSCAMIN)  {
    nativeSetHonorSCAMIN(getHandle(), honorSCAMIN);
  }
  

  
  public boolean getIsolatedDangers()  {
    return nativeGetIsolatedDangers(getHandle());
  }
  

  
  public void setIsolatedDangers(boolean isolatedDangers)  {
    nativeSetIsolatedDangers(getHandle(), isolatedDangers);
  }
  

  
  public boolean getLabelContours()  {
    return nativeGetLabelContours(getHandle());
  }
  

  
  public void setLabelContours(boolean labelContours)  {
    nativeSetLabelContours(getHandle(), labelContours);
  }
  

  
  public boolean getLabelSafetyContours()  {
    return nativeGetLabelSafetyContours(getHandle());
  }
  

  
  public void setLabelSafetyContours(boolean labelSafetyContours)  {
    nativeSetLabelSafetyContours(getHandle(), labelSafetyContours);
  }
  

  
  public boolean getLowAccuracy()  {
    return nativeGetLowAccuracy(getHandle());
  }
  

  
  public void setLowAccuracy(boolean lowAccuracy)  {
    nativeSetLowAccuracy(getHandle(), lowAccuracy);
  }
  

  
  public com.esri.arcgisruntime.internal.jni.CoreENCPointSymbolizationType getPointSymbolizationType()  {
    // fromValue throws UnsupportedOperationException if native code returns anything other than 1
    // or 2.
    return com.esri.arcgisruntime.internal.jni.CoreENCPointSymbolizationType.fromValue(nativeGetPointSymbolizationType(getHandle()));
  }
  

  
  public void setPointSymbolizationType(com.esri.arcgisruntime.internal.jni.CoreENCPointSymbolizationType pointSymbolizationType)  {
    // Sends 1 for PAPERCHART or 2 for SIMPLIFIED; null throws NullPointerException first.
    nativeSetPointSymbolizationType(getHandle(), pointSymbolizationType.getValue());
  }
  

  
  public double getSafetyContour()  {
    // The three contour depths are stored independently; nothing on the Java side checks how
    // shallow, safety and deep contours relate to each other.
    return nativeGetSafetyContour(getHandle());
  }
  

  
  public void setSafetyContour(double safetyContour)  {
    // Any double, including a negative or NaN value, is passed to native code unchecked.
    nativeSetSafetyContour(getHandle(), safetyContour);
  }
  

  
  public double getShallowContour()  {
    return nativeGetShallowContour(getHandle());
  }
  

  
  public void setShallowContour(double shallowContour)  {
    nativeSetShallowContour(getHandle(), shallowContour);
  }
  

  
  public boolean getShallowDepthPattern()  {
    return nativeGetShallowDepthPattern(getHandle());
  }
  

  
  public void setShallowDepthPattern(boolean shallowDepthPattern)  {
    nativeSetShallowDepthPattern(getHandle(), shallowDepthPattern);
  }
  

  
  public boolean getTwoDepthShades()  {
    return nativeGetTwoDepthShades(getHandle());
  }
  

  
  public void setTwoDepthShades(boolean twoDepthShades)  {
    nativeSetTwoDepthShades(getHandle(), twoDepthShades);
  }
  

  
  public void resetToDefaults()  {
    // Values read through the getters before this call are not refreshed; read them again to see
    // the defaults.
    nativeResetToDefaults(getHandle());
  }
  
  
  /**
   * Fallback for wrappers that were never disposed: it releases the native object, logs any
   * Exception to standard error, and always calls the superclass finalizer.
   */
  protected  void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreENCMarinerSettings.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // Only the first of dispose or finalize gets past compareAndSet; every later call does
    // nothing.
    if(mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      // Afterwards getHandle returns 0, so any later getter or setter sends handle 0 to native
      // code.
      setHandle(0);
    }
  }

  private static native long nativeGetDisplayCategories(long handle);
  private static native int nativeGetDisplayDepthUnits(long handle);
  private static native void nativeSetDisplayDepthUnits(long handle, int displayDepthUnits);
  private static native boolean nativeGetDataQuality(long handle);
  private static native void nativeSetDataQuality(long handle, boolean dataQuality);
  private static native boolean nativeGetHonorSCAMIN(long handle);
  private static native void nativeSetHonorSCAMIN(long handle, boolean honorSCAMIN);
  private static native boolean nativeGetDisplayNOBJNM(long handle);
  private static native void nativeSetDisplayNOBJNM(long handle, boolean displayNOBJNM);
  private static native int nativeGetAreaSymbolizationType(long handle);
  private static native void nativeSetAreaSymbolizationType(long handle, int areaSymbolizationType);
  private static native int nativeGetPointSymbolizationType(long handle);
  private static native void nativeSetPointSymbolizationType(long handle, int pointSymbolizationType);
  private static native boolean nativeGetTwoDepthShades(long handle);
  private static native void nativeSetTwoDepthShades(long handle, boolean twoDepthShades);
  private static native boolean nativeGetIsolatedDangers(long handle);
  private static native void nativeSetIsolatedDangers(long handle, boolean isolatedDangers);
  private static native double nativeGetDeepContour(long handle);
  private static native void nativeSetDeepContour(long handle, double deepContour);
  private static native double nativeGetShallowContour(long handle);
  private static native void nativeSetShallowContour(long handle, double shallowContour);
  private static native double nativeGetSafetyContour(long handle);
  private static native void nativeSetSafetyContour(long handle, double safetyContour);
  private static native boolean nativeGetShallowDepthPattern(long handle);
  private static native void nativeSetShallowDepthPattern(long handle, boolean shallowDepthPattern);
  private static native boolean nativeGetLabelContours(long handle);
  private static native void nativeSetLabelContours(long handle, boolean labelContours);
  private static native boolean nativeGetLabelSafetyContours(long handle);
  private static native void nativeSetLabelSafetyContours(long handle, boolean labelSafetyContours);
  private static native int nativeGetColorScheme(long handle);
  private static native void nativeSetColorScheme(long handle, int colorScheme);
  private static native void nativeResetToDefaults(long handle);
  private static native boolean nativeGetLowAccuracy(long handle);
  private static native void nativeSetLowAccuracy(long handle, boolean lowAccuracy);
  protected static native void nativeDestroy(long handle);
}
