package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.arcgisservices.VersionAccess;
import com.esri.arcgisruntime.internal.jni.CoreAddRastersParameters;
import com.esri.arcgisruntime.internal.jni.CoreAggregateField;
import com.esri.arcgisruntime.internal.jni.CoreAggregateGeoElement;
import com.esri.arcgisruntime.internal.jni.CoreFrameCameraAddRastersParameters;
import com.esri.arcgisruntime.internal.jni.CoreUtilityRuleType;
import com.esri.arcgisruntime.internal.jni.CoreUtilitySubnetworkControllerType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalDirectionality;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierTopologyType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResultType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversabilityScope;
import com.esri.arcgisruntime.internal.jni.CoreVersionAccess;
import com.esri.arcgisruntime.internal.jni.CoreVerticalAlignment;
import com.esri.arcgisruntime.internal.jni.CoreViewpointType;
import com.esri.arcgisruntime.internal.jni.CoreWMSVersion;
import com.esri.arcgisruntime.internal.jni.CoreWrapAroundMode;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.reduction.AggregateField;
import com.esri.arcgisruntime.mapping.reduction.AggregateGeoElement;
import com.esri.arcgisruntime.mapping.view.WrapAroundMode;
import com.esri.arcgisruntime.ogc.wms.WmsVersion;
import com.esri.arcgisruntime.raster.AddRastersParameters;
import com.esri.arcgisruntime.raster.FrameCameraAddRastersParameters;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.utilitynetworks.UtilityRuleType;
import com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope;

// Static helpers that convert between internal core enum and object values and their
// public API counterparts, in both directions.
public final class CoreTypeConverterUtil {

  public static UtilityRuleType convertToPublic(CoreUtilityRuleType coreUtilityRuleType) {
    // A null argument makes this switch throw NullPointerException before any case is tried. The
    // same holds for every enum converter in this class, so callers must pass a non-null constant.
    return switch (coreUtilityRuleType) {
      // The core constants leave out the underscores that the public names use. The pairing comes
      // only from these case labels, so each one must be written out by hand.
      case JUNCTIONJUNCTIONCONNECTIVITY -> UtilityRuleType.JUNCTION_JUNCTION_CONNECTIVITY;
      case CONTAINMENT -> UtilityRuleType.CONTAINMENT;
      case ATTACHMENT -> UtilityRuleType.ATTACHMENT;
      case JUNCTIONEDGECONNECTIVITY -> UtilityRuleType.JUNCTION_EDGE_CONNECTIVITY;
      case EDGEJUNCTIONEDGECONNECTIVITY -> UtilityRuleType.EDGE_JUNCTION_EDGE_CONNECTIVITY;
      // Any core constant without a case here, including one added later, reaches this branch and
      // fails at runtime with UnsupportedOperationException, not at compile time.
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreUtilityRuleType " + coreUtilityRuleType + " to UtilityRuleType not supported.");
    };
  }

  /**
   * This is the inverse of the converter above, and the two must be edited together so that every
   * constant maps back to itself. For example, JUNCTION_EDGE_CONNECTIVITY goes to
   * JUNCTIONEDGECONNECTIVITY and back to JUNCTION_EDGE_CONNECTIVITY.
   */
  public static CoreUtilityRuleType convertToInternal(UtilityRuleType utilityRuleType) {
    return switch (utilityRuleType) {
      case JUNCTION_JUNCTION_CONNECTIVITY -> CoreUtilityRuleType.JUNCTIONJUNCTIONCONNECTIVITY;
      case CONTAINMENT -> CoreUtilityRuleType.CONTAINMENT;
      case ATTACHMENT -> CoreUtilityRuleType.ATTACHMENT;
      case JUNCTION_EDGE_CONNECTIVITY -> CoreUtilityRuleType.JUNCTIONEDGECONNECTIVITY;
      case EDGE_JUNCTION_EDGE_CONNECTIVITY -> CoreUtilityRuleType.EDGEJUNCTIONEDGECONNECTIVITY;
      default -> throw new UnsupportedOperationException(
        "Conversion from UtilityRuleType " + utilityRuleType + " to CoreUtilityRuleType not supported.");
    };
  }

