/*
 * Wraps a native object holding ten on/off flags for groups of ENC chart text, such as berth
 * numbers, light descriptions and geographic names. Each flag is a getter and setter pair that
 * passes the current handle and a boolean straight to a static native method, with no state cached
 * in Java, so each getter reflects the native object at the moment it is called. resetToDefaults
 * restores all flags natively. The native object is released once, through dispose or the
 * finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreENCTextGroupVisibilitySettings
{
  /**
   * Set by the first disposeInner call, so the native destroy happens only once, even if dispose
   * and finalize race.
   */
  private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
  
  /**
   * A zero handle yields null; any other handle is stored on a wrapper built with the protected
   * constructor.
   */
  public static CoreENCTextGroupVisibilitySettings createCoreENCTextGroupVisibilitySettingsFromHandle(long handle) {

    CoreENCTextGroupVisibilitySettings value = null;
    if (handle != 0) {
      value = new CoreENCTextGroupVisibilitySettings();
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

  protected CoreENCTextGroupVisibilitySettings() {
  }

  //internal
  public long getHandle() {
    return mHandle;
  }

  /**
   * Nothing is cached in Java, so this reads the native value each time, including changes made
   * through another wrapper of the same handle.
   */
  public boolean getBerthNumber()  {
    return nativeGetBerthNumber(getHandle());
  }
  

  
  /**
   * The boolean goes straight to native code; no Java-side validation or change notification
   * happens.
   */
  public void setBerthNumber(boolean berthNumber)  {
    nativeSetBerthNumber(getHandle(), berthNumber);
  }
  

  
  public boolean getCurrentVelocity()  {
    return nativeGetCurrentVelocity(getHandle());
  }
  

  
  public void setCurrentVelocity(boolean currentVelocity)  {
    nativeSetCurrentVelocity(getHandle(), currentVelocity);
  }
  

  
  public boolean getGeographicNames()  {
    return nativeGetGeographicNames(getHandle());
  }
  

  
  public void setGeographicNames(boolean geographicNames)  {
    nativeSetGeographicNames(getHandle(), geographicNames);
  }
  

  
  public boolean getHeightOfIsletOrLandFeature()  {
    return nativeGetHeightOfIsletOrLandFeature(getHandle());
  }
  

  
  public void setHeightOfIsletOrLandFeature(boolean heightOfIsletOrLandFeature)  {
    nativeSetHeightOfIsletOrLandFeature(getHandle(), heightOfIsletOrLandFeature);
  }
  

  
  public boolean getImportantText()  {
    return nativeGetImportantText(getHandle());
  }
  

  
  public void setImportantText(boolean importantText)  {
    nativeSetImportantText(getHandle(), importantText);
  }
  

  
  public boolean getLightDescription()  {
    return nativeGetLightDescription(getHandle());
  }
  

  
  public void setLightDescription(boolean lightDescription)  {
    nativeSetLightDescription(getHandle(), lightDescription);
  }
  

  
  /**
   * One flag covers both magnetic variation and swept depth text; they cannot be switched
   * separately through this class.
   */
  public boolean getMagneticVariationAndSweptDepth()  {
    return nativeGetMagneticVariationAndSweptDepth(getHandle());
  }
  

  
  public void setMagneticVariationAndSweptDepth(boolean magneticVariationAndSweptDepth)  {
    nativeSetMagneticVariationAndSweptDepth(getHandle(), magneticVariationAndSweptDepth);
  }
  

  
  public boolean getNamesForPositionReporting()  {
    return nativeGetNamesForPositionReporting(getHandle());
  }
  

  
  public void setNamesForPositionReporting(boolean namesForPositionReporting)  {
    nativeSetNamesForPositionReporting(getHandle(), namesForPositionReporting);
  }
  

  
  public boolean getNatureOfSeabed()  {
    return nativeGetNatureOfSeabed(getHandle());
  }
  

  
  public void setNatureOfSeabed(boolean natureOfSeabed)  {
    nativeSetNatureOfSeabed(getHandle(), natureOfSeabed);
  }
  

  
  public boolean getNoteOnChartData()  {
    return nativeGetNoteOnChartData(getHandle());
  }
  

  
  public void setNoteOnChartData(boolean noteOnChartData)  {
    nativeSetNoteOnChartData(getHandle(), noteOnChartData);
  }
  

  
  /**
   * Restores every flag natively; booleans read before this call are not refreshed, so read them
   * again.
   */
  public void resetToDefaults()  {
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
      System.err.println("Error - exception thrown in finalizer of CoreENCTextGroupVisibilitySettings.\n" + e.getMessage());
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

  private static native boolean nativeGetMagneticVariationAndSweptDepth(long handle);
  private static native void nativeSetMagneticVariationAndSweptDepth(long handle, boolean magneticVariationAndSweptDepth);
  private static native boolean nativeGetHeightOfIsletOrLandFeature(long handle);
  private static native void nativeSetHeightOfIsletOrLandFeature(long handle, boolean heightOfIsletOrLandFeature);
  private static native boolean nativeGetLightDescription(long handle);
  private static native void nativeSetLightDescription(long handle, boolean lightDescription);
  private static native boolean nativeGetCurrentVelocity(long handle);
  private static native void nativeSetCurrentVelocity(long handle, boolean currentVelocity);
  private static native boolean nativeGetGeographicNames(long handle);
  private static native void nativeSetGeographicNames(long handle, boolean geographicNames);
  private static native boolean nativeGetNoteOnChartData(long handle);
  private static native void nativeSetNoteOnChartData(long handle, boolean noteOnChartData);
  private static native boolean nativeGetNatureOfSeabed(long handle);
  private static native void nativeSetNatureOfSeabed(long handle, boolean natureOfSeabed);
  private static native boolean nativeGetBerthNumber(long handle);
  private static native void nativeSetBerthNumber(long handle, boolean berthNumber);
  private static native boolean nativeGetNamesForPositionReporting(long handle);
  private static native void nativeSetNamesForPositionReporting(long handle, boolean namesForPositionReporting);
  private static native boolean nativeGetImportantText(long handle);
  private static native void nativeSetImportantText(long handle, boolean importantText);
  private static native void nativeResetToDefaults(long handle);
  protected static native void nativeDestroy(long handle);
}
