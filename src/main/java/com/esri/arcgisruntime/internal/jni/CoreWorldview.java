/*
 * Wraps a native worldview that is identified by a code string. A worldview is built either from a
 * code or from static factories, one per region, and each factory adopts a handle that native code
 * returns. The code and the display name are read back from native code as UTF-8 bytes. Disposal
 * runs once through an atomic flag and leaves the handle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWorldview
{

  static 
  {
      ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * A handle of 0 returns null; any other handle is adopted and owned by the new wrapper.
   */
  public static CoreWorldview createCoreWorldviewFromHandle(long handle) 
  {
    CoreWorldview cPtr = null; 
    if (handle != 0) 
    {
      cPtr = new CoreWorldview();
      if (cPtr.mHandle != 0) {
        cPtr.nativeDestroy(cPtr.mHandle);
      }
      cPtr.setHandle(handle); 
    } 
    return cPtr; 
  }

  protected CoreWorldview()
  {
    mDisposed = new AtomicBoolean(false);
  }

  public CoreWorldview(String code)
  {
    // this() initializes the disposal flag before the native object is created from the code.
    this();
    this.setHandle( nativeCreateWithCode(code));
  }


  public long getHandle() {
      return mHandle;
  }

  /**
   * A null byte array gives a null code; a decoding exception becomes an ArcGISRuntimeException.
   */
  public String getCode( )
  {
      String retval = null;
      byte[] byteArr;
      if ( ( byteArr = nativeGetCode(getHandle()) ) != null ) {
          try {
            retval = new String(byteArr, "UTF-8");
          } catch (java.io.UnsupportedEncodingException ex) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
          }
      }
      return retval;
  }

  /**
   * Same decoding rule as getCode: null stays null, and the bytes are otherwise read as UTF-8.
   */
  public String getDisplayName( )
  {
      String retval = null;
      byte[] byteArr;
      if ( ( byteArr = nativeGetDisplayName(getHandle()) ) != null ) {
          try {
            retval = new String(byteArr, "UTF-8");
          } catch (java.io.UnsupportedEncodingException ex) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
          }
      }
      return retval;
  }

  /**
   * Each call wraps a fresh handle in a new object, so two calls give distinct wrappers that must
   * each be disposed. If native code returns 0, the result is null.
   */
  public static CoreWorldview china()
  {
      return CoreWorldview.createCoreWorldviewFromHandle(nativeChina());
  }

  public static CoreWorldview india()
  {
      return CoreWorldview.createCoreWorldviewFromHandle(nativeIndia());
  }

  public static CoreWorldview israel()
  {
      return CoreWorldview.createCoreWorldviewFromHandle(nativeIsrael());
  }

  public static CoreWorldview japan()
  {
      return CoreWorldview.createCoreWorldviewFromHandle(nativeJapan());
  }

  public static CoreWorldview morocco()
  {
      return CoreWorldview.createCoreWorldviewFromHandle(nativeMorocco());
  }

  public static CoreWorldview pakistan()
  {
      return CoreWorldview.createCoreWorldviewFromHandle(nativePakistan());
  }

  public static CoreWorldview southKorea()
  {
      return CoreWorldview.createCoreWorldviewFromHandle(nativeSouthKorea());
  }

  public static CoreWorldview unitedArabEmirates()
  {
      return CoreWorldview.createCoreWorldviewFromHandle(nativeUnitedArabEmirates());
  }

  public static CoreWorldview vietnam()
  {
      return CoreWorldview.createCoreWorldviewFromHandle(nativeVietnam());
  }

  /**
   * Fallback cleanup if dispose was never called. Exceptions are printed, and super.finalize still
   * runs.
   */
  protected void finalize() throws Throwable
  {
	  try
	  {
	    disposeInner();
	  }
	  catch (Exception e)
	  {
	    System.err.println("Error - exception thrown in finalizer of CoreWorldview.\n" + e.getMessage());
	    e.printStackTrace();
	  }
	  finally
	  {
	    super.finalize();
	  }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  protected static native void nativeDestroy(long handle);
  private static native long nativeChina();
  private static native long nativeCreateWithCode(String code);
  private static native byte[] nativeGetCode(long self);
  private static native byte[] nativeGetDisplayName(long self);
  private static native long nativeIndia();
  private static native long nativeIsrael();
  private static native long nativeJapan();
  private static native long nativeMorocco();
  private static native long nativePakistan();
  private static native long nativeSouthKorea();
  private static native long nativeUnitedArabEmirates();
  private static native long nativeVietnam();

  //native pointer
  protected long mHandle;
  //disposal flag
  private final AtomicBoolean mDisposed;

  public void dispose()
  {
      disposeInner();
  }
  
  private void disposeInner()
  {
    // compareAndSet makes teardown happen once even if dispose and the finalizer race.
    if (mDisposed.compareAndSet(false, true))
    {
        if (getHandle() != 0) {
            nativeDestroy(getHandle());
        }
        setHandle(0);
    }
  }

}
