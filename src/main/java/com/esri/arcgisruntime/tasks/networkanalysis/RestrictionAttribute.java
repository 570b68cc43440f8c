package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreRestrictionAttribute;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * {@link RestrictionAttribute} defines a named network attribute whose value is used
 * during evaluation to restrict travel.
 */
public final class RestrictionAttribute {

  /**
   * All accessors delegate to this core object; the class offers no setters, so values change only
   * through the core instance.
   */
  private final CoreRestrictionAttribute mCoreRestrictionAttribute;
  private Map<String, Object> mParameterValues;

  /**
   * Null in gives null out, so optional core values can be wrapped without a separate check.
   */
  public static RestrictionAttribute createFromInternal(CoreRestrictionAttribute restrictionAttribute) {
    if (restrictionAttribute != null) {
      return new RestrictionAttribute(restrictionAttribute);
    }

    return null;
  }

  private RestrictionAttribute(CoreRestrictionAttribute restrictionAttribute) {
    mCoreRestrictionAttribute = restrictionAttribute;
  }

  /**
   * Gets the restriction parameter.
   *
   * @return the restriction parameter.
   */
  public String getRestrictionUsageParameterName() {
    return mCoreRestrictionAttribute.getRestrictionUsageParameterName();
  }

  /**
   * Gets the parameter values. Parameter values are evaluated values of
   * field/attribute values that may be supplied as input to the routing request.
   *
   * @return the parameter values.
   */
  public Map<String, Object> getParameterValues() {
    // Built on first call and cached, so every call returns the same map. The map cannot be
    // modified, so callers cannot change parameter values through it.
    if (mParameterValues == null) {
      mParameterValues = Collections.unmodifiableMap(
              new DictionaryImpl<>(mCoreRestrictionAttribute.getParameterValues()));
    }

    return mParameterValues;
  }

  /**
   * Gets the internal core instance of this RestrictionAttribute.
   *
   * @return the internal core instance of this RestrictionAttribute.
   */
  public CoreRestrictionAttribute getInternal() {
    return mCoreRestrictionAttribute;
  }
}
