package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.internal.jni.CorePortalItemType;
import com.esri.arcgisruntime.internal.jni.CorePreplannedPackagingStatus;
import com.esri.arcgisruntime.internal.jni.CorePreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.internal.jni.CorePreplannedUpdateMode;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode;

/**
 * Static translations between the public offline-map and portal enums and their core JNI
 * counterparts. Every mapping is a hand-written case, not a lookup by name or ordinal, so either
 * enum may reorder or rename constants without breaking this class. Each
 * convertToPublic/convertToInternal pair must stay an exact inverse, so a constant added on one
 * side needs a case in both directions.
 */
public final class CoreTypeConverterUtil {

    /**
     * Maps a public portal item type to the core type. The core names are the public names with
     * the underscores dropped, for example OGC_3_D_TILES_SERVICE becomes OGC3DTILESSERVICE and
     * GEO_JSON becomes GEOJSON. That is only a pattern; nothing derives one name from the other,
     * so each constant needs its own case. A null argument throws NullPointerException from the
     * switch itself, before any case or the default is reached. Only this direction exists here
     * for portal item types.
     */
    public static CorePortalItemType convertToInternal(PortalItem.Type type) {
        switch (type) {
            // UNKNOWN is mapped like any other constant. It is not a fallback: unmatched values
            // throw instead of becoming UNKNOWN.
            case UNKNOWN:
                return CorePortalItemType.UNKNOWN;
            case ARCGIS_PRO_ADD_IN:
                return CorePortalItemType.ARCGISPROADDIN;
            case ARCPAD_PACKAGE:
                return CorePortalItemType.ARCPADPACKAGE;
            case CAD_DRAWING:
                return CorePortalItemType.CADDRAWING;
            case CSV:
                return CorePortalItemType.CSV;
            case CITY_ENGINE_WEB_SCENE:
                return CorePortalItemType.CITYENGINEWEBSCENE;
            case CODE_ATTACHMENT:
                return CorePortalItemType.CODEATTACHMENT;
            case CODE_SAMPLE:
                return CorePortalItemType.CODESAMPLE;
            case COLOR_SET:
                return CorePortalItemType.COLORSET;
            case DESKTOP_ADD_IN:
                return CorePortalItemType.DESKTOPADDIN;
            case DESKTOP_APPLICATION:
                return CorePortalItemType.DESKTOPAPPLICATION;
            case DESKTOP_APPLICATION_TEMPLATE:
                return CorePortalItemType.DESKTOPAPPLICATIONTEMPLATE;
            case DESKTOP_STYLE:
                return CorePortalItemType.DESKTOPSTYLE;
            case DOCUMENT_LINK:
                return CorePortalItemType.DOCUMENTLINK;
            case EXPLORER_ADD_IN:
                return CorePortalItemType.EXPLORERADDIN;
            case EXPLORER_LAYER:
                return CorePortalItemType.EXPLORERLAYER;
            case EXPLORER_MAP:
                return CorePortalItemType.EXPLORERMAP;
            case FEATURE_COLLECTION:
                return CorePortalItemType.FEATURECOLLECTION;
            case FEATURE_COLLECTION_TEMPLATE:
                return CorePortalItemType.FEATURECOLLECTIONTEMPLATE;
            case FEATURE_SERVICE:
                return CorePortalItemType.FEATURESERVICE;
            case FILE_GEODATABASE:
                return CorePortalItemType.FILEGEODATABASE;
            case FORM:
                return CorePortalItemType.FORM;
            case GEOCODING_SERVICE:
                return CorePortalItemType.GEOCODINGSERVICE;
            case GEODATA_SERVICE:
                return CorePortalItemType.GEODATASERVICE;
            case GEOMETRY_SERVICE:
                return CorePortalItemType.GEOMETRYSERVICE;
            case GEOPROCESSING_PACKAGE:
                return CorePortalItemType.GEOPROCESSINGPACKAGE;
            case GEOPROCESSING_PACKAGE_PRO_VERSION:
                return CorePortalItemType.GEOPROCESSINGPACKAGEPROVERSION;
            case GEOPROCESSING_SAMPLE:
                return CorePortalItemType.GEOPROCESSINGSAMPLE;
            case GEOPROCESSING_SERVICE:
                return CorePortalItemType.GEOPROCESSINGSERVICE;
            case GLOBE_DOCUMENT:
                return CorePortalItemType.GLOBEDOCUMENT;
            case GLOBE_SERVICE:
                return CorePortalItemType.GLOBESERVICE;
            case IMAGE:
                return CorePortalItemType.IMAGE;
            case IMAGE_COLLECTION:
                return CorePortalItemType.IMAGECOLLECTION;
            case IMAGE_SERVICE:
                return CorePortalItemType.IMAGESERVICE;
            case INSIGHTS_MODEL:
                return CorePortalItemType.INSIGHTSMODEL;
            case INSIGHTS_PAGE:
                return CorePortalItemType.INSIGHTSPAGE;
            case INSIGHTS_WORKBOOK:
                return CorePortalItemType.INSIGHTSWORKBOOK;
            case IWORK_KEYNOTE:
                return CorePortalItemType.IWORKKEYNOTE;
            case IWORK_NUMBERS:
                return CorePortalItemType.IWORKNUMBERS;
            case IWORK_PAGES:
                return CorePortalItemType.IWORKPAGES;
            case KML:
                return CorePortalItemType.KML;
            case KML_COLLECTION:
                return CorePortalItemType.KMLCOLLECTION;
            case LAYER:
                return CorePortalItemType.LAYER;
            case LAYER_PACKAGE:
                return CorePortalItemType.LAYERPACKAGE;
            case LAYOUT:
                return CorePortalItemType.LAYOUT;
            case LOCATOR_PACKAGE:
                return CorePortalItemType.LOCATORPACKAGE;
            case MAP_DOCUMENT:
                return CorePortalItemType.MAPDOCUMENT;
            case MAP_PACKAGE:
                return CorePortalItemType.MAPPACKAGE;
            case MAP_SERVICE:
                return CorePortalItemType.MAPSERVICE;
            case MAP_TEMPLATE:
                return CorePortalItemType.MAPTEMPLATE;
            case MICROSOFT_EXCEL:
                return CorePortalItemType.MICROSOFTEXCEL;
            case MICROSOFT_POWERPOINT:
                return CorePortalItemType.MICROSOFTPOWERPOINT;
            case MICROSOFT_WORD:
                return CorePortalItemType.MICROSOFTWORD;
            case MOBILE_APPLICATION:
                return CorePortalItemType.MOBILEAPPLICATION;
            case MOBILE_BASEMAP_PACKAGE:
                return CorePortalItemType.MOBILEBASEMAPPACKAGE;
            case MOBILE_MAP_PACKAGE:
                return CorePortalItemType.MOBILEMAPPACKAGE;
            case NATIVE_APPLICATION:
                return CorePortalItemType.NATIVEAPPLICATION;
            case NATIVE_APPLICATION_INSTALLER:
                return CorePortalItemType.NATIVEAPPLICATIONINSTALLER;
            case NATIVE_APPLICATION_TEMPLATE:
                return CorePortalItemType.NATIVEAPPLICATIONTEMPLATE;
            case NET_CDF:
                return CorePortalItemType.NETCDF;
            case NETWORK_ANALYSIS_SERVICE:
                return CorePortalItemType.NETWORKANALYSISSERVICE;
            case OPERATION_VIEW:
                return CorePortalItemType.OPERATIONVIEW;
            case OPERATIONS_DASHBOARD_ADDIN:
                return CorePortalItemType.OPERATIONSDASHBOARDADDIN;
            case OPERATIONS_DASHBOARD_EXTENSION:
                return CorePortalItemType.OPERATIONSDASHBOARDEXTENSION;
            case PDF:
                return CorePortalItemType.PDF;
            case PROJECT_PACKAGE:
                return CorePortalItemType.PROJECTPACKAGE;
            case PROJECT_TEMPLATE:
                return CorePortalItemType.PROJECTTEMPLATE;
            case PRO_MAP:
                return CorePortalItemType.PROMAP;
            case PUBLISHED_MAP:
                return CorePortalItemType.PUBLISHEDMAP;
            case RASTER_FUNCTION_TEMPLATE:
                return CorePortalItemType.RASTERFUNCTIONTEMPLATE;
            case RELATIONAL_DATABASE_CONNECTION:
                return CorePortalItemType.RELATIONALDATABASECONNECTION;
            case REPORT_TEMPLATE:
                return CorePortalItemType.REPORTTEMPLATE;
            case RULE_PACKAGE:
                return CorePortalItemType.RULEPACKAGE;
            case SCENE_DOCUMENT:
                return CorePortalItemType.SCENEDOCUMENT;
            case SCENE_PACKAGE:
                return CorePortalItemType.SCENEPACKAGE;
            case SCENE_SERVICE:
                return CorePortalItemType.SCENESERVICE;
            case SERVICE_DEFINITION:
                return CorePortalItemType.SERVICEDEFINITION;
            case SHAPEFILE:
                return CorePortalItemType.SHAPEFILE;
            case STATISTICAL_DATA_COLLECTION:
                return CorePortalItemType.STATISTICALDATACOLLECTION;
            case SYMBOL_SET:
                return CorePortalItemType.SYMBOLSET;
            case TASK_FILE:
                return CorePortalItemType.TASKFILE;
            case TILE_PACKAGE:
                return CorePortalItemType.TILEPACKAGE;
            case VECTOR_TILE_PACKAGE:
                return CorePortalItemType.VECTORTILEPACKAGE;
            case VECTOR_TILE_SERVICE:
                return CorePortalItemType.VECTORTILESERVICE;
            case VISIO_DOCUMENT:
                return CorePortalItemType.VISIODOCUMENT;
            case VR_360_EXPERIENCE:
                return CorePortalItemType.VR360EXPERIENCE;
            case WFS:
                return CorePortalItemType.WFS;
            case WMS:
                return CorePortalItemType.WMS;
            case WMTS:
                return CorePortalItemType.WMTS;
            case WEBMAP:
                return CorePortalItemType.WEBMAP;
            case WEB_MAPPING_APPLICATION:
                return CorePortalItemType.WEBMAPPINGAPPLICATION;
            case WEB_SCENE:
                return CorePortalItemType.WEBSCENE;
            case WINDOWS_MOBILE_PACKAGE:
                return CorePortalItemType.WINDOWSMOBILEPACKAGE;
            case WORKFLOW_MANAGER_PACKAGE:
                return CorePortalItemType.WORKFLOWMANAGERPACKAGE;
            case WORKFLOW_MANAGER_SERVICE:
                return CorePortalItemType.WORKFLOWMANAGERSERVICE;
            case WORKFORCE_PROJECT:
                return CorePortalItemType.WORKFORCEPROJECT;
            // The cases after this point are not alphabetical. Order has no effect because every
            // case returns, but a duplicate case label will not compile, so check the whole list
            // before adding one.
            case SQLITE_GEODATABASE:
                return CorePortalItemType.SQLITEGEODATABASE;
            case MAP_AREA:
                return CorePortalItemType.MAPAREA;
            case HUB_INITIATIVE:
                return CorePortalItemType.HUBINITIATIVE;
            case HUB_SITE_APPLICATION:
                return CorePortalItemType.HUBSITEAPPLICATION;
            case HUB_PAGE:
                return CorePortalItemType.HUBPAGE;
            case APP_BUILDER_EXTENSION:
                return CorePortalItemType.APPBUILDEREXTENSION;
            case APP_BUILDER_WIDGET_PACKAGE:
                return CorePortalItemType.APPBUILDERWIDGETPACKAGE;
            case DASHBOARD:
                return CorePortalItemType.DASHBOARD;
            case ARCGIS_PRO_CONFIGURATION:
                return CorePortalItemType.ARCGISPROCONFIGURATION;
            case CONTENT_CATEGORY_SET:
                return CorePortalItemType.CONTENTCATEGORYSET;
            case INSIGHTS_THEME:
                return CorePortalItemType.INSIGHTSTHEME;
            case MOBILE_SCENE_PACKAGE:
                return CorePortalItemType.MOBILESCENEPACKAGE;
            case ORIENTED_IMAGERY_CATALOG:
                return CorePortalItemType.ORIENTEDIMAGERYCATALOG;
            case ORTHO_MAPPING_PROJECT:
                return CorePortalItemType.ORTHOMAPPINGPROJECT;
            case ORTHO_MAPPING_TEMPLATE:
                return CorePortalItemType.ORTHOMAPPINGTEMPLATE;
            case SOLUTION:
                return CorePortalItemType.SOLUTION;
            case BUILDING_SCENE_LAYER:
                return CorePortalItemType.BUILDINGSCENELAYER;
            case COMPACT_TILE_PACKAGE:
                return CorePortalItemType.COMPACTTILEPACKAGE;
            case DATA_STORE:
                return CorePortalItemType.DATASTORE;
            case DEEP_LEARNING_PACKAGE:
                return CorePortalItemType.DEEPLEARNINGPACKAGE;
            case EXCALIBUR_IMAGERY_PROJECT:
                return CorePortalItemType.EXCALIBURIMAGERYPROJECT;
            case GEOPACKAGE:
                return CorePortalItemType.GEOPACKAGE;
            case MISSION:
                return CorePortalItemType.MISSION;
            case SITE_APPLICATION:
                return CorePortalItemType.SITEAPPLICATION;
            case SITE_PAGE:
                return CorePortalItemType.SITEPAGE;
            case BIG_DATA_ANALYTIC:
                return CorePortalItemType.BIGDATAANALYTIC;
            case FEED:
                return CorePortalItemType.FEED;
            case REAL_TIME_ANALYTIC:
                return CorePortalItemType.REALTIMEANALYTIC;
            case PRO_REPORT:
                return CorePortalItemType.PROREPORT;
            case QUICK_CAPTURE_PROJECT:
                return CorePortalItemType.QUICKCAPTUREPROJECT;
            case SURVEY123_ADD_IN:
                return CorePortalItemType.SURVEY123ADDIN;
            case URBAN_MODEL:
                return CorePortalItemType.URBANMODEL;
            case WEB_EXPERIENCE:
                return CorePortalItemType.WEBEXPERIENCE;
            case WEB_EXPERIENCE_TEMPLATE:
                return CorePortalItemType.WEBEXPERIENCETEMPLATE;
            case STORY_MAP:
                return CorePortalItemType.STORYMAP;
            case WORKFLOW:
                return CorePortalItemType.WORKFLOW;
            case INSIGHTS_SCRIPT:
                return CorePortalItemType.INSIGHTSSCRIPT;
            case KERNEL_GATEWAY_CONNECTION:
                return CorePortalItemType.KERNELGATEWAYCONNECTION;
            case KNOWLEDGE_GRAPH:
                return CorePortalItemType.KNOWLEDGEGRAPH;
            case LINK_CHART:
                return CorePortalItemType.LINKCHART;
            case STYLE:
                return CorePortalItemType.STYLE;
            case ADMINISTRATIVE_REPORT:
                return CorePortalItemType.ADMINISTRATIVEREPORT;
            case EXPORT_PACKAGE:
                return CorePortalItemType.EXPORTPACKAGE;
            case GEO_JSON:
                return CorePortalItemType.GEOJSON;
            case GML:
                return CorePortalItemType.GML;
            case HUB_EVENT:
                return CorePortalItemType.HUBEVENT;
            case HUB_INITIATIVE_TEMPLATE:
                return CorePortalItemType.HUBINITIATIVETEMPLATE;
            case STORY_MAP_THEME:
                return CorePortalItemType.STORYMAPTHEME;
            case WEB_APP_BUILDER_WIDGET:
                return CorePortalItemType.WEBAPPBUILDERWIDGET;
            case EARTH_CONFIGURATION:
                return CorePortalItemType.EARTHCONFIGURATION;
            case OGC_FEATURE_SERVER:
                return CorePortalItemType.OGCFEATURESERVER;
            case OGC_3_D_TILES_SERVICE:
                return CorePortalItemType.OGC3DTILESSERVICE;
            // Reached by any PortalItem.Type constant without a case above, such as one added to
            // the enum later. The compiler does not flag the gap, so it surfaces only at runtime,
            // with the offending value named in the message.
            default:
                throw new UnsupportedOperationException("Conversion from PortalItem.Type " + type +
                        " to CorePortalItemType not supported.");
        }
    }

