package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreJobStatus;
import com.esri.arcgisruntime.internal.jni.CoreJoinType;
import com.esri.arcgisruntime.internal.jni.CoreKMLAltitudeMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLColorMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLGeometryType;
import com.esri.arcgisruntime.internal.jni.CoreKMLGraphicType;
import com.esri.arcgisruntime.internal.jni.CoreKMLListItemType;
import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshStatus;
import com.esri.arcgisruntime.internal.jni.CoreKMLTourStatus;
import com.esri.arcgisruntime.internal.jni.CoreKMLUnitsType;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewpointType;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngleRotationType;
import com.esri.arcgisruntime.layers.TableJoinSublayerSource;
import com.esri.arcgisruntime.mapping.labeling.LabelAngleRotationType;
import com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode;
import com.esri.arcgisruntime.ogc.kml.KmlColorMode;
import com.esri.arcgisruntime.ogc.kml.KmlContainer;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
import com.esri.arcgisruntime.ogc.kml.KmlPlacemark;
import com.esri.arcgisruntime.ogc.kml.KmlRefreshMode;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatus;
import com.esri.arcgisruntime.ogc.kml.KmlUnitsType;
import com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode;
import com.esri.arcgisruntime.ogc.kml.KmlViewpoint;

// Static methods that convert values between public API enum types and their internal core counterparts.
public final class CoreTypeConverterUtil {

    /**
     * Every converter here maps by constant, never by ordinal, so reordering either enum's
     * constants leaves the results unchanged. Core names drop the underscores, so NOT_STARTED
     * becomes NOTSTARTED. A null argument fails with NullPointerException at the switch itself,
     * before the default branch can run, because a switch on an enum reads the constant's ordinal.
     */
    public static CoreJobStatus convertToInternal(Job.Status apiStatus) {
        switch (apiStatus) {
            case NOT_STARTED:
                return CoreJobStatus.NOTSTARTED;
            case STARTED:
                return CoreJobStatus.STARTED;
            case PAUSED:
                return CoreJobStatus.PAUSED;
            case SUCCEEDED:
                return CoreJobStatus.SUCCEEDED;
            case FAILED:
                return CoreJobStatus.FAILED;
            case CANCELING:
                return CoreJobStatus.CANCELING;
            // Any Job.Status constant not listed above ends here. Throwing means an unmapped
            // status surfaces at its first conversion rather than travelling on as a null
            // CoreJobStatus.
            default:
                throw new UnsupportedOperationException(
                        "Conversion from Job.Status " + apiStatus + " to CoreJobStatus not supported.");
        }
    }

    /**
     * Overloads in this class are chosen by the argument's static type. A bare null literal
     * matches every convertToPublic overload and will not compile, while a typed null variable
     * compiles and then throws NullPointerException at the switch.
     */
    public static TableJoinSublayerSource.JoinType convertToPublic(CoreJoinType coreJoinType) {
        switch (coreJoinType) {
            case INNERJOIN:
                return TableJoinSublayerSource.JoinType.INNER_JOIN;
            case LEFTOUTERJOIN:
                return TableJoinSublayerSource.JoinType.LEFT_OUTER_JOIN;
            case UNKNOWN:
                return TableJoinSublayerSource.JoinType.UNKNOWN;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreJoinType " + coreJoinType + " to TableJoinSublayerSource.JoinType not supported.");
        }
    }

    /**
     * This must stay the exact inverse of convertToPublic(CoreJoinType), so a round trip returns
     * the starting value: LEFT_OUTER_JOIN gives LEFTOUTERJOIN, which gives LEFT_OUTER_JOIN. Adding
     * a pair to one method without the other breaks that, and the missing direction throws.
     */
    public static CoreJoinType convertToInternal(TableJoinSublayerSource.JoinType apiJoinType) {
        switch (apiJoinType) {
            case INNER_JOIN:
                return CoreJoinType.INNERJOIN;
            case LEFT_OUTER_JOIN:
                return CoreJoinType.LEFTOUTERJOIN;
            case UNKNOWN:
                return CoreJoinType.UNKNOWN;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from TableJoinSublayerSource.JoinType " + apiJoinType + " to CoreJoinType not supported.");
        }
    }

    /**
     * UNKNOWN maps to UNKNOWN in both directions, so an unresolved altitude mode passes through as
     * a value instead of throwing.
     */
    public static KmlAltitudeMode convertToPublic(CoreKMLAltitudeMode coreAltitudeMode) {
        switch (coreAltitudeMode) {
            case CLAMPTOGROUND:
                return KmlAltitudeMode.CLAMP_TO_GROUND;
            case RELATIVETOGROUND:
                return KmlAltitudeMode.RELATIVE_TO_GROUND;
            case ABSOLUTE:
                return KmlAltitudeMode.ABSOLUTE;
            case UNKNOWN:
                return KmlAltitudeMode.UNKNOWN;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreKMLAltitudeMode " + coreAltitudeMode + " to KmlAltitudeMode not supported.");
        }
    }

