package com.esri.arcgisruntime.internal.symbology;

public interface ImageToRawByteConverter {

  /***
   * URI scheme indicating raw byte content to be read from underlying image data.
   */
  public static final String URI_SCHEME_RAW = "raw";

  public byte[] convert();

}
