package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreLegendInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.Symbol;

/**
 * Describes a single legend entry of a {@link LayerContent}, consisting of a
 * name and a symbol.
 *
 * @see com.esri.arcgisruntime.layers.LayerContent
 */
public final class LegendInfo {
  
  /**
   * Returns null for a null core object so callers can pass core results through unchecked.
   */
  public static LegendInfo createFromInternal(CoreLegendInfo coreLegendInfo) {
    if (coreLegendInfo != null) {
      return new LegendInfo( coreLegendInfo );
    }
    return null;
  }
  
  private final CoreLegendInfo mCoreLegendInfo;
  private Symbol mSymbol;

  private LegendInfo(CoreLegendInfo coreLegendInfo) {
    mCoreLegendInfo = coreLegendInfo;
  }

  /**
   * Gets the name of this {@link LegendInfo}.
   */
  public final String getName() {
    return mCoreLegendInfo.getName();
  }

  /**
   * Gets the symbol of this {@link LegendInfo}.
   */
  public final Symbol getSymbol() {
    // The symbol wrapper is created on first request and reused; a null core symbol is converted
    // again each time.
    if(mSymbol == null){
      mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreLegendInfo.getSymbol());
    }

    return mSymbol;
  }

  public final CoreLegendInfo getInternal() {
    return mCoreLegendInfo;
  }

}