    /**
     * This is the inverse of convertToPublic(CoreKMLAltitudeMode). All four pairs, UNKNOWN
     * included, must match there.
     */
    public static CoreKMLAltitudeMode convertToInternal(KmlAltitudeMode apiAltitudeMode) {
        switch (apiAltitudeMode) {
            case CLAMP_TO_GROUND:
                return CoreKMLAltitudeMode.CLAMPTOGROUND;
            case RELATIVE_TO_GROUND:
                return CoreKMLAltitudeMode.RELATIVETOGROUND;
            case ABSOLUTE:
                return CoreKMLAltitudeMode.ABSOLUTE;
            case UNKNOWN:
                return CoreKMLAltitudeMode.UNKNOWN;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from KmlAltitudeMode " + apiAltitudeMode + " to CoreKMLAltitudeMode not supported.");
        }
    }

    /**
     * Only NORMAL and RANDOM are listed, with no UNKNOWN pair as in the altitude and geometry
     * converters. Every other value throws UnsupportedOperationException.
     */
    public static KmlColorMode convertToPublic(CoreKMLColorMode coreKMLColorMode) {
        switch (coreKMLColorMode) {
            case NORMAL:
                return KmlColorMode.NORMAL;
            case RANDOM:
                return KmlColorMode.RANDOM;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreKMLColorMode " + coreKMLColorMode + " to KmlColorMode not supported.");
        }
    }

    /**
     * This is the inverse of the color mode mapping above. It has the same two pairs and no
     * UNKNOWN case.
     */
    public static CoreKMLColorMode convertToInternal(KmlColorMode apiColorMode) {
        switch (apiColorMode) {
            case NORMAL:
                return CoreKMLColorMode.NORMAL;
            case RANDOM:
                return CoreKMLColorMode.RANDOM;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from KmlColorMode " + apiColorMode + " to CoreKMLColorMode not supported.");
        }
    }

    public static KmlGeometry.Type convertToPublic(CoreKMLGeometryType coreKMLGeometryType) {
        switch (coreKMLGeometryType) {
            case POINT:
                return KmlGeometry.Type.POINT;
            case POLYLINE:
                return KmlGeometry.Type.POLYLINE;
            case POLYGON:
                return KmlGeometry.Type.POLYGON;
            case MODEL:
                return KmlGeometry.Type.MODEL;
            case UNKNOWN:
                return KmlGeometry.Type.UNKNOWN;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreKMLGeometryType " + coreKMLGeometryType + " to KmlGeometry.Type not supported.");
        }
    }

    /**
     * This is the inverse of convertToPublic(CoreKMLGeometryType). All five pairs map by identical
     * names, UNKNOWN included.
     */
    public static CoreKMLGeometryType convertToInternal(KmlGeometry.Type apiGeometryType) {
        switch (apiGeometryType) {
            case POINT:
                return CoreKMLGeometryType.POINT;
            case POLYLINE:
                return CoreKMLGeometryType.POLYLINE;
            case POLYGON:
                return CoreKMLGeometryType.POLYGON;
            case MODEL:
                return CoreKMLGeometryType.MODEL;
            case UNKNOWN:
                return CoreKMLGeometryType.UNKNOWN;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from KmlGeometry.Type " + apiGeometryType + " to CoreKMLGeometryType not supported.");
        }
    }

    public static KmlPlacemark.GraphicType convertToPublic(CoreKMLGraphicType coreKMLGraphicType) {
        switch (coreKMLGraphicType) {
            case NONE:
                return KmlPlacemark.GraphicType.NONE;
            case POINT:
                return KmlPlacemark.GraphicType.POINT;
            case POLYLINE:
                return KmlPlacemark.GraphicType.POLYLINE;
            case POLYGON:
                return KmlPlacemark.GraphicType.POLYGON;
            case EXTRUDEDPOINT:
                return KmlPlacemark.GraphicType.EXTRUDED_POINT;
            case EXTRUDEDPOLYLINE:
                return KmlPlacemark.GraphicType.EXTRUDED_POLYLINE;
            case EXTRUDEDPOLYGON:
                return KmlPlacemark.GraphicType.EXTRUDED_POLYGON;
            case MODEL:
                return KmlPlacemark.GraphicType.MODEL;
            case MULTIGEOMETRY:
                return KmlPlacemark.GraphicType.MULTI_GEOMETRY;
            case UNKNOWN:
                return KmlPlacemark.GraphicType.UNKNOWN;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreKMLGraphicType " + coreKMLGraphicType + " to KmlPlacemark.GraphicType not supported.");
        }
    }