    /**
     * Maps a core packaging status to the public one. The four constants correspond one to one, so
     * convertToInternal(convertToPublic(s)) returns s for each of them. A null status throws
     * NullPointerException from the switch, not the exception in the default.
     */
    public static PreplannedPackagingStatus convertToPublic(CorePreplannedPackagingStatus status) {
        switch (status) {
            case UNKNOWN:
                return PreplannedPackagingStatus.UNKNOWN;
            case PROCESSING:
                return PreplannedPackagingStatus.PROCESSING;
            case FAILED:
                return PreplannedPackagingStatus.FAILED;
            case COMPLETE:
                return PreplannedPackagingStatus.COMPLETE;
            // Only a core constant added without a matching public one lands here. Callers get an
            // UnsupportedOperationException rather than a silently wrong status.
            default:
                throw new UnsupportedOperationException("Conversion from CorePreplannedPackagingStatus " + status
                        + " to PreplannedPackagingStatus not supported.");
        }
    }

    /**
     * Inverse of the core-to-public packaging status mapping above. It must list the same four
     * pairs, or a round trip through the core layer changes the value.
     */
    public static CorePreplannedPackagingStatus convertToInternal(PreplannedPackagingStatus status) {
        switch (status) {
            case UNKNOWN:
                return CorePreplannedPackagingStatus.UNKNOWN;
            case PROCESSING:
                return CorePreplannedPackagingStatus.PROCESSING;
            case FAILED:
                return CorePreplannedPackagingStatus.FAILED;
            case COMPLETE:
                return CorePreplannedPackagingStatus.COMPLETE;
            default:
                throw new UnsupportedOperationException("Conversion from PreplannedPackagingStatus " + status
                        + " to CorePreplannedPackagingStatus not supported.");
        }
    }

