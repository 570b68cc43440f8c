package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValue;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * A value for a coded domain.
 */
@SuppressWarnings("WeakerAccess")
public class CodedValue {

  private final CoreCodedValue mCoreCodedValue;

  /**
   * A null handle yields null rather than a wrapper around null.
   */
  public static CodedValue createFromInternal(CoreCodedValue coreCodedValue) {
    if (coreCodedValue != null) {
      return new CodedValue(coreCodedValue);
    }
    return null;
  }

  private CodedValue(CoreCodedValue coreCodedValue) {
    mCoreCodedValue = coreCodedValue;
  }

  /**
   * Name of the coded value.
   *
   * @return the name of the coded value
   */
  public String getName() {
    return mCoreCodedValue.getName();
  }

  /**
   * Code of the coded value.
   *
   * @return the code of the coded value
   */
  public Object getCode() {
    // Converted on every call, so repeated calls may return distinct but equal objects.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreCodedValue.getCode());
  }

  public CoreCodedValue getInternal() {
    return mCoreCodedValue;
  }
}
