package com.esri.arcgisruntime.utilitynetworks;

/**
 * Defines the role of the asset type when it is the end of an attachment or containment association.
 */
public enum UtilityAssociationRole {
  /** Default. Used for edge and junction object asset types and all association types other than attachment and containment. */
  NONE, 
  /**
   * Apart from NONE, these constants have no javadoc. Their order may be what the core conversion
   * relies on, so keep it when editing.
   */
  CONTAINER, 
  STRUCTURE
}
