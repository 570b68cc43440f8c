package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceVersionInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.Calendar;
import java.util.UUID;

/** Information about a service version. */
public final class ServiceVersionInfo {

  /**
   * Set once; no values are cached, so each getter converts the core value on every call.
   */
  private final CoreServiceVersionInfo mCoreServiceVersionInfo;

  /**
   * A null core object gives null, not a wrapper.
   */
  public static ServiceVersionInfo createFromInternal(CoreServiceVersionInfo internalServiceVersionInfo) {

    if (internalServiceVersionInfo == null) {
      return null;
    }

    return new ServiceVersionInfo(internalServiceVersionInfo);
  }

  /**
   * Constructs a ServiceVersionInfo object.
   * 
   * @param serviceVersionInfo a version information.
   */
  private ServiceVersionInfo(CoreServiceVersionInfo serviceVersionInfo) {
    // Only reached from createFromInternal with a non-null core object.
    mCoreServiceVersionInfo = serviceVersionInfo;
  }

  /**
   * Returns the wrapped core object itself, not a copy.
   */
  public final CoreServiceVersionInfo getInternal() {
    return mCoreServiceVersionInfo;
  }

  /**
   * Returns the access property of the version.
   * 
   * @return the access property of the version.
   */
  public final VersionAccess getAccess() {
    // The core access value is converted to VersionAccess on every call.
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreServiceVersionInfo.getAccess());
  }

  /**
   * Returns the common ancestor date of the version.
   * 
   * @return the common ancestor date of the version.
   */
  public final Calendar getCommonAncestorDate() {
    // Each date getter converts the core date to a Calendar on every call; repeated calls are not
    // guaranteed the same Calendar instance.
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreServiceVersionInfo.getCommonAncestorDate());
  }

  /**
   * Returns the date/time the version was created.
   * 
   * @return the date/time the version was created.
   */
  public final Calendar getCreationDate() {
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreServiceVersionInfo.getCreationDate());
  }

  /**
   * Returns the description of the version.
   * 
   * @return the description of the version.
   */
  public final String getDescription() {
    return mCoreServiceVersionInfo.getDescription();
  }

  /**
   * Returns the version evaluation date.
   * 
   * @return the version evaluation date.
   */
  public final Calendar getEvaluationDate() {
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreServiceVersionInfo.getEvaluationDate());
  }

  /**
   * Returns the status of the version ownership.
   * 
   * @return the status of the version ownership.
   */
  public final boolean isOwner() {
    // Read from the core object on every call.
    return mCoreServiceVersionInfo.getIsOwner();
  }

  /**
   * Returns the date/time the version was last modified.
   * 
   * @return the date/time the version was last modified.
   */
  public final Calendar getModifiedDate() {
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreServiceVersionInfo.getModifiedDate());
  }

  /**
   * Returns the name of the version.
   * 
   * @return the name of the version.
   */
  public final String getName() {
    return mCoreServiceVersionInfo.getName();
  }

  /**
   * Returns the date/time the version was reconciled.
   * 
   * @return the date/time the version was reconciled.
   */
  public final Calendar getReconcileDate() {
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreServiceVersionInfo.getReconcileDate());
  }

  /**
   * Returns the version id.
   * 
   * @return the version id.
   */
  public final UUID getVersionId() {
    // The core version ID is converted to a UUID on every call.
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreServiceVersionInfo.getVersionId());
  }

}