    /**
     * This is the inverse of convertToPublic(CoreKMLGraphicType). Its ten pairs must match there,
     * so MULTI_GEOMETRY round-trips through MULTIGEOMETRY.
     */
    public static CoreKMLGraphicType convertToInternal(KmlPlacemark.GraphicType apiGraphicType) {
        switch (apiGraphicType) {
            case NONE:
                return CoreKMLGraphicType.NONE;
            case POINT:
                return CoreKMLGraphicType.POINT;
            case POLYLINE:
                return CoreKMLGraphicType.POLYLINE;
            case POLYGON:
                return CoreKMLGraphicType.POLYGON;
            case EXTRUDED_POINT:
                return CoreKMLGraphicType.EXTRUDEDPOINT;
            case EXTRUDED_POLYLINE:
                return CoreKMLGraphicType.EXTRUDEDPOLYLINE;
            case EXTRUDED_POLYGON:
                return CoreKMLGraphicType.EXTRUDEDPOLYGON;
            case MODEL:
                return CoreKMLGraphicType.MODEL;
            case MULTI_GEOMETRY:
                return CoreKMLGraphicType.MULTIGEOMETRY;
            case UNKNOWN:
                return CoreKMLGraphicType.UNKNOWN;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from KmlPlacemark.GraphicType " + apiGraphicType + " to CoreKMLGraphicType not supported.");
        }
    }

    /**
     * UNKNOWN comes before CHECKOFFONLY here, unlike the ordering elsewhere. Case labels on enum
     * constants match by identity, so their order has no effect, and each constant may appear only
     * once.
     */
    public static KmlContainer.ListItemType convertToPublic(CoreKMLListItemType coreKMLListItemType) {
        switch (coreKMLListItemType) {
            case CHECK:
                return KmlContainer.ListItemType.CHECK;
            case RADIOFOLDER:
                return KmlContainer.ListItemType.RADIO_FOLDER;
            case CHECKHIDECHILDREN:
                return KmlContainer.ListItemType.CHECK_HIDE_CHILDREN;
            case UNKNOWN:
                return KmlContainer.ListItemType.UNKNOWN;
            case CHECKOFFONLY:
                return KmlContainer.ListItemType.CHECK_OFF_ONLY;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreKMLListItemType " + coreKMLListItemType + " to KmlContainer.ListItemType not supported.");
        }
    }

    /**
     * The five pairs must match convertToPublic(CoreKMLListItemType) exactly. RADIO_FOLDER goes to
     * RADIOFOLDER, and CHECK_HIDE_CHILDREN goes to CHECKHIDECHILDREN.
     */
    public static CoreKMLListItemType convertToInternal(KmlContainer.ListItemType apiListItemType) {
        switch (apiListItemType) {
            case CHECK:
                return CoreKMLListItemType.CHECK;
            case RADIO_FOLDER:
                return CoreKMLListItemType.RADIOFOLDER;
            case CHECK_HIDE_CHILDREN:
                return CoreKMLListItemType.CHECKHIDECHILDREN;
            case UNKNOWN:
                return CoreKMLListItemType.UNKNOWN;
            case CHECK_OFF_ONLY:
                return CoreKMLListItemType.CHECKOFFONLY;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from KmlContainer.ListItemType " + apiListItemType + " to CoreKMLListItemType not supported.");
        }
    }

    /**
     * There are three refresh modes and no UNKNOWN case, so any other core value throws.
     */
    public static KmlRefreshMode convertToPublic(CoreKMLRefreshMode coreKMLRefreshMode) {
        switch (coreKMLRefreshMode) {
            case ONCHANGE:
                return KmlRefreshMode.ON_CHANGE;
            case ONINTERVAL:
                return KmlRefreshMode.ON_INTERVAL;
            case ONEXPIRE:
                return KmlRefreshMode.ON_EXPIRE;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreKMLRefreshMode " + coreKMLRefreshMode + " to KmlRefreshMode not supported.");
        }
    }

