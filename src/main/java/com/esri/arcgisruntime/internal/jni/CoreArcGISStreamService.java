/*
 * Wraps a native stream service, a dynamic entity data source created from a URL and held by a
 * long handle. The filter and service info come back as handles wrapped by their own factories,
 * and a filter is set by passing its handle, or 0 for null. String results cross as byte arrays
 * decoded as UTF-8, with null kept as null. JSON messages can be pushed either as raw bytes or as
 * a Java string, and each form goes to its own native call.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * This class should only be used internally by the API porting layer.
 */
public class CoreArcGISStreamService extends CoreDynamicEntityDataSource
{
	private CoreArcGISStreamService()
	{
	}

	/**
	 * Adopts an existing native handle, and 0 gives null. Any handle left by construction is
	 * destroyed first, so only the adopted one is owned.
	 */
	public static CoreArcGISStreamService createCoreArcGISStreamServiceFromHandle(long handle)
	{
		CoreArcGISStreamService object = null;
		if (handle != 0)
		{
			object = new CoreArcGISStreamService();
			if (object.mHandle != 0)
			{
				CoreArcGISStreamService.nativeDestroy(object.mHandle);
			}

			object.setHandle(handle);
		}

		return object;
	}

   public CoreArcGISStreamService(String url)
  {
    // The returned native handle is stored and used by every later call.
    this.setHandle(nativeCreateWithURL(url));
  }

  public String getURL()
  {

	String localReturn = null;
    // The bytes are decoded as UTF-8, and a null array leaves the result null.
    byte[] nativeReturn = nativeGetURL(this.getHandle());
	if (nativeReturn != null)
	{
	   try
	   {
		  localReturn = new String(nativeReturn, "UTF-8");
	   }
	   catch (UnsupportedEncodingException e)
	   {
		  // this should never happen because we always have UTF-8 encoding
		  throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	   }
	}

    return localReturn;
  }
  
  public CoreArcGISStreamServiceFilter getFilter() {
    return CoreArcGISStreamServiceFilter.createCoreArcGISStreamServiceFilterFromHandle(nativeGetFilter(getHandle()));
  }
  
  public void setFilter(CoreArcGISStreamServiceFilter filter) {
    // A null filter is sent as handle 0.
    nativeSetFilter(getHandle(), filter != null ? filter.getHandle() : 0);
  }
  
  public CoreArcGISStreamServiceInfo getServiceInfo() {
    return CoreArcGISStreamServiceInfo.createCoreArcGISStreamServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
  }
  
  public String getWebSocketSubscribeURL() {

	  String localReturn = null;
    // Decoded the same way as getURL: a null array gives null, and any other array is read as
    // UTF-8.
    byte[] nativeReturn = nativeGetWebSocketSubscribeURL(this.getHandle());
	if (nativeReturn != null)
	{
	   try
	   {
		  localReturn = new String(nativeReturn, "UTF-8");
	   }
	   catch (UnsupportedEncodingException e)
	   {
		  // this should never happen because we always have UTF-8 encoding
		  throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	   }
	}

    return localReturn;
  }
  
  public void pushData(byte[] jsonMessage) {
    // The byte array is passed unconverted, while pushString below takes the same message as a
    // Java string instead.
    nativePushData(getHandle(), jsonMessage);
  }
  
  public void pushString(String jsonMessage) {
    nativePushString(getHandle(), jsonMessage);
  }
  
  private static native long nativeCreateWithURL(String url);
  
  private static native byte[] nativeGetURL(long self);
  
  private static native long nativeGetFilter(long self);
  
  private static native void nativeSetFilter(long self, long filter);
  
  private static native long nativeGetServiceInfo(long self);
  
  private static native byte[] nativeGetWebSocketSubscribeURL(long self);
  
  private static native void nativePushData(long self, byte[] jsonMessage);
  
  private static native void nativePushString(long self, String jsonMessage);
}
