package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreLabelingInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.TextSymbol;

/**
 * Information for labeling a feature layer, map service layer, or map service sublayer.
 */
public final class LabelingInfo {
  private final CoreLabelingInfo mCoreLabelingInfo;

  /**
   * Returns null for a null input instead of throwing.
   */
  public static LabelingInfo createFromInternal(CoreLabelingInfo coreLabelingInfo) {
    if (coreLabelingInfo != null) {
      return new LabelingInfo(coreLabelingInfo);
    }
    return null;
  }

  private LabelingInfo(CoreLabelingInfo coreLabelingInfo) {
    mCoreLabelingInfo = coreLabelingInfo;
  }

  /**
   * Gets the labeling expression.
   */
  public final String getLabelExpression() {
    return mCoreLabelingInfo.getLabelExpression();
  }

  /**
   * Gets the labeling placement.
   */
  public final LabelingPlacement getLabelPlacement() {
    // Converts the internal enum on every call, since nothing is cached in this class.
    return CoreTypeConverterUtil.convertToPublic(mCoreLabelingInfo.getLabelPlacement());
  }

  /**
   * Gets the minimum scale.
   */
  public final double getMinScale() {
    return mCoreLabelingInfo.getMinScale();
  }

  /**
   * Gets the maximum scale.
   */
  public final double getMaxScale() {
    return mCoreLabelingInfo.getMaxScale();
  }

  /**
   * Gets the symbol.
   */
  public final TextSymbol getSymbol() {
    // Creates a new TextSymbol wrapper on each call, so repeated calls may return different
    // instances. It may return null if the internal symbol is absent.
    return TextSymbol.createFromInternal(mCoreLabelingInfo.getSymbol());
  }

  /**
   * Gets the where clause definition.
   */
  public final String getWhere() {
    return mCoreLabelingInfo.getWhere();
  }

  /**
   * Use coded values in field value for labeling.
   *
   * @return if true use coded values for labeling; otherwise use values
   */
  public final boolean isUseCodedValues() {
    return mCoreLabelingInfo.getUseCodedValues();
  }

  /**
   * Gets the CoreLabelingInfo.
   *
   * @return CoreLabelingInfo
   */
  public final CoreLabelingInfo getInternal() {
    // Returns the wrapped instance itself, not a copy.
    return mCoreLabelingInfo;
  }
}
