package com.esri.arcgisruntime.internal.jni;

/**
 * Layer types specify types of 2D and 3D layers. See each enum to identify the exact types of layers which the type
 * represents.
 * 
 */
public enum CoreLayerType {
    
    /**
     * The layer type could not be determined.
     */
    UNKNOWNLAYER (-1),

    /**
     * Represents a cached image tile layer. See CoreImageTiledLayer for more information.
     */
    IMAGETILEDLAYER (1),

    /**
     * An image tiled layer derived from a map image service. See CoreServiceImageTiledLayer for more information.
     */
    SERVICEIMAGETILEDLAYER (2),

    /**
     * An image layer derived from a map image service. See CoreArcGISMapImageLayer for more information.
     */
    ARCGISMAPIMAGELAYER (3),

    /**
     * A layer with content derived from a tiled service. See CoreArcGISTiledLayer for more information.
     */
    ARCGISTILEDLAYER (4),

    /**
     * A layer derived from a local feature collection. See CoreFeatureCollectionLayer for more information.
     */
    FEATURECOLLECTIONLAYER (5),

    /**
     * A layer derived from a feature table which references a feature service. See CoreFeatureLayer for more
     * information.
     */
    FEATURELAYER (6),

    /**
     * A layer with content derived from an ogc kml 2.2 document. See CoreKmlLayer for more information.
     */
    KMLLAYER (7),

    /**
     * A layer showing a basemap from Bing. This layer requires an API key to be loaded prior to displaying the layer.
     * See CoreBingMapLayer for more information.
     */
    BINGMAPLAYER (8),

    /**
     * A layer with content derived from a local CoreRaster. See CoreRasterLayer for more information.
     */
    RASTERLAYER (9),

    /**
     * A layer that streams tiled content from an unsupported web service. See CoreUnsupportedLayer for more
     * information.
     */
    UNSUPPORTEDLAYER (10),

    /**
     * A basemap layer derived from a portal item. See CoreMobileBasemapLayer for more information.
     */
    MOBILEBASEMAPLAYER (11),

    /**
     * A vector tiled layer, implementing either MVTs or Web Maps Styles vector tiles service (VTS).
     */
    ARCGISVECTORTILEDLAYER (12),

    /**
     * An ArcGIS scene service layer. See CoreArcGISSceneLayer for more information.
     */
    ARCGISSCENELAYER (13),

    /**
     * A layer with content derived from a WMTS web feature service. See CoreWMTSLayer for more information.
     */
    WMTSLAYER (14),

    /**
     * A layer showing a basemap from OpenStreetMap. See CoreOpenStreetMapLayer for more information.
     */
    OPENSTREETMAPLAYER (15),

    /**
     * A web tiled layer. See CoreWebTiledLayer for more information.
     */
    WEBTILEDLAYER (16),

    /**
     * A layer showing a basemap from Bing. This layer requires an API key to be loaded prior to displaying the basemap.
     * See CoreBingMapsLayer for more information.
     */
    BINGMAPSLAYER (17),

    /**
     * Layer type for an enc layer. See CoreEncLayer for more information.
     */
    ENCLAYER (18),

    /**
     * WMS Layer, used to represent link between web map specs and CoreWMSLayer.
     */
    WMSLAYER (19),

    /**
     * A layer to show web hosted integrated mesh scene layers.
     */
    INTEGRATEDMESHLAYER (20),

    /**
     * Point Cloud Layer. See CorePointCloudLayer for more information.
     */
    POINTCLOUDLAYER (21),

    /**
     * A layer type representing a collection of layers. See CoreGroupLayer for more information.
     */
    GROUPLAYER (22),

    /**
     * Represents an annotation layer. See CoreAnnotationLayer for more information.
     */
    ANNOTATIONLAYER (23),

    /**
     * Represents a subtype feature layer. See CoreSubtypeFeatureLayer for more information.
     */
    SUBTYPEFEATURELAYER (24),

    /**
     * A layer containing dimension features. See CoreDimensionLayer for more information.
     */
    DIMENSIONLAYER (25),

    /**
     * An entity layer. See CoreDynamicEntityLayer for more information.
     */
    DYNAMICENTITYLAYER (26),

    /**
     * A layer with content derived from a 3D tiles data service. See CoreOGC3DTilesLayer for more information.
     */
    OGC3DTILESLAYER (27);

    /**
     * Code exchanged with native code; values are sparse, with -1 for unknown and no 0.
     */
    private final int mValue;

    /**
     * Each constant stores its native code; fromValue depends on the codes being unique.
     */
    private CoreLayerType(int value) {
        mValue = value;
    }

    /**
     * Return the CoreLayerType with the underlying value passed.
     * 
     * @param value integer enumeration value associated with the CoreLayerType enumeration.
     * @return CoreLayerType The value associated with the passed in integer.
     */
    static public CoreLayerType fromValue(int value) {
        // Linear scan over all constants; unmatched codes leave this null.
        CoreLayerType retValue = null;
        for (CoreLayerType e : CoreLayerType.values()) {
            if (value == e.mValue) {
                retValue = e;
                break;
            }
        }
        // A code with no constant, such as 0 or one added natively later, throws instead of
        // mapping to UNKNOWNLAYER.
        if (retValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLayerType.values()");
        }

        // Never null; the throw above covers unmatched codes.
        return retValue;
    }

    /**
     * Get the value associated with this CoreLayerType value.
     * 
     * @return int The value associated with the CoreLayerType.
     */
    public final int getValue() {
        // Returns the native code, for example 6 for FEATURELAYER and -1 for UNKNOWNLAYER.
        return mValue;
    }
}
