package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationRole;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAttributeComparisonOperator;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparisonOperator;
import com.esri.arcgisruntime.internal.jni.CoreUtilityMinimumStartingLocations;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNearestNeighborResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeDataType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSourceType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSourceUsageType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSyncMode;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType;
import com.esri.arcgisruntime.tasks.geodatabase.UtilityNetworkSyncMode;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType;
import com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator;
import com.esri.arcgisruntime.utilitynetworks.UtilityMinimumStartingLocations;
import com.esri.arcgisruntime.utilitynetworks.UtilityNearestNeighborResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttribute;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkSource;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType;

// Static methods that convert enums in both directions between the public API and their
// internal core equivalents.
public final class CoreTypeConverterUtil {

  /**
   * Maps the three public roles one-to-one. NONE is passed through as an ordinary role and does
   * not stand for null, which throws.
   */
  public static CoreUtilityAssociationRole convertToInternal(UtilityAssociationRole role) {
    // A null role fails here with a NullPointerException from the enum switch, before the throw
    // below is reached. The same holds for every converter in this class, so callers must pass a
    // non-null value.
    switch (role) {
      case NONE:
        return CoreUtilityAssociationRole.NONE;
      case CONTAINER:
        return CoreUtilityAssociationRole.CONTAINER;
      case STRUCTURE:
        return CoreUtilityAssociationRole.STRUCTURE;
      // Any constant not listed above falls through to the throw. A value that exists in one enum
      // but has no case here is rejected at runtime instead of being mapped to some other
      // constant.
      default:
        break;
    }
    // This is reached only through the default branch. The message names the source type, the
    // value and the target type so the unmapped constant can be identified.
    throw new UnsupportedOperationException(
        "Conversion from UtilityAssociationRole " + role + " to CoreUtilityAssociationRole not supported.");
  }
  /**
   * Core constants use the public names with the underscores removed. For example,
   * JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN corresponds to
   * JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN.
   */
  public static UtilityAssociationType convertToPublic(CoreUtilityAssociationType type) {
    switch (type) {
      case CONNECTIVITY:
        return UtilityAssociationType.CONNECTIVITY;
      case CONTAINMENT:
        return UtilityAssociationType.CONTAINMENT;
      case ATTACHMENT:
        return UtilityAssociationType.ATTACHMENT;
      case JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE:
        return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE;
      case JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN:
        return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN;
      case JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE:
        return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE;
      default:
        break;
    }
    throw new UnsupportedOperationException(
        "Conversion from CoreUtilityAssociationType " + type + " to UtilityAssociationType not supported.");
  }
  /**
   * This is the exact inverse of convertToPublic(CoreUtilityAssociationType). Each of the six
   * constants round-trips to itself, so a change to one mapping must be mirrored in the other
   * method.
   */
  public static CoreUtilityAssociationType convertToInternal(UtilityAssociationType type) {
    switch (type) {
      case CONNECTIVITY:
        return CoreUtilityAssociationType.CONNECTIVITY;
      case CONTAINMENT:
        return CoreUtilityAssociationType.CONTAINMENT;
      case ATTACHMENT:
        return CoreUtilityAssociationType.ATTACHMENT;
      case JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE:
        return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE;
      case JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN:
        return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN;
      case JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE:
        return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE;
      default:
        break;
    }
    throw new UnsupportedOperationException(
        "Conversion from UtilityAssociationType " + type + " to CoreUtilityAssociationType not supported.");
  }
  /**
   * Maps all ten comparison operators one-to-one. Only the spelling changes, for example NOTEQUAL
   * to NOT_EQUAL and DOESNOTINCLUDEANY to DOES_NOT_INCLUDE_ANY.
   */
  public static UtilityAttributeComparisonOperator convertToPublic(CoreUtilityAttributeComparisonOperator operator) {
    switch (operator) {
      case EQUAL:
        return UtilityAttributeComparisonOperator.EQUAL;
      case NOTEQUAL:
        return UtilityAttributeComparisonOperator.NOT_EQUAL;
      case GREATERTHAN:
        return UtilityAttributeComparisonOperator.GREATER_THAN;
      case GREATERTHANEQUAL:
        return UtilityAttributeComparisonOperator.GREATER_THAN_EQUAL;
      case LESSTHAN:
        return UtilityAttributeComparisonOperator.LESS_THAN;
      case LESSTHANEQUAL:
        return UtilityAttributeComparisonOperator.LESS_THAN_EQUAL;
      case INCLUDESTHEVALUES:
        return UtilityAttributeComparisonOperator.INCLUDES_THE_VALUES;
      case DOESNOTINCLUDETHEVALUES:
        return UtilityAttributeComparisonOperator.DOES_NOT_INCLUDE_THE_VALUES;
      case INCLUDESANY:
        return UtilityAttributeComparisonOperator.INCLUDES_ANY;
      case DOESNOTINCLUDEANY:
        return UtilityAttributeComparisonOperator.DOES_NOT_INCLUDE_ANY;
      default:
        break;
    }
    throw new UnsupportedOperationException("Conversion from CoreUtilityAttributeComparisonOperator " + operator
        + " to UtilityAttributeComparisonOperator not supported.");
  }
  /**
   * Inverse of the core-to-public operator mapping above. The ten cases must stay paired with it
   * so that an operator converted in both directions returns unchanged.
   */
  public static CoreUtilityAttributeComparisonOperator convertToInternal(UtilityAttributeComparisonOperator operator) {
    switch (operator) {
      case EQUAL:
        return CoreUtilityAttributeComparisonOperator.EQUAL;
      case NOT_EQUAL:
        return CoreUtilityAttributeComparisonOperator.NOTEQUAL;
      case GREATER_THAN:
        return CoreUtilityAttributeComparisonOperator.GREATERTHAN;
      case GREATER_THAN_EQUAL:
        return CoreUtilityAttributeComparisonOperator.GREATERTHANEQUAL;
      case LESS_THAN:
        return CoreUtilityAttributeComparisonOperator.LESSTHAN;
      case LESS_THAN_EQUAL:
        return CoreUtilityAttributeComparisonOperator.LESSTHANEQUAL;
      case INCLUDES_THE_VALUES:
        return CoreUtilityAttributeComparisonOperator.INCLUDESTHEVALUES;
      case DOES_NOT_INCLUDE_THE_VALUES:
        return CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDETHEVALUES;
      case INCLUDES_ANY:
        return CoreUtilityAttributeComparisonOperator.INCLUDESANY;
      case DOES_NOT_INCLUDE_ANY:
        return CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDEANY;
      default:
        break;
    }
    throw new UnsupportedOperationException("Conversion from UtilityAttributeComparisonOperator " + operator
        + " to CoreUtilityAttributeComparisonOperator not supported.");
  }
  /**
   * Only EXISTS and DOESNOTEXIST are mapped; any other core value throws.
   */
  public static UtilityCategoryComparisonOperator convertToPublic(CoreUtilityCategoryComparisonOperator operator) {
    switch (operator) {
      case EXISTS:
        return UtilityCategoryComparisonOperator.EXISTS;
      case DOESNOTEXIST:
        return UtilityCategoryComparisonOperator.DOES_NOT_EXIST;
      default:
        break;
    }
    throw new UnsupportedOperationException("Conversion from CoreUtilityCategoryComparisonOperator " + operator
        + " to UtilityCategoryComparisonOperator not supported.");
  }
  /**
   * Inverse of the category mapping above; EXISTS keeps its name and DOES_NOT_EXIST loses its
   * underscores.
   */
  public static CoreUtilityCategoryComparisonOperator convertToInternal(UtilityCategoryComparisonOperator operator) {
    switch (operator) {
      case EXISTS:
        return CoreUtilityCategoryComparisonOperator.EXISTS;
      case DOES_NOT_EXIST:
        return CoreUtilityCategoryComparisonOperator.DOESNOTEXIST;
      default:
        break;
    }
    throw new UnsupportedOperationException("Conversion from UtilityCategoryComparisonOperator " + operator
        + " to CoreUtilityCategoryComparisonOperator not supported.");
  }
  /**
   * ONE and MANY carry identical names in both enums and map directly.
   */
  public static UtilityMinimumStartingLocations convertToPublic(CoreUtilityMinimumStartingLocations locations) {
    switch (locations) {
      case ONE:
        return UtilityMinimumStartingLocations.ONE;
      case MANY:
        return UtilityMinimumStartingLocations.MANY;
      default:
        break;
    }
    throw new UnsupportedOperationException("Conversion from CoreUtilityMinimumStartingLocations " + locations
        + " to UtilityMinimumStartingLocations not supported.");
  }
  /**
   * Inverse of the starting-location mapping above, with the same two constants.
   */
  public static CoreUtilityMinimumStartingLocations convertToInternal(UtilityMinimumStartingLocations locations) {
    switch (locations) {
      case ONE:
        return CoreUtilityMinimumStartingLocations.ONE;
      case MANY:
        return CoreUtilityMinimumStartingLocations.MANY;
      default:
        break;
    }
    throw new UnsupportedOperationException("Conversion from UtilityMinimumStartingLocations " + locations
        + " to CoreUtilityMinimumStartingLocations not supported.");
  }
  /**
   * Maps the three nearest-neighbour outcomes, for example FEWERNEIGHBORSFOUND to
   * FEWER_NEIGHBORS_FOUND.
   */
  public static UtilityNearestNeighborResult convertToPublic(CoreUtilityNearestNeighborResult result) {
    switch (result) {
      case NOTAPPLICABLE:
        return UtilityNearestNeighborResult.NOT_APPLICABLE;
      case ALLREQUESTEDNEIGHBORSFOUND:
        return UtilityNearestNeighborResult.ALL_REQUESTED_NEIGHBORS_FOUND;
      case FEWERNEIGHBORSFOUND:
        return UtilityNearestNeighborResult.FEWER_NEIGHBORS_FOUND;
      default:
        break;
    }
    throw new UnsupportedOperationException("Conversion from CoreUtilityNearestNeighborResult " + result
        + " to UtilityNearestNeighborResult not supported.");
  }
  /**
   * Inverse of the nearest-neighbour mapping above. NOT_APPLICABLE is a real value and is mapped
   * like the others.
   */
  public static CoreUtilityNearestNeighborResult convertToInternal(UtilityNearestNeighborResult result) {
    switch (result) {
      case NOT_APPLICABLE:
        return CoreUtilityNearestNeighborResult.NOTAPPLICABLE;
      case ALL_REQUESTED_NEIGHBORS_FOUND:
        return CoreUtilityNearestNeighborResult.ALLREQUESTEDNEIGHBORSFOUND;
      case FEWER_NEIGHBORS_FOUND:
        return CoreUtilityNearestNeighborResult.FEWERNEIGHBORSFOUND;
      default:
        break;
    }
    throw new UnsupportedOperationException("Conversion from UtilityNearestNeighborResult " + result
        + " to CoreUtilityNearestNeighborResult not supported.");
  }
  /**
   * The four data types share names in both enums, so no renaming takes place. The result is the
   * nested UtilityNetworkAttribute.DataType, not a top-level enum.
   */
  public static UtilityNetworkAttribute.DataType convertToPublic(CoreUtilityNetworkAttributeDataType type) {
    switch (type) {
      case INTEGER:
        return UtilityNetworkAttribute.DataType.INTEGER;
      case FLOAT:
        return UtilityNetworkAttribute.DataType.FLOAT;
      case DOUBLE:
        return UtilityNetworkAttribute.DataType.DOUBLE;
      case BOOLEAN:
        return UtilityNetworkAttribute.DataType.BOOLEAN;
      default:
        break;
    }
    throw new UnsupportedOperationException("Conversion from CoreUtilityNetworkAttributeDataType " + type
        + " to UtilityNetworkAttribute.DataType not supported.");
  }
  /**
   * Inverse of the data-type mapping above, covering the same four constants.
   */
  public static CoreUtilityNetworkAttributeDataType convertToInternal(UtilityNetworkAttribute.DataType type) {
    switch (type) {
      case INTEGER:
        return CoreUtilityNetworkAttributeDataType.INTEGER;
      case FLOAT:
        return CoreUtilityNetworkAttributeDataType.FLOAT;
      case DOUBLE:
        return CoreUtilityNetworkAttributeDataType.DOUBLE;
      case BOOLEAN:
        return CoreUtilityNetworkAttributeDataType.BOOLEAN;
      default:
        break;
    }
    throw new UnsupportedOperationException("Conversion from UtilityNetworkAttribute.DataType " + type
        + " to CoreUtilityNetworkAttributeDataType not supported.");
  }
  /**
   * Maps the two source kinds, JUNCTION and EDGE, into the nested UtilityNetworkSource.Type.
   */
  public static UtilityNetworkSource.Type convertToPublic(CoreUtilityNetworkSourceType type) {
    switch (type) {
      case JUNCTION:
        return UtilityNetworkSource.Type.JUNCTION;
      case EDGE:
        return UtilityNetworkSource.Type.EDGE;
      default:
        break;
    }
    throw new UnsupportedOperationException(
        "Conversion from CoreUtilityNetworkSourceType " + type + " to UtilityNetworkSource.Type not supported.");
  }
  /**
   * Inverse of the source-kind mapping above.
   */
  public static CoreUtilityNetworkSourceType convertToInternal(UtilityNetworkSource.Type type) {
    switch (type) {
      case JUNCTION:
        return CoreUtilityNetworkSourceType.JUNCTION;
      case EDGE:
        return CoreUtilityNetworkSourceType.EDGE;
      default:
        break;
    }
    throw new UnsupportedOperationException(
        "Conversion from UtilityNetworkSource.Type " + type + " to CoreUtilityNetworkSourceType not supported.");
  }
  /**
   * JUNCTION here is the usage-type constant, separate from CoreUtilityNetworkSourceType.JUNCTION.
   * Java picks the overload from the static argument type, so passing the wrong enum selects a
   * different converter rather than failing.
   */
  public static UtilityNetworkSource.UsageType convertToPublic(CoreUtilityNetworkSourceUsageType type) {
    switch (type) {
      case DEVICE:
        return UtilityNetworkSource.UsageType.DEVICE;
      case JUNCTION:
        return UtilityNetworkSource.UsageType.JUNCTION;
      case LINE:
        return UtilityNetworkSource.UsageType.LINE;
      case ASSEMBLY:
        return UtilityNetworkSource.UsageType.ASSEMBLY;
      case SUBNETLINE:
        return UtilityNetworkSource.UsageType.SUBNET_LINE;
      case STRUCTUREJUNCTION:
        return UtilityNetworkSource.UsageType.STRUCTURE_JUNCTION;
      case STRUCTURELINE:
        return UtilityNetworkSource.UsageType.STRUCTURE_LINE;
      case STRUCTUREBOUNDARY:
        return UtilityNetworkSource.UsageType.STRUCTURE_BOUNDARY;
      case JUNCTIONOBJECT:
        return UtilityNetworkSource.UsageType.JUNCTION_OBJECT;
      case EDGEOBJECT:
        return UtilityNetworkSource.UsageType.EDGE_OBJECT;
      case STRUCTUREJUNCTIONOBJECT:
        return UtilityNetworkSource.UsageType.STRUCTURE_JUNCTION_OBJECT;
      case STRUCTUREEDGEOBJECT:
        return UtilityNetworkSource.UsageType.STRUCTURE_EDGE_OBJECT;
      default:
        break;
    }
    throw new UnsupportedOperationException(
        "Conversion from CoreUtilityNetworkSourceUsageType " + type + " to UtilityNetworkSource.UsageType not supported.");
  }
  /**
   * Inverse of the usage-type mapping above, covering all twelve constants. Compound names such as
   * STRUCTURE_JUNCTION_OBJECT drop their underscores to become STRUCTUREJUNCTIONOBJECT.
   */
  public static CoreUtilityNetworkSourceUsageType convertToInternal(UtilityNetworkSource.UsageType type) {
    switch (type) {
      case DEVICE:
        return CoreUtilityNetworkSourceUsageType.DEVICE;
      case JUNCTION:
        return CoreUtilityNetworkSourceUsageType.JUNCTION;
      case LINE:
        return CoreUtilityNetworkSourceUsageType.LINE;
      case ASSEMBLY:
        return CoreUtilityNetworkSourceUsageType.ASSEMBLY;
      case SUBNET_LINE:
        return CoreUtilityNetworkSourceUsageType.SUBNETLINE;
      case STRUCTURE_JUNCTION:
        return CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTION;
      case STRUCTURE_LINE:
        return CoreUtilityNetworkSourceUsageType.STRUCTURELINE;
      case STRUCTURE_BOUNDARY:
        return CoreUtilityNetworkSourceUsageType.STRUCTUREBOUNDARY;
      case JUNCTION_OBJECT:
        return CoreUtilityNetworkSourceUsageType.JUNCTIONOBJECT;
      case EDGE_OBJECT:
        return CoreUtilityNetworkSourceUsageType.EDGEOBJECT;
      case STRUCTURE_JUNCTION_OBJECT:
        return CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTIONOBJECT;
      case STRUCTURE_EDGE_OBJECT:
        return CoreUtilityNetworkSourceUsageType.STRUCTUREEDGEOBJECT;
      default:
        break;
    }
    throw new UnsupportedOperationException(
        "Conversion from UtilityNetworkSource.UsageType " + type + " to CoreUtilityNetworkSourceUsageType not supported.");
  }
  /**
   * The public sync mode lives in the geodatabase tasks package, not utilitynetworks, but it
   * follows the same naming rule as the other enums.
   */
  public static UtilityNetworkSyncMode convertToPublic(CoreUtilityNetworkSyncMode mode) {
    switch (mode) {
      case NONE:
        return UtilityNetworkSyncMode.NONE;
      case SYNCSYSTEMTABLES:
        return UtilityNetworkSyncMode.SYNC_SYSTEM_TABLES;
      case SYNCSYSTEMANDTOPOLOGYTABLES:
        return UtilityNetworkSyncMode.SYNC_SYSTEM_AND_TOPOLOGY_TABLES;
      default:
        break;
    }
    throw new UnsupportedOperationException(
        "Conversion from CoreUtilityNetworkSyncMode " + mode + " to UtilityNetworkSyncMode not supported.");
  }
  /**
   * Inverse of the sync-mode mapping above. NONE is an ordinary mode and is not a substitute for
   * null.
   */
  public static CoreUtilityNetworkSyncMode convertToInternal(UtilityNetworkSyncMode mode) {
    switch (mode) {
      case NONE:
        return CoreUtilityNetworkSyncMode.NONE;
      case SYNC_SYSTEM_TABLES:
        return CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES;
      case SYNC_SYSTEM_AND_TOPOLOGY_TABLES:
        return CoreUtilityNetworkSyncMode.SYNCSYSTEMANDTOPOLOGYTABLES;
      default:
        break;
    }
    throw new UnsupportedOperationException(
        "Conversion from UtilityNetworkSyncMode " + mode + " to CoreUtilityNetworkSyncMode not supported.");
  }
  /**
   * BITWISEAND is the only renamed constant, while MAX and MIN match in both enums.
   */
  public static UtilityPropagatorFunctionType convertToPublic(CoreUtilityPropagatorFunctionType type) {
    switch (type) {
      case BITWISEAND:
        return UtilityPropagatorFunctionType.BITWISE_AND;
      case MAX:
        return UtilityPropagatorFunctionType.MAX;
      case MIN:
        return UtilityPropagatorFunctionType.MIN;
      default:
        break;
    }
    throw new UnsupportedOperationException(
        "Conversion from CoreUtilityPropagatorFunctionType " + type + " to UtilityPropagatorFunctionType not supported.");
  }
  /**
   * Inverse of the propagator mapping above; each of the three function types round-trips to
   * itself.
   */
  public static CoreUtilityPropagatorFunctionType convertToInternal(UtilityPropagatorFunctionType type) {
    switch (type) {
      case BITWISE_AND:
        return CoreUtilityPropagatorFunctionType.BITWISEAND;
      case MAX:
        return CoreUtilityPropagatorFunctionType.MAX;
      case MIN:
        return CoreUtilityPropagatorFunctionType.MIN;
      default:
        break;
    }
    throw new UnsupportedOperationException("Conversion from UtilityPropagatorFunctionType " + type
        + " to CoreUtilityPropagatorFunctionType not supported.");
  }

}