  public static UtilitySubnetworkControllerType convertToPublic(CoreUtilitySubnetworkControllerType
                                                                  coreUtilitySubnetworkControllerType) {
    return switch (coreUtilitySubnetworkControllerType) {
      // NONE is an ordinary constant mapped like the others. A null argument is not treated as
      // NONE and still throws.
      case NONE -> UtilitySubnetworkControllerType.NONE;
      case SOURCE -> UtilitySubnetworkControllerType.SOURCE;
      case SINK -> UtilitySubnetworkControllerType.SINK;
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreUtilitySubnetworkControllerType " + coreUtilitySubnetworkControllerType +
          " to UtilitySubnetworkControllerType not supported.");
    };
  }

  public static CoreUtilitySubnetworkControllerType convertToInternal(UtilitySubnetworkControllerType
                                                                        utilitySubnetworkControllerType) {
    return switch (utilitySubnetworkControllerType) {
      case NONE -> CoreUtilitySubnetworkControllerType.NONE;
      case SOURCE -> CoreUtilitySubnetworkControllerType.SOURCE;
      case SINK -> CoreUtilitySubnetworkControllerType.SINK;
      default -> throw new UnsupportedOperationException(
        "Conversion from UtilitySubnetworkControllerType " + utilitySubnetworkControllerType +
          " to CoreUtilitySubnetworkControllerType not supported.");
    };
  }

  public static UtilityTerminalDirectionality convertToPublic(CoreUtilityTerminalDirectionality
                                                               coreUtilityTerminalDirectionality) {
    return switch (coreUtilityTerminalDirectionality) {
      case UNIDIRECTIONAL -> UtilityTerminalDirectionality.UNIDIRECTIONAL;
      case BIDIRECTIONAL -> UtilityTerminalDirectionality.BIDIRECTIONAL;
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreUtilityTerminalDirectionality " + coreUtilityTerminalDirectionality +
          " to UtilityTerminalDirectionality not supported.");
    };
  }

  public static CoreUtilityTerminalDirectionality convertToInternal(UtilityTerminalDirectionality
                                                                      utilityTerminalDirectionality) {
    return switch (utilityTerminalDirectionality) {
      case UNIDIRECTIONAL -> CoreUtilityTerminalDirectionality.UNIDIRECTIONAL;
      case BIDIRECTIONAL -> CoreUtilityTerminalDirectionality.BIDIRECTIONAL;
      default -> throw new UnsupportedOperationException(
        "Conversion from UtilityTerminalDirectionality " + utilityTerminalDirectionality +
          " to CoreUtilityTerminalDirectionality not supported.");
    };
  }

  public static UtilityTierTopologyType convertToPublic(CoreUtilityTierTopologyType coreUtilityTierTopologyType) {
    return switch (coreUtilityTierTopologyType) {
      case RADIAL -> UtilityTierTopologyType.RADIAL;
      case MESH -> UtilityTierTopologyType.MESH;
      default -> throw new UnsupportedOperationException("Conversion from CoreUtilityTierTopologyType " +
        coreUtilityTierTopologyType + " to UtilityTierTopologyType not supported.");
    };
  }

  public static CoreUtilityTierTopologyType convertToInternal(UtilityTierTopologyType utilityTierTopologyType) {
    return switch (utilityTierTopologyType) {
      case RADIAL -> CoreUtilityTierTopologyType.RADIAL;
      case MESH -> CoreUtilityTierTopologyType.MESH;
      default -> throw new UnsupportedOperationException(
        "Conversion from UtilityTierTopologyType " + utilityTierTopologyType +
          " to CoreUtilityTierTopologyType not supported.");
    };
  }

  public static UtilityTierType convertToPublic(CoreUtilityTierType coreUtilityTierType) {
    return switch (coreUtilityTierType) {
      case HIERARCHICAL -> UtilityTierType.HIERARCHICAL;
      case PARTITIONED -> UtilityTierType.PARTITIONED;
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreUtilityTierType " + coreUtilityTierType + " to UtilityTierType not supported.");
    };
  }

  public static CoreUtilityTierType convertToInternal(UtilityTierType utilityTierType) {
    return switch (utilityTierType) {
      case HIERARCHICAL -> CoreUtilityTierType.HIERARCHICAL;
      case PARTITIONED -> CoreUtilityTierType.PARTITIONED;
      default -> throw new UnsupportedOperationException(
        "Conversion from UtilityTierType " + utilityTierType + " to CoreUtilityTierType not supported.");
    };
  }

  public static UtilityTraceFunctionType convertToPublic(CoreUtilityTraceFunctionType
                                                           coreUtilityTraceFunctionType) {
    return switch (coreUtilityTraceFunctionType) {
      case ADD -> UtilityTraceFunctionType.ADD;
      case AVERAGE -> UtilityTraceFunctionType.AVERAGE;
      case COUNT -> UtilityTraceFunctionType.COUNT;
      case MAX -> UtilityTraceFunctionType.MAX;
      case MIN -> UtilityTraceFunctionType.MIN;
      case SUBTRACT -> UtilityTraceFunctionType.SUBTRACT;
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreUtilityTraceFunctionType " + coreUtilityTraceFunctionType +
          " to UtilityTraceFunctionType not supported.");
    };
  }

  public static CoreUtilityTraceFunctionType convertToInternal(UtilityTraceFunctionType
                                                                 utilityTraceFunctionType) {
    return switch (utilityTraceFunctionType) {
      case ADD -> CoreUtilityTraceFunctionType.ADD;
      case AVERAGE -> CoreUtilityTraceFunctionType.AVERAGE;
      case COUNT -> CoreUtilityTraceFunctionType.COUNT;
      case MAX -> CoreUtilityTraceFunctionType.MAX;
      case MIN -> CoreUtilityTraceFunctionType.MIN;
      case SUBTRACT -> CoreUtilityTraceFunctionType.SUBTRACT;
      default -> throw new UnsupportedOperationException(
        "Conversion from UtilityTraceFunctionType " + utilityTraceFunctionType +
          " to CoreUtilityTraceFunctionType not supported.");
    };
  }

  /**
   * The public side is the nested type UtilityTraceResult.Type, and FUNCTIONOUTPUTS pairs with
   * FUNCTION_OUTPUTS.
   */
  public static UtilityTraceResult.Type convertToPublic(CoreUtilityTraceResultType coreUtilityTraceResultType) {
    return switch (coreUtilityTraceResultType) {
      case ELEMENTS -> UtilityTraceResult.Type.ELEMENTS;
      case FUNCTIONOUTPUTS -> UtilityTraceResult.Type.FUNCTION_OUTPUTS;
      case GEOMETRY -> UtilityTraceResult.Type.GEOMETRY;
      default -> throw new UnsupportedOperationException("Conversion from CoreUtilityTraceResultType " +
        coreUtilityTraceResultType + " to UtilityTraceResult.Type not supported.");
    };
  }

  /**
   * This is the inverse of the converter above; a case added to one of the two must also be added
   * to the other.
   */
  public static CoreUtilityTraceResultType convertToInternal(UtilityTraceResult.Type utilityTraceResultType) {
    return switch (utilityTraceResultType) {
      case ELEMENTS -> CoreUtilityTraceResultType.ELEMENTS;
      case FUNCTION_OUTPUTS -> CoreUtilityTraceResultType.FUNCTIONOUTPUTS;
      case GEOMETRY -> CoreUtilityTraceResultType.GEOMETRY;
      default -> throw new UnsupportedOperationException(
        "Conversion from UtilityTraceResult.Type " + utilityTraceResultType +
          " to CoreUtilityTraceResultType not supported.");
    };
  }

  public static UtilityTraceType convertToPublic(CoreUtilityTraceType coreUtilityTraceType) {
    return switch (coreUtilityTraceType) {
      case CONNECTED -> UtilityTraceType.CONNECTED;
      case SUBNETWORK -> UtilityTraceType.SUBNETWORK;
      case UPSTREAM -> UtilityTraceType.UPSTREAM;
      case DOWNSTREAM -> UtilityTraceType.DOWNSTREAM;
      case ISOLATION -> UtilityTraceType.ISOLATION;
      case LOOPS -> UtilityTraceType.LOOPS;
      // SHORTESTPATH is the only trace type whose public name differs, as SHORTEST_PATH. All the
      // other trace types keep the same spelling.
      case SHORTESTPATH -> UtilityTraceType.SHORTEST_PATH;
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreUtilityTraceType " + coreUtilityTraceType + " to UtilityTraceType not supported.");
    };
  }

  public static CoreUtilityTraceType convertToInternal(UtilityTraceType utilityTraceType) {
    return switch (utilityTraceType) {
      case CONNECTED -> CoreUtilityTraceType.CONNECTED;
      case SUBNETWORK -> CoreUtilityTraceType.SUBNETWORK;
      case UPSTREAM -> CoreUtilityTraceType.UPSTREAM;
      case DOWNSTREAM -> CoreUtilityTraceType.DOWNSTREAM;
      case ISOLATION -> CoreUtilityTraceType.ISOLATION;
      case LOOPS -> CoreUtilityTraceType.LOOPS;
      case SHORTEST_PATH -> CoreUtilityTraceType.SHORTESTPATH;
      default -> throw new UnsupportedOperationException(
        "Conversion from UtilityTraceType " + utilityTraceType + " to CoreUtilityTraceType not supported.");
    };
  }

  public static UtilityTraversabilityScope convertToPublic(CoreUtilityTraversabilityScope
                                                             coreUtilityTraversabilityScope) {
    return switch (coreUtilityTraversabilityScope) {
      // JUNCTIONSANDEDGES pairs with JUNCTIONS_AND_EDGES. JUNCTIONS and EDGES are separate
      // constants, not parts of this one.
      case JUNCTIONSANDEDGES -> UtilityTraversabilityScope.JUNCTIONS_AND_EDGES;
      case JUNCTIONS -> UtilityTraversabilityScope.JUNCTIONS;
      case EDGES -> UtilityTraversabilityScope.EDGES;
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreUtilityTraversabilityScope " + coreUtilityTraversabilityScope +
          " to UtilityTraversabilityScope not supported.");
    };
  }

  public static CoreUtilityTraversabilityScope convertToInternal(UtilityTraversabilityScope
                                                                   utilityTraversabilityScope) {
    return switch (utilityTraversabilityScope) {
      case JUNCTIONS_AND_EDGES -> CoreUtilityTraversabilityScope.JUNCTIONSANDEDGES;
      case JUNCTIONS -> CoreUtilityTraversabilityScope.JUNCTIONS;
      case EDGES -> CoreUtilityTraversabilityScope.EDGES;
      default -> throw new UnsupportedOperationException(
        "Conversion from UtilityTraversabilityScope " + utilityTraversabilityScope +
          " to CoreUtilityTraversabilityScope not supported.");
    };
  }

  /**
   * Each of the three access levels maps to the constant with the same name.
   */
  public static VersionAccess convertToPublic(CoreVersionAccess coreVersionAccess) {
    return switch (coreVersionAccess) {
      case PUBLIC -> VersionAccess.PUBLIC;
      case PROTECTED -> VersionAccess.PROTECTED;
      case PRIVATE -> VersionAccess.PRIVATE;
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreVersionAccess " + coreVersionAccess + " to VersionAccess not supported.");
    };
  }

  public static CoreVersionAccess convertToInternal(VersionAccess versionAccess) {
    return switch (versionAccess) {
      case PUBLIC -> CoreVersionAccess.PUBLIC;
      case PROTECTED -> CoreVersionAccess.PROTECTED;
      case PRIVATE -> CoreVersionAccess.PRIVATE;
      default -> throw new UnsupportedOperationException(
        "Conversion from VersionAccess " + versionAccess + " to CoreVersionAccess not supported.");
    };
  }

  /**
   * The three alignments map by identical names. A core alignment without a case here throws.
   */
  public static TextSymbol.VerticalAlignment convertToPublic(CoreVerticalAlignment coreVerticalAlignment) {
    return switch (coreVerticalAlignment) {
      case BOTTOM -> TextSymbol.VerticalAlignment.BOTTOM;
      case MIDDLE -> TextSymbol.VerticalAlignment.MIDDLE;
      case TOP -> TextSymbol.VerticalAlignment.TOP;
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreVerticalAlignment " + coreVerticalAlignment +
          " to TextSymbol.VerticalAlignment not supported.");
    };
  }

  public static CoreVerticalAlignment convertToInternal(TextSymbol.VerticalAlignment verticalAlignment) {
    return switch (verticalAlignment) {
      case BOTTOM -> CoreVerticalAlignment.BOTTOM;
      case MIDDLE -> CoreVerticalAlignment.MIDDLE;
      case TOP -> CoreVerticalAlignment.TOP;
      default -> throw new UnsupportedOperationException(
        "Conversion from TextSymbol.VerticalAlignment " + verticalAlignment +
          " to CoreVerticalAlignment not supported.");
    };
  }

  /**
   * Only the two core viewpoint types listed convert. Any other one throws.
   */
  public static Viewpoint.Type convertToPublic(CoreViewpointType coreViewpointType) {
    return switch (coreViewpointType) {
      case CENTERANDSCALE -> Viewpoint.Type.CENTER_AND_SCALE;
      case BOUNDINGGEOMETRY -> Viewpoint.Type.BOUNDING_GEOMETRY;
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreViewpointType " + coreViewpointType + " to Viewpoint.Type not supported.");
    };
  }

  /**
   * CENTER_AND_SCALE and BOUNDING_GEOMETRY must map back to the same core constants they come from
   * above.
   */
  public static CoreViewpointType convertToInternal(Viewpoint.Type viewpointType) {
    return switch (viewpointType) {
      case CENTER_AND_SCALE -> CoreViewpointType.CENTERANDSCALE;
      case BOUNDING_GEOMETRY -> CoreViewpointType.BOUNDINGGEOMETRY;
      default -> throw new UnsupportedOperationException(
        "Conversion from Viewpoint.Type " + viewpointType + " to CoreViewpointType not supported.");
    };
  }

  public static WmsVersion convertToPublic(CoreWMSVersion coreWMSVersion) {
    return switch (coreWMSVersion) {
      // The core names join the version digits, and the public names separate them with
      // underscores. For example, V110 becomes V1_1_0 and V130 becomes V1_3_0.
      case V110 -> WmsVersion.V1_1_0;
      case V111 -> WmsVersion.V1_1_1;
      case V130 -> WmsVersion.V1_3_0;
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreWMSVersion " + coreWMSVersion + " to WmsVersion not supported.");
    };
  }

  public static CoreWMSVersion convertToInternal(WmsVersion wmsVersion) {
    return switch (wmsVersion) {
      case V1_1_0 -> CoreWMSVersion.V110;
      case V1_1_1 -> CoreWMSVersion.V111;
      case V1_3_0 -> CoreWMSVersion.V130;
      default -> throw new UnsupportedOperationException(
        "Conversion from WmsVersion " + wmsVersion + " to CoreWMSVersion not supported.");
    };
  }

  public static WrapAroundMode convertToPublic(CoreWrapAroundMode coreSpatialReferenceWrapAroundMode) {
    return switch (coreSpatialReferenceWrapAroundMode) {
      // Here the spellings differ by more than underscores: ENABLEDWHENSUPPORTED against
      // ENABLE_WHEN_SUPPORTED. Stripping underscores and looking the name up with valueOf would
      // not find the other constant.
      case ENABLEDWHENSUPPORTED -> WrapAroundMode.ENABLE_WHEN_SUPPORTED;
      case DISABLED -> WrapAroundMode.DISABLED;
      default -> throw new UnsupportedOperationException(
        "Conversion from CoreWrapAroundMode " + coreSpatialReferenceWrapAroundMode +
          " to WrapAroundMode not supported.");
    };
  }

  /**
   * ENABLE_WHEN_SUPPORTED must map back to ENABLEDWHENSUPPORTED, with the extra D, to keep the
   * round trip intact.
   */
  public static CoreWrapAroundMode convertToInternal(WrapAroundMode wrapAroundMode) {
    return switch (wrapAroundMode) {
      case ENABLE_WHEN_SUPPORTED -> CoreWrapAroundMode.ENABLEDWHENSUPPORTED;
      case DISABLED -> CoreWrapAroundMode.DISABLED;
      default -> throw new UnsupportedOperationException(
        "Conversion from WrapAroundMode " + wrapAroundMode + " to CoreWrapAroundMode not supported.");
    };
  }

  /**
   * Unlike the enum converters, this method accepts null and returns null for it instead of
   * throwing.
   */
  public static AddRastersParameters convertToPublic(CoreAddRastersParameters coreAddRastersParameters) {

    AddRastersParameters addRastersParameters = null;

    if (coreAddRastersParameters != null) {
      // The core object's own getObjectType chooses the public wrapper, so a frame camera object
      // comes back as FrameCameraAddRastersParameters rather than as the base
      // AddRastersParameters.
      switch (coreAddRastersParameters.getObjectType()) {
        case ADDRASTERSPARAMETERS:
          addRastersParameters = AddRastersParameters.createFromInternal(coreAddRastersParameters);
          break;
        case FRAMECAMERAADDRASTERSPARAMETERS:
          // The cast depends on getObjectType having reported FRAMECAMERAADDRASTERSPARAMETERS; it
          // lets the subclass factory receive the core subtype it takes.
          addRastersParameters =
            FrameCameraAddRastersParameters.createFromInternal((CoreFrameCameraAddRastersParameters)
              coreAddRastersParameters);
          break;
        // An object type with no case here throws rather than falling back to the base wrapper, so
        // a new core subtype must get its own case before it can be converted.
        default:
          throw new UnsupportedOperationException("Conversion from CoreAddRastersParameters "
            + coreAddRastersParameters + " to AddRastersParameters is not supported.");
      }
    }

    // This stays null only when the argument was null; every other path either assigns a wrapper
    // or throws.
    return addRastersParameters;
  }

  /**
   * Converts AggregateField from internal to external type.
   *
   * @param coreAggregateField to convert
   * @return a AggregateField instance
   */
  public static AggregateField convertToPublic(CoreAggregateField coreAggregateField) {
    // Unlike the AddRastersParameters converter, this method has no null check of its own. The
    // argument goes straight to the factory.
    return AggregateField.createFromInternal(coreAggregateField);
  }

  /**
   * Converts AggregateGeoElement from internal to external type.
   *
   * @param coreAggregateGeoElement to convert
   * @return a AggregateGeoElement instance
   */
  public static AggregateGeoElement convertToPublic(CoreAggregateGeoElement coreAggregateGeoElement) {
    // The argument goes to the factory unchecked, the same as in the AggregateField converter
    // above.
    return AggregateGeoElement.createFromInternal(coreAggregateGeoElement);
  }
}
