package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An attribute within a UtilityNetwork.
 * */
public final class UtilityNetworkAttribute {

  /**
   * Cached on first call to getDomain; a null result is not cached, so a missing domain is
   * converted again on every call.
   */
  private Domain mDomain;
  private final CoreUtilityNetworkAttribute mCoreUtilityNetworkAttribute;
  /**
   * Cached on first call; stays null when there is no substituted attribute, so that lookup
   * repeats on every call.
   */
  private UtilityNetworkAttribute mNetworkAttributeToSubstitute;

  /**
   * Public form of the native data type, produced by CoreTypeConverterUtil.convertToPublic in
   * getDataType.
   */
  public enum DataType {
    /**
     *  A DataType of integer.
     * */
    INTEGER,
    /**
     *  A DataType of float.
     * */
    FLOAT,
    /**
     *  A DataType of double.
     * */
    DOUBLE,
    /**
     *  A DataType of boolean.
     * */
    BOOLEAN
  }

  /*
   * The callback passed to the "createFromInternal" function to construct a new UtilityNetworkAttribute if the
   * native object wrapped by the UtilityNetworkAttribute has not yet been initialized.
   * */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityNetworkAttribute, UtilityNetworkAttribute>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityNetworkAttribute, UtilityNetworkAttribute>() {
    // Runs only when the cache holds no live wrapper for this native attribute.
    @Override
    public UtilityNetworkAttribute wrap(CoreUtilityNetworkAttribute coreUtilityNetworkAttribute) {
      return new UtilityNetworkAttribute(coreUtilityNetworkAttribute);
    }
  };

  /*
   * The WeakRefWrapperCache for UtilityNetworkAttributes
   * */
  private static final WeakRefWrapperCache<CoreUtilityNetworkAttribute, UtilityNetworkAttribute>
      WRAPPER_CACHE  = new WeakRefWrapperCache<CoreUtilityNetworkAttribute, UtilityNetworkAttribute>(WRAPPER_CALLBACK);

  /**
   * Returns an instance of UtilityNetworkAttribute wrapper created from the given CoreUtilityNetworkAttribute.
   * The WeakRefWrapperCache is used to prevent multiple UtilityNetworkAttributes from being returned for the same CoreUtilityNetworkAttribute.
   *
   * @param coreUtilityNetworkAttribute whose instance of UtilityNetworkAttribute wrapper is needed..
   * @return UtilityNetworkAttribute wrapper around the CoreUtilityNetworkAttribute..
   */
  public static UtilityNetworkAttribute createFromInternal(CoreUtilityNetworkAttribute coreUtilityNetworkAttribute) {
    // A null native attribute yields null rather than a wrapper. Otherwise the cache returns the
    // same wrapper for the same native attribute while that wrapper is still reachable, so callers
    // may compare wrappers by identity.
    return coreUtilityNetworkAttribute != null ? WRAPPER_CACHE.getWrapper(coreUtilityNetworkAttribute) : null;
  }

  /*
   * Constructs a new instance of UtilityNetworkAttribute with the given CoreUtilityNetworkAttribute.
   * This constructor is package protected and should only be called by createFromInternal().
   * @param coreUtilityNetworkAttribute
   */
  UtilityNetworkAttribute(CoreUtilityNetworkAttribute coreUtilityNetworkAttribute) {
    // Direct calls bypass the cache and can create a second wrapper for a native attribute that
    // already has one.
    mCoreUtilityNetworkAttribute = coreUtilityNetworkAttribute;
  }

  /**
   * Gets the data type of this UtilityNetworkAttribute.
   *
   * @return <b>DataType</b> value of this UtilityNetworkAttribute.
   */
  public final DataType getDataType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetworkAttribute.getDataType());
  }


  /**
   * Gets the name of this UtilityNetworkAttribute.
   *
   * @return A read-only <b>String</b> property that holds the name of this UtilityNetworkAttribute.
   */
  public final String getName() {
    return mCoreUtilityNetworkAttribute.getName();
  }

  /**
   * Gets the <b>Domain</b> object of this UtilityNetworkAttribute.
   *
   * @return A read-only <b>Domain</b> property that holds the <b>Domain</b> object of this UtilityNetworkAttribute.
   */
  public final Domain getDomain() {
    // The lazy cache is unsynchronized, so concurrent first calls may each convert and store a
    // Domain.
    if (mDomain == null) {
      mDomain = CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetworkAttribute.getDomain());
    }
    return mDomain;
  }

  /**
   * Tests if this UtilityNetworkAttribute is a substitution.
   *
   * @return true if this UtilityNetworkAttribute is a substitution, false if not.
   */
  public final boolean isSubstitution() {
    return mCoreUtilityNetworkAttribute.getIsSubstitution();
  }

  /**
   * Tests if this <b>UtilityNetworkAttribute</b> is system defined.
   *
   * @return true if this UtilityNetworkAttribute is system defined, false if not.
   */
  public final boolean isSystemDefined() {
    return mCoreUtilityNetworkAttribute.getIsSystemDefined();
  }

  /**
   * Gets the substitute <b>UtilityNetworkAttribute</b> of this <b>UtilityNetworkAttribute</b>.
   *
   * @return The read-only <b>UtilityNetworkAttribute</b> that is being substituted.
   */
  public final UtilityNetworkAttribute getNetworkAttributeToSubstitute() {
    if (mNetworkAttributeToSubstitute == null) {
      // Returns the shared cached wrapper, or null when the native object reports no substituted
      // attribute.
      mNetworkAttributeToSubstitute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityNetworkAttribute.getNetworkAttributeToSubstitute());
    }
    return mNetworkAttributeToSubstitute;
  }

  /*
   * Tests if this UtilityNetworkAttribute is apportionable.
   *
   * @return true if this UtilityNetworkAttribute is apportionable, false if not.
   */
  public final boolean isApportionable() {
    return mCoreUtilityNetworkAttribute.getIsApportionable();
  }

  /*
   * Returns the CoreUtilityNetworkAttribute instance associated with this UtilityNetworkAttribute. This method is
   * intended for internal use only.
   *
   * @return A CoreUtilityNetworkAttribute representing this UtilityNetworkAttribute.
   */
  public final CoreUtilityNetworkAttribute getInternal() {
    return mCoreUtilityNetworkAttribute;
  }
}
