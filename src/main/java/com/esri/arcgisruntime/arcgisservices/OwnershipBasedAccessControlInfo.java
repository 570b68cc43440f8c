package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreOwnershipBasedAccessControlInfo;

/** Defines the ownership-based access control capabilities that operations must enforce on a Feature Service. */
public final class OwnershipBasedAccessControlInfo {

  /**
   * Set once; each permission flag is read from it on every call, never cached.
   */
  private final CoreOwnershipBasedAccessControlInfo mCoreOwnershipBasedAccessControlInfo;

  /**
   * A null core object gives null, not a wrapper with every permission false.
   */
  public static OwnershipBasedAccessControlInfo createFromInternal(CoreOwnershipBasedAccessControlInfo internalOwnershipBasedAccessControlInfo) {

    if (internalOwnershipBasedAccessControlInfo == null) {
      return null;
    }

    return new OwnershipBasedAccessControlInfo(internalOwnershipBasedAccessControlInfo);
  }

  /**
   * Constructs an OwnershipBasedAccessControlInfo object.
   *
   * @param ownershipBasedAccessControlInfo an Ownership Based Access Control info.
   */
  private OwnershipBasedAccessControlInfo(CoreOwnershipBasedAccessControlInfo ownershipBasedAccessControlInfo) {
    // Only reached from createFromInternal, so instances always wrap an existing core object.
    mCoreOwnershipBasedAccessControlInfo = ownershipBasedAccessControlInfo;
  }

  /**
   * Gets whether anonymous users can delete.
   * 
   * @return true if anonymous users can delete.
   */
  public final boolean isAllowAnonymousToDelete() {
    // The anonymous flags are independent of the "others" flags; each maps to its own core getter.
    return mCoreOwnershipBasedAccessControlInfo.getAllowAnonymousToDelete();
  }

  /**
   * Gets whether anonymous users can update.
   * 
   * @return true if anonymous users can update.
   */
  public final boolean isAllowAnonymousToUpdate() {
    return mCoreOwnershipBasedAccessControlInfo.getAllowAnonymousToUpdate();
  }

  /**
   * Gets whether others can delete.
   * 
   * @return true if others can delete.
   */
  public final boolean isAllowOthersToDelete() {
    return mCoreOwnershipBasedAccessControlInfo.getAllowOthersToDelete();
  }

  /**
   * Gets whether others can query.
   * 
   * @return true if others can query.
   */
  public final boolean isAllowOthersToQuery() {
    return mCoreOwnershipBasedAccessControlInfo.getAllowOthersToQuery();
  }

  /**
   * Gets whether others can update.
   * 
   * @return true if others can update.
   */
  public final boolean isAllowOthersToUpdate() {
    return mCoreOwnershipBasedAccessControlInfo.getAllowOthersToUpdate();
  }

  /**
   * Returns the wrapped core object itself, not a copy.
   */
  public final CoreOwnershipBasedAccessControlInfo getInternal() {
    return mCoreOwnershipBasedAccessControlInfo;
  }

}
