package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreRelationshipInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/** Relationship information. */
public final class RelationshipInfo {

  /**
   * Set once; every getter, including the enum ones, reads through it on each call.
   */
  private final CoreRelationshipInfo mCoreRelationshipInfo;

  /**
   * A null core object gives null, not a wrapper.
   */
  public static RelationshipInfo createFromInternal(CoreRelationshipInfo internalRelationshipInfo) {

    if (internalRelationshipInfo == null) {
      return null;
    }

    return new RelationshipInfo(internalRelationshipInfo);
  }

  /**
   * Constructs a RelationshipInfo object.
   *
   * @param relationshipInfo a relationship.
   */
  private RelationshipInfo(CoreRelationshipInfo relationshipInfo) {
    // Only reached from createFromInternal with a non-null core object.
    mCoreRelationshipInfo = relationshipInfo;
  }

  /**
   * Returns the relationship ID.
   * 
   * @return the relationship ID.
   */
  public final long getId() {
    return mCoreRelationshipInfo.getId();
  }

  /**
   * Returns the relationship name.
   * 
   * @return the relationship name.
   */
  public final String getName() {
    return mCoreRelationshipInfo.getName();
  }

  /**
   * Returns the ID of the related table in the relationship.
   * 
   * @return the ID of the related table in the relationship.
   */
  public final long getRelatedTableId() {
    return mCoreRelationshipInfo.getRelatedTableId();
  }

  /**
   * Returns the relationship table ID.
   * 
   * @return the relationship table ID.
   */
  public final long getRelationshipTableId() {
    return mCoreRelationshipInfo.getRelationshipTableId();
  }

  /**
   * Returns the relationship cardinality.
   * 
   * @return the relationship cardinality.
   */
  public final RelationshipCardinality getCardinality() {
    // The core cardinality is converted to RelationshipCardinality on every call; nothing is
    // cached.
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreRelationshipInfo.getCardinality());
  }

  /**
   * Returns the role of the layer in the relationship.
   * 
   * @return the role of the layer in the relationship.
   */
  public final RelationshipRole getRole() {
    // Converted to RelationshipRole on every call, like the cardinality.
    return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic(
        mCoreRelationshipInfo.getRole());
  }

  /**
   * Returns the "from" key field in the relationship.
   * 
   * @return the "from" key field in the relationship.
   */
  public final String getKeyField() {
    // Reads a different core field from getKeyFieldInRelationshipTable, so the two names may
    // differ.
    return mCoreRelationshipInfo.getKeyField();
  }

  /**
   * Returns the relationship key field.
   * 
   * @return the relationship key field.
   */
  public final String getKeyFieldInRelationshipTable() {
    return mCoreRelationshipInfo.getKeyFieldInRelationshipTable();
  }

  /**
   * Whether a relationship is composite.
   * 
   * @return true if the relationship is composite.
   */
  public final boolean isComposite() {
    return mCoreRelationshipInfo.getIsComposite();
  }

  /**
   * Returns the wrapped core object itself, not a copy.
   */
  public final CoreRelationshipInfo getInternal() {
    return mCoreRelationshipInfo;
  }

}
