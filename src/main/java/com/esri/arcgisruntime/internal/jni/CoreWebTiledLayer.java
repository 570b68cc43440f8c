/*
 * Wraps a native web tiled layer as a subtype of CoreServiceImageTiledLayer. Each of the four
 * constructors picks a different native create function depending on which arguments it takes: a
 * service URL with sub-domains, a URL template with tile info and extent, all of these together,
 * or a single layer template URI. Optional wrapper arguments that are null are sent to native code
 * as handle 0. The template URI and the sub-domains can be read back.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

public class CoreWebTiledLayer extends CoreServiceImageTiledLayer
{

  /**
   * A handle of 0 returns null; any other handle is adopted by a new wrapper that then owns it.
   */
  public static CoreWebTiledLayer createCoreWebTiledLayerFromHandle(long handle) 
  {
    CoreWebTiledLayer cPtr = null; 
    if (handle != 0) 
    {
      cPtr = new CoreWebTiledLayer();
      if (cPtr.mHandle != 0) {
        cPtr.nativeDestroy(cPtr.mHandle);
      }
      cPtr.setHandle(handle); 
    } 
    return cPtr; 
  }

  protected CoreWebTiledLayer()
  {
    super();
  }

  public CoreWebTiledLayer(String webTiledServiceUrl, CoreVector subDomains)
  {
    super();
    // A null subDomains is passed as handle 0 instead of throwing.
    this.setHandle( nativeCreateWithSubDomains(webTiledServiceUrl, ( subDomains != null ) ? subDomains.getHandle() : 0));
  }

  public CoreWebTiledLayer(String urlExpressionTemplate, CoreTileInfo tileInfo, CoreEnvelope extent)
  {
    super();
    // A null tileInfo or a null extent becomes handle 0 independently of the other.
    this.setHandle( nativeCreateWithTileInfo(urlExpressionTemplate, ( tileInfo != null ) ? tileInfo.getHandle() : 0, ( extent != null ) ? extent.getHandle() : 0));
  }

  public CoreWebTiledLayer(String urlExpressionTemplate, CoreVector subDomains, CoreTileInfo tileInfo, CoreEnvelope extent)
  {
    super();
    // Combines the two previous forms, and each null argument maps to handle 0.
    this.setHandle( nativeCreateWithTileInfoAndSubDomains(urlExpressionTemplate, ( subDomains != null ) ? subDomains.getHandle() : 0, ( tileInfo != null ) ? tileInfo.getHandle() : 0, ( extent != null ) ? extent.getHandle() : 0));
  }

  public CoreWebTiledLayer(String layerTemplateUri)
  {
    super();
    this.setHandle( nativeCreateWithURI(layerTemplateUri));
  }

  public CoreArray getSubDomains( )
  {
      // Each call wraps whatever handle native code returns in a fresh CoreArray.
      return CoreArray.createFromHandle(nativeGetSubDomains(getHandle()));
  }

  public String getTemplateURI( )
  {
      String retval = null;
      byte[] byteArr;
      // A null byte array from native code gives null; otherwise the bytes are decoded as UTF-8.
      if ( ( byteArr = nativeGetTemplateURI(getHandle()) ) != null ) {
          try {
            retval = new String(byteArr, "UTF-8");
          } catch (java.io.UnsupportedEncodingException ex) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
          }
      }
      return retval;
  }

  private static native long nativeCreateWithSubDomains(String webTiledServiceUrl, long subDomains);
  private static native long nativeCreateWithTileInfo(String urlExpressionTemplate, long tileInfo, long extent);
  private static native long nativeCreateWithTileInfoAndSubDomains(String urlExpressionTemplate, long subDomains, long tileInfo, long extent);
  private static native long nativeCreateWithURI(String layerTemplateUri);
  private static native long nativeGetSubDomains(long self);
  private static native byte[] nativeGetTemplateURI(long self);
}