    /**
     * This is the inverse of the refresh mode mapping above. ON_EXPIRE becomes ONEXPIRE, and there
     * is no UNKNOWN case.
     */
    public static CoreKMLRefreshMode convertToInternal(KmlRefreshMode apiRefreshMode) {
        switch (apiRefreshMode) {
            case ON_CHANGE:
                return CoreKMLRefreshMode.ONCHANGE;
            case ON_INTERVAL:
                return CoreKMLRefreshMode.ONINTERVAL;
            case ON_EXPIRE:
                return CoreKMLRefreshMode.ONEXPIRE;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from KmlRefreshMode " + apiRefreshMode + " to CoreKMLRefreshMode not supported.");
        }
    }

    /**
     * NONE is one of the four mapped statuses, not an error case. Only values outside NONE,
     * INPROGRESS, COMPLETED and FAILED reach the default branch.
     */
    public static KmlNode.RefreshStatus convertToPublic(CoreKMLRefreshStatus coreKMLRefreshStatus) {
        switch (coreKMLRefreshStatus) {
            case NONE:
                return KmlNode.RefreshStatus.NONE;
            case INPROGRESS:
                return KmlNode.RefreshStatus.IN_PROGRESS;
            case COMPLETED:
                return KmlNode.RefreshStatus.COMPLETED;
            case FAILED:
                return KmlNode.RefreshStatus.FAILED;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreKMLRefreshStatus " + coreKMLRefreshStatus + " to KmlNode.RefreshStatus not supported.");
        }
    }

    /**
     * IN_PROGRESS maps to INPROGRESS, and the other three keep their names. This table must stay
     * the inverse of the one above.
     */
    public static CoreKMLRefreshStatus convertToInternal(KmlNode.RefreshStatus apiRefreshStatus) {
        switch (apiRefreshStatus) {
            case NONE:
                return CoreKMLRefreshStatus.NONE;
            case IN_PROGRESS:
                return CoreKMLRefreshStatus.INPROGRESS;
            case COMPLETED:
                return CoreKMLRefreshStatus.COMPLETED;
            case FAILED:
                return CoreKMLRefreshStatus.FAILED;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from KmlNode.RefreshStatus " + apiRefreshStatus + " to CoreKMLRefreshStatus not supported.");
        }
    }

    /**
     * Six tour states map one to one, and there is no UNKNOWN case. NOTINITIALIZED becomes
     * NOT_INITIALIZED, and PAUSED and COMPLETED keep their names.
     */
    public static KmlTourStatus convertToPublic(CoreKMLTourStatus coreKMLTourStatus) {
        switch (coreKMLTourStatus) {
            case NOTINITIALIZED:
                return KmlTourStatus.NOT_INITIALIZED;
            case INITIALIZING:
                return KmlTourStatus.INITIALIZING;
            case INITIALIZED:
                return KmlTourStatus.INITIALIZED;
            case PLAYING:
                return KmlTourStatus.PLAYING;
            case PAUSED:
                return KmlTourStatus.PAUSED;
            case COMPLETED:
                return KmlTourStatus.COMPLETED;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreKMLTourStatus " + coreKMLTourStatus + " to KmlTourStatus not supported.");
        }
    }

    /**
     * This is the inverse of the tour status mapping above. Any state added to only one of the two
     * methods makes the round trip throw.
     */
    public static CoreKMLTourStatus convertToInternal(KmlTourStatus apiTourStatus) {
        switch (apiTourStatus) {
            case NOT_INITIALIZED:
                return CoreKMLTourStatus.NOTINITIALIZED;
            case INITIALIZING:
                return CoreKMLTourStatus.INITIALIZING;
            case INITIALIZED:
                return CoreKMLTourStatus.INITIALIZED;
            case PLAYING:
                return CoreKMLTourStatus.PLAYING;
            case PAUSED:
                return CoreKMLTourStatus.PAUSED;
            case COMPLETED:
                return CoreKMLTourStatus.COMPLETED;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from KmlTourStatus " + apiTourStatus + " to CoreKMLTourStatus not supported.");
        }
    }

    /**
     * There are three units and no UNKNOWN case. INSETPIXELS becomes INSET_PIXELS, and FRACTION
     * and PIXELS keep their names.
     */
    public static KmlUnitsType convertToPublic(CoreKMLUnitsType coreKMLUnitsType) {
        switch (coreKMLUnitsType) {
            case FRACTION:
                return KmlUnitsType.FRACTION;
            case PIXELS:
                return KmlUnitsType.PIXELS;
            case INSETPIXELS:
                return KmlUnitsType.INSET_PIXELS;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreKMLUnitsType " + coreKMLUnitsType + " to KmlUnitsType not supported.");
        }
    }