    /**
     * Maps the core scheduled-updates option to the public one. The core NOUPDATES here belongs to
     * CorePreplannedScheduledUpdatesOption and is a different constant from
     * CorePreplannedUpdateMode.NOUPDATES. The compiler chooses between these same-named overloads
     * by the static type of the argument, so a value typed as the wrong enum cannot reach this
     * method.
     */
    public static PreplannedScheduledUpdatesOption convertToPublic(CorePreplannedScheduledUpdatesOption option) {
        switch (option) {
            case NOUPDATES:
                return PreplannedScheduledUpdatesOption.NO_UPDATES;
            case DOWNLOADALLUPDATES:
                return PreplannedScheduledUpdatesOption.DOWNLOAD_ALL_UPDATES;
            // Any core option other than the two handled here throws. Callers must not rely on a
            // default option being chosen.
            default:
                throw new UnsupportedOperationException("Conversion from CorePreplannedScheduledUpdatesOption " +
                        option + " to PreplannedScheduledUpdatesOption not supported.");
        }
    }

    /**
     * Inverse of the core-to-public scheduled-updates mapping above, with the same two pairs. A
     * null option throws NullPointerException from the switch.
     */
    public static CorePreplannedScheduledUpdatesOption convertToInternal(PreplannedScheduledUpdatesOption option) {
        switch (option) {
            case NO_UPDATES:
                return CorePreplannedScheduledUpdatesOption.NOUPDATES;
            case DOWNLOAD_ALL_UPDATES:
                return CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES;
            default:
                throw new UnsupportedOperationException("Conversion from PreplannedScheduledUpdatesOption " + option +
                        " to CorePreplannedScheduledUpdatesOption not supported.");
        }
    }

