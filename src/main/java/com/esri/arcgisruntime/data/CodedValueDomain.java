package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomain;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * The Coded Value Domain specifies a list of valid codes and names.
 */
public final class CodedValueDomain extends Domain {

  private final CoreCodedValueDomain mCoreCodedValueDomain;
  /**
   * Filled on first getCodedValues call and reused afterwards.
   */
  private List<CodedValue> mCodedValues;

  private CodedValueDomain(CoreCodedValueDomain coreCodedValueDomain) {
    super(coreCodedValueDomain);
    mCoreCodedValueDomain = coreCodedValueDomain;
  }

  /**
   * A null handle yields null.
   */
  public static CodedValueDomain createFromInternal(CoreCodedValueDomain coreCodedValueDomain) {
    if (coreCodedValueDomain != null) {
      return new CodedValueDomain(coreCodedValueDomain);
    }
    return null;
  }

  /**
   * Gets the coded values for the Domain.
   *
   * @return coded values
   */
  public final List<CodedValue> getCodedValues() {
    if (mCodedValues == null) {
      // Cached once; later changes to the core list are not re-read by this wrapper.
      mCodedValues = UnmodifiableListImpl.createFromInternal(mCoreCodedValueDomain.getCodedValues());
    }
    return mCodedValues;
  }
}
