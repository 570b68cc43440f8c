package com.esri.arcgisruntime.internal.jni;

/**
 * Which vector tiles service a download takes; codes must stay in step with the native values.
 */
public enum CoreEsriVectorTilesDownloadOption
{
  USEORIGINALSERVICE(0),  USEREDUCEDFONTSSERVICE(1);

  private CoreEsriVectorTilesDownloadOption(int paramInt) { this.mValue = paramInt; }

  private final int mValue;
  public final int getValue() { return this.mValue; }

  /**
   * Scans every constant. An unknown code throws UnsupportedOperationException.
   */
  public static CoreEsriVectorTilesDownloadOption fromValue(int paramInt) {
    CoreEsriVectorTilesDownloadOption localCoreEsriVectorTilesDownloadOption = null;
    for (CoreEsriVectorTilesDownloadOption value : values()) { localCoreEsriVectorTilesDownloadOption = value;
      if (paramInt == localCoreEsriVectorTilesDownloadOption.getValue()) {
        break;
      }
      localCoreEsriVectorTilesDownloadOption = null;
    }

    if (localCoreEsriVectorTilesDownloadOption != null) {
      return localCoreEsriVectorTilesDownloadOption;
    }
    throw new UnsupportedOperationException(
      "Value " + paramInt + " not found in CoreEsriVectorTilesDownloadOption.values()");
  }
}
