package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreRasterSublayerSource extends CoreSublayerSource {

  public static CoreRasterSublayerSource createCoreRasterSublayerSourceFromHandle(long handle) {
    CoreRasterSublayerSource value = null;
    if (handle != 0)
    {
      value = new CoreRasterSublayerSource();

      // Check that value's mHandle member is not being used.

      if (value.mHandle != 0)
        CoreRasterSublayerSource.nativeDestroy(value.mHandle);

      // Assign new value to value's mHandle member.

      value.setHandle(handle);
    }
    return value;
  }
  
  private CoreRasterSublayerSource() {
  }

  /**
   * Creates a raster sublayer source from an id and a name.
   */
  public CoreRasterSublayerSource(String id, String name) {
    // Initialize the native objects.
    long nativeHandle = CoreRasterSublayerSource.nativeCreateWithIdAndName(id, name);
    this.setHandle(nativeHandle);
  }

  /**
   * Gets the data source name.
   * \return The data source name or null if it is the same as the sublayer name.
   */
  public String getDataSourceName() {
    // The native side returns raw UTF-8 bytes. A null array maps to a null result, which means the
    // data source name equals the sublayer name.
    byte[] value = CoreRasterSublayerSource.nativeGetDataSourceName(this.getHandle());
    String valStr = null;
    if (value != null) {
      try {
        valStr = new String(value, "UTF-8");
      } catch (UnsupportedEncodingException uee) {
        // Every Java platform must support UTF-8, so this branch is not expected to run. If it
        // does, the failure is rethrown as an ArcGISRuntimeException.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
      }
    }
    return valStr;
  }

  /**
   * Gets the field descriptions for the sublayer.
   * \return The field descriptions for the sublayer or null if not set.
   */
  public CoreVector getFields() {
    long value;
    value = CoreRasterSublayerSource.nativeGetFields(this.getHandle());
    return CoreVector.createCoreVectorFromHandle(value);
  }

  /**
   * Sets the field descriptions for the sublayer.
   * \param value
   * The field descriptions for the sublayer or null if not set.
   */
  public void setFields(CoreVector value) {
    // A null value is passed as handle 0, which clears the fields.
    this.nativeSetFields(this.getHandle(), value != null ? value.getHandle() : 0);
  }

  /**
   * Gets the raster workspace ID.
   * \return The raster workspace ID, or null if it has not been set.
   */
  public String getWorkspaceId() {
    // Decoded the same way as getDataSourceName. A null array means no workspace ID has been set.
    byte[] value = CoreRasterSublayerSource.nativeGetWorkspaceId(this.getHandle());
    String valStr = null;
    if (value != null) {
      try {
        valStr = new String(value, "UTF-8");
      } catch (UnsupportedEncodingException uee) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
      }
    }
    return valStr;
  }

  private static native long nativeCreateWithIdAndName(String id, String name);
  private static native byte[] nativeGetDataSourceName(long handle);
  private static native long nativeGetFields(long handle);
  private static native byte[] nativeGetWorkspaceId(long handle);
  private static native void nativeSetFields(long handle, long value);
}