    /**
     * This must list the same three pairs as convertToPublic(CoreKMLUnitsType).
     */
    public static CoreKMLUnitsType convertToInternal(KmlUnitsType apiUnitsType) {
        switch (apiUnitsType) {
            case FRACTION:
                return CoreKMLUnitsType.FRACTION;
            case PIXELS:
                return CoreKMLUnitsType.PIXELS;
            case INSET_PIXELS:
                return CoreKMLUnitsType.INSETPIXELS;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from KmlUnitsType " + apiUnitsType + " to CoreKMLUnitsType not supported.");
        }
    }

    /**
     * There are four modes and no UNKNOWN case. The ON* constants gain an underscore on the public
     * side, so ONREGION becomes ON_REGION.
     */
    public static KmlViewRefreshMode convertToPublic(CoreKMLViewRefreshMode coreKMLViewRefreshMode) {
        switch (coreKMLViewRefreshMode) {
            case NEVER:
                return KmlViewRefreshMode.NEVER;
            case ONSTOP:
                return KmlViewRefreshMode.ON_STOP;
            case ONREQUEST:
                return KmlViewRefreshMode.ON_REQUEST;
            case ONREGION:
                return KmlViewRefreshMode.ON_REGION;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreKMLViewRefreshMode " + coreKMLViewRefreshMode + " to KmlViewRefreshMode not supported.");
        }
    }

    /**
     * This is the inverse of the view refresh mapping above, so NEVER round-trips to NEVER.
     */
    public static CoreKMLViewRefreshMode convertToInternal(KmlViewRefreshMode apiViewRefreshMode) {
        switch (apiViewRefreshMode) {
            case NEVER:
                return CoreKMLViewRefreshMode.NEVER;
            case ON_STOP:
                return CoreKMLViewRefreshMode.ONSTOP;
            case ON_REQUEST:
                return CoreKMLViewRefreshMode.ONREQUEST;
            case ON_REGION:
                return CoreKMLViewRefreshMode.ONREGION;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from KmlViewRefreshMode " + apiViewRefreshMode + " to CoreKMLViewRefreshMode not supported.");
        }
    }

    /**
     * LOOKAT becomes LOOK_AT, and UNKNOWN maps to UNKNOWN, so an unresolved viewpoint type passes
     * through without throwing.
     */
    public static KmlViewpoint.Type convertToPublic(CoreKMLViewpointType coreKMLViewpointType) {
        switch (coreKMLViewpointType) {
            case CAMERA:
                return KmlViewpoint.Type.CAMERA;
            case LOOKAT:
                return KmlViewpoint.Type.LOOK_AT;
            case UNKNOWN:
                return KmlViewpoint.Type.UNKNOWN;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreKMLViewpointType " + coreKMLViewpointType + " to KmlViewpoint.Type not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreKMLViewpointType), with the same three
     * pairs.
     */
    public static CoreKMLViewpointType convertToInternal(KmlViewpoint.Type apiViewpointType) {
        switch (apiViewpointType) {
            case CAMERA:
                return CoreKMLViewpointType.CAMERA;
            case LOOK_AT:
                return CoreKMLViewpointType.LOOKAT;
            case UNKNOWN:
                return CoreKMLViewpointType.UNKNOWN;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from KmlViewpoint.Type " + apiViewpointType + " to CoreKMLViewpointType not supported.");
        }
    }

    /**
     * The three constants have the same names on both sides and still map case by case. Any other
     * core value throws, and there is no UNKNOWN case.
     */
    public static LabelAngleRotationType convertToPublic(CoreLabelAngleRotationType coreLabelAngleRotationType) {
        switch (coreLabelAngleRotationType) {
            case AUTOMATIC:
                return LabelAngleRotationType.AUTOMATIC;
            case ARITHMETIC:
                return LabelAngleRotationType.ARITHMETIC;
            case GEOGRAPHIC:
                return LabelAngleRotationType.GEOGRAPHIC;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from CoreLabelAngleRotationType " + coreLabelAngleRotationType + " to LabelAngleRotationType not supported.");
        }
    }

    /**
     * This is the inverse of the label rotation mapping above. A constant added to
     * LabelAngleRotationType without a case here throws UnsupportedOperationException.
     */
    public static CoreLabelAngleRotationType convertToInternal(LabelAngleRotationType apiLabelAngleRotationType) {
        switch (apiLabelAngleRotationType) {
            case AUTOMATIC:
                return CoreLabelAngleRotationType.AUTOMATIC;
            case ARITHMETIC:
                return CoreLabelAngleRotationType.ARITHMETIC;
            case GEOGRAPHIC:
                return CoreLabelAngleRotationType.GEOGRAPHIC;
            default:
                throw new UnsupportedOperationException(
                        "Conversion from LabelAngleRotationType " + apiLabelAngleRotationType + " to CoreLabelAngleRotationType not supported.");
        }
    }
}