    /**
     * Maps the core preplanned update mode to the public one. All four modes map one to one, and
     * the public names differ from the core names only by underscores. For example,
     * DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES becomes
     * DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES.
     */
    public static PreplannedUpdateMode convertToPublic(CorePreplannedUpdateMode mode) {
        switch (mode) {
            case NOUPDATES:
                return PreplannedUpdateMode.NO_UPDATES;
            case SYNCWITHFEATURESERVICES:
                return PreplannedUpdateMode.SYNC_WITH_FEATURE_SERVICES;
            case DOWNLOADSCHEDULEDUPDATES:
                return PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES;
            case DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES:
                return PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES;
            // Reached only by a core mode with no case above. Such a mode raises
            // UnsupportedOperationException instead of falling back to NO_UPDATES.
            default:
                throw new UnsupportedOperationException("Conversion from CorePreplannedUpdateMode " + mode +
                        " to PreplannedUpdateMode not supported.");
        }
    }

    /**
     * Inverse of the core-to-public update mode mapping above. Keep both in step so that each of
     * the four modes survives a round trip unchanged. A null mode throws NullPointerException from
     * the switch, not UnsupportedOperationException.
     */
    public static CorePreplannedUpdateMode convertToInternal(PreplannedUpdateMode mode) {
        switch (mode) {
            case NO_UPDATES:
                return CorePreplannedUpdateMode.NOUPDATES;
            case SYNC_WITH_FEATURE_SERVICES:
                return CorePreplannedUpdateMode.SYNCWITHFEATURESERVICES;
            case DOWNLOAD_SCHEDULED_UPDATES:
                return CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATES;
            case DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES:
                return CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES;
            default:
                throw new UnsupportedOperationException("Conversion from PreplannedUpdateMode " + mode +
                        " to CorePreplannedUpdateMode not supported.");
        }
    }
}
