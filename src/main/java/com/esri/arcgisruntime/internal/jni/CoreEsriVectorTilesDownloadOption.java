package com.esri.arcgisruntime.internal.jni;

/**
 * Which vector tiles service a download takes; codes must stay in step with the native values.
 */
public enum CoreEsriVectorTilesDownloadOption
{
  /**
   * The codes 0 and 1 are what cross the native boundary, so renumbering a constant breaks both
   * getValue() and fromValue().
   */
  USEORIGINALSERVICE(0),  USEREDUCEDFONTSSERVICE(1);

  private CoreEsriVectorTilesDownloadOption(int value) { this.mValue = value; }

  private final int mValue;
  public final int getValue() { return this.mValue; }

  /**
   * Scans every constant. An unknown code throws UnsupportedOperationException.
   */
  public static CoreEsriVectorTilesDownloadOption fromValue(int code) {
    CoreEsriVectorTilesDownloadOption result = null;
    for (CoreEsriVectorTilesDownloadOption value : values()) { result = value;
      if (code == result.getValue()) {
        break;
      }
      // Cleared on a miss, so result is non-null after the loop only on a match. fromValue(1)
      // gives USEREDUCEDFONTSSERVICE and fromValue(2) throws.
      result = null;
    }

    if (result != null) {
      return result;
    }
    throw new UnsupportedOperationException(
      "Value " + code + " not found in CoreEsriVectorTilesDownloadOption.values()");
  }
}
