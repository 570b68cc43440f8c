package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.AntiAliasingMode;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAggregateStatisticType;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAnimationCurve;
import com.esri.arcgisruntime.internal.jni.CoreAntialiasingMode;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfoServiceType;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerType;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreDateOnly;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreRGBColor;
import com.esri.arcgisruntime.internal.jni.CoreTimeOnly;
import com.esri.arcgisruntime.internal.jni.CoreTimeZoneOffset;
import com.esri.arcgisruntime.internal.jni.CoreTimestampOffset;
import com.esri.arcgisruntime.mapping.reduction.AggregateStatisticType;
import com.esri.arcgisruntime.mapping.view.AnimationCurve;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;

import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

import javafx.scene.image.Image;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelReader;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.image.WritablePixelFormat;
import javafx.scene.paint.Color;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ExtensionLicense;
import com.esri.arcgisruntime.License;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.LicenseResult;
import com.esri.arcgisruntime.LicenseStatus;
import com.esri.arcgisruntime.LicenseType;
import com.esri.arcgisruntime.ServiceCurveGeometryMode;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.arcade.ArcadeConsoleMessageContext;
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult;
import com.esri.arcgisruntime.arcade.ArcadeEvaluator;
import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType;
import com.esri.arcgisruntime.arcade.ArcadeProfile;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISImageServiceInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.arcgisservices.DrawingInfo;
import com.esri.arcgisruntime.arcgisservices.EditFieldsInfo;
import com.esri.arcgisruntime.arcgisservices.EditorTrackingInfo;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceCapabilities;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.arcgisservices.IdInfo;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.LabelingInfo;
import com.esri.arcgisruntime.arcgisservices.LabelingPlacement;
import com.esri.arcgisruntime.arcgisservices.LayerTimeInfo;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.MapServiceCapabilities;
import com.esri.arcgisruntime.arcgisservices.MapServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.OwnershipBasedAccessControlInfo;
import com.esri.arcgisruntime.arcgisservices.PixelType;
import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceDocumentInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceSourceType;
import com.esri.arcgisruntime.arcgisservices.ServiceTimeInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionParameters;
import com.esri.arcgisruntime.arcgisservices.SyncCapabilities;
import com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.arcgisservices.TimeReference;
import com.esri.arcgisruntime.arcgisservices.TimeUnit;
import com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo;
import com.esri.arcgisruntime.arcgisservices.VectorTileStyle;
import com.esri.arcgisruntime.arcgisservices.VersionAccess;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDescription;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.CodedValueDomainDescription;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType;
import com.esri.arcgisruntime.data.ContingentAnyValue;
import com.esri.arcgisruntime.data.ContingentCodedValue;
import com.esri.arcgisruntime.data.ContingentNullValue;
import com.esri.arcgisruntime.data.ContingentRangeValue;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.ContingentValuesDefinition;
import com.esri.arcgisruntime.data.ContingentValuesResult;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.DomainDescription;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureTableEditResult;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.FieldDescription;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.data.GeoPackage;
import com.esri.arcgisruntime.data.GeoPackageFeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.InheritedDomain;
import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.LocalFeatureEditsResult;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.data.RangeDomainDescription;
import com.esri.arcgisruntime.data.RelatedQueryParameters;
import com.esri.arcgisruntime.data.RelationshipConstraintViolation;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.data.ShapefileInfo;
import com.esri.arcgisruntime.data.StatisticDefinition;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.data.StatisticType;
import com.esri.arcgisruntime.data.StatisticsQueryParameters;
import com.esri.arcgisruntime.data.StatisticsQueryResult;
import com.esri.arcgisruntime.data.SyncModel;
import com.esri.arcgisruntime.data.TableDescription;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.geoanalysis.GeoElementLineOfSight;
import com.esri.arcgisruntime.geoanalysis.GeoElementViewshed;
import com.esri.arcgisruntime.geoanalysis.LineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationDistanceMeasurement;
import com.esri.arcgisruntime.geoanalysis.LocationLineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationViewshed;
import com.esri.arcgisruntime.geoanalysis.Viewshed;
import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.geometry.CoordinateFormatter.LatitudeLongitudeFormat;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.CubicBezierSegment;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.Distance;
import com.esri.arcgisruntime.geometry.EllipticArcSegment;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.EnvelopeBuilder;
import com.esri.arcgisruntime.geometry.ExtendOptions;
import com.esri.arcgisruntime.geometry.GeodesicEllipseParameters;
import com.esri.arcgisruntime.geometry.GeodesicSectorParameters;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeodeticDistanceResult;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryBuilder;
import com.esri.arcgisruntime.geometry.GeometryBuilderType;
import com.esri.arcgisruntime.geometry.GeometryDimension;
import com.esri.arcgisruntime.geometry.GeometryOffsetType;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformation;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.ImmutablePartCollection;
import com.esri.arcgisruntime.geometry.ImmutablePointCollection;
import com.esri.arcgisruntime.geometry.LineSegment;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.MultipointBuilder;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.PartCollection;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointBuilder;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.geometry.ProximityResult;
import com.esri.arcgisruntime.geometry.Segment;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.Unit;
import com.esri.arcgisruntime.geometry.UnitType;
import com.esri.arcgisruntime.geotriggers.FeatureFenceParameters;
import com.esri.arcgisruntime.geotriggers.FenceEnterExitSpatialRelationship;
import com.esri.arcgisruntime.geotriggers.FenceGeotrigger;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerFeedAccuracyMode;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.FenceNotificationType;
import com.esri.arcgisruntime.geotriggers.FenceParameters;
import com.esri.arcgisruntime.geotriggers.FenceRuleType;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.geotriggers.GeotriggerFeed;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitor;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus;
import com.esri.arcgisruntime.geotriggers.GeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.GeotriggersInfo;
import com.esri.arcgisruntime.geotriggers.GraphicFenceParameters;
import com.esri.arcgisruntime.geotriggers.GraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.geotriggers.LocationGeotriggerFeed;
import com.esri.arcgisruntime.hydrography.EncCell;
import com.esri.arcgisruntime.hydrography.EncDataset;
import com.esri.arcgisruntime.hydrography.EncEnvironmentSettings;
import com.esri.arcgisruntime.hydrography.EncExchangeSet;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.internal.jni.CoreAddRastersParameters;
import com.esri.arcgisruntime.internal.jni.CoreAggregateField;
import com.esri.arcgisruntime.internal.jni.CoreAggregateGeoElement;
import com.esri.arcgisruntime.internal.jni.CoreAnalysis;
import com.esri.arcgisruntime.internal.jni.CoreAnalysisOverlay;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationLayer;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeature;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISImageServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSceneLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamService;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamServiceFilter;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISVectorTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcadeConsoleMessageContext;
import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluationResult;
import com.esri.arcgisruntime.internal.jni.CoreArcadeEvaluator;
import com.esri.arcgisruntime.internal.jni.CoreArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreArcadeExpressionReturnType;
import com.esri.arcgisruntime.internal.jni.CoreArcadeLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreArcadeProfile;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAtmosphereEffect;
import com.esri.arcgisruntime.internal.jni.CoreAttachment;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentSyncDirection;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreAttributeParameterValue;
import com.esri.arcgisruntime.internal.jni.CoreAttributeUnit;
import com.esri.arcgisruntime.internal.jni.CoreBackgroundGrid;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyle;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyleLanguageStrategy;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyleParameters;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayer;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayerStyle;
import com.esri.arcgisruntime.internal.jni.CoreBlendRenderer;
import com.esri.arcgisruntime.internal.jni.CoreBookmark;
import com.esri.arcgisruntime.internal.jni.CoreCacheStorageFormat;
import com.esri.arcgisruntime.internal.jni.CoreCamera;
import com.esri.arcgisruntime.internal.jni.CoreCameraController;
import com.esri.arcgisruntime.internal.jni.CoreClassBreak;
import com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityParameters;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityResult;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityRoute;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreClusteringFeatureReduction;
import com.esri.arcgisruntime.internal.jni.CoreCodedValue;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDescription;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomain;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomainDescription;
import com.esri.arcgisruntime.internal.jni.CoreColorRamp;
import com.esri.arcgisruntime.internal.jni.CoreColormap;
import com.esri.arcgisruntime.internal.jni.CoreColormapRenderer;
import com.esri.arcgisruntime.internal.jni.CoreCompositeSymbol;
import com.esri.arcgisruntime.internal.jni.CoreConnectionStatus;
import com.esri.arcgisruntime.internal.jni.CoreContingency;
import com.esri.arcgisruntime.internal.jni.CoreContingencyConstraintViolation;
import com.esri.arcgisruntime.internal.jni.CoreContingencyConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreContingentAnyValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentCodedValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentNullValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentRangeValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentValuesDefinition;
import com.esri.arcgisruntime.internal.jni.CoreContingentValuesResult;
import com.esri.arcgisruntime.internal.jni.CoreCostAttribute;
import com.esri.arcgisruntime.internal.jni.CoreCubicBezierSegment;
import com.esri.arcgisruntime.internal.jni.CoreCurbApproach;
import com.esri.arcgisruntime.internal.jni.CoreDashGeometricEffect;
import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;
import com.esri.arcgisruntime.internal.jni.CoreDestinationTableRowFilter;
import com.esri.arcgisruntime.internal.jni.CoreDictionaryRenderer;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreDimensionLayer;
import com.esri.arcgisruntime.internal.jni.CoreDirectionEvent;
import com.esri.arcgisruntime.internal.jni.CoreDirectionManeuver;
import com.esri.arcgisruntime.internal.jni.CoreDirectionMessage;
import com.esri.arcgisruntime.internal.jni.CoreDirectionsStyle;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreDistance;
import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreDistanceSymbolRange;
import com.esri.arcgisruntime.internal.jni.CoreDomain;
import com.esri.arcgisruntime.internal.jni.CoreDomainDescription;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapResult;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatus;
import com.esri.arcgisruntime.internal.jni.CoreDrawingInfo;
import com.esri.arcgisruntime.internal.jni.CoreDrawingTool;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntity;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityChangedInfo;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSource;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSourceInfo;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityDataSourcePurgeOptions;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityInfo;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityLayer;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservation;
import com.esri.arcgisruntime.internal.jni.CoreDynamicEntityObservationInfo;
import com.esri.arcgisruntime.internal.jni.CoreENCAreaSymbolizationType;
import com.esri.arcgisruntime.internal.jni.CoreENCCell;
import com.esri.arcgisruntime.internal.jni.CoreENCColorScheme;
import com.esri.arcgisruntime.internal.jni.CoreENCDataset;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplayCategories;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplayDepthUnits;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplaySettings;
import com.esri.arcgisruntime.internal.jni.CoreENCExchangeSet;
import com.esri.arcgisruntime.internal.jni.CoreENCFeature;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreENCMarinerSettings;
import com.esri.arcgisruntime.internal.jni.CoreENCPointSymbolizationType;
import com.esri.arcgisruntime.internal.jni.CoreENCTextGroupVisibilitySettings;
import com.esri.arcgisruntime.internal.jni.CoreENCViewingGroupSettings;
import com.esri.arcgisruntime.internal.jni.CoreEditFieldsInfo;
import com.esri.arcgisruntime.internal.jni.CoreEditOperation;
import com.esri.arcgisruntime.internal.jni.CoreEditResult;
import com.esri.arcgisruntime.internal.jni.CoreEditorTrackingInfo;
import com.esri.arcgisruntime.internal.jni.CoreElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreEllipticArcSegment;
import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreEnvelopeBuilder;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomainType;
import com.esri.arcgisruntime.internal.jni.CoreEsriVectorTilesDownloadOption;
import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeJob;
import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeResult;
import com.esri.arcgisruntime.internal.jni.CoreExpiration;
import com.esri.arcgisruntime.internal.jni.CoreExpirationType;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheJob;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheParameters;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheTask;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesJob;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesParameters;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesResult;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesTask;
import com.esri.arcgisruntime.internal.jni.CoreExpressionPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreExtensionLicense;
import com.esri.arcgisruntime.internal.jni.CoreExtrusionMode;
import com.esri.arcgisruntime.internal.jni.CoreFacility;
import com.esri.arcgisruntime.internal.jni.CoreFacilityLayerDefinition;
import com.esri.arcgisruntime.internal.jni.CoreFeature;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollection;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionLayer;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreFeatureEditResult;
import com.esri.arcgisruntime.internal.jni.CoreFeatureFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreFeatureQueryResult;
import com.esri.arcgisruntime.internal.jni.CoreFeatureReduction;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRequestMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceSessionType;
import com.esri.arcgisruntime.internal.jni.CoreFeatureSubtype;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTableEditResult;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTemplate;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureType;
import com.esri.arcgisruntime.internal.jni.CoreFenceEnterExitSpatialRelationship;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotrigger;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerFeedAccuracyMode;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreFenceNotificationType;
import com.esri.arcgisruntime.internal.jni.CoreFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreFenceRuleType;
import com.esri.arcgisruntime.internal.jni.CoreField;
import com.esri.arcgisruntime.internal.jni.CoreFieldDescription;
import com.esri.arcgisruntime.internal.jni.CoreFieldGroup;
import com.esri.arcgisruntime.internal.jni.CoreFieldType;
import com.esri.arcgisruntime.internal.jni.CoreFieldsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreFloorFacility;
import com.esri.arcgisruntime.internal.jni.CoreFloorLevel;
import com.esri.arcgisruntime.internal.jni.CoreFloorManager;
import com.esri.arcgisruntime.internal.jni.CoreFloorSite;
import com.esri.arcgisruntime.internal.jni.CoreFontDecoration;
import com.esri.arcgisruntime.internal.jni.CoreFontStyle;
import com.esri.arcgisruntime.internal.jni.CoreFontWeight;
import com.esri.arcgisruntime.internal.jni.CoreFrameCameraAddRastersParameters;
import com.esri.arcgisruntime.internal.jni.CoreFreehandTool;
import com.esri.arcgisruntime.internal.jni.CoreGARSConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseParameters;
import com.esri.arcgisruntime.internal.jni.CoreGenerateLayerOption;
import com.esri.arcgisruntime.internal.jni.CoreGenerateLayerQueryOption;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameters;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapResult;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapUpdateMode;
import com.esri.arcgisruntime.internal.jni.CoreGeoElementLineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreGeoElementViewshed;
import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.CoreGeoModelFloorDefinition;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackage;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageRaster;
import com.esri.arcgisruntime.internal.jni.CoreGeocodeParameters;
import com.esri.arcgisruntime.internal.jni.CoreGeocodeResult;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabase;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseDeltaInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreGeodesicEllipseParameters;
import com.esri.arcgisruntime.internal.jni.CoreGeodesicSectorParameters;
import com.esri.arcgisruntime.internal.jni.CoreGeodeticCurveType;
import com.esri.arcgisruntime.internal.jni.CoreGeodeticDistanceResult;
import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformation;
import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformationStep;
import com.esri.arcgisruntime.internal.jni.CoreGeometricEffect;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilder;
import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilderType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryDimension;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditor;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorElement;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorMidVertex;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorPart;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorScaleMode;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorStyle;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorTool;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorVertex;
import com.esri.arcgisruntime.internal.jni.CoreGeometryOffsetType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingBoolean;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDataFile;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDate;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDouble;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingExecutionType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatureSet;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatures;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingJob;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnits;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLong;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingMultiValue;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameter;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterDirection;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameters;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingRaster;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingResult;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingString;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTask;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingUnknownParameter;
import com.esri.arcgisruntime.internal.jni.CoreGeotrigger;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitor;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggersInfo;
import com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController;
import com.esri.arcgisruntime.internal.jni.CoreGraphic;
import com.esri.arcgisruntime.internal.jni.CoreGraphicFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreGrid;
import com.esri.arcgisruntime.internal.jni.CoreGridLabelPosition;
import com.esri.arcgisruntime.internal.jni.CoreGroupLayer;
import com.esri.arcgisruntime.internal.jni.CoreGroupVisibilityMode;
import com.esri.arcgisruntime.internal.jni.CoreHatchFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreHeatmapRenderer;
import com.esri.arcgisruntime.internal.jni.CoreHillshadeRenderer;
import com.esri.arcgisruntime.internal.jni.CoreHistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalAlignment;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformation;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.internal.jni.CoreIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreIdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.internal.jni.CoreIdentifyLayerResult;
import com.esri.arcgisruntime.internal.jni.CoreImageFrame;
import com.esri.arcgisruntime.internal.jni.CoreImageOverlay;
import com.esri.arcgisruntime.internal.jni.CoreImageServiceRaster;
import com.esri.arcgisruntime.internal.jni.CoreImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreImmutablePart;
import com.esri.arcgisruntime.internal.jni.CoreImmutablePartCollection;
import com.esri.arcgisruntime.internal.jni.CoreImmutablePointCollection;
import com.esri.arcgisruntime.internal.jni.CoreIncident;
import com.esri.arcgisruntime.internal.jni.CoreInheritedDomain;
import com.esri.arcgisruntime.internal.jni.CoreInsets;
import com.esri.arcgisruntime.internal.jni.CoreIntegratedMeshLayer;
import com.esri.arcgisruntime.internal.jni.CoreInteractionConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreInteractionDeviceType;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CoreItemResourceCache;
import com.esri.arcgisruntime.internal.jni.CoreJob;
import com.esri.arcgisruntime.internal.jni.CoreJobMessage;
import com.esri.arcgisruntime.internal.jni.CoreJobMessageSeverity;
import com.esri.arcgisruntime.internal.jni.CoreJobMessageSource;
import com.esri.arcgisruntime.internal.jni.CoreJobStatus;
import com.esri.arcgisruntime.internal.jni.CoreJoinType;
import com.esri.arcgisruntime.internal.jni.CoreKMLAltitudeMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLColorMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLColorStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLDataset;
import com.esri.arcgisruntime.internal.jni.CoreKMLDocument;
import com.esri.arcgisruntime.internal.jni.CoreKMLFolder;
import com.esri.arcgisruntime.internal.jni.CoreKMLGeometry;
import com.esri.arcgisruntime.internal.jni.CoreKMLGeometryType;
import com.esri.arcgisruntime.internal.jni.CoreKMLGraphicType;
import com.esri.arcgisruntime.internal.jni.CoreKMLGroundOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLIcon;
import com.esri.arcgisruntime.internal.jni.CoreKMLIconStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate;
import com.esri.arcgisruntime.internal.jni.CoreKMLLabelStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLLayer;
import com.esri.arcgisruntime.internal.jni.CoreKMLLineStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLListItemType;
import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;
import com.esri.arcgisruntime.internal.jni.CoreKMLNode;
import com.esri.arcgisruntime.internal.jni.CoreKMLPhotoOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark;
import com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLRefreshStatus;
import com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLStyle;
import com.esri.arcgisruntime.internal.jni.CoreKMLTour;
import com.esri.arcgisruntime.internal.jni.CoreKMLTourStatus;
import com.esri.arcgisruntime.internal.jni.CoreKMLUnitsType;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewpoint;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewpointType;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngle;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngleRotationType;
import com.esri.arcgisruntime.internal.jni.CoreLabelBarrierWeight;
import com.esri.arcgisruntime.internal.jni.CoreLabelDeconflictionStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelDefinition;
import com.esri.arcgisruntime.internal.jni.CoreLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreLabelGeometryStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection;
import com.esri.arcgisruntime.internal.jni.CoreLabelLineOrientation;
import com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelRepeatStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackAlignment;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackBreakPosition;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparator;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackSeparatorBreakPosition;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextLayout;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextOrientation;
import com.esri.arcgisruntime.internal.jni.CoreLabelingInfo;
import com.esri.arcgisruntime.internal.jni.CoreLabelingPlacement;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeFormat;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGrid;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGridLabelFormat;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreLayerFloorDefinition;
import com.esri.arcgisruntime.internal.jni.CoreLayerSceneProperties;
import com.esri.arcgisruntime.internal.jni.CoreLayerTimeInfo;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.jni.CoreLegendInfo;
import com.esri.arcgisruntime.internal.jni.CoreLevelLayerDefinition;
import com.esri.arcgisruntime.internal.jni.CoreLevelOfDetail;
import com.esri.arcgisruntime.internal.jni.CoreLicense;
import com.esri.arcgisruntime.internal.jni.CoreLicenseInfo;
import com.esri.arcgisruntime.internal.jni.CoreLicenseLevel;
import com.esri.arcgisruntime.internal.jni.CoreLicenseResult;
import com.esri.arcgisruntime.internal.jni.CoreLicenseStatus;
import com.esri.arcgisruntime.internal.jni.CoreLicenseType;
import com.esri.arcgisruntime.internal.jni.CoreLightingMode;
import com.esri.arcgisruntime.internal.jni.CoreLineOfSightTargetVisibility;
import com.esri.arcgisruntime.internal.jni.CoreLineSegment;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnitId;
import com.esri.arcgisruntime.internal.jni.CoreLoadSettings;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatus;
import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEdit;
import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEditsResult;
import com.esri.arcgisruntime.internal.jni.CoreLocalItem;
import com.esri.arcgisruntime.internal.jni.CoreLocalItemType;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSourceStatus;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplayAutoPanMode;
import com.esri.arcgisruntime.internal.jni.CoreLocationDistanceMeasurement;
import com.esri.arcgisruntime.internal.jni.CoreLocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreLocationLineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreLocationStatus;
import com.esri.arcgisruntime.internal.jni.CoreLocationToScreenResult;
import com.esri.arcgisruntime.internal.jni.CoreLocationViewshed;
import com.esri.arcgisruntime.internal.jni.CoreLocatorAttribute;
import com.esri.arcgisruntime.internal.jni.CoreLocatorInfo;
import com.esri.arcgisruntime.internal.jni.CoreLocatorTask;
import com.esri.arcgisruntime.internal.jni.CoreMGRSConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreMGRSGrid;
import com.esri.arcgisruntime.internal.jni.CoreMGRSGridLabelUnit;
import com.esri.arcgisruntime.internal.jni.CoreManualDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceImageFormat;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreMapSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreMediaPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreMinMaxStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreMobileBasemapLayer;
import com.esri.arcgisruntime.internal.jni.CoreMobileMapPackage;
import com.esri.arcgisruntime.internal.jni.CoreMobileScenePackage;
import com.esri.arcgisruntime.internal.jni.CoreModelSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMosaicDatasetRaster;
import com.esri.arcgisruntime.internal.jni.CoreMosaicMethod;
import com.esri.arcgisruntime.internal.jni.CoreMosaicOperation;
import com.esri.arcgisruntime.internal.jni.CoreMosaicRule;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPointSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolylineSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultipoint;
import com.esri.arcgisruntime.internal.jni.CoreMultipointBuilder;
import com.esri.arcgisruntime.internal.jni.CoreMutablePart;
import com.esri.arcgisruntime.internal.jni.CoreMutablePartCollection;
import com.esri.arcgisruntime.internal.jni.CoreMutablePointCollection;
import com.esri.arcgisruntime.internal.jni.CoreNMEAAccuracyType;
import com.esri.arcgisruntime.internal.jni.CoreNMEAFixType;
import com.esri.arcgisruntime.internal.jni.CoreNMEAGNSSSystem;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreNMEASatelliteInfo;
import com.esri.arcgisruntime.internal.jni.CoreNavigationConstraint;
import com.esri.arcgisruntime.internal.jni.CoreNetworkDirectionsSupport;
import com.esri.arcgisruntime.internal.jni.CoreNetworkLocation;
import com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior;
import com.esri.arcgisruntime.internal.jni.CoreOGC3DTilesLayer;
import com.esri.arcgisruntime.internal.jni.CoreOGCAxisOrder;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionInfo;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureService;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreOfflineCapability;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapItemInfo;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersKey;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersType;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncJob;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncLayerResult;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncParameters;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncResult;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapTask;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdateCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapUpdatesInfo;
import com.esri.arcgisruntime.internal.jni.CoreOfflineSettings;
import com.esri.arcgisruntime.internal.jni.CoreOfflineUpdateAvailability;
import com.esri.arcgisruntime.internal.jni.CoreOnlineOnlyServicesOption;
import com.esri.arcgisruntime.internal.jni.CoreOpenStreetMapLayer;
import com.esri.arcgisruntime.internal.jni.CoreOrbitGeoElementCameraController;
import com.esri.arcgisruntime.internal.jni.CoreOrbitLocationCameraController;
import com.esri.arcgisruntime.internal.jni.CoreOrderBy;
import com.esri.arcgisruntime.internal.jni.CoreOwnershipBasedAccessControlInfo;
import com.esri.arcgisruntime.internal.jni.CorePansharpenType;
import com.esri.arcgisruntime.internal.jni.CorePercentClipStretchParameters;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CorePixelType;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CorePointBarrier;
import com.esri.arcgisruntime.internal.jni.CorePointBuilder;
import com.esri.arcgisruntime.internal.jni.CorePointCloudLayer;
import com.esri.arcgisruntime.internal.jni.CorePolygon;
import com.esri.arcgisruntime.internal.jni.CorePolygonBarrier;
import com.esri.arcgisruntime.internal.jni.CorePolygonBuilder;
import com.esri.arcgisruntime.internal.jni.CorePolyline;
import com.esri.arcgisruntime.internal.jni.CorePolylineBarrier;
import com.esri.arcgisruntime.internal.jni.CorePolylineBuilder;
import com.esri.arcgisruntime.internal.jni.CorePopup;
import com.esri.arcgisruntime.internal.jni.CorePopupAttachment;
import com.esri.arcgisruntime.internal.jni.CorePopupAttachmentType;
import com.esri.arcgisruntime.internal.jni.CorePopupAttachmentsDisplayType;
import com.esri.arcgisruntime.internal.jni.CorePopupDateFormat;
import com.esri.arcgisruntime.internal.jni.CorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.CorePopupElement;
import com.esri.arcgisruntime.internal.jni.CorePopupExpression;
import com.esri.arcgisruntime.internal.jni.CorePopupExpressionEvaluation;
import com.esri.arcgisruntime.internal.jni.CorePopupExpressionReturnType;
import com.esri.arcgisruntime.internal.jni.CorePopupField;
import com.esri.arcgisruntime.internal.jni.CorePopupFieldFormat;
import com.esri.arcgisruntime.internal.jni.CorePopupMedia;
import com.esri.arcgisruntime.internal.jni.CorePopupMediaType;
import com.esri.arcgisruntime.internal.jni.CorePopupMediaValue;
import com.esri.arcgisruntime.internal.jni.CorePopupRelatedFeaturesDefinition;
import com.esri.arcgisruntime.internal.jni.CorePopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.internal.jni.CorePopupStringFieldOption;
import com.esri.arcgisruntime.internal.jni.CorePortal;
import com.esri.arcgisruntime.internal.jni.CorePortalAccess;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CorePortalItemType;
import com.esri.arcgisruntime.internal.jni.CorePreplannedMapArea;
import com.esri.arcgisruntime.internal.jni.CorePreplannedPackagingStatus;
import com.esri.arcgisruntime.internal.jni.CorePreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.internal.jni.CorePreplannedUpdateMode;
import com.esri.arcgisruntime.internal.jni.CorePresetColorRampType;
import com.esri.arcgisruntime.internal.jni.CoreProximityResult;
import com.esri.arcgisruntime.internal.jni.CoreQueryFeatureFields;
import com.esri.arcgisruntime.internal.jni.CoreQueryParameters;
import com.esri.arcgisruntime.internal.jni.CoreRangeDomain;
import com.esri.arcgisruntime.internal.jni.CoreRangeDomainDescription;
import com.esri.arcgisruntime.internal.jni.CoreRaster;
import com.esri.arcgisruntime.internal.jni.CoreRasterCell;
import com.esri.arcgisruntime.internal.jni.CoreRasterElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRasterFunction;
import com.esri.arcgisruntime.internal.jni.CoreRasterFunctionArguments;
import com.esri.arcgisruntime.internal.jni.CoreRasterLayer;
import com.esri.arcgisruntime.internal.jni.CoreRasterRenderer;
import com.esri.arcgisruntime.internal.jni.CoreRasterSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreRelatedFeatureQueryResult;
import com.esri.arcgisruntime.internal.jni.CoreRelatedQueryParameters;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipCardinality;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipInfo;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipRole;
import com.esri.arcgisruntime.internal.jni.CoreRenderer;
import com.esri.arcgisruntime.internal.jni.CoreRendererClassificationMethod;
import com.esri.arcgisruntime.internal.jni.CoreRendererNormalizationType;
import com.esri.arcgisruntime.internal.jni.CoreRendererSceneProperties;
import com.esri.arcgisruntime.internal.jni.CoreRenderingRule;
import com.esri.arcgisruntime.internal.jni.CoreRenderingRuleInfo;
import com.esri.arcgisruntime.internal.jni.CoreRestrictionAttribute;
import com.esri.arcgisruntime.internal.jni.CoreReturnLayerAttachmentOption;
import com.esri.arcgisruntime.internal.jni.CoreReverseGeocodeParameters;
import com.esri.arcgisruntime.internal.jni.CoreRotationType;
import com.esri.arcgisruntime.internal.jni.CoreRoute;
import com.esri.arcgisruntime.internal.jni.CoreRouteParameters;
import com.esri.arcgisruntime.internal.jni.CoreRouteResult;
import com.esri.arcgisruntime.internal.jni.CoreRouteShapeType;
import com.esri.arcgisruntime.internal.jni.CoreRouteTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreScene;
import com.esri.arcgisruntime.internal.jni.CoreSceneLayerPolygonFilter;
import com.esri.arcgisruntime.internal.jni.CoreSceneLayerPolygonFilterSpatialRelationship;
import com.esri.arcgisruntime.internal.jni.CoreSceneLocationVisibility;
import com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition;
import com.esri.arcgisruntime.internal.jni.CoreSceneViewTilingScheme;
import com.esri.arcgisruntime.internal.jni.CoreSegment;
import com.esri.arcgisruntime.internal.jni.CoreSelectionMode;
import com.esri.arcgisruntime.internal.jni.CoreSelectionProperties;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaFacility;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaParameters;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygon;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygonDetail;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolyline;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaResult;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreServiceCurveGeometryMode;
import com.esri.arcgisruntime.internal.jni.CoreServiceDocumentInfo;
import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreServiceGeodatabase;
import com.esri.arcgisruntime.internal.jni.CoreServiceImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreServiceTimeInfo;
import com.esri.arcgisruntime.internal.jni.CoreServiceType;
import com.esri.arcgisruntime.internal.jni.CoreServiceVersionInfo;
import com.esri.arcgisruntime.internal.jni.CoreServiceVersionParameters;
import com.esri.arcgisruntime.internal.jni.CoreShapeTool;
import com.esri.arcgisruntime.internal.jni.CoreShapeToolType;
import com.esri.arcgisruntime.internal.jni.CoreShapefileFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreShapefileInfo;
import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerPlacement;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleRenderer;
import com.esri.arcgisruntime.internal.jni.CoreSimulatedLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreSimulationParameters;
import com.esri.arcgisruntime.internal.jni.CoreSiteLayerDefinition;
import com.esri.arcgisruntime.internal.jni.CoreSlopeType;
import com.esri.arcgisruntime.internal.jni.CoreSnapSettings;
import com.esri.arcgisruntime.internal.jni.CoreSnapSourceSettings;
import com.esri.arcgisruntime.internal.jni.CoreSolidFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSolidStrokeSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSortOrder;
import com.esri.arcgisruntime.internal.jni.CoreSourceObjectPosition;
import com.esri.arcgisruntime.internal.jni.CoreSpaceEffect;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreSpatialRelationship;
import com.esri.arcgisruntime.internal.jni.CoreStandardDeviationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage;
import com.esri.arcgisruntime.internal.jni.CoreStatisticDefinition;
import com.esri.arcgisruntime.internal.jni.CoreStatisticRecord;
import com.esri.arcgisruntime.internal.jni.CoreStatisticType;
import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryParameters;
import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryResult;
import com.esri.arcgisruntime.internal.jni.CoreStop;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayerCapStyle;
import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayerLineStyle3D;
import com.esri.arcgisruntime.internal.jni.CoreSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.jni.CoreSuggestParameters;
import com.esri.arcgisruntime.internal.jni.CoreSuggestResult;
import com.esri.arcgisruntime.internal.jni.CoreSurface;
import com.esri.arcgisruntime.internal.jni.CoreSurfacePlacement;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAnchor;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAnchorPlacementMode;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAngleAlignment;
import com.esri.arcgisruntime.internal.jni.CoreSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSymbolReferenceProperties;
import com.esri.arcgisruntime.internal.jni.CoreSymbolSizeUnits;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchParameters;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchResult;
import com.esri.arcgisruntime.internal.jni.CoreSyncCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreSyncDirection;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseParameters;
import com.esri.arcgisruntime.internal.jni.CoreSyncLayerOption;
import com.esri.arcgisruntime.internal.jni.CoreSyncLayerResult;
import com.esri.arcgisruntime.internal.jni.CoreSyncModel;
import com.esri.arcgisruntime.internal.jni.CoreTableDescription;
import com.esri.arcgisruntime.internal.jni.CoreTableJoinSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTableQuerySublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTableSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTextAntialiasingMode;
import com.esri.arcgisruntime.internal.jni.CoreTextPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreTextSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTileCache;
import com.esri.arcgisruntime.internal.jni.CoreTileImageFormat;
import com.esri.arcgisruntime.internal.jni.CoreTileInfo;
import com.esri.arcgisruntime.internal.jni.CoreTileKey;
import com.esri.arcgisruntime.internal.jni.CoreTimeExtent;
import com.esri.arcgisruntime.internal.jni.CoreTimeReference;
import com.esri.arcgisruntime.internal.jni.CoreTimeRelation;
import com.esri.arcgisruntime.internal.jni.CoreTimeUnit;
import com.esri.arcgisruntime.internal.jni.CoreTimeValue;
import com.esri.arcgisruntime.internal.jni.CoreTrackDisplayProperties;
import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrix;
import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrixCameraController;
import com.esri.arcgisruntime.internal.jni.CoreTransportationNetworkDataset;
import com.esri.arcgisruntime.internal.jni.CoreTravelDirection;
import com.esri.arcgisruntime.internal.jni.CoreTravelMode;
import com.esri.arcgisruntime.internal.jni.CoreUSNGGrid;
import com.esri.arcgisruntime.internal.jni.CoreUSNGGridLabelUnit;
import com.esri.arcgisruntime.internal.jni.CoreUTMConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreUTMGrid;
import com.esri.arcgisruntime.internal.jni.CoreUTurnPolicy;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValue;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer;
import com.esri.arcgisruntime.internal.jni.CoreUnit;
import com.esri.arcgisruntime.internal.jni.CoreUnitSystem;
import com.esri.arcgisruntime.internal.jni.CoreUnitType;
import com.esri.arcgisruntime.internal.jni.CoreUnknownLayer;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedLayer;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedRenderer;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetGroup;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssetType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociation;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationRole;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAttributeComparisonOperator;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategory;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparison;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparisonOperator;
import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.jni.CoreUtilityElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityElementTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityFunctionTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityGeometryTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityMinimumStartingLocations;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfigurationQueryParameters;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNearestNeighbor;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNearestNeighborResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetwork;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeDataType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkCapabilities;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkDefinition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSource;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSourceType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSourceUsageType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkState;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSyncMode;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkValidationJob;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagator;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityRule;
import com.esri.arcgisruntime.internal.jni.CoreUtilityRuleElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityRuleType;
import com.esri.arcgisruntime.internal.jni.CoreUtilitySubnetworkControllerType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminal;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfigurationPath;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalDirectionality;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalPath;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierGroup;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierTopologyType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceAndCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFilter;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunction;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionOutput;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceOrCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceParameters;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResultType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversabilityScope;
import com.esri.arcgisruntime.internal.jni.CoreUtilityValidationResult;
import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolElement;
import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileCache;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileSourceInfo;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileStyle;
import com.esri.arcgisruntime.internal.jni.CoreVersionAccess;
import com.esri.arcgisruntime.internal.jni.CoreVertexTool;
import com.esri.arcgisruntime.internal.jni.CoreVerticalAlignment;
import com.esri.arcgisruntime.internal.jni.CoreViewLabelProperties;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.internal.jni.CoreViewpointType;
import com.esri.arcgisruntime.internal.jni.CoreWFSFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreWFSLayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreWFSService;
import com.esri.arcgisruntime.internal.jni.CoreWFSServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMSFeature;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayer;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMSService;
import com.esri.arcgisruntime.internal.jni.CoreWMSServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMSSublayer;
import com.esri.arcgisruntime.internal.jni.CoreWMSVersion;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayer;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayerInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMTSService;
import com.esri.arcgisruntime.internal.jni.CoreWMTSServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMTSTileMatrix;
import com.esri.arcgisruntime.internal.jni.CoreWMTSTileMatrixSet;
import com.esri.arcgisruntime.internal.jni.CoreWebTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreWebmapLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreWrapAroundMode;
import com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType;
import com.esri.arcgisruntime.internal.mapping.view.ViewInsets;
import com.esri.arcgisruntime.layers.AnnotationLayer;
import com.esri.arcgisruntime.layers.AnnotationSublayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageSublayer;
import com.esri.arcgisruntime.layers.ArcGISSceneLayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledSublayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.BingMapsLayer;
import com.esri.arcgisruntime.layers.DimensionLayer;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.DisplayFilterDefinition;
import com.esri.arcgisruntime.layers.DynamicEntityLayer;
import com.esri.arcgisruntime.layers.EncLayer;
import com.esri.arcgisruntime.layers.FeatureCollectionLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.FeatureTilingMode;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.GroupVisibilityMode;
import com.esri.arcgisruntime.layers.ImageAdjustmentLayer;
import com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior;
import com.esri.arcgisruntime.layers.ImageTiledLayer;
import com.esri.arcgisruntime.layers.IntegratedMeshLayer;
import com.esri.arcgisruntime.layers.KmlLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.layers.ManualDisplayFilterDefinition;
import com.esri.arcgisruntime.layers.MapSublayerSource;
import com.esri.arcgisruntime.layers.MobileBasemapLayer;
import com.esri.arcgisruntime.layers.Ogc3DTilesLayer;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.layers.OgcFeatureService;
import com.esri.arcgisruntime.layers.OgcFeatureServiceInfo;
import com.esri.arcgisruntime.layers.OpenStreetMapLayer;
import com.esri.arcgisruntime.layers.PointCloudLayer;
import com.esri.arcgisruntime.layers.RasterLayer;
import com.esri.arcgisruntime.layers.RasterSublayerSource;
import com.esri.arcgisruntime.layers.ScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.layers.SceneLayerPolygonFilter;
import com.esri.arcgisruntime.layers.ServiceImageTiledLayer;
import com.esri.arcgisruntime.layers.SublayerSource;
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.layers.TableJoinSublayerSource;
import com.esri.arcgisruntime.layers.TableQuerySublayerSource;
import com.esri.arcgisruntime.layers.TableSublayerSource;
import com.esri.arcgisruntime.layers.TrackDisplayProperties;
import com.esri.arcgisruntime.layers.UnknownLayer;
import com.esri.arcgisruntime.layers.UnsupportedLayer;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.layers.WmsSublayer;
import com.esri.arcgisruntime.layers.WmtsLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.arcgisruntime.location.NmeaGnssSystem;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;
import com.esri.arcgisruntime.location.SimulatedLocationDataSource;
import com.esri.arcgisruntime.location.SimulationParameters;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.ArcGISTiledElevationSource;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.BasemapStyle;
import com.esri.arcgisruntime.mapping.BasemapStyleLanguageStrategy;
import com.esri.arcgisruntime.mapping.BasemapStyleParameters;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.ElevationSource;
import com.esri.arcgisruntime.mapping.Expiration;
import com.esri.arcgisruntime.mapping.ExpirationType;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.mapping.LoadSettings;
import com.esri.arcgisruntime.mapping.LocalItem;
import com.esri.arcgisruntime.mapping.MobileMapPackage;
import com.esri.arcgisruntime.mapping.MobileScenePackage;
import com.esri.arcgisruntime.mapping.NavigationConstraint;
import com.esri.arcgisruntime.mapping.OfflineSettings;
import com.esri.arcgisruntime.mapping.RasterElevationSource;
import com.esri.arcgisruntime.mapping.SelectionProperties;
import com.esri.arcgisruntime.mapping.Surface;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.floor.FacilityLayerDefinition;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.floor.FloorManager;
import com.esri.arcgisruntime.mapping.floor.FloorSite;
import com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition;
import com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition;
import com.esri.arcgisruntime.mapping.floor.LevelLayerDefinition;
import com.esri.arcgisruntime.mapping.floor.SiteLayerDefinition;
import com.esri.arcgisruntime.mapping.labeling.ArcadeLabelExpression;
import com.esri.arcgisruntime.mapping.labeling.LabelAngle;
import com.esri.arcgisruntime.mapping.labeling.LabelAngleRotationType;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelExpression;
import com.esri.arcgisruntime.mapping.labeling.LabelGeometryStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelLineConnection;
import com.esri.arcgisruntime.mapping.labeling.LabelLineOrientation;
import com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment;
import com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparatorBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelTextLayout;
import com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation;
import com.esri.arcgisruntime.mapping.labeling.SimpleLabelExpression;
import com.esri.arcgisruntime.mapping.labeling.WebmapLabelExpression;
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement;
import com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement;
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement;
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupAttachment;
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentType;
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupExpression;
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.popup.PopupMediaValue;
import com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.mapping.popup.RelationshipPopupElement;
import com.esri.arcgisruntime.mapping.popup.TextPopupElement;
import com.esri.arcgisruntime.mapping.popup.UnsupportedPopupElement;
import com.esri.arcgisruntime.mapping.reduction.AggregateField;
import com.esri.arcgisruntime.mapping.reduction.AggregateGeoElement;
import com.esri.arcgisruntime.mapping.reduction.AggregationFeatureReduction;
import com.esri.arcgisruntime.mapping.reduction.ClusteringFeatureReduction;
import com.esri.arcgisruntime.mapping.reduction.FeatureReduction;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.AtmosphereEffect;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.Camera;
import com.esri.arcgisruntime.mapping.view.CameraController;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.GlobeCameraController;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.Grid;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.ImageFrame;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.mapping.view.LayerViewState;
import com.esri.arcgisruntime.mapping.view.LayerViewStatus;
import com.esri.arcgisruntime.mapping.view.LightingMode;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.LocationToScreenResult;
import com.esri.arcgisruntime.mapping.view.MgrsGrid;
import com.esri.arcgisruntime.mapping.view.OrbitGeoElementCameraController;
import com.esri.arcgisruntime.mapping.view.OrbitLocationCameraController;
import com.esri.arcgisruntime.mapping.view.SpaceEffect;
import com.esri.arcgisruntime.mapping.view.TransformationMatrix;
import com.esri.arcgisruntime.mapping.view.TransformationMatrixCameraController;
import com.esri.arcgisruntime.mapping.view.UsngGrid;
import com.esri.arcgisruntime.mapping.view.UtmGrid;
import com.esri.arcgisruntime.mapping.view.ViewLabelProperties;
import com.esri.arcgisruntime.mapping.view.WrapAroundMode;
import com.esri.arcgisruntime.mapping.view.geometryeditor.FreehandTool;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditor;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorElement;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorGeometry;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorMidVertex;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorPart;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorScaleMode;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorStyle;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorTool;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditorVertex;
import com.esri.arcgisruntime.mapping.view.geometryeditor.InteractionConfiguration;
import com.esri.arcgisruntime.mapping.view.geometryeditor.ShapeTool;
import com.esri.arcgisruntime.mapping.view.geometryeditor.ShapeToolType;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSettings;
import com.esri.arcgisruntime.mapping.view.geometryeditor.SnapSourceSettings;
import com.esri.arcgisruntime.mapping.view.geometryeditor.VertexTool;
import com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode;
import com.esri.arcgisruntime.ogc.kml.KmlColorMode;
import com.esri.arcgisruntime.ogc.kml.KmlColorStyle;
import com.esri.arcgisruntime.ogc.kml.KmlContainer;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;
import com.esri.arcgisruntime.ogc.kml.KmlDocument;
import com.esri.arcgisruntime.ogc.kml.KmlFolder;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlGroundOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlIcon;
import com.esri.arcgisruntime.ogc.kml.KmlIconStyle;
import com.esri.arcgisruntime.ogc.kml.KmlImageCoordinate;
import com.esri.arcgisruntime.ogc.kml.KmlLabelStyle;
import com.esri.arcgisruntime.ogc.kml.KmlLineStyle;
import com.esri.arcgisruntime.ogc.kml.KmlNetworkLink;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
import com.esri.arcgisruntime.ogc.kml.KmlPhotoOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlPlacemark;
import com.esri.arcgisruntime.ogc.kml.KmlPolygonStyle;
import com.esri.arcgisruntime.ogc.kml.KmlRefreshMode;
import com.esri.arcgisruntime.ogc.kml.KmlScreenOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlStyle;
import com.esri.arcgisruntime.ogc.kml.KmlTour;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatus;
import com.esri.arcgisruntime.ogc.kml.KmlUnitsType;
import com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode;
import com.esri.arcgisruntime.ogc.kml.KmlViewpoint;
import com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;
import com.esri.arcgisruntime.ogc.wfs.WfsLayerInfo;
import com.esri.arcgisruntime.ogc.wfs.WfsService;
import com.esri.arcgisruntime.ogc.wfs.WfsServiceInfo;
import com.esri.arcgisruntime.ogc.wms.WmsFeature;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.ogc.wms.WmsService;
import com.esri.arcgisruntime.ogc.wms.WmsServiceInfo;
import com.esri.arcgisruntime.ogc.wms.WmsVersion;
import com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsService;
import com.esri.arcgisruntime.ogc.wmts.WmtsServiceInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.raster.AddRastersParameters;
import com.esri.arcgisruntime.raster.BlendRenderer;
import com.esri.arcgisruntime.raster.ColorRamp;
import com.esri.arcgisruntime.raster.Colormap;
import com.esri.arcgisruntime.raster.ColormapRenderer;
import com.esri.arcgisruntime.raster.FrameCameraAddRastersParameters;
import com.esri.arcgisruntime.raster.GeoPackageRaster;
import com.esri.arcgisruntime.raster.HillshadeRenderer;
import com.esri.arcgisruntime.raster.HistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.raster.ImageServiceRaster;
import com.esri.arcgisruntime.raster.MinMaxStretchParameters;
import com.esri.arcgisruntime.raster.MosaicDatasetRaster;
import com.esri.arcgisruntime.raster.MosaicMethod;
import com.esri.arcgisruntime.raster.MosaicOperation;
import com.esri.arcgisruntime.raster.MosaicRule;
import com.esri.arcgisruntime.raster.PercentClipStretchParameters;
import com.esri.arcgisruntime.raster.RGBRenderer.PansharpenType;
import com.esri.arcgisruntime.raster.Raster;
import com.esri.arcgisruntime.raster.RasterCell;
import com.esri.arcgisruntime.raster.RasterFunction;
import com.esri.arcgisruntime.raster.RasterFunctionArguments;
import com.esri.arcgisruntime.raster.RasterRenderer;
import com.esri.arcgisruntime.raster.RenderingRule;
import com.esri.arcgisruntime.raster.SlopeType;
import com.esri.arcgisruntime.raster.StandardDeviationStretchParameters;
import com.esri.arcgisruntime.raster.StretchParameters;
import com.esri.arcgisruntime.realtime.ArcGISStreamService;
import com.esri.arcgisruntime.realtime.ArcGISStreamServiceFilter;
import com.esri.arcgisruntime.realtime.ArcGISStreamServiceInfo;
import com.esri.arcgisruntime.realtime.ConnectionStatus;
import com.esri.arcgisruntime.realtime.DynamicEntity;
import com.esri.arcgisruntime.realtime.DynamicEntityChangedInfo;
import com.esri.arcgisruntime.realtime.DynamicEntityDataSource;
import com.esri.arcgisruntime.realtime.DynamicEntityDataSourceInfo;
import com.esri.arcgisruntime.realtime.DynamicEntityDataSourcePurgeOptions;
import com.esri.arcgisruntime.realtime.DynamicEntityInfo;
import com.esri.arcgisruntime.realtime.DynamicEntityObservation;
import com.esri.arcgisruntime.realtime.DynamicEntityObservationInfo;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.DashGeometricEffect;
import com.esri.arcgisruntime.symbology.DictionaryRenderer;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyle;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.symbology.FillSymbol;
import com.esri.arcgisruntime.symbology.FillSymbolLayer;
import com.esri.arcgisruntime.symbology.GeometricEffect;
import com.esri.arcgisruntime.symbology.HatchFillSymbolLayer;
import com.esri.arcgisruntime.symbology.HeatmapRenderer;
import com.esri.arcgisruntime.symbology.LineSymbol;
import com.esri.arcgisruntime.symbology.MarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.MarkerSymbolLayer;
import com.esri.arcgisruntime.symbology.ModelSceneSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
import com.esri.arcgisruntime.symbology.MultilayerSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbolLayer;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbolLayer;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.RotationType;
import com.esri.arcgisruntime.symbology.SceneSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleRenderer;
import com.esri.arcgisruntime.symbology.SolidFillSymbolLayer;
import com.esri.arcgisruntime.symbology.SolidStrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.StrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolAnchor;
import com.esri.arcgisruntime.symbology.SymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolReferenceProperties;
import com.esri.arcgisruntime.symbology.SymbolSizeUnits;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.esri.arcgisruntime.symbology.UnsupportedRenderer;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolLayer;
import com.esri.arcgisruntime.tasks.geocode.GeocodeParameters;
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;
import com.esri.arcgisruntime.tasks.geocode.LocatorAttribute;
import com.esri.arcgisruntime.tasks.geocode.LocatorInfo;
import com.esri.arcgisruntime.tasks.geocode.LocatorTask;
import com.esri.arcgisruntime.tasks.geocode.ReverseGeocodeParameters;
import com.esri.arcgisruntime.tasks.geocode.SuggestParameters;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseSyncTask;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult;
import com.esri.arcgisruntime.tasks.geodatabase.UtilityNetworkSyncMode;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingBoolean;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDataFile;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDate;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDouble;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatures;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingJob;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLong;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingMultiValue;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingRaster;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingResult;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingString;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingTask;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingTaskInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingUnknownParameter;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeParameterValue;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeUnit;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityRoute;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityTaskInfo;
import com.esri.arcgisruntime.tasks.networkanalysis.CostAttribute;
import com.esri.arcgisruntime.tasks.networkanalysis.CurbApproach;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionEvent;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuver;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessage;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionsStyle;
import com.esri.arcgisruntime.tasks.networkanalysis.Facility;
import com.esri.arcgisruntime.tasks.networkanalysis.Incident;
import com.esri.arcgisruntime.tasks.networkanalysis.LocationStatus;
import com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport;
import com.esri.arcgisruntime.tasks.networkanalysis.NetworkLocation;
import com.esri.arcgisruntime.tasks.networkanalysis.PointBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolygonBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolylineBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.RestrictionAttribute;
import com.esri.arcgisruntime.tasks.networkanalysis.Route;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteShapeType;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteTaskInfo;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaFacility;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaOverlapGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygon;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonCutoffGeometry;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygonDetail;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolyline;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaTaskInfo;
import com.esri.arcgisruntime.tasks.networkanalysis.SourceObjectPosition;
import com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelDirection;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelMode;
import com.esri.arcgisruntime.tasks.networkanalysis.UTurnPolicy;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapResult;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters.OnlineOnlyServicesOption;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapResult;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapItemInfo;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapTask;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdateCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeJob;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeResult;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheJob;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheTask;
import com.esri.arcgisruntime.tasks.utilitynetworks.UtilityNetworkValidationJob;
import com.esri.arcgisruntime.tasks.utilitynetworks.UtilityValidationResult;
import com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesJob;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesResult;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesTask;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetGroup;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetType;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociation;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType;
import com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategory;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator;
import com.esri.arcgisruntime.utilitynetworks.UtilityDomainNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityElement;
import com.esri.arcgisruntime.utilitynetworks.UtilityElementTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityMinimumStartingLocations;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfigurationQueryParameters;
import com.esri.arcgisruntime.utilitynetworks.UtilityNearestNeighbor;
import com.esri.arcgisruntime.utilitynetworks.UtilityNearestNeighborResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttribute;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkCapabilities;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkDefinition;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkSource;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkState;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagator;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType;
import com.esri.arcgisruntime.utilitynetworks.UtilityRule;
import com.esri.arcgisruntime.utilitynetworks.UtilityRuleElement;
import com.esri.arcgisruntime.utilitynetworks.UtilityRuleType;
import com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminal;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfigurationPath;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalPath;
import com.esri.arcgisruntime.utilitynetworks.UtilityTier;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierGroup;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceAndCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceConditionalExpression;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFilter;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunction;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionOutput;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceOrCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceParameters;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraversability;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Utility class for converting between public API types and internal core types.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts the Java time into a DateTime.
   *
   * @param time the time to convert
   * @return the converted time
   */
  public static CoreDateTime convertToInternal(Calendar time) {
    CoreDateTime value = null;
    if (time != null) {
      // Only the instant in epoch milliseconds is passed on, so the Calendar's time zone and
      // locale do not reach the core value. A null Calendar gives a null result.
      long millis = time.getTimeInMillis();
      value = CoreDateTime.fromUnixMilliseconds(millis);
    }
    return value;
  }

  /**
   * Converts the DateTime into a Java Calendar.
   *
   * @param dateTime the DateTime to convert
   * @return the converted Calendar
   */
  public static Calendar convertToPublic(CoreDateTime dateTime) {
    Calendar value = null;
    if (dateTime != null) {
      // The core value is carried as epoch milliseconds, so only the instant crosses over. A null
      // input gives a null Calendar.
      long unixMilliseconds = dateTime.toUnixMilliseconds();
      value = CalendarUtil.createCalendarFromTimeInMillis(unixMilliseconds);
    }
    return value;
  }

  /**
   * Converts the ARGB color value into a CoreRGBColor.
   *
   * @param color40 the color in ARGB order
   * @return the RGB color
   */
  public static CoreColor argbToColor(int color40) {
    // The unsigned shift leaves only the top byte, so alpha needs no mask and is never negative.
    // For example, 0xFF336699 gives a=255, r=51, g=102, b=153. The other channels are masked
    // because the signed shift would otherwise carry higher bytes along.
    short a = (short) (color40 >>> 24);
    short r = (short) ((color40 >> 16) & 0xff);
    short g = (short) ((color40 >> 8) & 0xff);
    short b = (short) (color40 & 0xff);
    return new CoreRGBColor(r, g, b, a);
  }

  /**
   * Converts the JavaFX Color into a CoreColor.
   *
   * @param color the JavaFX color to convert
   * @return the converted color
   */
  public static CoreColor convertToInternal(Color color) {
    Objects.requireNonNull(color, Check.nullMessage("color"));
    // JavaFX components range from 0.0 to 1.0. Scaling by 255 and casting truncates rather than
    // rounds, so 0.5 becomes 127. Reading it back gives 127/255, about 0.498, so a round trip
    // through the core type may shift a channel by one step.
    int a = (int) (color.getOpacity() * 0xff);
    int r = (int) (color.getRed() * 0xff);
    int g = (int) (color.getGreen() * 0xff);
    int b = (int) (color.getBlue() * 0xff);
    return new CoreRGBColor((short) r, (short) g, (short) b, (short) a);
  }

  /**
   * Converts the CoreColor into a JavaFX Color. Only CoreRGBColor is supported.
   *
   * @param coreColor the color to convert
   * @return the converted color
   */
  public static Color convertToPublic(CoreColor coreColor) {
    Objects.requireNonNull(coreColor, Check.nullMessage("color"));

    int r, g, b, a;
    // Only the RGB subtype carries a packed value. Any other CoreColor subtype ends in
    // UnsupportedOperationException rather than an approximated color.
    if (coreColor instanceof CoreRGBColor) {
      CoreRGBColor color = (CoreRGBColor) coreColor;
      int rgba = (int) color.getRGBA();
      // The packed value does not use the ARGB order that argbToColor takes. Alpha sits in the top
      // byte, red in the lowest, green in the next and blue in the third. The cast to int keeps
      // the low 32 bits, and >>> stops a negative value from carrying sign bits into alpha. For
      // example, 0x80FF0000 gives a=128, r=0, g=0, b=255, which is half-opaque blue.
      a = rgba >>> 24;
      r = rgba & 0xff;
      g = (rgba >> 8) & 0xff;
      b = (rgba >> 16) & 0xff;
      // Dividing each 0–255 channel by 255 puts it back into the 0.0–1.0 range the JavaFX Color
      // constructor requires.
      return new Color((double) r / 0xff, (double) g / 0xff, (double) b / 0xff, (double) a / 0xff);
    } else {
      throw new UnsupportedOperationException(
        "Cannot convert " + coreColor.getClass().getSimpleName() + " to Color");
    }
  }

  public static UUID convertToPublic(CoreGUID coreGuid) {
    UUID uuid = null;
    if (coreGuid != null) {
      String id = coreGuid.toString();
      // An empty string from the core yields null instead of a parse failure.
      if (StringUtil.isNotNullOrEmpty(id)) {
        // Strip leading and/or trailing {}
        id = id.replaceAll("^\\{|\\}$", "");
        uuid = UUID.fromString(id);
      }
    }
    return uuid;
  }

  public static CoreGUID convertToInternal(UUID uuid) {
    // A null uuid fails here with a NullPointerException. Unlike the reverse conversion, this
    // method does not map null to null.
    return new CoreGUID(uuid.toString());
  }

  public static CoreElement convertToInternal(FeatureSet fs) {
    if (fs == null) {
      return null;
    } else if (fs instanceof FeatureQueryResult) {
      return CoreElement.fromFeatureQueryResult(((FeatureQueryResult) fs).getInternal());
    } else if (fs instanceof FeatureCollectionTable) {
      return CoreElement.fromFeatureCollectionTable(((FeatureCollectionTable) fs).getInternal());
    } else if (fs instanceof GeoprocessingFeatureSet) {
      return CoreElement.fromGeoprocessingFeatureSet(((GeoprocessingFeatureSet) fs).getInternal());
    } else if (fs instanceof RelatedFeatureQueryResult) {
      return CoreElement.fromRelatedFeatureQueryResult(((RelatedFeatureQueryResult) fs).getInternal());
    } else {
      throw new UnsupportedOperationException("Conversion from FeatureSet to CoreElement not supported.");
    }
  }

  public static DictionaryImpl<String, ?> convertToPublic(CoreDictionary coreDictionary) {

    if (coreDictionary == null) {
      return null;
    }

    // DictionaryImpl is keyed by String only, so a dictionary with any other key type is refused
    // rather than wrapped.
    if (coreDictionary.getKeyType() != CoreElementType.STRING) {
      throw new UnsupportedOperationException("Not implemented, in DictionaryImpl, key of type " +
        coreDictionary.getKeyType());
    }

    CoreElementType valueType = coreDictionary.getValueType();
    // String and variant values are both wrapped the same way over the core dictionary. Only the
    // declared generic value type differs, and every other value type throws.
    if (valueType == CoreElementType.STRING) {
      return new DictionaryImpl<>(coreDictionary);
    } else if (valueType == CoreElementType.VARIANT) {
      return new DictionaryImpl<>(coreDictionary);
    } else {
      throw new UnsupportedOperationException("Not implemented, in DictionaryImpl, value of type " + valueType);
    }
  }

  public static Image convertToPublic(CoreImage coreImage) {
    if (coreImage == null) {
      return null;
    }

    int width = coreImage.getWidth();
    int height = coreImage.getHeight();
    byte[] buffer = coreImage.getBuffer();

    // The core buffer must hold exactly 4 bytes per pixel with no row padding. For example, a
    // 100x50 image needs 20000 bytes. A buffer of any other size is rejected before any pixel is
    // written.
    int length = width * height * 4;
    if (length != buffer.length) {
      throw new IllegalArgumentException("The size of buffer does not match the image's width and height.");
    }

    WritableImage writableImage = new WritableImage(width, height);
    WritablePixelFormat<ByteBuffer> pixelFormat = PixelFormat.getByteBgraInstance();
    PixelWriter pixelWriter = writableImage.getPixelWriter();

    // Each row is width*4 bytes long, 400 for a 100-pixel-wide image. The bytes are read as BGRA,
    // so the core buffer must use that channel order.
    pixelWriter.setPixels(0, 0, width, height, pixelFormat, buffer, 0, width * 4);
    return writableImage;
  }

  public static CoreImage convertToInternal(Image publicImage) {
    if (publicImage == null) {
      return null;
    }

    int width = (int) publicImage.getWidth();
    int height = (int) publicImage.getHeight();
    // The buffer holds 4 bytes per pixel in BGRA order, matching the format the reverse conversion
    // expects. Width and height are truncated from double to int before sizing.
    byte[] buffer = new byte[width * height * 4];
    WritablePixelFormat<ByteBuffer> pixelFormat = PixelFormat.getByteBgraInstance();
    PixelReader pixelReader = publicImage.getPixelReader();

    pixelReader.getPixels(0, 0, width, height, pixelFormat, buffer, 0, width * 4);
    return new CoreImage(width, height, buffer);
  }

  /**
   * Converts a CoreDateOnly object to a LocalDate object.
   *
   * @param coreDateOnly A date value without a time.
   * @return A LocalDate representation of the DateOnly.
   */
  public static LocalDate convertToPublic(CoreDateOnly coreDateOnly) {
    LocalDate date = null;

    if (coreDateOnly != null) {
      // This relies on the core toString producing ISO-8601 local-date text that LocalDate.parse
      // accepts. Any other form throws DateTimeParseException.
      date = LocalDate.parse(coreDateOnly.toString());
    }
    return date;
  }

  /**
   * Converts a CoreTimeOnly object to a LocalTime object.
   *
   * @param coreTimeOnly A time value without a date.
   * @return A LocalTime representation of the TimeOnly.
   */
  public static LocalTime convertToPublic(CoreTimeOnly coreTimeOnly) {
    LocalTime time = null;

    if (coreTimeOnly != null) {
      // This relies on the core toString producing ISO-8601 local-time text. LocalTime.parse
      // throws DateTimeParseException on anything else.
      time = LocalTime.parse(coreTimeOnly.toString());
    }
    return time;
  }

  /**
   * Converts a CoreTimestampOffset object to an OffsetDateTime.
   *
   * @param coreTimestampOffset A timestamp with an offset from UTC.
   * @return An OffsetDateTime representation of the TimestampOffset.
   */
  public static OffsetDateTime convertToPublic(CoreTimestampOffset coreTimestampOffset) {
    OffsetDateTime dateTime = null;

    if (coreTimestampOffset != null) {
      // The core text must include the offset, since OffsetDateTime.parse requires one and throws
      // DateTimeParseException without it.
      dateTime = OffsetDateTime.parse(coreTimestampOffset.toString());
    }
    return dateTime;
  }

  /**
   * Converts a CoreTimeZoneOffset object to a ZoneOffset
   *
   * @param coreTimeZoneOffset The difference between UTC and local time.
   * @return A ZoneOffset representation of the TimeZoneOffset.
   */
  public static ZoneOffset convertToPublic(CoreTimeZoneOffset coreTimeZoneOffset) {
    ZoneOffset zoneOffset = null;

    if (coreTimeZoneOffset != null) {
      // ZoneOffset.of accepts forms such as "Z", "+05" or "+05:30". Any other text from the core
      // makes it throw DateTimeException.
      zoneOffset = ZoneOffset.of(coreTimeZoneOffset.toString());
    }
    return zoneOffset;
  }

  /**
   * Converts a Core enum value to an API enum value.
   *
   * @param coreValue The core enum value to convert.
   * @return The public enum value.
   */
  public static AggregateStatisticType convertToPublic(CoreAggregateStatisticType coreValue) {
    AggregateStatisticType value = null;

    // Switching on a null enum throws NullPointerException, so callers must pass a value. The
    // default branch is reached only by a constant that has no case here. Core names drop the
    // underscores the public names use, as in STANDARDDEVIATION and STANDARD_DEVIATION.
    switch (coreValue) {
      case COUNT:
        value = AggregateStatisticType.COUNT;
        break;
      case AVERAGE:
        value = AggregateStatisticType.AVERAGE;
        break;
      case MAX:
        value = AggregateStatisticType.MAX;
        break;
      case MIN:
        value = AggregateStatisticType.MIN;
        break;
      case MODE:
        value = AggregateStatisticType.MODE;
        break;
      case STANDARDDEVIATION:
        value = AggregateStatisticType.STANDARD_DEVIATION;
        break;
      case SUM:
        value = AggregateStatisticType.SUM;
        break;
      case VARIANCE:
        value = AggregateStatisticType.VARIANCE;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreAggregateStatisticType " + coreValue + " to AggregateStatisticType not supported.");
    }
    return value;
  }

  /**
   * Converts an API enum value to a core enum value.
   *
   * @param apiValue The public enum value.
   * @return The core enum value.
   */
  public static CoreAggregateStatisticType convertToInternal(AggregateStatisticType apiValue) {
    CoreAggregateStatisticType value = null;

    // A null value fails in the switch with NullPointerException. When a constant is added to
    // either enum, this method and its reverse must change together or the default branch throws.
    switch (apiValue) {
      case COUNT:
        value = CoreAggregateStatisticType.COUNT;
        break;
      case AVERAGE:
        value = CoreAggregateStatisticType.AVERAGE;
        break;
      case MAX:
        value = CoreAggregateStatisticType.MAX;
        break;
      case MIN:
        value = CoreAggregateStatisticType.MIN;
        break;
      case MODE:
        value = CoreAggregateStatisticType.MODE;
        break;
      case STANDARD_DEVIATION:
        value = CoreAggregateStatisticType.STANDARDDEVIATION;
        break;
      case SUM:
        value = CoreAggregateStatisticType.SUM;
        break;
      case VARIANCE:
        value = CoreAggregateStatisticType.VARIANCE;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from AggregateStatisticType " + apiValue + " to CoreAggregateStatisticType not supported.");
    }
    return value;
  }

  /**
   * Converts a Core enum value to an API enum value.
   *
   * @param coreValue The core enum value to convert.
   * @return The public enum value.
   */
  public static AngularUnitId convertToPublic(CoreAngularUnitId coreValue) {
    AngularUnitId value;
    // The mapping is one to one by name, including OTHER. A null value throws
    // NullPointerException, and a constant without a case throws UnsupportedOperationException.
    switch (coreValue) {
    case OTHER:
      value = AngularUnitId.OTHER;
      break;
    case DEGREES:
      value = AngularUnitId.DEGREES;
      break;
    case GRADS:
      value = AngularUnitId.GRADS;
      break;
    case MINUTES:
      value = AngularUnitId.MINUTES;
      break;
    case RADIANS:
      value = AngularUnitId.RADIANS;
      break;
    case SECONDS:
      value = AngularUnitId.SECONDS;
      break;
    default:
      throw new UnsupportedOperationException(
        "Conversion from CoreAngularUnitId " + coreValue + " to AngularUnitId not supported.");
    }
    return value;
  }

  /**
   * Converts an API enum value to a core enum value.
   *
   * @param apiValue The public enum value.
   * @return The core enum value.
   */
  public static CoreAngularUnitId convertToInternal(AngularUnitId apiValue) {
    CoreAngularUnitId value;
    switch (apiValue) {
    case OTHER:
      value = CoreAngularUnitId.OTHER;
      break;
    case DEGREES:
      value = CoreAngularUnitId.DEGREES;
      break;
    case GRADS:
      value = CoreAngularUnitId.GRADS;
      break;
    case MINUTES:
      value = CoreAngularUnitId.MINUTES;
      break;
    case RADIANS:
      value = CoreAngularUnitId.RADIANS;
      break;
    case SECONDS:
      value = CoreAngularUnitId.SECONDS;
      break;
    default:
      throw new UnsupportedOperationException(
        "Conversion from AngularUnitId " + apiValue + " to CoreAngularUnitId not supported.");
    }
    return value;
  }

  public static AnimationCurve convertToPublic(CoreAnimationCurve coreValue) {
    AnimationCurve value = null;

    // Core constant names drop the underscores, so EASEINOUTQUAD maps to EASE_IN_OUT_QUAD. The two
    // methods must list the same curves, or the missing direction throws.
    switch (coreValue) {
      case LINEAR:
        value = AnimationCurve.LINEAR;
        break;
      case EASEINQUAD:
        value = AnimationCurve.EASE_IN_QUAD;
        break;
      case EASEOUTQUAD:
        value = AnimationCurve.EASE_OUT_QUAD;
        break;
      case EASEINOUTQUAD:
        value = AnimationCurve.EASE_IN_OUT_QUAD;
        break;
      case EASEINCUBIC:
        value = AnimationCurve.EASE_IN_CUBIC;
        break;
      case EASEOUTCUBIC:
        value = AnimationCurve.EASE_OUT_CUBIC;
        break;
      case EASEINOUTCUBIC:
        value = AnimationCurve.EASE_IN_OUT_CUBIC;
        break;
      case EASEINQUART:
        value = AnimationCurve.EASE_IN_QUART;
        break;
      case EASEOUTQUART:
        value = AnimationCurve.EASE_OUT_QUART;
        break;
      case EASEINOUTQUART:
        value = AnimationCurve.EASE_IN_OUT_QUART;
        break;
      case EASEINQUINT:
        value = AnimationCurve.EASE_IN_QUINT;
        break;
      case EASEOUTQUINT:
        value = AnimationCurve.EASE_OUT_QUINT;
        break;
      case EASEINOUTQUINT:
        value = AnimationCurve.EASE_IN_OUT_QUINT;
        break;
      case EASEINSINE:
        value = AnimationCurve.EASE_IN_SINE;
        break;
      case EASEOUTSINE:
        value = AnimationCurve.EASE_OUT_SINE;
        break;
      case EASEINOUTSINE:
        value = AnimationCurve.EASE_IN_OUT_SINE;
        break;
      case EASEINEXPO:
        value = AnimationCurve.EASE_IN_EXPO;
        break;
      case EASEOUTEXPO:
        value = AnimationCurve.EASE_OUT_EXPO;
        break;
      case EASEINOUTEXPO:
        value = AnimationCurve.EASE_IN_OUT_EXPO;
        break;
      case EASEINCIRC:
        value = AnimationCurve.EASE_IN_CIRC;
        break;
      case EASEOUTCIRC:
        value = AnimationCurve.EASE_OUT_CIRC;
        break;
      case EASEINOUTCIRC:
        value = AnimationCurve.EASE_IN_OUT_CIRC;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreAnimationCurve " + coreValue + " to AnimationCurve not supported.");
    }
    return value;
  }

  public static CoreAnimationCurve convertToInternal(AnimationCurve apiValue) {
    CoreAnimationCurve value = null;
    switch (apiValue) {
      case LINEAR:
        value = CoreAnimationCurve.LINEAR;
        break;
      case EASE_IN_QUAD:
        value = CoreAnimationCurve.EASEINQUAD;
        break;
      case EASE_OUT_QUAD:
        value = CoreAnimationCurve.EASEOUTQUAD;
        break;
      case EASE_IN_OUT_QUAD:
        value = CoreAnimationCurve.EASEINOUTQUAD;
        break;
      case EASE_IN_CUBIC:
        value = CoreAnimationCurve.EASEINCUBIC;
        break;
      case EASE_OUT_CUBIC:
        value = CoreAnimationCurve.EASEOUTCUBIC;
        break;
      case EASE_IN_OUT_CUBIC:
        value = CoreAnimationCurve.EASEINOUTCUBIC;
        break;
      case EASE_IN_QUART:
        value = CoreAnimationCurve.EASEINQUART;
        break;
      case EASE_OUT_QUART:
        value = CoreAnimationCurve.EASEOUTQUART;
        break;
      case EASE_IN_OUT_QUART:
        value = CoreAnimationCurve.EASEINOUTQUART;
        break;
      case EASE_IN_QUINT:
        value = CoreAnimationCurve.EASEINQUINT;
        break;
      case EASE_OUT_QUINT:
        value = CoreAnimationCurve.EASEOUTQUINT;
        break;
      case EASE_IN_OUT_QUINT:
        value = CoreAnimationCurve.EASEINOUTQUINT;
        break;
      case EASE_IN_SINE:
        value = CoreAnimationCurve.EASEINSINE;
        break;
      case EASE_OUT_SINE:
        value = CoreAnimationCurve.EASEOUTSINE;
        break;
      case EASE_IN_OUT_SINE:
        value = CoreAnimationCurve.EASEINOUTSINE;
        break;
      case EASE_IN_EXPO:
        value = CoreAnimationCurve.EASEINEXPO;
        break;
      case EASE_OUT_EXPO:
        value = CoreAnimationCurve.EASEOUTEXPO;
        break;
      case EASE_IN_OUT_EXPO:
        value = CoreAnimationCurve.EASEINOUTEXPO;
        break;
      case EASE_IN_CIRC:
        value = CoreAnimationCurve.EASEINCIRC;
        break;
      case EASE_OUT_CIRC:
        value = CoreAnimationCurve.EASEOUTCIRC;
        break;
      case EASE_IN_OUT_CIRC:
        value = CoreAnimationCurve.EASEINOUTCIRC;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from AnimationCurve " + apiValue + " to CoreAnimationCurve not supported.");
    }
    return value;
  }

  public static AntiAliasingMode convertToPublic(CoreAntialiasingMode coreAntialiasingMode) {
    AntiAliasingMode antiAliasingMode = null;

    // A null mode fails in the switch with NullPointerException. Each mode maps by identical name
    // in both directions.
    switch (coreAntialiasingMode) {
      case NONE:
        antiAliasingMode = AntiAliasingMode.NONE;
        break;
      case FASTEST:
        antiAliasingMode = AntiAliasingMode.FASTEST;
        break;
      case FAST:
        antiAliasingMode = AntiAliasingMode.FAST;
        break;
      case NORMAL:
        antiAliasingMode = AntiAliasingMode.NORMAL;
        break;
      case BEST:
        antiAliasingMode = AntiAliasingMode.BEST;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreAntialiasingMode " + coreAntialiasingMode + " to AntiAliasingMode not supported.");
    }
    return antiAliasingMode;
  }

  public static CoreAntialiasingMode convertToInternal(AntiAliasingMode antiAliasingMode) {
    CoreAntialiasingMode coreAntialiasingMode = null;

    switch (antiAliasingMode) {
      case NONE:
        coreAntialiasingMode = CoreAntialiasingMode.NONE;
        break;
      case FASTEST:
        coreAntialiasingMode = CoreAntialiasingMode.FASTEST;
        break;
      case FAST:
        coreAntialiasingMode = CoreAntialiasingMode.FAST;
        break;
      case NORMAL:
        coreAntialiasingMode = CoreAntialiasingMode.NORMAL;
        break;
      case BEST:
        coreAntialiasingMode = CoreAntialiasingMode.BEST;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from AntiAliasingMode " + antiAliasingMode + " to CoreAntialiasingMode not supported.");
    }
    return coreAntialiasingMode;
  }

  public static ArcGISFeatureLayerInfo.ServiceType convertToPublic(CoreArcGISFeatureLayerInfoServiceType coreValue) {
    ArcGISFeatureLayerInfo.ServiceType value;
    // GROUPLAYER, ANNOTATIONLAYER and DIMENSIONLAYER map to the underscored public names. UNKNOWN
    // is an ordinary value here, so only a constant with no case reaches the throwing default.
    switch (coreValue) {
      case LAYER:
        value = ArcGISFeatureLayerInfo.ServiceType.LAYER;
        break;
      case TABLE:
        value = ArcGISFeatureLayerInfo.ServiceType.TABLE;
        break;
      case GROUPLAYER:
        value = ArcGISFeatureLayerInfo.ServiceType.GROUP_LAYER;
        break;
      case ANNOTATIONLAYER:
        value = ArcGISFeatureLayerInfo.ServiceType.ANNOTATION_LAYER;
        break;
      case DIMENSIONLAYER:
        value = ArcGISFeatureLayerInfo.ServiceType.DIMENSION_LAYER;
        break;
      case UNKNOWN:
        value = ArcGISFeatureLayerInfo.ServiceType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreArcGISFeatureLayerInfoServiceType " + coreValue +
            " to ArcGISFeatureLayerInfo.ServiceType not supported.");
    }
    return value;
  }

  public static CoreArcGISFeatureLayerInfoServiceType convertToInternal(
    ArcGISFeatureLayerInfo.ServiceType apiValue) {
    CoreArcGISFeatureLayerInfoServiceType value;
    switch (apiValue) {
      case LAYER:
        value = CoreArcGISFeatureLayerInfoServiceType.LAYER;
        break;
      case TABLE:
        value = CoreArcGISFeatureLayerInfoServiceType.TABLE;
        break;
      case GROUP_LAYER:
        value = CoreArcGISFeatureLayerInfoServiceType.GROUPLAYER;
        break;
      case ANNOTATION_LAYER:
        value = CoreArcGISFeatureLayerInfoServiceType.ANNOTATIONLAYER;
        break;
      case DIMENSION_LAYER:
        value = CoreArcGISFeatureLayerInfoServiceType.DIMENSIONLAYER;
        break;
      case UNKNOWN:
        value = CoreArcGISFeatureLayerInfoServiceType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from ArcGISFeatureLayerInfo.ServiceType " + apiValue +
            " to CoreArcGISFeatureLayerInfoServiceType not supported.");
    }
    return value;
  }

  public static ArcGISMapServiceSublayerInfo.ServiceType convertToPublic(CoreArcGISMapServiceSublayerType coreValue) {
    ArcGISMapServiceSublayerInfo.ServiceType value;
    // FEATURELAYER, RASTERLAYER and NETWORKANALYSISLAYER take underscored public names. UNKNOWN
    // passes through as a normal value, and a null value throws NullPointerException.
    switch (coreValue) {
      case FEATURELAYER:
        value = ArcGISMapServiceSublayerInfo.ServiceType.FEATURE_LAYER;
        break;
      case TABLE:
        value = ArcGISMapServiceSublayerInfo.ServiceType.TABLE;
        break;
      case GROUPLAYER:
        value = ArcGISMapServiceSublayerInfo.ServiceType.GROUP_LAYER;
        break;
      case RASTERLAYER:
        value = ArcGISMapServiceSublayerInfo.ServiceType.RASTER_LAYER;
        break;
      case NETWORKANALYSISLAYER:
        value = ArcGISMapServiceSublayerInfo.ServiceType.NETWORK_ANALYSIS_LAYER;
        break;
      case UNKNOWN:
        value = ArcGISMapServiceSublayerInfo.ServiceType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreArcGISMapServiceSublayerType " + coreValue +
            " to ArcGISMapServiceSublayerInfo.ServiceType not supported.");
    }
    return value;
  }

  /**
   * Static methods that map enum values between the public API types and their
   * internal core counterparts, in both directions.
   */
  /**
   * Converts CoreArcadeExpressionReturnType to {@link ArcadeExpressionReturnType}
   *
   * @param returnType the CoreArcadeExpressionReturnType value
   * @return the ArcadeExpressionReturnType value
   */
  public static ArcadeExpressionReturnType convertToPublic(CoreArcadeExpressionReturnType returnType) {
    // Java's switch on an enum reads the constant's ordinal, so a null argument throws
    // NullPointerException here before any case is tried. The same holds for every converter in
    // this class.
    switch (returnType) {
      case AUTOMATIC:
        return ArcadeExpressionReturnType.AUTOMATIC;
      case NUMBER:
        return ArcadeExpressionReturnType.NUMBER;
      case STRING:
        return ArcadeExpressionReturnType.STRING;
      case DICTIONARY:
        return ArcadeExpressionReturnType.DICTIONARY;
      case ANY:
        return ArcadeExpressionReturnType.ANY;
      case BOOLEAN:
        return ArcadeExpressionReturnType.BOOLEAN;
      case DATE:
        return ArcadeExpressionReturnType.DATE;
      // Core names drop the underscores that public names keep, so DATEONLY pairs with DATE_ONLY.
      // Matching is by name, never by ordinal, so the order of the cases does not matter.
      case DATEONLY:
        return ArcadeExpressionReturnType.DATE_ONLY;
      case TIMEONLY:
        return ArcadeExpressionReturnType.TIME_ONLY;
      case TIMESTAMPOFFSET:
        return ArcadeExpressionReturnType.TIMESTAMP_OFFSET;
      // Reached only for a core constant that has no case above, for example one added to
      // CoreArcadeExpressionReturnType but not mapped here. It throws instead of returning null,
      // so callers never get a null result for a non-null input.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreArcadeExpressionReturnType " + returnType + " to ArcadeExpressionReturnType not supported.");
    }
  }

  /**
   * Converts {@link ArcadeExpressionReturnType} to CoreArcadeExpressionReturnType
   *
   * @param returnType the ArcadeExpressionReturnType value
   * @return the CoreArcadeExpressionReturnType value
   */
  public static CoreArcadeExpressionReturnType convertToInternal(ArcadeExpressionReturnType returnType) {
    // This is the inverse of convertToPublic(CoreArcadeExpressionReturnType). For every constant
    // handled in both methods, converting to public and back returns the original value. Adding a
    // constant on either side needs a case in both methods to keep that round trip.
    switch (returnType) {
      case AUTOMATIC:
        return CoreArcadeExpressionReturnType.AUTOMATIC;
      case NUMBER:
        return CoreArcadeExpressionReturnType.NUMBER;
      case STRING:
        return CoreArcadeExpressionReturnType.STRING;
      case DICTIONARY:
        return CoreArcadeExpressionReturnType.DICTIONARY;
      case ANY:
        return CoreArcadeExpressionReturnType.ANY;
      case BOOLEAN:
        return CoreArcadeExpressionReturnType.BOOLEAN;
      case DATE:
        return CoreArcadeExpressionReturnType.DATE;
      case DATE_ONLY:
        return CoreArcadeExpressionReturnType.DATEONLY;
      case TIME_ONLY:
        return CoreArcadeExpressionReturnType.TIMEONLY;
      case TIMESTAMP_OFFSET:
        return CoreArcadeExpressionReturnType.TIMESTAMPOFFSET;
      // Reached only for a public constant with no case above, for example one added to
      // ArcadeExpressionReturnType but not mapped here.
      default:
        throw new UnsupportedOperationException(
            "Conversion from ArcadeExpressionReturnType " + returnType + " to CoreArcadeExpressionReturnType not supported.");
    }
  }

  /**
   * Converts CoreArcadeProfile to {@link ArcadeProfile}
   *
   * @param profile the CoreArcadeProfile value
   * @return the ArcadeProfile value
   */
  public static ArcadeProfile convertToPublic(CoreArcadeProfile profile) {
    // The set of constants must stay in step with convertToInternal(ArcadeProfile). Each core
    // profile here maps to exactly one public profile and back.
    switch (profile) {
      case RESTRICTED:
        return ArcadeProfile.RESTRICTED;
      case UNRESTRICTED:
        return ArcadeProfile.UNRESTRICTED;
      case ALIAS:
        return ArcadeProfile.ALIAS;
      // Multi-word core names run the words together, so ATTRIBUTERULECALCULATION pairs with
      // ATTRIBUTE_RULE_CALCULATION. The same pattern applies to the cases below.
      case ATTRIBUTERULECALCULATION:
        return ArcadeProfile.ATTRIBUTE_RULE_CALCULATION;
      case ATTRIBUTERULECONSTRAINT:
        return ArcadeProfile.ATTRIBUTE_RULE_CONSTRAINT;
      case ATTRIBUTERULEVALIDATION:
        return ArcadeProfile.ATTRIBUTE_RULE_VALIDATION;
      case CONSTRAINT:
        return ArcadeProfile.CONSTRAINT;
      case DASHBOARDFORMATTING:
        return ArcadeProfile.DASHBOARD_FORMATTING;
      case DASHBOARDDATA:
        return ArcadeProfile.DASHBOARD_DATA;
      case DICTIONARYRENDERER:
        return ArcadeProfile.DICTIONARY_RENDERER;
      case FEATUREZ:
        return ArcadeProfile.FEATURE_Z;
      case FIELDCALCULATION:
        return ArcadeProfile.FIELD_CALCULATION;
      case FIELDMAPPING:
        return ArcadeProfile.FIELD_MAPPING;
      case GEOANALYTICS:
        return ArcadeProfile.GEOANALYTICS;
      case LABELING:
        return ArcadeProfile.LABELING;
      case LAYOUT:
        return ArcadeProfile.LAYOUT;
      case MEASUREVISUALIZATION:
        return ArcadeProfile.MEASURE_VISUALIZATION;
      case POPUP:
        return ArcadeProfile.POPUP;
      case VELOCITY:
        return ArcadeProfile.VELOCITY;
      case VISUALIZATION:
        return ArcadeProfile.VISUALIZATION;
      case GEOTRIGGERNOTIFICATION:
        return ArcadeProfile.GEOTRIGGER_NOTIFICATION;
      case FORMCALCULATION:
        return ArcadeProfile.FORM_CALCULATION;
      case TASK:
        return ArcadeProfile.TASK;
      case POPUPELEMENT:
        return ArcadeProfile.POPUP_ELEMENT;
      case LOCATIONUPDATECONSTRAINT:
        return ArcadeProfile.LOCATION_UPDATE_CONSTRAINT;
      case QUICKCAPTURE:
        return ArcadeProfile.QUICK_CAPTURE;
      // Any core profile not listed above throws rather than falling back to RESTRICTED or
      // UNRESTRICTED.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreArcadeProfile " + profile + " to ArcadeProfile not supported.");
    }
  }

  /**
   * Converts {@link ArcadeProfile} to CoreArcadeProfile
   *
   * @param profile the ArcadeProfile value
   * @return the CoreArcadeProfile value
   */
  public static CoreArcadeProfile convertToInternal(ArcadeProfile profile) {
    // This is the inverse of convertToPublic(CoreArcadeProfile). A profile added to one method
    // without the other breaks the round trip for that profile.
    switch (profile) {
      case RESTRICTED:
        return CoreArcadeProfile.RESTRICTED;
      case UNRESTRICTED:
        return CoreArcadeProfile.UNRESTRICTED;
      case ALIAS:
        return CoreArcadeProfile.ALIAS;
      case ATTRIBUTE_RULE_CALCULATION:
        return CoreArcadeProfile.ATTRIBUTERULECALCULATION;
      case ATTRIBUTE_RULE_CONSTRAINT:
        return CoreArcadeProfile.ATTRIBUTERULECONSTRAINT;
      case ATTRIBUTE_RULE_VALIDATION:
        return CoreArcadeProfile.ATTRIBUTERULEVALIDATION;
      case CONSTRAINT:
        return CoreArcadeProfile.CONSTRAINT;
      case DASHBOARD_FORMATTING:
        return CoreArcadeProfile.DASHBOARDFORMATTING;
      case DASHBOARD_DATA:
        return CoreArcadeProfile.DASHBOARDDATA;
      case DICTIONARY_RENDERER:
        return CoreArcadeProfile.DICTIONARYRENDERER;
      case FEATURE_Z:
        return CoreArcadeProfile.FEATUREZ;
      case FIELD_CALCULATION:
        return CoreArcadeProfile.FIELDCALCULATION;
      case FIELD_MAPPING:
        return CoreArcadeProfile.FIELDMAPPING;
      case GEOANALYTICS:
        return CoreArcadeProfile.GEOANALYTICS;
      case LABELING:
        return CoreArcadeProfile.LABELING;
      case LAYOUT:
        return CoreArcadeProfile.LAYOUT;
      case MEASURE_VISUALIZATION:
        return CoreArcadeProfile.MEASUREVISUALIZATION;
      case POPUP:
        return CoreArcadeProfile.POPUP;
      case VELOCITY:
        return CoreArcadeProfile.VELOCITY;
      case VISUALIZATION:
        return CoreArcadeProfile.VISUALIZATION;
      case GEOTRIGGER_NOTIFICATION:
        return CoreArcadeProfile.GEOTRIGGERNOTIFICATION;
      case FORM_CALCULATION:
        return CoreArcadeProfile.FORMCALCULATION;
      case TASK:
        return CoreArcadeProfile.TASK;
      case POPUP_ELEMENT:
        return CoreArcadeProfile.POPUPELEMENT;
      case LOCATION_UPDATE_CONSTRAINT:
        return CoreArcadeProfile.LOCATIONUPDATECONSTRAINT;
      case QUICK_CAPTURE:
        return CoreArcadeProfile.QUICKCAPTURE;
      // Any public profile not listed above throws, so the core side is never handed an unmapped
      // value.
      default:
        throw new UnsupportedOperationException(
            "Conversion from ArcadeProfile " + profile + " to CoreArcadeProfile not supported.");
    }
  }

  /**
   * Converts CoreAreaUnitId to {@link AreaUnitId}
   *
   * @param coreAreaUnitId the CoreAreaUnitId value
   * @return the AreaUnitId value
   */
  public static AreaUnitId convertToPublic(CoreAreaUnitId coreAreaUnitId) {
    // OTHER is a real constant with its own case. It converts normally and does not fall through
    // to the exception.
    switch (coreAreaUnitId) {
      case OTHER:
        return AreaUnitId.OTHER;
      case ACRES:
        return AreaUnitId.ACRES;
      case HECTARES:
        return AreaUnitId.HECTARES;
      case SQUARECENTIMETERS:
        return AreaUnitId.SQUARE_CENTIMETERS;
      case SQUAREDECIMETERS:
        return AreaUnitId.SQUARE_DECIMETERS;
      case SQUAREFEET:
        return AreaUnitId.SQUARE_FEET;
      case SQUAREKILOMETERS:
        return AreaUnitId.SQUARE_KILOMETERS;
      case SQUAREMETERS:
        return AreaUnitId.SQUARE_METERS;
      case SQUAREMILLIMETERS:
        return AreaUnitId.SQUARE_MILLIMETERS;
      case SQUAREMILES:
        return AreaUnitId.SQUARE_MILES;
      case SQUAREYARDS:
        return AreaUnitId.SQUARE_YARDS;
      // Reached only for a core unit with no public case above.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreAreaUnitId " + coreAreaUnitId + " to AreaUnitId not supported.");
    }
  }

  /**
   * Converts {@link AreaUnitId} to CoreAreaUnitId
   *
   * @param areaUnitId the AreaUnitId value
   * @return the CoreAreaUnitId value
   */
  public static CoreAreaUnitId convertToInternal(AreaUnitId areaUnitId) {
    // This is the inverse of convertToPublic(CoreAreaUnitId). All eleven units, OTHER included,
    // map one-to-one in both directions.
    switch (areaUnitId) {
      case OTHER:
        return CoreAreaUnitId.OTHER;
      case ACRES:
        return CoreAreaUnitId.ACRES;
      case HECTARES:
        return CoreAreaUnitId.HECTARES;
      case SQUARE_CENTIMETERS:
        return CoreAreaUnitId.SQUARECENTIMETERS;
      case SQUARE_DECIMETERS:
        return CoreAreaUnitId.SQUAREDECIMETERS;
      case SQUARE_FEET:
        return CoreAreaUnitId.SQUAREFEET;
      case SQUARE_KILOMETERS:
        return CoreAreaUnitId.SQUAREKILOMETERS;
      case SQUARE_METERS:
        return CoreAreaUnitId.SQUAREMETERS;
      case SQUARE_MILLIMETERS:
        return CoreAreaUnitId.SQUAREMILLIMETERS;
      case SQUARE_MILES:
        return CoreAreaUnitId.SQUAREMILES;
      case SQUARE_YARDS:
        return CoreAreaUnitId.SQUAREYARDS;
      default:
        throw new UnsupportedOperationException(
            "Conversion from AreaUnitId " + areaUnitId + " to CoreAreaUnitId not supported.");
    }
  }

  /**
   * Converts CoreAtmosphereEffect to {@link AtmosphereEffect}
   *
   * @param coreAtmosphereEffect the CoreAtmosphereEffect value
   * @return the AtmosphereEffect value
   */
  public static AtmosphereEffect convertToPublic(CoreAtmosphereEffect coreAtmosphereEffect) {
    // There are three effects in each direction. HORIZONONLY and HORIZON_ONLY differ only by the
    // underscore.
    switch (coreAtmosphereEffect) {
      case NONE:
        return AtmosphereEffect.NONE;
      case HORIZONONLY:
        return AtmosphereEffect.HORIZON_ONLY;
      case REALISTIC:
        return AtmosphereEffect.REALISTIC;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAtmosphereEffect " + coreAtmosphereEffect +
            " to AtmosphereEffect not supported.");
    }
  }

  /**
   * Converts {@link AtmosphereEffect} to CoreAtmosphereEffect
   *
   * @param atmosphereEffect the AtmosphereEffect value
   * @return the CoreAtmosphereEffect value
   */
  public static CoreAtmosphereEffect convertToInternal(AtmosphereEffect atmosphereEffect) {
    // This is the inverse of convertToPublic(CoreAtmosphereEffect). A new effect needs a case here
    // and there.
    switch (atmosphereEffect) {
      case NONE:
        return CoreAtmosphereEffect.NONE;
      case HORIZON_ONLY:
        return CoreAtmosphereEffect.HORIZONONLY;
      case REALISTIC:
        return CoreAtmosphereEffect.REALISTIC;
      default:
        throw new UnsupportedOperationException("Conversion from AtmosphereEffect " + atmosphereEffect +
            " to CoreAtmosphereEffect not supported.");
    }
  }


  /**
   * Converts CoreAttachmentSyncDirection to {@link GenerateGeodatabaseParameters.AttachmentSyncDirection}
   *
   * @param coreAttachmentSyncDirection the CoreAttachmentSyncDirection value
   * @return the GenerateGeodatabaseParameters.AttachmentSyncDirection value
   */
  public static GenerateGeodatabaseParameters.AttachmentSyncDirection convertToPublic(
      CoreAttachmentSyncDirection coreAttachmentSyncDirection) {
    // NONE is an ordinary value here and converts like the others. It is not treated as absent.
    switch (coreAttachmentSyncDirection) {
      case NONE:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.NONE;
      case UPLOAD:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.UPLOAD;
      case BIDIRECTIONAL:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.BIDIRECTIONAL;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAttachmentSyncDirection " +
            coreAttachmentSyncDirection + " to GenerateGeodatabaseParameters.AttachmentSyncDirection not supported.");
    }
  }

  /**
   * Converts {@link GenerateGeodatabaseParameters.AttachmentSyncDirection} to CoreAttachmentSyncDirection
   *
   * @param attachmentSyncDirection the GenerateGeodatabaseParameters.AttachmentSyncDirection value
   * @return the CoreAttachmentSyncDirection value
   */
  public static CoreAttachmentSyncDirection convertToInternal(
      GenerateGeodatabaseParameters.AttachmentSyncDirection attachmentSyncDirection) {
    // This is the inverse of convertToPublic(CoreAttachmentSyncDirection), mapping the nested
    // public enum back to the core one.
    switch (attachmentSyncDirection) {
      case NONE:
        return CoreAttachmentSyncDirection.NONE;
      case UPLOAD:
        return CoreAttachmentSyncDirection.UPLOAD;
      case BIDIRECTIONAL:
        return CoreAttachmentSyncDirection.BIDIRECTIONAL;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateGeodatabaseParameters.AttachmentSyncDirection " +
            attachmentSyncDirection + " to CoreAttachmentSyncDirection not supported.");
    }
  }

  /**
   * Converts CoreAttributeUnit to {@link AttributeUnit}
   *
   * @param coreAttributeUnit the CoreAttributeUnit value
   * @return the AttributeUnit value
   */
  public static AttributeUnit convertToPublic(CoreAttributeUnit coreAttributeUnit) {
    // UNKNOWN is an explicit constant with its own case. It converts normally and never reaches
    // the exception.
    switch (coreAttributeUnit) {
      case UNKNOWN:
        return AttributeUnit.UNKNOWN;
      case INCHES:
        return AttributeUnit.INCHES;
      case FEET:
        return AttributeUnit.FEET;
      case YARDS:
        return AttributeUnit.YARDS;
      case MILES:
        return AttributeUnit.MILES;
      case MILLIMETERS:
        return AttributeUnit.MILLIMETERS;
      case CENTIMETERS:
        return AttributeUnit.CENTIMETERS;
      case DECIMETERS:
        return AttributeUnit.DECIMETERS;
      case METERS:
        return AttributeUnit.METERS;
      case KILOMETERS:
        return AttributeUnit.KILOMETERS;
      // Only the two-word units change spelling between the two sides. NAUTICALMILES pairs with
      // NAUTICAL_MILES, and DECIMALDEGREES pairs with DECIMAL_DEGREES.
      case NAUTICALMILES:
        return AttributeUnit.NAUTICAL_MILES;
      case DECIMALDEGREES:
        return AttributeUnit.DECIMAL_DEGREES;
      case SECONDS:
        return AttributeUnit.SECONDS;
      case MINUTES:
        return AttributeUnit.MINUTES;
      case HOURS:
        return AttributeUnit.HOURS;
      case DAYS:
        return AttributeUnit.DAYS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreAttributeUnit " + coreAttributeUnit +
            " to AttributeUnit not supported.");
    }
  }

  /**
   * Converts {@link AttributeUnit} to CoreAttributeUnit
   *
   * @param attributeUnit the AttributeUnit value
   * @return the CoreAttributeUnit value
   */
  public static CoreAttributeUnit convertToInternal(AttributeUnit attributeUnit) {
    // This is the inverse of convertToPublic(CoreAttributeUnit). All sixteen units map one-to-one,
    // so a round trip returns the input.
    switch (attributeUnit) {
      case UNKNOWN:
        return CoreAttributeUnit.UNKNOWN;
      case INCHES:
        return CoreAttributeUnit.INCHES;
      case FEET:
        return CoreAttributeUnit.FEET;
      case YARDS:
        return CoreAttributeUnit.YARDS;
      case MILES:
        return CoreAttributeUnit.MILES;
      case MILLIMETERS:
        return CoreAttributeUnit.MILLIMETERS;
      case CENTIMETERS:
        return CoreAttributeUnit.CENTIMETERS;
      case DECIMETERS:
        return CoreAttributeUnit.DECIMETERS;
      case METERS:
        return CoreAttributeUnit.METERS;
      case KILOMETERS:
        return CoreAttributeUnit.KILOMETERS;
      case NAUTICAL_MILES:
        return CoreAttributeUnit.NAUTICALMILES;
      case DECIMAL_DEGREES:
        return CoreAttributeUnit.DECIMALDEGREES;
      case SECONDS:
        return CoreAttributeUnit.SECONDS;
      case MINUTES:
        return CoreAttributeUnit.MINUTES;
      case HOURS:
        return CoreAttributeUnit.HOURS;
      case DAYS:
        return CoreAttributeUnit.DAYS;
      default:
        throw new UnsupportedOperationException(
            "Conversion from AttributeUnit " + attributeUnit + " to CoreAttributeUnit not supported.");
    }
  }

  /**
   * Converts sub layer type to internal.
   *
   * @param subLayerType This parameter represents the sub layer type to be converted.
   * @return the CoreArcGISMapServiceSublayerType value
   */
  public static CoreArcGISMapServiceSublayerType convertToInternal(ArcGISMapServiceSublayerInfo.ServiceType subLayerType) {
    // This converter has only this direction in this class, so it has no paired method to keep in
    // step.
    switch (subLayerType) {
      case FEATURE_LAYER:
        return CoreArcGISMapServiceSublayerType.FEATURELAYER;
      case TABLE:
        return CoreArcGISMapServiceSublayerType.TABLE;
      case GROUP_LAYER:
        return CoreArcGISMapServiceSublayerType.GROUPLAYER;
      case RASTER_LAYER:
        return CoreArcGISMapServiceSublayerType.RASTERLAYER;
      case NETWORK_ANALYSIS_LAYER:
        return CoreArcGISMapServiceSublayerType.NETWORKANALYSISLAYER;
      // UNKNOWN converts to the core UNKNOWN. Only a constant with no case at all reaches the
      // exception below.
      case UNKNOWN:
        return CoreArcGISMapServiceSublayerType.UNKNOWN;
      default:
        throw new UnsupportedOperationException(
            "Conversion from ArcGISMapServiceSublayerInfo.ServiceType " + subLayerType + " to CoreArcGISMapServiceSublayerType not supported.");
    }
  }

  /**
   * Stateless mapping between the internal enums and their public counterparts, written as static
   * overloads so the method name picks the direction and the argument type picks the enum. Each
   * convertToPublic has a convertToInternal partner whose case list is its mirror image, so a round
   * trip returns the starting constant. A constant added to either enum needs a case in both
   * switches of its pair; otherwise the code still compiles and the conversion throws
   * UnsupportedOperationException at run time.
   */
  /**
   * Converts from the specified {@link CoreBasemapStyle} to the equivalent {@link BasemapStyle}.
   *
   * @param basemapStyle to convert from
   * @return the converted type
   */
  public static BasemapStyle convertToPublic(final CoreBasemapStyle basemapStyle) {
    // The null start value is never returned, because every case assigns a constant and the
    // default throws.
    BasemapStyle newBasemapStyle = null;
    // Switching on a null reference throws NullPointerException before any case is tried, so
    // callers must pass a non-null style. Internal names are the public names with the underscores
    // removed, for example ARCGIS_HUMAN_GEOGRAPHY_DARK_BASE pairs with
    // ARCGISHUMANGEOGRAPHYDARKBASE.
    switch (basemapStyle) {
      case ARCGISIMAGERY:
        newBasemapStyle = BasemapStyle.ARCGIS_IMAGERY;
        break;
      case ARCGISIMAGERYSTANDARD:
        newBasemapStyle = BasemapStyle.ARCGIS_IMAGERY_STANDARD;
        break;
      case ARCGISIMAGERYLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_IMAGERY_LABELS;
        break;
      case ARCGISLIGHTGRAY:
        newBasemapStyle = BasemapStyle.ARCGIS_LIGHT_GRAY;
        break;
      case ARCGISLIGHTGRAYBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_LIGHT_GRAY_BASE;
        break;
      case ARCGISLIGHTGRAYLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_LIGHT_GRAY_LABELS;
        break;
      case ARCGISDARKGRAY:
        newBasemapStyle = BasemapStyle.ARCGIS_DARK_GRAY;
        break;
      case ARCGISDARKGRAYBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_DARK_GRAY_BASE;
        break;
      case ARCGISDARKGRAYLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_DARK_GRAY_LABELS;
        break;
      case ARCGISNAVIGATION:
        newBasemapStyle = BasemapStyle.ARCGIS_NAVIGATION;
        break;
      case ARCGISNAVIGATIONNIGHT:
        newBasemapStyle = BasemapStyle.ARCGIS_NAVIGATION_NIGHT;
        break;
      case ARCGISSTREETS:
        newBasemapStyle = BasemapStyle.ARCGIS_STREETS;
        break;
      case ARCGISSTREETSNIGHT:
        newBasemapStyle = BasemapStyle.ARCGIS_STREETS_NIGHT;
        break;
      case ARCGISSTREETSRELIEF:
        newBasemapStyle = BasemapStyle.ARCGIS_STREETS_RELIEF;
        break;
      case ARCGISTOPOGRAPHIC:
        newBasemapStyle = BasemapStyle.ARCGIS_TOPOGRAPHIC;
        break;
      case ARCGISOCEANS:
        newBasemapStyle = BasemapStyle.ARCGIS_OCEANS;
        break;
      case ARCGISOCEANSBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_OCEANS_BASE;
        break;
      case ARCGISOCEANSLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_OCEANS_LABELS;
        break;
      case ARCGISTERRAIN:
        newBasemapStyle = BasemapStyle.ARCGIS_TERRAIN;
        break;
      case ARCGISTERRAINBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_TERRAIN_BASE;
        break;
      case ARCGISTERRAINDETAIL:
        newBasemapStyle = BasemapStyle.ARCGIS_TERRAIN_DETAIL;
        break;
      case ARCGISCOMMUNITY:
        newBasemapStyle = BasemapStyle.ARCGIS_COMMUNITY;
        break;
      case ARCGISCHARTEDTERRITORY:
        newBasemapStyle = BasemapStyle.ARCGIS_CHARTED_TERRITORY;
        break;
      case ARCGISCOLOREDPENCIL:
        newBasemapStyle = BasemapStyle.ARCGIS_COLORED_PENCIL;
        break;
      case ARCGISNOVA:
        newBasemapStyle = BasemapStyle.ARCGIS_NOVA;
        break;
      case ARCGISMODERNANTIQUE:
        newBasemapStyle = BasemapStyle.ARCGIS_MODERN_ANTIQUE;
        break;
      case ARCGISMIDCENTURY:
        newBasemapStyle = BasemapStyle.ARCGIS_MIDCENTURY;
        break;
      case ARCGISNEWSPAPER:
        newBasemapStyle = BasemapStyle.ARCGIS_NEWSPAPER;
        break;
      case ARCGISHILLSHADELIGHT:
        newBasemapStyle = BasemapStyle.ARCGIS_HILLSHADE_LIGHT;
        break;
      case ARCGISHILLSHADEDARK:
        newBasemapStyle = BasemapStyle.ARCGIS_HILLSHADE_DARK;
        break;
      case ARCGISSTREETSRELIEFBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_STREETS_RELIEF_BASE;
        break;
      case ARCGISTOPOGRAPHICBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_TOPOGRAPHIC_BASE;
        break;
      case ARCGISCHARTEDTERRITORYBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_CHARTED_TERRITORY_BASE;
        break;
      case ARCGISMODERNANTIQUEBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_MODERN_ANTIQUE_BASE;
        break;
      case ARCGISHUMANGEOGRAPHY:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY;
        break;
      case ARCGISHUMANGEOGRAPHYBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_BASE;
        break;
      case ARCGISHUMANGEOGRAPHYDETAIL:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DETAIL;
        break;
      case ARCGISHUMANGEOGRAPHYLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_LABELS;
        break;
      case ARCGISHUMANGEOGRAPHYDARK:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK;
        break;
      case ARCGISHUMANGEOGRAPHYDARKBASE:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK_BASE;
        break;
      case ARCGISHUMANGEOGRAPHYDARKDETAIL:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK_DETAIL;
        break;
      case ARCGISHUMANGEOGRAPHYDARKLABELS:
        newBasemapStyle = BasemapStyle.ARCGIS_HUMAN_GEOGRAPHY_DARK_LABELS;
        break;
      case ARCGISOUTDOOR:
        newBasemapStyle = BasemapStyle.ARCGIS_OUTDOOR;
        break;
      case OSMSTANDARD:
        newBasemapStyle = BasemapStyle.OSM_STANDARD;
        break;
      case OSMSTANDARDRELIEF:
        newBasemapStyle = BasemapStyle.OSM_STANDARD_RELIEF;
        break;
      case OSMSTANDARDRELIEFBASE:
        newBasemapStyle = BasemapStyle.OSM_STANDARD_RELIEF_BASE;
        break;
      case OSMSTREETS:
        newBasemapStyle = BasemapStyle.OSM_STREETS;
        break;
      case OSMSTREETSRELIEF:
        newBasemapStyle = BasemapStyle.OSM_STREETS_RELIEF;
        break;
      case OSMLIGHTGRAY:
        newBasemapStyle = BasemapStyle.OSM_LIGHT_GRAY;
        break;
      case OSMLIGHTGRAYBASE:
        newBasemapStyle = BasemapStyle.OSM_LIGHT_GRAY_BASE;
        break;
      case OSMLIGHTGRAYLABELS:
        newBasemapStyle = BasemapStyle.OSM_LIGHT_GRAY_LABELS;
        break;
      case OSMDARKGRAY:
        newBasemapStyle = BasemapStyle.OSM_DARK_GRAY;
        break;
      case OSMDARKGRAYBASE:
        newBasemapStyle = BasemapStyle.OSM_DARK_GRAY_BASE;
        break;
      case OSMDARKGRAYLABELS:
        newBasemapStyle = BasemapStyle.OSM_DARK_GRAY_LABELS;
        break;
      case OSMSTREETSRELIEFBASE:
        newBasemapStyle = BasemapStyle.OSM_STREETS_RELIEF_BASE;
        break;
      case OSMBLUEPRINT:
        newBasemapStyle = BasemapStyle.OSM_BLUEPRINT;
        break;
      case OSMHYBRID:
        newBasemapStyle = BasemapStyle.OSM_HYBRID;
        break;
      case OSMHYBRIDDETAIL:
        newBasemapStyle = BasemapStyle.OSM_HYBRID_DETAIL;
        break;
      case OSMNAVIGATION:
        newBasemapStyle = BasemapStyle.OSM_NAVIGATION;
        break;
      case OSMNAVIGATIONDARK:
        newBasemapStyle = BasemapStyle.OSM_NAVIGATION_DARK;
        break;
      // Reached for any internal constant with no case here, such as one added to the internal
      // enum without a matching entry. The message includes the constant so the missing mapping
      // can be identified.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreBasemapStyle " + basemapStyle + " to BasemapStyle not supported.");
    }
    return newBasemapStyle;
  }

  /**
   * Converts from the specified {@link BasemapStyle} to the equivalent {@link CoreBasemapStyle}.
   *
   * @param basemapStyle to convert from
   * @return the converted type
   */
  public static CoreBasemapStyle convertToInternal(final BasemapStyle basemapStyle) {
    CoreBasemapStyle newBasemapStyle = null;
    // A null argument throws NullPointerException from the switch. Every case ends in break, so
    // case order does not matter, but keeping it in step with the reverse conversion makes gaps
    // between the two lists easy to spot.
    switch (basemapStyle) {
      case ARCGIS_IMAGERY:
        newBasemapStyle = CoreBasemapStyle.ARCGISIMAGERY;
        break;
      case ARCGIS_IMAGERY_STANDARD:
        newBasemapStyle = CoreBasemapStyle.ARCGISIMAGERYSTANDARD;
        break;
      case ARCGIS_IMAGERY_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISIMAGERYLABELS;
        break;
      case ARCGIS_LIGHT_GRAY:
        newBasemapStyle = CoreBasemapStyle.ARCGISLIGHTGRAY;
        break;
      case ARCGIS_LIGHT_GRAY_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISLIGHTGRAYBASE;
        break;
      case ARCGIS_LIGHT_GRAY_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISLIGHTGRAYLABELS;
        break;
      case ARCGIS_DARK_GRAY:
        newBasemapStyle = CoreBasemapStyle.ARCGISDARKGRAY;
        break;
      case ARCGIS_DARK_GRAY_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISDARKGRAYBASE;
        break;
      case ARCGIS_DARK_GRAY_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISDARKGRAYLABELS;
        break;
      case ARCGIS_NAVIGATION:
        newBasemapStyle = CoreBasemapStyle.ARCGISNAVIGATION;
        break;
      case ARCGIS_NAVIGATION_NIGHT:
        newBasemapStyle = CoreBasemapStyle.ARCGISNAVIGATIONNIGHT;
        break;
      case ARCGIS_STREETS:
        newBasemapStyle = CoreBasemapStyle.ARCGISSTREETS;
        break;
      case ARCGIS_STREETS_NIGHT:
        newBasemapStyle = CoreBasemapStyle.ARCGISSTREETSNIGHT;
        break;
      case ARCGIS_STREETS_RELIEF:
        newBasemapStyle = CoreBasemapStyle.ARCGISSTREETSRELIEF;
        break;
      case ARCGIS_TOPOGRAPHIC:
        newBasemapStyle = CoreBasemapStyle.ARCGISTOPOGRAPHIC;
        break;
      case ARCGIS_OCEANS:
        newBasemapStyle = CoreBasemapStyle.ARCGISOCEANS;
        break;
      case ARCGIS_OCEANS_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISOCEANSBASE;
        break;
      case ARCGIS_OCEANS_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISOCEANSLABELS;
        break;
      case ARCGIS_TERRAIN:
        newBasemapStyle = CoreBasemapStyle.ARCGISTERRAIN;
        break;
      case ARCGIS_TERRAIN_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISTERRAINBASE;
        break;
      case ARCGIS_TERRAIN_DETAIL:
        newBasemapStyle = CoreBasemapStyle.ARCGISTERRAINDETAIL;
        break;
      case ARCGIS_COMMUNITY:
        newBasemapStyle = CoreBasemapStyle.ARCGISCOMMUNITY;
        break;
      case ARCGIS_CHARTED_TERRITORY:
        newBasemapStyle = CoreBasemapStyle.ARCGISCHARTEDTERRITORY;
        break;
      case ARCGIS_COLORED_PENCIL:
        newBasemapStyle = CoreBasemapStyle.ARCGISCOLOREDPENCIL;
        break;
      case ARCGIS_NOVA:
        newBasemapStyle = CoreBasemapStyle.ARCGISNOVA;
        break;
      case ARCGIS_MODERN_ANTIQUE:
        newBasemapStyle = CoreBasemapStyle.ARCGISMODERNANTIQUE;
        break;
      case ARCGIS_MIDCENTURY:
        newBasemapStyle = CoreBasemapStyle.ARCGISMIDCENTURY;
        break;
      case ARCGIS_NEWSPAPER:
        newBasemapStyle = CoreBasemapStyle.ARCGISNEWSPAPER;
        break;
      case ARCGIS_HILLSHADE_LIGHT:
        newBasemapStyle = CoreBasemapStyle.ARCGISHILLSHADELIGHT;
        break;
      case ARCGIS_HILLSHADE_DARK:
        newBasemapStyle = CoreBasemapStyle.ARCGISHILLSHADEDARK;
        break;
      case ARCGIS_STREETS_RELIEF_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISSTREETSRELIEFBASE;
        break;
      case ARCGIS_TOPOGRAPHIC_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISTOPOGRAPHICBASE;
        break;
      case ARCGIS_CHARTED_TERRITORY_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE;
        break;
      case ARCGIS_MODERN_ANTIQUE_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISMODERNANTIQUEBASE;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHY;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYBASE;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DETAIL:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDETAIL;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYLABELS;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARK;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK_BASE:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKBASE;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK_DETAIL:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKDETAIL;
        break;
      case ARCGIS_HUMAN_GEOGRAPHY_DARK_LABELS:
        newBasemapStyle = CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKLABELS;
        break;
      case ARCGIS_OUTDOOR:
        newBasemapStyle = CoreBasemapStyle.ARCGISOUTDOOR;
        break;
      case OSM_STANDARD:
        newBasemapStyle = CoreBasemapStyle.OSMSTANDARD;
        break;
      case OSM_STANDARD_RELIEF:
        newBasemapStyle = CoreBasemapStyle.OSMSTANDARDRELIEF;
        break;
      case OSM_STANDARD_RELIEF_BASE:
        newBasemapStyle = CoreBasemapStyle.OSMSTANDARDRELIEFBASE;
        break;
      case OSM_STREETS:
        newBasemapStyle = CoreBasemapStyle.OSMSTREETS;
        break;
      case OSM_STREETS_RELIEF:
        newBasemapStyle = CoreBasemapStyle.OSMSTREETSRELIEF;
        break;
      case OSM_LIGHT_GRAY:
        newBasemapStyle = CoreBasemapStyle.OSMLIGHTGRAY;
        break;
      case OSM_LIGHT_GRAY_BASE:
        newBasemapStyle = CoreBasemapStyle.OSMLIGHTGRAYBASE;
        break;
      case OSM_LIGHT_GRAY_LABELS:
        newBasemapStyle = CoreBasemapStyle.OSMLIGHTGRAYLABELS;
        break;
      case OSM_DARK_GRAY:
        newBasemapStyle = CoreBasemapStyle.OSMDARKGRAY;
        break;
      case OSM_DARK_GRAY_BASE:
        newBasemapStyle = CoreBasemapStyle.OSMDARKGRAYBASE;
        break;
      case OSM_DARK_GRAY_LABELS:
        newBasemapStyle = CoreBasemapStyle.OSMDARKGRAYLABELS;
        break;
      case OSM_STREETS_RELIEF_BASE:
        newBasemapStyle = CoreBasemapStyle.OSMSTREETSRELIEFBASE;
        break;
      case OSM_BLUEPRINT:
        newBasemapStyle = CoreBasemapStyle.OSMBLUEPRINT;
        break;
      case OSM_HYBRID:
        newBasemapStyle = CoreBasemapStyle.OSMHYBRID;
        break;
      case OSM_HYBRID_DETAIL:
        newBasemapStyle = CoreBasemapStyle.OSMHYBRIDDETAIL;
        break;
      case OSM_NAVIGATION:
        newBasemapStyle = CoreBasemapStyle.OSMNAVIGATION;
        break;
      case OSM_NAVIGATION_DARK:
        newBasemapStyle = CoreBasemapStyle.OSMNAVIGATIONDARK;
        break;
      // Reached for any public constant with no case here. Add the matching case to
      // convertToPublic as well, or the round trip breaks.
      default:
        throw new UnsupportedOperationException(
            "Conversion from BasemapStyle " + basemapStyle + " to CoreBasemapStyle not supported.");
    }
    return newBasemapStyle;
  }

  /**
   * Converts from the specified {@link CoreBasemapStyleLanguageStrategy} to the equivalent {@link
   * BasemapStyleLanguageStrategy}.
   *
   * @param customBasemapStyleLanguageStrategy to convert from
   * @return the converted type
   */
  public static BasemapStyleLanguageStrategy convertToPublic(
      final CoreBasemapStyleLanguageStrategy customBasemapStyleLanguageStrategy) {
    BasemapStyleLanguageStrategy basemapStyleLanguageStrategy = null;
    // Both enums hold the same four strategies. APPLICATIONLOCALE is the only one whose public
    // name, APPLICATION_LOCALE, differs, by an underscore. A null argument throws
    // NullPointerException from the switch.
    switch (customBasemapStyleLanguageStrategy) {
      case DEFAULT:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.DEFAULT;
        break;
      case GLOBAL:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.GLOBAL;
        break;
      case LOCAL:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.LOCAL;
        break;
      case APPLICATIONLOCALE:
        basemapStyleLanguageStrategy = BasemapStyleLanguageStrategy.APPLICATION_LOCALE;
        break;
      // Reached only if the internal enum gains a strategy without a case here.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreBasemapStyleLanguageStrategy " + customBasemapStyleLanguageStrategy
                + " to BasemapStyleLanguageStrategy not supported.");
    }
    return basemapStyleLanguageStrategy;
  }

  /**
   * Converts from the specified {@link BasemapStyleLanguageStrategy} to the equivalent {@link
   * CoreBasemapStyleLanguageStrategy}.
   *
   * @param basemapStyleLanguageStrategy to convert from
   * @return the converted type
   */
  public static CoreBasemapStyleLanguageStrategy convertToInternal(
      final BasemapStyleLanguageStrategy basemapStyleLanguageStrategy) {
    CoreBasemapStyleLanguageStrategy customBasemapStyleLanguageStrategy =
        null;
    // A null strategy throws NullPointerException from the switch. The four cases mirror the
    // reverse conversion one for one.
    switch (basemapStyleLanguageStrategy) {
      case DEFAULT:
        customBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.DEFAULT;
        break;
      case GLOBAL:
        customBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.GLOBAL;
        break;
      case LOCAL:
        customBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.LOCAL;
        break;
      case APPLICATION_LOCALE:
        customBasemapStyleLanguageStrategy = CoreBasemapStyleLanguageStrategy.APPLICATIONLOCALE;
        break;
      // Reached only if the public enum gains a strategy without a case here.
      default:
        throw new UnsupportedOperationException(
            "Conversion from BasemapStyleLanguageStrategy " + basemapStyleLanguageStrategy
                + " to CoreBasemapStyleLanguageStrategy not supported.");
    }
    return customBasemapStyleLanguageStrategy;
  }

  /**
   * Converts from the specified {@link CoreBingMapsLayerStyle} to the equivalent {@link
   * BingMapsLayer.Style}.
   *
   * @param style to convert from
   * @return the converted type
   */
  public static BingMapsLayer.Style convertToPublic(final CoreBingMapsLayerStyle style) {
    BingMapsLayer.Style newStyle = null;
    // Only AERIAL, HYBRID and ROAD map, and their names match exactly on both sides. A null style
    // throws NullPointerException from the switch.
    switch (style) {
      case AERIAL:
        newStyle = BingMapsLayer.Style.AERIAL;
        break;
      case HYBRID:
        newStyle = BingMapsLayer.Style.HYBRID;
        break;
      case ROAD:
        newStyle = BingMapsLayer.Style.ROAD;
        break;
      // Any other internal style fails here instead of falling back to one of the three.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreBingMapsLayerStyle " + style + " to BingMapsLayer.Style not supported.");
    }
    return newStyle;
  }

  /**
   * Converts from the specified {@link BingMapsLayer.Style} to the equivalent {@link
   * CoreBingMapsLayerStyle}.
   *
   * @param style to convert from
   * @return the converted type
   */
  public static CoreBingMapsLayerStyle convertToInternal(final BingMapsLayer.Style style) {
    CoreBingMapsLayerStyle newStyle = null;
    // The three cases mirror the reverse conversion, so a style converted out and back is
    // unchanged. A null style throws NullPointerException.
    switch (style) {
      case AERIAL:
        newStyle = CoreBingMapsLayerStyle.AERIAL;
        break;
      case HYBRID:
        newStyle = CoreBingMapsLayerStyle.HYBRID;
        break;
      case ROAD:
        newStyle = CoreBingMapsLayerStyle.ROAD;
        break;
      // Any public style without a case here fails rather than defaulting to one of the three.
      default:
        throw new UnsupportedOperationException(
            "Conversion from BingMapsLayer.Style " + style + " to CoreBingMapsLayerStyle not supported.");
    }
    return newStyle;
  }

  /**
   * Converts from the specified {@link CoreCacheStorageFormat} to the equivalent {@link
   * TileCache.StorageFormat}.
   *
   * @param storageFormat to convert from
   * @return the converted type
   */
  public static TileCache.StorageFormat convertToPublic(
      final CoreCacheStorageFormat storageFormat) {
    // Declared without an initial value, so the compiler's definite-assignment check rejects any
    // case that reaches the return without assigning.
    TileCache.StorageFormat format;
    // UNKNOWN is an ordinary constant on both sides, so it maps across like the others instead of
    // reaching the default. Only a constant missing from these cases throws. COMPACTV2 pairs with
    // COMPACT_V2.
    switch (storageFormat) {
      case COMPACT:
        format = TileCache.StorageFormat.COMPACT;
        break;
      case COMPACTV2:
        format = TileCache.StorageFormat.COMPACT_V2;
        break;
      case EXPLODED:
        format = TileCache.StorageFormat.EXPLODED;
        break;
      // Maps across rather than failing, so a cache whose format is reported as unknown still
      // converts.
      case UNKNOWN:
        format = TileCache.StorageFormat.UNKNOWN;
        break;
      // Reached only for an internal format not covered above. UNKNOWN does not come here.
      default:
        throw new UnsupportedOperationException("Conversion from CoreCacheStorageFormat "
            + storageFormat + " to TileCache.StorageFormat not supported.");
    }
    return format;
  }

  /**
   * Converts from the specified {@link TileCache.StorageFormat} to the equivalent {@link
   * CoreCacheStorageFormat}.
   *
   * @param storageFormat to convert from
   * @return the converted type
   */
  public static CoreCacheStorageFormat convertToInternal(
      final TileCache.StorageFormat storageFormat) {
    // Left unassigned on purpose, as in the reverse conversion, so the compiler flags any case
    // that skips the assignment.
    CoreCacheStorageFormat format;
    // Mirror of the reverse conversion: COMPACT_V2 pairs with COMPACTV2, and UNKNOWN maps to
    // UNKNOWN instead of throwing. A null format throws NullPointerException from the switch.
    switch (storageFormat) {
      case COMPACT:
        format = CoreCacheStorageFormat.COMPACT;
        break;
      case COMPACT_V2:
        format = CoreCacheStorageFormat.COMPACTV2;
        break;
      case EXPLODED:
        format = CoreCacheStorageFormat.EXPLODED;
        break;
      case UNKNOWN:
        format = CoreCacheStorageFormat.UNKNOWN;
        break;
      // Reached only for a public format not covered above, for example one added to the public
      // enum without a case here or in convertToPublic.
      default:
        throw new UnsupportedOperationException("Conversion from TileCache.StorageFormat "
            + storageFormat + " to CoreCacheStorageFormat not supported.");
    }
    return format;
  }

  /**
   * Utility methods to help translate between ArcGIS Runtime public-API data types and their internal counterparts.
   */
  /**
   * Translates a core connection status to the public constant of the same name. A null argument
   * throws NullPointerException from the switch itself, before any case runs, so callers that may
   * hold no status must check for null first.
   */
  public static ConnectionStatus convertToPublic(CoreConnectionStatus modelItem) {
    ConnectionStatus result;

    switch (modelItem) {
      case DISCONNECTED:
        result = ConnectionStatus.DISCONNECTED;
        break;
      case CONNECTING:
        result = ConnectionStatus.CONNECTING;
        break;
      case CONNECTED:
        result = ConnectionStatus.CONNECTED;
        break;
      case FAILED:
        result = ConnectionStatus.FAILED;
        break;
      // Reached only when the core enum has a constant with no case here. The conversion then
      // fails with UnsupportedOperationException naming that constant instead of returning a
      // guessed status, so a constant added to either enum needs a case in this method and in its
      // inverse.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreConnectionStatus " + modelItem + " to ConnectionStatus not supported.");
    }
    // Every case assigns result and the default throws, so the value returned is never null.
    return result;
  }

  /**
   * Inverse of the method above. The two switches must stay mirror images so that converting a
   * public value to core and back yields the same constant. A null argument throws
   * NullPointerException.
   */
  public static CoreConnectionStatus convertToInternal(ConnectionStatus modelItem) {
    CoreConnectionStatus result;

    switch (modelItem) {
      case DISCONNECTED:
        result = CoreConnectionStatus.DISCONNECTED;
        break;
      case CONNECTING:
        result = CoreConnectionStatus.CONNECTING;
        break;
      case CONNECTED:
        result = CoreConnectionStatus.CONNECTED;
        break;
      case FAILED:
        result = CoreConnectionStatus.FAILED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from ConnectionStatus " + modelItem + " to CoreConnectionStatus not supported.");
    }
    return result;
  }

  /**
   * Two-state mapping. A violation type outside WARNING and ERROR is rejected by the default
   * branch, never silently treated as either one.
   */
  public static ContingencyConstraintViolationType convertToPublic(CoreContingencyConstraintViolationType modelItem) {
    ContingencyConstraintViolationType result;

    switch (modelItem) {
      case WARNING:
        result = ContingencyConstraintViolationType.WARNING;
        break;
      case ERROR:
        result = ContingencyConstraintViolationType.ERROR;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreContingencyConstraintViolationType " + modelItem + " to ContingencyConstraintViolationType not supported.");
    }
    return result;
  }

  public static CoreContingencyConstraintViolationType convertToInternal(ContingencyConstraintViolationType modelItem) {
    CoreContingencyConstraintViolationType result;

    switch (modelItem) {
      case WARNING:
        result = CoreContingencyConstraintViolationType.WARNING;
        break;
      case ERROR:
        result = CoreContingencyConstraintViolationType.ERROR;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from ContingencyConstraintViolationType " + modelItem + " to CoreContingencyConstraintViolationType not supported.");
    }
    return result;
  }

  /**
   * Core names run words together while public names use underscores, so EITHERSIDE becomes
   * EITHER_SIDE and NOUTURN becomes NO_UTURN. Because the names differ, each case is spelled out
   * rather than matched by name.
   */
  public static CurbApproach convertToPublic(CoreCurbApproach modelItem) {
    CurbApproach result;

    switch (modelItem) {
      case EITHERSIDE:
        result = CurbApproach.EITHER_SIDE;
        break;
      case LEFTSIDE:
        result = CurbApproach.LEFT_SIDE;
        break;
      case RIGHTSIDE:
        result = CurbApproach.RIGHT_SIDE;
        break;
      case NOUTURN:
        result = CurbApproach.NO_UTURN;
        break;
      // UNKNOWN is an ordinary value on both sides and maps straight across. Only constants absent
      // from the switch reach the exception.
      case UNKNOWN:
        result = CurbApproach.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreCurbApproach " + modelItem + " to CurbApproach not supported.");
    }
    return result;
  }

  /**
   * Mirror of the core-to-public curb approach mapping. When constants change, both lists must
   * change together, or a round trip will throw on the new value.
   */
  public static CoreCurbApproach convertToInternal(CurbApproach modelItem) {
    CoreCurbApproach result;

    switch (modelItem) {
      case EITHER_SIDE:
        result = CoreCurbApproach.EITHERSIDE;
        break;
      case LEFT_SIDE:
        result = CoreCurbApproach.LEFTSIDE;
        break;
      case RIGHT_SIDE:
        result = CoreCurbApproach.RIGHTSIDE;
        break;
      case NO_UTURN:
        result = CoreCurbApproach.NOUTURN;
        break;
      case UNKNOWN:
        result = CoreCurbApproach.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CurbApproach " + modelItem + " to CoreCurbApproach not supported.");
    }
    return result;
  }

  /**
   * The only spelling difference is RELATEDONLY on the core side against RELATED_ONLY on the
   * public side.
   */
  public static GenerateOfflineMapParameters.DestinationTableRowFilter convertToPublic(CoreDestinationTableRowFilter modelItem) {
    GenerateOfflineMapParameters.DestinationTableRowFilter result;

    switch (modelItem) {
      case ALL:
        result = GenerateOfflineMapParameters.DestinationTableRowFilter.ALL;
        break;
      case RELATEDONLY:
        result = GenerateOfflineMapParameters.DestinationTableRowFilter.RELATED_ONLY;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreDestinationTableRowFilter " + modelItem + " to GenerateOfflineMapParameters.DestinationTableRowFilter not supported.");
    }
    return result;
  }

  /**
   * Inverse of the row filter mapping above. It restores RELATEDONLY from RELATED_ONLY.
   */
  public static CoreDestinationTableRowFilter convertToInternal(GenerateOfflineMapParameters.DestinationTableRowFilter modelItem) {
    CoreDestinationTableRowFilter result;

    switch (modelItem) {
      case ALL:
        result = CoreDestinationTableRowFilter.ALL;
        break;
      case RELATED_ONLY:
        result = CoreDestinationTableRowFilter.RELATEDONLY;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from GenerateOfflineMapParameters.DestinationTableRowFilter " + modelItem + " to CoreDestinationTableRowFilter not supported.");
    }
    return result;
  }

  /**
   * Names match exactly on both sides. The explicit switch still fixes the pairing, so renaming a
   * constant on one side breaks compilation here instead of changing behaviour.
   */
  public static DirectionsStyle convertToPublic(CoreDirectionsStyle modelItem) {
    DirectionsStyle result;

    switch (modelItem) {
      case DESKTOP:
        result = DirectionsStyle.DESKTOP;
        break;
      case NAVIGATION:
        result = DirectionsStyle.NAVIGATION;
        break;
      case CAMPUS:
        result = DirectionsStyle.CAMPUS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreDirectionsStyle " + modelItem + " to DirectionsStyle not supported.");
    }
    return result;
  }

  public static CoreDirectionsStyle convertToInternal(DirectionsStyle modelItem) {
    CoreDirectionsStyle result;

    switch (modelItem) {
      case DESKTOP:
        result = CoreDirectionsStyle.DESKTOP;
        break;
      case NAVIGATION:
        result = CoreDirectionsStyle.NAVIGATION;
        break;
      case CAMPUS:
        result = CoreDirectionsStyle.CAMPUS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from DirectionsStyle " + modelItem + " to CoreDirectionsStyle not supported.");
    }
    return result;
  }

  /**
   * Only two draw states exist. The core INPROGRESS corresponds to the public IN_PROGRESS.
   */
  public static DrawStatus convertToPublic(CoreDrawStatus modelItem) {
    DrawStatus result;

    switch (modelItem) {
      case INPROGRESS:
        result = DrawStatus.IN_PROGRESS;
        break;
      case COMPLETED:
        result = DrawStatus.COMPLETED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreDrawStatus " + modelItem + " to DrawStatus not supported.");
    }
    return result;
  }

  public static CoreDrawStatus convertToInternal(DrawStatus modelItem) {
    CoreDrawStatus result;

    switch (modelItem) {
      case IN_PROGRESS:
        result = CoreDrawStatus.INPROGRESS;
        break;
      case COMPLETED:
        result = CoreDrawStatus.COMPLETED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from DrawStatus " + modelItem + " to CoreDrawStatus not supported.");
    }
    return result;
  }

  /**
   * Sixteen one-to-one cases. Underscores are added for AUTO_COMPLETE_POLYGON, DOWN_ARROW,
   * LEFT_ARROW, RIGHT_ARROW and UP_ARROW, and the rest keep their names. NONE and UNKNOWN are
   * distinct constants and must stay separate cases.
   */
  public static FeatureTemplate.DrawingTool convertToPublic(CoreDrawingTool modelItem) {
    FeatureTemplate.DrawingTool result;

    switch (modelItem) {
      case UNKNOWN:
        result = FeatureTemplate.DrawingTool.UNKNOWN;
        break;
      case AUTOCOMPLETEPOLYGON:
        result = FeatureTemplate.DrawingTool.AUTO_COMPLETE_POLYGON;
        break;
      case CIRCLE:
        result = FeatureTemplate.DrawingTool.CIRCLE;
        break;
      case DOWNARROW:
        result = FeatureTemplate.DrawingTool.DOWN_ARROW;
        break;
      case ELLIPSE:
        result = FeatureTemplate.DrawingTool.ELLIPSE;
        break;
      case FREEHAND:
        result = FeatureTemplate.DrawingTool.FREEHAND;
        break;
      case LEFTARROW:
        result = FeatureTemplate.DrawingTool.LEFT_ARROW;
        break;
      case LINE:
        result = FeatureTemplate.DrawingTool.LINE;
        break;
      case NONE:
        result = FeatureTemplate.DrawingTool.NONE;
        break;
      case POINT:
        result = FeatureTemplate.DrawingTool.POINT;
        break;
      case POLYGON:
        result = FeatureTemplate.DrawingTool.POLYGON;
        break;
      case RECTANGLE:
        result = FeatureTemplate.DrawingTool.RECTANGLE;
        break;
      case RIGHTARROW:
        result = FeatureTemplate.DrawingTool.RIGHT_ARROW;
        break;
      case TEXT:
        result = FeatureTemplate.DrawingTool.TEXT;
        break;
      case TRIANGLE:
        result = FeatureTemplate.DrawingTool.TRIANGLE;
        break;
      case UPARROW:
        result = FeatureTemplate.DrawingTool.UP_ARROW;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreDrawingTool " + modelItem + " to FeatureTemplate.DrawingTool not supported.");
    }
    return result;
  }

  /**
   * Mirror of the drawing tool mapping above. A case added to one method without the other makes
   * round trips throw for that tool.
   */
  public static CoreDrawingTool convertToInternal(FeatureTemplate.DrawingTool modelItem) {
    CoreDrawingTool result;

    switch (modelItem) {
      case UNKNOWN:
        result = CoreDrawingTool.UNKNOWN;
        break;
      case AUTO_COMPLETE_POLYGON:
        result = CoreDrawingTool.AUTOCOMPLETEPOLYGON;
        break;
      case CIRCLE:
        result = CoreDrawingTool.CIRCLE;
        break;
      case DOWN_ARROW:
        result = CoreDrawingTool.DOWNARROW;
        break;
      case ELLIPSE:
        result = CoreDrawingTool.ELLIPSE;
        break;
      case FREEHAND:
        result = CoreDrawingTool.FREEHAND;
        break;
      case LEFT_ARROW:
        result = CoreDrawingTool.LEFTARROW;
        break;
      case LINE:
        result = CoreDrawingTool.LINE;
        break;
      case NONE:
        result = CoreDrawingTool.NONE;
        break;
      case POINT:
        result = CoreDrawingTool.POINT;
        break;
      case POLYGON:
        result = CoreDrawingTool.POLYGON;
        break;
      case RECTANGLE:
        result = CoreDrawingTool.RECTANGLE;
        break;
      case RIGHT_ARROW:
        result = CoreDrawingTool.RIGHTARROW;
        break;
      case TEXT:
        result = CoreDrawingTool.TEXT;
        break;
      case TRIANGLE:
        result = CoreDrawingTool.TRIANGLE;
        break;
      case UP_ARROW:
        result = CoreDrawingTool.UPARROW;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from FeatureTemplate.DrawingTool " + modelItem + " to CoreDrawingTool not supported.");
    }
    return result;
  }

  /**
   * The nested public type name is long, but the mapping itself is a plain two-value match of
   * PLAIN and SYMBOLIZED.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType convertToPublic(CoreENCAreaSymbolizationType modelItem) {
    EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType result;

    switch (modelItem) {
      case PLAIN:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.PLAIN;
        break;
      case SYMBOLIZED:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.SYMBOLIZED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreENCAreaSymbolizationType " + modelItem + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType not supported.");
    }
    return result;
  }

  public static CoreENCAreaSymbolizationType convertToInternal(EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType modelItem) {
    CoreENCAreaSymbolizationType result;

    switch (modelItem) {
      case PLAIN:
        result = CoreENCAreaSymbolizationType.PLAIN;
        break;
      case SYMBOLIZED:
        result = CoreENCAreaSymbolizationType.SYMBOLIZED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType " + modelItem + " to CoreENCAreaSymbolizationType not supported.");
    }
    return result;
  }

  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme convertToPublic(CoreENCColorScheme modelItem) {
    EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme result;

    switch (modelItem) {
      case DAY:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DAY;
        break;
      case DUSK:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DUSK;
        break;
      case NIGHT:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.NIGHT;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreENCColorScheme " + modelItem + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme not supported.");
    }
    return result;
  }

  public static CoreENCColorScheme convertToInternal(EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme modelItem) {
    CoreENCColorScheme result;

    switch (modelItem) {
      case DAY:
        result = CoreENCColorScheme.DAY;
        break;
      case DUSK:
        result = CoreENCColorScheme.DUSK;
        break;
      case NIGHT:
        result = CoreENCColorScheme.NIGHT;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme " + modelItem + " to CoreENCColorScheme not supported.");
    }
    return result;
  }

  /**
   * Only the unit tag is translated here. No depth value is converted between meters, feet and
   * fathoms, so a caller that holds numeric depths must scale them separately.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits convertToPublic(CoreENCDisplayDepthUnits modelItem) {
    EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits result;

    switch (modelItem) {
      case METERS:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.METERS;
        break;
      case FEET:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FEET;
        break;
      case FATHOMS:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FATHOMS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreENCDisplayDepthUnits " + modelItem + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits not supported.");
    }
    return result;
  }

  /**
   * Inverse of the depth unit mapping. It keeps the same three units in the same pairing.
   */
  public static CoreENCDisplayDepthUnits convertToInternal(EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits modelItem) {
    CoreENCDisplayDepthUnits result;

    switch (modelItem) {
      case METERS:
        result = CoreENCDisplayDepthUnits.METERS;
        break;
      case FEET:
        result = CoreENCDisplayDepthUnits.FEET;
        break;
      case FATHOMS:
        result = CoreENCDisplayDepthUnits.FATHOMS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits " + modelItem + " to CoreENCDisplayDepthUnits not supported.");
    }
    return result;
  }

  /**
   * The core PAPERCHART corresponds to the public PAPER_CHART, and SIMPLIFIED keeps its name.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType convertToPublic(CoreENCPointSymbolizationType modelItem) {
    EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType result;

    switch (modelItem) {
      case SIMPLIFIED:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.SIMPLIFIED;
        break;
      case PAPERCHART:
        result = EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.PAPER_CHART;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreENCPointSymbolizationType " + modelItem + " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType not supported.");
    }
    return result;
  }

  public static CoreENCPointSymbolizationType convertToInternal(EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType modelItem) {
    CoreENCPointSymbolizationType result;

    switch (modelItem) {
      case SIMPLIFIED:
        result = CoreENCPointSymbolizationType.SIMPLIFIED;
        break;
      case PAPER_CHART:
        result = CoreENCPointSymbolizationType.PAPERCHART;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType " + modelItem + " to CoreENCPointSymbolizationType not supported.");
    }
    return result;
  }

  /**
   * UNKNOWN is kept as its own edit operation. An edit whose kind the core does not report is
   * therefore passed on as UNKNOWN rather than being counted as an add, update or delete.
   */
  public static EditResult.EditOperation convertToPublic(CoreEditOperation modelItem) {
    EditResult.EditOperation result;

    switch (modelItem) {
      case UNKNOWN:
        result = EditResult.EditOperation.UNKNOWN;
        break;
      case ADD:
        result = EditResult.EditOperation.ADD;
        break;
      case UPDATE:
        result = EditResult.EditOperation.UPDATE;
        break;
      case DELETE:
        result = EditResult.EditOperation.DELETE;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreEditOperation " + modelItem + " to EditResult.EditOperation not supported.");
    }
    return result;
  }

  public static CoreEditOperation convertToInternal(EditResult.EditOperation modelItem) {
    CoreEditOperation result;

    switch (modelItem) {
      case UNKNOWN:
        result = CoreEditOperation.UNKNOWN;
        break;
      case ADD:
        result = CoreEditOperation.ADD;
        break;
      case UPDATE:
        result = CoreEditOperation.UPDATE;
        break;
      case DELETE:
        result = CoreEditOperation.DELETE;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from EditResult.EditOperation " + modelItem + " to CoreEditOperation not supported.");
    }
    return result;
  }

  /**
   * Underscores separate the words on the public side, so ARCGISRUNTIME becomes ARCGIS_RUNTIME and
   * ARCGISSERVER becomes ARCGIS_SERVER. A core domain with no case here throws instead of falling
   * back to UNKNOWN.
   */
  public static ArcGISRuntimeException.ErrorDomain convertToPublic(CoreErrorDomainType modelItem) {
    ArcGISRuntimeException.ErrorDomain result;

    switch (modelItem) {
      case UNKNOWN:
        result = ArcGISRuntimeException.ErrorDomain.UNKNOWN;
        break;
      case ARCGISRUNTIME:
        result = ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME;
        break;
      case ARCGISSERVER:
        result = ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreErrorDomainType " + modelItem + " to ArcGISRuntimeException.ErrorDomain not supported.");
    }
    return result;
  }

  /**
   * Static methods that convert between the public API enum types and their internal core counterparts,
   * in both directions.
   */
	/**
	 * Converts {@code ArcGISRuntimeException.ErrorDomain} to an appropriate
	 * {@code CoreErrorDomainType}.
	 *
	 * @param errorDomain the error domain to be converted
	 * @return the converted core error domain type
	 */
	public static CoreErrorDomainType convertToInternal(
			ArcGISRuntimeException.ErrorDomain errorDomain) {
		// Java throws NullPointerException when it switches on a null enum, before any case is
		// tested, so a null domain never reaches the default branch. This class converts
		// ErrorDomain in one direction only; no method here turns a CoreErrorDomainType back into
		// an ErrorDomain.
		switch (errorDomain) {
			case UNKNOWN:
				return CoreErrorDomainType.UNKNOWN;
			case ARCGIS_RUNTIME:
				return CoreErrorDomainType.ARCGISRUNTIME;
			case ARCGIS_SERVER:
				return CoreErrorDomainType.ARCGISSERVER;
			// Reached only by an ErrorDomain constant with no case above. The message includes the
			// value so that the unmatched constant can be identified.
			// UnsupportedOperationException is unchecked, so callers are not forced to handle it.
			default:
				throw new UnsupportedOperationException("Conversion from ArcGISRuntimeException.ErrorDomain "
						+ errorDomain + " to CoreErrorDomainType not supported.");
		}
	}

	/**
	 * Converts {@code CoreEsriVectorTilesDownloadOption} to an appropriate
	 * {@code EsriVectorTilesDownloadOption}.
	 *
	 * @param downloadOption the download option to be converted
	 * @return the converted public esri vector tiles download option
	 */
	public static EsriVectorTilesDownloadOption convertToPublic(
			CoreEsriVectorTilesDownloadOption downloadOption) {
		// Every method in this class follows the same pattern. Cases match enum constants rather
		// than names, so renaming a constant on either side breaks compilation here instead of
		// failing at run time. The method is chosen by the argument's static type, so the
		// convertToPublic and convertToInternal overloads never conflict.
		switch (downloadOption) {
			case USEORIGINALSERVICE:
				return EsriVectorTilesDownloadOption.USE_ORIGINAL_SERVICE;
			case USEREDUCEDFONTSSERVICE:
				return EsriVectorTilesDownloadOption.USE_REDUCED_FONTS_SERVICE;
			// Reached only when the core enum has a constant with no case above. Adding such a
			// constant needs a new case here and in
			// convertToInternal(EsriVectorTilesDownloadOption).
			default:
				throw new UnsupportedOperationException("Conversion from CoreEsriVectorTilesDownloadOption "
						+ downloadOption + " to EsriVectorTilesDownloadOption not supported.");
		}
	}

	/**
	 * Converts {@code EsriVectorTilesDownloadOption} to an appropriate
	 * {@code CoreEsriVectorTilesDownloadOption}.
	 *
	 * @param downloadOption the download option to be converted
	 * @return the converted core esri vector tiles download option
	 */
	public static CoreEsriVectorTilesDownloadOption convertToInternal(
			EsriVectorTilesDownloadOption downloadOption) {
		switch (downloadOption) {
			case USE_ORIGINAL_SERVICE:
				return CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE;
			case USE_REDUCED_FONTS_SERVICE:
				return CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE;
			default:
				throw new UnsupportedOperationException("Conversion from EsriVectorTilesDownloadOption "
						+ downloadOption + " to CoreEsriVectorTilesDownloadOption not supported.");
		}
	}

	/**
	 * Converts {@code CoreExpirationType} to an appropriate
	 * {@code ExpirationType}.
	 *
	 * @param expirationType the expiration type to be converted
	 * @return the converted public expiration type
	 */
	public static ExpirationType convertToPublic(CoreExpirationType expirationType) {
		// A null expiration type throws NullPointerException from the switch itself, not the
		// UnsupportedOperationException below.
		switch (expirationType) {
			case ALLOWEXPIREDACCESS:
				return ExpirationType.ALLOW_EXPIRED_ACCESS;
			case PREVENTEXPIREDACCESS:
				return ExpirationType.PREVENT_EXPIRED_ACCESS;
			default:
				throw new UnsupportedOperationException("Conversion from CoreExpirationType "
						+ expirationType + " to ExpirationType not supported.");
		}
	}

	/**
	 * Converts {@code ExpirationType} to an appropriate
	 * {@code CoreExpirationType}.
	 *
	 * @param expirationType the expiration type to be converted
	 * @return the converted core expiration type
	 */
	public static CoreExpirationType convertToInternal(ExpirationType expirationType) {
		switch (expirationType) {
			case ALLOW_EXPIRED_ACCESS:
				return CoreExpirationType.ALLOWEXPIREDACCESS;
			case PREVENT_EXPIRED_ACCESS:
				return CoreExpirationType.PREVENTEXPIREDACCESS;
			default:
				throw new UnsupportedOperationException("Conversion from ExpirationType "
						+ expirationType + " to CoreExpirationType not supported.");
		}
	}

	/**
	 * Converts {@code CoreExtrusionMode} to an appropriate
	 * {@code Renderer.SceneProperties.ExtrusionMode}.
	 *
	 * @param extrusionMode the extrusion mode to be converted
	 * @return the converted public extrusion mode
	 */
	public static Renderer.SceneProperties.ExtrusionMode convertToPublic(CoreExtrusionMode extrusionMode) {
		// All five modes map one to one. The public names only add underscores, as in
		// ABSOLUTEHEIGHT and ABSOLUTE_HEIGHT, so the reverse method needs the same five pairs.
		switch (extrusionMode) {
			case NONE:
				return Renderer.SceneProperties.ExtrusionMode.NONE;
			case MINIMUM:
				return Renderer.SceneProperties.ExtrusionMode.MINIMUM;
			case MAXIMUM:
				return Renderer.SceneProperties.ExtrusionMode.MAXIMUM;
			case ABSOLUTEHEIGHT:
				return Renderer.SceneProperties.ExtrusionMode.ABSOLUTE_HEIGHT;
			case BASEHEIGHT:
				return Renderer.SceneProperties.ExtrusionMode.BASE_HEIGHT;
			default:
				throw new UnsupportedOperationException("Conversion from CoreExtrusionMode "
						+ extrusionMode + " to Renderer.SceneProperties.ExtrusionMode not supported.");
		}
	}

	/**
	 * Converts {@code Renderer.SceneProperties.ExtrusionMode} to an appropriate
	 * {@code CoreExtrusionMode}.
	 *
	 * @param extrusionMode the extrusion mode to be converted
	 * @return the converted core extrusion mode
	 */
	public static CoreExtrusionMode convertToInternal(Renderer.SceneProperties.ExtrusionMode extrusionMode) {
		switch (extrusionMode) {
			case NONE:
				return CoreExtrusionMode.NONE;
			case MINIMUM:
				return CoreExtrusionMode.MINIMUM;
			case MAXIMUM:
				return CoreExtrusionMode.MAXIMUM;
			case ABSOLUTE_HEIGHT:
				return CoreExtrusionMode.ABSOLUTEHEIGHT;
			case BASE_HEIGHT:
				return CoreExtrusionMode.BASEHEIGHT;
			default:
				throw new UnsupportedOperationException("Conversion from Renderer.SceneProperties.ExtrusionMode "
						+ extrusionMode + " to CoreExtrusionMode not supported.");
		}
	}

	/**
	 * Converts {@code CoreFeatureRenderingMode} to an appropriate
	 * {@code FeatureLayer.RenderingMode}.
	 *
	 * @param renderingMode the rendering mode to be converted
	 * @return the converted public rendering mode
	 */
	public static FeatureLayer.RenderingMode convertToPublic(CoreFeatureRenderingMode renderingMode) {
		// STATIC, DYNAMIC and AUTOMATIC keep identical names on both sides. The mapping still goes
		// through explicit cases so that neither enum's declaration order matters.
		switch (renderingMode) {
			case AUTOMATIC:
				return FeatureLayer.RenderingMode.AUTOMATIC;
			case STATIC:
				return FeatureLayer.RenderingMode.STATIC;
			case DYNAMIC:
				return FeatureLayer.RenderingMode.DYNAMIC;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFeatureRenderingMode "
						+ renderingMode + " to FeatureLayer.RenderingMode not supported.");
		}
	}

	/**
	 * Converts {@code FeatureLayer.RenderingMode} to an appropriate
	 * {@code CoreFeatureRenderingMode}.
	 *
	 * @param renderingMode the rendering mode to be converted
	 * @return the converted core feature rendering mode
	 */
	public static CoreFeatureRenderingMode convertToInternal(FeatureLayer.RenderingMode renderingMode) {
		switch (renderingMode) {
			case AUTOMATIC:
				return CoreFeatureRenderingMode.AUTOMATIC;
			case STATIC:
				return CoreFeatureRenderingMode.STATIC;
			case DYNAMIC:
				return CoreFeatureRenderingMode.DYNAMIC;
			default:
				throw new UnsupportedOperationException("Conversion from FeatureLayer.RenderingMode "
						+ renderingMode + " to CoreFeatureRenderingMode not supported.");
		}
	}

	/**
	 * Converts {@code CoreFeatureRequestMode} to an appropriate
	 * {@code ServiceFeatureTable.FeatureRequestMode}.
	 *
	 * @param mode the mode to be converted
	 * @return the converted public feature request mode
	 */
	public static ServiceFeatureTable.FeatureRequestMode convertToPublic(CoreFeatureRequestMode mode) {
		switch (mode) {
			// UNDEFINED is converted like any other value rather than treated as an error. Only a
			// constant with no case reaches the exception.
			case UNDEFINED:
				return ServiceFeatureTable.FeatureRequestMode.UNDEFINED;
			case ONINTERACTIONCACHE:
				return ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_CACHE;
			case ONINTERACTIONNOCACHE:
				return ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_NO_CACHE;
			case MANUALCACHE:
				return ServiceFeatureTable.FeatureRequestMode.MANUAL_CACHE;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFeatureRequestMode "
						+ mode + " to ServiceFeatureTable.FeatureRequestMode not supported.");
		}
	}

	/**
	 * Converts {@code ServiceFeatureTable.FeatureRequestMode} to an appropriate
	 * {@code CoreFeatureRequestMode}.
	 *
	 * @param mode the mode to be converted
	 * @return the converted core feature request mode
	 */
	public static CoreFeatureRequestMode convertToInternal(
			ServiceFeatureTable.FeatureRequestMode mode) {
		// Must mirror convertToPublic(CoreFeatureRequestMode) exactly. For example,
		// ON_INTERACTION_NO_CACHE must come back from ONINTERACTIONNOCACHE and not from
		// ONINTERACTIONCACHE.
		switch (mode) {
			case UNDEFINED:
				return CoreFeatureRequestMode.UNDEFINED;
			case ON_INTERACTION_CACHE:
				return CoreFeatureRequestMode.ONINTERACTIONCACHE;
			case ON_INTERACTION_NO_CACHE:
				return CoreFeatureRequestMode.ONINTERACTIONNOCACHE;
			case MANUAL_CACHE:
				return CoreFeatureRequestMode.MANUALCACHE;
			default:
				throw new UnsupportedOperationException("Conversion from ServiceFeatureTable.FeatureRequestMode "
						+ mode + " to CoreFeatureRequestMode not supported.");
		}
	}

	/**
	 * Converts {@code CoreFeatureServiceSessionType} to an appropriate
	 * {@code FeatureServiceSessionType}.
	 *
	 * @param type the type to be converted
	 * @return the converted public feature service session type
	 */
	public static FeatureServiceSessionType convertToPublic(CoreFeatureServiceSessionType type) {
		// Only TRANSIENT and PERSISTENT are handled, so any other core session type throws.
		switch (type) {
			case TRANSIENT:
				return FeatureServiceSessionType.TRANSIENT;
			case PERSISTENT:
				return FeatureServiceSessionType.PERSISTENT;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFeatureServiceSessionType "
						+ type + " to FeatureServiceSessionType not supported.");
		}
	}

	/**
	 * Converts {@code FeatureServiceSessionType} to an appropriate
	 * {@code CoreFeatureServiceSessionType}.
	 *
	 * @param type the type to be converted
	 * @return the converted core feature service session type
	 */
	public static CoreFeatureServiceSessionType convertToInternal(FeatureServiceSessionType type) {
		switch (type) {
			case TRANSIENT:
				return CoreFeatureServiceSessionType.TRANSIENT;
			case PERSISTENT:
				return CoreFeatureServiceSessionType.PERSISTENT;
			default:
				throw new UnsupportedOperationException("Conversion from FeatureServiceSessionType "
						+ type + " to CoreFeatureServiceSessionType not supported.");
		}
	}

	/**
	 * Converts {@code CoreFeatureTilingMode} to an appropriate
	 * {@code FeatureTilingMode}.
	 *
	 * @param mode the mode to be converted
	 * @return the converted public feature tiling mode
	 */
	public static FeatureTilingMode convertToPublic(CoreFeatureTilingMode mode) {
		// ENABLEDWHENSUPPORTED and ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED differ only in the
		// middle of the name, and each needs its own case. Mixing them up would compile without
		// complaint and silently change the tiling mode.
		switch (mode) {
			case ENABLEDWHENSUPPORTED:
				return FeatureTilingMode.ENABLED_WHEN_SUPPORTED;
			case DISABLED:
				return FeatureTilingMode.DISABLED;
			case ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED:
				return FeatureTilingMode.ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFeatureTilingMode "
						+ mode + " to FeatureTilingMode not supported.");
		}
	}

	/**
	 * Converts {@code FeatureTilingMode} to an appropriate
	 * {@code CoreFeatureTilingMode}.
	 *
	 * @param mode the mode to be converted
	 * @return the converted core feature tiling mode
	 */
	public static CoreFeatureTilingMode convertToInternal(FeatureTilingMode mode) {
		switch (mode) {
			case ENABLED_WHEN_SUPPORTED:
				return CoreFeatureTilingMode.ENABLEDWHENSUPPORTED;
			case DISABLED:
				return CoreFeatureTilingMode.DISABLED;
			case ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED:
				return CoreFeatureTilingMode.ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED;
			default:
				throw new UnsupportedOperationException("Conversion from FeatureTilingMode "
						+ mode + " to CoreFeatureTilingMode not supported.");
		}
	}

	/**
	 * Converts {@code CoreFenceEnterExitSpatialRelationship} to an appropriate
	 * {@code FenceEnterExitSpatialRelationship}.
	 *
	 * @param spatialRelationship the spatial relationship to be converted
	 * @return the converted public fence enter exit spatial relationship
	 */
	public static FenceEnterExitSpatialRelationship convertToPublic(
			CoreFenceEnterExitSpatialRelationship spatialRelationship) {
		// The three relationships differ only in their enter or exit test.
		// ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN and ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT
		// share a prefix, so swapping two return values would still compile but would change which
		// fence crossings are reported. Keep this method and
		// convertToInternal(FenceEnterExitSpatialRelationship) in step.
		switch (spatialRelationship) {
			case ENTERINTERSECTSANDEXITDOESNOTINTERSECT:
				return FenceEnterExitSpatialRelationship.ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT;
			case ENTERCONTAINSANDEXITDOESNOTCONTAIN:
				return FenceEnterExitSpatialRelationship.ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN;
			case ENTERCONTAINSANDEXITDOESNOTINTERSECT:
				return FenceEnterExitSpatialRelationship.ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFenceEnterExitSpatialRelationship "
						+ spatialRelationship + " to FenceEnterExitSpatialRelationship not supported.");
		}
	}

	/**
	 * Converts {@code FenceEnterExitSpatialRelationship} to an appropriate
	 * {@code CoreFenceEnterExitSpatialRelationship}.
	 *
	 * @param spatialRelationship the spatial relationship to be converted
	 * @return the converted core fence enter exit spatial relationship
	 */
	public static CoreFenceEnterExitSpatialRelationship convertToInternal(
			FenceEnterExitSpatialRelationship spatialRelationship) {
		switch (spatialRelationship) {
			case ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT:
				return CoreFenceEnterExitSpatialRelationship.ENTERINTERSECTSANDEXITDOESNOTINTERSECT;
			case ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN:
				return CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTCONTAIN;
			case ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT:
				return CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTINTERSECT;
			default:
				throw new UnsupportedOperationException("Conversion from FenceEnterExitSpatialRelationship "
						+ spatialRelationship + " to CoreFenceEnterExitSpatialRelationship not supported.");
		}
	}

	/**
	 * Converts {@code CoreFenceGeotriggerFeedAccuracyMode} to an appropriate
	 * {@code FenceGeotriggerFeedAccuracyMode}.
	 *
	 * @param accuracyMode the accuracy mode to be converted
	 * @return the converted public geotrigger feed accuracy mode
	 */
	public static FenceGeotriggerFeedAccuracyMode convertToPublic(
			CoreFenceGeotriggerFeedAccuracyMode accuracyMode) {
		// The two accuracy modes differ only by the WITHACCURACY suffix. Keep each pairing exact
		// in both directions.
		switch (accuracyMode) {
			case USEGEOMETRY:
				return FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY;
			case USEGEOMETRYWITHACCURACY:
				return FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY_WITH_ACCURACY;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFenceGeotriggerFeedAccuracyMode "
						+ accuracyMode + " to FenceGeotriggerFeedAccuracyMode not supported.");
		}
	}

	/**
	 * Converts {@code FenceGeotriggerFeedAccuracyMode} to an appropriate
	 * {@code CoreFenceGeotriggerFeedAccuracyMode}.
	 *
	 * @param accuracyMode the accuracy mode to be converted
	 * @return the converted core geotrigger feed accuracy mode
	 */
	public static CoreFenceGeotriggerFeedAccuracyMode convertToInternal(
			FenceGeotriggerFeedAccuracyMode accuracyMode) {
		switch (accuracyMode) {
			case USE_GEOMETRY:
				return CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRY;
			case USE_GEOMETRY_WITH_ACCURACY:
				return CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRYWITHACCURACY;
			default:
				throw new UnsupportedOperationException("Conversion from FenceGeotriggerFeedAccuracyMode "
						+ accuracyMode + " to CoreFenceGeotriggerFeedAccuracyMode not supported.");
		}
	}

	/**
	 * Converts {@code CoreFenceNotificationType} to an appropriate
	 * {@code FenceNotificationType}.
	 *
	 * @param type the type to be converted
	 * @return the converted public fence notification type
	 */
	public static FenceNotificationType convertToPublic(CoreFenceNotificationType type) {
		switch (type) {
			case ENTERED:
				return FenceNotificationType.ENTERED;
			case EXITED:
				return FenceNotificationType.EXITED;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFenceNotificationType "
						+ type + " to FenceNotificationType not supported.");
		}
	}

	/**
	 * Converts {@code FenceNotificationType} to an appropriate
	 * {@code CoreFenceNotificationType}.
	 *
	 * @param type the type to be converted
	 * @return the converted core fence notification type
	 */
	public static CoreFenceNotificationType convertToInternal(FenceNotificationType type) {
		// Only ENTERED and EXITED are accepted, so FenceNotificationType has no combined value to
		// convert.
		switch (type) {
			case ENTERED:
				return CoreFenceNotificationType.ENTERED;
			case EXITED:
				return CoreFenceNotificationType.EXITED;
			default:
				throw new UnsupportedOperationException("Conversion from FenceNotificationType "
						+ type + " to CoreFenceNotificationType not supported.");
		}
	}

	/**
	 * Converts {@code CoreFenceRuleType} to an appropriate
	 * {@code FenceRuleType}.
	 *
	 * @param type the type to be converted
	 * @return the converted public fence rule type
	 */
	public static FenceRuleType convertToPublic(CoreFenceRuleType type) {
		// Unlike FenceNotificationType, whose converters handle only ENTERED and EXITED, the rule
		// type has a combined ENTER_OR_EXIT value. These two enums cannot stand in for each other:
		// a combined value passed to the notification converters would reach their exception.
		switch (type) {
			case ENTER:
				return FenceRuleType.ENTER;
			case EXIT:
				return FenceRuleType.EXIT;
			case ENTEROREXIT:
				return FenceRuleType.ENTER_OR_EXIT;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFenceRuleType "
						+ type + " to FenceRuleType not supported.");
		}
	}

	/**
	 * Converts {@code FenceRuleType} to an appropriate
	 * {@code CoreFenceRuleType}.
	 *
	 * @param type the type to be converted
	 * @return the converted core fence rule type
	 */
	public static CoreFenceRuleType convertToInternal(FenceRuleType type) {
		// ENTER_OR_EXIT must stay a single core value, ENTEROREXIT, rather than being split into
		// ENTER and EXIT.
		switch (type) {
			case ENTER:
				return CoreFenceRuleType.ENTER;
			case EXIT:
				return CoreFenceRuleType.EXIT;
			case ENTER_OR_EXIT:
				return CoreFenceRuleType.ENTEROREXIT;
			default:
				throw new UnsupportedOperationException("Conversion from FenceRuleType "
						+ type + " to CoreFenceRuleType not supported.");
		}
	}

	/**
	 * Converts {@code CoreFieldType} to an appropriate
	 * {@code Field.Type}.
	 *
	 * @param type the type to be converted
	 * @return the converted public field type
	 */
	public static Field.Type convertToPublic(CoreFieldType type) {
		// Core names give bit widths while public names follow Java's primitive types, so INT16
		// becomes SHORT (16-bit), INT32 becomes INTEGER (32-bit), INT64 becomes LONG (64-bit),
		// FLOAT32 becomes FLOAT and FLOAT64 becomes DOUBLE. convertToInternal(Field.Type) must
		// pair them the same way so that a field type survives a round trip.
		switch (type) {
			// UNKNOWN maps to UNKNOWN rather than throwing. The exception below is kept for core
			// constants that have no case at all.
			case UNKNOWN:
				return Field.Type.UNKNOWN;
			case INT16:
				return Field.Type.SHORT;
			case INT32:
				return Field.Type.INTEGER;
			case INT64:
				return Field.Type.LONG;
			case GUID:
				return Field.Type.GUID;
			case FLOAT32:
				return Field.Type.FLOAT;
			case FLOAT64:
				return Field.Type.DOUBLE;
			case DATE:
				return Field.Type.DATE;
			case TEXT:
				return Field.Type.TEXT;
			case OID:
				return Field.Type.OID;
			case GLOBALID:
				return Field.Type.GLOBALID;
			case BLOB:
				return Field.Type.BLOB;
			case GEOMETRY:
				return Field.Type.GEOMETRY;
			case RASTER:
				return Field.Type.RASTER;
			case XML:
				return Field.Type.XML;
			// The date-related core types DATE, DATEONLY, TIMEONLY and TIMESTAMPOFFSET each map to
			// their own public type and are never merged, so a DATE_ONLY field stays distinct from
			// DATE.
			case DATEONLY:
				return Field.Type.DATE_ONLY;
			case TIMEONLY:
				return Field.Type.TIME_ONLY;
			case TIMESTAMPOFFSET:
				return Field.Type.TIMESTAMP_OFFSET;
			default:
				throw new UnsupportedOperationException("Conversion from CoreFieldType "
						+ type + " to Field.Type not supported.");
		}
	}

	/**
	 * Converts {@code Field.Type} to an appropriate
	 * {@code CoreFieldType}.
	 *
	 * @param type the type to be converted
	 * @return the converted core field type
	 */
	public static CoreFieldType convertToInternal(Field.Type type) {
		// Each case here must stay the exact inverse of the matching case in
		// convertToPublic(CoreFieldType). If one pairing changes without the other, a field type
		// changes on a round trip, for example a SHORT coming back as INTEGER.
		switch (type) {
			// UNKNOWN is passed through to core rather than rejected. A null type throws
			// NullPointerException from the switch.
			case UNKNOWN:
				return CoreFieldType.UNKNOWN;
			case SHORT:
				return CoreFieldType.INT16;
			case INTEGER:
				return CoreFieldType.INT32;
			case LONG:
				return CoreFieldType.INT64;
			case GUID:
				return CoreFieldType.GUID;
			case FLOAT:
				return CoreFieldType.FLOAT32;
			case DOUBLE:
				return CoreFieldType.FLOAT64;
			case DATE:
				return CoreFieldType.DATE;
			case TEXT:
				return CoreFieldType.TEXT;
			case OID:
				return CoreFieldType.OID;
			case GLOBALID:
				return CoreFieldType.GLOBALID;
			case BLOB:
				return CoreFieldType.BLOB;
			case GEOMETRY:
				return CoreFieldType.GEOMETRY;
			case RASTER:
				return CoreFieldType.RASTER;
			case XML:
				return CoreFieldType.XML;
			case DATE_ONLY:
				return CoreFieldType.DATEONLY;
			case TIME_ONLY:
				return CoreFieldType.TIMEONLY;
			case TIMESTAMP_OFFSET:
				return CoreFieldType.TIMESTAMPOFFSET;
			// Reached only by a Field.Type constant with no case above. A new public field type
			// needs a case here and a matching one in convertToPublic(CoreFieldType).
			default:
				throw new UnsupportedOperationException("Conversion from Field.Type "
						+ type + " to CoreFieldType not supported.");
		}
	}

  // Static helpers that convert values between the public API enums and their internal core
  // counterparts, in both directions.
  /**
   * Converts a core font decoration to the public one. Core LINETHROUGH becomes public
   * LINE_THROUGH. Because names differ by underscores, each mapping must stay an explicit case
   * rather than going through name() and valueOf(). A null argument throws NullPointerException
   * from the switch itself.
   */
  public static TextSymbol.FontDecoration convertToPublic(CoreFontDecoration internal) {
    TextSymbol.FontDecoration fontDecoration;
    switch (internal) {
      case UNDERLINE:
        fontDecoration = TextSymbol.FontDecoration.UNDERLINE;
        break;
      case LINETHROUGH:
        fontDecoration = TextSymbol.FontDecoration.LINE_THROUGH;
        break;
      case NONE:
        fontDecoration = TextSymbol.FontDecoration.NONE;
        break;
      // Reached by any core constant without a case above, so an unmapped value fails loudly
      // instead of turning into a wrong public value.
      default:
        throw new UnsupportedOperationException("Conversion from CoreFontDecoration " + internal + " to TextSymbol.FontDecoration not supported.");
    }
    return fontDecoration;
  }

  /**
   * Inverse of the method above. For UNDERLINE, LINE_THROUGH and NONE, converting one way and back
   * returns the starting value. Null throws NullPointerException.
   */
  public static CoreFontDecoration convertToInternal(TextSymbol.FontDecoration fontDecoration) {
    CoreFontDecoration internal;
    switch (fontDecoration) {
      case UNDERLINE:
        internal = CoreFontDecoration.UNDERLINE;
        break;
      case LINE_THROUGH:
        internal = CoreFontDecoration.LINETHROUGH;
        break;
      case NONE:
        internal = CoreFontDecoration.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TextSymbol.FontDecoration " + fontDecoration + " to CoreFontDecoration not supported.");
    }
    return internal;
  }

  /**
   * Style names match on both sides, but the mapping is still per case. A core style with no case
   * here throws UnsupportedOperationException.
   */
  public static TextSymbol.FontStyle convertToPublic(CoreFontStyle internal) {
    TextSymbol.FontStyle fontStyle;
    switch (internal) {
      case ITALIC:
        fontStyle = TextSymbol.FontStyle.ITALIC;
        break;
      case OBLIQUE:
        fontStyle = TextSymbol.FontStyle.OBLIQUE;
        break;
      case NORMAL:
        fontStyle = TextSymbol.FontStyle.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreFontStyle " + internal + " to TextSymbol.FontStyle not supported.");
    }
    return fontStyle;
  }

  /**
   * Inverse of the method above over ITALIC, OBLIQUE and NORMAL.
   */
  public static CoreFontStyle convertToInternal(TextSymbol.FontStyle fontStyle) {
    CoreFontStyle internal;
    switch (fontStyle) {
      case ITALIC:
        internal = CoreFontStyle.ITALIC;
        break;
      case OBLIQUE:
        internal = CoreFontStyle.OBLIQUE;
        break;
      case NORMAL:
        internal = CoreFontStyle.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TextSymbol.FontStyle " + fontStyle + " to CoreFontStyle not supported.");
    }
    return internal;
  }

  /**
   * Only BOLD and NORMAL are mapped. Any other core weight throws rather than being approximated.
   */
  public static TextSymbol.FontWeight convertToPublic(CoreFontWeight internal) {
    TextSymbol.FontWeight fontWeight;
    switch (internal) {
      case BOLD:
        fontWeight = TextSymbol.FontWeight.BOLD;
        break;
      case NORMAL:
        fontWeight = TextSymbol.FontWeight.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreFontWeight " + internal + " to TextSymbol.FontWeight not supported.");
    }
    return fontWeight;
  }

  /**
   * Inverse of the method above over BOLD and NORMAL.
   */
  public static CoreFontWeight convertToInternal(TextSymbol.FontWeight fontWeight) {
    CoreFontWeight internal;
    switch (fontWeight) {
      case BOLD:
        internal = CoreFontWeight.BOLD;
        break;
      case NORMAL:
        internal = CoreFontWeight.NORMAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TextSymbol.FontWeight " + fontWeight + " to CoreFontWeight not supported.");
    }
    return internal;
  }

  /**
   * Core LOWERLEFT becomes public LOWER_LEFT. Only that and CENTER are mapped.
   */
  public static CoordinateFormatter.GarsConversionMode convertToPublic(CoreGARSConversionMode internal) {
    CoordinateFormatter.GarsConversionMode garsConversionMode;
    switch (internal) {
      case LOWERLEFT:
        garsConversionMode = CoordinateFormatter.GarsConversionMode.LOWER_LEFT;
        break;
      case CENTER:
        garsConversionMode = CoordinateFormatter.GarsConversionMode.CENTER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGARSConversionMode " + internal + " to CoordinateFormatter.GarsConversionMode not supported.");
    }
    return garsConversionMode;
  }

  /**
   * Inverse of the method above. LOWER_LEFT must map back to LOWERLEFT for a round trip to return
   * the same mode.
   */
  public static CoreGARSConversionMode convertToInternal(CoordinateFormatter.GarsConversionMode garsConversionMode) {
    CoreGARSConversionMode internal;
    switch (garsConversionMode) {
      case LOWER_LEFT:
        internal = CoreGARSConversionMode.LOWERLEFT;
        break;
      case CENTER:
        internal = CoreGARSConversionMode.CENTER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoordinateFormatter.GarsConversionMode " + garsConversionMode + " to CoreGARSConversionMode not supported.");
    }
    return internal;
  }

  /**
   * Core USEFILTER becomes public USE_FILTER. ALL and NONE keep their names.
   */
  public static GenerateLayerOption.QueryOption convertToPublic(CoreGenerateLayerQueryOption internal) {
    GenerateLayerOption.QueryOption queryOption;
    switch (internal) {
      case ALL:
        queryOption = GenerateLayerOption.QueryOption.ALL;
        break;
      case USEFILTER:
        queryOption = GenerateLayerOption.QueryOption.USE_FILTER;
        break;
      case NONE:
        queryOption = GenerateLayerOption.QueryOption.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGenerateLayerQueryOption " + internal + " to GenerateLayerOption.QueryOption not supported.");
    }
    return queryOption;
  }

  /**
   * Inverse of the method above over ALL, USE_FILTER and NONE.
   */
  public static CoreGenerateLayerQueryOption convertToInternal(GenerateLayerOption.QueryOption queryOption) {
    CoreGenerateLayerQueryOption internal;
    switch (queryOption) {
      case ALL:
        internal = CoreGenerateLayerQueryOption.ALL;
        break;
      case USE_FILTER:
        internal = CoreGenerateLayerQueryOption.USEFILTER;
        break;
      case NONE:
        internal = CoreGenerateLayerQueryOption.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateLayerOption.QueryOption " + queryOption + " to CoreGenerateLayerQueryOption not supported.");
    }
    return internal;
  }

  /**
   * Core names drop the underscores: SYNCWITHFEATURESERVICES and NOUPDATES become
   * SYNC_WITH_FEATURE_SERVICES and NO_UPDATES. Other core modes throw.
   */
  public static GenerateOfflineMapUpdateMode convertToPublic(CoreGenerateOfflineMapUpdateMode internal) {
    GenerateOfflineMapUpdateMode generateOfflineMapUpdateMode;
    switch (internal) {
      case SYNCWITHFEATURESERVICES:
        generateOfflineMapUpdateMode = GenerateOfflineMapUpdateMode.SYNC_WITH_FEATURE_SERVICES;
        break;
      case NOUPDATES:
        generateOfflineMapUpdateMode = GenerateOfflineMapUpdateMode.NO_UPDATES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGenerateOfflineMapUpdateMode " + internal + " to GenerateOfflineMapUpdateMode not supported.");
    }
    return generateOfflineMapUpdateMode;
  }

  /**
   * Inverse of the method above over the same two modes.
   */
  public static CoreGenerateOfflineMapUpdateMode convertToInternal(GenerateOfflineMapUpdateMode generateOfflineMapUpdateMode) {
    CoreGenerateOfflineMapUpdateMode internal;
    switch (generateOfflineMapUpdateMode) {
      case SYNC_WITH_FEATURE_SERVICES:
        internal = CoreGenerateOfflineMapUpdateMode.SYNCWITHFEATURESERVICES;
        break;
      case NO_UPDATES:
        internal = CoreGenerateOfflineMapUpdateMode.NOUPDATES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateOfflineMapUpdateMode " + generateOfflineMapUpdateMode + " to CoreGenerateOfflineMapUpdateMode not supported.");
    }
    return internal;
  }

  /**
   * Three of the five names differ only by underscores (GREATELLIPTIC, NORMALSECTION,
   * SHAPEPRESERVING). GEODESIC and LOXODROME match exactly.
   */
  public static GeodeticCurveType convertToPublic(CoreGeodeticCurveType internal) {
    GeodeticCurveType geodeticCurveType;
    switch (internal) {
      case GEODESIC:
        geodeticCurveType = GeodeticCurveType.GEODESIC;
        break;
      case LOXODROME:
        geodeticCurveType = GeodeticCurveType.LOXODROME;
        break;
      case GREATELLIPTIC:
        geodeticCurveType = GeodeticCurveType.GREAT_ELLIPTIC;
        break;
      case NORMALSECTION:
        geodeticCurveType = GeodeticCurveType.NORMAL_SECTION;
        break;
      case SHAPEPRESERVING:
        geodeticCurveType = GeodeticCurveType.SHAPE_PRESERVING;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeodeticCurveType " + internal + " to GeodeticCurveType not supported.");
    }
    return geodeticCurveType;
  }

  /**
   * Inverse of the method above. All five curve types round-trip to themselves.
   */
  public static CoreGeodeticCurveType convertToInternal(GeodeticCurveType geodeticCurveType) {
    CoreGeodeticCurveType internal;
    switch (geodeticCurveType) {
      case GEODESIC:
        internal = CoreGeodeticCurveType.GEODESIC;
        break;
      case LOXODROME:
        internal = CoreGeodeticCurveType.LOXODROME;
        break;
      case GREAT_ELLIPTIC:
        internal = CoreGeodeticCurveType.GREATELLIPTIC;
        break;
      case NORMAL_SECTION:
        internal = CoreGeodeticCurveType.NORMALSECTION;
        break;
      case SHAPE_PRESERVING:
        internal = CoreGeodeticCurveType.SHAPEPRESERVING;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeodeticCurveType " + geodeticCurveType + " to CoreGeodeticCurveType not supported.");
    }
    return internal;
  }

  /**
   * Every core builder name lacks the underscore before BUILDER, for example POLYLINEBUILDER to
   * POLYLINE_BUILDER.
   */
  public static GeometryBuilderType convertToPublic(CoreGeometryBuilderType internal) {
    GeometryBuilderType geometryBuilderType;
    switch (internal) {
      case MULTIPOINTBUILDER:
        geometryBuilderType = GeometryBuilderType.MULTIPOINT_BUILDER;
        break;
      case ENVELOPEBUILDER:
        geometryBuilderType = GeometryBuilderType.ENVELOPE_BUILDER;
        break;
      case POLYLINEBUILDER:
        geometryBuilderType = GeometryBuilderType.POLYLINE_BUILDER;
        break;
      case POLYGONBUILDER:
        geometryBuilderType = GeometryBuilderType.POLYGON_BUILDER;
        break;
      case POINTBUILDER:
        geometryBuilderType = GeometryBuilderType.POINT_BUILDER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeometryBuilderType " + internal + " to GeometryBuilderType not supported.");
    }
    return geometryBuilderType;
  }

  /**
   * Inverse of the method above over the five builder types.
   */
  public static CoreGeometryBuilderType convertToInternal(GeometryBuilderType geometryBuilderType) {
    CoreGeometryBuilderType internal;
    switch (geometryBuilderType) {
      case MULTIPOINT_BUILDER:
        internal = CoreGeometryBuilderType.MULTIPOINTBUILDER;
        break;
      case ENVELOPE_BUILDER:
        internal = CoreGeometryBuilderType.ENVELOPEBUILDER;
        break;
      case POLYLINE_BUILDER:
        internal = CoreGeometryBuilderType.POLYLINEBUILDER;
        break;
      case POLYGON_BUILDER:
        internal = CoreGeometryBuilderType.POLYGONBUILDER;
        break;
      case POINT_BUILDER:
        internal = CoreGeometryBuilderType.POINTBUILDER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryBuilderType " + geometryBuilderType + " to CoreGeometryBuilderType not supported.");
    }
    return internal;
  }

  /**
   * UNKNOWN is an ordinary mapped value here, so it converts instead of taking the throwing
   * default branch.
   */
  public static GeometryDimension convertToPublic(CoreGeometryDimension internal) {
    GeometryDimension geometryDimension;
    switch (internal) {
      case POINT:
        geometryDimension = GeometryDimension.POINT;
        break;
      case CURVE:
        geometryDimension = GeometryDimension.CURVE;
        break;
      case AREA:
        geometryDimension = GeometryDimension.AREA;
        break;
      case VOLUME:
        geometryDimension = GeometryDimension.VOLUME;
        break;
      case UNKNOWN:
        geometryDimension = GeometryDimension.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeometryDimension " + internal + " to GeometryDimension not supported.");
    }
    return geometryDimension;
  }

  /**
   * Inverse of the method above. UNKNOWN passes through like the other four dimensions.
   */
  public static CoreGeometryDimension convertToInternal(GeometryDimension geometryDimension) {
    CoreGeometryDimension internal;
    switch (geometryDimension) {
      case POINT:
        internal = CoreGeometryDimension.POINT;
        break;
      case CURVE:
        internal = CoreGeometryDimension.CURVE;
        break;
      case AREA:
        internal = CoreGeometryDimension.AREA;
        break;
      case VOLUME:
        internal = CoreGeometryDimension.VOLUME;
        break;
      case UNKNOWN:
        internal = CoreGeometryDimension.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryDimension " + geometryDimension + " to CoreGeometryDimension not supported.");
    }
    return internal;
  }

  /**
   * Only STRETCH and UNIFORM are mapped. Any other core scale mode throws.
   */
  public static GeometryEditorScaleMode convertToPublic(CoreGeometryEditorScaleMode internal) {
    GeometryEditorScaleMode geometryEditorScaleMode;
    switch (internal) {
      case STRETCH:
        geometryEditorScaleMode = GeometryEditorScaleMode.STRETCH;
        break;
      case UNIFORM:
        geometryEditorScaleMode = GeometryEditorScaleMode.UNIFORM;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeometryEditorScaleMode " + internal + " to GeometryEditorScaleMode not supported.");
    }
    return geometryEditorScaleMode;
  }

  /**
   * Inverse of the method above over STRETCH and UNIFORM.
   */
  public static CoreGeometryEditorScaleMode convertToInternal(GeometryEditorScaleMode geometryEditorScaleMode) {
    CoreGeometryEditorScaleMode internal;
    switch (geometryEditorScaleMode) {
      case STRETCH:
        internal = CoreGeometryEditorScaleMode.STRETCH;
        break;
      case UNIFORM:
        internal = CoreGeometryEditorScaleMode.UNIFORM;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryEditorScaleMode " + geometryEditorScaleMode + " to CoreGeometryEditorScaleMode not supported.");
    }
    return internal;
  }

  /**
   * Folds the set into one bit mask by OR-ing each option's flag. Example: {RELOCATE_ENDS,
   * NO_END_ATTRIBUTES} gives 1 | 4 = 5. A null set, an empty set and a set holding only DEFAULT
   * all give 0. An EnumSet holds each constant at most once and no null elements, so each flag is
   * added once.
   */
  public static int convertToInternal(EnumSet<ExtendOptions> extendOptions) {
    if (extendOptions == null) {
      return 0;
    }
    int internalResult = 0;
    for (ExtendOptions extendOption : extendOptions) {
      internalResult |= convertExtendOptionsToInternal(extendOption);
    }
    return internalResult;
  }

  /**
   * Maps one option to its flag. The non-DEFAULT options are distinct powers of two (1, 2, 4, 8,
   * 16), so OR-ing several never lets one option's bit stand in for another's. A new option needs
   * an unused bit. DEFAULT and null both give 0, so they add nothing to a combined mask.
   */
  public static int convertExtendOptionsToInternal(ExtendOptions extendOption) {
    if (extendOption == null) {
      return 0;
    } else {
      switch (extendOption) {
        case DEFAULT:
          return 0;
        case RELOCATE_ENDS:
          return 1;
        case KEEP_END_ATTRIBUTES:
          return 2;
        case NO_END_ATTRIBUTES:
          return 4;
        case DO_NOT_EXTEND_FROM_START_POINT:
          return 8;
        case DO_NOT_EXTEND_FROM_END_POINT:
          return 16;
      }
    }
    // Reached only for a non-null constant that no case above matches, since the switch has no
    // default. A constant added to ExtendOptions fails here until it gets its own case.
    throw new UnsupportedOperationException("Conversion from ExtendOptions " + extendOption
                                              + " to CoreGeometryExtendOptions not supported.");
  }

  /**
   * The four offset types share names on both sides. A core type without a case throws
   * UnsupportedOperationException.
   */
  public static GeometryOffsetType convertToPublic(CoreGeometryOffsetType internal) {
    GeometryOffsetType geometryOffsetType;
    switch (internal) {
      case MITERED:
        geometryOffsetType = GeometryOffsetType.MITERED;
        break;
      case BEVELLED:
        geometryOffsetType = GeometryOffsetType.BEVELLED;
        break;
      case ROUNDED:
        geometryOffsetType = GeometryOffsetType.ROUNDED;
        break;
      case SQUARED:
        geometryOffsetType = GeometryOffsetType.SQUARED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeometryOffsetType " + internal + " to GeometryOffsetType not supported.");
    }
    return geometryOffsetType;
  }

  /**
   * Inverse of the method above over MITERED, BEVELLED, ROUNDED and SQUARED.
   */
  public static CoreGeometryOffsetType convertToInternal(GeometryOffsetType geometryOffsetType) {
    CoreGeometryOffsetType internal;
    switch (geometryOffsetType) {
      case MITERED:
        internal = CoreGeometryOffsetType.MITERED;
        break;
      case BEVELLED:
        internal = CoreGeometryOffsetType.BEVELLED;
        break;
      case ROUNDED:
        internal = CoreGeometryOffsetType.ROUNDED;
        break;
      case SQUARED:
        internal = CoreGeometryOffsetType.SQUARED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryOffsetType " + geometryOffsetType + " to CoreGeometryOffsetType not supported.");
    }
    return internal;
  }

  /**
   * UNKNOWN converts like the concrete types rather than throwing. Only a core constant with no
   * case reaches the default.
   */
  public static GeometryType convertToPublic(CoreGeometryType internal) {
    GeometryType geometryType;
    switch (internal) {
      case POINT:
        geometryType = GeometryType.POINT;
        break;
      case ENVELOPE:
        geometryType = GeometryType.ENVELOPE;
        break;
      case POLYLINE:
        geometryType = GeometryType.POLYLINE;
        break;
      case POLYGON:
        geometryType = GeometryType.POLYGON;
        break;
      case MULTIPOINT:
        geometryType = GeometryType.MULTIPOINT;
        break;
      case UNKNOWN:
        geometryType = GeometryType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeometryType " + internal + " to GeometryType not supported.");
    }
    return geometryType;
  }

  /**
   * Inverse of the method above. All six types, UNKNOWN included, round-trip to themselves.
   */
  public static CoreGeometryType convertToInternal(GeometryType geometryType) {
    CoreGeometryType internal;
    switch (geometryType) {
      case POINT:
        internal = CoreGeometryType.POINT;
        break;
      case ENVELOPE:
        internal = CoreGeometryType.ENVELOPE;
        break;
      case POLYLINE:
        internal = CoreGeometryType.POLYLINE;
        break;
      case POLYGON:
        internal = CoreGeometryType.POLYGON;
        break;
      case MULTIPOINT:
        internal = CoreGeometryType.MULTIPOINT;
        break;
      case UNKNOWN:
        internal = CoreGeometryType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeometryType " + geometryType + " to CoreGeometryType not supported.");
    }
    return internal;
  }

  /**
   * Core SYNCHRONOUSEXECUTE and ASYNCHRONOUSSUBMIT map to the underscored public names. Other core
   * execution types throw.
   */
  public static GeoprocessingParameters.ExecutionType convertToPublic(CoreGeoprocessingExecutionType internal) {
    GeoprocessingParameters.ExecutionType executionType;
    switch (internal) {
      case SYNCHRONOUSEXECUTE:
        executionType = GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE;
        break;
      case ASYNCHRONOUSSUBMIT:
        executionType = GeoprocessingParameters.ExecutionType.ASYNCHRONOUS_SUBMIT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreGeoprocessingExecutionType " + internal + " to GeoprocessingParameters.ExecutionType not supported.");
    }
    return executionType;
  }

  /**
   * Inverse of the method above over the two execution types. Null throws NullPointerException
   * from the switch.
   */
  public static CoreGeoprocessingExecutionType convertToInternal(GeoprocessingParameters.ExecutionType executionType) {
    CoreGeoprocessingExecutionType internal;
    switch (executionType) {
      case SYNCHRONOUS_EXECUTE:
        internal = CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE;
        break;
      case ASYNCHRONOUS_SUBMIT:
        internal = CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GeoprocessingParameters.ExecutionType " + executionType + " to CoreGeoprocessingExecutionType not supported.");
    }
    return internal;
  }

  /**
   * Converts enum values between the public API and the internal core
   * representation.
   */
  /**
   * Maps each core linear unit to the public unit with the same meaning. The pairs are written out
   * by hand because several names differ only in underscores. For example, USNAUTICALMILE becomes
   * US_NAUTICAL_MILE, so Enum.valueOf on a core constant's name would throw for those units. All
   * methods here overload two names and are chosen by the argument's static type. A bare null
   * literal therefore fails to compile as ambiguous, while a typed null compiles.
   */
  public static GeoprocessingLinearUnit.Unit convertToPublic(CoreGeoprocessingLinearUnits internalType) {
    GeoprocessingLinearUnit.Unit externalType;
    // Switching on a null enum reference throws NullPointerException before any case is tested, so
    // every method here requires a non-null argument.
    switch(internalType) {
    case CENTIMETER:
      externalType = GeoprocessingLinearUnit.Unit.CENTIMETER;
      break;
    case DECIMETER:
      externalType = GeoprocessingLinearUnit.Unit.DECIMETER;
      break;
    case KILOMETER:
      externalType = GeoprocessingLinearUnit.Unit.KILOMETER;
      break;
    case METER:
      externalType = GeoprocessingLinearUnit.Unit.METER;
      break;
    case MILLIMETER:
      externalType = GeoprocessingLinearUnit.Unit.MILLIMETER;
      break;
    case POINT:
      externalType = GeoprocessingLinearUnit.Unit.POINT;
      break;
    case USNAUTICALMILE:
      externalType = GeoprocessingLinearUnit.Unit.US_NAUTICAL_MILE;
      break;
    case USSURVEYFOOT:
      externalType = GeoprocessingLinearUnit.Unit.US_SURVEY_FOOT;
      break;
    case USSURVEYINCH:
      externalType = GeoprocessingLinearUnit.Unit.US_SURVEY_INCH;
      break;
    case USSURVEYMILE:
      externalType = GeoprocessingLinearUnit.Unit.US_SURVEY_MILE;
      break;
    case USSURVEYYARD:
      externalType = GeoprocessingLinearUnit.Unit.US_SURVEY_YARD;
      break;
    // This is reached only for a core constant not listed above. Such a constant fails at run time
    // with its name in the message rather than yielding null.
    default:
      throw new UnsupportedOperationException("Conversion from CoreGeoprocessingLinearUnits " + internalType +
          " to GeoprocessingLinearUnit.Unit not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the method above. For each of the eleven units, converting to public
   * and back returns the starting constant. A unit added to either enum needs a case in both
   * methods, or the missing direction throws from its default branch.
   */
  public static CoreGeoprocessingLinearUnits convertToInternal(GeoprocessingLinearUnit.Unit externalType) {
    CoreGeoprocessingLinearUnits internalType;
    switch(externalType) {
    case CENTIMETER:
      internalType = CoreGeoprocessingLinearUnits.CENTIMETER;
      break;
    case DECIMETER:
      internalType = CoreGeoprocessingLinearUnits.DECIMETER;
      break;
    case KILOMETER:
      internalType = CoreGeoprocessingLinearUnits.KILOMETER;
      break;
    case METER:
      internalType = CoreGeoprocessingLinearUnits.METER;
      break;
    case MILLIMETER:
      internalType = CoreGeoprocessingLinearUnits.MILLIMETER;
      break;
    case POINT:
      internalType = CoreGeoprocessingLinearUnits.POINT;
      break;
    case US_NAUTICAL_MILE:
      internalType = CoreGeoprocessingLinearUnits.USNAUTICALMILE;
      break;
    case US_SURVEY_FOOT:
      internalType = CoreGeoprocessingLinearUnits.USSURVEYFOOT;
      break;
    case US_SURVEY_INCH:
      internalType = CoreGeoprocessingLinearUnits.USSURVEYINCH;
      break;
    case US_SURVEY_MILE:
      internalType = CoreGeoprocessingLinearUnits.USSURVEYMILE;
      break;
    case US_SURVEY_YARD:
      internalType = CoreGeoprocessingLinearUnits.USSURVEYYARD;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GeoprocessingLinearUnit.Unit " + externalType +
          " to CoreGeoprocessingLinearUnits not supported.");
    }
    return internalType;
  }

  /**
   * Only INPUT and OUTPUT are mapped. Any other core direction reaches the default branch and
   * throws.
   */
  public static GeoprocessingParameterInfo.Direction convertToPublic(
      CoreGeoprocessingParameterDirection internalType) {
    GeoprocessingParameterInfo.Direction externalType;
    switch(internalType) {
    case INPUT:
      externalType = GeoprocessingParameterInfo.Direction.INPUT;
      break;
    case OUTPUT:
      externalType = GeoprocessingParameterInfo.Direction.OUTPUT;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGeoprocessingParameterDirection " + internalType +
          " to GeoprocessingParameterInfo.Direction not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the direction mapping above. Both enums must keep the same two
   * constants for the round trip to hold.
   */
  public static CoreGeoprocessingParameterDirection convertToInternal(
      GeoprocessingParameterInfo.Direction externalType) {
    CoreGeoprocessingParameterDirection internalType;
    switch(externalType) {
    case INPUT:
      internalType = CoreGeoprocessingParameterDirection.INPUT;
      break;
    case OUTPUT:
      internalType = CoreGeoprocessingParameterDirection.OUTPUT;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GeoprocessingParameterInfo.Direction " + externalType +
          " to CoreGeoprocessingParameterDirection not supported.");
    }
    return internalType;
  }

  /**
   * Maps eleven core parameter types. Each underscore-free core name pairs with an underscored
   * public name, e.g. GEOPROCESSINGMULTIVALUE to GEOPROCESSING_MULTI_VALUE.
   */
  public static GeoprocessingParameter.Type convertToPublic(CoreGeoprocessingParameterType internalType) {
    GeoprocessingParameter.Type externalType;
    switch(internalType) {
    case GEOPROCESSINGBOOLEAN:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_BOOLEAN;
      break;
    case GEOPROCESSINGDATAFILE:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_DATA_FILE;
      break;
    case GEOPROCESSINGDATE:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_DATE;
      break;
    case GEOPROCESSINGDOUBLE:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_DOUBLE;
      break;
    case GEOPROCESSINGFEATURES:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_FEATURES;
      break;
    case GEOPROCESSINGLINEARUNIT:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_LINEAR_UNIT;
      break;
    case GEOPROCESSINGLONG:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_LONG;
      break;
    case GEOPROCESSINGMULTIVALUE:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_MULTI_VALUE;
      break;
    case GEOPROCESSINGRASTER:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_RASTER;
      break;
    case GEOPROCESSINGSTRING:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_STRING;
      break;
    // This is an ordinary case with its own public counterpart, so it converts like the others.
    // Only a constant absent from this switch reaches the default branch and throws.
    case GEOPROCESSINGUNKNOWNPARAMETER:
      externalType = GeoprocessingParameter.Type.GEOPROCESSING_UNKNOWN_PARAMETER;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGeoprocessingParameterType " + internalType +
          " to GeoprocessingParameter.Type not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the parameter type mapping above, including the unknown-parameter
   * constant, which maps back to GEOPROCESSINGUNKNOWNPARAMETER.
   */
  public static CoreGeoprocessingParameterType convertToInternal(GeoprocessingParameter.Type externalType) {
    CoreGeoprocessingParameterType internalType;
    switch(externalType) {
    case GEOPROCESSING_BOOLEAN:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN;
      break;
    case GEOPROCESSING_DATA_FILE:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE;
      break;
    case GEOPROCESSING_DATE:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGDATE;
      break;
    case GEOPROCESSING_DOUBLE:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE;
      break;
    case GEOPROCESSING_FEATURES:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES;
      break;
    case GEOPROCESSING_LINEAR_UNIT:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT;
      break;
    case GEOPROCESSING_LONG:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGLONG;
      break;
    case GEOPROCESSING_MULTI_VALUE:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE;
      break;
    case GEOPROCESSING_RASTER:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGRASTER;
      break;
    case GEOPROCESSING_STRING:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGSTRING;
      break;
    case GEOPROCESSING_UNKNOWN_PARAMETER:
      internalType = CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GeoprocessingParameter.Type " + externalType +
          " to CoreGeoprocessingParameterType not supported.");
    }
    return internalType;
  }

  /**
   * Maps the four monitor states one to one. The matching inverse below keeps the round trip
   * exact.
   */
  public static GeotriggerMonitorStatus convertToPublic(CoreGeotriggerMonitorStatus internalType) {
    GeotriggerMonitorStatus externalType;
    switch(internalType) {
    case STOPPED:
      externalType = GeotriggerMonitorStatus.STOPPED;
      break;
    case STARTING:
      externalType = GeotriggerMonitorStatus.STARTING;
      break;
    case STARTED:
      externalType = GeotriggerMonitorStatus.STARTED;
      break;
    // The core name has no underscores, while the public name does.
    case FAILEDTOSTART:
      externalType = GeotriggerMonitorStatus.FAILED_TO_START;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGeotriggerMonitorStatus " + internalType +
          " to GeotriggerMonitorStatus not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the monitor status mapping above. FAILED_TO_START maps back to
   * FAILEDTOSTART.
   */
  public static CoreGeotriggerMonitorStatus convertToInternal(GeotriggerMonitorStatus externalType) {
    CoreGeotriggerMonitorStatus internalType;
    switch(externalType) {
    case STOPPED:
      internalType = CoreGeotriggerMonitorStatus.STOPPED;
      break;
    case STARTING:
      internalType = CoreGeotriggerMonitorStatus.STARTING;
      break;
    case STARTED:
      internalType = CoreGeotriggerMonitorStatus.STARTED;
      break;
    case FAILED_TO_START:
      internalType = CoreGeotriggerMonitorStatus.FAILEDTOSTART;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GeotriggerMonitorStatus " + externalType +
          " to CoreGeotriggerMonitorStatus not supported.");
    }
    return internalType;
  }

  /**
   * Maps the two rendering modes by case label. The declaration order of constants in either enum
   * has no effect on the result.
   */
  public static GraphicsOverlay.RenderingMode convertToPublic(CoreGraphicsRenderingMode internalType) {
    GraphicsOverlay.RenderingMode externalType;
    switch(internalType) {
    case DYNAMIC:
      externalType = GraphicsOverlay.RenderingMode.DYNAMIC;
      break;
    case STATIC:
      externalType = GraphicsOverlay.RenderingMode.STATIC;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGraphicsRenderingMode " + internalType +
          " to GraphicsOverlay.RenderingMode not supported.");
    }
    return externalType;
  }

  public static CoreGraphicsRenderingMode convertToInternal(GraphicsOverlay.RenderingMode externalType) {
    CoreGraphicsRenderingMode internalType;
    switch(externalType) {
    case DYNAMIC:
      internalType = CoreGraphicsRenderingMode.DYNAMIC;
      break;
    case STATIC:
      internalType = CoreGraphicsRenderingMode.STATIC;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GraphicsOverlay.RenderingMode " + externalType +
          " to CoreGraphicsRenderingMode not supported.");
    }
    return internalType;
  }

  /**
   * Maps seven label positions. Corner names gain an underscore on the public side, e.g.
   * BOTTOMLEFT to BOTTOM_LEFT. GEOGRAPHIC and CENTER keep the same name.
   */
  public static Grid.LabelPosition convertToPublic(CoreGridLabelPosition internalType) {
    Grid.LabelPosition externalType;
    switch(internalType) {
    case GEOGRAPHIC:
      externalType = Grid.LabelPosition.GEOGRAPHIC;
      break;
    case BOTTOMLEFT:
      externalType = Grid.LabelPosition.BOTTOM_LEFT;
      break;
    case BOTTOMRIGHT:
      externalType = Grid.LabelPosition.BOTTOM_RIGHT;
      break;
    case TOPLEFT:
      externalType = Grid.LabelPosition.TOP_LEFT;
      break;
    case TOPRIGHT:
      externalType = Grid.LabelPosition.TOP_RIGHT;
      break;
    case CENTER:
      externalType = Grid.LabelPosition.CENTER;
      break;
    case ALLSIDES:
      externalType = Grid.LabelPosition.ALL_SIDES;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGridLabelPosition " + internalType +
          " to Grid.LabelPosition not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the label position mapping above. ALL_SIDES maps back to ALLSIDES.
   */
  public static CoreGridLabelPosition convertToInternal(Grid.LabelPosition externalType) {
    CoreGridLabelPosition internalType;
    switch(externalType) {
    case GEOGRAPHIC:
      internalType = CoreGridLabelPosition.GEOGRAPHIC;
      break;
    case BOTTOM_LEFT:
      internalType = CoreGridLabelPosition.BOTTOMLEFT;
      break;
    case BOTTOM_RIGHT:
      internalType = CoreGridLabelPosition.BOTTOMRIGHT;
      break;
    case TOP_LEFT:
      internalType = CoreGridLabelPosition.TOPLEFT;
      break;
    case TOP_RIGHT:
      internalType = CoreGridLabelPosition.TOPRIGHT;
      break;
    case CENTER:
      internalType = CoreGridLabelPosition.CENTER;
      break;
    case ALL_SIDES:
      internalType = CoreGridLabelPosition.ALLSIDES;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from Grid.LabelPosition " + externalType +
          " to CoreGridLabelPosition not supported.");
    }
    return internalType;
  }

  /**
   * The three modes have identical names on both sides. The mapping is still explicit, so it does
   * not depend on the constants' declaration order.
   */
  public static GroupVisibilityMode convertToPublic(CoreGroupVisibilityMode internalType) {
    GroupVisibilityMode externalType;
    switch(internalType) {
    case INDEPENDENT:
      externalType = GroupVisibilityMode.INDEPENDENT;
      break;
    case INHERITED:
      externalType = GroupVisibilityMode.INHERITED;
      break;
    case EXCLUSIVE:
      externalType = GroupVisibilityMode.EXCLUSIVE;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreGroupVisibilityMode " + internalType +
          " to GroupVisibilityMode not supported.");
    }
    return externalType;
  }

  public static CoreGroupVisibilityMode convertToInternal(GroupVisibilityMode externalType) {
    CoreGroupVisibilityMode internalType;
    switch(externalType) {
    case INDEPENDENT:
      internalType = CoreGroupVisibilityMode.INDEPENDENT;
      break;
    case INHERITED:
      internalType = CoreGroupVisibilityMode.INHERITED;
      break;
    case EXCLUSIVE:
      internalType = CoreGroupVisibilityMode.EXCLUSIVE;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from GroupVisibilityMode " + externalType +
          " to CoreGroupVisibilityMode not supported.");
    }
    return internalType;
  }

  /**
   * Maps the three horizontal alignments, which have identical names on both sides.
   */
  public static TextSymbol.HorizontalAlignment convertToPublic(CoreHorizontalAlignment internalType) {
    TextSymbol.HorizontalAlignment externalType;
    switch(internalType) {
    case CENTER:
      externalType = TextSymbol.HorizontalAlignment.CENTER;
      break;
    case LEFT:
      externalType = TextSymbol.HorizontalAlignment.LEFT;
      break;
    case RIGHT:
      externalType = TextSymbol.HorizontalAlignment.RIGHT;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreHorizontalAlignment " + internalType +
          " to TextSymbol.HorizontalAlignment not supported.");
    }
    return externalType;
  }

  public static CoreHorizontalAlignment convertToInternal(TextSymbol.HorizontalAlignment externalType) {
    CoreHorizontalAlignment internalType;
    switch(externalType) {
    case CENTER:
      internalType = CoreHorizontalAlignment.CENTER;
      break;
    case LEFT:
      internalType = CoreHorizontalAlignment.LEFT;
      break;
    case RIGHT:
      internalType = CoreHorizontalAlignment.RIGHT;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from TextSymbol.HorizontalAlignment " + externalType +
          " to CoreHorizontalAlignment not supported.");
    }
    return internalType;
  }

  /**
   * The target type comes from the internal mapping view package, not a public API package, even
   * though the method is named convertToPublic.
   */
  public static InteractionDeviceType convertToPublic(CoreInteractionDeviceType internalType) {
    InteractionDeviceType externalType;
    switch(internalType) {
    case MOUSE:
      externalType = InteractionDeviceType.MOUSE;
      break;
    case TOUCH:
      externalType = InteractionDeviceType.TOUCH;
      break;
    case STYLUS:
      externalType = InteractionDeviceType.STYLUS;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreInteractionDeviceType " + internalType +
          " to InteractionDeviceType not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the device type mapping above for MOUSE, TOUCH and STYLUS.
   */
  public static CoreInteractionDeviceType convertToInternal(InteractionDeviceType externalType) {
    CoreInteractionDeviceType internalType;
    switch(externalType) {
    case MOUSE:
      internalType = CoreInteractionDeviceType.MOUSE;
      break;
    case TOUCH:
      internalType = CoreInteractionDeviceType.TOUCH;
      break;
    case STYLUS:
      internalType = CoreInteractionDeviceType.STYLUS;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from InteractionDeviceType " + externalType +
          " to CoreInteractionDeviceType not supported.");
    }
    return internalType;
  }

  /**
   * Maps the three message severities one to one.
   */
  public static Job.MessageSeverity convertToPublic(CoreJobMessageSeverity internalType) {
    Job.MessageSeverity externalType;
    switch(internalType) {
    case INFO:
      externalType = Job.MessageSeverity.INFO;
      break;
    case WARNING:
      externalType = Job.MessageSeverity.WARNING;
      break;
    case ERROR:
      externalType = Job.MessageSeverity.ERROR;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreJobMessageSeverity " + internalType +
          " to Job.MessageSeverity not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the severity mapping above.
   */
  public static CoreJobMessageSeverity convertToInternal(Job.MessageSeverity externalType) {
    CoreJobMessageSeverity internalType;
    switch(externalType) {
    case INFO:
      internalType = CoreJobMessageSeverity.INFO;
      break;
    case WARNING:
      internalType = CoreJobMessageSeverity.WARNING;
      break;
    case ERROR:
      internalType = CoreJobMessageSeverity.ERROR;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from Job.MessageSeverity " + externalType +
          " to CoreJobMessageSeverity not supported.");
    }
    return internalType;
  }

  /**
   * Only CLIENT and SERVICE are mapped. Any other core source reaches the default branch and
   * throws.
   */
  public static Job.MessageSource convertToPublic(CoreJobMessageSource internalType) {
    Job.MessageSource externalType;
    switch(internalType) {
    case CLIENT:
      externalType = Job.MessageSource.CLIENT;
      break;
    case SERVICE:
      externalType = Job.MessageSource.SERVICE;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreJobMessageSource " + internalType +
          " to Job.MessageSource not supported.");
    }
    return externalType;
  }

  /**
   * This is the inverse of the message source mapping above.
   */
  public static CoreJobMessageSource convertToInternal(Job.MessageSource externalType) {
    CoreJobMessageSource internalType;
    switch(externalType) {
    case CLIENT:
      internalType = CoreJobMessageSource.CLIENT;
      break;
    case SERVICE:
      internalType = CoreJobMessageSource.SERVICE;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from Job.MessageSource " + externalType +
          " to CoreJobMessageSource not supported.");
    }
    return internalType;
  }

  /**
   * Maps six core job statuses to their public counterparts. A core status outside these six
   * reaches the default branch and throws, so the caller receives an exception rather than a
   * status.
   */
  public static Job.Status convertToPublic(CoreJobStatus internalType) {
    Job.Status externalType;
    switch(internalType) {
    // The core name has no underscore, while the public NOT_STARTED does.
    case NOTSTARTED:
      externalType = Job.Status.NOT_STARTED;
      break;
    case STARTED:
      externalType = Job.Status.STARTED;
      break;
    case PAUSED:
      externalType = Job.Status.PAUSED;
      break;
    case SUCCEEDED:
      externalType = Job.Status.SUCCEEDED;
      break;
    case FAILED:
      externalType = Job.Status.FAILED;
      break;
    case CANCELING:
      externalType = Job.Status.CANCELING;
      break;
    default:
      throw new UnsupportedOperationException("Conversion from CoreJobStatus " + internalType +
          " to Job.Status not supported.");
    }
    return externalType;
  }

  // Static methods that convert values between public API enum types and their internal core counterparts.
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

  // Paired conversion methods that translate labeling enum values between the public API types
  // and their internal core types.
    /**
     * Maps each public barrier weight to the core constant of the same name. Every
     * convertToInternal overload takes a different enum type, so a bare null literal argument is
     * ambiguous and does not compile. A null held in a typed variable throws NullPointerException
     * at the switch and never reaches the default branch.
     */
    public static CoreLabelBarrierWeight convertToInternal(LabelBarrierWeight labelBarrierWeight) {
        CoreLabelBarrierWeight coreLabelBarrierWeight;
        switch(labelBarrierWeight) {
            case NONE:
                coreLabelBarrierWeight = CoreLabelBarrierWeight.NONE;
                break;
            case LOW:
                coreLabelBarrierWeight = CoreLabelBarrierWeight.LOW;
                break;
            case MEDIUM:
                coreLabelBarrierWeight = CoreLabelBarrierWeight.MEDIUM;
                break;
            case HIGH:
                // Each break is required. Without the break after NONE, NONE would fall through
                // into the LOW case and the method would return LOW.
                coreLabelBarrierWeight = CoreLabelBarrierWeight.HIGH;
                break;
            default:
                // Reached only for a constant not listed above, for example one added to the
                // public enum with no case here. Because this branch throws, the local variable is
                // definitely assigned on every path that reaches the return.
                throw new UnsupportedOperationException("Conversion from LabelBarrierWeight " + labelBarrierWeight + " to CoreLabelBarrierWeight not supported.");
        }
        return coreLabelBarrierWeight;
    }

    /**
     * This is the inverse of convertToInternal(LabelBarrierWeight). For each of the four listed
     * constants, convertToPublic(convertToInternal(x)) returns x, so the two switches must list
     * the same constants.
     */
    public static LabelBarrierWeight convertToPublic(CoreLabelBarrierWeight coreLabelBarrierWeight) {
        LabelBarrierWeight labelBarrierWeight;
        switch(coreLabelBarrierWeight) {
            case NONE:
                labelBarrierWeight = LabelBarrierWeight.NONE;
                break;
            case LOW:
                labelBarrierWeight = LabelBarrierWeight.LOW;
                break;
            case MEDIUM:
                labelBarrierWeight = LabelBarrierWeight.MEDIUM;
                break;
            case HIGH:
                labelBarrierWeight = LabelBarrierWeight.HIGH;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelBarrierWeight " + coreLabelBarrierWeight + " to LabelBarrierWeight not supported.");
        }
        return labelBarrierWeight;
    }

    /**
     * Public and core constant names differ in this pair: DYNAMIC_NEVER_REMOVE maps to
     * DYNAMICNEVERREMOVE. Because of this, the mapping is kept by explicit case labels and not by
     * name. Looking the public name up on the core enum with valueOf would throw
     * IllegalArgumentException for that constant.
     */
    public static CoreLabelDeconflictionStrategy convertToInternal(LabelDeconflictionStrategy labelDeconflictionStrategy) {
        CoreLabelDeconflictionStrategy coreLabelDeconflictionStrategy;
        switch(labelDeconflictionStrategy) {
            case AUTOMATIC:
                coreLabelDeconflictionStrategy = CoreLabelDeconflictionStrategy.AUTOMATIC;
                break;
            case DYNAMIC:
                coreLabelDeconflictionStrategy = CoreLabelDeconflictionStrategy.DYNAMIC;
                break;
            case NONE:
                coreLabelDeconflictionStrategy = CoreLabelDeconflictionStrategy.NONE;
                break;
            case STATIC:
                coreLabelDeconflictionStrategy = CoreLabelDeconflictionStrategy.STATIC;
                break;
            // The core side drops the underscores, so this is the one case in the method whose
            // target cannot be found from the public constant's name.
            case DYNAMIC_NEVER_REMOVE:
                coreLabelDeconflictionStrategy = CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelDeconflictionStrategy " + labelDeconflictionStrategy + " to CoreLabelDeconflictionStrategy not supported.");
        }
        return coreLabelDeconflictionStrategy;
    }

    /**
     * This is the inverse of convertToInternal(LabelDeconflictionStrategy) and covers the same
     * five constants. A core constant with no case here throws instead of mapping to a default.
     */
    public static LabelDeconflictionStrategy convertToPublic(CoreLabelDeconflictionStrategy coreLabelDeconflictionStrategy) {
        LabelDeconflictionStrategy labelDeconflictionStrategy;
        switch(coreLabelDeconflictionStrategy) {
            case AUTOMATIC:
                labelDeconflictionStrategy = LabelDeconflictionStrategy.AUTOMATIC;
                break;
            case DYNAMIC:
                labelDeconflictionStrategy = LabelDeconflictionStrategy.DYNAMIC;
                break;
            case NONE:
                labelDeconflictionStrategy = LabelDeconflictionStrategy.NONE;
                break;
            case STATIC:
                labelDeconflictionStrategy = LabelDeconflictionStrategy.STATIC;
                break;
            // This is the reverse of the DYNAMIC_NEVER_REMOVE case in convertToInternal. Change
            // both together so that a round trip through both methods returns the constant it
            // started with.
            case DYNAMICNEVERREMOVE:
                labelDeconflictionStrategy = LabelDeconflictionStrategy.DYNAMIC_NEVER_REMOVE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelDeconflictionStrategy " + coreLabelDeconflictionStrategy + " to LabelDeconflictionStrategy not supported.");
        }
        return labelDeconflictionStrategy;
    }

    /**
     * USE_GEOMETRY and USE_CLIPPED_GEOMETRY map to USEGEOMETRY and USECLIPPEDGEOMETRY. Only
     * AUTOMATIC keeps the same spelling on both sides.
     */
    public static CoreLabelGeometryStrategy convertToInternal(LabelGeometryStrategy labelGeometryStrategy) {
        CoreLabelGeometryStrategy coreLabelGeometryStrategy;
        switch(labelGeometryStrategy) {
            case AUTOMATIC:
                coreLabelGeometryStrategy = CoreLabelGeometryStrategy.AUTOMATIC;
                break;
            case USE_GEOMETRY:
                coreLabelGeometryStrategy = CoreLabelGeometryStrategy.USEGEOMETRY;
                break;
            case USE_CLIPPED_GEOMETRY:
                coreLabelGeometryStrategy = CoreLabelGeometryStrategy.USECLIPPEDGEOMETRY;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelGeometryStrategy " + labelGeometryStrategy + " to CoreLabelGeometryStrategy not supported.");
        }
        return coreLabelGeometryStrategy;
    }

    /**
     * This is the inverse of the geometry strategy mapping above. The underscore-free core names
     * must come back as the underscored public names.
     */
    public static LabelGeometryStrategy convertToPublic(CoreLabelGeometryStrategy coreLabelGeometryStrategy) {
        LabelGeometryStrategy labelGeometryStrategy;
        switch(coreLabelGeometryStrategy) {
            case AUTOMATIC:
                labelGeometryStrategy = LabelGeometryStrategy.AUTOMATIC;
                break;
            case USEGEOMETRY:
                labelGeometryStrategy = LabelGeometryStrategy.USE_GEOMETRY;
                break;
            case USECLIPPEDGEOMETRY:
                labelGeometryStrategy = LabelGeometryStrategy.USE_CLIPPED_GEOMETRY;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelGeometryStrategy " + coreLabelGeometryStrategy + " to LabelGeometryStrategy not supported.");
        }
        return labelGeometryStrategy;
    }

    /**
     * MINIMIZE_LABELS and UNAMBIGUOUS_LABELS lose their underscores on the core side. AUTOMATIC
     * and NONE keep their spelling.
     */
    public static CoreLabelLineConnection convertToInternal(LabelLineConnection labelLineConnection) {
        CoreLabelLineConnection coreLabelLineConnection;
        switch(labelLineConnection) {
            case AUTOMATIC:
                coreLabelLineConnection = CoreLabelLineConnection.AUTOMATIC;
                break;
            case MINIMIZE_LABELS:
                coreLabelLineConnection = CoreLabelLineConnection.MINIMIZELABELS;
                break;
            case NONE:
                coreLabelLineConnection = CoreLabelLineConnection.NONE;
                break;
            case UNAMBIGUOUS_LABELS:
                coreLabelLineConnection = CoreLabelLineConnection.UNAMBIGUOUSLABELS;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelLineConnection " + labelLineConnection + " to CoreLabelLineConnection not supported.");
        }
        return coreLabelLineConnection;
    }

    /**
     * Reverses the line connection mapping. It must stay in step with
     * convertToInternal(LabelLineConnection) so that all four constants survive a round trip.
     */
    public static LabelLineConnection convertToPublic(CoreLabelLineConnection coreLabelLineConnection) {
        LabelLineConnection labelLineConnection;
        switch(coreLabelLineConnection) {
            case AUTOMATIC:
                labelLineConnection = LabelLineConnection.AUTOMATIC;
                break;
            case MINIMIZELABELS:
                labelLineConnection = LabelLineConnection.MINIMIZE_LABELS;
                break;
            case NONE:
                labelLineConnection = LabelLineConnection.NONE;
                break;
            case UNAMBIGUOUSLABELS:
                labelLineConnection = LabelLineConnection.UNAMBIGUOUS_LABELS;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelLineConnection " + coreLabelLineConnection + " to LabelLineConnection not supported.");
        }
        return labelLineConnection;
    }

    /**
     * All three orientation constants have identical names on both sides. The switch still lists
     * them one by one, so a constant added to either enum needs its own case here and in
     * convertToPublic.
     */
    public static CoreLabelLineOrientation convertToInternal(LabelLineOrientation labelLineOrientation) {
        CoreLabelLineOrientation coreLabelLineOrientation;
        switch(labelLineOrientation) {
            case DIRECTION:
                coreLabelLineOrientation = CoreLabelLineOrientation.DIRECTION;
                break;
            case SCREEN:
                coreLabelLineOrientation = CoreLabelLineOrientation.SCREEN;
                break;
            case UNCONSTRAINED:
                coreLabelLineOrientation = CoreLabelLineOrientation.UNCONSTRAINED;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelLineOrientation " + labelLineOrientation + " to CoreLabelLineOrientation not supported.");
        }
        return coreLabelLineOrientation;
    }

    public static LabelLineOrientation convertToPublic(CoreLabelLineOrientation coreLabelLineOrientation) {
        LabelLineOrientation labelLineOrientation;
        switch(coreLabelLineOrientation) {
            case DIRECTION:
                labelLineOrientation = LabelLineOrientation.DIRECTION;
                break;
            case SCREEN:
                labelLineOrientation = LabelLineOrientation.SCREEN;
                break;
            case UNCONSTRAINED:
                labelLineOrientation = LabelLineOrientation.UNCONSTRAINED;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelLineOrientation " + coreLabelLineOrientation + " to LabelLineOrientation not supported.");
        }
        return labelLineOrientation;
    }

    /**
     * Four of the five multipart constants change spelling. For example, LABEL_PER_SEGMENT maps to
     * LABELPERSEGMENT, and LABEL_LARGEST maps to LABELLARGEST.
     */
    public static CoreLabelMultipartStrategy convertToInternal(LabelMultipartStrategy labelMultipartStrategy) {
        CoreLabelMultipartStrategy coreLabelMultipartStrategy;
        switch(labelMultipartStrategy) {
            case AUTOMATIC:
                coreLabelMultipartStrategy = CoreLabelMultipartStrategy.AUTOMATIC;
                break;
            case LABEL_LARGEST:
                coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELLARGEST;
                break;
            case LABEL_PER_FEATURE:
                coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERFEATURE;
                break;
            case LABEL_PER_PART:
                coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERPART;
                break;
            case LABEL_PER_SEGMENT:
                coreLabelMultipartStrategy = CoreLabelMultipartStrategy.LABELPERSEGMENT;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelMultipartStrategy " + labelMultipartStrategy + " to CoreLabelMultipartStrategy not supported.");
        }
        return coreLabelMultipartStrategy;
    }

    /**
     * This is the inverse of the multipart mapping. Each underscore-free core name maps back to
     * exactly one public constant, so the pair is one-to-one over the five listed values.
     */
    public static LabelMultipartStrategy convertToPublic(CoreLabelMultipartStrategy coreLabelMultipartStrategy) {
        LabelMultipartStrategy labelMultipartStrategy;
        switch(coreLabelMultipartStrategy) {
            case AUTOMATIC:
                labelMultipartStrategy = LabelMultipartStrategy.AUTOMATIC;
                break;
            case LABELLARGEST:
                labelMultipartStrategy = LabelMultipartStrategy.LABEL_LARGEST;
                break;
            case LABELPERFEATURE:
                labelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_FEATURE;
                break;
            case LABELPERPART:
                labelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_PART;
                break;
            case LABELPERSEGMENT:
                labelMultipartStrategy = LabelMultipartStrategy.LABEL_PER_SEGMENT;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelMultipartStrategy " + coreLabelMultipartStrategy + " to LabelMultipartStrategy not supported.");
        }
        return labelMultipartStrategy;
    }

    /**
     * The overlap constants match by name. Any public constant not listed here, such as one added
     * to the enum later, throws UnsupportedOperationException instead of being passed to the core.
     */
    public static CoreLabelOverlapStrategy convertToInternal(LabelOverlapStrategy labelOverlapStrategy) {
        CoreLabelOverlapStrategy coreLabelOverlapStrategy;
        switch(labelOverlapStrategy) {
            case AUTOMATIC:
                coreLabelOverlapStrategy = CoreLabelOverlapStrategy.AUTOMATIC;
                break;
            case ALLOW:
                coreLabelOverlapStrategy = CoreLabelOverlapStrategy.ALLOW;
                break;
            case AVOID:
                coreLabelOverlapStrategy = CoreLabelOverlapStrategy.AVOID;
                break;
            case EXCLUDE:
                coreLabelOverlapStrategy = CoreLabelOverlapStrategy.EXCLUDE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelOverlapStrategy " + labelOverlapStrategy + " to CoreLabelOverlapStrategy not supported.");
        }
        return coreLabelOverlapStrategy;
    }

    public static LabelOverlapStrategy convertToPublic(CoreLabelOverlapStrategy coreLabelOverlapStrategy) {
        LabelOverlapStrategy labelOverlapStrategy;
        switch(coreLabelOverlapStrategy) {
            case AUTOMATIC:
                labelOverlapStrategy = LabelOverlapStrategy.AUTOMATIC;
                break;
            case ALLOW:
                labelOverlapStrategy = LabelOverlapStrategy.ALLOW;
                break;
            case AVOID:
                labelOverlapStrategy = LabelOverlapStrategy.AVOID;
                break;
            case EXCLUDE:
                labelOverlapStrategy = LabelOverlapStrategy.EXCLUDE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelOverlapStrategy " + coreLabelOverlapStrategy + " to LabelOverlapStrategy not supported.");
        }
        return labelOverlapStrategy;
    }

    /**
     * The overrun strategy has three constants, AUTOMATIC, NONE and ALLOW, which are the same on
     * both sides. The mapping is still kept by case label.
     */
    public static CoreLabelOverrunStrategy convertToInternal(LabelOverrunStrategy labelOverrunStrategy) {
        CoreLabelOverrunStrategy coreLabelOverrunStrategy;
        switch(labelOverrunStrategy) {
            case AUTOMATIC:
                coreLabelOverrunStrategy = CoreLabelOverrunStrategy.AUTOMATIC;
                break;
            case NONE:
                coreLabelOverrunStrategy = CoreLabelOverrunStrategy.NONE;
                break;
            case ALLOW:
                coreLabelOverrunStrategy = CoreLabelOverrunStrategy.ALLOW;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelOverrunStrategy " + labelOverrunStrategy + " to CoreLabelOverrunStrategy not supported.");
        }
        return coreLabelOverrunStrategy;
    }

    public static LabelOverrunStrategy convertToPublic(CoreLabelOverrunStrategy coreLabelOverrunStrategy) {
        LabelOverrunStrategy labelOverrunStrategy;
        switch(coreLabelOverrunStrategy) {
            case AUTOMATIC:
                labelOverrunStrategy = LabelOverrunStrategy.AUTOMATIC;
                break;
            case NONE:
                labelOverrunStrategy = LabelOverrunStrategy.NONE;
                break;
            case ALLOW:
                labelOverrunStrategy = LabelOverrunStrategy.ALLOW;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelOverrunStrategy " + coreLabelOverrunStrategy + " to LabelOverrunStrategy not supported.");
        }
        return labelOverrunStrategy;
    }

    /**
     * FEATURE_TYPE and LABEL_CLASS map to FEATURETYPE and LABELCLASS. The other three constants
     * keep their names.
     */
    public static CoreLabelRemoveDuplicatesStrategy convertToInternal(LabelRemoveDuplicatesStrategy labelRemoveDuplicatesStrategy) {
        CoreLabelRemoveDuplicatesStrategy coreLabelRemoveDuplicatesStrategy;
        switch(labelRemoveDuplicatesStrategy) {
            case AUTOMATIC:
                coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.AUTOMATIC;
                break;
            case ALL:
                coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.ALL;
                break;
            case FEATURE_TYPE:
                coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.FEATURETYPE;
                break;
            case LABEL_CLASS:
                coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.LABELCLASS;
                break;
            case NONE:
                coreLabelRemoveDuplicatesStrategy = CoreLabelRemoveDuplicatesStrategy.NONE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelRemoveDuplicatesStrategy " + labelRemoveDuplicatesStrategy + " to CoreLabelRemoveDuplicatesStrategy not supported.");
        }
        return coreLabelRemoveDuplicatesStrategy;
    }

    /**
     * Reverses the remove-duplicates mapping. Keep it in step with
     * convertToInternal(LabelRemoveDuplicatesStrategy) so that all five constants round trip.
     */
    public static LabelRemoveDuplicatesStrategy convertToPublic(CoreLabelRemoveDuplicatesStrategy coreLabelRemoveDuplicatesStrategy) {
        LabelRemoveDuplicatesStrategy labelRemoveDuplicatesStrategy;
        switch(coreLabelRemoveDuplicatesStrategy) {
            case AUTOMATIC:
                labelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.AUTOMATIC;
                break;
            case ALL:
                labelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.ALL;
                break;
            case FEATURETYPE:
                labelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.FEATURE_TYPE;
                break;
            case LABELCLASS:
                labelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.LABEL_CLASS;
                break;
            case NONE:
                labelRemoveDuplicatesStrategy = LabelRemoveDuplicatesStrategy.NONE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelRemoveDuplicatesStrategy " + coreLabelRemoveDuplicatesStrategy + " to LabelRemoveDuplicatesStrategy not supported.");
        }
        return labelRemoveDuplicatesStrategy;
    }

    /**
     * The repeat strategy constants match by name. The exception message includes the unmatched
     * value so that an unmapped constant can be identified.
     */
    public static CoreLabelRepeatStrategy convertToInternal(LabelRepeatStrategy labelRepeatStrategy) {
        CoreLabelRepeatStrategy coreLabelRepeatStrategy;
        switch(labelRepeatStrategy) {
            case AUTOMATIC:
                coreLabelRepeatStrategy = CoreLabelRepeatStrategy.AUTOMATIC;
                break;
            case NONE:
                coreLabelRepeatStrategy = CoreLabelRepeatStrategy.NONE;
                break;
            case REPEAT:
                coreLabelRepeatStrategy = CoreLabelRepeatStrategy.REPEAT;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelRepeatStrategy " + labelRepeatStrategy + " to CoreLabelRepeatStrategy not supported.");
        }
        return coreLabelRepeatStrategy;
    }

    public static LabelRepeatStrategy convertToPublic(CoreLabelRepeatStrategy coreLabelRepeatStrategy) {
        LabelRepeatStrategy labelRepeatStrategy;
        switch(coreLabelRepeatStrategy) {
            case AUTOMATIC:
                labelRepeatStrategy = LabelRepeatStrategy.AUTOMATIC;
                break;
            case NONE:
                labelRepeatStrategy = LabelRepeatStrategy.NONE;
                break;
            case REPEAT:
                labelRepeatStrategy = LabelRepeatStrategy.REPEAT;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelRepeatStrategy " + coreLabelRepeatStrategy + " to LabelRepeatStrategy not supported.");
        }
        return labelRepeatStrategy;
    }

    /**
     * TEXT_SYMBOL maps to TEXTSYMBOL. AUTOMATIC and DYNAMIC keep their names.
     */
    public static CoreLabelStackAlignment convertToInternal(LabelStackAlignment labelStackAlignment) {
        CoreLabelStackAlignment coreLabelStackAlignment;
        switch(labelStackAlignment) {
            case AUTOMATIC:
                coreLabelStackAlignment = CoreLabelStackAlignment.AUTOMATIC;
                break;
            case DYNAMIC:
                coreLabelStackAlignment = CoreLabelStackAlignment.DYNAMIC;
                break;
            case TEXT_SYMBOL:
                coreLabelStackAlignment = CoreLabelStackAlignment.TEXTSYMBOL;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelStackAlignment " + labelStackAlignment + " to CoreLabelStackAlignment not supported.");
        }
        return coreLabelStackAlignment;
    }

    public static LabelStackAlignment convertToPublic(CoreLabelStackAlignment coreLabelStackAlignment) {
        LabelStackAlignment labelStackAlignment;
        switch(coreLabelStackAlignment) {
            case AUTOMATIC:
                labelStackAlignment = LabelStackAlignment.AUTOMATIC;
                break;
            case DYNAMIC:
                labelStackAlignment = LabelStackAlignment.DYNAMIC;
                break;
            case TEXTSYMBOL:
                labelStackAlignment = LabelStackAlignment.TEXT_SYMBOL;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelStackAlignment " + coreLabelStackAlignment + " to LabelStackAlignment not supported.");
        }
        return labelStackAlignment;
    }

    /**
     * The stack break position enum and the separator break position enum have the same three
     * constants, AUTOMATIC, AFTER and BEFORE, but they are distinct types. The static type of the
     * argument selects this overload or the separator one, and the two cannot be passed for each
     * other.
     */
    public static CoreLabelStackBreakPosition convertToInternal(LabelStackBreakPosition labelStackBreakPosition) {
        CoreLabelStackBreakPosition coreLabelStackBreakPosition;
        switch(labelStackBreakPosition) {
            case AUTOMATIC:
                coreLabelStackBreakPosition = CoreLabelStackBreakPosition.AUTOMATIC;
                break;
            case AFTER:
                coreLabelStackBreakPosition = CoreLabelStackBreakPosition.AFTER;
                break;
            case BEFORE:
                coreLabelStackBreakPosition = CoreLabelStackBreakPosition.BEFORE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelStackBreakPosition " + labelStackBreakPosition + " to CoreLabelStackBreakPosition not supported.");
        }
        return coreLabelStackBreakPosition;
    }

    /**
     * This is the inverse of the stack break position mapping. It returns LabelStackBreakPosition,
     * never LabelStackSeparatorBreakPosition, even though the constant names are the same.
     */
    public static LabelStackBreakPosition convertToPublic(CoreLabelStackBreakPosition coreLabelStackBreakPosition) {
        LabelStackBreakPosition labelStackBreakPosition;
        switch(coreLabelStackBreakPosition) {
            case AUTOMATIC:
                labelStackBreakPosition = LabelStackBreakPosition.AUTOMATIC;
                break;
            case AFTER:
                labelStackBreakPosition = LabelStackBreakPosition.AFTER;
                break;
            case BEFORE:
                labelStackBreakPosition = LabelStackBreakPosition.BEFORE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelStackBreakPosition " + coreLabelStackBreakPosition + " to LabelStackBreakPosition not supported.");
        }
        return labelStackBreakPosition;
    }

    /**
     * This overload is kept separate from the stack break position one, even though its constants
     * are the same, because the public and core types differ.
     */
    public static CoreLabelStackSeparatorBreakPosition convertToInternal(LabelStackSeparatorBreakPosition labelStackSeparatorBreakPosition) {
        CoreLabelStackSeparatorBreakPosition coreLabelStackSeparatorBreakPosition;
        switch(labelStackSeparatorBreakPosition) {
            case AUTOMATIC:
                coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.AUTOMATIC;
                break;
            case AFTER:
                coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.AFTER;
                break;
            case BEFORE:
                coreLabelStackSeparatorBreakPosition = CoreLabelStackSeparatorBreakPosition.BEFORE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from LabelStackSeparatorBreakPosition " + labelStackSeparatorBreakPosition + " to CoreLabelStackSeparatorBreakPosition not supported.");
        }
        return coreLabelStackSeparatorBreakPosition;
    }

    /**
     * This is the inverse of the separator break position mapping. A core constant with no case
     * here throws UnsupportedOperationException and does not fall back to AUTOMATIC.
     */
    public static LabelStackSeparatorBreakPosition convertToPublic(CoreLabelStackSeparatorBreakPosition coreLabelStackSeparatorBreakPosition) {
        LabelStackSeparatorBreakPosition labelStackSeparatorBreakPosition;
        switch(coreLabelStackSeparatorBreakPosition) {
            case AUTOMATIC:
                labelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.AUTOMATIC;
                break;
            case AFTER:
                labelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.AFTER;
                break;
            case BEFORE:
                labelStackSeparatorBreakPosition = LabelStackSeparatorBreakPosition.BEFORE;
                break;
            default:
                throw new UnsupportedOperationException("Conversion from CoreLabelStackSeparatorBreakPosition " + coreLabelStackSeparatorBreakPosition + " to LabelStackSeparatorBreakPosition not supported.");
        }
        return labelStackSeparatorBreakPosition;
    }

  // Static methods that convert between public API enums and their internal core counterparts.
  // Labeling-related conversions (public <-> internal); unknown values throw.
  public static LabelStackStrategy convertToPublic(CoreLabelStackStrategy coreLabelStackStrategy) {
    // A null argument fails with NullPointerException at the switch, before any case is checked.
    // The default branch runs only for a core constant that has no case here. This holds for every
    // enum converter in this class.
    switch (coreLabelStackStrategy) {
      case AUTOMATIC:
        return LabelStackStrategy.AUTOMATIC;
      case NONE:
        return LabelStackStrategy.NONE;
      case ALLOW:
        return LabelStackStrategy.ALLOW;
      default:
        // The message names both types and the value, so a failure shows which converter lacks a
        // case.
        throw new UnsupportedOperationException("Conversion from CoreLabelStackStrategy " + coreLabelStackStrategy + " to LabelStackStrategy not supported.");
    }
  }

  /**
   * This must stay the inverse of the matching convertToPublic: converting a constant one way and
   * back returns the same constant. Adding a constant to either enum needs a case in both methods,
   * or the new value throws.
   */
  public static CoreLabelStackStrategy convertToInternal(LabelStackStrategy labelStackStrategy) {
    switch (labelStackStrategy) {
      case AUTOMATIC:
        return CoreLabelStackStrategy.AUTOMATIC;
      case NONE:
        return CoreLabelStackStrategy.NONE;
      case ALLOW:
        return CoreLabelStackStrategy.ALLOW;
      default:
        throw new UnsupportedOperationException("Conversion from LabelStackStrategy " + labelStackStrategy + " to CoreLabelStackStrategy not supported.");
    }
  }

  public static LabelTextLayout convertToPublic(CoreLabelTextLayout coreLabelTextLayout) {
    switch (coreLabelTextLayout) {
      case AUTOMATIC:
        return LabelTextLayout.AUTOMATIC;
      case HORIZONTAL:
        return LabelTextLayout.HORIZONTAL;
      case PERPENDICULAR:
        return LabelTextLayout.PERPENDICULAR;
      case STRAIGHT:
        return LabelTextLayout.STRAIGHT;
      // The names differ only in spelling; the core FOLLOWFEATURE pairs with the public
      // FOLLOW_FEATURE. A rename on either side breaks compilation here rather than mapping
      // wrongly.
      case FOLLOWFEATURE:
        return LabelTextLayout.FOLLOW_FEATURE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelTextLayout " + coreLabelTextLayout + " to LabelTextLayout not supported.");
    }
  }

  public static CoreLabelTextLayout convertToInternal(LabelTextLayout labelTextLayout) {
    switch (labelTextLayout) {
      case AUTOMATIC:
        return CoreLabelTextLayout.AUTOMATIC;
      case HORIZONTAL:
        return CoreLabelTextLayout.HORIZONTAL;
      case PERPENDICULAR:
        return CoreLabelTextLayout.PERPENDICULAR;
      case STRAIGHT:
        return CoreLabelTextLayout.STRAIGHT;
      // This is the reverse of the FOLLOWFEATURE case above; keep the two in step.
      case FOLLOW_FEATURE:
        return CoreLabelTextLayout.FOLLOWFEATURE;
      default:
        throw new UnsupportedOperationException("Conversion from LabelTextLayout " + labelTextLayout + " to CoreLabelTextLayout not supported.");
    }
  }

  public static LabelTextOrientation convertToPublic(CoreLabelTextOrientation coreLabelTextOrientation) {
    switch (coreLabelTextOrientation) {
      case AUTOMATIC:
        return LabelTextOrientation.AUTOMATIC;
      case DIRECTION:
        return LabelTextOrientation.DIRECTION;
      case SCREEN:
        return LabelTextOrientation.SCREEN;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelTextOrientation " + coreLabelTextOrientation + " to LabelTextOrientation not supported.");
    }
  }

  public static CoreLabelTextOrientation convertToInternal(LabelTextOrientation labelTextOrientation) {
    switch (labelTextOrientation) {
      case AUTOMATIC:
        return CoreLabelTextOrientation.AUTOMATIC;
      case DIRECTION:
        return CoreLabelTextOrientation.DIRECTION;
      case SCREEN:
        return CoreLabelTextOrientation.SCREEN;
      default:
        throw new UnsupportedOperationException("Conversion from LabelTextOrientation " + labelTextOrientation + " to CoreLabelTextOrientation not supported.");
    }
  }

  /**
   * UNKNOWN is an ordinary constant passed through in both directions, not a fallback. A value
   * with no case still throws rather than turning into UNKNOWN.
   */
  public static LabelingPlacement convertToPublic(CoreLabelingPlacement coreLabelingPlacement) {
    switch (coreLabelingPlacement) {
      case AUTOMATIC:
        return LabelingPlacement.AUTOMATIC;
      case UNKNOWN:
        return LabelingPlacement.UNKNOWN;
      case LINEABOVEAFTER:
        return LabelingPlacement.LINE_ABOVE_AFTER;
      case LINEABOVEALONG:
        return LabelingPlacement.LINE_ABOVE_ALONG;
      case LINEABOVEBEFORE:
        return LabelingPlacement.LINE_ABOVE_BEFORE;
      case LINEABOVEEND:
        return LabelingPlacement.LINE_ABOVE_END;
      case LINEABOVESTART:
        return LabelingPlacement.LINE_ABOVE_START;
      case LINEBELOWAFTER:
        return LabelingPlacement.LINE_BELOW_AFTER;
      case LINEBELOWALONG:
        return LabelingPlacement.LINE_BELOW_ALONG;
      case LINEBELOWBEFORE:
        return LabelingPlacement.LINE_BELOW_BEFORE;
      case LINEBELOWEND:
        return LabelingPlacement.LINE_BELOW_END;
      case LINEBELOWSTART:
        return LabelingPlacement.LINE_BELOW_START;
      case LINECENTERAFTER:
        return LabelingPlacement.LINE_CENTER_AFTER;
      case LINECENTERALONG:
        return LabelingPlacement.LINE_CENTER_ALONG;
      case LINECENTERBEFORE:
        return LabelingPlacement.LINE_CENTER_BEFORE;
      case LINECENTEREND:
        return LabelingPlacement.LINE_CENTER_END;
      case LINECENTERSTART:
        return LabelingPlacement.LINE_CENTER_START;
      case POINTABOVECENTER:
        return LabelingPlacement.POINT_ABOVE_CENTER;
      case POINTABOVELEFT:
        return LabelingPlacement.POINT_ABOVE_LEFT;
      case POINTABOVERIGHT:
        return LabelingPlacement.POINT_ABOVE_RIGHT;
      case POINTBELOWCENTER:
        return LabelingPlacement.POINT_BELOW_CENTER;
      case POINTBELOWLEFT:
        return LabelingPlacement.POINT_BELOW_LEFT;
      case POINTBELOWRIGHT:
        return LabelingPlacement.POINT_BELOW_RIGHT;
      case POINTCENTERCENTER:
        return LabelingPlacement.POINT_CENTER_CENTER;
      case POINTCENTERLEFT:
        return LabelingPlacement.POINT_CENTER_LEFT;
      case POINTCENTERRIGHT:
        return LabelingPlacement.POINT_CENTER_RIGHT;
      case POLYGONALWAYSHORIZONTAL:
        return LabelingPlacement.POLYGON_ALWAYS_HORIZONTAL;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLabelingPlacement " + coreLabelingPlacement + " to LabelingPlacement not supported.");
    }
  }

  /**
   * The line placements follow a position-then-side pattern in both enums. Each of the 27 cases
   * must match its counterpart in convertToPublic exactly, because a swapped pair would compile
   * and still place labels wrongly.
   */
  public static CoreLabelingPlacement convertToInternal(LabelingPlacement labelingPlacement) {
    switch (labelingPlacement) {
      case AUTOMATIC:
        return CoreLabelingPlacement.AUTOMATIC;
      case UNKNOWN:
        return CoreLabelingPlacement.UNKNOWN;
      case LINE_ABOVE_AFTER:
        return CoreLabelingPlacement.LINEABOVEAFTER;
      case LINE_ABOVE_ALONG:
        return CoreLabelingPlacement.LINEABOVEALONG;
      case LINE_ABOVE_BEFORE:
        return CoreLabelingPlacement.LINEABOVEBEFORE;
      case LINE_ABOVE_END:
        return CoreLabelingPlacement.LINEABOVEEND;
      case LINE_ABOVE_START:
        return CoreLabelingPlacement.LINEABOVESTART;
      case LINE_BELOW_AFTER:
        return CoreLabelingPlacement.LINEBELOWAFTER;
      case LINE_BELOW_ALONG:
        return CoreLabelingPlacement.LINEBELOWALONG;
      case LINE_BELOW_BEFORE:
        return CoreLabelingPlacement.LINEBELOWBEFORE;
      case LINE_BELOW_END:
        return CoreLabelingPlacement.LINEBELOWEND;
      case LINE_BELOW_START:
        return CoreLabelingPlacement.LINEBELOWSTART;
      case LINE_CENTER_AFTER:
        return CoreLabelingPlacement.LINECENTERAFTER;
      case LINE_CENTER_ALONG:
        return CoreLabelingPlacement.LINECENTERALONG;
      case LINE_CENTER_BEFORE:
        return CoreLabelingPlacement.LINECENTERBEFORE;
      case LINE_CENTER_END:
        return CoreLabelingPlacement.LINECENTEREND;
      case LINE_CENTER_START:
        return CoreLabelingPlacement.LINECENTERSTART;
      case POINT_ABOVE_CENTER:
        return CoreLabelingPlacement.POINTABOVECENTER;
      case POINT_ABOVE_LEFT:
        return CoreLabelingPlacement.POINTABOVELEFT;
      case POINT_ABOVE_RIGHT:
        return CoreLabelingPlacement.POINTABOVERIGHT;
      case POINT_BELOW_CENTER:
        return CoreLabelingPlacement.POINTBELOWCENTER;
      case POINT_BELOW_LEFT:
        return CoreLabelingPlacement.POINTBELOWLEFT;
      case POINT_BELOW_RIGHT:
        return CoreLabelingPlacement.POINTBELOWRIGHT;
      case POINT_CENTER_CENTER:
        return CoreLabelingPlacement.POINTCENTERCENTER;
      case POINT_CENTER_LEFT:
        return CoreLabelingPlacement.POINTCENTERLEFT;
      case POINT_CENTER_RIGHT:
        return CoreLabelingPlacement.POINTCENTERRIGHT;
      case POLYGON_ALWAYS_HORIZONTAL:
        return CoreLabelingPlacement.POLYGONALWAYSHORIZONTAL;
      default:
        throw new UnsupportedOperationException("Conversion from LabelingPlacement " + labelingPlacement + " to CoreLabelingPlacement not supported.");
    }
  }

  /**
   * This format type is separate from LatitudeLongitudeGrid.LabelFormat below. Each has its own
   * overload and core enum, and they are not interchangeable.
   */
  public static LatitudeLongitudeFormat convertToPublic(CoreLatitudeLongitudeFormat coreLatitudeLongitudeFormat) {
    switch (coreLatitudeLongitudeFormat) {
      case DECIMALDEGREES:
        return LatitudeLongitudeFormat.DECIMAL_DEGREES;
      case DEGREESDECIMALMINUTES:
        return LatitudeLongitudeFormat.DEGREES_DECIMAL_MINUTES;
      case DEGREESMINUTESSECONDS:
        return LatitudeLongitudeFormat.DEGREES_MINUTES_SECONDS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLatitudeLongitudeFormat " + coreLatitudeLongitudeFormat + " to CoordinateFormatter.LatitudeLongitudeFormat not supported.");
    }
  }

  public static CoreLatitudeLongitudeFormat convertToInternal(LatitudeLongitudeFormat latitudeLongitudeFormat) {
    switch (latitudeLongitudeFormat) {
      case DECIMAL_DEGREES:
        return CoreLatitudeLongitudeFormat.DECIMALDEGREES;
      case DEGREES_DECIMAL_MINUTES:
        return CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES;
      case DEGREES_MINUTES_SECONDS:
        return CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS;
      default:
        throw new UnsupportedOperationException("Conversion from CoordinateFormatter.LatitudeLongitudeFormat " + latitudeLongitudeFormat + " to CoreLatitudeLongitudeFormat not supported.");
    }
  }

  /**
   * Only two grid label formats are mapped. Any core value without a case here throws instead of
   * falling back to a default.
   */
  public static LatitudeLongitudeGrid.LabelFormat convertToPublic(CoreLatitudeLongitudeGridLabelFormat coreLatitudeLongitudeGridLabelFormat) {
    switch (coreLatitudeLongitudeGridLabelFormat) {
      case DECIMALDEGREES:
        return LatitudeLongitudeGrid.LabelFormat.DECIMAL_DEGREES;
      case DEGREESMINUTESSECONDS:
        return LatitudeLongitudeGrid.LabelFormat.DEGREES_MINUTES_SECONDS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLatitudeLongitudeGridLabelFormat " + coreLatitudeLongitudeGridLabelFormat + " to LatitudeLongitudeGrid.LabelFormat not supported.");
    }
  }

  public static CoreLatitudeLongitudeGridLabelFormat convertToInternal(LatitudeLongitudeGrid.LabelFormat labelFormat) {
    switch (labelFormat) {
      case DECIMAL_DEGREES:
        return CoreLatitudeLongitudeGridLabelFormat.DECIMALDEGREES;
      case DEGREES_MINUTES_SECONDS:
        return CoreLatitudeLongitudeGridLabelFormat.DEGREESMINUTESSECONDS;
      default:
        throw new UnsupportedOperationException("Conversion from LatitudeLongitudeGrid.LabelFormat " + labelFormat + " to CoreLatitudeLongitudeGridLabelFormat not supported.");
    }
  }

  // Bitmask-based conversion (core status flags are additive bits).
  public static EnumSet<LayerViewStatus> convertToPublic(int layerViewStatusFlags) {

    // Each flag is tested on its own, so several statuses can come back together. For example 9 (1
    // | 8) yields ACTIVE and LOADING, and 0 yields an empty set. The order in which entries are
    // added does not matter, because an EnumSet always iterates in declaration order.
    List<LayerViewStatus> list = new ArrayList<>();
    // Only the bits 1, 2, 4, 8, 16 and 32 are read. Any higher bit adds nothing and raises no
    // error, so 64 on its own gives an empty set. A negative input such as -1 has all six bits set
    // and returns every status.
    if ((layerViewStatusFlags & 1) == 1) {
      list.add(LayerViewStatus.ACTIVE);
    }

    if ((layerViewStatusFlags & 2) == 2) {
      list.add(LayerViewStatus.NOT_VISIBLE);
    }

    if ((layerViewStatusFlags & 4) == 4) {
      list.add(LayerViewStatus.OUT_OF_SCALE);
    }

    if ((layerViewStatusFlags & 8) == 8) {
      list.add(LayerViewStatus.LOADING);
    }

    if ((layerViewStatusFlags & 16) == 16) {
      list.add(LayerViewStatus.ERROR);
    }

    // WARNING is the highest bit read here. A further core flag needs its own test added, or it is
    // dropped without notice.
    if ((layerViewStatusFlags & 32) == 32) {
      list.add(LayerViewStatus.WARNING);
    }

    // EnumSet.copyOf rejects an empty collection
    return list.isEmpty() ? EnumSet.noneOf(LayerViewStatus.class) : EnumSet.copyOf(list);
  }

  /**
   * Overloads are picked by argument type, so each core enum is converted by its own method. The
   * five license levels map one to one by name.
   */
  public static LicenseLevel convertToPublic(CoreLicenseLevel coreLicenseLevel) {
    switch (coreLicenseLevel) {
      case DEVELOPER:
        return LicenseLevel.DEVELOPER;
      case LITE:
        return LicenseLevel.LITE;
      case BASIC:
        return LicenseLevel.BASIC;
      case STANDARD:
        return LicenseLevel.STANDARD;
      case ADVANCED:
        return LicenseLevel.ADVANCED;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLicenseLevel " + coreLicenseLevel + " to LicenseLevel not supported.");
    }
  }

  public static CoreLicenseLevel convertToInternal(LicenseLevel licenseLevel) {
    switch (licenseLevel) {
      case DEVELOPER:
        return CoreLicenseLevel.DEVELOPER;
      case LITE:
        return CoreLicenseLevel.LITE;
      case BASIC:
        return CoreLicenseLevel.BASIC;
      case STANDARD:
        return CoreLicenseLevel.STANDARD;
      case ADVANCED:
        return CoreLicenseLevel.ADVANCED;
      default:
        throw new UnsupportedOperationException("Conversion from LicenseLevel " + licenseLevel + " to CoreLicenseLevel not supported.");
    }
  }

  public static LicenseStatus convertToPublic(CoreLicenseStatus coreLicenseStatus) {
    switch (coreLicenseStatus) {
      case INVALID:
        return LicenseStatus.INVALID;
      case EXPIRED:
        return LicenseStatus.EXPIRED;
      // The core name has no underscore; it pairs with LOGIN_REQUIRED on the public side.
      case LOGINREQUIRED:
        return LicenseStatus.LOGIN_REQUIRED;
      case VALID:
        return LicenseStatus.VALID;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLicenseStatus " + coreLicenseStatus + " to LicenseStatus not supported.");
    }
  }

  public static CoreLicenseStatus convertToInternal(LicenseStatus licenseStatus) {
    switch (licenseStatus) {
      case INVALID:
        return CoreLicenseStatus.INVALID;
      case EXPIRED:
        return CoreLicenseStatus.EXPIRED;
      // This is the reverse of the LOGINREQUIRED case; keep both in step.
      case LOGIN_REQUIRED:
        return CoreLicenseStatus.LOGINREQUIRED;
      case VALID:
        return CoreLicenseStatus.VALID;
      default:
        throw new UnsupportedOperationException("Conversion from LicenseStatus " + licenseStatus + " to CoreLicenseStatus not supported.");
    }
  }

  public static LicenseType convertToPublic(CoreLicenseType coreLicenseType) {
    switch (coreLicenseType) {
      case DEVELOPER:
        return LicenseType.DEVELOPER;
      // NAMEDUSER and LICENSEKEY differ from the public names only by the missing underscore.
      case NAMEDUSER:
        return LicenseType.NAMED_USER;
      case LICENSEKEY:
        return LicenseType.LICENSE_KEY;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLicenseType " + coreLicenseType + " to LicenseType not supported.");
    }
  }

  public static CoreLicenseType convertToInternal(LicenseType licenseType) {
    switch (licenseType) {
      case DEVELOPER:
        return CoreLicenseType.DEVELOPER;
      case NAMED_USER:
        return CoreLicenseType.NAMEDUSER;
      case LICENSE_KEY:
        return CoreLicenseType.LICENSEKEY;
      default:
        throw new UnsupportedOperationException("Conversion from LicenseType " + licenseType + " to CoreLicenseType not supported.");
    }
  }

  /**
   * NOLIGHT and LIGHTANDSHADOWS pair with the underscored public names. LIGHT is spelled the same
   * on both sides.
   */
  public static LightingMode convertToPublic(CoreLightingMode coreLightingMode) {
    switch (coreLightingMode) {
      case NOLIGHT:
        return LightingMode.NO_LIGHT;
      case LIGHT:
        return LightingMode.LIGHT;
      case LIGHTANDSHADOWS:
        return LightingMode.LIGHT_AND_SHADOWS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreLightingMode " + coreLightingMode + " to LightingMode not supported.");
    }
  }

  public static CoreLightingMode convertToInternal(LightingMode lightingMode) {
    switch (lightingMode) {
      case NO_LIGHT:
        return CoreLightingMode.NOLIGHT;
      case LIGHT:
        return CoreLightingMode.LIGHT;
      case LIGHT_AND_SHADOWS:
        return CoreLightingMode.LIGHTANDSHADOWS;
      default:
        throw new UnsupportedOperationException("Conversion from LightingMode " + lightingMode + " to CoreLightingMode not supported.");
    }
  }

  // Static methods that convert enum values between the public API types and their internal Core counterparts.
  /**
   * Every converter in this class follows the same rules. A null argument throws
   * NullPointerException from the switch itself, before the UnsupportedOperationException below is
   * reached. The trailing throw runs only for a constant that has no case, and the compiler needs
   * it because the switch statement does not return on every path.
   */
  public static LineOfSight.TargetVisibility convertToPublic(CoreLineOfSightTargetVisibility coreTargetVisibility) {
    switch (coreTargetVisibility) {
      case VISIBLE:
        return LineOfSight.TargetVisibility.VISIBLE;
      case OBSTRUCTED:
        return LineOfSight.TargetVisibility.OBSTRUCTED;
      case UNKNOWN:
        return LineOfSight.TargetVisibility.UNKNOWN;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLineOfSightTargetVisibility " + coreTargetVisibility + " to LineOfSight.TargetVisibility not supported.");
  }

  /**
   * All methods share the names convertToPublic and convertToInternal and differ only by parameter
   * type. Passing a bare null literal is therefore ambiguous and will not compile.
   */
  public static CoreLineOfSightTargetVisibility convertToInternal(LineOfSight.TargetVisibility targetVisibility) {
    switch (targetVisibility) {
      case VISIBLE:
        return CoreLineOfSightTargetVisibility.VISIBLE;
      case OBSTRUCTED:
        return CoreLineOfSightTargetVisibility.OBSTRUCTED;
      case UNKNOWN:
        return CoreLineOfSightTargetVisibility.UNKNOWN;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LineOfSight.TargetVisibility " + targetVisibility + " to CoreLineOfSightTargetVisibility not supported.");
  }

  /**
   * Core constants drop the underscores that the public names keep, so each such pair is matched
   * by hand. For example, NAUTICALMILES becomes NAUTICAL_MILES. Matching by name string would fail
   * for these pairs.
   */
  public static LinearUnitId convertToPublic(CoreLinearUnitId coreLinearUnitId) {
    switch (coreLinearUnitId) {
      case OTHER:
        return LinearUnitId.OTHER;
      case CENTIMETERS:
        return LinearUnitId.CENTIMETERS;
      case FEET:
        return LinearUnitId.FEET;
      case INCHES:
        return LinearUnitId.INCHES;
      case KILOMETERS:
        return LinearUnitId.KILOMETERS;
      case METERS:
        return LinearUnitId.METERS;
      case MILES:
        return LinearUnitId.MILES;
      case MILLIMETERS:
        return LinearUnitId.MILLIMETERS;
      // This is the only constant in this pair whose spelling differs between the two enums.
      case NAUTICALMILES:
        return LinearUnitId.NAUTICAL_MILES;
      case YARDS:
        return LinearUnitId.YARDS;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLinearUnitId " + coreLinearUnitId + " to LinearUnitId not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public method above. A unit added to only one
   * side compiles but fails at run time with UnsupportedOperationException.
   */
  public static CoreLinearUnitId convertToInternal(LinearUnitId linearUnitId) {
    switch (linearUnitId) {
      case OTHER:
        return CoreLinearUnitId.OTHER;
      case CENTIMETERS:
        return CoreLinearUnitId.CENTIMETERS;
      case FEET:
        return CoreLinearUnitId.FEET;
      case INCHES:
        return CoreLinearUnitId.INCHES;
      case KILOMETERS:
        return CoreLinearUnitId.KILOMETERS;
      case METERS:
        return CoreLinearUnitId.METERS;
      case MILES:
        return CoreLinearUnitId.MILES;
      case MILLIMETERS:
        return CoreLinearUnitId.MILLIMETERS;
      case NAUTICAL_MILES:
        return CoreLinearUnitId.NAUTICALMILES;
      case YARDS:
        return CoreLinearUnitId.YARDS;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LinearUnitId " + linearUnitId + " to CoreLinearUnitId not supported.");
  }

  /**
   * Unlike the other pairs here, this conversion is not one-to-one: two Core values map to the
   * same public value. Keep that in mind before relying on equality after converting back.
   */
  public static LoadStatus convertToPublic(CoreLoadStatus coreLoadStatus) {
    switch (coreLoadStatus) {
      case LOADED:
        return LoadStatus.LOADED;
      case LOADING:
        return LoadStatus.LOADING;
      case FAILEDTOLOAD:
        return LoadStatus.FAILED_TO_LOAD;
      case NOTLOADED:
        return LoadStatus.NOT_LOADED;
      // Core UNKNOWN has no public counterpart and is reported as NOT_LOADED, so this mapping
      // loses information. Converting the result back gives CoreLoadStatus.NOTLOADED, not UNKNOWN.
      case UNKNOWN:
        return LoadStatus.NOT_LOADED;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException("Conversion from CoreLoadStatus " + coreLoadStatus + " to LoadStatus not supported.");
  }

  /**
   * LoadStatus has no UNKNOWN constant, so this method never returns CoreLoadStatus.UNKNOWN. A
   * round trip of Core UNKNOWN comes back as NOTLOADED.
   */
  public static CoreLoadStatus convertToInternal(LoadStatus loadStatus) {
    switch (loadStatus) {
      case LOADED:
        return CoreLoadStatus.LOADED;
      case LOADING:
        return CoreLoadStatus.LOADING;
      case FAILED_TO_LOAD:
        return CoreLoadStatus.FAILEDTOLOAD;
      case NOT_LOADED:
        return CoreLoadStatus.NOTLOADED;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException("Conversion from LoadStatus " + loadStatus + " to CoreLoadStatus not supported.");
  }

  /**
   * Every constant except UNKNOWN differs only by underscores. For example, MOBILEMAPPACKAGE
   * becomes MOBILE_MAP_PACKAGE.
   */
  public static LocalItem.Type convertToPublic(CoreLocalItemType coreLocalItemType) {
    switch (coreLocalItemType) {
      case UNKNOWN:
        return LocalItem.Type.UNKNOWN;
      case MOBILEMAP:
        return LocalItem.Type.MOBILE_MAP;
      case MOBILESCENE:
        return LocalItem.Type.MOBILE_SCENE;
      case MOBILEMAPPACKAGE:
        return LocalItem.Type.MOBILE_MAP_PACKAGE;
      case MOBILESCENEPACKAGE:
        return LocalItem.Type.MOBILE_SCENE_PACKAGE;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLocalItemType " + coreLocalItemType + " to LocalItem.Type not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public local item type mapping.
   */
  public static CoreLocalItemType convertToInternal(LocalItem.Type localItemType) {
    switch (localItemType) {
      case UNKNOWN:
        return CoreLocalItemType.UNKNOWN;
      case MOBILE_MAP:
        return CoreLocalItemType.MOBILEMAP;
      case MOBILE_SCENE:
        return CoreLocalItemType.MOBILESCENE;
      case MOBILE_MAP_PACKAGE:
        return CoreLocalItemType.MOBILEMAPPACKAGE;
      case MOBILE_SCENE_PACKAGE:
        return CoreLocalItemType.MOBILESCENEPACKAGE;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LocalItem.Type " + localItemType + " to CoreLocalItemType not supported.");
  }

  /**
   * FAILEDTOSTART and FAILED_TO_START are the only names that differ between these two status
   * enums.
   */
  public static LocationDataSource.Status convertToPublic(CoreLocationDataSourceStatus coreStatus) {
    switch (coreStatus) {
      case STOPPED:
        return LocationDataSource.Status.STOPPED;
      case STARTING:
        return LocationDataSource.Status.STARTING;
      case STARTED:
        return LocationDataSource.Status.STARTED;
      case STOPPING:
        return LocationDataSource.Status.STOPPING;
      case FAILEDTOSTART:
        return LocationDataSource.Status.FAILED_TO_START;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLocationDataSourceStatus " + coreStatus + " to LocationDataSource.Status not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public data source status mapping.
   */
  public static CoreLocationDataSourceStatus convertToInternal(LocationDataSource.Status status) {
    switch (status) {
      case STOPPED:
        return CoreLocationDataSourceStatus.STOPPED;
      case STARTING:
        return CoreLocationDataSourceStatus.STARTING;
      case STARTED:
        return CoreLocationDataSourceStatus.STARTED;
      case STOPPING:
        return CoreLocationDataSourceStatus.STOPPING;
      case FAILED_TO_START:
        return CoreLocationDataSourceStatus.FAILEDTOSTART;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LocationDataSource.Status " + status + " to CoreLocationDataSourceStatus not supported.");
  }

  /**
   * COMPASSNAVIGATION and COMPASS_NAVIGATION are the only names that differ between these two
   * enums.
   */
  public static LocationDisplay.AutoPanMode convertToPublic(CoreLocationDisplayAutoPanMode coreAutoPanMode) {
    switch (coreAutoPanMode) {
      case OFF:
        return LocationDisplay.AutoPanMode.OFF;
      case RECENTER:
        return LocationDisplay.AutoPanMode.RECENTER;
      case NAVIGATION:
        return LocationDisplay.AutoPanMode.NAVIGATION;
      case COMPASSNAVIGATION:
        return LocationDisplay.AutoPanMode.COMPASS_NAVIGATION;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLocationDisplayAutoPanMode " + coreAutoPanMode + " to LocationDisplay.AutoPanMode not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public auto-pan mode mapping.
   */
  public static CoreLocationDisplayAutoPanMode convertToInternal(LocationDisplay.AutoPanMode autoPanMode) {
    switch (autoPanMode) {
      case OFF:
        return CoreLocationDisplayAutoPanMode.OFF;
      case RECENTER:
        return CoreLocationDisplayAutoPanMode.RECENTER;
      case NAVIGATION:
        return CoreLocationDisplayAutoPanMode.NAVIGATION;
      case COMPASS_NAVIGATION:
        return CoreLocationDisplayAutoPanMode.COMPASSNAVIGATION;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LocationDisplay.AutoPanMode " + autoPanMode + " to CoreLocationDisplayAutoPanMode not supported.");
  }

  /**
   * Three of the four names differ only by underscores. ONCLOSESTNOTRESTRICTED must not be
   * confused with ONCLOSEST.
   */
  public static LocationStatus convertToPublic(CoreLocationStatus coreLocationStatus) {
    switch (coreLocationStatus) {
      case NOTLOCATED:
        return LocationStatus.NOT_LOCATED;
      case ONCLOSEST:
        return LocationStatus.ON_CLOSEST;
      case ONCLOSESTNOTRESTRICTED:
        return LocationStatus.ON_CLOSEST_NOT_RESTRICTED;
      case NOTREACHED:
        return LocationStatus.NOT_REACHED;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreLocationStatus " + coreLocationStatus + " to LocationStatus not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public location status mapping.
   */
  public static CoreLocationStatus convertToInternal(LocationStatus locationStatus) {
    switch (locationStatus) {
      case NOT_LOCATED:
        return CoreLocationStatus.NOTLOCATED;
      case ON_CLOSEST:
        return CoreLocationStatus.ONCLOSEST;
      case ON_CLOSEST_NOT_RESTRICTED:
        return CoreLocationStatus.ONCLOSESTNOTRESTRICTED;
      case NOT_REACHED:
        return CoreLocationStatus.NOTREACHED;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from LocationStatus " + locationStatus + " to CoreLocationStatus not supported.");
  }

  /**
   * Each Core constant is the public name with its underscores removed. For example,
   * NEW_180_IN_ZONE_01 becomes NEW180INZONE01. The digits must match exactly, because 01 and 60
   * are distinct constants.
   */
  public static CoordinateFormatter.MgrsConversionMode convertToPublic(
      CoreMGRSConversionMode coreMGRSConversionMode) {
    switch (coreMGRSConversionMode) {
      case AUTOMATIC:
        return CoordinateFormatter.MgrsConversionMode.AUTOMATIC;
      case NEW180INZONE01:
        return CoordinateFormatter.MgrsConversionMode.NEW_180_IN_ZONE_01;
      case NEW180INZONE60:
        return CoordinateFormatter.MgrsConversionMode.NEW_180_IN_ZONE_60;
      case OLD180INZONE01:
        return CoordinateFormatter.MgrsConversionMode.OLD_180_IN_ZONE_01;
      case OLD180INZONE60:
        return CoordinateFormatter.MgrsConversionMode.OLD_180_IN_ZONE_60;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreMGRSConversionMode " + coreMGRSConversionMode + " to CoordinateFormatter.MgrsConversionMode not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public MGRS conversion mode mapping.
   */
  public static CoreMGRSConversionMode convertToInternal(
      CoordinateFormatter.MgrsConversionMode mgrsConversionMode) {
    switch (mgrsConversionMode) {
      case AUTOMATIC:
        return CoreMGRSConversionMode.AUTOMATIC;
      case NEW_180_IN_ZONE_01:
        return CoreMGRSConversionMode.NEW180INZONE01;
      case NEW_180_IN_ZONE_60:
        return CoreMGRSConversionMode.NEW180INZONE60;
      case OLD_180_IN_ZONE_01:
        return CoreMGRSConversionMode.OLD180INZONE01;
      case OLD_180_IN_ZONE_60:
        return CoreMGRSConversionMode.OLD180INZONE60;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoordinateFormatter.MgrsConversionMode " + mgrsConversionMode + " to CoreMGRSConversionMode not supported.");
  }

  /**
   * Only two label units exist. KILOMETERSMETERS is matched by hand to KILOMETERS_METERS.
   */
  public static MgrsGrid.LabelUnit convertToPublic(CoreMGRSGridLabelUnit coreMGRSGridLabelUnit) {
    switch (coreMGRSGridLabelUnit) {
      case KILOMETERSMETERS:
        return MgrsGrid.LabelUnit.KILOMETERS_METERS;
      case METERS:
        return MgrsGrid.LabelUnit.METERS;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreMGRSGridLabelUnit " + coreMGRSGridLabelUnit + " to MgrsGrid.LabelUnit not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public label unit mapping.
   */
  public static CoreMGRSGridLabelUnit convertToInternal(MgrsGrid.LabelUnit labelUnit) {
    switch (labelUnit) {
      case KILOMETERS_METERS:
        return CoreMGRSGridLabelUnit.KILOMETERSMETERS;
      case METERS:
        return CoreMGRSGridLabelUnit.METERS;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from MgrsGrid.LabelUnit " + labelUnit + " to CoreMGRSGridLabelUnit not supported.");
  }

  /**
   * JPGPNG and JPG_PNG are the only names in this pair that differ. All others match by spelling.
   */
  public static ArcGISMapImageLayer.ImageFormat convertToPublic(CoreMapServiceImageFormat coreFormat) {
    switch (coreFormat) {
      case DEFAULT:
        return ArcGISMapImageLayer.ImageFormat.DEFAULT;
      case PNG:
        return ArcGISMapImageLayer.ImageFormat.PNG;
      case PNG8:
        return ArcGISMapImageLayer.ImageFormat.PNG8;
      case PNG24:
        return ArcGISMapImageLayer.ImageFormat.PNG24;
      case PNG32:
        return ArcGISMapImageLayer.ImageFormat.PNG32;
      case JPG:
        return ArcGISMapImageLayer.ImageFormat.JPG;
      case JPGPNG:
        return ArcGISMapImageLayer.ImageFormat.JPG_PNG;
      case BMP:
        return ArcGISMapImageLayer.ImageFormat.BMP;
      case GIF:
        return ArcGISMapImageLayer.ImageFormat.GIF;
      case TIFF:
        return ArcGISMapImageLayer.ImageFormat.TIFF;
      // UNKNOWN exists on both sides here, so image formats round-trip without loss. Load status
      // is different.
      case UNKNOWN:
        return ArcGISMapImageLayer.ImageFormat.UNKNOWN;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreMapServiceImageFormat " + coreFormat + " to ArcGISMapImageLayer.ImageFormat not supported.");
  }

  /**
   * This must list the same constants as the Core-to-public image format method, or a round trip
   * throws for the missing one.
   */
  public static CoreMapServiceImageFormat convertToInternal(ArcGISMapImageLayer.ImageFormat imageFormat) {
    switch (imageFormat) {
      case DEFAULT:
        return CoreMapServiceImageFormat.DEFAULT;
      case PNG:
        return CoreMapServiceImageFormat.PNG;
      case PNG8:
        return CoreMapServiceImageFormat.PNG8;
      case PNG24:
        return CoreMapServiceImageFormat.PNG24;
      case PNG32:
        return CoreMapServiceImageFormat.PNG32;
      case JPG:
        return CoreMapServiceImageFormat.JPG;
      case JPG_PNG:
        return CoreMapServiceImageFormat.JPGPNG;
      case BMP:
        return CoreMapServiceImageFormat.BMP;
      case GIF:
        return CoreMapServiceImageFormat.GIF;
      case TIFF:
        return CoreMapServiceImageFormat.TIFF;
      case UNKNOWN:
        return CoreMapServiceImageFormat.UNKNOWN;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from ArcGISMapImageLayer.ImageFormat " + imageFormat + " to CoreMapServiceImageFormat not supported.");
  }

  /**
   * LOCKRASTER and LOCK_RASTER are the only names that differ between the two mosaic method enums.
   */
  public static MosaicMethod convertToPublic(CoreMosaicMethod coreMosaicMethod) {
    switch (coreMosaicMethod) {
      case NONE:
        return MosaicMethod.NONE;
      case CENTER:
        return MosaicMethod.CENTER;
      case NORTHWEST:
        return MosaicMethod.NORTHWEST;
      case NADIR:
        return MosaicMethod.NADIR;
      case VIEWPOINT:
        return MosaicMethod.VIEWPOINT;
      case ATTRIBUTE:
        return MosaicMethod.ATTRIBUTE;
      case LOCKRASTER:
        return MosaicMethod.LOCK_RASTER;
      case SEAMLINE:
        return MosaicMethod.SEAMLINE;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreMosaicMethod " + coreMosaicMethod + " to MosaicMethod not supported.");
  }

  /**
   * This must stay the exact inverse of the Core-to-public mosaic method mapping.
   */
  public static CoreMosaicMethod convertToInternal(MosaicMethod mosaicMethod) {
    switch (mosaicMethod) {
      case NONE:
        return CoreMosaicMethod.NONE;
      case CENTER:
        return CoreMosaicMethod.CENTER;
      case NORTHWEST:
        return CoreMosaicMethod.NORTHWEST;
      case NADIR:
        return CoreMosaicMethod.NADIR;
      case VIEWPOINT:
        return CoreMosaicMethod.VIEWPOINT;
      case ATTRIBUTE:
        return CoreMosaicMethod.ATTRIBUTE;
      case LOCK_RASTER:
        return CoreMosaicMethod.LOCKRASTER;
      case SEAMLINE:
        return CoreMosaicMethod.SEAMLINE;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from MosaicMethod " + mosaicMethod + " to CoreMosaicMethod not supported.");
  }

  /**
   * Mosaic operations are converted only from Core to public in this class. All seven names match
   * exactly on both sides.
   */
  public static MosaicOperation convertToPublic(CoreMosaicOperation coreMosaicOperation) {
    switch (coreMosaicOperation) {
      case FIRST:
        return MosaicOperation.FIRST;
      case LAST:
        return MosaicOperation.LAST;
      case MIN:
        return MosaicOperation.MIN;
      case MAX:
        return MosaicOperation.MAX;
      case MEAN:
        return MosaicOperation.MEAN;
      case BLEND:
        return MosaicOperation.BLEND;
      case SUM:
        return MosaicOperation.SUM;
    }
    // if there is a new enum value we haven't encountered, we will throw an exception
    throw new UnsupportedOperationException(
        "Conversion from CoreMosaicOperation " + coreMosaicOperation + " to MosaicOperation not supported.");
  }

  /**
   * Utility class that converts values between the public API enums and the internal core enums.
   */
    //-- MosaicOperation -------------------------------------------------------------------------------------------

    public static CoreMosaicOperation convertToInternal(MosaicOperation mosaicOperation) {
        // Each converter in this class maps constant by constant rather than through name() or
        // ordinal(). Several pairs are spelled differently (STAYABOVE and STAY_ABOVE, NOSWAP and
        // NO_SWAP, UINT8 and UNSIGNED_8_BIT), and nothing here ties the declaration order of the
        // two enums together. MosaicOperation is only converted toward the core here.
        switch (mosaicOperation) {
            case FIRST:
                return CoreMosaicOperation.FIRST;
            case LAST:
                return CoreMosaicOperation.LAST;
            case MIN:
                return CoreMosaicOperation.MIN;
            case MAX:
                return CoreMosaicOperation.MAX;
            case MEAN:
                return CoreMosaicOperation.MEAN;
            case BLEND:
                return CoreMosaicOperation.BLEND;
            case SUM:
                return CoreMosaicOperation.SUM;
            // The default branch is reached by any constant that has no case above, for example
            // one added to MosaicOperation without a matching line here. It throws rather than
            // returning null, so an unmapped value fails at the call site instead of later. A null
            // argument never gets this far, because switching on a null enum throws
            // NullPointerException first.
            default:
                throw new UnsupportedOperationException(
                    "Conversion from MosaicOperation " + mosaicOperation + " to CoreMosaicOperation not supported.");
        }
    }

    //-- NmeaAccuracyType -------------------------------------------------------------------------------------------

    public static NmeaAccuracyType convertToPublic(CoreNMEAAccuracyType type) {
        // convertToPublic and convertToInternal are overloaded on the enum type, so the compiler
        // picks the converter from the argument's static type. A bare null literal matches several
        // overloads equally well and does not compile.
        switch (type) {
            case GST: return NmeaAccuracyType.GST;
            case GSA: return NmeaAccuracyType.GSA;
            case GGA: return NmeaAccuracyType.GGA;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNMEAAccuracyType " + type + " to NmeaAccuracyType not supported.");
        }
    }

        /**
         * This must stay the exact inverse of convertToPublic(CoreNMEAAccuracyType). Each of GST,
         * GSA and GGA converts out and back to the same constant.
         */
        public static CoreNMEAAccuracyType convertToInternal(NmeaAccuracyType type) {
        switch (type) {
            case GST: return CoreNMEAAccuracyType.GST;
            case GSA: return CoreNMEAAccuracyType.GSA;
            case GGA: return CoreNMEAAccuracyType.GGA;
            default:
                throw new UnsupportedOperationException("Conversion from NmeaAccuracyType " + type + " to CoreNMEAAccuracyType not supported.");
        }
    }

    //-- NmeaFixType -------------------------------------------------------------------------------------------

    public static NmeaFixType convertToPublic(CoreNMEAFixType type) {
        // All nine fix types share the same names in both enums. A fix type added to either enum
        // needs a case here and in convertToInternal(NmeaFixType), or converting it throws.
        switch (type) {
            case INVALID: return NmeaFixType.INVALID;
            case STANDARD: return NmeaFixType.STANDARD;
            case DGPS: return NmeaFixType.DGPS;
            case PPS: return NmeaFixType.PPS;
            case RTK: return NmeaFixType.RTK;
            case FRTK: return NmeaFixType.FRTK;
            case ESTIMATED: return NmeaFixType.ESTIMATED;
            case MANUAL: return NmeaFixType.MANUAL;
            case SIMULATION: return NmeaFixType.SIMULATION;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNMEAFixType " + type + " to NmeaFixType not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreNMEAFixType), with nine cases each way.
     */
    public static CoreNMEAFixType convertToInternal(NmeaFixType type) {
        switch (type) {
            case INVALID: return CoreNMEAFixType.INVALID;
            case STANDARD: return CoreNMEAFixType.STANDARD;
            case DGPS: return CoreNMEAFixType.DGPS;
            case PPS: return CoreNMEAFixType.PPS;
            case RTK: return CoreNMEAFixType.RTK;
            case FRTK: return CoreNMEAFixType.FRTK;
            case ESTIMATED: return CoreNMEAFixType.ESTIMATED;
            case MANUAL: return CoreNMEAFixType.MANUAL;
            case SIMULATION: return CoreNMEAFixType.SIMULATION;
            default:
                throw new UnsupportedOperationException("Conversion from NmeaFixType " + type + " to CoreNMEAFixType not supported.");
        }
    }

    //-- NmeaGnssSystem ----------------------------------------------------------------------------------

    public static NmeaGnssSystem convertToPublic(CoreNMEAGNSSSystem system) {
        // UNKNOWN is a regular constant mapped to UNKNOWN. Only a system with no case here reaches
        // the exception.
        switch (system) {
            case UNKNOWN: return NmeaGnssSystem.UNKNOWN;
            case GPS: return NmeaGnssSystem.GPS;
            case GLONASS: return NmeaGnssSystem.GLONASS;
            case GALILEO: return NmeaGnssSystem.GALILEO;
            case BDS: return NmeaGnssSystem.BDS;
            case QZSS: return NmeaGnssSystem.QZSS;
            case NAVIC: return NmeaGnssSystem.NAVIC;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNMEAGNSSSystem " + system + " to NmeaGnssSystem not supported.");
        }
    }

        /**
         * This must stay the inverse of convertToPublic(CoreNMEAGNSSSystem), with seven systems
         * each way.
         */
        public static CoreNMEAGNSSSystem convertToInternal(NmeaGnssSystem type) {
        switch (type) {
            case UNKNOWN: return CoreNMEAGNSSSystem.UNKNOWN;
            case GPS: return CoreNMEAGNSSSystem.GPS;
            case GLONASS: return CoreNMEAGNSSSystem.GLONASS;
            case GALILEO: return CoreNMEAGNSSSystem.GALILEO;
            case BDS: return CoreNMEAGNSSSystem.BDS;
            case QZSS: return CoreNMEAGNSSSystem.QZSS;
            case NAVIC: return CoreNMEAGNSSSystem.NAVIC;
            default:
                throw new UnsupportedOperationException("Conversion from NmeaGnssSystem " + type + " to CoreNMEAGNSSSystem not supported.");
        }
    }

    //-- NavigationConstraint  ---------------------------------------------------------------------------

    public static NavigationConstraint convertToPublic(CoreNavigationConstraint observerType) {
        // STAYABOVE becomes STAY_ABOVE. NONE keeps its name.
        switch (observerType) {
            case NONE:
                return NavigationConstraint.NONE;
            case STAYABOVE:
                return NavigationConstraint.STAY_ABOVE;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNavigationConstraint " + observerType + " to NavigationConstraint not supported.");
        }
    }

    /**
     * The cases are listed in the opposite order to convertToPublic. Case order has no effect;
     * only the pairing matters. The core constant is spelled STAYABOVE, without the underscore.
     */
    public static CoreNavigationConstraint convertToInternal(NavigationConstraint observerType) {
        switch (observerType) {
            case STAY_ABOVE:
                return CoreNavigationConstraint.STAYABOVE;
            case NONE:
                return CoreNavigationConstraint.NONE;
            default:
                throw new UnsupportedOperationException("Conversion from NavigationConstraint " + observerType + " to CoreNavigationConstraint not supported.");
        }
    }

    //-- NetworkDirectionsSupport ------------------------------------------------------------------------

    public static NetworkDirectionsSupport convertToPublic(CoreNetworkDirectionsSupport directionsSupport) {
        // The core UNKNOWN stays distinct from UNSUPPORTED, so a caller can tell an unanswered
        // question from a negative answer.
        switch (directionsSupport) {
            case UNKNOWN:
                return NetworkDirectionsSupport.UNKNOWN;
            case UNSUPPORTED:
                return NetworkDirectionsSupport.UNSUPPORTED;
            case SUPPORTED:
                return NetworkDirectionsSupport.SUPPORTED;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNetworkDirectionsSupport " + directionsSupport + " to NetworkDirectionsSupport not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreNetworkDirectionsSupport). All three
     * constants share their names.
     */
    public static CoreNetworkDirectionsSupport convertToInternal(NetworkDirectionsSupport directionsSupport) {
        switch (directionsSupport) {
            case UNKNOWN:
                return CoreNetworkDirectionsSupport.UNKNOWN;
            case UNSUPPORTED:
                return CoreNetworkDirectionsSupport.UNSUPPORTED;
            case SUPPORTED:
                return CoreNetworkDirectionsSupport.SUPPORTED;
            default:
                throw new UnsupportedOperationException("Conversion from NetworkDirectionsSupport " + directionsSupport + " to CoreNetworkDirectionsSupport not supported.");
        }
    }

    //-- NoDataTileBehavior -------------------------------------------------------------------------------------

    public static NoDataTileBehavior convertToPublic(CoreNoDataTileBehavior behavior) {
        // UNKNOWN is passed through as UNKNOWN in both directions instead of being treated as
        // unsupported.
        switch (behavior) {
            case UPSAMPLE: return NoDataTileBehavior.UPSAMPLE;
            case BLANK: return NoDataTileBehavior.BLANK;
            case SHOW: return NoDataTileBehavior.SHOW;
            case UNKNOWN: return NoDataTileBehavior.UNKNOWN;
            default:
                throw new UnsupportedOperationException("Conversion from CoreNoDataTileBehavior " + behavior + " to ImageTiledLayer.NoDataTileBehavior not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreNoDataTileBehavior), including UNKNOWN.
     */
    public static CoreNoDataTileBehavior convertToInternal(NoDataTileBehavior value) {
        switch (value) {
            case UPSAMPLE: return CoreNoDataTileBehavior.UPSAMPLE;
            case BLANK: return CoreNoDataTileBehavior.BLANK;
            case SHOW: return CoreNoDataTileBehavior.SHOW;
            case UNKNOWN: return CoreNoDataTileBehavior.UNKNOWN;
            default:
                throw new UnsupportedOperationException("Conversion from ImageTiledLayer.NoDataTileBehavior " + value + " to CoreNoDataTileBehavior not supported.");
        }
    }

    //-- OgcAxisOrder -------------------------------------------------------------------------------------------

    public static OgcAxisOrder convertToPublic(CoreOGCAxisOrder axisOrder) {
        switch (axisOrder) {
            case AUTO: return OgcAxisOrder.AUTO;
            case SWAP: return OgcAxisOrder.SWAP;
            // The core spells this NOSWAP, while the public constant is NO_SWAP. AUTO and SWAP
            // keep their names.
            case NOSWAP: return OgcAxisOrder.NO_SWAP;
            default:
                throw new UnsupportedOperationException("Conversion from CoreOGCAxisOrder " + axisOrder + " to OgcAxisOrder not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreOGCAxisOrder), and NO_SWAP must map back
     * to NOSWAP.
     */
    public static CoreOGCAxisOrder convertToInternal(OgcAxisOrder value) {
        switch (value) {
            case AUTO: return CoreOGCAxisOrder.AUTO;
            case SWAP: return CoreOGCAxisOrder.SWAP;
            case NO_SWAP: return CoreOGCAxisOrder.NOSWAP;
            default:
                throw new UnsupportedOperationException("Conversion from OgcAxisOrder " + value + " to CoreOGCAxisOrder not supported.");
        }
    }

    //-- OfflineMapParametersKey.Type -------------------------------------------------------------------------------

    public static OfflineMapParametersKey.Type convertToPublic(CoreOfflineMapParametersType value) {
        // Core names drop the underscores, so GENERATEGEODATABASE becomes GENERATE_GEODATABASE,
        // and the same holds for the two export types. UNKNOWN is mapped like any other constant
        // rather than falling through to the exception.
        switch (value) {
            case GENERATEGEODATABASE: return OfflineMapParametersKey.Type.GENERATE_GEODATABASE;
            case EXPORTVECTORTILES: return OfflineMapParametersKey.Type.EXPORT_VECTOR_TILES;
            case EXPORTTILECACHE: return OfflineMapParametersKey.Type.EXPORT_TILE_CACHE;
            case UNKNOWN: return OfflineMapParametersKey.Type.UNKNOWN;
            default:
                throw new UnsupportedOperationException("Conversion from CoreOfflineMapParametersType " + value + " to OfflineMapParametersKey.Type not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreOfflineMapParametersType). Each public
     * name maps back to its underscore-free core spelling.
     */
    public static CoreOfflineMapParametersType convertToInternal(OfflineMapParametersKey.Type value) {
        switch (value) {
            case GENERATE_GEODATABASE: return CoreOfflineMapParametersType.GENERATEGEODATABASE;
            case EXPORT_VECTOR_TILES: return CoreOfflineMapParametersType.EXPORTVECTORTILES;
            case EXPORT_TILE_CACHE: return CoreOfflineMapParametersType.EXPORTTILECACHE;
            case UNKNOWN: return CoreOfflineMapParametersType.UNKNOWN;
            default:
                throw new UnsupportedOperationException("Conversion from OfflineMapParametersKey.Type " + value + " to CoreOfflineMapParametersType not supported.");
        }
    }

    //-- OfflineUpdateAvailability ----------------------------------------------------------------------------------

    public static OfflineUpdateAvailability convertToPublic(CoreOfflineUpdateAvailability value) {
        // NONE and INDETERMINATE are separate outcomes and must not be merged. INDETERMINATE is
        // not a synonym for NONE in either direction.
        switch (value) {
            case AVAILABLE: return OfflineUpdateAvailability.AVAILABLE;
            case NONE: return OfflineUpdateAvailability.NONE;
            case INDETERMINATE: return OfflineUpdateAvailability.INDETERMINATE;
            default:
                throw new UnsupportedOperationException("Conversion from CoreOfflineUpdateAvailability " + value + " to OfflineUpdateAvailability not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CoreOfflineUpdateAvailability). All three
     * constants share their names.
     */
    public static CoreOfflineUpdateAvailability convertToInternal(OfflineUpdateAvailability value) {
        switch (value) {
            case AVAILABLE: return CoreOfflineUpdateAvailability.AVAILABLE;
            case NONE: return CoreOfflineUpdateAvailability.NONE;
            case INDETERMINATE: return CoreOfflineUpdateAvailability.INDETERMINATE;
            default:
                throw new UnsupportedOperationException("Conversion from OfflineUpdateAvailability " + value + " to CoreOfflineUpdateAvailability not supported.");
        }
    }

    //-- OnlineOnlyServicesOption -----------------------------------------------------------------------------------

    public static OnlineOnlyServicesOption convertToPublic(CoreOnlineOnlyServicesOption value) {
        switch (value) {
            case EXCLUDE: return OnlineOnlyServicesOption.EXCLUDE;
            case INCLUDE: return OnlineOnlyServicesOption.INCLUDE;
            // The core spelling USEAUTHOREDSETTINGS has no underscores, while the public constant
            // is USE_AUTHORED_SETTINGS.
            case USEAUTHOREDSETTINGS: return OnlineOnlyServicesOption.USE_AUTHORED_SETTINGS;
            default:
                throw new UnsupportedOperationException("Conversion from CoreOnlineOnlyServicesOption " + value + " to GenerateOfflineMapParameters.OnlineOnlyServicesOption not supported.");
        }
    }

    public static CoreOnlineOnlyServicesOption convertToInternal(OnlineOnlyServicesOption value) {
        switch (value) {
            case EXCLUDE: return CoreOnlineOnlyServicesOption.EXCLUDE;
            case INCLUDE: return CoreOnlineOnlyServicesOption.INCLUDE;
            // Public USE_AUTHORED_SETTINGS maps back to the core spelling USEAUTHOREDSETTINGS.
            // EXCLUDE and INCLUDE keep their names.
            case USE_AUTHORED_SETTINGS: return CoreOnlineOnlyServicesOption.USEAUTHOREDSETTINGS;
            default:
                throw new UnsupportedOperationException("Conversion from GenerateOfflineMapParameters.OnlineOnlyServicesOption " + value + " to CoreOnlineOnlyServicesOption not supported.");
        }
    }

    //-- PansharpenType -------------------------------------------------------------------------------------------

    public static PansharpenType convertToPublic(CorePansharpenType type) {
        switch (type) {
            case NONE: return PansharpenType.NONE;
            case IHS: return PansharpenType.IHS;
            case BROVEY: return PansharpenType.BROVEY;
            case MEAN: return PansharpenType.MEAN;
            case ESRI: return PansharpenType.ESRI;
            // GRAMSCHMIDT gains an underscore as GRAM_SCHMIDT. The other five pansharpen types
            // keep their names.
            case GRAMSCHMIDT: return PansharpenType.GRAM_SCHMIDT;
            default:
                throw new UnsupportedOperationException("Conversion from CorePansharpenType " + type + " to RGBRenderer.PansharpenType not supported.");
        }
    }

    /**
     * This must stay the inverse of convertToPublic(CorePansharpenType), and GRAM_SCHMIDT must map
     * back to GRAMSCHMIDT.
     */
    public static CorePansharpenType convertToInternal(PansharpenType type) {
        switch (type) {
            case NONE: return CorePansharpenType.NONE;
            case IHS: return CorePansharpenType.IHS;
            case BROVEY: return CorePansharpenType.BROVEY;
            case MEAN: return CorePansharpenType.MEAN;
            case ESRI: return CorePansharpenType.ESRI;
            case GRAM_SCHMIDT: return CorePansharpenType.GRAMSCHMIDT;

            default:
                throw new UnsupportedOperationException("Conversion from RGBRenderer.PansharpenType " + type + " to CorePansharpenType not supported.");
        }
    }

    //-- PixelType -------------------------------------------------------------------------------------------

    public static PixelType convertToPublic(CorePixelType value) {
        // Signed and unsigned widths are separate constants. INT8 maps to INTEGER_8_BIT and UINT8
        // to UNSIGNED_8_BIT. A swapped pair would still compile and would only show up as a wrong
        // pixel type at run time. The digits are bits per pixel, so UINT1 becomes UNSIGNED_1_BIT.
        switch (value) {
            case UNKNOWN: return PixelType.UNKNOWN;
            case UINT1: return PixelType.UNSIGNED_1_BIT;
            case UINT2: return PixelType.UNSIGNED_2_BIT;
            case UINT4: return PixelType.UNSIGNED_4_BIT;
            case UINT8: return PixelType.UNSIGNED_8_BIT;
            case INT8: return PixelType.INTEGER_8_BIT;
            case UINT16: return PixelType.UNSIGNED_16_BIT;
            case INT16: return PixelType.INTEGER_16_BIT;
            case UINT32: return PixelType.UNSIGNED_32_BIT;
            case INT32: return PixelType.INTEGER_32_BIT;
            case FLOAT32: return PixelType.FLOAT_32_BIT;
            case FLOAT64: return PixelType.FLOAT_64_BIT;
            default:
                throw new UnsupportedOperationException("Conversion from CorePixelType " + value + " to PixelType not supported.");
        }
    }

    /**
     * This must stay the exact inverse of convertToPublic(CorePixelType), with twelve constants
     * each way. A width added to either enum needs a case in both methods, or converting it throws
     * UnsupportedOperationException.
     */
    public static CorePixelType convertToInternal(PixelType value) {
        switch (value) {
            case UNKNOWN: return CorePixelType.UNKNOWN;
            case UNSIGNED_1_BIT: return CorePixelType.UINT1;
            case UNSIGNED_2_BIT: return CorePixelType.UINT2;
            case UNSIGNED_4_BIT: return CorePixelType.UINT4;
            case UNSIGNED_8_BIT: return CorePixelType.UINT8;
            case INTEGER_8_BIT: return CorePixelType.INT8;
            case UNSIGNED_16_BIT: return CorePixelType.UINT16;
            case INTEGER_16_BIT: return CorePixelType.INT16;
            case UNSIGNED_32_BIT: return CorePixelType.UINT32;
            case INTEGER_32_BIT: return CorePixelType.INT32;
            case FLOAT_32_BIT: return CorePixelType.FLOAT32;
            case FLOAT_64_BIT: return CorePixelType.FLOAT64;
            default:
                throw new UnsupportedOperationException("Conversion from PixelType " + value + " to CorePixelType not supported.");
        }
    }

  /**
   * Converts enum values between the internal core types and the public API
   * types, in both directions.
   */
	/**
	 * Converts a core popup attachment type to the public-facing
	 * {@link PopupAttachmentType}.
	 * 
	 * @param type the core popup attachment type enumeration
	 * @return the {@link PopupAttachmentType} enumeration
	 */
	public static PopupAttachmentType convertToPublic(CorePopupAttachmentType type) {
		// The convertToPublic overloads are picked by the static type of the argument. A bare null
		// literal matches all of them and does not compile, so a null can only arrive through a
		// typed variable and then fails in the switch.
		PopupAttachmentType attachmentType;
		// Switching on an enum reads its ordinal, so a null type throws NullPointerException here,
		// not the UnsupportedOperationException below. Every method in this class shares that
		// rule: callers must pass a non-null value.
		switch (type) {
		case IMAGE:
			attachmentType = PopupAttachmentType.IMAGE;
			break;
		case VIDEO:
			attachmentType = PopupAttachmentType.VIDEO;
			break;
		case DOCUMENT:
			attachmentType = PopupAttachmentType.DOCUMENT;
			break;
		case OTHER:
			attachmentType = PopupAttachmentType.OTHER;
			break;
		// Reached only when CorePopupAttachmentType gains a constant with no case above. The
		// conversion then fails at once instead of returning null, so each new constant needs a
		// case here and a matching one in convertToInternal.
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePopupAttachmentType " + type + " to PopupAttachmentType not supported.");
		}
		return attachmentType;
	}

	/**
	 * Converts a public-facing {@link PopupAttachmentType} to a core popup
	 * attachment type.
	 * 
	 * @param type the {@link PopupAttachmentType} enumeration
	 * @return the core popup attachment type enumeration
	 */
	public static CorePopupAttachmentType convertToInternal(PopupAttachmentType type) {
		// This mirrors convertToPublic for attachment types. Both switches must hold the same four
		// pairs so that a value converted out and back comes back unchanged.
		CorePopupAttachmentType attachmentType;
		switch (type) {
		case IMAGE:
			attachmentType = CorePopupAttachmentType.IMAGE;
			break;
		case VIDEO:
			attachmentType = CorePopupAttachmentType.VIDEO;
			break;
		case DOCUMENT:
			attachmentType = CorePopupAttachmentType.DOCUMENT;
			break;
		case OTHER:
			attachmentType = CorePopupAttachmentType.OTHER;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PopupAttachmentType " + type + " to CorePopupAttachmentType not supported.");
		}
		return attachmentType;
	}

	/**
	 * Converts a core popup attachments display type to the public-facing
	 * {@link PopupAttachmentsDisplayType}.
	 * 
	 * @param type the core popup attachments display type enumeration
	 * @return the {@link PopupAttachmentsDisplayType} enumeration
	 */
	public static PopupAttachmentsDisplayType convertToPublic(CorePopupAttachmentsDisplayType type) {
		PopupAttachmentsDisplayType attachmentsDisplayType;
		// Only LIST, PREVIEW and AUTO are handled. Any further core display type throws, so it
		// needs a case here and in convertToInternal before it can cross the API boundary.
		switch (type) {
		case LIST:
			attachmentsDisplayType = PopupAttachmentsDisplayType.LIST;
			break;
		case PREVIEW:
			attachmentsDisplayType = PopupAttachmentsDisplayType.PREVIEW;
			break;
		case AUTO:
			attachmentsDisplayType = PopupAttachmentsDisplayType.AUTO;
			break;
		default:
			throw new UnsupportedOperationException("Conversion from CorePopupAttachmentsDisplayType " + type
					+ " to PopupAttachmentsDisplayType not supported.");
		}
		return attachmentsDisplayType;
	}

	/**
	 * Converts a public-facing {@link PopupAttachmentsDisplayType} to a core
	 * popup attachments display type.
	 * 
	 * @param type the {@link PopupAttachmentsDisplayType} enumeration
	 * @return the core popup attachments display type enumeration
	 */
	public static CorePopupAttachmentsDisplayType convertToInternal(PopupAttachmentsDisplayType type) {
		CorePopupAttachmentsDisplayType attachmentsDisplayType;
		switch (type) {
		case LIST:
			attachmentsDisplayType = CorePopupAttachmentsDisplayType.LIST;
			break;
		case PREVIEW:
			attachmentsDisplayType = CorePopupAttachmentsDisplayType.PREVIEW;
			break;
		case AUTO:
			attachmentsDisplayType = CorePopupAttachmentsDisplayType.AUTO;
			break;
		default:
			throw new UnsupportedOperationException("Conversion from PopupAttachmentsDisplayType " + type
					+ " to CorePopupAttachmentsDisplayType not supported.");
		}
		return attachmentsDisplayType;
	}

	/**
	 * Converts a core popup date format to the public-facing
	 * {@link PopupFieldFormat.DateFormat}.
	 * 
	 * @param dateFormat the core popup date format enumeration
	 * @return the {@link PopupFieldFormat.DateFormat} enumeration
	 */
	public static PopupFieldFormat.DateFormat convertToPublic(CorePopupDateFormat dateFormat) {
		// Every case either assigns this variable or throws. The compiler's definite-assignment
		// check therefore rejects a new case that forgets to set it before the return.
		PopupFieldFormat.DateFormat format;
		// Core constants run the words together (SHORTDATELELONGTIME24) while the public ones use
		// underscores (SHORT_DATE_LE_LONG_TIME_24). A lookup by name through valueOf would
		// therefore throw, so every pair is written out by hand.
		switch (dateFormat) {
		case DAYSHORTMONTHYEAR:
			format = PopupFieldFormat.DateFormat.DAY_SHORT_MONTH_YEAR;
			break;
		case LONGDATE:
			format = PopupFieldFormat.DateFormat.LONG_DATE;
			break;
		case LONGMONTHDAYYEAR:
			format = PopupFieldFormat.DateFormat.LONG_MONTH_DAY_YEAR;
			break;
		case LONGMONTHYEAR:
			format = PopupFieldFormat.DateFormat.LONG_MONTH_YEAR;
			break;
		case SHORTDATE:
			format = PopupFieldFormat.DateFormat.SHORT_DATE;
			break;
		case SHORTDATELE:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LE;
			break;
		case SHORTDATELELONGTIME:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME;
			break;
		case SHORTDATELELONGTIME24:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME_24;
			break;
		case SHORTDATELESHORTTIME:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME;
			break;
		case SHORTDATELESHORTTIME24:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME_24;
			break;
		case SHORTDATELONGTIME:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME;
			break;
		case SHORTDATELONGTIME24:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME_24;
			break;
		case SHORTDATESHORTTIME:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME;
			break;
		case SHORTDATESHORTTIME24:
			format = PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME_24;
			break;
		case SHORTMONTHYEAR:
			format = PopupFieldFormat.DateFormat.SHORT_MONTH_YEAR;
			break;
		case YEAR:
			format = PopupFieldFormat.DateFormat.YEAR;
			break;
		// UNKNOWN is mapped like any other constant rather than left to the default. It converts
		// in both directions without an exception.
		case UNKNOWN:
			format = PopupFieldFormat.DateFormat.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePopupDateFormat " + dateFormat + " to PopupFieldFormat.DateFormat not supported.");
		}
		return format;
	}

	/**
	 * Converts a public-facing {@link PopupFieldFormat.DateFormat} to a core
	 * popup date format.
	 * 
	 * @param dateFormat the {@link PopupFieldFormat.DateFormat} enumeration
	 * @return the core popup date format enumeration
	 */
	public static CorePopupDateFormat convertToInternal(PopupFieldFormat.DateFormat dateFormat) {
		CorePopupDateFormat format;
		// This list must pair the same seventeen constants as convertToPublic above, so that
		// convertToInternal(convertToPublic(f)) returns f for every format. A pair added on one
		// side only breaks the round trip for that format.
		switch (dateFormat) {
		case DAY_SHORT_MONTH_YEAR:
			format = CorePopupDateFormat.DAYSHORTMONTHYEAR;
			break;
		case LONG_DATE:
			format = CorePopupDateFormat.LONGDATE;
			break;
		case LONG_MONTH_DAY_YEAR:
			format = CorePopupDateFormat.LONGMONTHDAYYEAR;
			break;
		case LONG_MONTH_YEAR:
			format = CorePopupDateFormat.LONGMONTHYEAR;
			break;
		case SHORT_DATE:
			format = CorePopupDateFormat.SHORTDATE;
			break;
		case SHORT_DATE_LE:
			format = CorePopupDateFormat.SHORTDATELE;
			break;
		case SHORT_DATE_LE_LONG_TIME:
			format = CorePopupDateFormat.SHORTDATELELONGTIME;
			break;
		case SHORT_DATE_LE_LONG_TIME_24:
			format = CorePopupDateFormat.SHORTDATELELONGTIME24;
			break;
		case SHORT_DATE_LE_SHORT_TIME:
			format = CorePopupDateFormat.SHORTDATELESHORTTIME;
			break;
		case SHORT_DATE_LE_SHORT_TIME_24:
			format = CorePopupDateFormat.SHORTDATELESHORTTIME24;
			break;
		case SHORT_DATE_LONG_TIME:
			format = CorePopupDateFormat.SHORTDATELONGTIME;
			break;
		case SHORT_DATE_LONG_TIME_24:
			format = CorePopupDateFormat.SHORTDATELONGTIME24;
			break;
		case SHORT_DATE_SHORT_TIME:
			format = CorePopupDateFormat.SHORTDATESHORTTIME;
			break;
		case SHORT_DATE_SHORT_TIME_24:
			format = CorePopupDateFormat.SHORTDATESHORTTIME24;
			break;
		case SHORT_MONTH_YEAR:
			format = CorePopupDateFormat.SHORTMONTHYEAR;
			break;
		case YEAR:
			format = CorePopupDateFormat.YEAR;
			break;
		case UNKNOWN:
			format = CorePopupDateFormat.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PopupFieldFormat.DateFormat " + dateFormat + " to CorePopupDateFormat not supported.");
		}
		return format;
	}

	/**
	 * Converts a core popup expression return type to the public-facing
	 * {@link PopupExpression.ReturnType}.
	 * 
	 * @param returnType the core popup expression return type enumeration
	 * @return the {@link PopupExpression.ReturnType} enumeration
	 */
	public static PopupExpression.ReturnType convertToPublic(
	        CorePopupExpressionReturnType returnType) {
		PopupExpression.ReturnType type;
		// Only STRING, NUMBER and DICTIONARY are mapped. Any other core return type reaches the
		// default and throws, and this map has no UNKNOWN to fall back on.
		switch (returnType) {
		case STRING:
			type = PopupExpression.ReturnType.STRING;
			break;
		case NUMBER:
			type = PopupExpression.ReturnType.NUMBER;
			break;
		case DICTIONARY:
			type = PopupExpression.ReturnType.DICTIONARY;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePopupExpressionReturnType " + returnType + " to " +
							"PopupExpression.ReturnType not supported.");
		}
		return type;
	}

	/**
	 * Converts a public-facing {@link PopupExpression.ReturnType} to a core
	 * popup expression return type.
	 * 
	 * @param returnType the {@link PopupExpression.ReturnType} enumeration
	 * @return the core popup expression return type enumeration
	 */
	public static CorePopupExpressionReturnType convertToInternal(
	        PopupExpression.ReturnType returnType) {
		CorePopupExpressionReturnType type;
		switch (returnType) {
		case STRING:
			type = CorePopupExpressionReturnType.STRING;
			break;
		case NUMBER:
			type = CorePopupExpressionReturnType.NUMBER;
			break;
		case DICTIONARY:
			type = CorePopupExpressionReturnType.DICTIONARY;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PopupExpression.ReturnType " + returnType + " to " +
							"CorePopupExpressionReturnType not supported.");
		}
		return type;
	}

	/**
	 * Converts a core popup media type to the public-facing
	 * {@link PopupMedia.Type}.
	 * 
	 * @param type the core popup media type enumeration
	 * @return the {@link PopupMedia.Type} enumeration
	 */
	public static PopupMedia.Type convertToPublic(CorePopupMediaType type) {
		PopupMedia.Type mediaType;
		// The chart types differ only in spelling between the two enums, for example BARCHART and
		// BAR_CHART. Both sides must be updated together when a media type is added.
		switch (type) {
		case IMAGE:
			mediaType = PopupMedia.Type.IMAGE;
			break;
		case BARCHART:
			mediaType = PopupMedia.Type.BAR_CHART;
			break;
		case COLUMNCHART:
			mediaType = PopupMedia.Type.COLUMN_CHART;
			break;
		case LINECHART:
			mediaType = PopupMedia.Type.LINE_CHART;
			break;
		case PIECHART:
			mediaType = PopupMedia.Type.PIE_CHART;
			break;
		// An UNKNOWN media type passes through as UNKNOWN in both directions instead of throwing.
		case UNKNOWN:
			mediaType = PopupMedia.Type.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePopupMediaType " + type + " to PopupMedia.Type not supported.");
		}
		return mediaType;
	}

	/**
	 * Converts a public-facing {@link PopupMedia.Type} to a core popup media
	 * type.
	 * 
	 * @param type the {@link PopupMedia.Type} enumeration
	 * @return the core popup media type enumeration
	 */
	public static CorePopupMediaType convertToInternal(PopupMedia.Type type) {
		CorePopupMediaType mediaType;
		switch (type) {
		case IMAGE:
			mediaType = CorePopupMediaType.IMAGE;
			break;
		case BAR_CHART:
			mediaType = CorePopupMediaType.BARCHART;
			break;
		case COLUMN_CHART:
			mediaType = CorePopupMediaType.COLUMNCHART;
			break;
		case LINE_CHART:
			mediaType = CorePopupMediaType.LINECHART;
			break;
		case PIE_CHART:
			mediaType = CorePopupMediaType.PIECHART;
			break;
		case UNKNOWN:
			mediaType = CorePopupMediaType.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PopupMedia.Type " + type + " to CorePopupMediaType not supported.");
		}
		return mediaType;
	}

	/**
	 * Converts a core popup string field option to the public-facing
	 * {@link PopupField.StringFieldOption}.
	 * 
	 * @param option the core popup string field option enumeration
	 * @return the {@link PopupField.StringFieldOption} enumeration
	 */
	public static PopupField.StringFieldOption convertToPublic(CorePopupStringFieldOption option) {
		PopupField.StringFieldOption stringFieldOption;
		// Core options join words (SINGLELINE) where the public ones split them (SINGLE_LINE).
		// UNKNOWN is mapped explicitly, so it never reaches the default.
		switch (option) {
		case SINGLELINE:
			stringFieldOption = PopupField.StringFieldOption.SINGLE_LINE;
			break;
		case MULTILINE:
			stringFieldOption = PopupField.StringFieldOption.MULTI_LINE;
			break;
		case RICHTEXT:
			stringFieldOption = PopupField.StringFieldOption.RICH_TEXT;
			break;
		case UNKNOWN:
			stringFieldOption = PopupField.StringFieldOption.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePopupStringFieldOption " + option + " to PopupField.StringFieldOption not supported.");
		}
		return stringFieldOption;
	}

	/**
	 * Converts a public-facing {@link PopupField.StringFieldOption} to a core
	 * popup string field option.
	 * 
	 * @param option the {@link PopupField.StringFieldOption} enumeration
	 * @return the core popup string field option enumeration
	 */
	public static CorePopupStringFieldOption convertToInternal(PopupField.StringFieldOption option) {
		CorePopupStringFieldOption stringFieldOption;
		switch (option) {
		case SINGLE_LINE:
			stringFieldOption = CorePopupStringFieldOption.SINGLELINE;
			break;
		case MULTI_LINE:
			stringFieldOption = CorePopupStringFieldOption.MULTILINE;
			break;
		case RICH_TEXT:
			stringFieldOption = CorePopupStringFieldOption.RICHTEXT;
			break;
		case UNKNOWN:
			stringFieldOption = CorePopupStringFieldOption.UNKNOWN;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PopupField.StringFieldOption " + option + " to CorePopupStringFieldOption not supported.");
		}
		return stringFieldOption;
	}

	/**
	 * Converts a core portal access to the public-facing
	 * {@link PortalItem.Access}.
	 * 
	 * @param access the specified portal access enumeration
	 * @return the {@link PortalItem.Access} enumeration
	 */
	public static PortalItem.Access convertToPublic(CorePortalAccess access) {
		PortalItem.Access portalItemAccess;
		// The order of the cases has no effect on the result. Each access level maps to the
		// constant of the same name, and UNKNOWN is a normal mapped value rather than an error.
		switch (access) {
		case UNKNOWN:
			portalItemAccess = PortalItem.Access.UNKNOWN;
			break;
		case ORGANIZATION:
			portalItemAccess = PortalItem.Access.ORGANIZATION;
			break;
		case PRIVATE:
			portalItemAccess = PortalItem.Access.PRIVATE;
			break;
		case PUBLIC:
			portalItemAccess = PortalItem.Access.PUBLIC;
			break;
		case SHARED:
			portalItemAccess = PortalItem.Access.SHARED;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from CorePortalAccess " + access + " to PortalItem.Access not supported.");
		}
		return portalItemAccess;
	}

	/**
	 * Converts a public-facing {@link PortalItem.Access} to a core portal access.
	 * 
	 * @param access the {@link PortalItem.Access} enumeration
	 * @return the core portal access enumeration
	 */
	public static CorePortalAccess convertToInternal(PortalItem.Access access) {
		CorePortalAccess corePortalAccess;
		// This must stay the exact inverse of convertToPublic for portal access. A level added on
		// only one side would convert in one direction and throw in the other.
		switch (access) {
		case UNKNOWN:
			corePortalAccess = CorePortalAccess.UNKNOWN;
			break;
		case ORGANIZATION:
			corePortalAccess = CorePortalAccess.ORGANIZATION;
			break;
		case PRIVATE:
			corePortalAccess = CorePortalAccess.PRIVATE;
			break;
		case PUBLIC:
			corePortalAccess = CorePortalAccess.PUBLIC;
			break;
		case SHARED:
			corePortalAccess = CorePortalAccess.SHARED;
			break;
		default:
			throw new UnsupportedOperationException(
					"Conversion from PortalItem.Access " + access + " to CorePortalAccess not supported.");
		}
		return corePortalAccess;
	}

  /**
   * Stateless holder for the core-to-public type conversion; it has only a static method and keeps
   * no state between calls.
   */
  /**
   * Maps each core portal item type to the public PortalItem.Type of the same meaning. Matching is
   * by constant name, not ordinal, so reordering either enum leaves the result unchanged. Every
   * case returns, so there is no fall-through, and each core constant yields exactly one public
   * constant.
   */
  public static PortalItem.Type convertToPublic(CorePortalItemType _type) {
    // A null argument makes this switch throw NullPointerException before any case is tried, so
    // the default branch is never reached with null; callers must pass a non-null value.
    switch (_type) {
      // UNKNOWN is an explicit mapping and returns normally; only constants missing from this
      // switch reach the throwing default.
      case UNKNOWN:
        return PortalItem.Type.UNKNOWN;
      case ARCGISPROADDIN:
        return PortalItem.Type.ARCGIS_PRO_ADD_IN;
      case ARCPADPACKAGE:
        return PortalItem.Type.ARCPAD_PACKAGE;
      case CADDRAWING:
        return PortalItem.Type.CAD_DRAWING;
      case CSV:
        return PortalItem.Type.CSV;
      case CITYENGINEWEBSCENE:
        return PortalItem.Type.CITY_ENGINE_WEB_SCENE;
      case CODEATTACHMENT:
        return PortalItem.Type.CODE_ATTACHMENT;
      case CODESAMPLE:
        return PortalItem.Type.CODE_SAMPLE;
      case COLORSET:
        return PortalItem.Type.COLOR_SET;
      case DESKTOPADDIN:
        return PortalItem.Type.DESKTOP_ADD_IN;
      case DESKTOPAPPLICATION:
        return PortalItem.Type.DESKTOP_APPLICATION;
      case DESKTOPAPPLICATIONTEMPLATE:
        return PortalItem.Type.DESKTOP_APPLICATION_TEMPLATE;
      case DESKTOPSTYLE:
        return PortalItem.Type.DESKTOP_STYLE;
      case DOCUMENTLINK:
        return PortalItem.Type.DOCUMENT_LINK;
      case EXPLORERADDIN:
        return PortalItem.Type.EXPLORER_ADD_IN;
      case EXPLORERLAYER:
        return PortalItem.Type.EXPLORER_LAYER;
      case EXPLORERMAP:
        return PortalItem.Type.EXPLORER_MAP;
      case FEATURECOLLECTION:
        return PortalItem.Type.FEATURE_COLLECTION;
      case FEATURECOLLECTIONTEMPLATE:
        return PortalItem.Type.FEATURE_COLLECTION_TEMPLATE;
      case FEATURESERVICE:
        return PortalItem.Type.FEATURE_SERVICE;
      case FILEGEODATABASE:
        return PortalItem.Type.FILE_GEODATABASE;
      case FORM:
        return PortalItem.Type.FORM;
      case GEOCODINGSERVICE:
        return PortalItem.Type.GEOCODING_SERVICE;
      case GEODATASERVICE:
        return PortalItem.Type.GEODATA_SERVICE;
      case GEOMETRYSERVICE:
        return PortalItem.Type.GEOMETRY_SERVICE;
      case GEOPROCESSINGPACKAGE:
        return PortalItem.Type.GEOPROCESSING_PACKAGE;
      // The Pro version of a geoprocessing package is a separate constant with its own public
      // value; it does not collapse into GEOPROCESSING_PACKAGE.
      case GEOPROCESSINGPACKAGEPROVERSION:
        return PortalItem.Type.GEOPROCESSING_PACKAGE_PRO_VERSION;
      case GEOPROCESSINGSAMPLE:
        return PortalItem.Type.GEOPROCESSING_SAMPLE;
      case GEOPROCESSINGSERVICE:
        return PortalItem.Type.GEOPROCESSING_SERVICE;
      case GLOBEDOCUMENT:
        return PortalItem.Type.GLOBE_DOCUMENT;
      case GLOBESERVICE:
        return PortalItem.Type.GLOBE_SERVICE;
      case IMAGE:
        return PortalItem.Type.IMAGE;
      case IMAGECOLLECTION:
        return PortalItem.Type.IMAGE_COLLECTION;
      case IMAGESERVICE:
        return PortalItem.Type.IMAGE_SERVICE;
      case INSIGHTSMODEL:
        return PortalItem.Type.INSIGHTS_MODEL;
      case INSIGHTSPAGE:
        return PortalItem.Type.INSIGHTS_PAGE;
      case INSIGHTSWORKBOOK:
        return PortalItem.Type.INSIGHTS_WORKBOOK;
      case IWORKKEYNOTE:
        return PortalItem.Type.IWORK_KEYNOTE;
      case IWORKNUMBERS:
        return PortalItem.Type.IWORK_NUMBERS;
      case IWORKPAGES:
        return PortalItem.Type.IWORK_PAGES;
      case KML:
        return PortalItem.Type.KML;
      case KMLCOLLECTION:
        return PortalItem.Type.KML_COLLECTION;
      case LAYER:
        return PortalItem.Type.LAYER;
      case LAYERPACKAGE:
        return PortalItem.Type.LAYER_PACKAGE;
      case LAYOUT:
        return PortalItem.Type.LAYOUT;
      case LOCATORPACKAGE:
        return PortalItem.Type.LOCATOR_PACKAGE;
      case MAPDOCUMENT:
        return PortalItem.Type.MAP_DOCUMENT;
      case MAPPACKAGE:
        return PortalItem.Type.MAP_PACKAGE;
      case MAPSERVICE:
        return PortalItem.Type.MAP_SERVICE;
      case MAPTEMPLATE:
        return PortalItem.Type.MAP_TEMPLATE;
      case MICROSOFTEXCEL:
        return PortalItem.Type.MICROSOFT_EXCEL;
      case MICROSOFTPOWERPOINT:
        return PortalItem.Type.MICROSOFT_POWERPOINT;
      case MICROSOFTWORD:
        return PortalItem.Type.MICROSOFT_WORD;
      case MOBILEAPPLICATION:
        return PortalItem.Type.MOBILE_APPLICATION;
      case MOBILEBASEMAPPACKAGE:
        return PortalItem.Type.MOBILE_BASEMAP_PACKAGE;
      case MOBILEMAPPACKAGE:
        return PortalItem.Type.MOBILE_MAP_PACKAGE;
      case NATIVEAPPLICATION:
        return PortalItem.Type.NATIVE_APPLICATION;
      case NATIVEAPPLICATIONINSTALLER:
        return PortalItem.Type.NATIVE_APPLICATION_INSTALLER;
      case NATIVEAPPLICATIONTEMPLATE:
        return PortalItem.Type.NATIVE_APPLICATION_TEMPLATE;
      // The public names do not follow a single rule for splitting words, so they cannot be
      // derived from the core names mechanically. Here NETCDF becomes NET_CDF, while GEOPACKAGE
      // below stays as one word and GEOJSON becomes GEO_JSON.
      case NETCDF:
        return PortalItem.Type.NET_CDF;
      case NETWORKANALYSISSERVICE:
        return PortalItem.Type.NETWORK_ANALYSIS_SERVICE;
      case OPERATIONVIEW:
        return PortalItem.Type.OPERATION_VIEW;
      // This public name ends in ADDIN, while the other add-in types such as ARCGIS_PRO_ADD_IN and
      // DESKTOP_ADD_IN use ADD_IN. Look up each public name rather than assuming one spelling.
      case OPERATIONSDASHBOARDADDIN:
        return PortalItem.Type.OPERATIONS_DASHBOARD_ADDIN;
      case OPERATIONSDASHBOARDEXTENSION:
        return PortalItem.Type.OPERATIONS_DASHBOARD_EXTENSION;
      case PDF:
        return PortalItem.Type.PDF;
      case PROJECTPACKAGE:
        return PortalItem.Type.PROJECT_PACKAGE;
      case PROJECTTEMPLATE:
        return PortalItem.Type.PROJECT_TEMPLATE;
      case PROMAP:
        return PortalItem.Type.PRO_MAP;
      case PUBLISHEDMAP:
        return PortalItem.Type.PUBLISHED_MAP;
      case RASTERFUNCTIONTEMPLATE:
        return PortalItem.Type.RASTER_FUNCTION_TEMPLATE;
      case RELATIONALDATABASECONNECTION:
        return PortalItem.Type.RELATIONAL_DATABASE_CONNECTION;
      case REPORTTEMPLATE:
        return PortalItem.Type.REPORT_TEMPLATE;
      case RULEPACKAGE:
        return PortalItem.Type.RULE_PACKAGE;
      case SCENEDOCUMENT:
        return PortalItem.Type.SCENE_DOCUMENT;
      case SCENEPACKAGE:
        return PortalItem.Type.SCENE_PACKAGE;
      case SCENESERVICE:
        return PortalItem.Type.SCENE_SERVICE;
      case SERVICEDEFINITION:
        return PortalItem.Type.SERVICE_DEFINITION;
      case SHAPEFILE:
        return PortalItem.Type.SHAPEFILE;
      case STATISTICALDATACOLLECTION:
        return PortalItem.Type.STATISTICAL_DATA_COLLECTION;
      case SYMBOLSET:
        return PortalItem.Type.SYMBOL_SET;
      case TASKFILE:
        return PortalItem.Type.TASK_FILE;
      case TILEPACKAGE:
        return PortalItem.Type.TILE_PACKAGE;
      case VECTORTILEPACKAGE:
        return PortalItem.Type.VECTOR_TILE_PACKAGE;
      case VECTORTILESERVICE:
        return PortalItem.Type.VECTOR_TILE_SERVICE;
      case VISIODOCUMENT:
        return PortalItem.Type.VISIO_DOCUMENT;
      case VR360EXPERIENCE:
        return PortalItem.Type.VR_360_EXPERIENCE;
      case WFS:
        return PortalItem.Type.WFS;
      case WMS:
        return PortalItem.Type.WMS;
      case WMTS:
        return PortalItem.Type.WMTS;
      // WEBMAP stays unsplit on the public side, while WEBSCENE maps to WEB_SCENE and
      // WEBMAPPINGAPPLICATION maps to WEB_MAPPING_APPLICATION.
      case WEBMAP:
        return PortalItem.Type.WEBMAP;
      case WEBMAPPINGAPPLICATION:
        return PortalItem.Type.WEB_MAPPING_APPLICATION;
      case WEBSCENE:
        return PortalItem.Type.WEB_SCENE;
      case WINDOWSMOBILEPACKAGE:
        return PortalItem.Type.WINDOWS_MOBILE_PACKAGE;
      case WORKFLOWMANAGERPACKAGE:
        return PortalItem.Type.WORKFLOW_MANAGER_PACKAGE;
      case WORKFLOWMANAGERSERVICE:
        return PortalItem.Type.WORKFLOW_MANAGER_SERVICE;
      case WORKFORCEPROJECT:
        return PortalItem.Type.WORKFORCE_PROJECT;
      case SQLITEGEODATABASE:
        return PortalItem.Type.SQLITE_GEODATABASE;
      case MAPAREA:
        return PortalItem.Type.MAP_AREA;
      case HUBINITIATIVE:
        return PortalItem.Type.HUB_INITIATIVE;
      case HUBSITEAPPLICATION:
        return PortalItem.Type.HUB_SITE_APPLICATION;
      case HUBPAGE:
        return PortalItem.Type.HUB_PAGE;
      case APPBUILDEREXTENSION:
        return PortalItem.Type.APP_BUILDER_EXTENSION;
      case APPBUILDERWIDGETPACKAGE:
        return PortalItem.Type.APP_BUILDER_WIDGET_PACKAGE;
      case DASHBOARD:
        return PortalItem.Type.DASHBOARD;
      case ARCGISPROCONFIGURATION:
        return PortalItem.Type.ARCGIS_PRO_CONFIGURATION;
      case CONTENTCATEGORYSET:
        return PortalItem.Type.CONTENT_CATEGORY_SET;
      case INSIGHTSTHEME:
        return PortalItem.Type.INSIGHTS_THEME;
      case MOBILESCENEPACKAGE:
        return PortalItem.Type.MOBILE_SCENE_PACKAGE;
      case ORIENTEDIMAGERYCATALOG:
        return PortalItem.Type.ORIENTED_IMAGERY_CATALOG;
      case ORTHOMAPPINGPROJECT:
        return PortalItem.Type.ORTHO_MAPPING_PROJECT;
      case ORTHOMAPPINGTEMPLATE:
        return PortalItem.Type.ORTHO_MAPPING_TEMPLATE;
      case SOLUTION:
        return PortalItem.Type.SOLUTION;
      case BUILDINGSCENELAYER:
        return PortalItem.Type.BUILDING_SCENE_LAYER;
      case COMPACTTILEPACKAGE:
        return PortalItem.Type.COMPACT_TILE_PACKAGE;
      case DATASTORE:
        return PortalItem.Type.DATA_STORE;
      case DEEPLEARNINGPACKAGE:
        return PortalItem.Type.DEEP_LEARNING_PACKAGE;
      case EXCALIBURIMAGERYPROJECT:
        return PortalItem.Type.EXCALIBUR_IMAGERY_PROJECT;
      case GEOPACKAGE:
        return PortalItem.Type.GEOPACKAGE;
      case MISSION:
        return PortalItem.Type.MISSION;
      case SITEAPPLICATION:
        return PortalItem.Type.SITE_APPLICATION;
      case SITEPAGE:
        return PortalItem.Type.SITE_PAGE;
      case BIGDATAANALYTIC:
        return PortalItem.Type.BIG_DATA_ANALYTIC;
      case FEED:
        return PortalItem.Type.FEED;
      case REALTIMEANALYTIC:
        return PortalItem.Type.REAL_TIME_ANALYTIC;
      case PROREPORT:
        return PortalItem.Type.PRO_REPORT;
      case QUICKCAPTUREPROJECT:
        return PortalItem.Type.QUICK_CAPTURE_PROJECT;
      case SURVEY123ADDIN:
        return PortalItem.Type.SURVEY123_ADD_IN;
      case URBANMODEL:
        return PortalItem.Type.URBAN_MODEL;
      case WEBEXPERIENCE:
        return PortalItem.Type.WEB_EXPERIENCE;
      case WEBEXPERIENCETEMPLATE:
        return PortalItem.Type.WEB_EXPERIENCE_TEMPLATE;
      case STORYMAP:
        return PortalItem.Type.STORY_MAP;
      case WORKFLOW:
        return PortalItem.Type.WORKFLOW;
      case INSIGHTSSCRIPT:
        return PortalItem.Type.INSIGHTS_SCRIPT;
      case KERNELGATEWAYCONNECTION:
        return PortalItem.Type.KERNEL_GATEWAY_CONNECTION;
      case KNOWLEDGEGRAPH:
        return PortalItem.Type.KNOWLEDGE_GRAPH;
      case LINKCHART:
        return PortalItem.Type.LINK_CHART;
      case STYLE:
        return PortalItem.Type.STYLE;
      case ADMINISTRATIVEREPORT:
        return PortalItem.Type.ADMINISTRATIVE_REPORT;
      case EXPORTPACKAGE:
        return PortalItem.Type.EXPORT_PACKAGE;
      case GEOJSON:
        return PortalItem.Type.GEO_JSON;
      case GML:
        return PortalItem.Type.GML;
      case HUBEVENT:
        return PortalItem.Type.HUB_EVENT;
      case HUBINITIATIVETEMPLATE:
        return PortalItem.Type.HUB_INITIATIVE_TEMPLATE;
      case STORYMAPTHEME:
        return PortalItem.Type.STORY_MAP_THEME;
      case WEBAPPBUILDERWIDGET:
        return PortalItem.Type.WEB_APP_BUILDER_WIDGET;
      case EARTHCONFIGURATION:
        return PortalItem.Type.EARTH_CONFIGURATION;
      case OGCFEATURESERVER:
        return PortalItem.Type.OGC_FEATURE_SERVER;
      // Digits are split into their own segments here, giving OGC_3_D_TILES_SERVICE, and
      // VR360EXPERIENCE likewise becomes VR_360_EXPERIENCE. SURVEY123ADDIN instead keeps its
      // digits attached, giving SURVEY123_ADD_IN.
      case OGC3DTILESSERVICE:
        return PortalItem.Type.OGC_3_D_TILES_SERVICE;
      // Any constant without a case above throws UnsupportedOperationException instead of mapping
      // to UNKNOWN, so a constant added to CorePortalItemType needs its own case here or
      // converting it fails at runtime. The message names the constant through its toString.
      default:
        throw new UnsupportedOperationException("Conversion from CorePortalItemType " + _type + " to PortalItem.Type not supported.");
    }
  }

  /**
   * Static translations between the public offline-map and portal enums and their core JNI
   * counterparts. Every mapping is a hand-written case, not a lookup by name or ordinal, so either
   * enum may reorder or rename constants without breaking this class. Each
   * convertToPublic/convertToInternal pair must stay an exact inverse, so a constant added on one
   * side needs a case in both directions.
   */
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

  /**
   * Static methods that map enum values in both directions between the public API types and their
   * internal core counterparts.
   */
  /**
   * Maps a core preset ramp type to the public one. Core constants drop the underscore, so
   * DEMSCREEN becomes DEM_SCREEN and DEMLIGHT becomes DEM_LIGHT; NONE and ELEVATION keep their
   * names. Every convertToPublic here has a convertToInternal that undoes it, so a constant added
   * on either side needs a case in both methods.
   */
  public static ColorRamp.PresetType convertToPublic(CorePresetColorRampType item) {

    ColorRamp.PresetType result;
    // Switching on a null enum throws NullPointerException here, before any case runs. A null item
    // therefore never reaches the UnsupportedOperationException below, and the same holds for
    // every method in this class.
    switch (item) {
      case NONE:
        result = ColorRamp.PresetType.NONE;
        break;
      case ELEVATION:
        result = ColorRamp.PresetType.ELEVATION;
        break;
      case DEMSCREEN:
        result = ColorRamp.PresetType.DEM_SCREEN;
        break;
      case DEMLIGHT:
        result = ColorRamp.PresetType.DEM_LIGHT;
        break;
      // Reached only when the core enum has a constant with no case above. The message includes
      // the value so the unmapped constant can be identified.
      default:
        throw new UnsupportedOperationException("Conversion from CorePresetColorRampType " + item + " to ColorRamp.PresetType not supported.");
    }
    return result;
  }

  /**
   * Inverse of the method above. DEM_SCREEN goes to DEMSCREEN and DEM_LIGHT goes to DEMLIGHT.
   */
  public static CorePresetColorRampType convertToInternal(ColorRamp.PresetType item) {

    CorePresetColorRampType result;
    switch (item) {
      case NONE:
        result = CorePresetColorRampType.NONE;
        break;
      case ELEVATION:
        result = CorePresetColorRampType.ELEVATION;
        break;
      case DEM_SCREEN:
        result = CorePresetColorRampType.DEMSCREEN;
        break;
      case DEM_LIGHT:
        result = CorePresetColorRampType.DEMLIGHT;
        break;
      // Reached only by a public constant with no case above. A constant added to
      // ColorRamp.PresetType fails here at run time, not at compile time.
      default:
        throw new UnsupportedOperationException("Conversion from ColorRamp.PresetType " + item + " to CorePresetColorRampType not supported.");
    }
    return result;
  }

  /**
   * Maps the core field-loading level to the public one. IDSONLY becomes IDS_ONLY and LOADALL
   * becomes LOAD_ALL, while MINIMUM keeps its name.
   */
  public static ServiceFeatureTable.QueryFeatureFields convertToPublic(CoreQueryFeatureFields item) {

    ServiceFeatureTable.QueryFeatureFields result;
    switch (item) {
      case IDSONLY:
        result = ServiceFeatureTable.QueryFeatureFields.IDS_ONLY;
        break;
      case MINIMUM:
        result = ServiceFeatureTable.QueryFeatureFields.MINIMUM;
        break;
      case LOADALL:
        result = ServiceFeatureTable.QueryFeatureFields.LOAD_ALL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreQueryFeatureFields " + item + " to ServiceFeatureTable.QueryFeatureFields not supported.");
    }
    return result;
  }

  /**
   * Inverse of the core-to-public field-loading mapping, with the same three constants.
   */
  public static CoreQueryFeatureFields convertToInternal(ServiceFeatureTable.QueryFeatureFields item) {

    CoreQueryFeatureFields result;
    switch (item) {
      case IDS_ONLY:
        result = CoreQueryFeatureFields.IDSONLY;
        break;
      case MINIMUM:
        result = CoreQueryFeatureFields.MINIMUM;
        break;
      case LOAD_ALL:
        result = CoreQueryFeatureFields.LOADALL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceFeatureTable.QueryFeatureFields " + item + " to CoreQueryFeatureFields not supported.");
    }
    return result;
  }

  /**
   * Maps cardinality from core to public by inserting underscores: MANYTOMANY becomes
   * MANY_TO_MANY, ONETOMANY becomes ONE_TO_MANY and ONETOONE becomes ONE_TO_ONE.
   */
  public static RelationshipCardinality convertToPublic(CoreRelationshipCardinality item) {

    RelationshipCardinality result;
    switch (item) {
      case MANYTOMANY:
        result = RelationshipCardinality.MANY_TO_MANY;
        break;
      case ONETOMANY:
        result = RelationshipCardinality.ONE_TO_MANY;
        break;
      case ONETOONE:
        result = RelationshipCardinality.ONE_TO_ONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipCardinality " + item + " to RelationshipCardinality not supported.");
    }
    return result;
  }

  /**
   * Inverse of the cardinality mapping above. The three constants map back one to one.
   */
  public static CoreRelationshipCardinality convertToInternal(RelationshipCardinality item) {

    CoreRelationshipCardinality result;
    switch (item) {
      case MANY_TO_MANY:
        result = CoreRelationshipCardinality.MANYTOMANY;
        break;
      case ONE_TO_MANY:
        result = CoreRelationshipCardinality.ONETOMANY;
        break;
      case ONE_TO_ONE:
        result = CoreRelationshipCardinality.ONETOONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipCardinality " + item + " to CoreRelationshipCardinality not supported.");
    }
    return result;
  }

  /**
   * Maps a core violation type to the public enum. All three constants, NONE, CARDINALITY and
   * ORPHANED, keep their names, so only the enum type changes.
   */
  public static RelationshipConstraintViolation convertToPublic(CoreRelationshipConstraintViolationType item) {

    RelationshipConstraintViolation result;
    switch (item) {
      case NONE:
        result = RelationshipConstraintViolation.NONE;
        break;
      case CARDINALITY:
        result = RelationshipConstraintViolation.CARDINALITY;
        break;
      case ORPHANED:
        result = RelationshipConstraintViolation.ORPHANED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipConstraintViolationType "
            + item + " to RelationshipConstraintViolation not supported.");
    }
    return result;
  }

  /**
   * Inverse of the violation mapping. NONE is an ordinary constant here, so it converts like the
   * others and is not treated as missing.
   */
  public static CoreRelationshipConstraintViolationType convertToInternal(RelationshipConstraintViolation item) {

    CoreRelationshipConstraintViolationType result;
    switch (item) {
      case NONE:
        result = CoreRelationshipConstraintViolationType.NONE;
        break;
      case CARDINALITY:
        result = CoreRelationshipConstraintViolationType.CARDINALITY;
        break;
      case ORPHANED:
        result = CoreRelationshipConstraintViolationType.ORPHANED;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipConstraintViolation "
            + item + " to CoreRelationshipConstraintViolationType not supported.");
    }
    return result;
  }

  /**
   * Maps relationship roles. DESTINATION and ORIGIN keep their names on both sides.
   */
  public static RelationshipRole convertToPublic(CoreRelationshipRole item) {

    RelationshipRole result;
    switch (item) {
      case DESTINATION:
        result = RelationshipRole.DESTINATION;
        break;
      case ORIGIN:
        result = RelationshipRole.ORIGIN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRelationshipRole " + item + " to RelationshipRole not supported.");
    }
    return result;
  }

  /**
   * Inverse of the role mapping. Any public role other than DESTINATION or ORIGIN throws.
   */
  public static CoreRelationshipRole convertToInternal(RelationshipRole item) {

    CoreRelationshipRole result;
    switch (item) {
      case DESTINATION:
        result = CoreRelationshipRole.DESTINATION;
        break;
      case ORIGIN:
        result = CoreRelationshipRole.ORIGIN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from RelationshipRole " + item + " to CoreRelationshipRole not supported.");
    }
    return result;
  }

  /**
   * Maps the seven core classification methods. Six of them gain underscores, for example
   * GEOMETRICALINTERVAL becomes GEOMETRICAL_INTERVAL, and MANUAL and QUANTILE keep their names.
   */
  public static ClassBreaksRenderer.RendererClassificationMethod convertToPublic(CoreRendererClassificationMethod item) {

    ClassBreaksRenderer.RendererClassificationMethod result;
    switch (item) {
      case DEFINEDINTERVAL:
        result = ClassBreaksRenderer.RendererClassificationMethod.DEFINED_INTERVAL;
        break;
      case EQUALINTERVAL:
        result = ClassBreaksRenderer.RendererClassificationMethod.EQUAL_INTERVAL;
        break;
      case GEOMETRICALINTERVAL:
        result = ClassBreaksRenderer.RendererClassificationMethod.GEOMETRICAL_INTERVAL;
        break;
      case NATURALBREAKS:
        result = ClassBreaksRenderer.RendererClassificationMethod.NATURAL_BREAKS;
        break;
      case QUANTILE:
        result = ClassBreaksRenderer.RendererClassificationMethod.QUANTILE;
        break;
      case STANDARDDEVIATION:
        result = ClassBreaksRenderer.RendererClassificationMethod.STANDARD_DEVIATION;
        break;
      case MANUAL:
        result = ClassBreaksRenderer.RendererClassificationMethod.MANUAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRendererClassificationMethod "
            + item + " to ClassBreaksRenderer.RendererClassificationMethod not supported.");
    }
    return result;
  }

  /**
   * Inverse of the classification mapping. It must list the same seven constants as the method
   * above for a round trip to return the starting value.
   */
  public static CoreRendererClassificationMethod convertToInternal(ClassBreaksRenderer.RendererClassificationMethod item) {

    CoreRendererClassificationMethod result;
    switch (item) {
      case DEFINED_INTERVAL:
        result = CoreRendererClassificationMethod.DEFINEDINTERVAL;
        break;
      case EQUAL_INTERVAL:
        result = CoreRendererClassificationMethod.EQUALINTERVAL;
        break;
      case GEOMETRICAL_INTERVAL:
        result = CoreRendererClassificationMethod.GEOMETRICALINTERVAL;
        break;
      case NATURAL_BREAKS:
        result = CoreRendererClassificationMethod.NATURALBREAKS;
        break;
      case QUANTILE:
        result = CoreRendererClassificationMethod.QUANTILE;
        break;
      case STANDARD_DEVIATION:
        result = CoreRendererClassificationMethod.STANDARDDEVIATION;
        break;
      case MANUAL:
        result = CoreRendererClassificationMethod.MANUAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ClassBreaksRenderer.RendererClassificationMethod "
            + item + " to CoreRendererClassificationMethod not supported.");
    }
    return result;
  }

  /**
   * Maps normalization types. BYPERCENTOFTOTAL becomes BY_PERCENT_OF_TOTAL, BYFIELD becomes
   * BY_FIELD, BYLOG becomes BY_LOG, and NONE stays NONE.
   */
  public static ClassBreaksRenderer.NormalizationType convertToPublic(CoreRendererNormalizationType item) {

    ClassBreaksRenderer.NormalizationType result;
    switch (item) {
      case BYFIELD:
        result = ClassBreaksRenderer.NormalizationType.BY_FIELD;
        break;
      case BYLOG:
        result = ClassBreaksRenderer.NormalizationType.BY_LOG;
        break;
      case BYPERCENTOFTOTAL:
        result = ClassBreaksRenderer.NormalizationType.BY_PERCENT_OF_TOTAL;
        break;
      case NONE:
        result = ClassBreaksRenderer.NormalizationType.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRendererNormalizationType " + item + " to ClassBreaksRenderer.NormalizationType not supported.");
    }
    return result;
  }

  /**
   * Inverse of the normalization mapping above.
   */
  public static CoreRendererNormalizationType convertToInternal(ClassBreaksRenderer.NormalizationType item) {

    CoreRendererNormalizationType result;
    switch (item) {
      case BY_FIELD:
        result = CoreRendererNormalizationType.BYFIELD;
        break;
      case BY_LOG:
        result = CoreRendererNormalizationType.BYLOG;
        break;
      case BY_PERCENT_OF_TOTAL:
        result = CoreRendererNormalizationType.BYPERCENTOFTOTAL;
        break;
      case NONE:
        result = CoreRendererNormalizationType.NONE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ClassBreaksRenderer.NormalizationType " + item + " to CoreRendererNormalizationType not supported.");
    }
    return result;
  }

  /**
   * Maps which layers return attachments when an offline map is generated. ALLLAYERS,
   * READONLYLAYERS and EDITABLELAYERS gain underscores, and NONE keeps its name.
   */
  public static GenerateOfflineMapParameters.ReturnLayerAttachmentOption convertToPublic(CoreReturnLayerAttachmentOption item) {

    GenerateOfflineMapParameters.ReturnLayerAttachmentOption result;
    switch (item) {
      case NONE:
        result = GenerateOfflineMapParameters.ReturnLayerAttachmentOption.NONE;
        break;
      case ALLLAYERS:
        result = GenerateOfflineMapParameters.ReturnLayerAttachmentOption.ALL_LAYERS;
        break;
      case READONLYLAYERS:
        result = GenerateOfflineMapParameters.ReturnLayerAttachmentOption.READ_ONLY_LAYERS;
        break;
      case EDITABLELAYERS:
        result = GenerateOfflineMapParameters.ReturnLayerAttachmentOption.EDITABLE_LAYERS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreReturnLayerAttachmentOption " + item + " to GenerateOfflineMapParameters.ReturnLayerAttachmentOption not supported.");
    }
    return result;
  }

  /**
   * Inverse of the attachment-option mapping, covering the same four constants.
   */
  public static CoreReturnLayerAttachmentOption convertToInternal(GenerateOfflineMapParameters.ReturnLayerAttachmentOption item) {

    CoreReturnLayerAttachmentOption result;
    switch (item) {
      case NONE:
        result = CoreReturnLayerAttachmentOption.NONE;
        break;
      case ALL_LAYERS:
        result = CoreReturnLayerAttachmentOption.ALLLAYERS;
        break;
      case READ_ONLY_LAYERS:
        result = CoreReturnLayerAttachmentOption.READONLYLAYERS;
        break;
      case EDITABLE_LAYERS:
        result = CoreReturnLayerAttachmentOption.EDITABLELAYERS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from GenerateOfflineMapParameters.ReturnLayerAttachmentOption " + item + " to CoreReturnLayerAttachmentOption not supported.");
    }
    return result;
  }

  /**
   * Maps rotation types. ARITHMETIC and GEOGRAPHIC keep their names, so only the enum type
   * changes.
   */
  public static RotationType convertToPublic(CoreRotationType item) {

    RotationType result;
    switch (item) {
      case ARITHMETIC:
        result = RotationType.ARITHMETIC;
        break;
      case GEOGRAPHIC:
        result = RotationType.GEOGRAPHIC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRotationType " + item + " to RotationType not supported.");
    }
    return result;
  }

  public static CoreRotationType convertToInternal(RotationType item) {

    CoreRotationType result;
    switch (item) {
      case ARITHMETIC:
        result = CoreRotationType.ARITHMETIC;
        break;
      case GEOGRAPHIC:
        result = CoreRotationType.GEOGRAPHIC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from RotationType " + item + " to CoreRotationType not supported.");
    }
    return result;
  }

  /**
   * Maps route shape types. STRAIGHTLINE becomes STRAIGHT_LINE and TRUESHAPEWITHMEASURES becomes
   * TRUE_SHAPE_WITH_MEASURES, while NONE keeps its name.
   */
  public static RouteShapeType convertToPublic(CoreRouteShapeType item) {

    RouteShapeType result;
    switch (item) {
      case NONE:
        result = RouteShapeType.NONE;
        break;
      case STRAIGHTLINE:
        result = RouteShapeType.STRAIGHT_LINE;
        break;
      case TRUESHAPEWITHMEASURES:
        result = RouteShapeType.TRUE_SHAPE_WITH_MEASURES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreRouteShapeType " + item + " to RouteShapeType not supported.");
    }
    return result;
  }

  /**
   * Inverse of the route shape mapping above.
   */
  public static CoreRouteShapeType convertToInternal(RouteShapeType item) {

    CoreRouteShapeType result;
    switch (item) {
      case NONE:
        result = CoreRouteShapeType.NONE;
        break;
      case STRAIGHT_LINE:
        result = CoreRouteShapeType.STRAIGHTLINE;
        break;
      case TRUE_SHAPE_WITH_MEASURES:
        result = CoreRouteShapeType.TRUESHAPEWITHMEASURES;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from RouteShapeType " + item + " to CoreRouteShapeType not supported.");
    }
    return result;
  }

  /**
   * Maps the polygon filter relationship. Only DISJOINT and CONTAINS are handled, and each keeps
   * its name.
   */
  public static SceneLayerPolygonFilter.SpatialRelationship convertToPublic(CoreSceneLayerPolygonFilterSpatialRelationship item) {

    SceneLayerPolygonFilter.SpatialRelationship result;
    switch (item) {
      case DISJOINT:
        result = SceneLayerPolygonFilter.SpatialRelationship.DISJOINT;
        break;
      case CONTAINS:
        result = SceneLayerPolygonFilter.SpatialRelationship.CONTAINS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneLayerPolygonFilterSpatialRelationship " + item + " to SceneLayerPolygonFilter.SpatialRelationship not supported.");
    }
    return result;
  }

  /**
   * Inverse of the polygon filter mapping. Only DISJOINT and CONTAINS are handled.
   */
  public static CoreSceneLayerPolygonFilterSpatialRelationship convertToInternal(SceneLayerPolygonFilter.SpatialRelationship item) {

    CoreSceneLayerPolygonFilterSpatialRelationship result;
    switch (item) {
      case DISJOINT:
        result = CoreSceneLayerPolygonFilterSpatialRelationship.DISJOINT;
        break;
      case CONTAINS:
        result = CoreSceneLayerPolygonFilterSpatialRelationship.CONTAINS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from SceneLayerPolygonFilter.SpatialRelationship " + item + " to CoreSceneLayerPolygonFilterSpatialRelationship not supported.");
    }
    return result;
  }

  /**
   * Maps the five core visibility results to the public enum. Apart from VISIBLE, each gains
   * underscores, for example HIDDENBYBASESURFACE becomes HIDDEN_BY_BASE_SURFACE.
   */
  public static LocationToScreenResult.SceneLocationVisibility convertToPublic(CoreSceneLocationVisibility item) {

    LocationToScreenResult.SceneLocationVisibility result;
    switch (item) {
      case VISIBLE:
        result = LocationToScreenResult.SceneLocationVisibility.VISIBLE;
        break;
      case HIDDENBYBASESURFACE:
        result = LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_BASE_SURFACE;
        break;
      case HIDDENBYEARTH:
        result = LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_EARTH;
        break;
      case HIDDENBYELEVATION:
        result = LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_ELEVATION;
        break;
      case NOTONSCREEN:
        result = LocationToScreenResult.SceneLocationVisibility.NOT_ON_SCREEN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneLocationVisibility " + item + " to LocationToScreenResult.SceneLocationVisibility not supported.");
    }
    return result;
  }

  /**
   * Inverse of the visibility mapping. It must stay in step with the five cases above.
   */
  public static CoreSceneLocationVisibility convertToInternal(LocationToScreenResult.SceneLocationVisibility item) {

    CoreSceneLocationVisibility result;
    switch (item) {
      case VISIBLE:
        result = CoreSceneLocationVisibility.VISIBLE;
        break;
      case HIDDEN_BY_BASE_SURFACE:
        result = CoreSceneLocationVisibility.HIDDENBYBASESURFACE;
        break;
      case HIDDEN_BY_EARTH:
        result = CoreSceneLocationVisibility.HIDDENBYEARTH;
        break;
      case HIDDEN_BY_ELEVATION:
        result = CoreSceneLocationVisibility.HIDDENBYELEVATION;
        break;
      case NOT_ON_SCREEN:
        result = CoreSceneLocationVisibility.NOTONSCREEN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from LocationToScreenResult.SceneLocationVisibility " + item + " to CoreSceneLocationVisibility not supported.");
    }
    return result;
  }

  /**
   * Maps anchor positions. TOP, BOTTOM, CENTER and ORIGIN keep their names on both sides.
   */
  public static SceneSymbol.AnchorPosition convertToPublic(CoreSceneSymbolAnchorPosition item) {

    SceneSymbol.AnchorPosition result;
    switch (item) {
      case TOP:
        result = SceneSymbol.AnchorPosition.TOP;
        break;
      case BOTTOM:
        result = SceneSymbol.AnchorPosition.BOTTOM;
        break;
      case CENTER:
        result = SceneSymbol.AnchorPosition.CENTER;
        break;
      case ORIGIN:
        result = SceneSymbol.AnchorPosition.ORIGIN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneSymbolAnchorPosition " + item + " to SceneSymbol.AnchorPosition not supported.");
    }
    return result;
  }

  /**
   * Inverse of the anchor mapping. Each of the four constants maps to the core constant of the
   * same name.
   */
  public static CoreSceneSymbolAnchorPosition convertToInternal(SceneSymbol.AnchorPosition item) {

    CoreSceneSymbolAnchorPosition result;
    switch (item) {
      case TOP:
        result = CoreSceneSymbolAnchorPosition.TOP;
        break;
      case BOTTOM:
        result = CoreSceneSymbolAnchorPosition.BOTTOM;
        break;
      case CENTER:
        result = CoreSceneSymbolAnchorPosition.CENTER;
        break;
      case ORIGIN:
        result = CoreSceneSymbolAnchorPosition.ORIGIN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from SceneSymbol.AnchorPosition " + item + " to CoreSceneSymbolAnchorPosition not supported.");
    }
    return result;
  }

  /**
   * Converts between the internal Core enums and the public enums in both directions. Every mapping
   * is written out because the constant names often differ: WEBMERCATOR against WEB_MERCATOR, or
   * BEGINANDEND against BEGIN_AND_END. Enum.valueOf on the other type's name would therefore fail.
   * Case labels match by constant rather than by ordinal, so reordering either enum does not change
   * a mapping. The methods are overloads chosen by the static argument type, so a bare null literal
   * argument does not compile as ambiguous.
   */
  /**
   * Inverse of convertToInternal(ArcGISScene.SceneViewTilingScheme). Converting GEOGRAPHIC or
   * WEBMERCATOR to public and back returns the same constant. Both directions must change together
   * when a constant is added.
   */
  public static ArcGISScene.SceneViewTilingScheme convertToPublic(CoreSceneViewTilingScheme coreType) {

    // A null argument throws NullPointerException from the switch itself, before any case runs, so
    // callers never get UnsupportedOperationException for null. The same holds for every method
    // here.
    switch (coreType) {

      case GEOGRAPHIC:
        return ArcGISScene.SceneViewTilingScheme.GEOGRAPHIC;
      case WEBMERCATOR:
        return ArcGISScene.SceneViewTilingScheme.WEB_MERCATOR;
      // Reached only when the core enum has a constant with no case below. Throwing instead of
      // returning null makes an unmapped constant fail at the point of conversion rather than
      // later.
      default:
        throw new UnsupportedOperationException("Conversion from CoreSceneViewTilingScheme " + coreType + " to ArcGISScene.SceneViewTilingScheme not supported.");
    }
  }

  /**
   * Maps GEOGRAPHIC and WEB_MERCATOR. Any other public constant throws in the default branch.
   */
  public static CoreSceneViewTilingScheme convertToInternal(ArcGISScene.SceneViewTilingScheme publicType) {

    switch (publicType) {

      case GEOGRAPHIC:
        return CoreSceneViewTilingScheme.GEOGRAPHIC;
      case WEB_MERCATOR:
        return CoreSceneViewTilingScheme.WEBMERCATOR;
      default:
        throw new UnsupportedOperationException("Conversion from ArcGISScene.SceneViewTilingScheme " + publicType + " to CoreSceneViewTilingScheme not supported.");
    }
  }

  /**
   * The three selection modes keep the same names on both sides.
   */
  public static FeatureLayer.SelectionMode convertToPublic(CoreSelectionMode coreType) {

    switch (coreType) {

      case ADD:
        return FeatureLayer.SelectionMode.ADD;
      case NEW:
        return FeatureLayer.SelectionMode.NEW;
      case SUBTRACT:
        return FeatureLayer.SelectionMode.SUBTRACT;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSelectionMode " + coreType + " to FeatureLayer.SelectionMode not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSelectionMode). NEW, ADD and SUBTRACT each round-trip to
   * themselves.
   */
  public static CoreSelectionMode convertToInternal(FeatureLayer.SelectionMode publicType) {

    switch (publicType) {

      case ADD:
        return CoreSelectionMode.ADD;
      case NEW:
        return CoreSelectionMode.NEW;
      case SUBTRACT:
        return CoreSelectionMode.SUBTRACT;
      default:
        throw new UnsupportedOperationException("Conversion from FeatureLayer.SelectionMode " + publicType + " to CoreSelectionMode not supported.");
    }
  }

  /**
   * OVERLAP, DISSOLVE and SPLIT keep the same names on both sides.
   */
  public static ServiceAreaOverlapGeometry convertToPublic(CoreServiceAreaOverlapGeometry coreType) {

    switch (coreType) {

      case OVERLAP:
        return ServiceAreaOverlapGeometry.OVERLAP;
      case DISSOLVE:
        return ServiceAreaOverlapGeometry.DISSOLVE;
      case SPLIT:
        return ServiceAreaOverlapGeometry.SPLIT;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceAreaOverlapGeometry " + coreType + " to ServiceAreaOverlapGeometry not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreServiceAreaOverlapGeometry).
   */
  public static CoreServiceAreaOverlapGeometry convertToInternal(ServiceAreaOverlapGeometry publicType) {

    switch (publicType) {

      case OVERLAP:
        return CoreServiceAreaOverlapGeometry.OVERLAP;
      case DISSOLVE:
        return CoreServiceAreaOverlapGeometry.DISSOLVE;
      case SPLIT:
        return CoreServiceAreaOverlapGeometry.SPLIT;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceAreaOverlapGeometry " + publicType + " to CoreServiceAreaOverlapGeometry not supported.");
    }
  }

  /**
   * Only RINGS and DISKS are mapped. Any other core value throws.
   */
  public static ServiceAreaPolygonCutoffGeometry convertToPublic(CoreServiceAreaPolygonCutoffGeometry coreType) {

    switch (coreType) {

      case RINGS:
        return ServiceAreaPolygonCutoffGeometry.RINGS;
      case DISKS:
        return ServiceAreaPolygonCutoffGeometry.DISKS;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceAreaPolygonCutoffGeometry " + coreType + " to ServiceAreaPolygonCutoffGeometry not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreServiceAreaPolygonCutoffGeometry).
   */
  public static CoreServiceAreaPolygonCutoffGeometry convertToInternal(ServiceAreaPolygonCutoffGeometry publicType) {

    switch (publicType) {

      case RINGS:
        return CoreServiceAreaPolygonCutoffGeometry.RINGS;
      case DISKS:
        return CoreServiceAreaPolygonCutoffGeometry.DISKS;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceAreaPolygonCutoffGeometry " + publicType + " to CoreServiceAreaPolygonCutoffGeometry not supported.");
    }
  }

  /**
   * Detail levels GENERALIZED, STANDARD and HIGH keep the same names on both sides.
   */
  public static ServiceAreaPolygonDetail convertToPublic(CoreServiceAreaPolygonDetail coreType) {

    switch (coreType) {

      case GENERALIZED:
        return ServiceAreaPolygonDetail.GENERALIZED;
      case STANDARD:
        return ServiceAreaPolygonDetail.STANDARD;
      case HIGH:
        return ServiceAreaPolygonDetail.HIGH;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceAreaPolygonDetail " + coreType + " to ServiceAreaPolygonDetail not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreServiceAreaPolygonDetail).
   */
  public static CoreServiceAreaPolygonDetail convertToInternal(ServiceAreaPolygonDetail publicType) {

    switch (publicType) {

      case GENERALIZED:
        return CoreServiceAreaPolygonDetail.GENERALIZED;
      case STANDARD:
        return CoreServiceAreaPolygonDetail.STANDARD;
      case HIGH:
        return CoreServiceAreaPolygonDetail.HIGH;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceAreaPolygonDetail " + publicType + " to CoreServiceAreaPolygonDetail not supported.");
    }
  }

  /**
   * The core names drop the underscores. For example, DENSIFYCURVES maps to DENSIFY_CURVES.
   */
  public static ServiceCurveGeometryMode convertToPublic(CoreServiceCurveGeometryMode coreType) {

    switch (coreType) {

      case DENSIFYCURVES:
        return ServiceCurveGeometryMode.DENSIFY_CURVES;
      case TRUECURVECLIENT:
        return ServiceCurveGeometryMode.TRUE_CURVE_CLIENT;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceCurveGeometryMode " + coreType + " to ServiceCurveGeometryMode not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreServiceCurveGeometryMode).
   */
  public static CoreServiceCurveGeometryMode convertToInternal(ServiceCurveGeometryMode publicType) {

    switch (publicType) {

      case DENSIFY_CURVES:
        return CoreServiceCurveGeometryMode.DENSIFYCURVES;
      case TRUE_CURVE_CLIENT:
        return CoreServiceCurveGeometryMode.TRUECURVECLIENT;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceCurveGeometryMode " + publicType + " to CoreServiceCurveGeometryMode not supported.");
    }
  }

  /**
   * UNKNOWN is an ordinary constant with its own case, so it converts to
   * ServiceSourceType.UNKNOWN. Only constants not listed reach the default.
   */
  public static ServiceSourceType convertToPublic(CoreServiceType coreType) {

    switch (coreType) {

      case UNKNOWN:
        return ServiceSourceType.UNKNOWN;
      case FEATURESERVICE:
        return ServiceSourceType.FEATURE_SERVICE;
      case IMAGESERVICE:
        return ServiceSourceType.IMAGE_SERVICE;
      case MAPSERVICE:
        return ServiceSourceType.MAP_SERVICE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreServiceType " + coreType + " to ServiceSourceType not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreServiceType). The FEATURE_SERVICE, IMAGE_SERVICE and
   * MAP_SERVICE names each lose their underscore on the core side.
   */
  public static CoreServiceType convertToInternal(ServiceSourceType publicType) {

    switch (publicType) {

      case UNKNOWN:
        return CoreServiceType.UNKNOWN;
      case FEATURE_SERVICE:
        return CoreServiceType.FEATURESERVICE;
      case IMAGE_SERVICE:
        return CoreServiceType.IMAGESERVICE;
      case MAP_SERVICE:
        return CoreServiceType.MAPSERVICE;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceSourceType " + publicType + " to CoreServiceType not supported.");
    }
  }

  /**
   * The four shape tools keep the same names on both sides.
   */
  public static ShapeToolType convertToPublic(CoreShapeToolType coreType) {

    switch (coreType) {

      case ARROW:
        return ShapeToolType.ARROW;
      case ELLIPSE:
        return ShapeToolType.ELLIPSE;
      case RECTANGLE:
        return ShapeToolType.RECTANGLE;
      case TRIANGLE:
        return ShapeToolType.TRIANGLE;
      default:
        throw new UnsupportedOperationException("Conversion from CoreShapeToolType " + coreType + " to ShapeToolType not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreShapeToolType).
   */
  public static CoreShapeToolType convertToInternal(ShapeToolType publicType) {

    switch (publicType) {

      case ARROW:
        return CoreShapeToolType.ARROW;
      case ELLIPSE:
        return CoreShapeToolType.ELLIPSE;
      case RECTANGLE:
        return CoreShapeToolType.RECTANGLE;
      case TRIANGLE:
        return CoreShapeToolType.TRIANGLE;
      default:
        throw new UnsupportedOperationException("Conversion from ShapeToolType " + publicType + " to CoreShapeToolType not supported.");
    }
  }

  /**
   * Covers eight fill styles. Three of the core names drop underscores: BACKWARDDIAGONAL,
   * DIAGONALCROSS and FORWARDDIAGONAL.
   */
  public static SimpleFillSymbol.Style convertToPublic(CoreSimpleFillSymbolStyle coreType) {

    switch (coreType) {

      case BACKWARDDIAGONAL:
        return SimpleFillSymbol.Style.BACKWARD_DIAGONAL;
      case CROSS:
        return SimpleFillSymbol.Style.CROSS;
      case DIAGONALCROSS:
        return SimpleFillSymbol.Style.DIAGONAL_CROSS;
      case FORWARDDIAGONAL:
        return SimpleFillSymbol.Style.FORWARD_DIAGONAL;
      case HORIZONTAL:
        return SimpleFillSymbol.Style.HORIZONTAL;
      // NULL is a fill style constant, not a Java null. It maps to the public NULL style like any
      // other value.
      case NULL:
        return SimpleFillSymbol.Style.NULL;
      case SOLID:
        return SimpleFillSymbol.Style.SOLID;
      case VERTICAL:
        return SimpleFillSymbol.Style.VERTICAL;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleFillSymbolStyle " + coreType + " to SimpleFillSymbol.Style not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSimpleFillSymbolStyle). The same eight styles are mapped.
   */
  public static CoreSimpleFillSymbolStyle convertToInternal(SimpleFillSymbol.Style publicType) {

    switch (publicType) {

      case BACKWARD_DIAGONAL:
        return CoreSimpleFillSymbolStyle.BACKWARDDIAGONAL;
      case CROSS:
        return CoreSimpleFillSymbolStyle.CROSS;
      case DIAGONAL_CROSS:
        return CoreSimpleFillSymbolStyle.DIAGONALCROSS;
      case FORWARD_DIAGONAL:
        return CoreSimpleFillSymbolStyle.FORWARDDIAGONAL;
      case HORIZONTAL:
        return CoreSimpleFillSymbolStyle.HORIZONTAL;
      case NULL:
        return CoreSimpleFillSymbolStyle.NULL;
      case SOLID:
        return CoreSimpleFillSymbolStyle.SOLID;
      case VERTICAL:
        return CoreSimpleFillSymbolStyle.VERTICAL;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleFillSymbol.Style " + publicType + " to CoreSimpleFillSymbolStyle not supported.");
    }
  }

  /**
   * BEGINANDEND maps to BEGIN_AND_END. BEGIN and END map by the same name.
   */
  public static SimpleLineSymbol.MarkerPlacement convertToPublic(CoreSimpleLineSymbolMarkerPlacement coreType) {

    switch (coreType) {

      case BEGIN:
        return SimpleLineSymbol.MarkerPlacement.BEGIN;
      case END:
        return SimpleLineSymbol.MarkerPlacement.END;
      case BEGINANDEND:
        return SimpleLineSymbol.MarkerPlacement.BEGIN_AND_END;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleLineSymbolMarkerPlacement " + coreType + " to SimpleLineSymbol.MarkerPlacement not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSimpleLineSymbolMarkerPlacement).
   */
  public static CoreSimpleLineSymbolMarkerPlacement convertToInternal(SimpleLineSymbol.MarkerPlacement publicType) {

    switch (publicType) {

      case BEGIN:
        return CoreSimpleLineSymbolMarkerPlacement.BEGIN;
      case END:
        return CoreSimpleLineSymbolMarkerPlacement.END;
      case BEGIN_AND_END:
        return CoreSimpleLineSymbolMarkerPlacement.BEGINANDEND;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleLineSymbol.MarkerPlacement " + publicType + " to CoreSimpleLineSymbolMarkerPlacement not supported.");
    }
  }

  /**
   * Only NONE and ARROW are mapped in each direction.
   */
  public static SimpleLineSymbol.MarkerStyle convertToPublic(CoreSimpleLineSymbolMarkerStyle coreType) {

    switch (coreType) {

      case NONE:
        return SimpleLineSymbol.MarkerStyle.NONE;
      case ARROW:
        return SimpleLineSymbol.MarkerStyle.ARROW;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleLineSymbolMarkerStyle " + coreType + " to SimpleLineSymbol.MarkerStyle not supported.");
    }
  }

  public static CoreSimpleLineSymbolMarkerStyle convertToInternal(SimpleLineSymbol.MarkerStyle publicType) {

    switch (publicType) {

      case NONE:
        return CoreSimpleLineSymbolMarkerStyle.NONE;
      case ARROW:
        return CoreSimpleLineSymbolMarkerStyle.ARROW;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleLineSymbol.MarkerStyle " + publicType + " to CoreSimpleLineSymbolMarkerStyle not supported.");
    }
  }

  /**
   * Covers twelve line styles, including NULL. Core names drop every underscore, so
   * SHORTDASHDOTDOT maps to SHORT_DASH_DOT_DOT.
   */
  public static SimpleLineSymbol.Style convertToPublic(CoreSimpleLineSymbolStyle coreType) {

    switch (coreType) {

      case DASH:
        return SimpleLineSymbol.Style.DASH;
      case DASHDOT:
        return SimpleLineSymbol.Style.DASH_DOT;
      case DASHDOTDOT:
        return SimpleLineSymbol.Style.DASH_DOT_DOT;
      case DOT:
        return SimpleLineSymbol.Style.DOT;
      case LONGDASH:
        return SimpleLineSymbol.Style.LONG_DASH;
      case LONGDASHDOT:
        return SimpleLineSymbol.Style.LONG_DASH_DOT;
      case NULL:
        return SimpleLineSymbol.Style.NULL;
      case SHORTDASH:
        return SimpleLineSymbol.Style.SHORT_DASH;
      case SHORTDASHDOT:
        return SimpleLineSymbol.Style.SHORT_DASH_DOT;
      case SHORTDASHDOTDOT:
        return SimpleLineSymbol.Style.SHORT_DASH_DOT_DOT;
      case SHORTDOT:
        return SimpleLineSymbol.Style.SHORT_DOT;
      case SOLID:
        return SimpleLineSymbol.Style.SOLID;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleLineSymbolStyle " + coreType + " to SimpleLineSymbol.Style not supported.");
    }
  }

  /**
   * Inverse of convertToPublic(CoreSimpleLineSymbolStyle). The same twelve styles are mapped.
   */
  public static CoreSimpleLineSymbolStyle convertToInternal(SimpleLineSymbol.Style publicType) {

    switch (publicType) {

      case DASH:
        return CoreSimpleLineSymbolStyle.DASH;
      case DASH_DOT:
        return CoreSimpleLineSymbolStyle.DASHDOT;
      case DASH_DOT_DOT:
        return CoreSimpleLineSymbolStyle.DASHDOTDOT;
      case DOT:
        return CoreSimpleLineSymbolStyle.DOT;
      case LONG_DASH:
        return CoreSimpleLineSymbolStyle.LONGDASH;
      case LONG_DASH_DOT:
        return CoreSimpleLineSymbolStyle.LONGDASHDOT;
      case NULL:
        return CoreSimpleLineSymbolStyle.NULL;
      case SHORT_DASH:
        return CoreSimpleLineSymbolStyle.SHORTDASH;
      case SHORT_DASH_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDASHDOT;
      case SHORT_DASH_DOT_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDASHDOTDOT;
      case SHORT_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDOT;
      case SOLID:
        return CoreSimpleLineSymbolStyle.SOLID;
      default:
        throw new UnsupportedOperationException("Conversion from SimpleLineSymbol.Style " + publicType + " to CoreSimpleLineSymbolStyle not supported.");
    }
  }

  /**
   * Maps the six 3D marker shapes by the same names. Any other core value throws.
   */
  public static SimpleMarkerSceneSymbol.Style convertToPublic(CoreSimpleMarkerSceneSymbolStyle coreType) {

    switch (coreType) {

      case CONE:
        return SimpleMarkerSceneSymbol.Style.CONE;
      case CUBE:
        return SimpleMarkerSceneSymbol.Style.CUBE;
      case CYLINDER:
        return SimpleMarkerSceneSymbol.Style.CYLINDER;
      case DIAMOND:
        return SimpleMarkerSceneSymbol.Style.DIAMOND;
      case SPHERE:
        return SimpleMarkerSceneSymbol.Style.SPHERE;
      case TETRAHEDRON:
        return SimpleMarkerSceneSymbol.Style.TETRAHEDRON;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSimpleMarkerSceneSymbolStyle " + coreType + " to SimpleMarkerSceneSymbol.Style not supported.");
    }
  }

  /**
   * Static methods that convert between public API enum values and their internal counterparts,
   * in both directions.
   */
	/**
	 * Maps a scene marker shape to its core counterpart. A null argument throws
	 * NullPointerException at the switch, before any case is tested. Only the six listed shapes
	 * convert; any other constant throws UnsupportedOperationException. The target is
	 * CoreSimpleMarkerSceneSymbolStyle, not the 2D CoreSimpleMarkerSymbolStyle, so DIAMOND here
	 * and DIAMOND in the 2D methods are distinct values.
	 */
	public static CoreSimpleMarkerSceneSymbolStyle convertToInternal(SimpleMarkerSceneSymbol.Style style) {
		CoreSimpleMarkerSceneSymbolStyle coreStyle;
		switch (style) {
			case CONE:
				coreStyle = CoreSimpleMarkerSceneSymbolStyle.CONE;
				break;
			case CUBE:
				coreStyle = CoreSimpleMarkerSceneSymbolStyle.CUBE;
				break;
			case CYLINDER:
				coreStyle = CoreSimpleMarkerSceneSymbolStyle.CYLINDER;
				break;
			case DIAMOND:
				coreStyle = CoreSimpleMarkerSceneSymbolStyle.DIAMOND;
				break;
			case SPHERE:
				coreStyle = CoreSimpleMarkerSceneSymbolStyle.SPHERE;
				break;
			case TETRAHEDRON:
				coreStyle = CoreSimpleMarkerSceneSymbolStyle.TETRAHEDRON;
				break;
			// The throwing default is what makes coreStyle definitely assigned at the return, so
			// replacing it with a break would not compile. It is reached only when the input enum
			// holds a constant that has no case here.
			default:
				throw new UnsupportedOperationException(
						"Conversion from SimpleMarkerSceneSymbol.Style " + style + " to CoreSimpleMarkerSceneSymbolStyle not supported.");
		}
		return coreStyle;
	}

	/**
	 * Maps a core 2D marker style to the public one. The names match one to one, and unlisted
	 * constants throw. A null argument throws NullPointerException at the switch.
	 */
	public static SimpleMarkerSymbol.Style convertToPublic(CoreSimpleMarkerSymbolStyle coreStyle) {
		SimpleMarkerSymbol.Style style;
		switch (coreStyle) {
			case CIRCLE:
				style = SimpleMarkerSymbol.Style.CIRCLE;
				break;
			case CROSS:
				style = SimpleMarkerSymbol.Style.CROSS;
				break;
			case DIAMOND:
				style = SimpleMarkerSymbol.Style.DIAMOND;
				break;
			case SQUARE:
				style = SimpleMarkerSymbol.Style.SQUARE;
				break;
			case TRIANGLE:
				style = SimpleMarkerSymbol.Style.TRIANGLE;
				break;
			case X:
				style = SimpleMarkerSymbol.Style.X;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreSimpleMarkerSymbolStyle " + coreStyle + " to SimpleMarkerSymbol.Style not supported.");
		}
		return style;
	}

	/**
	 * Inverse of the method above. For every listed style s, convertToPublic(convertToInternal(s))
	 * returns s. Adding a style means adding a case to both methods.
	 */
	public static CoreSimpleMarkerSymbolStyle convertToInternal(SimpleMarkerSymbol.Style style) {
		CoreSimpleMarkerSymbolStyle coreStyle;
		switch (style) {
			case CIRCLE:
				coreStyle = CoreSimpleMarkerSymbolStyle.CIRCLE;
				break;
			case CROSS:
				coreStyle = CoreSimpleMarkerSymbolStyle.CROSS;
				break;
			case DIAMOND:
				coreStyle = CoreSimpleMarkerSymbolStyle.DIAMOND;
				break;
			case SQUARE:
				coreStyle = CoreSimpleMarkerSymbolStyle.SQUARE;
				break;
			case TRIANGLE:
				coreStyle = CoreSimpleMarkerSymbolStyle.TRIANGLE;
				break;
			case X:
				coreStyle = CoreSimpleMarkerSymbolStyle.X;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from SimpleMarkerSymbol.Style " + style + " to CoreSimpleMarkerSymbolStyle not supported.");
		}
		return coreStyle;
	}

	/**
	 * Core-to-public slope type. All four values map; NONE is a valid result, not an error marker.
	 */
	public static SlopeType convertToPublic(CoreSlopeType coreSlopeType) {
		SlopeType slopeType;
		switch (coreSlopeType) {
			case NONE:
				slopeType = SlopeType.NONE;
				break;
			case DEGREE:
				slopeType = SlopeType.DEGREE;
				break;
			// The core constant is spelled PERCENTRISE, without the underscore of the public
			// PERCENT_RISE. The two names differ, so this case has to be matched by hand.
			// convertToInternal maps it back, so a round trip returns the same value; change both
			// methods together.
			case PERCENTRISE:
				slopeType = SlopeType.PERCENT_RISE;
				break;
			case SCALED:
				slopeType = SlopeType.SCALED;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreSlopeType " + coreSlopeType + " to SlopeType not supported.");
		}
		return slopeType;
	}

	public static CoreSlopeType convertToInternal(SlopeType slopeType) {
		CoreSlopeType coreSlopeType;
		switch (slopeType) {
			case NONE:
				coreSlopeType = CoreSlopeType.NONE;
				break;
			case DEGREE:
				coreSlopeType = CoreSlopeType.DEGREE;
				break;
			// Inverse of the PERCENTRISE case in convertToPublic. If either spelling changes, the
			// other method has to change with it, or values stop surviving a round trip.
			case PERCENT_RISE:
				coreSlopeType = CoreSlopeType.PERCENTRISE;
				break;
			case SCALED:
				coreSlopeType = CoreSlopeType.SCALED;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from SlopeType " + slopeType + " to CoreSlopeType not supported.");
		}
		return coreSlopeType;
	}

	/**
	 * Sort order has exactly two values each way. Anything else, including a future constant,
	 * throws rather than falling back to ascending.
	 */
	public static QueryParameters.SortOrder convertToPublic(CoreSortOrder coreSortOrder) {
		QueryParameters.SortOrder sortOrder;
		switch (coreSortOrder) {
			case ASCENDING:
				sortOrder = QueryParameters.SortOrder.ASCENDING;
				break;
			case DESCENDING:
				sortOrder = QueryParameters.SortOrder.DESCENDING;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreSortOrder " + coreSortOrder + " to QueryParameters.SortOrder not supported.");
		}
		return sortOrder;
	}

	public static CoreSortOrder convertToInternal(QueryParameters.SortOrder sortOrder) {
		CoreSortOrder coreSortOrder;
		switch (sortOrder) {
			case ASCENDING:
				coreSortOrder = CoreSortOrder.ASCENDING;
				break;
			case DESCENDING:
				coreSortOrder = CoreSortOrder.DESCENDING;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from QueryParameters.SortOrder " + sortOrder + " to CoreSortOrder not supported.");
		}
		return coreSortOrder;
	}

	/**
	 * Core-to-public space effect. STARS and TRANSPARENT map by the same name, and no default
	 * effect is substituted for other values.
	 */
	public static SpaceEffect convertToPublic(CoreSpaceEffect coreSpaceEffect) {
		SpaceEffect spaceEffect;
		switch (coreSpaceEffect) {
			case STARS:
				spaceEffect = SpaceEffect.STARS;
				break;
			case TRANSPARENT:
				spaceEffect = SpaceEffect.TRANSPARENT;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreSpaceEffect " + coreSpaceEffect + " to SpaceEffect not supported.");
		}
		return spaceEffect;
	}

	public static CoreSpaceEffect convertToInternal(SpaceEffect spaceEffect) {
		CoreSpaceEffect coreSpaceEffect;
		switch (spaceEffect) {
			case STARS:
				coreSpaceEffect = CoreSpaceEffect.STARS;
				break;
			case TRANSPARENT:
				coreSpaceEffect = CoreSpaceEffect.TRANSPARENT;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from SpaceEffect " + spaceEffect + " to CoreSpaceEffect not supported.");
		}
		return coreSpaceEffect;
	}

	/**
	 * Covers all twelve relationships. The reverse method must list the same twelve, or a value
	 * read back from the core cannot be sent again.
	 */
	public static QueryParameters.SpatialRelationship convertToPublic(CoreSpatialRelationship coreSpatialRelationship) {
		QueryParameters.SpatialRelationship spatialRelationship;
		switch (coreSpatialRelationship) {
			// UNKNOWN is passed through as an ordinary value, not rejected. Callers receive it as
			// a real relationship and must handle it themselves.
			case UNKNOWN:
				spatialRelationship = QueryParameters.SpatialRelationship.UNKNOWN;
				break;
			case RELATE:
				spatialRelationship = QueryParameters.SpatialRelationship.RELATE;
				break;
			case EQUALS:
				spatialRelationship = QueryParameters.SpatialRelationship.EQUALS;
				break;
			case DISJOINT:
				spatialRelationship = QueryParameters.SpatialRelationship.DISJOINT;
				break;
			case INTERSECTS:
				spatialRelationship = QueryParameters.SpatialRelationship.INTERSECTS;
				break;
			case TOUCHES:
				spatialRelationship = QueryParameters.SpatialRelationship.TOUCHES;
				break;
			case CROSSES:
				spatialRelationship = QueryParameters.SpatialRelationship.CROSSES;
				break;
			case WITHIN:
				spatialRelationship = QueryParameters.SpatialRelationship.WITHIN;
				break;
			case CONTAINS:
				spatialRelationship = QueryParameters.SpatialRelationship.CONTAINS;
				break;
			case OVERLAPS:
				spatialRelationship = QueryParameters.SpatialRelationship.OVERLAPS;
				break;
			// The core names ENVELOPEINTERSECTS and INDEXINTERSECTS drop the underscores used by
			// the public constants. Mapping by name alone would miss them, so the reverse method
			// lists the same pairs explicitly.
			case ENVELOPEINTERSECTS:
				spatialRelationship = QueryParameters.SpatialRelationship.ENVELOPE_INTERSECTS;
				break;
			case INDEXINTERSECTS:
				spatialRelationship = QueryParameters.SpatialRelationship.INDEX_INTERSECTS;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreSpatialRelationship " + coreSpatialRelationship + " to QueryParameters.SpatialRelationship not supported.");
		}
		return spatialRelationship;
	}

	public static CoreSpatialRelationship convertToInternal(QueryParameters.SpatialRelationship spatialRelationship) {
		CoreSpatialRelationship coreSpatialRelationship;
		switch (spatialRelationship) {
			case UNKNOWN:
				coreSpatialRelationship = CoreSpatialRelationship.UNKNOWN;
				break;
			case RELATE:
				coreSpatialRelationship = CoreSpatialRelationship.RELATE;
				break;
			case EQUALS:
				coreSpatialRelationship = CoreSpatialRelationship.EQUALS;
				break;
			case DISJOINT:
				coreSpatialRelationship = CoreSpatialRelationship.DISJOINT;
				break;
			case INTERSECTS:
				coreSpatialRelationship = CoreSpatialRelationship.INTERSECTS;
				break;
			case TOUCHES:
				coreSpatialRelationship = CoreSpatialRelationship.TOUCHES;
				break;
			case CROSSES:
				coreSpatialRelationship = CoreSpatialRelationship.CROSSES;
				break;
			case WITHIN:
				coreSpatialRelationship = CoreSpatialRelationship.WITHIN;
				break;
			case CONTAINS:
				coreSpatialRelationship = CoreSpatialRelationship.CONTAINS;
				break;
			case OVERLAPS:
				coreSpatialRelationship = CoreSpatialRelationship.OVERLAPS;
				break;
			case ENVELOPE_INTERSECTS:
				coreSpatialRelationship = CoreSpatialRelationship.ENVELOPEINTERSECTS;
				break;
			case INDEX_INTERSECTS:
				coreSpatialRelationship = CoreSpatialRelationship.INDEXINTERSECTS;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from QueryParameters.SpatialRelationship " + spatialRelationship + " to CoreSpatialRelationship not supported.");
		}
		return coreSpatialRelationship;
	}

	public static StartTimeUsage convertToPublic(CoreStartTimeUsage coreStartTimeUsage) {
		StartTimeUsage startTimeUsage;
		switch (coreStartTimeUsage) {
			// The core DEPARTURETIME and ARRIVALTIME map to the underscored public names. Neither
			// side's ordinal is used, so reordering either enum does not affect the result.
			case DEPARTURETIME:
				startTimeUsage = StartTimeUsage.DEPARTURE_TIME;
				break;
			case ARRIVALTIME:
				startTimeUsage = StartTimeUsage.ARRIVAL_TIME;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreStartTimeUsage " + coreStartTimeUsage + " to StartTimeUsage not supported.");
		}
		return startTimeUsage;
	}

	public static CoreStartTimeUsage convertToInternal(StartTimeUsage startTimeUsage) {
		CoreStartTimeUsage coreStartTimeUsage;
		switch (startTimeUsage) {
			case DEPARTURE_TIME:
				coreStartTimeUsage = CoreStartTimeUsage.DEPARTURETIME;
				break;
			case ARRIVAL_TIME:
				coreStartTimeUsage = CoreStartTimeUsage.ARRIVALTIME;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from StartTimeUsage " + startTimeUsage + " to CoreStartTimeUsage not supported.");
		}
		return coreStartTimeUsage;
	}

	/**
	 * Core-to-public statistic. Seven values map; any other throws.
	 */
	public static StatisticType convertToPublic(CoreStatisticType coreStatisticType) {
		StatisticType statisticType;
		switch (coreStatisticType) {
			case AVERAGE:
				statisticType = StatisticType.AVERAGE;
				break;
			case COUNT:
				statisticType = StatisticType.COUNT;
				break;
			case MAXIMUM:
				statisticType = StatisticType.MAXIMUM;
				break;
			case MINIMUM:
				statisticType = StatisticType.MINIMUM;
				break;
			// The core STANDARDDEVIATION maps to the public STANDARD_DEVIATION. This is the only
			// statistic whose two spellings differ.
			case STANDARDDEVIATION:
				statisticType = StatisticType.STANDARD_DEVIATION;
				break;
			case SUM:
				statisticType = StatisticType.SUM;
				break;
			case VARIANCE:
				statisticType = StatisticType.VARIANCE;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreStatisticType " + coreStatisticType + " to StatisticType not supported.");
		}
		return statisticType;
	}

	public static CoreStatisticType convertToInternal(StatisticType statisticType) {
		CoreStatisticType coreStatisticType;
		switch (statisticType) {
			case AVERAGE:
				coreStatisticType = CoreStatisticType.AVERAGE;
				break;
			case COUNT:
				coreStatisticType = CoreStatisticType.COUNT;
				break;
			case MAXIMUM:
				coreStatisticType = CoreStatisticType.MAXIMUM;
				break;
			case MINIMUM:
				coreStatisticType = CoreStatisticType.MINIMUM;
				break;
			case STANDARD_DEVIATION:
				coreStatisticType = CoreStatisticType.STANDARDDEVIATION;
				break;
			case SUM:
				coreStatisticType = CoreStatisticType.SUM;
				break;
			case VARIANCE:
				coreStatisticType = CoreStatisticType.VARIANCE;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from StatisticType " + statisticType + " to CoreStatisticType not supported.");
		}
		return coreStatisticType;
	}

	/**
	 * Cap styles map by identical names (BUTT, ROUND, SQUARE). SQUARE here is unrelated to the
	 * SQUARE marker style.
	 */
	public static StrokeSymbolLayer.CapStyle convertToPublic(CoreStrokeSymbolLayerCapStyle coreCapStyle) {
		StrokeSymbolLayer.CapStyle capStyle;
		switch (coreCapStyle) {
			case BUTT:
				capStyle = StrokeSymbolLayer.CapStyle.BUTT;
				break;
			case ROUND:
				capStyle = StrokeSymbolLayer.CapStyle.ROUND;
				break;
			case SQUARE:
				capStyle = StrokeSymbolLayer.CapStyle.SQUARE;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreStrokeSymbolLayerCapStyle " + coreCapStyle + " to StrokeSymbolLayer.CapStyle not supported.");
		}
		return capStyle;
	}

	public static CoreStrokeSymbolLayerCapStyle convertToInternal(StrokeSymbolLayer.CapStyle capStyle) {
		CoreStrokeSymbolLayerCapStyle coreCapStyle;
		switch (capStyle) {
			case BUTT:
				coreCapStyle = CoreStrokeSymbolLayerCapStyle.BUTT;
				break;
			case ROUND:
				coreCapStyle = CoreStrokeSymbolLayerCapStyle.ROUND;
				break;
			case SQUARE:
				coreCapStyle = CoreStrokeSymbolLayerCapStyle.SQUARE;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from StrokeSymbolLayer.CapStyle " + capStyle + " to CoreStrokeSymbolLayerCapStyle not supported.");
		}
		return coreCapStyle;
	}

	/**
	 * TUBE and STRIP are the only 3D line styles accepted in either direction.
	 */
	public static StrokeSymbolLayer.LineStyle3D convertToPublic(CoreStrokeSymbolLayerLineStyle3D coreLineStyle3D) {
		StrokeSymbolLayer.LineStyle3D lineStyle3D;
		switch (coreLineStyle3D) {
			case TUBE:
				lineStyle3D = StrokeSymbolLayer.LineStyle3D.TUBE;
				break;
			case STRIP:
				lineStyle3D = StrokeSymbolLayer.LineStyle3D.STRIP;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreStrokeSymbolLayerLineStyle3D " + coreLineStyle3D + " to StrokeSymbolLayer.LineStyle3D not supported.");
		}
		return lineStyle3D;
	}

	public static CoreStrokeSymbolLayerLineStyle3D convertToInternal(StrokeSymbolLayer.LineStyle3D lineStyle3D) {
		CoreStrokeSymbolLayerLineStyle3D coreLineStyle3D;
		switch (lineStyle3D) {
			case TUBE:
				coreLineStyle3D = CoreStrokeSymbolLayerLineStyle3D.TUBE;
				break;
			case STRIP:
				coreLineStyle3D = CoreStrokeSymbolLayerLineStyle3D.STRIP;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from StrokeSymbolLayer.LineStyle3D " + lineStyle3D + " to CoreStrokeSymbolLayerLineStyle3D not supported.");
		}
		return coreLineStyle3D;
	}

	public static LayerSceneProperties.SurfacePlacement convertToPublic(CoreSurfacePlacement coreSurfacePlacement) {
		LayerSceneProperties.SurfacePlacement surfacePlacement;
		switch (coreSurfacePlacement) {
			// Three of the five core names (DRAPEDBILLBOARDED, RELATIVETOSCENE, DRAPEDFLAT) lack
			// the public underscores. ABSOLUTE and RELATIVE match directly.
			case DRAPEDBILLBOARDED:
				surfacePlacement = LayerSceneProperties.SurfacePlacement.DRAPED_BILLBOARDED;
				break;
			case ABSOLUTE:
				surfacePlacement = LayerSceneProperties.SurfacePlacement.ABSOLUTE;
				break;
			case RELATIVE:
				surfacePlacement = LayerSceneProperties.SurfacePlacement.RELATIVE;
				break;
			case RELATIVETOSCENE:
				surfacePlacement = LayerSceneProperties.SurfacePlacement.RELATIVE_TO_SCENE;
				break;
			case DRAPEDFLAT:
				surfacePlacement = LayerSceneProperties.SurfacePlacement.DRAPED_FLAT;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreSurfacePlacement " + coreSurfacePlacement + " to LayerSceneProperties.SurfacePlacement not supported.");
		}
		return surfacePlacement;
	}

	/**
	 * Inverse of the surface placement conversion above. Each public constant returns the core
	 * value that convertToPublic maps from, so the pair round-trips all five placements.
	 */
	public static CoreSurfacePlacement convertToInternal(LayerSceneProperties.SurfacePlacement surfacePlacement) {
		CoreSurfacePlacement coreSurfacePlacement;
		switch (surfacePlacement) {
			case DRAPED_BILLBOARDED:
				coreSurfacePlacement = CoreSurfacePlacement.DRAPEDBILLBOARDED;
				break;
			case ABSOLUTE:
				coreSurfacePlacement = CoreSurfacePlacement.ABSOLUTE;
				break;
			case RELATIVE:
				coreSurfacePlacement = CoreSurfacePlacement.RELATIVE;
				break;
			case RELATIVE_TO_SCENE:
				coreSurfacePlacement = CoreSurfacePlacement.RELATIVETOSCENE;
				break;
			case DRAPED_FLAT:
				coreSurfacePlacement = CoreSurfacePlacement.DRAPEDFLAT;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from LayerSceneProperties.SurfacePlacement " + surfacePlacement + " to CoreSurfacePlacement not supported.");
		}
		return coreSurfacePlacement;
	}

	/**
	 * The RELATIVE and ABSOLUTE here belong to the anchor placement mode. They are separate
	 * constants from the surface placement values with the same names, and each maps only within
	 * its own enum pair.
	 */
	public static SymbolAnchor.PlacementMode convertToPublic(CoreSymbolAnchorPlacementMode coreSymbolAnchorPlacementMode) {
		SymbolAnchor.PlacementMode symbolAnchorPlacementMode;
		switch (coreSymbolAnchorPlacementMode) {
			case RELATIVE:
				symbolAnchorPlacementMode = SymbolAnchor.PlacementMode.RELATIVE;
				break;
			case ABSOLUTE:
				symbolAnchorPlacementMode = SymbolAnchor.PlacementMode.ABSOLUTE;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreSymbolAnchorPlacementMode " + coreSymbolAnchorPlacementMode + " to SymbolAnchor.PlacementMode not supported.");
		}
		return symbolAnchorPlacementMode;
	}

	public static CoreSymbolAnchorPlacementMode convertToInternal(SymbolAnchor.PlacementMode symbolAnchorPlacementMode) {
		CoreSymbolAnchorPlacementMode coreSymbolAnchorPlacementMode;
		switch (symbolAnchorPlacementMode) {
			case RELATIVE:
				coreSymbolAnchorPlacementMode = CoreSymbolAnchorPlacementMode.RELATIVE;
				break;
			case ABSOLUTE:
				coreSymbolAnchorPlacementMode = CoreSymbolAnchorPlacementMode.ABSOLUTE;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from SymbolAnchor.PlacementMode " + symbolAnchorPlacementMode + " to CoreSymbolAnchorPlacementMode not supported.");
		}
		return coreSymbolAnchorPlacementMode;
	}

	/**
	 * Angle alignment is either MAP or SCREEN. Any other constant throws, including from the
	 * reverse method.
	 */
	public static MarkerSymbol.AngleAlignment convertToPublic(CoreSymbolAngleAlignment coreAngleAlignment) {
		MarkerSymbol.AngleAlignment angleAlignment;
		switch (coreAngleAlignment) {
			case MAP:
				angleAlignment = MarkerSymbol.AngleAlignment.MAP;
				break;
			case SCREEN:
				angleAlignment = MarkerSymbol.AngleAlignment.SCREEN;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreSymbolAngleAlignment " + coreAngleAlignment + " to MarkerSymbol.AngleAlignment not supported.");
		}
		return angleAlignment;
	}

	public static CoreSymbolAngleAlignment convertToInternal(MarkerSymbol.AngleAlignment angleAlignment) {
		CoreSymbolAngleAlignment coreAngleAlignment;
		switch (angleAlignment) {
			case MAP:
				coreAngleAlignment = CoreSymbolAngleAlignment.MAP;
				break;
			case SCREEN:
				coreAngleAlignment = CoreSymbolAngleAlignment.SCREEN;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from MarkerSymbol.AngleAlignment " + angleAlignment + " to CoreSymbolAngleAlignment not supported.");
		}
		return coreAngleAlignment;
	}

	/**
	 * This class converts symbol size units only from core to public. The DIPS and METERS cases
	 * are the whole accepted range, and any other core value throws UnsupportedOperationException.
	 */
	public static SymbolSizeUnits convertToPublic(CoreSymbolSizeUnits coreSymbolSizeUnits) {
		SymbolSizeUnits symbolSizeUnits;
		switch (coreSymbolSizeUnits) {
			case DIPS:
				symbolSizeUnits = SymbolSizeUnits.DIPS;
				break;
			case METERS:
				symbolSizeUnits = SymbolSizeUnits.METERS;
				break;
			default:
				throw new UnsupportedOperationException(
						"Conversion from CoreSymbolSizeUnits " + coreSymbolSizeUnits + " to SymbolSizeUnits not supported.");
		}
		return symbolSizeUnits;
	}

  /*
   * Static methods that convert between public API enums and their internal
   * core counterparts, in both directions, for a range of types.
   */
  /**
   * Maps a public SymbolSizeUnits to the core enum. All the methods in this class share the names
   * convertToInternal and convertToPublic, and the compiler picks one by the static type of the
   * argument. A bare null literal is therefore ambiguous and does not compile. A typed null
   * variable does compile, but then throws NullPointerException from the switch instead of
   * reaching the default branch.
   */
  public static CoreSymbolSizeUnits convertToInternal(SymbolSizeUnits unit) {
    CoreSymbolSizeUnits internal;

    // A switch on an enum reads the constant's ordinal, so a null unit fails here before any case
    // is tried.
    switch (unit) {
      case DIPS:
        internal = CoreSymbolSizeUnits.DIPS;
        break;
      case METERS:
        internal = CoreSymbolSizeUnits.METERS;
        break;
      // Reached only by a SymbolSizeUnits constant that has no case above. The throw also lets the
      // compiler see that internal is always assigned before the return. Without it, the method
      // would not compile, because a switch statement over an enum is not treated as exhaustive.
      default:
        throw new UnsupportedOperationException("Conversion from SymbolSizeUnits " + unit + " to CoreSymbolSizeUnits not supported.");
    }

    return internal;
  }

  
  /**
   * Inverse of the SyncDirection convertToInternal below. Any constant added to either enum needs
   * a case in both methods, or the round trip throws UnsupportedOperationException.
   */
  public static SyncGeodatabaseParameters.SyncDirection convertToPublic(CoreSyncDirection syncDirection) {

    SyncGeodatabaseParameters.SyncDirection syncDirectionPublic;

    switch (syncDirection) {
      case NONE:
        syncDirectionPublic = SyncGeodatabaseParameters.SyncDirection.NONE;
        break;
      case DOWNLOAD:
        syncDirectionPublic = SyncGeodatabaseParameters.SyncDirection.DOWNLOAD;
        break;
      case UPLOAD:
        syncDirectionPublic = SyncGeodatabaseParameters.SyncDirection.UPLOAD;
        break;
      case BIDIRECTIONAL:
        syncDirectionPublic = SyncGeodatabaseParameters.SyncDirection.BIDIRECTIONAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSyncDirection " + syncDirection + " to SyncGeodatabaseParameters.SyncDirection not supported.");

    }
    return syncDirectionPublic;
  }

  /**
   * Inverse of the CoreSyncDirection convertToPublic above, with the same four constants in the
   * same pairing.
   */
  public static CoreSyncDirection convertToInternal(SyncGeodatabaseParameters.SyncDirection syncDirectionPublic) {

    CoreSyncDirection syncDirection;

    switch (syncDirectionPublic) {
      case NONE:
        syncDirection = CoreSyncDirection.NONE;
        break;
      case DOWNLOAD:
        syncDirection = CoreSyncDirection.DOWNLOAD;
        break;
      case UPLOAD:
        syncDirection = CoreSyncDirection.UPLOAD;
        break;
      case BIDIRECTIONAL:
        syncDirection = CoreSyncDirection.BIDIRECTIONAL;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from SyncGeodatabaseParameters.SyncDirection " + syncDirectionPublic + " to CoreSyncDirection not supported.");

    }
    return syncDirection;
  }

  /**
   * The constant names differ between the two enums (GEODATABASE against PER_GEODATABASE, LAYER
   * against PER_LAYER). A name-based lookup such as SyncModel.valueOf(syncModel.name()) would
   * throw IllegalArgumentException for those, so each pair is written out explicitly.
   */
  public static SyncModel convertToPublic(CoreSyncModel syncModel) {

    SyncModel syncModelPublic;

    switch (syncModel) {
      case NONE:
        syncModelPublic = SyncModel.NONE;
        break;
      case GEODATABASE:
        // GEODATABASE maps to PER_GEODATABASE, not to a constant with the same name.
        syncModelPublic = SyncModel.PER_GEODATABASE;
        break;
      case LAYER:
        syncModelPublic = SyncModel.PER_LAYER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreSyncModel " + syncModel + " to SyncModel not supported.");

    }
    return syncModelPublic;
  }

  /**
   * Inverse of the CoreSyncModel convertToPublic above. Keep the PER_ prefixes paired with the
   * core names exactly as they are mapped there.
   */
  public static CoreSyncModel convertToInternal(SyncModel syncModelPublic) {

    CoreSyncModel syncModel;

    switch (syncModelPublic) {
      case NONE:
        syncModel = CoreSyncModel.NONE;
        break;
      case PER_GEODATABASE:
        syncModel = CoreSyncModel.GEODATABASE;
        break;
      case PER_LAYER:
        syncModel = CoreSyncModel.LAYER;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from SyncModel " + syncModelPublic + " to CoreSyncModel not supported.");

    }
    return syncModel;
  }

  /**
   * The core type is spelled CoreTextAntialiasingMode with a lowercase "a", while the public type
   * is TextAntiAliasingMode. The constant names themselves match one to one.
   */
  public static TextAntiAliasingMode convertToPublic(CoreTextAntialiasingMode mode) {

    TextAntiAliasingMode publicMode;

    switch (mode) {
      case NONE:
        publicMode = TextAntiAliasingMode.NONE;
        break;
      case NORMAL:
        publicMode = TextAntiAliasingMode.NORMAL;
        break;
      case FORCE:
        publicMode = TextAntiAliasingMode.FORCE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreTextAntialiasingMode " + mode + " to TextAntiAliasingMode not supported.");

    }
    return publicMode;
  }

  /**
   * Inverse of the CoreTextAntialiasingMode convertToPublic above.
   */
  public static CoreTextAntialiasingMode convertToInternal(TextAntiAliasingMode publicMode) {

    CoreTextAntialiasingMode mode;

    switch (publicMode) {
      case NONE:
        mode = CoreTextAntialiasingMode.NONE;
        break;
      case NORMAL:
        mode = CoreTextAntialiasingMode.NORMAL;
        break;
      case FORCE:
        mode = CoreTextAntialiasingMode.FORCE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TextAntiAliasingMode " + publicMode + " to CoreTextAntialiasingMode not supported.");

    }
    return mode;
  }

  /**
   * UNKNOWN is converted like any other format rather than rejected. Only a constant missing from
   * this switch throws, so a tile image format the core reports as UNKNOWN still reaches the
   * public API.
   */
  public static TileInfo.ImageFormat convertToPublic(CoreTileImageFormat imageFormat) {

    TileInfo.ImageFormat imageFormatPublic;

    switch (imageFormat) {
      case PNG:
        imageFormatPublic = TileInfo.ImageFormat.PNG;
        break;
      case PNG8:
        imageFormatPublic = TileInfo.ImageFormat.PNG8;
        break;
      case PNG24:
        imageFormatPublic = TileInfo.ImageFormat.PNG24;
        break;
      case PNG32:
        imageFormatPublic = TileInfo.ImageFormat.PNG32;
        break;
      case JPG:
        imageFormatPublic = TileInfo.ImageFormat.JPG;
        break;
      case MIXED:
        imageFormatPublic = TileInfo.ImageFormat.MIXED;
        break;
      case LERC:
        imageFormatPublic = TileInfo.ImageFormat.LERC;
        break;
      // UNKNOWN passes through as an ordinary value.
      case UNKNOWN:
        imageFormatPublic = TileInfo.ImageFormat.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreTileImageFormat " + imageFormat + " to TileInfo.ImageFormat not supported.");

    }
    return imageFormatPublic;
  }

  /**
   * Inverse of the CoreTileImageFormat convertToPublic above. UNKNOWN is likewise passed to the
   * core, not rejected.
   */
  public static CoreTileImageFormat convertToInternal(TileInfo.ImageFormat imageFormatPublic) {

    CoreTileImageFormat imageFormat;

    switch (imageFormatPublic) {
      case PNG:
        imageFormat = CoreTileImageFormat.PNG;
        break;
      case PNG8:
        imageFormat = CoreTileImageFormat.PNG8;
        break;
      case PNG24:
        imageFormat = CoreTileImageFormat.PNG24;
        break;
      case PNG32:
        imageFormat = CoreTileImageFormat.PNG32;
        break;
      case JPG:
        imageFormat = CoreTileImageFormat.JPG;
        break;
      case MIXED:
        imageFormat = CoreTileImageFormat.MIXED;
        break;
      case LERC:
        imageFormat = CoreTileImageFormat.LERC;
        break;
      case UNKNOWN:
        imageFormat = CoreTileImageFormat.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TileInfo.ImageFormat " + imageFormatPublic + " to CoreTileImageFormat not supported.");

    }
    return imageFormat;
  }

  /**
   * The core constants run words together, as in AFTERSTARTOVERLAPSEND, while the public ones use
   * underscores, as in AFTER_START_OVERLAPS_END. For that reason the mapping cannot be derived
   * from name().
   */
  public static ServiceTimeInfo.TimeRelation convertToPublic(CoreTimeRelation timeRelation) {

    ServiceTimeInfo.TimeRelation timeRelationPublic;

    switch (timeRelation) {
      case UNKNOWN:
        timeRelationPublic = ServiceTimeInfo.TimeRelation.UNKNOWN;
        break;
      case OVERLAPS:
        timeRelationPublic = ServiceTimeInfo.TimeRelation.OVERLAPS;
        break;
      // AFTERSTARTOVERLAPSEND maps to AFTER_START_OVERLAPS_END.
      case AFTERSTARTOVERLAPSEND:
        timeRelationPublic = ServiceTimeInfo.TimeRelation.AFTER_START_OVERLAPS_END;
        break;
      case OVERLAPSSTARTWITHINEND:
        timeRelationPublic = ServiceTimeInfo.TimeRelation.OVERLAPS_START_WITHIN_END;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreTimeRelation " + timeRelation + " to ServiceTimeInfo.TimeRelation not supported.");

    }
    return timeRelationPublic;
  }

  /**
   * Inverse of the CoreTimeRelation convertToPublic above. UNKNOWN maps to UNKNOWN in both
   * directions.
   */
  public static CoreTimeRelation convertToInternal(ServiceTimeInfo.TimeRelation timeRelationPublic) {

    CoreTimeRelation timeRelation;

    switch (timeRelationPublic) {
      case UNKNOWN:
        timeRelation = CoreTimeRelation.UNKNOWN;
        break;
      case OVERLAPS:
        timeRelation = CoreTimeRelation.OVERLAPS;
        break;
      case AFTER_START_OVERLAPS_END:
        timeRelation = CoreTimeRelation.AFTERSTARTOVERLAPSEND;
        break;
      case OVERLAPS_START_WITHIN_END:
        timeRelation = CoreTimeRelation.OVERLAPSSTARTWITHINEND;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from ServiceTimeInfo.TimeRelation " + timeRelationPublic + " to CoreTimeRelation not supported.");

    }
    return timeRelation;
  }

  /**
   * TimeUnit here is the arcgisservices type imported at the top, not
   * java.util.concurrent.TimeUnit. The latter has no CENTURIES, DECADES, MONTHS, WEEKS or YEARS
   * constants, so an import change would break these cases.
   */
  public static TimeUnit convertToPublic(CoreTimeUnit timeUnit) {

    TimeUnit timeUnitPublic;

    switch (timeUnit) {
      case UNKNOWN:
        timeUnitPublic = TimeUnit.UNKNOWN;
        break;
      case CENTURIES:
        timeUnitPublic = TimeUnit.CENTURIES;
        break;
      case DAYS:
        timeUnitPublic = TimeUnit.DAYS;
        break;
      case DECADES:
        timeUnitPublic = TimeUnit.DECADES;
        break;
      case HOURS:
        timeUnitPublic = TimeUnit.HOURS;
        break;
      case MILLISECONDS:
        timeUnitPublic = TimeUnit.MILLISECONDS;
        break;
      case MINUTES:
        timeUnitPublic = TimeUnit.MINUTES;
        break;
      case MONTHS:
        timeUnitPublic = TimeUnit.MONTHS;
        break;
      case SECONDS:
        timeUnitPublic = TimeUnit.SECONDS;
        break;
      case WEEKS:
        timeUnitPublic = TimeUnit.WEEKS;
        break;
      case YEARS:
        timeUnitPublic = TimeUnit.YEARS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreTimeUnit " + timeUnit + " to TimeUnit not supported.");

    }
    return timeUnitPublic;
  }

  /**
   * Inverse of the CoreTimeUnit convertToPublic above. All eleven constants, including UNKNOWN,
   * are mapped, and the names match one to one.
   */
  public static CoreTimeUnit convertToInternal(TimeUnit timeUnitPublic) {

    CoreTimeUnit timeUnit;

    switch (timeUnitPublic) {
      case UNKNOWN:
        timeUnit = CoreTimeUnit.UNKNOWN;
        break;
      case CENTURIES:
        timeUnit = CoreTimeUnit.CENTURIES;
        break;
      case DAYS:
        timeUnit = CoreTimeUnit.DAYS;
        break;
      case DECADES:
        timeUnit = CoreTimeUnit.DECADES;
        break;
      case HOURS:
        timeUnit = CoreTimeUnit.HOURS;
        break;
      case MILLISECONDS:
        timeUnit = CoreTimeUnit.MILLISECONDS;
        break;
      case MINUTES:
        timeUnit = CoreTimeUnit.MINUTES;
        break;
      case MONTHS:
        timeUnit = CoreTimeUnit.MONTHS;
        break;
      case SECONDS:
        timeUnit = CoreTimeUnit.SECONDS;
        break;
      case WEEKS:
        timeUnit = CoreTimeUnit.WEEKS;
        break;
      case YEARS:
        timeUnit = CoreTimeUnit.YEARS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TimeUnit " + timeUnitPublic + " to CoreTimeUnit not supported.");

    }
    return timeUnit;
  }

  /**
   * FROMFACILITY and TOFACILITY map to FROM_FACILITY and TO_FACILITY. Only these two are handled,
   * and any other core constant throws.
   */
  public static TravelDirection convertToPublic(CoreTravelDirection travelDirection) {

    TravelDirection travelDirectionPublic;

    switch (travelDirection) {
      case FROMFACILITY:
        travelDirectionPublic = TravelDirection.FROM_FACILITY;
        break;
      case TOFACILITY:
        travelDirectionPublic = TravelDirection.TO_FACILITY;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreTravelDirection " + travelDirection + " to TravelDirection not supported.");

    }
    return travelDirectionPublic;
  }

  /**
   * Inverse of the CoreTravelDirection convertToPublic above.
   */
  public static CoreTravelDirection convertToInternal(TravelDirection travelDirectionPublic) {

    CoreTravelDirection travelDirection;

    switch (travelDirectionPublic) {
      case FROM_FACILITY:
        travelDirection = CoreTravelDirection.FROMFACILITY;
        break;
      case TO_FACILITY:
        travelDirection = CoreTravelDirection.TOFACILITY;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from TravelDirection " + travelDirectionPublic + " to CoreTravelDirection not supported.");

    }
    return travelDirection;
  }

  /**
   * The core KILOMETERSMETERS becomes KILOMETERS_METERS. METERS keeps its name.
   */
  public static UsngGrid.LabelUnit convertToPublic(CoreUSNGGridLabelUnit labelUnit) {

    UsngGrid.LabelUnit labelUnitPublic;

    switch (labelUnit) {
      case KILOMETERSMETERS:
        labelUnitPublic = UsngGrid.LabelUnit.KILOMETERS_METERS;
        break;
      case METERS:
        labelUnitPublic = UsngGrid.LabelUnit.METERS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUSNGGridLabelUnit " + labelUnit + " to UsngGrid.LabelUnit not supported.");

    }
    return labelUnitPublic;
  }

  /**
   * Inverse of the CoreUSNGGridLabelUnit convertToPublic above.
   */
  public static CoreUSNGGridLabelUnit convertToInternal(UsngGrid.LabelUnit labelUnitPublic) {

    CoreUSNGGridLabelUnit labelUnit;

    switch (labelUnitPublic) {
      case KILOMETERS_METERS:
        labelUnit = CoreUSNGGridLabelUnit.KILOMETERSMETERS;
        break;
      case METERS:
        labelUnit = CoreUSNGGridLabelUnit.METERS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from UsngGrid.LabelUnit " + labelUnitPublic + " to CoreUSNGGridLabelUnit not supported.");

    }
    return labelUnit;
  }

  /**
   * Only the two indicator modes are mapped. The core names drop the underscores used by the
   * public UtmConversionMode.
   */
  public static CoordinateFormatter.UtmConversionMode convertToPublic(CoreUTMConversionMode utmConversionMode) {

    CoordinateFormatter.UtmConversionMode utmConversionModePublic;

    switch (utmConversionMode) {
      case LATITUDEBANDINDICATORS:
        utmConversionModePublic = CoordinateFormatter.UtmConversionMode.LATITUDE_BAND_INDICATORS;
        break;
      case NORTHSOUTHINDICATORS:
        utmConversionModePublic = CoordinateFormatter.UtmConversionMode.NORTH_SOUTH_INDICATORS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreUTMConversionMode " + utmConversionMode + " to CoordinateFormatter.UtmConversionMode not supported.");

    }
    return utmConversionModePublic;
  }

  /**
   * Inverse of the CoreUTMConversionMode convertToPublic above.
   */
  public static CoreUTMConversionMode convertToInternal(CoordinateFormatter.UtmConversionMode utmConversionModePublic) {

    CoreUTMConversionMode utmConversionMode;

    switch (utmConversionModePublic) {
      case LATITUDE_BAND_INDICATORS:
        utmConversionMode = CoreUTMConversionMode.LATITUDEBANDINDICATORS;
        break;
      case NORTH_SOUTH_INDICATORS:
        utmConversionMode = CoreUTMConversionMode.NORTHSOUTHINDICATORS;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoordinateFormatter.UtmConversionMode " + utmConversionModePublic + " to CoreUTMConversionMode not supported.");

    }
    return utmConversionMode;
  }

  /**
   * Four policies, each mapped by inserting underscores into the core name, for example
   * ALLOWEDATDEADENDSANDINTERSECTIONS becomes ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS.
   */
  public static UTurnPolicy convertToPublic(CoreUTurnPolicy uTurnPolicy) {

    UTurnPolicy uTurnPolicyPublic;

    switch (uTurnPolicy) {
      case NOTALLOWED:
        uTurnPolicyPublic = UTurnPolicy.NOT_ALLOWED;
        break;
      case ALLOWEDATDEADENDS:
        uTurnPolicyPublic = UTurnPolicy.ALLOWED_AT_DEAD_ENDS;
        break;
      case ALLOWEDATINTERSECTIONS:
        uTurnPolicyPublic = UTurnPolicy.ALLOWED_AT_INTERSECTIONS;
        break;
      case ALLOWEDATDEADENDSANDINTERSECTIONS:
        uTurnPolicyPublic = UTurnPolicy.ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUTurnPolicy " + uTurnPolicy + " to UTurnPolicy not supported.");

    }
    return uTurnPolicyPublic;
  }

  /**
   * Inverse of the CoreUTurnPolicy convertToPublic above.
   */
  public static CoreUTurnPolicy convertToInternal(UTurnPolicy uTurnPolicyPublic) {

    CoreUTurnPolicy uTurnPolicy;

    switch (uTurnPolicyPublic) {
      case NOT_ALLOWED:
        uTurnPolicy = CoreUTurnPolicy.NOTALLOWED;
        break;
      case ALLOWED_AT_DEAD_ENDS:
        uTurnPolicy = CoreUTurnPolicy.ALLOWEDATDEADENDS;
        break;
      case ALLOWED_AT_INTERSECTIONS:
        uTurnPolicy = CoreUTurnPolicy.ALLOWEDATINTERSECTIONS;
        break;
      case ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS:
        uTurnPolicy = CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from UTurnPolicy " + uTurnPolicyPublic + " to CoreUTurnPolicy not supported.");

    }
    return uTurnPolicy;
  }

  /**
   * Only IMPERIAL and METRIC are handled. Any other CoreUnitSystem constant throws
   * UnsupportedOperationException instead of falling back to a default system.
   */
  public static UnitSystem convertToPublic(CoreUnitSystem unitSystem) {

    UnitSystem unitSystemPublic;

    switch (unitSystem) {
      case IMPERIAL:
        unitSystemPublic = UnitSystem.IMPERIAL;
        break;
      case METRIC:
        unitSystemPublic = UnitSystem.METRIC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUnitSystem " + unitSystem + " to UnitSystem not supported.");

    }
    return unitSystemPublic;
  }

  /**
   * Inverse of the CoreUnitSystem convertToPublic above.
   */
  public static CoreUnitSystem convertToInternal(UnitSystem unitSystemPublic) {

    CoreUnitSystem unitSystem;

    switch (unitSystemPublic) {
      case IMPERIAL:
        unitSystem = CoreUnitSystem.IMPERIAL;
        break;
      case METRIC:
        unitSystem = CoreUnitSystem.METRIC;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from UnitSystem " + unitSystemPublic + " to CoreUnitSystem not supported.");

    }
    return unitSystem;
  }

  /**
   * The core names LINEARUNIT, ANGULARUNIT and AREAUNIT gain underscores in the public enum.
   * UNKNOWN is passed through, not rejected.
   */
  public static UnitType convertToPublic(CoreUnitType unitType) {

    UnitType unitTypePublic;

    switch (unitType) {
      case LINEARUNIT:
        unitTypePublic = UnitType.LINEAR_UNIT;
        break;
      case ANGULARUNIT:
        unitTypePublic = UnitType.ANGULAR_UNIT;
        break;
      case AREAUNIT:
        unitTypePublic = UnitType.AREA_UNIT;
        break;
      case UNKNOWN:
        unitTypePublic = UnitType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUnitType " + unitType + " to UnitType not supported.");

    }
    return unitTypePublic;
  }

  /**
   * Inverse of the CoreUnitType convertToPublic above.
   */
  public static CoreUnitType convertToInternal(UnitType unitTypePublic) {

    CoreUnitType unitType;

    switch (unitTypePublic) {
      case LINEAR_UNIT:
        unitType = CoreUnitType.LINEARUNIT;
        break;
      case ANGULAR_UNIT:
        unitType = CoreUnitType.ANGULARUNIT;
        break;
      case AREA_UNIT:
        unitType = CoreUnitType.AREAUNIT;
        break;
      case UNKNOWN:
        unitType = CoreUnitType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from UnitType " + unitTypePublic + " to CoreUnitType not supported.");

    }
    return unitType;
  }

  /**
   * NONE, CASCADE and RESTRICTED have identical names on both sides. The explicit switch still
   * decides the mapping, so ordinals need not line up.
   */
  public static UtilityAssociationDeletionSemantics convertToPublic(CoreUtilityAssociationDeletionSemantics deletionSemantics) {

    UtilityAssociationDeletionSemantics deletionSemanticsPublic;

    switch (deletionSemantics) {
      case NONE:
        deletionSemanticsPublic = UtilityAssociationDeletionSemantics.NONE;
        break;
      case CASCADE:
        deletionSemanticsPublic = UtilityAssociationDeletionSemantics.CASCADE;
        break;
      case RESTRICTED:
        deletionSemanticsPublic = UtilityAssociationDeletionSemantics.RESTRICTED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreUtilityAssociationDeletionSemantics " + deletionSemantics + " to UtilityAssociationDeletionSemantics not supported.");

    }
    return deletionSemanticsPublic;
  }

  /**
   * Inverse of the CoreUtilityAssociationDeletionSemantics convertToPublic above.
   */
  public static CoreUtilityAssociationDeletionSemantics convertToInternal(UtilityAssociationDeletionSemantics deletionSemanticsPublic) {

    CoreUtilityAssociationDeletionSemantics deletionSemantics;

    switch (deletionSemanticsPublic) {
      case NONE:
        deletionSemantics = CoreUtilityAssociationDeletionSemantics.NONE;
        break;
      case CASCADE:
        deletionSemantics = CoreUtilityAssociationDeletionSemantics.CASCADE;
        break;
      case RESTRICTED:
        deletionSemantics = CoreUtilityAssociationDeletionSemantics.RESTRICTED;
        break;
      default:
        throw new UnsupportedOperationException(
            "Conversion from UtilityAssociationDeletionSemantics " + deletionSemanticsPublic + " to CoreUtilityAssociationDeletionSemantics not supported.");

    }
    return deletionSemantics;
  }

  /**
   * Converts the core association role to the public one. NONE, CONTAINER and STRUCTURE are
   * matched by case, and any other core role throws UnsupportedOperationException.
   */
  public static UtilityAssociationRole convertToPublic(CoreUtilityAssociationRole role) {

    UtilityAssociationRole rolePublic;

    switch (role) {
      case NONE:
        rolePublic = UtilityAssociationRole.NONE;
        break;
      case CONTAINER:
        rolePublic = UtilityAssociationRole.CONTAINER;
        break;
      case STRUCTURE:
        rolePublic = UtilityAssociationRole.STRUCTURE;
        break;
      default:
        throw new UnsupportedOperationException("Conversion from CoreUtilityAssociationRole " + role + " to UtilityAssociationRole not supported.");

    }
    return rolePublic;
  }

  // Static methods that convert enums in both directions between the public API and their
  // internal core equivalents.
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

  // Static helpers that convert between internal core enum and object values and their
  // public API counterparts, in both directions.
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

  /**
   * Every method here is a static overload named convertToPublic, and Java picks the overload from
   * the declared type of the argument at compile time, not from the runtime class. A caller holding
   * a CoreArcGISSublayer reference reaches the type switch even when the object is a tiled sublayer.
   * A caller holding a CoreArcGISTiledSublayer reference skips the switch and goes straight to that
   * factory. Changing the declared type of a variable at a call site can therefore change which path
   * runs. The suppressed inspections flag the coupling that comes from pairing an internal and a
   * public type for each conversion in one class.
   */
@SuppressWarnings({"CyclicClassDependency", "OverlyCoupledClass"})
  /**
   * Converts an {@link CoreAnalysis} to an {@link Analysis}.
   *
   * @param analysis internal {@link CoreAnalysis} object
   * @return {@link Analysis} or {@code null}
   */
  public static Analysis convertToPublic(CoreAnalysis analysis) {
    // This stays null only for a null argument, because every non-null input either matches a case
    // below or throws.
    Analysis returnObject = null;
    // A null argument returns null without touching the core object, so getObjectType is never
    // called on null.
    if (analysis != null) {
      // The switch relies on the object type reported by the core object. Each cast below holds
      // only if that tag agrees with the Java class of the object. A mismatch would surface as a
      // ClassCastException rather than as the UnsupportedOperationException in the default branch.
      switch (analysis.getObjectType()) {
        case LOCATIONVIEWSHED:
          // Each case hands the narrowed core object to the matching public factory, so the
          // returned Analysis has the concrete subclass for that tag. For example,
          // LOCATIONVIEWSHED yields a LocationViewshed.
          returnObject = LocationViewshed.createFromInternal((CoreLocationViewshed) analysis);
          break;
        case LOCATIONLINEOFSIGHT:
          returnObject = LocationLineOfSight.createFromInternal((CoreLocationLineOfSight) analysis);
          break;
        case GEOELEMENTVIEWSHED:
          returnObject = GeoElementViewshed.createFromInternal((CoreGeoElementViewshed) analysis);
          break;
        case GEOELEMENTLINEOFSIGHT:
          returnObject = GeoElementLineOfSight.createFromInternal((CoreGeoElementLineOfSight) analysis);
          break;
        case LOCATIONDISTANCEMEASUREMENT:
          returnObject = LocationDistanceMeasurement.createFromInternal((CoreLocationDistanceMeasurement) analysis);
          break;
        // Any analysis type without a case lands here. A new analysis kind therefore needs its own
        // case, or converting it fails at run time instead of returning null.
        default:
          // The message uses the string form of the core object, so the text shows whatever
          // toString gives for it.
          throw new UnsupportedOperationException("Conversion from CoreAnalysis " + analysis +
              " to Analysis is not supported.");
      }
    }
    // A non-null argument reaches this line only after one of the factories ran, so null here
    // means either a null argument or a null from that factory.
    return returnObject;
  }

  /**
   * Converts an {@link CoreAnalysisOverlay} to an {@link AnalysisOverlay}.
   *
   * @param overlay internal {@link CoreAnalysisOverlay} object
   * @return {@link AnalysisOverlay} or {@code null}
   */
  public static AnalysisOverlay convertToPublic(CoreAnalysisOverlay overlay) {
    // There is no null check here or in the other single-type overloads. What a null argument
    // yields is decided by the createFromInternal method of the public class, not by this utility.
    return AnalysisOverlay.createFromInternal(overlay);
  }

  /**
   * Converts a {@link CoreAngularUnit} to an {@link AngularUnit}.
   *
   * @param unit internal {@link CoreAngularUnit} object
   * @return {@link AngularUnit} or {@code null}
   */
  public static AngularUnit convertToPublic(CoreAngularUnit unit) {
    return AngularUnit.createFromInternal(unit);
  }

  /**
   * Converts a {@link CoreAnnotationLayer} to an {@link AnnotationLayer}.
   *
   * @param layer internal {@link CoreAnnotationLayer} object
   * @return {@link AnnotationLayer} or {@code null}
   */
  public static AnnotationLayer convertToPublic(CoreAnnotationLayer layer) {
    return AnnotationLayer.createFromInternal(layer);
  }

  /**
   * Converts a {@link CoreAnnotationSublayer} to an {@link AnnotationSublayer}.
   *
   * @param sublayer internal {@link CoreAnnotationSublayer} object
   * @return {@link AnnotationSublayer} or {@code null}
   */
  public static AnnotationSublayer convertToPublic(CoreAnnotationSublayer sublayer) {
    return AnnotationSublayer.createFromInternal(sublayer);
  }

  /**
   * Converts an {@link CoreArcGISFeature} to an {@link ArcGISFeature}.
   *
   * @param feature internal {@link CoreArcGISFeature} object
   * @return {@link ArcGISFeature} or {@code null}
   */
  public static ArcGISFeature convertToPublic(CoreArcGISFeature feature) {
    return ArcGISFeature.createFromInternal(feature);
  }

  /**
   * Converts a {@link CoreArcGISFeatureLayerInfo} to an {@link ArcGISFeatureLayerInfo}.
   *
   * @param info internal {@link CoreArcGISFeatureLayerInfo} object
   * @return {@link ArcGISFeatureLayerInfo} or {@code null}
   */
  public static ArcGISFeatureLayerInfo convertToPublic(CoreArcGISFeatureLayerInfo info) {
    return ArcGISFeatureLayerInfo.createFromInternal(info);
  }

  /**
   * Converts an {@link CoreArcGISFeatureServiceInfo} to an {@link ArcGISFeatureServiceInfo}.
   *
   * @param info internal {@link CoreArcGISFeatureServiceInfo} object
   * @return {@link ArcGISFeatureServiceInfo} or {@code null}
   */
  public static ArcGISFeatureServiceInfo convertToPublic(CoreArcGISFeatureServiceInfo info) {
    return ArcGISFeatureServiceInfo.createFromInternal(info);
  }

  /**
   * Converts an {@link CoreArcGISImageServiceInfo} to an {@link ArcGISImageServiceInfo}.
   *
   * @param info internal {@link CoreArcGISImageServiceInfo} object
   * @return {@link ArcGISImageServiceInfo} or {@code null}
   */
  public static ArcGISImageServiceInfo convertToPublic(CoreArcGISImageServiceInfo info) {
    return ArcGISImageServiceInfo.createFromInternal(info);
  }

  /**
   * Converts a {@link CoreMap} to an {@link ArcGISMap}.
   *
   * @param map internal {@link CoreMap} object
   * @return {@link ArcGISMap} or {@code null}
   */
  public static ArcGISMap convertToPublic(CoreMap map) {
    return ArcGISMap.createFromInternal(map);
  }

  /**
   * Converts a {@link CoreArcGISMapImageLayer} to an {@link ArcGISMapImageLayer}.
   *
   * @param layer internal {@link CoreArcGISMapImageLayer} object
   * @return {@link ArcGISMapImageLayer} or {@code null}
   */
  public static ArcGISMapImageLayer convertToPublic(CoreArcGISMapImageLayer layer) {
    return ArcGISMapImageLayer.createFromInternal(layer);
  }

  /**
   * Converts a {@link CoreArcGISMapImageSublayer} to an {@link ArcGISMapImageSublayer}.
   *
   * @param sublayer internal {@link CoreArcGISMapImageSublayer} object
   * @return {@link ArcGISMapImageSublayer} or {@code null}
   */
  public static ArcGISMapImageSublayer convertToPublic(CoreArcGISMapImageSublayer sublayer) {
    // This overload never goes through the type switch in the CoreArcGISSublayer overload. It
    // always builds an ArcGISMapImageSublayer from the argument as given.
    return ArcGISMapImageSublayer.createFromInternal(sublayer);
  }

  /**
   * Converts an {@link CoreArcGISMapServiceInfo} to an {@link ArcGISMapServiceInfo}.
   *
   * @param info internal {@link CoreArcGISMapServiceInfo} object
   * @return {@link ArcGISMapServiceInfo} or {@code null}
   */
  public static ArcGISMapServiceInfo convertToPublic(CoreArcGISMapServiceInfo info) {
    return ArcGISMapServiceInfo.createFromInternal(info);
  }

  /**
   * Converts an {@link CoreArcGISMapServiceSublayerInfo} to an {@link ArcGISMapServiceSublayerInfo}.
   *
   * @param info internal {@link CoreArcGISMapServiceSublayerInfo} object
   * @return {@link ArcGISMapServiceSublayerInfo} or {@code null}
   */
  public static ArcGISMapServiceSublayerInfo convertToPublic(CoreArcGISMapServiceSublayerInfo info) {
    return ArcGISMapServiceSublayerInfo.createFromInternal(info);
  }

  /**
   * Converts a {@link CoreScene} to an {@link ArcGISScene}.
   *
   * @param scene internal {@link CoreScene} object
   * @return {@link ArcGISScene} or {@code null}
   */
  public static ArcGISScene convertToPublic(CoreScene scene) {
    return ArcGISScene.createFromInternal(scene);
  }

  /**
   * Converts a {@link CoreArcGISSceneLayer} to an {@link ArcGISSceneLayer}.
   *
   * @param layer internal {@link CoreArcGISSceneLayer} object
   * @return {@link ArcGISSceneLayer} or {@code null}
   */
  public static ArcGISSceneLayer convertToPublic(CoreArcGISSceneLayer layer) {
    return ArcGISSceneLayer.createFromInternal(layer);
  }

  /**
   * Converts an {@link CoreArcGISStreamService} to an {@link ArcGISStreamService}.
   *
   * @param service internal {@link CoreArcGISStreamService} object
   * @return {@link ArcGISStreamService} or {@code null}
   */
  public static ArcGISStreamService convertToPublic(CoreArcGISStreamService service) {
    return ArcGISStreamService.createFromInternal(service);
  }

  /**
   * Converts an {@link CoreArcGISStreamServiceFilter} to an {@link ArcGISStreamServiceFilter}.
   *
   * @param filter internal {@link CoreArcGISStreamServiceFilter} object
   * @return {@link ArcGISStreamServiceFilter} or {@code null}
   */
  public static ArcGISStreamServiceFilter convertToPublic(CoreArcGISStreamServiceFilter filter) {
    return ArcGISStreamServiceFilter.createFromInternal(filter);
  }

  /**
   * Converts an {@link CoreArcGISStreamServiceInfo} to an {@link ArcGISStreamServiceInfo}.
   *
   * @param info internal {@link CoreArcGISStreamServiceInfo} object
   * @return {@link ArcGISStreamServiceInfo} or {@code null}
   */
  public static ArcGISStreamServiceInfo convertToPublic(CoreArcGISStreamServiceInfo info) {
    return ArcGISStreamServiceInfo.createFromInternal(info);
  }

  /**
   * Converts a {@link CoreArcGISSublayer} to an {@link ArcGISSublayer}.
   *
   * @param sublayer internal {@link CoreArcGISSublayer} object
   * @return {@link ArcGISSublayer} or {@code null}
   */
  public static ArcGISSublayer convertToPublic(CoreArcGISSublayer sublayer) {
    // This stays null only when the argument is null. Every other path either assigns a sublayer
    // or throws.
    ArcGISSublayer returnObject = null;
    if (sublayer != null) {
      // Three sublayer kinds are handled, and the tag decides which public class is built. The
      // cast under each case relies on the tag matching the Java class of the core object.
      switch (sublayer.getObjectType()) {
        case ARCGISMAPIMAGESUBLAYER:
          // This is the same factory that the CoreArcGISMapImageSublayer overload calls, so both
          // routes give the same public type for a map image sublayer.
          returnObject = ArcGISMapImageSublayer.createFromInternal(
              (CoreArcGISMapImageSublayer) sublayer);
          break;
        case ARCGISTILEDSUBLAYER:
          // This matches the direct CoreArcGISTiledSublayer overload, so a tiled sublayer converts
          // the same way whichever declared type the caller holds.
          returnObject = ArcGISTiledSublayer.createFromInternal(
              (CoreArcGISTiledSublayer) sublayer);
          break;
        case SUBTYPESUBLAYER:
          // SubtypeSublayer has no dedicated overload in this class, so this case is the only
          // conversion here that produces one.
          returnObject = SubtypeSublayer.createFromInternal(
              (CoreSubtypeSublayer) sublayer);
          break;
        // Any other sublayer tag throws. A new sublayer kind needs a case here before it can be
        // converted through this overload, even if it has a direct overload of its own.
        default:
          throw new UnsupportedOperationException("Conversion from CoreArcGISSublayer " + sublayer +
              " to ArcGISSublayer is not supported.");
      }
    }
    return returnObject;
  }

  /**
   * Converts an {@link CoreArcGISTiledElevationSource} to an {@link ArcGISTiledElevationSource}.
   *
   * @param source internal {@link CoreArcGISTiledElevationSource} object
   * @return {@link ArcGISTiledElevationSource} or {@code null}
   */
  public static ArcGISTiledElevationSource convertToPublic(CoreArcGISTiledElevationSource source) {
    return ArcGISTiledElevationSource.createFromInternal(source);
  }

  /**
   * Converts a {@link CoreArcGISTiledLayer} to an {@link ArcGISTiledLayer}.
   *
   * @param layer internal {@link CoreArcGISTiledLayer} object
   * @return {@link ArcGISTiledLayer} or {@code null}
   */
  public static ArcGISTiledLayer convertToPublic(CoreArcGISTiledLayer layer) {
    return ArcGISTiledLayer.createFromInternal(layer);
  }

  /**
   * Converts a {@link CoreArcGISTiledSublayer} to an {@link ArcGISTiledSublayer}.
   *
   * @param sublayer internal {@link CoreArcGISTiledSublayer} object
   * @return {@link ArcGISTiledSublayer} or {@code null}
   */
  public static ArcGISTiledSublayer convertToPublic(CoreArcGISTiledSublayer sublayer) {
    // This direct route bypasses the switch, so no tag check happens. The argument is trusted to
    // be a tiled sublayer by its static type alone.
    return ArcGISTiledSublayer.createFromInternal(sublayer);
  }

  /**
   * Converts a {@link CoreArcGISVectorTiledLayer} to an {@link ArcGISVectorTiledLayer}.
   *
   * @param layer internal {@link CoreArcGISVectorTiledLayer} object
   * @return {@link ArcGISVectorTiledLayer} or {@code null}
   */
  public static ArcGISVectorTiledLayer convertToPublic(CoreArcGISVectorTiledLayer layer) {
    return ArcGISVectorTiledLayer.createFromInternal(layer);
  }

  /**
   * Converts a {@link CoreArcadeConsoleMessageContext} to an {@link ArcadeConsoleMessageContext}.
   *
   * @param context internal {@link CoreArcadeConsoleMessageContext} object
   * @return {@link ArcadeConsoleMessageContext} or {@code null}
   */
  public static ArcadeConsoleMessageContext convertToPublic(CoreArcadeConsoleMessageContext context) {
    return ArcadeConsoleMessageContext.createFromInternal(context);
  }

  /**
   * Converts a {@link CoreArcadeEvaluationResult} to an {@link ArcadeEvaluationResult}.
   *
   * @param result internal {@link CoreArcadeEvaluationResult} object
   * @return {@link ArcadeEvaluationResult} or {@code null}
   */
  public static ArcadeEvaluationResult convertToPublic(CoreArcadeEvaluationResult result) {
    return ArcadeEvaluationResult.createFromInternal(result);
  }

  /**
   * Converts a {@link CoreArcadeEvaluator} to an {@link ArcadeEvaluator}.
   *
   * @param evaluator internal {@link CoreArcadeEvaluator} object
   * @return {@link ArcadeEvaluator} or {@code null}
   */
  public static ArcadeEvaluator convertToPublic(CoreArcadeEvaluator evaluator) {
    return ArcadeEvaluator.createFromInternal(evaluator);
  }

  /**
   * Converts a {@link CoreArcadeExpression} to an {@link ArcadeExpression}.
   *
   * @param expression internal {@link CoreArcadeExpression} object
   * @return {@link ArcadeExpression} or {@code null}
   */
  public static ArcadeExpression convertToPublic(CoreArcadeExpression expression) {
    return ArcadeExpression.createFromInternal(expression);
  }

  /**
   * Converts a {@link CoreArcadeLabelExpression} to an {@link ArcadeLabelExpression}.
   *
   * @param expression internal {@link CoreArcadeLabelExpression} object
   * @return {@link ArcadeLabelExpression} or {@code null}
   */
  public static ArcadeLabelExpression convertToPublic(CoreArcadeLabelExpression expression) {
    return ArcadeLabelExpression.createFromInternal(expression);
  }

  /**
   * Converts a {@link CoreAreaUnit} to an {@link AreaUnit}.
   *
   * @param unit internal {@link CoreAreaUnit} object
   * @return {@link AreaUnit} or {@code null}
   */
  public static AreaUnit convertToPublic(CoreAreaUnit unit) {
    return AreaUnit.createFromInternal(unit);
  }

  /**
   * Converts an {@link CoreAttachment} to an {@link Attachment}.
   *
   * @param attachment internal {@link CoreAttachment} object
   * @return {@link Attachment} or {@code null}
   */
  public static Attachment convertToPublic(CoreAttachment attachment) {
    return Attachment.createFromInternal(attachment);
  }

  /**
   * Converts an {@link CoreAttachmentsPopupElement} to an {@link AttachmentsPopupElement}.
   *
   * @param attachmentsPopupElement internal {@link CoreAttachmentsPopupElement} object
   * @return {@link AttachmentsPopupElement} or {@code null}
   */
  public static AttachmentsPopupElement convertToPublic(CoreAttachmentsPopupElement attachmentsPopupElement) {
    return AttachmentsPopupElement.createFromInternal(attachmentsPopupElement);
  }

  /**
   * Converts an {@link CoreAttributeParameterValue} to an {@link AttributeParameterValue}.
   *
   * @param parameterValue internal {@link CoreAttributeParameterValue} object
   * @return {@link AttributeParameterValue} or {@code null}
   */
  public static AttributeParameterValue convertToPublic(CoreAttributeParameterValue parameterValue) {
    return AttributeParameterValue.createFromInternal(parameterValue);
  }

  /**
   * Converts a {@link CoreBackgroundGrid} to a {@link BackgroundGrid}.
   *
   * @param grid internal {@link CoreBackgroundGrid} object
   * @return {@link BackgroundGrid} or {@code null}
   */
  public static BackgroundGrid convertToPublic(CoreBackgroundGrid grid) {
    return BackgroundGrid.createFromInternal(grid);
  }

  /**
   * Converts a {@link CoreBasemap} to a {@link Basemap}.
   *
   * @param basemap internal {@link CoreBasemap} object
   * @return {@link Basemap} or {@code null}
   */
  public static Basemap convertToPublic(CoreBasemap basemap) {
    return Basemap.createFromInternal(basemap);
  }

  /**
   * Converts a {@link CoreBasemapStyleParameters} to a {@link BasemapStyleParameters}.
   *
   * @param params internal {@link CoreBasemapStyleParameters} object
   * @return {@link BasemapStyleParameters}
   */
  public static BasemapStyleParameters convertToPublic(CoreBasemapStyleParameters params) {
    // The argument is passed through unchanged. Unlike some overloads above, the Javadoc here
    // promises no null result, and whether one can occur rests entirely on the factory.
    return BasemapStyleParameters.createFromInternal(params);
  }

  /**
   * Converts a {@link CoreBingMapsLayer} to a {@link BingMapsLayer}.
   *
   * @param layer internal {@link CoreBingMapsLayer} object
   * @return {@link BingMapsLayer}
   */
  public static BingMapsLayer convertToPublic(CoreBingMapsLayer layer) {
    return BingMapsLayer.createFromInternal(layer);
  }

  /**
   * Converts a {@link CoreBlendRenderer} to a {@link BlendRenderer}.
   *
   * @param renderer internal {@link CoreBlendRenderer} object
   * @return {@link BlendRenderer}
   */
  public static BlendRenderer convertToPublic(CoreBlendRenderer renderer) {
    return BlendRenderer.createFromInternal(renderer);
  }

  /**
   * Converts a {@link CoreBookmark} to a {@link Bookmark}.
   *
   * @param bookmark internal {@link CoreBookmark} object
   * @return {@link Bookmark}
   */
  public static Bookmark convertToPublic(CoreBookmark bookmark) {
    return Bookmark.createFromInternal(bookmark);
  }

  /**
   * Converts a {@link CoreCamera} to a {@link Camera}.
   *
   * @param camera internal {@link CoreCamera} object
   * @return {@link Camera} or {@code null}
   */
  public static Camera convertToPublic(CoreCamera camera) {
    return Camera.createFromInternal(camera);
  }

  /**
   * Converts a {@link CoreCameraController} to a {@link CameraController}.
   *
   * @param controller internal {@link CoreCameraController} object
   * @return {@link CameraController} or {@code null}
   */
  public static CameraController convertToPublic(CoreCameraController controller) {
    // This stays null only when the controller is null. Every non-null controller is either
    // converted or rejected with an exception.
    CameraController returnObject = null;
    if (controller != null) {
      // Four controller kinds are handled. As with the other switches, each cast is valid only
      // while the reported tag matches the Java class of the core controller.
      switch (controller.getObjectType()) {
        case GLOBECAMERACONTROLLER:
          // A globe controller maps to a GlobeCameraController. The cast narrows the reference so
          // that the factory for that class can accept it.
          returnObject = GlobeCameraController.createFromInternal((CoreGlobeCameraController) controller);
          break;
        case ORBITGEOELEMENTCAMERACONTROLLER:
          // The cast wraps onto the next line only for width. The argument is still the controller
          // narrowed to CoreOrbitGeoElementCameraController.
          returnObject = OrbitGeoElementCameraController.createFromInternal((CoreOrbitGeoElementCameraController)
              controller);
          break;
        case ORBITLOCATIONCAMERACONTROLLER:
          returnObject = OrbitLocationCameraController.createFromInternal((CoreOrbitLocationCameraController)
              controller);
          break;
        case TRANSFORMATIONMATRIXCAMERACONTROLLER:
          // The opening parenthesis before the line break belongs to the cast. The argument is the
          // controller narrowed to CoreTransformationMatrixCameraController.
          returnObject = TransformationMatrixCameraController.createFromInternal((
              CoreTransformationMatrixCameraController) controller);
          break;
        // Any other controller tag throws. Adding a controller type to the core without a case
        // here makes conversion fail at run time.
        default:
          throw new UnsupportedOperationException("Conversion from CoreCameraController " + controller +
              " to CameraController is not supported.");
      }
    }
    // The result is either the converted controller or null for a null argument. An unsupported
    // tag never reaches this line.
    return returnObject;
  }

  /**
   * Converts a {@link CoreClassBreaksRenderer} to a {@link ClassBreaksRenderer}.
   *
   * @param renderer internal {@link CoreClassBreaksRenderer} object
   * @return {@link ClassBreaksRenderer}
   */
  public static ClassBreaksRenderer convertToPublic(CoreClassBreaksRenderer renderer) {
    return ClassBreaksRenderer.createFromInternal(renderer);
  }

  /**
   * Converts a {@link CoreClassBreak} to a {@link ClassBreaksRenderer.ClassBreak}.
   *
   * @param ccb internal {@link CoreClassBreak} object
   * @return {@link ClassBreaksRenderer.ClassBreak}
   */
  public static ClassBreaksRenderer.ClassBreak convertToPublic(CoreClassBreak ccb) {
    // ClassBreak is nested inside ClassBreaksRenderer, so its factory is reached through the
    // renderer class even though a single break is converted here.
    return ClassBreaksRenderer.ClassBreak.createFromInternal(ccb);
  }

  /**
   * Converts an {@link CoreClosestFacilityParameters} to a {@link ClosestFacilityParameters}.
   *
   * @param parameters internal {@link CoreClosestFacilityParameters} object
   * @return {@link ClosestFacilityParameters} or {@code null}
   */
  public static ClosestFacilityParameters convertToPublic(CoreClosestFacilityParameters parameters) {
    return ClosestFacilityParameters.createFromInternal(parameters);
  }

  /**
   * Converts an {@link CoreClosestFacilityResult} to a {@link ClosestFacilityResult}.
   *
   * @param result internal {@link CoreClosestFacilityResult} object
   * @return {@link ClosestFacilityResult} or {@code null}
   */
  public static ClosestFacilityResult convertToPublic(CoreClosestFacilityResult result) {
    return ClosestFacilityResult.createFromInternal(result);
  }

  /**
   * Converts an {@link CoreClosestFacilityRoute} to a {@link ClosestFacilityRoute}.
   *
   * @param route internal {@link CoreClosestFacilityRoute} object
   * @return {@link ClosestFacilityRoute} or {@code null}
   */
  public static ClosestFacilityRoute convertToPublic(CoreClosestFacilityRoute route) {
    return ClosestFacilityRoute.createFromInternal(route);
  }

  /**
   * Converts an {@link CoreClosestFacilityTaskInfo} to a {@link ClosestFacilityTaskInfo}.
   *
   * @param info internal {@link CoreClosestFacilityTaskInfo} object
   * @return {@link ClosestFacilityTaskInfo} or {@code null}
   */
  public static ClosestFacilityTaskInfo convertToPublic(CoreClosestFacilityTaskInfo info) {
    return ClosestFacilityTaskInfo.createFromInternal(info);
  }

  /**
   * Converts a {@link CoreClusteringFeatureReduction} to a {@link ClusteringFeatureReduction}.
   *
   * @param reduction internal {@link CoreClusteringFeatureReduction}
   * @return {@link ClusteringFeatureReduction} or {@code null}
   */
  public static ClusteringFeatureReduction convertToPublic(CoreClusteringFeatureReduction reduction) {
    return ClusteringFeatureReduction.createFromInternal(reduction);
  }

  /**
   * Converts a {@link CoreCodedValue} to a {@link CodedValue}.
   *
   * @param coreCodedValue internal {@link CoreCodedValue} object
   * @return {@link CodedValue} or {@code null}
   */
  public static CodedValue convertToPublic(CoreCodedValue coreCodedValue) {
    return CodedValue.createFromInternal(coreCodedValue);
  }

  /**
   * Converts a {@link CoreCodedValueDescription} to a {@link CodedValueDescription}.
   *
   * @param coreCodedValueDescription internal {@link CoreCodedValueDescription} object
   * @return {@link CodedValueDescription} or {@code null}
   */
  public static CodedValueDescription convertToPublic(CoreCodedValueDescription coreCodedValueDescription) {
    return CodedValueDescription.createFromInternal(coreCodedValueDescription);
  }

  /**
   * Converts a {@link CoreCodedValueDomain} to a {@link CodedValueDomain}.
   *
   * @param coreCodedValueDomain internal {@link CoreCodedValueDomain} object
   * @return {@link CodedValueDomain} or {@code null}
   */
  public static CodedValueDomain convertToPublic(CoreCodedValueDomain coreCodedValueDomain) {
    return CodedValueDomain.createFromInternal(coreCodedValueDomain);
  }

  /**
   * Converts a {@link CoreCodedValueDomainDescription} to a {@link CodedValueDomainDescription}.
   *
   * @param coreCodedValueDomainDescription internal {@link CoreCodedValueDomainDescription} object
   * @return {@link CodedValueDomainDescription} or {@code null}
   */
  public static CodedValueDomainDescription convertToPublic(
      CoreCodedValueDomainDescription coreCodedValueDomainDescription) {
    // The parameter list wraps only for width. The argument is handed to the factory as is, with
    // no check of its own.
    return CodedValueDomainDescription.createFromInternal(coreCodedValueDomainDescription);
  }

  /**
   * Converts a {@link CoreColorRamp} to a {@link ColorRamp}.
   *
   * @param colorRamp internal {@link CoreColorRamp} object
   * @return {@link ColorRamp}
   */
  public static ColorRamp convertToPublic(CoreColorRamp colorRamp) {
    return ColorRamp.createFromInternal(colorRamp);
  }

  /**
   * Converts a {@link CoreColormap} to a {@link Colormap}.
   *
   * @param colormap internal {@link CoreColormap} object
   * @return {@link Colormap}
   */
  public static Colormap convertToPublic(CoreColormap colormap) {
    return Colormap.createFromInternal(colormap);
  }

  /**
   * Converts a {@link CoreColormapRenderer} to a {@link ColormapRenderer}.
   *
   * @param renderer internal {@link CoreColormapRenderer} object
   * @return {@link ColormapRenderer}
   */
  public static ColormapRenderer convertToPublic(CoreColormapRenderer renderer) {
    return ColormapRenderer.createFromInternal(renderer);
  }

  /**
   * Converts a {@link CoreCompositeSymbol} to a {@link CompositeSymbol}.
   *
   * @param compositeSymbol internal {@link CoreCompositeSymbol} object
   * @return {@link CompositeSymbol}
   */
  public static CompositeSymbol convertToPublic(CoreCompositeSymbol compositeSymbol) {
    return CompositeSymbol.createFromInternal(compositeSymbol);
  }

  /**
   * Converts a {@link CoreContingency} to a {@link Contingency}.
   *
   * @param coreContingency internal {@link CoreContingency}
   * @return {@link Contingency} or {@code null}
   */
  public static Contingency convertToPublic(CoreContingency coreContingency) {
    return Contingency.createFromInternal(coreContingency);
  }

  /**
   * Converts a {@link CoreContingencyConstraintViolation} to a {@link ContingencyConstraintViolation}.
   *
   * @param coreContingencyConstraintViolation internal {@link CoreContingencyConstraintViolation}
   * @return {@link ContingencyConstraintViolation} or {@code null}
   */
  public static ContingencyConstraintViolation convertToPublic(
      CoreContingencyConstraintViolation coreContingencyConstraintViolation) {
    return ContingencyConstraintViolation.createFromInternal(coreContingencyConstraintViolation);
  }

  /**
   * Converts a {@link CoreContingentAnyValue} to a {@link ContingentAnyValue}.
   *
   * @param contingentAnyValue internal {@link CoreContingentAnyValue}
   * @return {@link ContingentAnyValue} or {@code null}
   */
  public static ContingentAnyValue convertToPublic(CoreContingentAnyValue contingentAnyValue) {
    return ContingentAnyValue.createFromInternal(contingentAnyValue);
  }

  /**
   * Static helpers that turn Core objects into their public ArcGIS Runtime counterparts. Every
   * method is an overload named convertToPublic, so the compiler picks the method from the
   * argument's declared type, not from its runtime class. A reference declared as a base Core type,
   * such as CoreDomain or CoreContingentValue, reaches a switch-based overload that reads
   * getObjectType() to choose the subclass factory. A reference declared as the exact subtype goes
   * straight to that subtype's createFromInternal.
   */
  /**
   * Converts a Core ContingentCodedValue into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentCodedValue  The Core ContingentCodedValue object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentCodedValue convertToPublic(CoreContingentCodedValue coreContingentCodedValue) {
    // This overload is picked only when the argument's static type is CoreContingentCodedValue.
    // The same object held as a CoreContingentValue goes through the switch in the base-type
    // overload instead and ends at the same factory.
    return ContingentCodedValue.createFromInternal(coreContingentCodedValue);
  }

  /**
   * Converts a Core ContingentNullValue into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentNullValue  The Core ContingentNullValue object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentNullValue convertToPublic(CoreContingentNullValue coreContingentNullValue) {
    return ContingentNullValue.createFromInternal(coreContingentNullValue);
  }

  /**
   * Converts a Core ContingentRangeValue into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentRangeValue  The Core ContingentRangeValue object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentRangeValue convertToPublic(CoreContingentRangeValue coreContingentRangeValue) {
    return ContingentRangeValue.createFromInternal(coreContingentRangeValue);
  }

  /**
   * Converts a Core ContingentValue into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentValue  The Core ContingentValue object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentValue convertToPublic(CoreContingentValue coreContingentValue) {
    // obj stays null when the argument is null, so null in gives null out and getObjectType() is
    // never called on a null reference.
    ContingentValue obj = null;

    if (coreContingentValue != null) {
      // Each cast below relies on getObjectType() agreeing with the object's runtime class. A
      // mismatch would surface as ClassCastException, not as the UnsupportedOperationException in
      // the default branch.
      switch (coreContingentValue.getObjectType()) {
        case CONTINGENTCODEDVALUE:
          obj = ContingentCodedValue.createFromInternal((CoreContingentCodedValue) coreContingentValue);
          break;
        case CONTINGENTRANGEVALUE:
          obj = ContingentRangeValue.createFromInternal((CoreContingentRangeValue) coreContingentValue);
          break;
        case CONTINGENTNULLVALUE:
          obj = ContingentNullValue.createFromInternal((CoreContingentNullValue) coreContingentValue);
          break;
        case CONTINGENTANYVALUE:
          obj = ContingentAnyValue.createFromInternal((CoreContingentAnyValue) coreContingentValue);
          break;
        // Any object type without a case ends here rather than returning null, so a non-null
        // argument never yields a null result. The message embeds the object through string
        // concatenation, which uses its toString().
        default:
          throw new UnsupportedOperationException("Conversion from CoreContingentValue "
              + coreContingentValue + " to ContingentValue is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core ContingentValuesDefinition into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentValuesDefinition  The Core ContingentValuesDefinition object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentValuesDefinition convertToPublic(
      CoreContingentValuesDefinition coreContingentValuesDefinition) {
    return ContingentValuesDefinition.createFromInternal(coreContingentValuesDefinition);
  }

  /**
   * Converts a Core ContingentValuesResult into its equivalent ArcGIS Runtime object.
   * 
   * @param coreContingentValuesResult  The Core ContingentValuesResult object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ContingentValuesResult convertToPublic(CoreContingentValuesResult coreContingentValuesResult) {
    return ContingentValuesResult.createFromInternal(coreContingentValuesResult);
  }

  /**
   * Converts a Core CostAttribute into its equivalent ArcGIS Runtime object.
   * 
   * @param coreCostAttribute  The Core CostAttribute object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static CostAttribute convertToPublic(CoreCostAttribute coreCostAttribute) {
    return CostAttribute.createFromInternal(coreCostAttribute);
  }

  /**
   * Converts a Core CubicBezierSegment into its equivalent ArcGIS Runtime object.
   * 
   * @param coreCubicBezierSegment  The Core CubicBezierSegment object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static CubicBezierSegment convertToPublic(CoreCubicBezierSegment coreCubicBezierSegment) {
    return CubicBezierSegment.createFromInternal(coreCubicBezierSegment);
  }

  /**
   * Converts a Core DashGeometricEffect into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDashGeometricEffect  The Core DashGeometricEffect object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DashGeometricEffect convertToPublic(CoreDashGeometricEffect coreDashGeometricEffect) {
    return DashGeometricEffect.createFromInternal(coreDashGeometricEffect);
  }

  /**
   * Converts a Core DatumTransformation into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDatumTransformation  The Core DatumTransformation object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DatumTransformation convertToPublic(CoreDatumTransformation coreDatumTransformation) {
    // Same null rule as the other switch-based overloads: a null argument skips the switch and
    // returns null.
    DatumTransformation obj = null;

    if (coreDatumTransformation != null) {
      // Only geographic and horizontal-vertical transformations are mapped. The declared return
      // type is the base DatumTransformation, so callers that need the subclass must test or cast
      // the result.
      switch (coreDatumTransformation.getObjectType()) {
        case GEOGRAPHICTRANSFORMATION:
          obj = GeographicTransformation.createFromInternal((CoreGeographicTransformation) coreDatumTransformation);
          break;
        case HORIZONTALVERTICALTRANSFORMATION:
          obj = HorizontalVerticalTransformation
              .createFromInternal((CoreHorizontalVerticalTransformation) coreDatumTransformation);
          break;
        default:
          // Any other transformation kind throws instead of falling back to a base wrapper,
          // because this method has no base-type case.
          throw new UnsupportedOperationException("Conversion from CoreDatumTransformation "
              + coreDatumTransformation + " to DatumTransformation is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core DictionaryRenderer into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDictionaryRenderer  The Core DictionaryRenderer object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DictionaryRenderer convertToPublic(CoreDictionaryRenderer coreDictionaryRenderer) {
    return DictionaryRenderer.createFromInternal(coreDictionaryRenderer);
  }

  /**
   * Converts a Core DictionarySymbolStyle into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDictionarySymbolStyle  The Core DictionarySymbolStyle object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DictionarySymbolStyle convertToPublic(CoreDictionarySymbolStyle coreDictionarySymbolStyle) {
    return DictionarySymbolStyle.createFromInternal(coreDictionarySymbolStyle);
  }

  /**
   * Converts a Core DictionarySymbolStyleConfiguration into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDictionarySymbolStyleConfiguration  The Core DictionarySymbolStyleConfiguration object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DictionarySymbolStyleConfiguration convertToPublic(
      CoreDictionarySymbolStyleConfiguration coreDictionarySymbolStyleConfiguration) {
    return DictionarySymbolStyleConfiguration.createFromInternal(coreDictionarySymbolStyleConfiguration);
  }

  /**
   * Converts a Core DimensionLayer into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDimensionLayer  The Core DimensionLayer object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DimensionLayer convertToPublic(CoreDimensionLayer coreDimensionLayer) {
    return DimensionLayer.createFromInternal(coreDimensionLayer);
  }

  /**
   * Converts a Core DirectionEvent into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDirectionEvent  The Core DirectionEvent object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DirectionEvent convertToPublic(CoreDirectionEvent coreDirectionEvent) {
    return DirectionEvent.createFromInternal(coreDirectionEvent);
  }

  /**
   * Converts a Core DirectionManeuver into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDirectionManeuver  The Core DirectionManeuver object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DirectionManeuver convertToPublic(CoreDirectionManeuver coreDirectionManeuver) {
    return DirectionManeuver.createFromInternal(coreDirectionManeuver);
  }

  /**
   * Converts a Core DirectionMessage into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDirectionMessage  The Core DirectionMessage object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DirectionMessage convertToPublic(CoreDirectionMessage coreDirectionMessage) {
    return DirectionMessage.createFromInternal(coreDirectionMessage);
  }

  /**
   * Converts a Core DisplayFilter into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDisplayFilter  The Core DisplayFilter object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DisplayFilter convertToPublic(CoreDisplayFilter coreDisplayFilter) {
    // A null filter returns null without a type lookup.
    DisplayFilter obj = null;

    if (coreDisplayFilter != null) {
      switch (coreDisplayFilter.getObjectType()) {
        // Unlike most switches here, the base kind itself is accepted. A plain DISPLAYFILTER goes
        // to DisplayFilter's own factory with no cast. Only SCALERANGEDISPLAYFILTER needs the
        // subclass cast.
        case DISPLAYFILTER:
          obj = DisplayFilter.createFromInternal(coreDisplayFilter);
          break;
        case SCALERANGEDISPLAYFILTER:
          obj = ScaleRangeDisplayFilter.createFromInternal((CoreScaleRangeDisplayFilter) coreDisplayFilter);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreDisplayFilter "
              + coreDisplayFilter + " to DisplayFilter is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core DisplayFilterDefinition into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDisplayFilterDefinition  The Core DisplayFilterDefinition object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DisplayFilterDefinition convertToPublic(
      CoreDisplayFilterDefinition coreDisplayFilterDefinition) {
    // A null definition returns null. Only the manual and scale kinds are converted; every other
    // kind throws.
    DisplayFilterDefinition obj = null;

    if (coreDisplayFilterDefinition != null) {
      switch (coreDisplayFilterDefinition.getObjectType()) {
        case MANUALDISPLAYFILTERDEFINITION:
          obj = ManualDisplayFilterDefinition
              .createFromInternal((CoreManualDisplayFilterDefinition) coreDisplayFilterDefinition);
          break;
        case SCALEDISPLAYFILTERDEFINITION:
          obj = ScaleDisplayFilterDefinition
              .createFromInternal((CoreScaleDisplayFilterDefinition) coreDisplayFilterDefinition);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreDisplayFilterDefinition "
              + coreDisplayFilterDefinition + " to DisplayFilterDefinition is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core Distance into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDistance  The Core Distance object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static Distance convertToPublic(CoreDistance coreDistance) {
    return Distance.createFromInternal(coreDistance);
  }

  /**
   * Converts a Core DistanceCompositeSceneSymbol into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDistanceCompositeSceneSymbol  The Core DistanceCompositeSceneSymbol object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DistanceCompositeSceneSymbol convertToPublic(
      CoreDistanceCompositeSceneSymbol coreDistanceCompositeSceneSymbol) {
    return DistanceCompositeSceneSymbol.createFromInternal(coreDistanceCompositeSceneSymbol);
  }

  /**
   * Converts a Core DistanceSymbolRange into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDistanceSymbolRange  The Core DistanceSymbolRange object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DistanceCompositeSceneSymbol.Range convertToPublic(
      CoreDistanceSymbolRange coreDistanceSymbolRange) {
    // The public Range type is nested in DistanceCompositeSceneSymbol while the Core name is
    // DistanceSymbolRange. The pairing comes from this overload's parameter type, not from
    // matching names.
    return DistanceCompositeSceneSymbol.Range.createFromInternal(coreDistanceSymbolRange);
  }

  /**
   * Converts a Core Domain into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDomain  The Core Domain object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static Domain convertToPublic(CoreDomain coreDomain) {
    // A null domain returns null. Coded-value, inherited and range domains each get their own
    // subclass wrapper, and any other kind throws.
    Domain obj = null;

    if (coreDomain != null) {
      switch (coreDomain.getObjectType()) {
        case CODEDVALUEDOMAIN:
          obj = CodedValueDomain.createFromInternal((CoreCodedValueDomain) coreDomain);
          break;
        case INHERITEDDOMAIN:
          obj = InheritedDomain.createFromInternal((CoreInheritedDomain) coreDomain);
          break;
        case RANGEDOMAIN:
          obj = RangeDomain.createFromInternal((CoreRangeDomain) coreDomain);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreDomain " + coreDomain
              + " to Domain is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core DomainDescription into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDomainDescription  The Core DomainDescription object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DomainDescription convertToPublic(CoreDomainDescription coreDomainDescription) {
    // A null description returns null. Only coded-value and range descriptions are mapped; every
    // other kind throws.
    DomainDescription obj = null;

    if (coreDomainDescription != null) {
      switch (coreDomainDescription.getObjectType()) {
        case CODEDVALUEDOMAINDESCRIPTION:
          obj = CodedValueDomainDescription
              .createFromInternal((CoreCodedValueDomainDescription) coreDomainDescription);
          break;
        case RANGEDOMAINDESCRIPTION:
          obj = RangeDomainDescription.createFromInternal((CoreRangeDomainDescription) coreDomainDescription);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreDomainDescription "
              + coreDomainDescription + " to DomainDescription is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core DownloadPreplannedOfflineMapJob into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDownloadPreplannedOfflineMapJob  The Core DownloadPreplannedOfflineMapJob object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DownloadPreplannedOfflineMapJob convertToPublic(
      CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob) {
    return DownloadPreplannedOfflineMapJob.createFromInternal(coreDownloadPreplannedOfflineMapJob);
  }

  /**
   * Converts a Core DownloadPreplannedOfflineMapParameters into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDownloadPreplannedOfflineMapParameters  The Core DownloadPreplannedOfflineMapParameters
   *        object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DownloadPreplannedOfflineMapParameters convertToPublic(
      CoreDownloadPreplannedOfflineMapParameters coreDownloadPreplannedOfflineMapParameters) {
    return DownloadPreplannedOfflineMapParameters.createFromInternal(coreDownloadPreplannedOfflineMapParameters);
  }

  /**
   * Converts a Core DownloadPreplannedOfflineMapResult into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDownloadPreplannedOfflineMapResult  The Core DownloadPreplannedOfflineMapResult object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DownloadPreplannedOfflineMapResult convertToPublic(
      CoreDownloadPreplannedOfflineMapResult coreDownloadPreplannedOfflineMapResult) {
    return DownloadPreplannedOfflineMapResult
        .createFromInternal(coreDownloadPreplannedOfflineMapResult);
  }

  /**
   * Converts a Core DrawingInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDrawingInfo  The Core DrawingInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DrawingInfo convertToPublic(CoreDrawingInfo coreDrawingInfo) {
    return DrawingInfo.createFromInternal(coreDrawingInfo);
  }

  /**
   * Converts a Core DynamicEntity into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntity  The Core DynamicEntity object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntity convertToPublic(CoreDynamicEntity coreDynamicEntity) {
    return DynamicEntity.createFromInternal(coreDynamicEntity);
  }

  /**
   * Converts a Core DynamicEntityChangedInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityChangedInfo  The Core DynamicEntityChangedInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityChangedInfo convertToPublic(
      CoreDynamicEntityChangedInfo coreDynamicEntityChangedInfo) {
    return DynamicEntityChangedInfo.createFromInternal(coreDynamicEntityChangedInfo);
  }

  /**
   * Converts a Core DynamicEntityDataSource into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityDataSource  The Core DynamicEntityDataSource object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityDataSource convertToPublic(
      CoreDynamicEntityDataSource coreDynamicEntityDataSource) {
    // A null data source returns null without a type lookup.
    DynamicEntityDataSource obj = null;

    if (coreDynamicEntityDataSource != null) {
      switch (coreDynamicEntityDataSource.getObjectType()) {
        // A stream service is the only kind this method converts, so a non-null result is always
        // an ArcGISStreamService.
        case ARCGISSTREAMSERVICE:
          obj = ArcGISStreamService.createFromInternal((CoreArcGISStreamService) coreDynamicEntityDataSource);
          break;
        // A bare DYNAMICENTITYDATASOURCE kind is rejected rather than wrapped in the base type.
        // Its message, unlike the default branch, does not include the object.
        case DYNAMICENTITYDATASOURCE:
          throw new UnsupportedOperationException("Conversion from CoreDynamicEntityDataSource "
              + "to DynamicEntityDataSource is not supported.");
        default:
          throw new UnsupportedOperationException("Conversion from CoreDynamicEntityDataSource "
              + coreDynamicEntityDataSource + " to DynamicEntityDataSource is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core DynamicEntityDataSourceInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityDataSourceInfo  The Core DynamicEntityDataSourceInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityDataSourceInfo convertToPublic(
      CoreDynamicEntityDataSourceInfo coreDynamicEntityDataSourceInfo) {
    return DynamicEntityDataSourceInfo.createFromInternal(coreDynamicEntityDataSourceInfo);
  }

  /**
   * Converts a Core DynamicEntityDataSourcePurgeOptions into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityDataSourcePurgeOptions  The Core DynamicEntityDataSourcePurgeOptions
   *        object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityDataSourcePurgeOptions convertToPublic(
      CoreDynamicEntityDataSourcePurgeOptions coreDynamicEntityDataSourcePurgeOptions) {
    return DynamicEntityDataSourcePurgeOptions.createFromInternal(coreDynamicEntityDataSourcePurgeOptions);
  }

  /**
   * Converts a Core DynamicEntityInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityInfo  The Core DynamicEntityInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityInfo convertToPublic(CoreDynamicEntityInfo coreDynamicEntityInfo) {
    return DynamicEntityInfo.createFromInternal(coreDynamicEntityInfo);
  }

  /**
   * Converts a Core DynamicEntityLayer into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityLayer  The Core DynamicEntityLayer object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityLayer convertToPublic(CoreDynamicEntityLayer coreDynamicEntityLayer) {
    return DynamicEntityLayer.createFromInternal(coreDynamicEntityLayer);
  }

  /**
   * Converts a Core DynamicEntityObservation into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityObservation  The Core DynamicEntityObservation object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityObservation convertToPublic(
      CoreDynamicEntityObservation coreDynamicEntityObservation) {
    return DynamicEntityObservation.createFromInternal(coreDynamicEntityObservation);
  }

  /**
   * Converts a Core DynamicEntityObservationInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreDynamicEntityObservationInfo  The Core DynamicEntityObservationInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static DynamicEntityObservationInfo convertToPublic(
      CoreDynamicEntityObservationInfo coreDynamicEntityObservationInfo) {
    return DynamicEntityObservationInfo.createFromInternal(coreDynamicEntityObservationInfo);
  }

  /**
   * Converts a Core EditFieldsInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreEditFieldsInfo  The Core EditFieldsInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EditFieldsInfo convertToPublic(CoreEditFieldsInfo coreEditFieldsInfo) {
    return EditFieldsInfo.createFromInternal(coreEditFieldsInfo);
  }

  /**
   * Converts a Core EditResult into its equivalent ArcGIS Runtime object.
   * 
   * @param coreEditResult  The Core EditResult object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EditResult convertToPublic(CoreEditResult coreEditResult) {
    // A null edit result returns null without a type lookup.
    EditResult result = null;

    if (coreEditResult != null) {
      switch (coreEditResult.getObjectType()) {
        // FEATUREEDITRESULT is checked as its own case, so feature edits keep their subclass
        // wrapper.
        case FEATUREEDITRESULT:
          result = FeatureEditResult.createFromInternal((CoreFeatureEditResult) coreEditResult);
          break;
        // A plain EDITRESULT maps to the base EditResult factory with no cast.
        case EDITRESULT:
          result = EditResult.createFromInternal(coreEditResult);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreEditResult " + coreEditResult
              + " to EditResult is not supported.");
      }
    }
    return result;
  }

  /**
   * Converts a Core EditorTrackingInfo into its equivalent ArcGIS Runtime object.
   * 
   * @param coreEditorTrackingInfo  The Core EditorTrackingInfo object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EditorTrackingInfo convertToPublic(CoreEditorTrackingInfo coreEditorTrackingInfo) {
    return EditorTrackingInfo.createFromInternal(coreEditorTrackingInfo);
  }

  /**
   * Converts a Core ElevationSource into its equivalent ArcGIS Runtime object.
   * 
   * @param coreElevationSource  The Core ElevationSource object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static ElevationSource convertToPublic(CoreElevationSource coreElevationSource) {
    // A null source returns null. Only tiled and raster elevation sources are mapped, and every
    // other kind throws.
    ElevationSource obj = null;

    if (coreElevationSource != null) {
      switch (coreElevationSource.getObjectType()) {
        case ARCGISTILEDELEVATIONSOURCE:
          obj = ArcGISTiledElevationSource
              .createFromInternal((CoreArcGISTiledElevationSource) coreElevationSource);
          break;
        case RASTERELEVATIONSOURCE:
          obj = RasterElevationSource.createFromInternal((CoreRasterElevationSource) coreElevationSource);
          break;
        default:
          throw new UnsupportedOperationException("Conversion from CoreElevationSource "
              + coreElevationSource + " to ElevationSource is not supported.");
      }
    }
    return obj;
  }

  /**
   * Converts a Core EllipticArcSegment into its equivalent ArcGIS Runtime object.
   * 
   * @param coreEllipticArcSegment  The Core EllipticArcSegment object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EllipticArcSegment convertToPublic(CoreEllipticArcSegment coreEllipticArcSegment) {
    return EllipticArcSegment.createFromInternal(coreEllipticArcSegment);
  }

  /**
   * Converts a Core ENCCell into its equivalent ArcGIS Runtime object.
   * 
   * @param coreENCCell  The Core ENCCell object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EncCell convertToPublic(CoreENCCell coreENCCell) {
    // The Core type spells ENC in capitals while the public type is EncCell. The pairing comes
    // from the parameter type alone.
    return EncCell.createFromInternal(coreENCCell);
  }

  /**
   * Converts a Core ENCDataset into its equivalent ArcGIS Runtime object.
   * 
   * @param coreENCDataset  The Core ENCDataset object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EncDataset convertToPublic(CoreENCDataset coreENCDataset) {
    return EncDataset.createFromInternal(coreENCDataset);
  }

  /**
   * Converts a Core ENCDisplaySettings into its equivalent ArcGIS Runtime object.
   * 
   * @param coreENCDisplaySettings  The Core ENCDisplaySettings object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EncEnvironmentSettings.DisplaySettings convertToPublic(
      CoreENCDisplaySettings coreENCDisplaySettings) {
    // The public settings types are nested under EncEnvironmentSettings. CoreENCDisplaySettings
    // maps to the DisplaySettings level, not to EncEnvironmentSettings itself.
    return EncEnvironmentSettings.DisplaySettings.createFromInternal(coreENCDisplaySettings);
  }

  /**
   * Converts a Core ENCMarinerSettings into its equivalent ArcGIS Runtime object.
   * 
   * @param coreENCMarinerSettings  The Core ENCMarinerSettings object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings convertToPublic(
      CoreENCMarinerSettings coreENCMarinerSettings) {
    // MarinerSettings sits one level below DisplaySettings, mirroring the Core split between
    // display and mariner settings.
    return EncEnvironmentSettings.DisplaySettings.MarinerSettings.createFromInternal(coreENCMarinerSettings);
  }

  /**
   * Converts a Core ENCDisplayCategories into its equivalent ArcGIS Runtime object.
   * 
   * @param coreENCDisplayCategories  The Core ENCDisplayCategories object.
   * @return The ArcGIS Runtime object equivalent to the Core object.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayCategories convertToPublic(
      CoreENCDisplayCategories coreENCDisplayCategories) {
    // DisplayCategories is nested inside MarinerSettings, three levels below
    // EncEnvironmentSettings.
    return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayCategories
        .createFromInternal(coreENCDisplayCategories);
  }

  /**
   * Overloaded static converters from native wrapper types to the public API types. Most overloads
   * pass the argument straight to the public class's createFromInternal, so null handling and
   * instance reuse are up to that factory. The overloads for Feature, FeatureReduction, FeatureTable
   * and FenceParameters differ: they handle null themselves and switch on the runtime object type to
   * pick a subclass. Because Java selects the overload from the declared type of the argument, the
   * same native object can take either path.
   */
    /**
     * The returned settings type is nested inside EncEnvironmentSettings.DisplaySettings, so the
     * full qualified path is needed to reach its factory.
     */
    public static EncEnvironmentSettings.DisplaySettings.TextGroupVisibilitySettings convertToPublic(
            CoreENCTextGroupVisibilitySettings internal) {
      return  EncEnvironmentSettings.DisplaySettings.TextGroupVisibilitySettings
            .createFromInternal(internal);
    }

    /**
     * Like the text group overload, this resolves a nested settings class through
     * EncEnvironmentSettings.DisplaySettings.
     */
    public static EncEnvironmentSettings.DisplaySettings.ViewingGroupSettings convertToPublic(
            CoreENCViewingGroupSettings internal) {
      return  EncEnvironmentSettings.DisplaySettings.ViewingGroupSettings.createFromInternal(internal);
    }

    public static EncExchangeSet convertToPublic(CoreENCExchangeSet internal) {
      return  EncExchangeSet.createFromInternal(internal);
    }

    public static EncFeature convertToPublic(CoreENCFeature internal) {
      return  EncFeature.createFromInternal(internal);
    }

    public static EncLayer convertToPublic(CoreENCLayer internal) {
      return  EncLayer.createFromInternal(internal);
    }

    /**
     * Converting to Envelope here does not check for other geometry kinds. The argument's static
     * type already limits it to a CoreEnvelope.
     */
    public static Envelope convertToPublic(CoreEnvelope internal) {
      return  Envelope.createFromInternal(internal);
    }

    public static EnvelopeBuilder convertToPublic(CoreEnvelopeBuilder internal) {
      return  EnvelopeBuilder.createFromInternal(internal);
    }

    public static EstimateTileCacheSizeJob convertToPublic(CoreEstimateTileCacheSizeJob internal) {
      return  EstimateTileCacheSizeJob.createFromInternal(internal);
    }

    public static EstimateTileCacheSizeResult convertToPublic(CoreEstimateTileCacheSizeResult internal) {
      return  EstimateTileCacheSizeResult.createFromInternal(internal);
    }

    public static Expiration convertToPublic(CoreExpiration internal) {
      return  Expiration.createFromInternal(internal);
    }

    public static ExportTileCacheJob convertToPublic(CoreExportTileCacheJob internal) {
      return  ExportTileCacheJob.createFromInternal(internal);
    }

    public static ExportTileCacheParameters convertToPublic(CoreExportTileCacheParameters internal) {
      return  ExportTileCacheParameters.createFromInternal(internal);
    }

    public static ExportTileCacheTask convertToPublic(CoreExportTileCacheTask internal) {
      return  ExportTileCacheTask.createFromInternal(internal);
    }

    public static ExportVectorTilesJob convertToPublic(CoreExportVectorTilesJob internal) {
      return  ExportVectorTilesJob.createFromInternal(internal);
    }

    public static ExportVectorTilesParameters convertToPublic(
            CoreExportVectorTilesParameters internal) {
      return  ExportVectorTilesParameters.createFromInternal(internal);
    }

    public static ExportVectorTilesResult convertToPublic(CoreExportVectorTilesResult internal) {
      return  ExportVectorTilesResult.createFromInternal(internal);
    }

    public static ExportVectorTilesTask convertToPublic(CoreExportVectorTilesTask internal) {
      return  ExportVectorTilesTask.createFromInternal(internal);
    }

    public static ExpressionPopupElement convertToPublic(CoreExpressionPopupElement internal) {
      return  ExpressionPopupElement.createFromInternal(internal);
    }

    public static ExtensionLicense convertToPublic(CoreExtensionLicense internal) {
      return  ExtensionLicense.createFromInternal(internal);
    }

    /**
     * This Facility is the network analysis type from the tasks package, not the floor-aware
     * FloorFacility converted further down. The two are selected by their separate native argument
     * types.
     */
    public static Facility convertToPublic(CoreFacility internal) {
      return  Facility.createFromInternal(internal);
    }

    public static FacilityLayerDefinition convertToPublic(
            CoreFacilityLayerDefinition internal) {
      return  FacilityLayerDefinition.createFromInternal(internal);
    }

    /**
     * Separates plain features from ArcGIS features by object type, so callers holding only a
     * CoreFeature still get the most specific public class. Null in gives null out, and
     * getObjectType is never called on it.
     */
    public static Feature convertToPublic(CoreFeature internal) {
      Feature result = null;
      if (internal != null) {
          switch (internal.getObjectType()) {
              // A base-type feature converts to the base public Feature. Unlike the table
              // converter, this is a valid case and does not throw.
              case FEATURE:
                  result = Feature.createFromInternal(internal);
                  break;
              case ARCGISFEATURE:
                  // The cast depends on the ARCGISFEATURE object type always being backed by a
                  // CoreArcGISFeature.
                  result = ArcGISFeature.createFromInternal((CoreArcGISFeature) internal);
                  break;
              // Any other object type throws UnsupportedOperationException instead of falling back
              // to a base Feature.
              default:
                  throw new UnsupportedOperationException("Conversion from CoreFeature " +
                          internal +
                          " to Feature is not supported.");

          }
      }
      return result;
    }

    public static FeatureCollection convertToPublic(CoreFeatureCollection internal) {
      return  FeatureCollection.createFromInternal(internal);
    }

    public static FeatureCollectionLayer convertToPublic(CoreFeatureCollectionLayer internal) {
      return  FeatureCollectionLayer.createFromInternal(internal);
    }

    /**
     * Reached only when the compile-time type is CoreFeatureCollectionTable. The CoreFeatureTable
     * overload handles the same object when it is held as its base type.
     */
    public static FeatureCollectionTable convertToPublic(CoreFeatureCollectionTable internal) {
      return  FeatureCollectionTable.createFromInternal(internal);
    }

    public static FeatureEditResult convertToPublic(CoreFeatureEditResult internal) {
      return  FeatureEditResult.createFromInternal(internal);
    }

    /**
     * Called only when the argument's static type is CoreFeatureFenceParameters. A value held as
     * CoreFenceParameters goes through the dispatching overload instead.
     */
    public static FeatureFenceParameters convertToPublic(CoreFeatureFenceParameters internal) {
      return  FeatureFenceParameters.createFromInternal(internal);
    }

    public static FeatureQueryResult convertToPublic(CoreFeatureQueryResult internal) {
      return  FeatureQueryResult.createFromInternal(internal);
    }

    /**
     * Clustering is the only reduction with a case. Any other object type throws, and null returns
     * null. A new reduction kind must be added here before it can reach public code.
     */
    public static FeatureReduction convertToPublic(CoreFeatureReduction internal) {
      FeatureReduction result = null;
      if (internal != null) {
          switch (internal.getObjectType()) {
              case CLUSTERINGFEATUREREDUCTION:
                  result = ClusteringFeatureReduction.createFromInternal((CoreClusteringFeatureReduction) internal);
                  break;
              default:
                  throw new UnsupportedOperationException("Conversion from CoreFeatureReduction " +
                          internal +
                          " to FeatureReduction is not supported.");

          }
      }
      return result;
    }

    public static FeatureServiceCapabilities convertToPublic(
            CoreFeatureServiceCapabilities internal) {
      return  FeatureServiceCapabilities.createFromInternal(internal);
    }

    public static FeatureServiceLayerIdInfo convertToPublic(
            CoreFeatureServiceLayerIdInfo internal) {
      return  FeatureServiceLayerIdInfo.createFromInternal(internal);
    }

    public static FeatureSubtype convertToPublic(CoreFeatureSubtype internal) {
      return  FeatureSubtype.createFromInternal(internal);
    }

    /**
     * Picks the public table class from the object type reported by the native side, not from the
     * Java class of the argument. A null argument returns null before getObjectType is called. Any
     * object type without a case here throws UnsupportedOperationException, so a new table subtype
     * needs its own case.
     */
    public static FeatureTable convertToPublic(CoreFeatureTable internal) {
      FeatureTable result = null;
      if (internal != null) {
        switch (internal.getObjectType()) {
          // A table whose object type is the plain base type has no public counterpart and always
          // throws. Only the concrete subtypes below convert.
          case FEATURETABLE:
            throw new UnsupportedOperationException("Conversion from CoreFeatureTable to FeatureTable is not supported.");
          // Each cast assumes the Java wrapper class matches the reported object type. If the two
          // disagree, the cast throws ClassCastException instead of returning a wrong public type.
          case SERVICEFEATURETABLE:
            result = ServiceFeatureTable.createFromInternal((CoreServiceFeatureTable)internal);
            break;
          case GEODATABASEFEATURETABLE:
            result = GeodatabaseFeatureTable.createFromInternal((CoreGeodatabaseFeatureTable)internal);
            break;
          // This is the same factory the CoreFeatureCollectionTable overload calls. The overload
          // is chosen from the static type at compile time, so a collection table held as
          // CoreFeatureTable arrives here and gets the same result.
          case FEATURECOLLECTIONTABLE:
            result = FeatureCollectionTable.createFromInternal((CoreFeatureCollectionTable)internal);
            break;
          case SHAPEFILEFEATURETABLE:
            result = ShapefileFeatureTable.createFromInternal((CoreShapefileFeatureTable)internal);
            break;
          case GEOPACKAGEFEATURETABLE:
            result = GeoPackageFeatureTable.createFromInternal((CoreGeoPackageFeatureTable)internal);
            break;
          case WFSFEATURETABLE:
            result = WfsFeatureTable.createFromInternal((CoreWFSFeatureTable) internal);
            break;
          case OGCFEATURECOLLECTIONTABLE:
            result = OgcFeatureCollectionTable.createFromInternal((CoreOGCFeatureCollectionTable) internal);
            break;
          // The message includes the native object through string concatenation, which calls its
          // toString.
          default:
            throw new UnsupportedOperationException("Conversion from CoreFeatureTable " +
                    internal +
                    " to FeatureTable is not supported.");

        }
      }
      return result;
    }

    public static FeatureTableEditResult convertToPublic(CoreFeatureTableEditResult internal) {
      return  FeatureTableEditResult.createFromInternal(internal);
    }

    public static FeatureTemplate convertToPublic(CoreFeatureTemplate internal) {
      return  FeatureTemplate.createFromInternal(internal);
    }

    public static FeatureType convertToPublic(CoreFeatureType internal) {
      return  FeatureType.createFromInternal(internal);
    }

    public static FenceGeotrigger convertToPublic(CoreFenceGeotrigger internal) {
      return  FenceGeotrigger.createFromInternal(internal);
    }

    public static FenceGeotriggerNotificationInfo convertToPublic(
            CoreFenceGeotriggerNotificationInfo internal) {
      return  FenceGeotriggerNotificationInfo.createFromInternal(internal);
    }

    /**
     * Dispatches to one of three fence parameter classes by object type. Null returns null, and
     * any other type throws UnsupportedOperationException.
     */
    public static FenceParameters convertToPublic(CoreFenceParameters internal) {
      FenceParameters result = null;
      if (internal != null) {
          switch (internal.getObjectType()) {
              case GRAPHICFENCEPARAMETERS:
                  result = GraphicFenceParameters.createFromInternal((CoreGraphicFenceParameters) internal);
                  break;
              // Uses the same factory as the CoreFeatureFenceParameters overload, so both paths
              // build the same public type for a feature fence.
              case FEATUREFENCEPARAMETERS:
                  result = FeatureFenceParameters.createFromInternal((CoreFeatureFenceParameters) internal);
                  break;
              case GRAPHICSOVERLAYFENCEPARAMETERS:
                  result = GraphicsOverlayFenceParameters.createFromInternal((CoreGraphicsOverlayFenceParameters) internal);
                  break;
              default:
                  throw new UnsupportedOperationException("Conversion from CoreFenceParameters " +
                          internal +
                          " to FenceParameters is not supported.");

          }
      }
      return result;
    }

    public static Field convertToPublic(CoreField internal) {
      return  Field.createFromInternal(internal);
    }

    public static FieldDescription convertToPublic(CoreFieldDescription internal) {
      return  FieldDescription.createFromInternal(internal);
    }

    public static FieldGroup convertToPublic(CoreFieldGroup internal) {
      return  FieldGroup.createFromInternal(internal);
    }

    public static FieldsPopupElement convertToPublic(CoreFieldsPopupElement internal) {
      return  FieldsPopupElement.createFromInternal(internal);
    }

    /**
     * Returns the floor-aware facility. It is unrelated to the network analysis Facility overload,
     * despite the similar name.
     */
    public static FloorFacility convertToPublic(CoreFloorFacility internal) {
      return  FloorFacility.createFromInternal(internal);
    }

    public static FloorLevel convertToPublic(CoreFloorLevel internal) {
      return  FloorLevel.createFromInternal(internal);
    }

    public static FloorManager convertToPublic(CoreFloorManager internal) {
      return  FloorManager.createFromInternal(internal);
    }

    public static FloorSite convertToPublic(CoreFloorSite internal) {
      return  FloorSite.createFromInternal(internal);
    }

    public static FrameCameraAddRastersParameters convertToPublic(
            CoreFrameCameraAddRastersParameters internal) {
      return  FrameCameraAddRastersParameters.createFromInternal(internal);
    }

    /**
     * Returns the geometry editor's freehand tool wrapper. No object type check is made here,
     * because CoreFreehandTool is taken as one concrete type.
     */
    public static FreehandTool convertToPublic(CoreFreehandTool internal) {
      return  FreehandTool.createFromInternal(internal);
    }

    public static GenerateGeodatabaseJob convertToPublic(CoreGenerateGeodatabaseJob internal) {
      return  GenerateGeodatabaseJob.createFromInternal(internal);
    }

    public static GenerateGeodatabaseParameters convertToPublic(
            CoreGenerateGeodatabaseParameters internal) {
      return  GenerateGeodatabaseParameters.createFromInternal(internal);
    }

    public static GenerateLayerOption convertToPublic(CoreGenerateLayerOption internal) {
      return  GenerateLayerOption.createFromInternal(internal);
    }

    public static GenerateOfflineMapJob convertToPublic(CoreGenerateOfflineMapJob internal) {
      return  GenerateOfflineMapJob.createFromInternal(internal);
    }

    public static GenerateOfflineMapParameterOverrides convertToPublic(
            CoreGenerateOfflineMapParameterOverrides internal) {
      return  GenerateOfflineMapParameterOverrides.createFromInternal(internal);
    }

    public static GenerateOfflineMapParameters convertToPublic(
            CoreGenerateOfflineMapParameters internal) {
      return  GenerateOfflineMapParameters.createFromInternal(internal);
    }

    public static GenerateOfflineMapResult convertToPublic(CoreGenerateOfflineMapResult internal) {
      return  GenerateOfflineMapResult.createFromInternal(internal);
    }

    public static GeoElementLineOfSight convertToPublic(CoreGeoElementLineOfSight internal) {
      return  GeoElementLineOfSight.createFromInternal(internal);
    }

  /**
   * Static bridge from internal core objects to their public API counterparts. Every method is an
   * overload of convertToPublic, so Java picks the overload from the compile-time type of the
   * argument, not its runtime type. A CoreMap held in a CoreGeoModel variable goes through the
   * dispatching GeoModel overload and still comes back as an ArcGISMap, but the declared return type
   * is only GeoModel. The overloads that take a base type (CoreGeoModel, CoreGeometricEffect,
   * CoreGeometry, CoreGeometryBuilder, CoreGeometryEditorElement, CoreGeometryEditorTool,
   * CoreGeoprocessingParameter) read getObjectType() and call the matching subclass factory. The
   * rest hand the argument straight to a single createFromInternal.
   */
  /**
   * Delegates without a null check. What a null argument produces is decided by
   * GeoElementViewshed.createFromInternal.
   */
  public static GeoElementViewshed convertToPublic(final CoreGeoElementViewshed radialViewshed) {
    return GeoElementViewshed.createFromInternal(radialViewshed);
  }

  /**
   * Maps a MAP core model to ArcGISMap and a SCENE core model to ArcGISScene. A null input returns
   * null, and any other object type throws UnsupportedOperationException. The exception message
   * embeds the core object's string form.
   */
  public static GeoModel convertToPublic(CoreGeoModel geoModel) {
    GeoModel result = null;

    if (geoModel != null) {
      switch (geoModel.getObjectType()) {
        case MAP:
          result = ArcGISMap.createFromInternal((CoreMap) geoModel);
          break;
        case SCENE:
          result = ArcGISScene.createFromInternal((CoreScene) geoModel);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeoModel " + geoModel + " to GeoModel is not supported.");
      }
    }

    return result;
  }

  public static GeoModelFloorDefinition convertToPublic(CoreGeoModelFloorDefinition coreGeoModelFloorDefinition) {
    return GeoModelFloorDefinition.createFromInternal(coreGeoModelFloorDefinition);
  }

  /**
   * Direct delegation: the static argument type already fixes the wrapper class, so no object-type
   * switch is needed.
   */
  public static GeoPackage convertToPublic(final CoreGeoPackage geoPackage) {
    return GeoPackage.createFromInternal(geoPackage);
  }

  public static GeoPackageFeatureTable convertToPublic(final CoreGeoPackageFeatureTable geoPackageFeatureTable) {
    return GeoPackageFeatureTable.createFromInternal(geoPackageFeatureTable);
  }

  public static GeoPackageRaster convertToPublic(final CoreGeoPackageRaster geoPackageRaster) {
    return GeoPackageRaster.createFromInternal(geoPackageRaster);
  }

  public static GeocodeParameters convertToPublic(final CoreGeocodeParameters coreGeocodeParameters) {
    return GeocodeParameters.createFromInternal(coreGeocodeParameters);
  }

  public static GeocodeResult convertToPublic(final CoreGeocodeResult coreGeocodeResult) {
    return GeocodeResult.createFromInternal(coreGeocodeResult);
  }

  public static Geodatabase convertToPublic(final CoreGeodatabase coreGeodatabase) {
    return Geodatabase.createFromInternal(coreGeodatabase);
  }

  public static GeodatabaseDeltaInfo convertToPublic(final CoreGeodatabaseDeltaInfo coreGeodatabaseDeltaInfo) {
    return GeodatabaseDeltaInfo.createFromInternal(coreGeodatabaseDeltaInfo);
  }

  public static GeodatabaseFeatureTable convertToPublic(final CoreGeodatabaseFeatureTable coreGeodatabaseFeatureTable) {
    return GeodatabaseFeatureTable.createFromInternal(coreGeodatabaseFeatureTable);
  }

  public static GeodatabaseSyncTask convertToPublic(final CoreGeodatabaseSyncTask coreGeodatabaseSyncTask) {
    return GeodatabaseSyncTask.createFromInternal(coreGeodatabaseSyncTask);
  }

  public static GeodesicEllipseParameters convertToPublic(
      final CoreGeodesicEllipseParameters coreGeodesicEllipseParameters) {
    return GeodesicEllipseParameters.createFromInternal(coreGeodesicEllipseParameters);
  }

  public static GeodesicSectorParameters convertToPublic(
      final CoreGeodesicSectorParameters coreGeodesicSectorParameters) {
    return GeodesicSectorParameters.createFromInternal(coreGeodesicSectorParameters);
  }

  public static GeodeticDistanceResult convertToPublic(final CoreGeodeticDistanceResult coreGeodeticDistanceResult) {
    return GeodeticDistanceResult.createFromInternal(coreGeodeticDistanceResult);
  }

  public static GeographicTransformation convertToPublic(
      final CoreGeographicTransformation coreGeographicTransformation) {
    return GeographicTransformation.createFromInternal(coreGeographicTransformation);
  }

  public static GeographicTransformationStep convertToPublic(
      final CoreGeographicTransformationStep coreGeographicTransformationStep) {
    return GeographicTransformationStep.createFromInternal(coreGeographicTransformationStep);
  }

  /**
   * DASHGEOMETRICEFFECT is the only effect type converted. Every other non-null effect throws, and
   * a null effect returns null.
   */
  public static GeometricEffect convertToPublic(final CoreGeometricEffect coreGeometricEffect) {
    GeometricEffect result = null;

    if (coreGeometricEffect != null) {
      switch (coreGeometricEffect.getObjectType()) {
        case DASHGEOMETRICEFFECT:
          result = DashGeometricEffect.createFromInternal((CoreDashGeometricEffect) coreGeometricEffect);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeometricEffect " + coreGeometricEffect + " to GeometricEffect is not supported.");

      }
    }

    return result;
  }

  /**
   * Dispatches on object type to one of five geometry wrappers: point, envelope, polyline, polygon
   * or multipoint. The result is typed as the Geometry base class, so callers that need the
   * concrete type must cast it.
   */
  public static Geometry convertToPublic(final CoreGeometry geometry) {
    Geometry result = null;

    // A null input returns null without calling getObjectType(), so callers may pass an absent
    // core geometry through unchanged.
    if (geometry != null) {
      // Each cast relies on getObjectType() agreeing with the object's actual class. If the two
      // ever disagree, the cast throws ClassCastException rather than the
      // UnsupportedOperationException below.
      switch (geometry.getObjectType()) {
        case POINT:
          result = Point.createFromInternal((CorePoint) geometry);
          break;
        case ENVELOPE:
          result = Envelope.createFromInternal((CoreEnvelope) geometry);
          break;
        case POLYLINE:
          result = Polyline.createFromInternal((CorePolyline) geometry);
          break;
        case POLYGON:
          result = Polygon.createFromInternal((CorePolygon) geometry);
          break;
        case MULTIPOINT:
          result = Multipoint.createFromInternal((CoreMultipoint) geometry);
          break;
        default:
          // Any object type without a case fails here instead of returning null, so a null result
          // always means a null input. Supporting a new geometry subtype means adding a case
          // above.
          throw new UnsupportedOperationException(
              "Conversion from CoreGeometry " + geometry + " to Geometry is not supported.");

      }
    }

    return result;
  }

  /**
   * Builder counterpart of the geometry conversion, with one case for each of the five geometry
   * builders. The same null and unsupported-type rules apply: null returns null, and an unknown
   * type throws.
   */
  public static GeometryBuilder convertToPublic(final CoreGeometryBuilder coreGeometryBuilder) {

    GeometryBuilder result = null;

    if (coreGeometryBuilder != null) {
      switch (coreGeometryBuilder.getObjectType()) {
        case POINTBUILDER:
          result = PointBuilder.createFromInternal((CorePointBuilder) coreGeometryBuilder);
          break;
        case ENVELOPEBUILDER:
          result = EnvelopeBuilder.createFromInternal((CoreEnvelopeBuilder) coreGeometryBuilder);
          break;
        case POLYLINEBUILDER:
          result = PolylineBuilder.createFromInternal((CorePolylineBuilder) coreGeometryBuilder);
          break;
        case POLYGONBUILDER:
          result = PolygonBuilder.createFromInternal((CorePolygonBuilder) coreGeometryBuilder);
          break;
        case MULTIPOINTBUILDER:
          result = MultipointBuilder.createFromInternal((CoreMultipointBuilder) coreGeometryBuilder);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeometryBuilder " + coreGeometryBuilder + " to GeometryBuilder is not supported.");
      }
    }

    return result;
  }

  public static GeometryEditor convertToPublic(final CoreGeometryEditor geometryEditor) {
    return GeometryEditor.createFromInternal(geometryEditor);
  }

  /**
   * Converts an editor element to one of four wrappers: whole geometry, part, vertex or
   * mid-vertex. Null returns null, and any other element type throws
   * UnsupportedOperationException.
   */
  public static GeometryEditorElement convertToPublic(
      final CoreGeometryEditorElement coreGeometryEditorElement) {
    GeometryEditorElement result = null;

    if (coreGeometryEditorElement != null) {
      switch (coreGeometryEditorElement.getObjectType()) {
        case GEOMETRYEDITORGEOMETRY:
          result = GeometryEditorGeometry.createFromInternal((CoreGeometryEditorGeometry) coreGeometryEditorElement);
          break;
        case GEOMETRYEDITORPART:
          result = GeometryEditorPart.createFromInternal((CoreGeometryEditorPart) coreGeometryEditorElement);
          break;
        case GEOMETRYEDITORVERTEX:
          result = GeometryEditorVertex.createFromInternal((CoreGeometryEditorVertex) coreGeometryEditorElement);
          break;
        case GEOMETRYEDITORMIDVERTEX:
          result = GeometryEditorMidVertex.createFromInternal((CoreGeometryEditorMidVertex) coreGeometryEditorElement);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeometryEditorElement " + coreGeometryEditorElement + " to GeometryEditorElement is not supported.");
      }
    }
    return result;
  }

  /**
   * Uses the same factory as the GEOMETRYEDITORGEOMETRY case of the element switch, so both routes
   * produce the same kind of wrapper. This overload does no null check and no type check of its
   * own.
   */
  public static GeometryEditorGeometry convertToPublic(
      final CoreGeometryEditorGeometry coreGeometryEditorGeometry) {
    return GeometryEditorGeometry.createFromInternal(coreGeometryEditorGeometry);
  }

  public static GeometryEditorMidVertex convertToPublic(
      final CoreGeometryEditorMidVertex coreGeometryEditorMidVertex) {
    return GeometryEditorMidVertex.createFromInternal(coreGeometryEditorMidVertex);
  }

  public static GeometryEditorPart convertToPublic(
      final CoreGeometryEditorPart coreGeometryEditorPart) {
    return GeometryEditorPart.createFromInternal(coreGeometryEditorPart);
  }

  public static GeometryEditorStyle convertToPublic(
      final CoreGeometryEditorStyle coreGeometryEditorStyle) {
    return GeometryEditorStyle.createFromInternal(coreGeometryEditorStyle);
  }

  /**
   * Converts an editor tool to a vertex, freehand or shape tool wrapper. Null returns null, and
   * any other tool type throws.
   */
  public static GeometryEditorTool convertToPublic(final CoreGeometryEditorTool coreGeometryEditorTool) {
    GeometryEditorTool result = null;

    if (coreGeometryEditorTool != null) {
      switch (coreGeometryEditorTool.getObjectType()) {
        case VERTEXTOOL:
          result = VertexTool.createFromInternal((CoreVertexTool) coreGeometryEditorTool);
          break;
        case FREEHANDTOOL:
          result = FreehandTool.createFromInternal((CoreFreehandTool) coreGeometryEditorTool);
          break;
        case SHAPETOOL:
          result = ShapeTool.createFromInternal((CoreShapeTool) coreGeometryEditorTool);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeometryEditorTool " + coreGeometryEditorTool + " to GeometryEditorTool is not supported.");
      }
    }
    return result;
  }

  public static GeometryEditorVertex convertToPublic(
      final CoreGeometryEditorVertex coreGeometryEditorVertex) {
    return GeometryEditorVertex.createFromInternal(coreGeometryEditorVertex);
  }

  /**
   * Selected instead of the CoreGeoprocessingParameter overload whenever the argument is
   * statically typed as CoreGeoprocessingBoolean. No type switch runs, and a null argument goes
   * straight to the factory, so null handling rests with GeoprocessingBoolean.createFromInternal.
   */
  public static GeoprocessingBoolean convertToPublic(final CoreGeoprocessingBoolean coreGeoprocessingParameter) {
    return GeoprocessingBoolean.createFromInternal(coreGeoprocessingParameter);
  }

  public static GeoprocessingDate convertToPublic(final CoreGeoprocessingDate coreGeoprocessingParameter) {
    return GeoprocessingDate.createFromInternal(coreGeoprocessingParameter);
  }

  public static GeoprocessingDouble convertToPublic(final CoreGeoprocessingDouble coreGeoprocessingParameter) {
    return GeoprocessingDouble.createFromInternal(coreGeoprocessingParameter);
  }

  /**
   * Has its own overload. Conversion through the CoreGeoprocessingParameter overload only reaches
   * the factories named in that switch.
   */
  public static GeoprocessingFeatureSet convertToPublic(final CoreGeoprocessingFeatureSet coreGeoprocessingFeatureSet) {
    return GeoprocessingFeatureSet.createFromInternal(coreGeoprocessingFeatureSet);
  }

  public static GeoprocessingFeatures convertToPublic(final CoreGeoprocessingFeatures coreGeoprocessingFeatures) {
    return GeoprocessingFeatures.createFromInternal(coreGeoprocessingFeatures);
  }

  public static GeoprocessingJob convertToPublic(final CoreGeoprocessingJob coreGeoprocessingJob) {
    return GeoprocessingJob.createFromInternal(coreGeoprocessingJob);
  }

  /**
   * Parameter name aside, this takes any CoreGeoprocessingLinearUnit. It is the same factory the
   * parameter switch uses for GEOPROCESSINGLINEARUNIT.
   */
  public static GeoprocessingLinearUnit convertToPublic(final CoreGeoprocessingLinearUnit coreGeoprocessingValue) {
    return GeoprocessingLinearUnit.createFromInternal(coreGeoprocessingValue);
  }

  public static GeoprocessingLong convertToPublic(final CoreGeoprocessingLong coreGeoprocessingParameter) {
    return GeoprocessingLong.createFromInternal(coreGeoprocessingParameter);
  }

  public static GeoprocessingMultiValue convertToPublic(final CoreGeoprocessingMultiValue coreGeoprocessingParameter) {
    return GeoprocessingMultiValue.createFromInternal(coreGeoprocessingParameter);
  }

  /**
   * Handles the parameter kinds listed in the cases below and throws for any other object type.
   * Callers that already hold a specific subtype, such as CoreGeoprocessingBoolean, resolve to
   * that type's own overload. That overload calls the same factory but skips this null check and
   * switch.
   */
  public static GeoprocessingParameter convertToPublic(final CoreGeoprocessingParameter coreGeoprocessingParameter) {
    GeoprocessingParameter result = null;

    if (coreGeoprocessingParameter != null) {
      switch (coreGeoprocessingParameter.getObjectType()) {
        case GEOPROCESSINGBOOLEAN:
          result = GeoprocessingBoolean.createFromInternal((CoreGeoprocessingBoolean) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGDATAFILE:
          result = GeoprocessingDataFile.createFromInternal((CoreGeoprocessingDataFile) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGDATE:
          result = GeoprocessingDate.createFromInternal((CoreGeoprocessingDate) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGDOUBLE:
          result = GeoprocessingDouble.createFromInternal((CoreGeoprocessingDouble) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGFEATURES:
          result = GeoprocessingFeatures.createFromInternal((CoreGeoprocessingFeatures) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGLINEARUNIT:
          result = GeoprocessingLinearUnit.createFromInternal((CoreGeoprocessingLinearUnit) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGLONG:
          result = GeoprocessingLong.createFromInternal((CoreGeoprocessingLong) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGMULTIVALUE:
          result = GeoprocessingMultiValue.createFromInternal((CoreGeoprocessingMultiValue) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGRASTER:
          result = GeoprocessingRaster.createFromInternal((CoreGeoprocessingRaster) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGSTRING:
          result = GeoprocessingString.createFromInternal((CoreGeoprocessingString) coreGeoprocessingParameter);
          break;
        case GEOPROCESSINGUNKNOWNPARAMETER:
          // The unknown-parameter kind has its own wrapper, so a parameter of this kind converts
          // instead of failing. Only object types with no case at all reach the default branch
          // below.
          result = GeoprocessingUnknownParameter
              .createFromInternal((CoreGeoprocessingUnknownParameter) coreGeoprocessingParameter);
          break;
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreGeoprocessingParameter " + coreGeoprocessingParameter + " to GeoprocessingParameter is not supported.");
      }
    }

    return result;
  }

  public static GeoprocessingParameterInfo convertToPublic(
      final CoreGeoprocessingParameterInfo coreGeoprocessingParameterInfo) {
    return GeoprocessingParameterInfo.createFromInternal(coreGeoprocessingParameterInfo);
  }

  public static GeoprocessingParameters convertToPublic(
      final CoreGeoprocessingParameters coreGeoprocessingParameters) {
    return GeoprocessingParameters.createFromInternal(coreGeoprocessingParameters);
  }

  /**
   * Same factory as the GEOPROCESSINGRASTER case of the parameter switch. Here the argument's
   * static type selects it directly, and no null check is done before the call.
   */
  public static GeoprocessingRaster convertToPublic(final CoreGeoprocessingRaster coreGeoprocessingRaster) {
    return GeoprocessingRaster.createFromInternal(coreGeoprocessingRaster);
  }

  public static GeoprocessingResult convertToPublic(final CoreGeoprocessingResult coreGeoprocessingResult) {
    return GeoprocessingResult.createFromInternal(coreGeoprocessingResult);
  }

  public static GeoprocessingString convertToPublic(final CoreGeoprocessingString coreGeoprocessingParameter) {
    return GeoprocessingString.createFromInternal(coreGeoprocessingParameter);
  }

  /**
   * Converts core (native) objects into their public API counterparts.
   */
  /**
   * Converts native {@link CoreGeoprocessingTask} to {@link GeoprocessingTask}.
   *
   * @param coreGeoprocessingTask the native GeoprocessingTask
   * @return public GeoprocessingTask
   */
  public static GeoprocessingTask convertToPublic(CoreGeoprocessingTask coreGeoprocessingTask) {
    // Plain delegation with no null check or type dispatch in this class. Whatever happens on null
    // is decided by createFromInternal.
    return GeoprocessingTask.createFromInternal(coreGeoprocessingTask);
  }

  /**
   * Converts native {@link CoreGeoprocessingTaskInfo} to {@link GeoprocessingTaskInfo}.
   *
   * @param coreGeoprocessingTaskInfo the native GeoprocessingTaskInfo
   * @return public GeoprocessingTaskInfo
   */
  public static GeoprocessingTaskInfo convertToPublic(CoreGeoprocessingTaskInfo coreGeoprocessingTaskInfo) {
    return GeoprocessingTaskInfo.createFromInternal(coreGeoprocessingTaskInfo);
  }

  /**
   * Converts native {@link CoreGeotrigger} to {@link Geotrigger}.
   *
   * @param coreGeotrigger the native Geotrigger
   * @return public Geotrigger
   */
  public static Geotrigger convertToPublic(CoreGeotrigger coreGeotrigger) {
    // Stays null only when the argument is null. Every non-null input either matches a case below
    // or throws, so a real native object never converts to null.
    Geotrigger geotrigger = null;
    if (coreGeotrigger != null) {
      // The native object type picks the public wrapper. Each cast below relies on getObjectType
      // agreeing with the concrete native class; a mismatch would fail the cast with a
      // ClassCastException.
      switch (coreGeotrigger.getObjectType()) {
        case FENCEGEOTRIGGER:
          // This is the only geotrigger kind with a public wrapper in this method.
          geotrigger = FenceGeotrigger.createFromInternal((CoreFenceGeotrigger) coreGeotrigger);
          break;
        default:
          // Unknown object types throw instead of falling back to null. A new native geotrigger
          // kind needs its own case here before it can reach the public API. Concatenating the
          // native object into the message calls its toString.
          throw new UnsupportedOperationException(
              "Conversion from CoreGeotrigger " + coreGeotrigger + " to Geotrigger is not supported.");
      }
    }
    return geotrigger;
  }

  /**
   * Converts native {@link CoreGeotriggerFeed} to {@link GeotriggerFeed}.
   *
   * @param coreGeotriggerFeed the native geotrigger feed
   * @return public geotrigger feed
   */
  public static GeotriggerFeed convertToPublic(CoreGeotriggerFeed coreGeotriggerFeed) {
    // Null stays null; any non-null feed either converts or throws below.
    GeotriggerFeed geotriggerFeed = null;
    if (coreGeotriggerFeed != null) {
      // Only location feeds are handled. The cast is valid only because the object type is checked
      // first.
      switch (coreGeotriggerFeed.getObjectType()) {
        case LOCATIONGEOTRIGGERFEED:
          geotriggerFeed = LocationGeotriggerFeed.createFromInternal((CoreLocationGeotriggerFeed) coreGeotriggerFeed);
          break;
        default:
          // Any other feed type throws rather than returning a partial or null result, so new feed
          // kinds must be added as cases.
          throw new UnsupportedOperationException("Conversion from CoreGeotriggerFeed " + coreGeotriggerFeed
              + " to GeotriggerFeed is not supported.");
      }
    }
    return geotriggerFeed;
  }

  /**
   * Converts native {@link CoreGeotriggerMonitor} to {@link GeotriggerMonitor}.
   *
   * @param coreGeotriggerMonitor the native geotriggerMonitor
   * @return public geotriggerMonitor
   */
  public static GeotriggerMonitor convertToPublic(CoreGeotriggerMonitor coreGeotriggerMonitor) {
    // Delegates directly; the monitor has no subtype dispatch here.
    return GeotriggerMonitor.createFromInternal(coreGeotriggerMonitor);
  }

  /**
   * Converts native {@link CoreGeotriggerNotificationInfo} to {@link GeotriggerNotificationInfo}.
   *
   * @param coreNotificationInfo the native GeotriggerNotificationInfo
   * @return public GeotriggerNotificationInfo
   */
  public static GeotriggerNotificationInfo convertToPublic(CoreGeotriggerNotificationInfo coreNotificationInfo) {
    // Null in gives null out; non-null input never yields null.
    GeotriggerNotificationInfo geotriggerNotificationInfo = null;
    if (coreNotificationInfo != null) {
      // Dispatch on the native object type before casting. Only fence notification infos have a
      // public form here.
      switch (coreNotificationInfo.getObjectType()) {
        case FENCEGEOTRIGGERNOTIFICATIONINFO:
          geotriggerNotificationInfo = FenceGeotriggerNotificationInfo.createFromInternal(
              (CoreFenceGeotriggerNotificationInfo) coreNotificationInfo);
          break;
        default:
          // Unhandled notification kinds throw, so callers see an exception rather than a silently
          // dropped notification.
          throw new UnsupportedOperationException("Conversion from CoreGeotriggerNotificationInfo "
              + coreNotificationInfo + " to GeotriggerNotificationInfo is not supported.");
      }
    }
    return geotriggerNotificationInfo;
  }

  /**
   * Converts native {@link CoreGeotriggersInfo} to {@link GeotriggersInfo}.
   *
   * @param coreGeotriggersInfo the native GeotriggersInfo
   * @return public GeotriggersInfo
   */
  public static GeotriggersInfo convertToPublic(CoreGeotriggersInfo coreGeotriggersInfo) {
    // Delegates directly with no null check in this class.
    return GeotriggersInfo.createFromInternal(coreGeotriggersInfo);
  }

  /**
   * Handles the conversion of a {@link CoreGlobeCameraController} object to a {@link GlobeCameraController} one.
   *
   * @param coreGlobeCameraController The core globe camera controller object to convert.
   * @return the converted object
   */
  public static GlobeCameraController convertToPublic(CoreGlobeCameraController coreGlobeCameraController) {
    return GlobeCameraController.createFromInternal(coreGlobeCameraController);
  }

  /**
   * Unlike the switch-based converters, this one neither checks for null nor dispatches on object
   * type here; it always hands the argument to Graphic.createFromInternal.
   */
  public static Graphic convertToPublic(CoreGraphic coreGraphic) {
    return Graphic.createFromInternal(coreGraphic);
  }

  /**
   * Converts native {@link CoreGraphicFenceParameters} to {@link GraphicFenceParameters}.
   *
   * @param coreGraphicFenceParameters the native GraphicFenceParameters
   * @return public GraphicFenceParameters
   */
  public static GraphicFenceParameters convertToPublic(CoreGraphicFenceParameters coreGraphicFenceParameters) {
    return GraphicFenceParameters.createFromInternal(coreGraphicFenceParameters);
  }

  /**
   * Handles conversion for a core GraphicsOverlay.
   *
   * @param coreGraphicsOverlay Core graphics overlay to convert.
   * @return public converted graphics overlay
   */
  public static GraphicsOverlay convertToPublic(CoreGraphicsOverlay coreGraphicsOverlay) {
    return GraphicsOverlay.createFromInternal(coreGraphicsOverlay);
  }

  /**
   * Converts native {@link CoreGraphicsOverlayFenceParameters} to {@link GraphicsOverlayFenceParameters}.
   *
   * @param coreGraphicsOverlayFenceParameters the native GraphicsOverlayFenceParameters
   * @return public GraphicsOverlayFenceParameters
   */
  public static GraphicsOverlayFenceParameters convertToPublic(
      CoreGraphicsOverlayFenceParameters coreGraphicsOverlayFenceParameters) {
    // Direct delegation; fence parameters of this kind have no subtype switch here, unlike
    // geotriggers and notification infos.
    return GraphicsOverlayFenceParameters.createFromInternal(coreGraphicsOverlayFenceParameters);
  }

  /**
   * Converts native {@link CoreGrid} to the matching {@link Grid} subtype.
   *
   * @param coreGrid the native Grid
   * @return public Grid
   */
  public static Grid convertToPublic(CoreGrid coreGrid) {
    // Java picks this overload from the declared type of the argument at compile time. A value
    // declared as CoreGrid comes here even when it is a CoreUTMGrid, and the switch below chooses
    // the concrete wrapper.
    Grid grid = null;
    if (coreGrid != null) {
      // Four grid kinds are supported. Each case casts to the native class named by its object
      // type, so the object type and the class must agree.
      switch (coreGrid.getObjectType()) {
        case LATITUDELONGITUDEGRID:
          grid = LatitudeLongitudeGrid.createFromInternal((CoreLatitudeLongitudeGrid) coreGrid);
          break;
        case UTMGRID:
          grid = UtmGrid.createFromInternal((CoreUTMGrid) coreGrid);
          break;
        case MGRSGRID:
          grid = MgrsGrid.createFromInternal((CoreMGRSGrid) coreGrid);
          break;
        case USNGGRID:
          grid = UsngGrid.createFromInternal((CoreUSNGGrid) coreGrid);
          break;
        default:
          // A grid type without a case throws, so a new native grid kind must be added here before
          // it can be returned.
          throw new UnsupportedOperationException("Conversion from CoreGrid " + coreGrid + " to Grid is not supported.");
      }
    }
    return grid;
  }

  /**
   * Handles conversion for core GroupLayer.
   *
   * @param coreGroupLayer Core group layer to convert.
   * @return public converted group layer
   */
  public static GroupLayer convertToPublic(CoreGroupLayer coreGroupLayer) {
    // Returns the GroupLayer wrapper directly. Any layer-kind dispatch is not done in this class.
    return GroupLayer.createFromInternal(coreGroupLayer);
  }

  /**
   * Handles conversion for core HatchFillSymbolLayer.
   *
   * @param internalObject A {@link CoreHatchFillSymbolLayer} object.
   * @return The {@link HatchFillSymbolLayer} equivalent.
   */
  public static HatchFillSymbolLayer convertToPublic(CoreHatchFillSymbolLayer internalObject) {
    return HatchFillSymbolLayer.createFromInternal(internalObject);
  }

  /**
   * Handles the conversion of a core HeatmapRenderer object to a {@link HeatmapRenderer} one.
   *
   * @param coreHeatmapRenderer The core HeatmapRenderer object to convert.
   * @return the converted object
   */
  public static HeatmapRenderer convertToPublic(CoreHeatmapRenderer coreHeatmapRenderer) {
    return HeatmapRenderer.createFromInternal(coreHeatmapRenderer);
  }

  /**
   * Converts native {@link CoreHistogramEqualizationStretchParameters} to {@link HistogramEqualizationStretchParameters}.
   *
   * @param coreHistogramEqualizationStretchParameters the native HistogramEqualizationStretchParameters
   * @return public HistogramEqualizationStretchParameters
   */
  public static HistogramEqualizationStretchParameters convertToPublic(
      CoreHistogramEqualizationStretchParameters coreHistogramEqualizationStretchParameters) {
    // Straight delegation; this class does no null handling for it.
    return HistogramEqualizationStretchParameters.createFromInternal(coreHistogramEqualizationStretchParameters);
  }

  /**
   * Converts native {@link CoreHorizontalVerticalTransformation} to {@link HorizontalVerticalTransformation}.
   *
   * @param coreHorizontalVerticalTransformation the native HorizontalVerticalTransformation
   * @return public HorizontalVerticalTransformation
   */
  public static HorizontalVerticalTransformation convertToPublic(
      CoreHorizontalVerticalTransformation coreHorizontalVerticalTransformation) {
    // Delegates directly with no type dispatch or null check here.
    return HorizontalVerticalTransformation.createFromInternal(coreHorizontalVerticalTransformation);
  }

  /**
   * Converts native {@link CoreHorizontalVerticalTransformationStep} to {@link HorizontalVerticalTransformationStep}.
   *
   * @param coreHorizontalVerticalTransformationStep the native HorizontalVerticalTransformationStep
   * @return public HorizontalVerticalTransformationStep
   */
  public static HorizontalVerticalTransformationStep convertToPublic(
      CoreHorizontalVerticalTransformationStep coreHorizontalVerticalTransformationStep) {
    return HorizontalVerticalTransformationStep.createFromInternal(coreHorizontalVerticalTransformationStep);
  }

  /**
   * Converts native {@link CoreIdInfo} to {@link IdInfo}.
   *
   * @param coreIdInfo the native IdInfo
   * @return public IdInfo
   */
  public static IdInfo convertToPublic(CoreIdInfo coreIdInfo) {
    // Null is the result only for a null argument.
    IdInfo idInfo = null;
    if (coreIdInfo != null) {
      // The base type and its two service-specific kinds each map to their own wrapper. A subtype
      // without a case does not fall back to the base IdInfo; it reaches the default and throws.
      switch (coreIdInfo.getObjectType()) {
        case IDINFO:
          // The base type passes the native object uncast, since no subtype is involved.
          idInfo = IdInfo.createFromInternal(coreIdInfo);
          break;
        case MAPSERVICELAYERIDINFO:
          idInfo = MapServiceLayerIdInfo.createFromInternal((CoreMapServiceLayerIdInfo) coreIdInfo);
          break;
        case FEATURESERVICELAYERIDINFO:
          idInfo = FeatureServiceLayerIdInfo.createFromInternal((CoreFeatureServiceLayerIdInfo) coreIdInfo);
          break;
        default:
          // Any other id info type throws rather than being wrapped as a plain IdInfo.
          throw new UnsupportedOperationException("Conversion from CoreIdInfo " + coreIdInfo +
              " to IdInfo is not supported.");
      }
    }
    return idInfo;
  }

  /**
   * Handles conversion for a core IdentifyGraphicsOverlayResult.
   *
   * @param coreIdentifyGraphicsOverlayResult Core identification graphics overlay result to convert.
   * @return public converted identify graphics overlay result
   */
  public static IdentifyGraphicsOverlayResult convertToPublic(
      CoreIdentifyGraphicsOverlayResult coreIdentifyGraphicsOverlayResult) {
    // Direct delegation; the result type is fixed by the overload, not by a runtime object type.
    return IdentifyGraphicsOverlayResult.createFromInternal(coreIdentifyGraphicsOverlayResult);
  }

  /**
   * Handles conversion for core IdentifyLayerResult.
   *
   * @param coreResult Core identification result
   * @return public IdentifyLayerResult
   */
  public static IdentifyLayerResult convertToPublic(CoreIdentifyLayerResult coreResult) {
    return IdentifyLayerResult.createFromInternal(coreResult);
  }

  /**
   * Converts native {@link CoreImageFrame} to {@link ImageFrame}.
   *
   * @param coreImageFrame the native ImageFrame
   * @return public ImageFrame
   */
  public static ImageFrame convertToPublic(CoreImageFrame coreImageFrame) {
    return ImageFrame.createFromInternal(coreImageFrame);
  }

  /**
   * Handles the conversion of a core image overlay object to a public image overlay object.
   *
   * @param coreImageOverlay The core image overlay object to convert.
   * @return the converted object
   */
  public static ImageOverlay convertToPublic(CoreImageOverlay coreImageOverlay) {
    return ImageOverlay.createFromInternal(coreImageOverlay);
  }

  /**
   * Converts native {@link CoreImageServiceRaster} to {@link ImageServiceRaster}.
   *
   * @param coreImageServiceRaster the native ImageServiceRaster
   * @return public ImageServiceRaster
   */
  public static ImageServiceRaster convertToPublic(CoreImageServiceRaster coreImageServiceRaster) {
    return ImageServiceRaster.createFromInternal(coreImageServiceRaster);
  }

  /**
   * Handles conversion for core ImmutablePart to public.
   *
   * @param coreImmutablePart Core immutable part to convert.
   * @return public converted part
   */
  public static ImmutablePart convertToPublic(CoreImmutablePart coreImmutablePart) {
    // Delegation only. Parts, part collections and point collections each have their own overload
    // chosen from the argument's declared type.
    return ImmutablePart.createFromInternal(coreImmutablePart);
  }

  /**
   * Handles conversion for core ImmutablePartCollection to public.
   *
   * @param coreImmutablePartCollection Core immutable part collection to convert.
   * @return public converted part collection
   */
  public static ImmutablePartCollection convertToPublic(CoreImmutablePartCollection coreImmutablePartCollection) {
    return ImmutablePartCollection.createFromInternal(coreImmutablePartCollection);
  }

  /**
   * Handles conversion for core ImmutablePointCollection to public.
   *
   * @param coreImmutablePointCollection Core immutable point collection to convert.
   * @return public converted point collection
   */
  public static ImmutablePointCollection convertToPublic(CoreImmutablePointCollection coreImmutablePointCollection) {
    return ImmutablePointCollection.createFromInternal(coreImmutablePointCollection);
  }

  /**
   * Handles conversion for core Incident to public.
   *
   * @param coreIncident Core incident to convert.
   * @return public converted incident
   */
  public static Incident convertToPublic(CoreIncident coreIncident) {
    return Incident.createFromInternal(coreIncident);
  }

  /**
   * Converts native {@link CoreInheritedDomain} to {@link InheritedDomain}.
   *
   * @param coreInheritedDomain the native InheritedDomain
   * @return public InheritedDomain
   */
  public static InheritedDomain convertToPublic(CoreInheritedDomain coreInheritedDomain) {
    return InheritedDomain.createFromInternal(coreInheritedDomain);
  }

  /**
   * Converts native {@link CoreIntegratedMeshLayer} to {@link IntegratedMeshLayer}.
   *
   * @param coreIntegratedMeshLayer the native IntegratedMeshLayer
   * @return public IntegratedMeshLayer
   */
  public static IntegratedMeshLayer convertToPublic(CoreIntegratedMeshLayer coreIntegratedMeshLayer) {
    // Delegates directly; the overload is fixed by the argument's declared type.
    return IntegratedMeshLayer.createFromInternal(coreIntegratedMeshLayer);
  }

  /**
   * Converts native {@link CoreInteractionConfiguration} to {@link InteractionConfiguration}.
   *
   * @param coreInteractionConfiguration the native InteractionConfiguration object
   * @return InteractionConfiguration object
   */
  public static InteractionConfiguration convertToPublic(CoreInteractionConfiguration coreInteractionConfiguration) {
    return InteractionConfiguration.createFromInternal(coreInteractionConfiguration);
  }

  /**
   * Converts {@link CoreItem} to an {@link Item}.
   *
   * @param coreItem core item
   * @return item
   */
  public static Item convertToPublic(CoreItem coreItem) {
    // Stays null only when coreItem is null.
    Item item = null;
    if (coreItem != null) {
      // Portal and local items are the only supported kinds. The cast in each case depends on the
      // object type matching the native class.
      switch (coreItem.getObjectType()) {
        case PORTALITEM:
          item = PortalItem.createFromInternal((CorePortalItem) coreItem);
          break;
        case LOCALITEM:
          item = LocalItem.createFromInternal((CoreLocalItem) coreItem);
          break;
        default:
          // Other item kinds throw, so every non-null result is either a PortalItem or a
          // LocalItem.
          throw new UnsupportedOperationException("Conversion from CoreItem " + coreItem + " to Item is not supported.");
      }
    }
    return item;
  }

  /**
   * Handles conversion for core ItemResourceCache.
   *
   * @param coreResourceCache Core resource cache to convert.
   * @return public converted resource cache
   */
  public static ItemResourceCache convertToPublic(CoreItemResourceCache coreResourceCache) {
    // Straight delegation with no null check in this class.
    return ItemResourceCache.createFromInternal(coreResourceCache);
  }

  /**
   * Converts native {@link CoreJob} to the matching {@link Job} subtype.
   *
   * @param coreJob the native Job
   * @return public Job
   */
  public static Job convertToPublic(CoreJob coreJob) {
    // Null in gives null out; every non-null job either matches a case or throws.
    Job job = null;
    if (coreJob != null) {
      // One case per concrete job kind. Each cast is valid only because the object type names that
      // native job class. A job kind added natively but missing here cannot be surfaced and throws
      // below.
      switch (coreJob.getObjectType()) {
        case GENERATEGEODATABASEJOB:
          job = GenerateGeodatabaseJob.createFromInternal((CoreGenerateGeodatabaseJob) coreJob);
          break;
        case SYNCGEODATABASEJOB:
          job = SyncGeodatabaseJob.createFromInternal((CoreSyncGeodatabaseJob) coreJob);
          break;
        case EXPORTTILECACHEJOB:
          job = ExportTileCacheJob.createFromInternal((CoreExportTileCacheJob) coreJob);
          break;
        case ESTIMATETILECACHESIZEJOB:
          job = EstimateTileCacheSizeJob.createFromInternal((CoreEstimateTileCacheSizeJob) coreJob);
          break;
        case GEOPROCESSINGJOB:
          job = GeoprocessingJob.createFromInternal((CoreGeoprocessingJob) coreJob);
          break;
        case GENERATEOFFLINEMAPJOB:
          job = GenerateOfflineMapJob.createFromInternal((CoreGenerateOfflineMapJob) coreJob);
          break;
        case EXPORTVECTORTILESJOB:
          job = ExportVectorTilesJob.createFromInternal((CoreExportVectorTilesJob) coreJob);
          break;
        case OFFLINEMAPSYNCJOB:
          job = OfflineMapSyncJob.createFromInternal((CoreOfflineMapSyncJob) coreJob);
          break;
        case DOWNLOADPREPLANNEDOFFLINEMAPJOB:
          job = DownloadPreplannedOfflineMapJob.createFromInternal((CoreDownloadPreplannedOfflineMapJob) coreJob);
          break;
        case UTILITYNETWORKVALIDATIONJOB:
          job = UtilityNetworkValidationJob.createFromInternal((CoreUtilityNetworkValidationJob) coreJob);
          break;
        default:
          // Concatenating the native job into the message calls its toString.
          throw new UnsupportedOperationException("Conversion from CoreJob " + coreJob +
              " to Job is not supported.");
      }
    }
    return job;
  }

  /**
   * Messages convert straight through without object-type dispatch, unlike
   * convertToPublic(CoreJob). There is no null check in this class.
   */
  public static Job.Message convertToPublic(CoreJobMessage coreJobMessage) {
    return Job.Message.createFromInternal(coreJobMessage);
  }

  /**
   * Converts native {@link CoreKMLColorStyle} to {@link KmlColorStyle}.
   *
   * @param coreKmlColorStyle the native KmlColorStyle
   * @return public KmlColorStyle
   */
  public static KmlColorStyle convertToPublic(CoreKMLColorStyle coreKmlColorStyle) {
    // Null stays null; a non-null style either converts to one of four subtypes or throws.
    KmlColorStyle kmlColorStyle = null;
    if (coreKmlColorStyle != null) {
      // Only line, icon, polygon and label styles are handled. Each cast relies on the object type
      // matching the native class.
      switch (coreKmlColorStyle.getObjectType()) {
        case KMLLINESTYLE:
          kmlColorStyle = KmlLineStyle.createFromInternal((CoreKMLLineStyle) coreKmlColorStyle);
          break;
        case KMLICONSTYLE:
          kmlColorStyle = KmlIconStyle.createFromInternal((CoreKMLIconStyle) coreKmlColorStyle);
          break;
        case KMLPOLYGONSTYLE:
          kmlColorStyle = KmlPolygonStyle.createFromInternal((CoreKMLPolygonStyle) coreKmlColorStyle);
          break;
        case KMLLABELSTYLE:
          kmlColorStyle = KmlLabelStyle.createFromInternal((CoreKMLLabelStyle) coreKmlColorStyle);
          break;
        default:
          // Any other color style kind throws instead of returning null.
          throw new UnsupportedOperationException("Conversion from CoreKMLColorStyle " + coreKmlColorStyle +
              " to KmlColorStyle is not supported.");
      }
    }
    return kmlColorStyle;
  }

  /**
   * Converts native {@link CoreKMLDataset} to {@link KmlDataset}.
   *
   * @param coreKmlDataset the native KmlDataset
   * @return public KmlDataset
   */
  public static KmlDataset convertToPublic(CoreKMLDataset coreKmlDataset) {
    // The KML dataset, document, folder, geometry and ground overlay converters below all delegate
    // directly. Only color styles dispatch on object type.
    return KmlDataset.createFromInternal(coreKmlDataset);
  }

  /**
   * Converts native {@link CoreKMLDocument} to {@link KmlDocument}.
   *
   * @param coreKmlDocument the native KmlDocument
   * @return public KmlDocument
   */
  public static KmlDocument convertToPublic(CoreKMLDocument coreKmlDocument) {
    return KmlDocument.createFromInternal(coreKmlDocument);
  }

  /**
   * Converts native {@link CoreKMLFolder} to {@link KmlFolder}.
   *
   * @param coreKmlFolder the native KmlFolder
   * @return public KmlFolder
   */
  public static KmlFolder convertToPublic(CoreKMLFolder coreKmlFolder) {
    return KmlFolder.createFromInternal(coreKmlFolder);
  }

  /**
   * Converts native {@link CoreKMLGeometry} to {@link KmlGeometry}.
   *
   * @param coreKmlGeometry the native KmlGeometry
   * @return public KmlGeometry
   */
  public static KmlGeometry convertToPublic(CoreKMLGeometry coreKmlGeometry) {
    return KmlGeometry.createFromInternal(coreKmlGeometry);
  }

  /**
   * Converts native {@link CoreKMLGroundOverlay} to {@link KmlGroundOverlay}.
   *
   * @param coreKmlGroundOverlay the native KmlGroundOverlay
   * @return public KmlGroundOverlay
   */
  public static KmlGroundOverlay convertToPublic(CoreKMLGroundOverlay coreKmlGroundOverlay) {
    return KmlGroundOverlay.createFromInternal(coreKmlGroundOverlay);
  }

  // Static overloads of convertToPublic that turn internal core objects into their public counterparts,
  // delegating to each public type's createFromInternal method.
  /**
   * {@link KmlIcon}
   */
  public static KmlIcon convertToPublic(CoreKMLIcon coreKmlIcon) {
    // Each single-type overload passes its argument straight to the public type's
    // createFromInternal. How a null argument is handled is left entirely to that factory.
    return KmlIcon.createFromInternal(coreKmlIcon);
  }

  /**
   * {@link KmlIconStyle}
   */
  public static KmlIconStyle convertToPublic(CoreKMLIconStyle coreKmlIconStyle) {
    return KmlIconStyle.createFromInternal(coreKmlIconStyle);
  }

  /**
   * {@link KmlImageCoordinate}
   */
  public static KmlImageCoordinate convertToPublic(CoreKMLImageCoordinate coreKmlImageCoordinate) {
    return KmlImageCoordinate.createFromInternal(coreKmlImageCoordinate);
  }

  /**
   * {@link KmlLabelStyle}
   */
  public static KmlLabelStyle convertToPublic(CoreKMLLabelStyle coreKmlLabelStyle) {
    return KmlLabelStyle.createFromInternal(coreKmlLabelStyle);
  }

  /**
   * {@link KmlLayer}
   */
  public static KmlLayer convertToPublic(CoreKMLLayer coreKmlLayer) {
    return KmlLayer.createFromInternal(coreKmlLayer);
  }

  /**
   * {@link KmlLineStyle}
   */
  public static KmlLineStyle convertToPublic(CoreKMLLineStyle coreKmlLineStyle) {
    return KmlLineStyle.createFromInternal(coreKmlLineStyle);
  }

  /**
   * {@link KmlNetworkLink}
   */
  public static KmlNetworkLink convertToPublic(CoreKMLNetworkLink coreKmlNetworkLink) {
    return KmlNetworkLink.createFromInternal(coreKmlNetworkLink);
  }

  /**
   * {@link KmlNode}
   */
  public static KmlNode convertToPublic(CoreKMLNode coreKmlNode) {
    // A null core node gives a null result without reaching the switch. Only a non-null node with
    // an unlisted object type throws.
    KmlNode kmlNode = null;
    if (coreKmlNode != null) {
      // The branch is picked by the type tag the core object reports, not by its Java class. Each
      // cast below assumes the tag and the class agree; if they don't, the cast throws
      // ClassCastException instead of converting.
      switch (coreKmlNode.getObjectType()) {
        case KMLDOCUMENT:
          kmlNode = KmlDocument.createFromInternal((CoreKMLDocument) coreKmlNode);
          break;
        case KMLFOLDER:
          kmlNode = KmlFolder.createFromInternal((CoreKMLFolder) coreKmlNode);
          break;
        // A network link held as a CoreKMLNode comes through here, while one held as
        // CoreKMLNetworkLink takes its own overload, since Java picks the overload from the
        // argument's compile-time type. Both reach the same factory.
        case KMLNETWORKLINK:
          kmlNode = KmlNetworkLink.createFromInternal((CoreKMLNetworkLink) coreKmlNode);
          break;
        case KMLPLACEMARK:
          kmlNode = KmlPlacemark.createFromInternal((CoreKMLPlacemark) coreKmlNode);
          break;
        case KMLPHOTOOVERLAY:
          kmlNode = KmlPhotoOverlay.createFromInternal((CoreKMLPhotoOverlay) coreKmlNode);
          break;
        case KMLGROUNDOVERLAY:
          kmlNode = KmlGroundOverlay.createFromInternal((CoreKMLGroundOverlay) coreKmlNode);
          break;
        case KMLSCREENOVERLAY:
          kmlNode = KmlScreenOverlay.createFromInternal((CoreKMLScreenOverlay) coreKmlNode);
          break;
        case KMLTOUR:
          kmlNode = KmlTour.createFromInternal((CoreKMLTour) coreKmlNode);
          break;
        // Any object type not listed above, including one added to the core type list later, ends
        // here. A new public KmlNode subtype needs its own case, or converting it fails at run
        // time.
        default:
          throw new UnsupportedOperationException("Conversion from CoreKMLNode " + coreKmlNode + " to KmlNode is " +
              "not supported.");
      }
    }
    // This is null only when the argument was null. Every non-null input either returns a
    // converted node or throws.
    return kmlNode;
  }

  /**
   * {@link KmlPhotoOverlay}
   */
  public static KmlPhotoOverlay convertToPublic(CoreKMLPhotoOverlay coreKmlPhotoOverlay) {
    return KmlPhotoOverlay.createFromInternal(coreKmlPhotoOverlay);
  }

  /**
   * {@link KmlPlacemark}
   */
  public static KmlPlacemark convertToPublic(CoreKMLPlacemark coreKmlPlacemark) {
    return KmlPlacemark.createFromInternal(coreKmlPlacemark);
  }

  /**
   * {@link KmlPolygonStyle}
   */
  public static KmlPolygonStyle convertToPublic(CoreKMLPolygonStyle coreKmlPolygonStyle) {
    return KmlPolygonStyle.createFromInternal(coreKmlPolygonStyle);
  }

  /**
   * {@link KmlScreenOverlay}
   */
  public static KmlScreenOverlay convertToPublic(CoreKMLScreenOverlay coreKmlScreenOverlay) {
    return KmlScreenOverlay.createFromInternal(coreKmlScreenOverlay);
  }

  /**
   * {@link KmlStyle}
   */
  public static KmlStyle convertToPublic(CoreKMLStyle coreKmlStyle) {
    return KmlStyle.createFromInternal(coreKmlStyle);
  }

  /**
   * {@link KmlTour}
   */
  public static KmlTour convertToPublic(CoreKMLTour coreKmlTour) {
    return KmlTour.createFromInternal(coreKmlTour);
  }

  /**
   * {@link KmlViewpoint}
   */
  public static KmlViewpoint convertToPublic(CoreKMLViewpoint coreKmlViewpoint) {
    return KmlViewpoint.createFromInternal(coreKmlViewpoint);
  }

  /**
   * {@link LabelAngle}
   */
  public static LabelAngle convertToPublic(CoreLabelAngle coreAngle) {
    return LabelAngle.createFromInternal(coreAngle);
  }

  /**
   * {@link LabelDefinition}
   */
  public static LabelDefinition convertToPublic(CoreLabelDefinition coreLabelDefinition) {
    return LabelDefinition.createFromInternal(coreLabelDefinition);
  }

  /**
   * {@link LabelExpression}
   */
  public static LabelExpression convertToPublic(CoreLabelExpression coreLabelExpression) {
    // This follows the same pattern as the KmlNode conversion: null in gives null out, and the
    // core object's type tag picks the public subclass.
    LabelExpression labelExpression = null;
    if (coreLabelExpression != null) {
      // The casts rely on the type tag matching the concrete core class. A mismatch throws
      // ClassCastException, not UnsupportedOperationException.
      switch (coreLabelExpression.getObjectType()) {
        case ARCADELABELEXPRESSION:
          labelExpression = ArcadeLabelExpression.createFromInternal((CoreArcadeLabelExpression) coreLabelExpression);
          break;
        case SIMPLELABELEXPRESSION:
          labelExpression = SimpleLabelExpression.createFromInternal((CoreSimpleLabelExpression) coreLabelExpression);
          break;
        case WEBMAPLABELEXPRESSION:
          labelExpression = WebmapLabelExpression.createFromInternal((CoreWebmapLabelExpression) coreLabelExpression);
          break;
        // Only the Arcade, simple and webmap kinds are mapped. Any other tag throws, and the
        // message includes the core object's string form.
        default:
          throw new UnsupportedOperationException("Conversion from CoreLabelExpression " + coreLabelExpression +
              " to LabelExpression is not supported.");
      }
    }
    return labelExpression;
  }

  /**
   * {@link LabelStackSeparator}
   */
  public static LabelStackSeparator convertToPublic(CoreLabelStackSeparator coreLabelStackSeparator) {
    return LabelStackSeparator.createFromInternal(coreLabelStackSeparator);
  }

  /**
   * {@link LabelingInfo}
   */
  public static LabelingInfo convertToPublic(CoreLabelingInfo coreLabelingInfo) {
    return LabelingInfo.createFromInternal(coreLabelingInfo);
  }

  /**
   * {@link LatitudeLongitudeGrid}
   */
  public static LatitudeLongitudeGrid convertToPublic(CoreLatitudeLongitudeGrid coreLatitudeLongitudeGrid) {
    return LatitudeLongitudeGrid.createFromInternal(coreLatitudeLongitudeGrid);
  }

  /**
   * {@link Layer}
   */
  public static Layer convertToPublic(CoreLayer coreLayer) {
    // A null core layer returns null and no exception. Callers that pass a layer that may be
    // absent must handle the null result.
    Layer layer = null;
    if (coreLayer != null) {
      // Dispatch uses the core object type, so a layer is converted to the public class matching
      // its tag even when its Java reference is only a CoreLayer. The order of cases does not
      // matter because each tag appears once.
      switch (coreLayer.getObjectType()) {
        case IMAGETILEDLAYER:
          layer = ImageTiledLayer.createFromInternal((CoreImageTiledLayer) coreLayer);
          break;
        case SERVICEIMAGETILEDLAYER:
          layer = ServiceImageTiledLayer.createFromInternal((CoreServiceImageTiledLayer) coreLayer);
          break;
        case ARCGISMAPIMAGELAYER:
          layer = ArcGISMapImageLayer.createFromInternal((CoreArcGISMapImageLayer) coreLayer);
          break;
        case ARCGISTILEDLAYER:
          layer = ArcGISTiledLayer.createFromInternal((CoreArcGISTiledLayer) coreLayer);
          break;
        case FEATURECOLLECTIONLAYER:
          layer = FeatureCollectionLayer.createFromInternal((CoreFeatureCollectionLayer) coreLayer);
          break;
        case FEATURELAYER:
          layer = FeatureLayer.createFromInternal((CoreFeatureLayer) coreLayer);
          break;
        // A KML layer reached through this general overload uses the same factory as the dedicated
        // CoreKMLLayer overload, so both routes give a KmlLayer.
        case KMLLAYER:
          layer = KmlLayer.createFromInternal((CoreKMLLayer) coreLayer);
          break;
        case RASTERLAYER:
          layer = RasterLayer.createFromInternal((CoreRasterLayer) coreLayer);
          break;
        // Unsupported layers still get a public wrapper here instead of falling through to the
        // exception. Only tags missing from this switch throw.
        case UNSUPPORTEDLAYER:
          layer = UnsupportedLayer.createFromInternal((CoreUnsupportedLayer) coreLayer);
          break;
        case MOBILEBASEMAPLAYER:
          layer = MobileBasemapLayer.createFromInternal((CoreMobileBasemapLayer) coreLayer);
          break;
        case ARCGISVECTORTILEDLAYER:
          layer = ArcGISVectorTiledLayer.createFromInternal((CoreArcGISVectorTiledLayer) coreLayer);
          break;
        case ARCGISSCENELAYER:
          layer = ArcGISSceneLayer.createFromInternal((CoreArcGISSceneLayer) coreLayer);
          break;
        case WMTSLAYER:
          layer = WmtsLayer.createFromInternal((CoreWMTSLayer) coreLayer);
          break;
        case OPENSTREETMAPLAYER:
          layer = OpenStreetMapLayer.createFromInternal((CoreOpenStreetMapLayer) coreLayer);
          break;
        case WEBTILEDLAYER:
          layer = WebTiledLayer.createFromInternal((CoreWebTiledLayer) coreLayer);
          break;
        case BINGMAPSLAYER:
          layer = BingMapsLayer.createFromInternal((CoreBingMapsLayer) coreLayer);
          break;
        case ENCLAYER:
          layer = EncLayer.createFromInternal((CoreENCLayer) coreLayer);
          break;
        case WMSLAYER:
          layer = WmsLayer.createFromInternal((CoreWMSLayer) coreLayer);
          break;
        case INTEGRATEDMESHLAYER:
          layer = IntegratedMeshLayer.createFromInternal((CoreIntegratedMeshLayer) coreLayer);
          break;
        case POINTCLOUDLAYER:
          layer = PointCloudLayer.createFromInternal((CorePointCloudLayer) coreLayer);
          break;
        case GROUPLAYER:
          layer = GroupLayer.createFromInternal((CoreGroupLayer) coreLayer);
          break;
        case ANNOTATIONLAYER:
          layer = AnnotationLayer.createFromInternal((CoreAnnotationLayer) coreLayer);
          break;
        case SUBTYPEFEATURELAYER:
          layer = SubtypeFeatureLayer.createFromInternal((CoreSubtypeFeatureLayer) coreLayer);
          break;
        case DIMENSIONLAYER:
          layer = DimensionLayer.createFromInternal((CoreDimensionLayer) coreLayer);
          break;
        case DYNAMICENTITYLAYER:
          layer = DynamicEntityLayer.createFromInternal((CoreDynamicEntityLayer) coreLayer);
            break;
        case OGC3DTILESLAYER:
          layer = Ogc3DTilesLayer.createFromInternal((CoreOGC3DTilesLayer) coreLayer);
          break;
        // Unknown layers likewise map to their own public type. The default branch is therefore
        // reached only by a tag that has no case at all.
        case UNKNOWNLAYER:
          layer = UnknownLayer.createFromInternal((CoreUnknownLayer) coreLayer);
          break;
        // A core layer kind with no case here makes the whole conversion fail. Adding a public
        // layer type requires a matching case, or such layers cannot be surfaced.
        default:
          throw new UnsupportedOperationException("Conversion from CoreLayer " + coreLayer + " to Layer is not supported.");
      }
    }
    // This holds a converted layer for any handled tag, or null when the argument was null.
    return layer;
  }

  /**
   * {@link LayerFloorDefinition}
   */
  public static LayerFloorDefinition convertToPublic(CoreLayerFloorDefinition coreFloorDefinition) {
    return LayerFloorDefinition.createFromInternal(coreFloorDefinition);
  }

  /**
   * {@link LayerSceneProperties}
   */
  public static LayerSceneProperties convertToPublic(CoreLayerSceneProperties coreLayerSceneProperties) {
    return LayerSceneProperties.createFromInternal(coreLayerSceneProperties);
  }

  /**
   * {@link LayerTimeInfo}
   */
  public static LayerTimeInfo convertToPublic(CoreLayerTimeInfo coreLayerTimeInfo) {
    return LayerTimeInfo.createFromInternal(coreLayerTimeInfo);
  }

  /**
   * {@link LayerViewState}
   */
  public static LayerViewState convertToPublic(CoreLayerViewState coreLayerViewState) {
    return LayerViewState.createFromInternal(coreLayerViewState);
  }

  /**
   * {@link LegendInfo}
   */
  public static LegendInfo convertToPublic(CoreLegendInfo coreLegendInfo) {
    return LegendInfo.createFromInternal(coreLegendInfo);
  }

  /**
   * {@link LevelLayerDefinition}
   */
  public static LevelLayerDefinition convertToPublic(CoreLevelLayerDefinition coreLevelLayerDefinition) {
    return LevelLayerDefinition.createFromInternal(coreLevelLayerDefinition);
  }

  /**
   * {@link LevelOfDetail}
   */
  public static LevelOfDetail convertToPublic(CoreLevelOfDetail coreLevelOfDetail) {
    return LevelOfDetail.createFromInternal(coreLevelOfDetail);
  }

  /**
   * {@link License}
   */
  public static License convertToPublic(CoreLicense coreLicense) {
    return License.createFromInternal(coreLicense);
  }

  /**
   * {@link LicenseInfo}
   */
  public static LicenseInfo convertToPublic(CoreLicenseInfo coreLicenseInfo) {
    return LicenseInfo.createFromInternal(coreLicenseInfo);
  }

  /**
   * {@link LicenseResult}
   */
  public static LicenseResult convertToPublic(CoreLicenseResult coreLicenseResult) {
    return LicenseResult.createFromInternal(coreLicenseResult);
  }

  /**
   * {@link LineSegment}
   */
  public static LineSegment convertToPublic(CoreLineSegment coreLineSegment) {
    return LineSegment.createFromInternal(coreLineSegment);
  }

  /**
   * {@link LinearUnit}
   */
  public static LinearUnit convertToPublic(CoreLinearUnit coreLinearUnit) {
    return LinearUnit.createFromInternal(coreLinearUnit);
  }

  /**
   * {@link LoadSettings}
   */
  public static LoadSettings convertToPublic(CoreLoadSettings coreLoadSettings) {
    return LoadSettings.createFromInternal(coreLoadSettings);
  }

  /**
   * {@link LocalFeatureEdit}
   */
  public static LocalFeatureEdit convertToPublic(CoreLocalFeatureEdit coreLocalFeatureEdit) {
    return LocalFeatureEdit.createFromInternal(coreLocalFeatureEdit);
  }

  /**
   * {@link LocalFeatureEditsResult}
   */
  public static LocalFeatureEditsResult convertToPublic(CoreLocalFeatureEditsResult coreLocalFeatureEditsResult) {
    return LocalFeatureEditsResult.createFromInternal(coreLocalFeatureEditsResult);
  }

  /**
   * {@link LocalItem}
   */
  public static LocalItem convertToPublic(CoreLocalItem coreLocalItem) {
    return LocalItem.createFromInternal(coreLocalItem);
  }

  /**
   * Overloaded convertToPublic methods that turn internal core objects into their public
   * API counterparts.
   */
  /**
   * Converts a CoreLocation passed from the C++ runtime to a LocationDataSource.Location.
   *
   */
  public static LocationDataSource.Location convertToPublic(CoreLocation coreLocation) {
    // A null input returns null without touching the switch. Calling with a bare null literal does
    // not compile, because it matches every overload of this name.
    LocationDataSource.Location publicLocation = null;
    if (coreLocation != null) {
      // Dispatch is on the object type the core object reports, not on the Java class of the
      // reference. The cast below holds only while that type agrees with the actual subclass. If
      // they disagree, the cast throws ClassCastException instead of reaching the default branch.
      switch (coreLocation.getObjectType()) {
        // A plain LOCATION maps to the base public Location. It is never widened to a subclass,
        // even where a richer public type might exist.
        case LOCATION:
          publicLocation = LocationDataSource.Location.createFromInternal(coreLocation);
          break;
        case NMEALOCATION:
          // This gives the same result as the CoreNMEALocation overload further down. A caller
          // whose reference is statically typed as CoreNMEALocation skips this switch and goes
          // there directly, so the two paths must stay in step.
          publicLocation = NmeaLocationDataSource.NmeaLocation.createFromInternal((CoreNMEALocation)coreLocation);
          break;
          // Every object type not listed here fails loudly instead of returning null. A new core
          // location subtype needs its own case before it can be converted. The message embeds the
          // core object's string form to identify the unmapped type.
          default:
            throw new UnsupportedOperationException("Conversion from CoreLocation " + coreLocation +
                    " to LocationDataSource.Location is not supported.");
      }
    }

    // This is null only when the input was null. Every non-null input either converts or throws.
    return publicLocation;
  }

  /**
   * Converts a CoreLocationDataSource passed from the C++ runtime to a LocationDataSource if it is not
   * abstract. If `getObjectType` is not mapped to a concrete subclass in the switch statement,
   * then an UnsupportedOperationException is thrown.
   *
   */
  public static LocationDataSource convertToPublic(CoreLocationDataSource coreLds) {
    LocationDataSource publicLds = null;
    if (coreLds != null) {
      // Same dispatch rule as the location overload above. The reported object type picks the
      // branch, and the cast in that branch must match the real subclass.
      switch (coreLds.getObjectType()) {
        // The base type reported on its own throws, so a converted data source is always one of
        // the concrete subclasses listed below.
        case LOCATIONDATASOURCE:
        // we don't have a public version of the abstract base class
        throw new UnsupportedOperationException(
                "Conversion from CoreLocationDataSource to LocationDataSource is not supported.");
        case SIMULATEDLOCATIONDATASOURCE:
          // The cast relies on SIMULATEDLOCATIONDATASOURCE being reported only by
          // CoreSimulatedLocationDataSource instances.
          publicLds = SimulatedLocationDataSource.createFromInternal((CoreSimulatedLocationDataSource)coreLds);
          break;
        case NMEALOCATIONDATASOURCE:
          // This yields the same object as the CoreNMEALocationDataSource overload below. A
          // reference statically typed as that subclass resolves there at compile time and never
          // reaches this switch.
          publicLds = NmeaLocationDataSource.createFromInternal((CoreNMEALocationDataSource) coreLds);
          break;
          // Any other object type, including one added to the core later, throws here. It is never
          // passed through as null.
          default:
            throw new UnsupportedOperationException(
                    "Conversion from CoreLocationDataSource " + coreLds + " to LocationDataSource is not supported."
            );
      }
    }

    // This is null only for a null input. Non-null inputs are either converted or rejected with an
    // exception.
    return publicLds;
  }

  /**
   * Converts a CoreLocationDistanceMeasurement passed from the C++ runtime to a LocationDistanceMeasurement.
   *
   */
  public static LocationDistanceMeasurement convertToPublic(CoreLocationDistanceMeasurement input) {
    // Unlike the two switch-based overloads, this and the following single-type overloads do no
    // null check and no type dispatch of their own. What a null or a subclass input yields depends
    // entirely on the target type's createFromInternal.
    return LocationDistanceMeasurement.createFromInternal(input);
  }

  /**
   * Converts a CoreLocationGeotriggerFeed passed from the C++ runtime to a LocationGeotriggerFeed.
   *
   */
  public static LocationGeotriggerFeed convertToPublic(CoreLocationGeotriggerFeed input) {
    return LocationGeotriggerFeed.createFromInternal(input);
  }

  /**
   * Converts a CoreLocationLineOfSight passed from the C++ runtime to a LocationLineOfSight.
   *
   */
  public static LocationLineOfSight convertToPublic(CoreLocationLineOfSight input) {
    return LocationLineOfSight.createFromInternal(input);
  }

  /**
   * Converts a CoreLocationToScreenResult passed from the C++ runtime to a LocationToScreenResult.
   *
   */
  public static LocationToScreenResult convertToPublic(CoreLocationToScreenResult input) {
    return LocationToScreenResult.createFromInternal(input);
  }

  /**
   * Converts a CoreLocationViewshed passed from the C++ runtime to a LocationViewshed.
   *
   */
  public static LocationViewshed convertToPublic(CoreLocationViewshed input) {
    return LocationViewshed.createFromInternal(input);
  }

  /**
   * Converts a CoreLocatorAttribute passed from the C++ runtime to a LocatorAttribute.
   *
   */
  public static LocatorAttribute convertToPublic(CoreLocatorAttribute input) {
    return LocatorAttribute.createFromInternal(input);
  }

  /**
   * Converts a CoreLocatorInfo passed from the C++ runtime to a LocatorInfo.
   *
   */
  public static LocatorInfo convertToPublic(CoreLocatorInfo input) {
    return LocatorInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreLocatorTask passed from the C++ runtime to a LocatorTask.
   *
   */
  public static LocatorTask convertToPublic(CoreLocatorTask input) {
    return LocatorTask.createFromInternal(input);
  }

  /**
   * Converts a CoreManualDisplayFilterDefinition passed from the C++ runtime to a ManualDisplayFilterDefinition.
   *
   */
  public static ManualDisplayFilterDefinition convertToPublic(CoreManualDisplayFilterDefinition input) {
    return ManualDisplayFilterDefinition.createFromInternal(input);
  }

  /**
   * Converts a CoreMapServiceCapabilities passed from the C++ runtime to a MapServiceCapabilities.
   *
   */
  public static MapServiceCapabilities convertToPublic(CoreMapServiceCapabilities input) {
    return MapServiceCapabilities.createFromInternal(input);
  }

  /**
   * Converts a CoreMapServiceLayerIdInfo passed from the C++ runtime to a MapServiceLayerIdInfo.
   *
   */
  public static MapServiceLayerIdInfo convertToPublic(CoreMapServiceLayerIdInfo input) {
    return MapServiceLayerIdInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreMapSublayerSource passed from the C++ runtime to a MapSublayerSource.
   *
   */
  public static MapSublayerSource convertToPublic(CoreMapSublayerSource input) {
    return MapSublayerSource.createFromInternal(input);
  }

  /**
   * Converts a CoreMediaPopupElement passed from the C++ runtime to a MediaPopupElement.
   *
   */
  public static MediaPopupElement convertToPublic(CoreMediaPopupElement input) {
    return MediaPopupElement.createFromInternal(input);
  }

  /**
   * Converts a CoreMGRSGrid passed from the C++ runtime to a MgrsGrid.
   *
   */
  public static MgrsGrid convertToPublic(CoreMGRSGrid input) {
    return MgrsGrid.createFromInternal(input);
  }

  /**
   * Converts a CoreMinMaxStretchParameters passed from the C++ runtime to a MinMaxStretchParameters.
   *
   */
  public static MinMaxStretchParameters convertToPublic(CoreMinMaxStretchParameters input) {
    return MinMaxStretchParameters.createFromInternal(input);
  }

  /**
   * Converts a CoreMobileBasemapLayer passed from the C++ runtime to a MobileBasemapLayer.
   *
   */
  public static MobileBasemapLayer convertToPublic(CoreMobileBasemapLayer input) {
    return MobileBasemapLayer.createFromInternal(input);
  }

  /**
   * Converts a CoreMobileMapPackage passed from the C++ runtime to a MobileMapPackage.
   *
   */
  public static MobileMapPackage convertToPublic(CoreMobileMapPackage coreMobileMapPackage) {
    // The parameter is named for the package type, but the behaviour is the same plain delegation
    // as the other single-type overloads.
    return MobileMapPackage.createFromInternal(coreMobileMapPackage);
  }

  /**
   * Converts a CoreMobileScenePackage passed from the C++ runtime to a MobileScenePackage.
   *
   */
  public static MobileScenePackage convertToPublic(CoreMobileScenePackage coreMobileScenePackage) {
    // This is the same pass-through as the mobile map package overload. It has no null check or
    // dispatch here.
    return MobileScenePackage.createFromInternal(coreMobileScenePackage);
  }

  /**
   * Converts a CoreModelSceneSymbol passed from the C++ runtime to a ModelSceneSymbol.
   *
   */
  public static ModelSceneSymbol convertToPublic(CoreModelSceneSymbol input) {
    return ModelSceneSymbol.createFromInternal(input);
  }

  /**
   * Converts a CoreMosaicDatasetRaster passed from the C++ runtime to a MosaicDatasetRaster.
   *
   */
  public static MosaicDatasetRaster convertToPublic(CoreMosaicDatasetRaster input) {
    return MosaicDatasetRaster.createFromInternal(input);
  }

  /**
   * Converts a CoreMosaicRule passed from the C++ runtime to a MosaicRule.
   *
   */
  public static MosaicRule convertToPublic(CoreMosaicRule input) {
    return MosaicRule.createFromInternal(input);
  }

  /**
   * Converts a CoreMultilayerPointSymbol passed from the C++ runtime to a MultilayerPointSymbol.
   *
   */
  public static MultilayerPointSymbol convertToPublic(CoreMultilayerPointSymbol input) {
    return MultilayerPointSymbol.createFromInternal(input);
  }

  /**
   * Converts a CoreMultilayerPolygonSymbol passed from the C++ runtime to a MultilayerPolygonSymbol.
   *
   */
  public static MultilayerPolygonSymbol convertToPublic(CoreMultilayerPolygonSymbol input) {
    return MultilayerPolygonSymbol.createFromInternal(input);
  }

  /**
   * Converts a CoreMultilayerPolylineSymbol passed from the C++ runtime to a MultilayerPolylineSymbol.
   *
   */
  public static MultilayerPolylineSymbol convertToPublic(CoreMultilayerPolylineSymbol input) {
    return MultilayerPolylineSymbol.createFromInternal(input);
  }

  /**
   * Converts a CoreMultipoint passed from the C++ runtime to a Multipoint.
   *
   */
  public static Multipoint convertToPublic(CoreMultipoint input) {
    return Multipoint.createFromInternal(input);
  }

  /**
   * Converts a CoreMultipointBuilder passed from the C++ runtime to a MultipointBuilder.
   *
   */
  public static MultipointBuilder convertToPublic(CoreMultipointBuilder input) {
    // Builders are converted through their own overload rather than the geometry one. A
    // CoreMultipointBuilder and a CoreMultipoint produce different public types even though both
    // describe multipoints.
    return MultipointBuilder.createFromInternal(input);
  }

  /**
   * Converts a CoreNetworkLocation passed from the C++ runtime to a NetworkLocation.
   *
   */
  public static NetworkLocation convertToPublic(CoreNetworkLocation input) {
    return NetworkLocation.createFromInternal(input);
  }

  /**
   * Converts a CoreNMEALocationDataSource passed from the C++ runtime to a NmeaLocationDataSource.
   *
   */
  public static NmeaLocationDataSource convertToPublic(CoreNMEALocationDataSource input) {
    // Java picks this overload only when the argument's static type is CoreNMEALocationDataSource.
    // The same object held as a CoreLocationDataSource takes the switch-based overload above
    // instead. Both paths call the same factory.
    return NmeaLocationDataSource.createFromInternal(input);
  }

  /**
   * Converts a CoreNMEALocation passed from the C++ runtime to a NmeaLocationDataSource.NmeaLocation.
   *
   */
  public static NmeaLocationDataSource.NmeaLocation convertToPublic(CoreNMEALocation input) {
    // This is reached only when the argument's static type is CoreNMEALocation. Through a
    // CoreLocation reference the switch-based overload handles it with the same factory, so a
    // change here should be mirrored there.
    return NmeaLocationDataSource.NmeaLocation.createFromInternal(input);
  }

  /**
   * Converts a CoreNMEASatelliteInfo passed from the C++ runtime to a NmeaSatelliteInfo.
   *
   */
  public static NmeaSatelliteInfo convertToPublic(CoreNMEASatelliteInfo input) {
    return NmeaSatelliteInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineCapability passed from the C++ runtime to a OfflineCapability.
   *
   */
  public static OfflineCapability convertToPublic(CoreOfflineCapability input) {
    return OfflineCapability.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapCapabilities passed from the C++ runtime to a OfflineMapCapabilities.
   *
   */
  public static OfflineMapCapabilities convertToPublic(CoreOfflineMapCapabilities input) {
    return OfflineMapCapabilities.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapItemInfo passed from the C++ runtime to a OfflineMapItemInfo.
   *
   */
  public static OfflineMapItemInfo convertToPublic(CoreOfflineMapItemInfo input) {
    return OfflineMapItemInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapParametersKey passed from the C++ runtime to a OfflineMapParametersKey.
   *
   */
  public static OfflineMapParametersKey convertToPublic(CoreOfflineMapParametersKey input) {
    return OfflineMapParametersKey.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapSyncJob passed from the C++ runtime to a OfflineMapSyncJob.
   *
   */
  public static OfflineMapSyncJob convertToPublic(CoreOfflineMapSyncJob input) {
    return OfflineMapSyncJob.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapSyncLayerResult passed from the C++ runtime to a OfflineMapSyncLayerResult.
   *
   */
  public static OfflineMapSyncLayerResult convertToPublic(CoreOfflineMapSyncLayerResult input) {
    return OfflineMapSyncLayerResult.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapSyncParameters passed from the C++ runtime to a OfflineMapSyncParameters.
   *
   */
  public static OfflineMapSyncParameters convertToPublic(CoreOfflineMapSyncParameters input) {
    return OfflineMapSyncParameters.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapSyncResult passed from the C++ runtime to a OfflineMapSyncResult.
   *
   */
  public static OfflineMapSyncResult convertToPublic(CoreOfflineMapSyncResult input) {
    return OfflineMapSyncResult.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapSyncTask passed from the C++ runtime to a OfflineMapSyncTask.
   *
   */
  public static OfflineMapSyncTask convertToPublic(CoreOfflineMapSyncTask input) {
    return OfflineMapSyncTask.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapTask passed from the C++ runtime to a OfflineMapTask.
   *
   */
  public static OfflineMapTask convertToPublic(CoreOfflineMapTask input) {
    return OfflineMapTask.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapUpdateCapabilities passed from the C++ runtime to a OfflineMapUpdateCapabilities.
   *
   */
  public static OfflineMapUpdateCapabilities convertToPublic(CoreOfflineMapUpdateCapabilities input) {
    return OfflineMapUpdateCapabilities.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineMapUpdatesInfo passed from the C++ runtime to a OfflineMapUpdatesInfo.
   *
   */
  public static OfflineMapUpdatesInfo convertToPublic(CoreOfflineMapUpdatesInfo input) {
    return OfflineMapUpdatesInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreOfflineSettings passed from the C++ runtime to a OfflineSettings.
   *
   */
  public static OfflineSettings convertToPublic(CoreOfflineSettings input) {
    return OfflineSettings.createFromInternal(input);
  }

  /**
   * Converts a CoreOGC3DTilesLayer passed from the C++ runtime to a Ogc3DTilesLayer.
   *
   */
  public static Ogc3DTilesLayer convertToPublic(CoreOGC3DTilesLayer input) {
    return Ogc3DTilesLayer.createFromInternal(input);
  }

  /**
   * Converts a CoreOGCFeatureCollectionInfo passed from the C++ runtime to a OgcFeatureCollectionInfo.
   *
   */
  public static OgcFeatureCollectionInfo convertToPublic(CoreOGCFeatureCollectionInfo input) {
    return OgcFeatureCollectionInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreOGCFeatureCollectionTable passed from the C++ runtime to a OgcFeatureCollectionTable.
   *
   */
  public static OgcFeatureCollectionTable convertToPublic(CoreOGCFeatureCollectionTable input) {
    return OgcFeatureCollectionTable.createFromInternal(input);
  }

  /**
   * Converts a CoreOGCFeatureService passed from the C++ runtime to a OgcFeatureService.
   *
   */
  public static OgcFeatureService convertToPublic(CoreOGCFeatureService input) {
    return OgcFeatureService.createFromInternal(input);
  }

  /**
   * Converts a CoreOGCFeatureServiceInfo passed from the C++ runtime to a OgcFeatureServiceInfo.
   *
   */
  public static OgcFeatureServiceInfo convertToPublic(CoreOGCFeatureServiceInfo input) {
    return OgcFeatureServiceInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreOpenStreetMapLayer passed from the C++ runtime to a OpenStreetMapLayer.
   *
   */
  public static OpenStreetMapLayer convertToPublic(CoreOpenStreetMapLayer input) {
    return OpenStreetMapLayer.createFromInternal(input);
  }

  /**
   * Converts a CoreOrbitGeoElementCameraController passed from the C++ runtime to a OrbitGeoElementCameraController.
   *
   */
  public static OrbitGeoElementCameraController convertToPublic(CoreOrbitGeoElementCameraController input) {
    return OrbitGeoElementCameraController.createFromInternal(input);
  }

  /**
   * Converts a CoreOrbitLocationCameraController passed from the C++ runtime to a OrbitLocationCameraController.
   *
   */
  public static OrbitLocationCameraController convertToPublic(CoreOrbitLocationCameraController input) {
    return OrbitLocationCameraController.createFromInternal(input);
  }

  /**
   * Converts a CoreOwnershipBasedAccessControlInfo passed from the C++ runtime to a OwnershipBasedAccessControlInfo.
   *
   */
  public static OwnershipBasedAccessControlInfo convertToPublic(CoreOwnershipBasedAccessControlInfo input) {
    return OwnershipBasedAccessControlInfo.createFromInternal(input);
  }

  /**
   * Converts a CoreMutablePart passed from the C++ runtime to a Part.
   *
   */
  public static Part convertToPublic(CoreMutablePart input) {
    // The input is the mutable core part, yet the result is typed as Part. Overload selection
    // therefore needs a CoreMutablePart reference, not some other core part type.
    return Part.createFromInternal(input);
  }

  /**
   * Converts a CoreMutablePartCollection passed from the C++ runtime to a PartCollection.
   *
   */
  public static PartCollection convertToPublic(CoreMutablePartCollection input) {
    // This takes the mutable core collection. A reference of another core collection type will not
    // select this overload.
    return PartCollection.createFromInternal(input);
  }

  /**
   * Converts a CorePercentClipStretchParameters passed from the C++ runtime to a PercentClipStretchParameters.
   *
   */
  public static PercentClipStretchParameters convertToPublic(CorePercentClipStretchParameters input) {
    return PercentClipStretchParameters.createFromInternal(input);
  }

  /**
   * Converts a CorePictureFillSymbol passed from the C++ runtime to a PictureFillSymbol.
   *
   */
  public static PictureFillSymbol convertToPublic(CorePictureFillSymbol input) {
    return PictureFillSymbol.createFromInternal(input);
  }

  /**
   * Converts a CorePictureFillSymbolLayer passed from the C++ runtime to a PictureFillSymbolLayer.
   *
   */
  public static PictureFillSymbolLayer convertToPublic(CorePictureFillSymbolLayer input) {
    return PictureFillSymbolLayer.createFromInternal(input);
  }

  /**
   * Converts a CorePictureMarkerSymbol passed from the C++ runtime to a PictureMarkerSymbol.
   *
   */
  public static PictureMarkerSymbol convertToPublic(CorePictureMarkerSymbol input) {
    return PictureMarkerSymbol.createFromInternal(input);
  }

  /**
   * Converts a CorePictureMarkerSymbolLayer passed from the C++ runtime to a PictureMarkerSymbolLayer.
   *
   */
  public static PictureMarkerSymbolLayer convertToPublic(CorePictureMarkerSymbolLayer input) {
    return PictureMarkerSymbolLayer.createFromInternal(input);
  }

  /**
   * Converts a CorePoint passed from the C++ runtime to a Point.
   *
   */
  public static Point convertToPublic(CorePoint input) {
    // This is a plain delegation. A CorePoint of any subtype goes to Point's factory, because this
    // overload does no dispatch on the reported object type.
    return Point.createFromInternal(input);
  }

  /**
   * Converts a CorePointBarrier passed from the C++ runtime to a PointBarrier.
   *
   */
  public static PointBarrier convertToPublic(CorePointBarrier input) {
    return PointBarrier.createFromInternal(input);
  }

  /**
   * Converts a CorePointBuilder passed from the C++ runtime to a PointBuilder.
   *
   */
  public static PointBuilder convertToPublic(CorePointBuilder input) {
    // This is kept separate from the CorePoint overload, which returns an immutable Point rather
    // than a builder.
    return PointBuilder.createFromInternal(input);
  }

  /**
   * Converts a CorePointCloudLayer passed from the C++ runtime to a PointCloudLayer.
   *
   */
  public static PointCloudLayer convertToPublic(CorePointCloudLayer input) {
    return PointCloudLayer.createFromInternal(input);
  }

  /**
   * Converts a CoreMutablePointCollection passed from the C++ runtime to a PointCollection.
   *
   */
  public static PointCollection convertToPublic(CoreMutablePointCollection input) {
    // This takes the mutable core point collection, so the caller's static type must be
    // CoreMutablePointCollection to land here.
    return PointCollection.createFromInternal(input);
  }

  /**
   * Converts a CorePolygon passed from the C++ runtime to a Polygon.
   *
   */
  public static Polygon convertToPublic(CorePolygon input) {
    // This is the same pass-through rule. Whatever polygon subtype the core object reports,
    // Polygon's factory receives it unchanged.
    return Polygon.createFromInternal(input);
  }

  /**
   * Converts a CorePolygonBarrier passed from the C++ runtime to a PolygonBarrier.
   *
   */
  public static PolygonBarrier convertToPublic(CorePolygonBarrier input) {
    return PolygonBarrier.createFromInternal(input);
  }

  /**
   * Static converters that wrap internal objects in their public counterparts. Every method is an
   * overload named convertToPublic, so Java picks the overload from the argument's declared type at
   * compile time, not from its runtime class. A CoreRelationshipPopupElement held in a
   * CorePopupElement variable goes through the popup element switch and comes back typed as
   * PopupElement. The same object held in its own type binds directly to the
   * RelationshipPopupElement overload. Adding an overload for another subtype changes which method
   * existing call sites bind to, so check callers whose argument is declared as that subtype.
   */
  // Convert from an internal type to its Public counterpart.

  public static PolygonBuilder convertToPublic(CorePolygonBuilder internalPolygonBuilder) {

    // This and the other single-line overloads add no null check and no type test of their own.
    // Whatever the matching createFromInternal does with its argument, null included, is what the
    // caller gets. Only the five overloads for popup elements, rasters, raster renderers,
    // renderers and segments inspect the input first.
    return PolygonBuilder.createFromInternal(internalPolygonBuilder);
  }

  public static Polyline convertToPublic(CorePolyline internalPolyline) {

    return Polyline.createFromInternal(internalPolyline);
  }

  public static PolylineBarrier convertToPublic(CorePolylineBarrier internalPolylineBarrier) {

    return PolylineBarrier.createFromInternal(internalPolylineBarrier);
  }

  public static PolylineBuilder convertToPublic(CorePolylineBuilder internalPolylineBuilder) {

    return PolylineBuilder.createFromInternal(internalPolylineBuilder);
  }

  public static Popup convertToPublic(CorePopup internalPopup) {

    return Popup.createFromInternal(internalPopup);
  }

  public static PopupAttachment convertToPublic(CorePopupAttachment internalPopupAttachment) {

    return PopupAttachment.createFromInternal(internalPopupAttachment);
  }

  public static PopupDefinition convertToPublic(CorePopupDefinition internalPopupDefinition) {

    return PopupDefinition.createFromInternal(internalPopupDefinition);
  }

  public static PopupElement convertToPublic(CorePopupElement internalPopupElement) {

    // A null internal element skips the switch and returns null, so a missing element maps to a
    // null public one rather than an exception.
    PopupElement popupElement = null;
    if (internalPopupElement != null) {
      // The public class is chosen from the object type the internal object reports, not by
      // instanceof. Each cast relies on that reported type matching the Java class of the internal
      // object; if they disagree, the cast throws ClassCastException before any wrapper is built.
      switch (internalPopupElement.getObjectType()) {
        case TEXTPOPUPELEMENT:
          popupElement = TextPopupElement.createFromInternal((CoreTextPopupElement) internalPopupElement);
          break;
        case FIELDSPOPUPELEMENT:
          popupElement = FieldsPopupElement.createFromInternal((CoreFieldsPopupElement) internalPopupElement);
          break;
        case MEDIAPOPUPELEMENT:
          popupElement = MediaPopupElement.createFromInternal((CoreMediaPopupElement) internalPopupElement);
          break;
        case ATTACHMENTSPOPUPELEMENT:
          popupElement = AttachmentsPopupElement.createFromInternal((CoreAttachmentsPopupElement) internalPopupElement);
          break;
        case EXPRESSIONPOPUPELEMENT:
          popupElement = ExpressionPopupElement.createFromInternal((CoreExpressionPopupElement) internalPopupElement);
          break;
        case RELATIONSHIPPOPUPELEMENT:
          popupElement = RelationshipPopupElement.createFromInternal((CoreRelationshipPopupElement) internalPopupElement);
          break;
        // The unsupported popup element kind is still converted, to UnsupportedPopupElement, so
        // callers get an object rather than an exception for it. Only object types with no case at
        // all reach the default branch.
        case UNSUPPORTEDPOPUPELEMENT:
          popupElement = UnsupportedPopupElement.createFromInternal((CoreUnsupportedPopupElement) internalPopupElement);
          break;
        // Any reported type not listed above throws, so a new element kind needs its own case here
        // before it can be returned publicly. The message embeds the internal object's string
        // form.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CorePopupElement " + internalPopupElement + " to PopupElement is not supported.");
      }
    }
    return popupElement;
  }

  public static PopupExpression convertToPublic(CorePopupExpression internalPopupExpression) {

    return PopupExpression.createFromInternal(internalPopupExpression);
  }

  public static PopupExpressionEvaluation convertToPublic(
      CorePopupExpressionEvaluation internalPopupExpressionEvaluation) {

    return PopupExpressionEvaluation.createFromInternal(internalPopupExpressionEvaluation);
  }

  public static PopupField convertToPublic(CorePopupField internalPopupField) {

    return PopupField.createFromInternal(internalPopupField);
  }

  public static PopupFieldFormat convertToPublic(CorePopupFieldFormat internalPopupFieldFormat) {

    return PopupFieldFormat.createFromInternal(internalPopupFieldFormat);
  }

  public static PopupMedia convertToPublic(CorePopupMedia internalPopupMedia) {

    return PopupMedia.createFromInternal(internalPopupMedia);
  }

  public static PopupMediaValue convertToPublic(CorePopupMediaValue internalPopupMediaValue) {

    return PopupMediaValue.createFromInternal(internalPopupMediaValue);
  }

  public static PopupRelatedFeaturesDefinition convertToPublic(
      CorePopupRelatedFeaturesDefinition internalPopupRelatedFeaturesDefinition) {

    return PopupRelatedFeaturesDefinition.createFromInternal(internalPopupRelatedFeaturesDefinition);
  }

  public static PopupRelatedFeaturesSortOrder convertToPublic(
      CorePopupRelatedFeaturesSortOrder internalPopupRelatedFeaturesSortOrder) {

    return PopupRelatedFeaturesSortOrder.createFromInternal(internalPopupRelatedFeaturesSortOrder);
  }

  public static Portal convertToPublic(CorePortal internalPortal) {

    return Portal.createFromInternal(internalPortal);
  }

  public static PortalItem convertToPublic(CorePortalItem internalPortalItem) {

    return PortalItem.createFromInternal(internalPortalItem);
  }

  public static PreplannedMapArea convertToPublic(CorePreplannedMapArea internalPreplannedMapArea) {

    return PreplannedMapArea.createFromInternal(internalPreplannedMapArea);
  }

  public static ProximityResult convertToPublic(CoreProximityResult internalProximityResult) {

    return ProximityResult.createFromInternal(internalProximityResult);
  }

  public static QueryParameters convertToPublic(CoreQueryParameters internalQueryParameters) {

    return QueryParameters.createFromInternal(internalQueryParameters);
  }

  /**
   * OrderBy is nested in QueryParameters, so its factory is reached through the outer class and
   * the result is typed as the nested class.
   */
  public static QueryParameters.OrderBy convertToPublic(CoreOrderBy internalOrderBy) {

    return QueryParameters.OrderBy.createFromInternal(internalOrderBy);
  }

  public static RangeDomain convertToPublic(CoreRangeDomain internalRangeDomain) {

    return RangeDomain.createFromInternal(internalRangeDomain);
  }

  public static RangeDomainDescription convertToPublic(CoreRangeDomainDescription internalRangeDomainDescription) {

    return RangeDomainDescription.createFromInternal(internalRangeDomainDescription);
  }

  public static Raster convertToPublic(CoreRaster internalRaster) {

    // Same null-in, null-out rule as for popup elements: null returns null without consulting the
    // object type.
    Raster publicRaster = null;
    if (internalRaster != null) {
      switch (internalRaster.getObjectType()) {
        // A plain raster has no more specific public wrapper, so the internal object goes uncast
        // to the base Raster factory. Subtype cases must keep the cast that matches their type.
        case RASTER:
          publicRaster = Raster.createFromInternal(internalRaster);
          break;
        case MOSAICDATASETRASTER:
          publicRaster = MosaicDatasetRaster.createFromInternal((CoreMosaicDatasetRaster) internalRaster);
          break;
        case GEOPACKAGERASTER:
          publicRaster = GeoPackageRaster.createFromInternal((CoreGeoPackageRaster) internalRaster);
          break;
        case IMAGESERVICERASTER:
          publicRaster = ImageServiceRaster.createFromInternal((CoreImageServiceRaster) internalRaster);
          break;
        default:
          // Reached by any raster type without a case above; the message embeds the internal
          // object's string form.
          throw new UnsupportedOperationException(
              "Conversion from CoreRaster " + internalRaster + " to Raster is not supported.");
      }
    }
    return publicRaster;
  }

  public static RasterCell convertToPublic(CoreRasterCell internalCell) {

    return RasterCell.createFromInternal(internalCell);
  }

  public static RasterElevationSource convertToPublic(CoreRasterElevationSource internalRasterElevationSource) {

    return RasterElevationSource.createFromInternal(internalRasterElevationSource);
  }

  public static RasterFunction convertToPublic(CoreRasterFunction internalRasterFunction) {

    return RasterFunction.createFromInternal(internalRasterFunction);
  }

  public static RasterFunctionArguments convertToPublic(CoreRasterFunctionArguments internalRasterFunctionArguments) {

    return RasterFunctionArguments.createFromInternal(internalRasterFunctionArguments);
  }

  public static RasterLayer convertToPublic(CoreRasterLayer internalRasterLayer) {

    return RasterLayer.createFromInternal(internalRasterLayer);
  }

  public static RasterRenderer convertToPublic(CoreRasterRenderer internalRasterRenderer) {

    // Null input returns null; every non-null input either converts or throws, because the cases
    // that do not break all throw.
    RasterRenderer rasterRenderer = null;
    if (internalRasterRenderer != null) {
      switch (internalRasterRenderer.getObjectType()) {
        // Only blend, colormap and hillshade renderers convert. The base raster renderer type, the
        // RGB renderer and the stretch renderer are recognised but always throw
        // UnsupportedOperationException. Their messages are fixed text and, unlike the default
        // case, do not include the object.
        case RASTERRENDERER:
          throw new UnsupportedOperationException(
              "Conversion from CoreRasterRenderer to RasterRenderer is not supported.");
        case BLENDRENDERER:
          rasterRenderer = BlendRenderer.createFromInternal((CoreBlendRenderer) internalRasterRenderer);
          break;
        case COLORMAPRENDERER:
          rasterRenderer = ColormapRenderer.createFromInternal((CoreColormapRenderer) internalRasterRenderer);
          break;
        case HILLSHADERENDERER:
          rasterRenderer = HillshadeRenderer.createFromInternal((CoreHillshadeRenderer) internalRasterRenderer);
          break;
        case RGBRENDERER:
          throw new UnsupportedOperationException(
              "Conversion from CoreRGBRenderer to RGBRenderer is not supported.");
        case STRETCHRENDERER:
          throw new UnsupportedOperationException(
              "Conversion from CoreStretchRenderer to StretchRenderer is not supported.");
        default:
          // Any other reported type throws with the internal object's string form in the message.
          throw new UnsupportedOperationException(
              "Conversion from CoreRasterRenderer " + internalRasterRenderer + " to RasterRenderer is not supported.");
      }
    }
    return rasterRenderer;
  }

  public static RasterSublayerSource convertToPublic(CoreRasterSublayerSource internalRasterSublayerSource) {
    return RasterSublayerSource.createFromInternal(internalRasterSublayerSource);
  }

  public static RelatedFeatureQueryResult convertToPublic(CoreRelatedFeatureQueryResult internalRelatedFeatureQueryResult) {

    return RelatedFeatureQueryResult.createFromInternal(internalRelatedFeatureQueryResult);
  }

  public static RelatedQueryParameters convertToPublic(CoreRelatedQueryParameters internalRelatedQueryParameters) {

    return RelatedQueryParameters.createFromInternal(internalRelatedQueryParameters);
  }

  public static RelationshipInfo convertToPublic(CoreRelationshipInfo internalRelationshipInfo) {

    return RelationshipInfo.createFromInternal(internalRelationshipInfo);
  }

  /**
   * Bound only when the argument's declared type is CoreRelationshipPopupElement. It calls the
   * same factory as the RELATIONSHIPPOPUPELEMENT case of the popup element switch but returns the
   * specific public type instead of PopupElement.
   */
  public static RelationshipPopupElement convertToPublic(CoreRelationshipPopupElement internalRelationshipPopupElement) {

    return RelationshipPopupElement.createFromInternal(internalRelationshipPopupElement);
  }

  public static Renderer convertToPublic(CoreRenderer internalRenderer) {
    // Null input skips the switch and returns null.
    Renderer renderer = null;
    if (internalRenderer != null) {
      // Six renderer kinds convert. An unsupported renderer from the internal side becomes the
      // public UnsupportedRenderer rather than throwing. Only object types with no case here reach
      // the default branch.
      switch (internalRenderer.getObjectType()) {
        case CLASSBREAKSRENDERER:
          renderer = ClassBreaksRenderer.createFromInternal((CoreClassBreaksRenderer) internalRenderer);
          break;
        case DICTIONARYRENDERER:
          renderer = DictionaryRenderer.createFromInternal((CoreDictionaryRenderer) internalRenderer);
          break;
        case SIMPLERENDERER:
          renderer = SimpleRenderer.createFromInternal((CoreSimpleRenderer) internalRenderer);
          break;
        case UNIQUEVALUERENDERER:
          renderer = UniqueValueRenderer.createFromInternal((CoreUniqueValueRenderer) internalRenderer);
          break;
        case UNSUPPORTEDRENDERER:
          renderer = UnsupportedRenderer.createFromInternal((CoreUnsupportedRenderer) internalRenderer);
          break;
        case HEATMAPRENDERER:
          renderer = HeatmapRenderer.createFromInternal((CoreHeatmapRenderer) internalRenderer);
          break;
        default:
          // The message embeds the internal renderer's string form, so its text depends on that
          // object's toString.
          throw new UnsupportedOperationException(
              "Conversion from CoreRenderer " + internalRenderer + " to Renderer is not supported.");
      }
    }
    return renderer;
  }

  /**
   * SceneProperties is nested in Renderer and is converted independently of the renderer switch,
   * which never handles it.
   */
  public static Renderer.SceneProperties convertToPublic(
      CoreRendererSceneProperties internalRendererSceneProperties) {

    return Renderer.SceneProperties.createFromInternal(internalRendererSceneProperties);
  }

  public static RenderingRule convertToPublic(CoreRenderingRule internalRenderingRule) {

    return RenderingRule.createFromInternal(internalRenderingRule);
  }

  public static RenderingRuleInfo convertToPublic(CoreRenderingRuleInfo internalRenderingRuleInfo) {

    return RenderingRuleInfo.createFromInternal(internalRenderingRuleInfo);
  }

  public static RestrictionAttribute convertToPublic(CoreRestrictionAttribute internalRestrictionAttribute) {

    return RestrictionAttribute.createFromInternal(internalRestrictionAttribute);
  }

  public static ReverseGeocodeParameters convertToPublic(
      CoreReverseGeocodeParameters internalReverseGeocodeParameters) {

    return ReverseGeocodeParameters.createFromInternal(internalReverseGeocodeParameters);
  }

  public static Route convertToPublic(CoreRoute internalRoute) {

    return Route.createFromInternal(internalRoute);
  }

  public static RouteParameters convertToPublic(CoreRouteParameters internalRouteParameters) {

    return RouteParameters.createFromInternal(internalRouteParameters);
  }

  public static RouteResult convertToPublic(CoreRouteResult internalRouteResult) {

    return RouteResult.createFromInternal(internalRouteResult);
  }

  public static RouteTaskInfo convertToPublic(CoreRouteTaskInfo internalRouteTaskInfo) {

    return RouteTaskInfo.createFromInternal(internalRouteTaskInfo);
  }

  public static ScaleDisplayFilterDefinition convertToPublic(CoreScaleDisplayFilterDefinition internalScaleDisplayFilterDefinition) {

    return ScaleDisplayFilterDefinition.createFromInternal(internalScaleDisplayFilterDefinition);
  }

  public static ScaleRangeDisplayFilter convertToPublic(CoreScaleRangeDisplayFilter internalScaleRangeDisplayFilter) {

    return ScaleRangeDisplayFilter.createFromInternal(internalScaleRangeDisplayFilter);
  }

  public static SceneLayerPolygonFilter convertToPublic(
      CoreSceneLayerPolygonFilter internalSceneLayerPolygonFilter) {

    return SceneLayerPolygonFilter.createFromInternal(internalSceneLayerPolygonFilter);
  }

  public static Segment convertToPublic(CoreSegment internalSegment) {
    // Null input returns null; otherwise the segment kind decides the public subclass.
    Segment publicSegment = null;
    if (internalSegment != null) {
      // Line, cubic Bezier and elliptic arc segments are the only kinds converted. Each cast
      // depends on the reported object type matching the internal object's Java class.
      switch (internalSegment.getObjectType()) {
        case LINESEGMENT:
          publicSegment = LineSegment.createFromInternal((CoreLineSegment) internalSegment);
          break;
        case CUBICBEZIERSEGMENT:
          publicSegment = CubicBezierSegment.createFromInternal((CoreCubicBezierSegment) internalSegment);
          break;
        case ELLIPTICARCSEGMENT:
          publicSegment = EllipticArcSegment.createFromInternal((CoreEllipticArcSegment) internalSegment);
          break;
        default:
          // Any other segment kind throws instead of returning a base Segment, so a caller never
          // receives a segment of an unrecognised shape.
          throw new UnsupportedOperationException(
              "Conversion from CoreSegment " + internalSegment + " to Segment is not supported.");
      }
    }
    return publicSegment;
  }

  // Static overloads of convertToPublic that turn internal core objects into their public counterparts.
  /**
   * Each single-type overload below passes the core object straight to the matching public type's
   * createFromInternal without any check. Null input and reuse of wrappers therefore behave
   * however that factory behaves. Only the StretchParameters, SublayerSource and Symbol overloads
   * inspect the object and pick a subtype.
   */
  public static SelectionProperties convertToPublic(CoreSelectionProperties coreSelectionProperties) {
    return SelectionProperties.createFromInternal(coreSelectionProperties);
  }

  public static ServiceAreaFacility convertToPublic(CoreServiceAreaFacility from) {
    return ServiceAreaFacility.createFromInternal(from);
  }

  public static ServiceAreaParameters convertToPublic(CoreServiceAreaParameters coreServiceAreaParameters) {
    return ServiceAreaParameters.createFromInternal(coreServiceAreaParameters);
  }

  public static ServiceAreaPolygon convertToPublic(CoreServiceAreaPolygon coreServiceAreaPolygon) {
    return ServiceAreaPolygon.createFromInternal(coreServiceAreaPolygon);
  }

  public static ServiceAreaPolyline convertToPublic(CoreServiceAreaPolyline coreServiceAreaPolyline) {
    return ServiceAreaPolyline.createFromInternal(coreServiceAreaPolyline);
  }

  public static ServiceAreaResult convertToPublic(CoreServiceAreaResult coreServiceAreaResult) {
    return ServiceAreaResult.createFromInternal(coreServiceAreaResult);
  }

  public static ServiceAreaTaskInfo convertToPublic(CoreServiceAreaTaskInfo coreServiceAreaTaskInfo) {
    return ServiceAreaTaskInfo.createFromInternal(coreServiceAreaTaskInfo);
  }

  public static ServiceDocumentInfo convertToPublic(CoreServiceDocumentInfo coreServiceDocumentInfo) {
    return ServiceDocumentInfo.createFromInternal(coreServiceDocumentInfo);
  }

  public static ServiceFeatureTable convertToPublic(CoreServiceFeatureTable coreServiceFeatureTable) {
    return ServiceFeatureTable.createFromInternal(coreServiceFeatureTable);
  }

  public static ServiceGeodatabase convertToPublic(CoreServiceGeodatabase coreServiceGeodatabase) {
    return ServiceGeodatabase.createFromInternal(coreServiceGeodatabase);
  }

  public static ServiceTimeInfo convertToPublic(CoreServiceTimeInfo coreServiceTimeInfo) {
    return ServiceTimeInfo.createFromInternal(coreServiceTimeInfo);
  }

  public static ServiceVersionInfo convertToPublic(CoreServiceVersionInfo coreServiceVersionInfo) {
    return ServiceVersionInfo.createFromInternal(coreServiceVersionInfo);
  }

  public static ServiceVersionParameters convertToPublic(CoreServiceVersionParameters coreServiceVersionParameters) {
    return ServiceVersionParameters.createFromInternal(coreServiceVersionParameters);
  }

  public static ShapeTool convertToPublic(CoreShapeTool coreShapeTool) {
    return ShapeTool.createFromInternal(coreShapeTool);
  }

  public static ShapefileFeatureTable convertToPublic(CoreShapefileFeatureTable coreShapefileFeatureTable) {
    return ShapefileFeatureTable.createFromInternal(coreShapefileFeatureTable);
  }

  public static ShapefileInfo convertToPublic(CoreShapefileInfo from) {
    return ShapefileInfo.createFromInternal(from);
  }

  /**
   * Java picks this overload only when the argument's static type is CoreSimpleFillSymbol. A
   * reference typed as CoreSymbol goes through the Symbol dispatcher instead, which ends in the
   * same SimpleFillSymbol factory call. The simple line, marker and marker scene symbol overloads
   * follow the same rule.
   */
  public static SimpleFillSymbol convertToPublic(CoreSimpleFillSymbol coreSimpleFillSymbol) {
    return SimpleFillSymbol.createFromInternal(coreSimpleFillSymbol);
  }

  public static SimpleLabelExpression convertToPublic(CoreSimpleLabelExpression coreSimpleLabelExpression) {
    return SimpleLabelExpression.createFromInternal(coreSimpleLabelExpression);
  }

  public static SimpleLineSymbol convertToPublic(CoreSimpleLineSymbol coreSimpleLineSymbol) {
    return SimpleLineSymbol.createFromInternal(coreSimpleLineSymbol);
  }

  public static SimpleMarkerSceneSymbol convertToPublic(CoreSimpleMarkerSceneSymbol coreSimpleMarkerSceneSymbol) {
    return SimpleMarkerSceneSymbol.createFromInternal(coreSimpleMarkerSceneSymbol);
  }

  public static SimpleMarkerSymbol convertToPublic(CoreSimpleMarkerSymbol coreSimpleMarkerSymbol) {
    return SimpleMarkerSymbol.createFromInternal(coreSimpleMarkerSymbol);
  }

  public static SimpleRenderer convertToPublic(CoreSimpleRenderer coreSimpleRenderer) {
    return SimpleRenderer.createFromInternal(coreSimpleRenderer);
  }

  public static SimulatedLocationDataSource convertToPublic(CoreSimulatedLocationDataSource coreSimulatedLocationDataSource) {
    return SimulatedLocationDataSource.createFromInternal(coreSimulatedLocationDataSource);
  }

  public static SimulationParameters convertToPublic(CoreSimulationParameters coreSimulationParameters) {
    return SimulationParameters.createFromInternal(coreSimulationParameters);
  }

  public static SiteLayerDefinition convertToPublic(CoreSiteLayerDefinition coreSiteLayerDefinition) {
    return SiteLayerDefinition.createFromInternal(coreSiteLayerDefinition);
  }

  public static SnapSettings convertToPublic(CoreSnapSettings coreSnapSettings) {
    return SnapSettings.createFromInternal(coreSnapSettings);
  }

  public static SnapSourceSettings convertToPublic(CoreSnapSourceSettings coreSnapSourceSettings) {
    return SnapSourceSettings.createFromInternal(coreSnapSourceSettings);
  }

  public static SolidFillSymbolLayer convertToPublic(CoreSolidFillSymbolLayer coreSolidFillSymbolLayer) {
    return SolidFillSymbolLayer.createFromInternal(coreSolidFillSymbolLayer);
  }

  public static SolidStrokeSymbolLayer convertToPublic(CoreSolidStrokeSymbolLayer coreSolidStrokeSymbolLayer) {
    return SolidStrokeSymbolLayer.createFromInternal(coreSolidStrokeSymbolLayer);
  }

  public static SourceObjectPosition convertToPublic(CoreSourceObjectPosition from) {
    return SourceObjectPosition.createFromInternal(from);
  }

  public static SpatialReference convertToPublic(CoreSpatialReference coreSpatialReference) {
    return SpatialReference.createFromInternal(coreSpatialReference);
  }

  /**
   * Chosen only when the argument's static type is CoreStandardDeviationStretchParameters. A
   * CoreStretchParameters reference reaches the same factory through the dispatching overload
   * further down.
   */
  public static StandardDeviationStretchParameters convertToPublic(CoreStandardDeviationStretchParameters from) {
    return StandardDeviationStretchParameters.createFromInternal(from);
  }

  public static StatisticDefinition convertToPublic(CoreStatisticDefinition from) {
    return StatisticDefinition.createFromInternal(from);
  }

  public static StatisticRecord convertToPublic(CoreStatisticRecord from) {
    return StatisticRecord.createFromInternal(from);
  }

  public static StatisticsQueryParameters convertToPublic(CoreStatisticsQueryParameters coreStatisticsQueryParameters) {
    return StatisticsQueryParameters.createFromInternal(coreStatisticsQueryParameters);
  }

  public static StatisticsQueryResult convertToPublic(CoreStatisticsQueryResult from) {
    return StatisticsQueryResult.createFromInternal(from);
  }

  public static Stop convertToPublic(CoreStop coreStop) {
    return Stop.createFromInternal(coreStop);
  }

  /**
   * Builds the public subtype that matches the type the core object reports, so a caller holding
   * only a CoreStretchParameters gets a concrete subtype rather than the base type. A null
   * argument returns null.
   */
  public static StretchParameters convertToPublic(CoreStretchParameters coreStretchParameters) {
    StretchParameters convertedStretchParameters = null;
    // The guard is needed because getObjectType is called on the argument; without it a null
    // argument would throw NullPointerException.
    if (coreStretchParameters != null) {
      // Each cast assumes getObjectType agrees with the runtime class. If the two disagree, the
      // cast throws ClassCastException before any factory runs.
      switch (coreStretchParameters.getObjectType()) {
        // MinMax, HistogramEqualization and PercentClip have no single-type overload in this
        // class, so this switch is the only path here to those public types.
        case MINMAXSTRETCHPARAMETERS:
          convertedStretchParameters = MinMaxStretchParameters.createFromInternal(
              (CoreMinMaxStretchParameters) coreStretchParameters);
          break;
        case STANDARDDEVIATIONSTRETCHPARAMETERS:
          convertedStretchParameters = StandardDeviationStretchParameters.createFromInternal(
              (CoreStandardDeviationStretchParameters) coreStretchParameters);
          break;
        case HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS:
          convertedStretchParameters = HistogramEqualizationStretchParameters.createFromInternal(
              (CoreHistogramEqualizationStretchParameters) coreStretchParameters);
          break;
        case PERCENTCLIPSTRETCHPARAMETERS:
          convertedStretchParameters = PercentClipStretchParameters.createFromInternal(
              (CorePercentClipStretchParameters) coreStretchParameters);
          break;
        // Any other reported type is rejected rather than wrapped as a base StretchParameters, so
        // a new core stretch kind needs its own case here. The message includes the object's
        // toString.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreStretchParameters " + coreStretchParameters + " to StretchParameters is not supported.");
      }
    }
    return convertedStretchParameters;
  }

  /**
   * Same pattern as the stretch overload: null in gives null out, five known source kinds map to
   * their public types, and anything else throws.
   */
  public static SublayerSource convertToPublic(CoreSublayerSource coreSublayerSource) {
    SublayerSource convertedSublayerSource = null;
    if (coreSublayerSource != null) {
      // None of these five source kinds has a single-type overload in this class, so every
      // sublayer source conversion here goes through this switch. Each cast relies on
      // getObjectType matching the runtime class.
      switch (coreSublayerSource.getObjectType()) {
        case MAPSUBLAYERSOURCE:
          convertedSublayerSource = MapSublayerSource.createFromInternal((CoreMapSublayerSource) coreSublayerSource);
          break;
        case TABLEQUERYSUBLAYERSOURCE:
          convertedSublayerSource = TableQuerySublayerSource.createFromInternal((CoreTableQuerySublayerSource) coreSublayerSource);
          break;
        case TABLEJOINSUBLAYERSOURCE:
          convertedSublayerSource = TableJoinSublayerSource.createFromInternal((CoreTableJoinSublayerSource) coreSublayerSource);
          break;
        case TABLESUBLAYERSOURCE:
          convertedSublayerSource = TableSublayerSource.createFromInternal((CoreTableSublayerSource) coreSublayerSource);
          break;
        case RASTERSUBLAYERSOURCE:
          convertedSublayerSource = RasterSublayerSource.createFromInternal((CoreRasterSublayerSource) coreSublayerSource);
          break;
        // There is no generic SublayerSource fallback, so an unlisted kind fails here instead of
        // producing a partial wrapper.
        default:
          throw new UnsupportedOperationException("Conversion from CoreSublayerSource " + coreSublayerSource + " to SublayerSource is not supported.");
      }
    }
    return convertedSublayerSource;
  }

  public static SubtypeFeatureLayer convertToPublic(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer) {
    return SubtypeFeatureLayer.createFromInternal(coreSubtypeFeatureLayer);
  }

  public static SubtypeSublayer convertToPublic(CoreSubtypeSublayer coreSubtypeSublayer) {
    return SubtypeSublayer.createFromInternal(coreSubtypeSublayer);
  }

  public static SuggestParameters convertToPublic(CoreSuggestParameters from) {
    return SuggestParameters.createFromInternal(from);
  }

  public static SuggestResult convertToPublic(CoreSuggestResult from) {
    return SuggestResult.createFromInternal(from);
  }

  public static Surface convertToPublic(CoreSurface coreSurface) {
    return Surface.createFromInternal(coreSurface);
  }

  /**
   * Dispatch for symbols. Unlike the stretch and sublayer source dispatchers, this one has a
   * fallback: UNSUPPORTEDSYMBOL and UNKNOWN are wrapped as a plain Symbol, so callers still get an
   * object for kinds the public API does not model. A null argument returns null.
   */
  public static Symbol convertToPublic(CoreSymbol coreSymbol) {
    Symbol convertedSymbol = null;
    if (coreSymbol != null) {
      // Each cast relies on getObjectType agreeing with the runtime class of the core object; a
      // mismatch throws ClassCastException.
      switch (coreSymbol.getObjectType()) {
        case SIMPLEFILLSYMBOL:
          convertedSymbol = SimpleFillSymbol.createFromInternal((CoreSimpleFillSymbol) coreSymbol);
          break;
        case SIMPLELINESYMBOL:
          convertedSymbol = SimpleLineSymbol.createFromInternal((CoreSimpleLineSymbol) coreSymbol);
          break;
        case SIMPLEMARKERSYMBOL:
          convertedSymbol = SimpleMarkerSymbol.createFromInternal((CoreSimpleMarkerSymbol) coreSymbol);
          break;
        // Picture marker, text, model scene, distance composite, composite, picture fill and the
        // three multilayer symbols have no single-type overload in this class, so this switch is
        // the only path here to them.
        case PICTUREMARKERSYMBOL:
          convertedSymbol = PictureMarkerSymbol.createFromInternal((CorePictureMarkerSymbol) coreSymbol);
          break;
        case TEXTSYMBOL:
          convertedSymbol = TextSymbol.createFromInternal((CoreTextSymbol) coreSymbol);
          break;
        case SIMPLEMARKERSCENESYMBOL:
          convertedSymbol = SimpleMarkerSceneSymbol.createFromInternal((CoreSimpleMarkerSceneSymbol) coreSymbol);
          break;
        case MODELSCENESYMBOL:
          convertedSymbol = ModelSceneSymbol.createFromInternal((CoreModelSceneSymbol) coreSymbol);
          break;
        case DISTANCECOMPOSITESCENESYMBOL:
          convertedSymbol = DistanceCompositeSceneSymbol.createFromInternal((CoreDistanceCompositeSceneSymbol) coreSymbol);
          break;
        case COMPOSITESYMBOL:
          convertedSymbol = CompositeSymbol.createFromInternal((CoreCompositeSymbol) coreSymbol);
          break;
        case PICTUREFILLSYMBOL:
          convertedSymbol = PictureFillSymbol.createFromInternal((CorePictureFillSymbol) coreSymbol);
          break;
        case MULTILAYERPOINTSYMBOL:
          convertedSymbol = MultilayerPointSymbol.createFromInternal((CoreMultilayerPointSymbol) coreSymbol);
          break;
        case MULTILAYERPOLYLINESYMBOL:
          convertedSymbol = MultilayerPolylineSymbol.createFromInternal((CoreMultilayerPolylineSymbol) coreSymbol);
          break;
        case MULTILAYERPOLYGONSYMBOL:
          convertedSymbol = MultilayerPolygonSymbol.createFromInternal((CoreMultilayerPolygonSymbol) coreSymbol);
          break;
        // The uncast CoreSymbol goes to the base factory. These two constants are the only cases
        // that yield a plain Symbol instead of a subtype.
        case UNSUPPORTEDSYMBOL:
        case UNKNOWN:
          convertedSymbol = Symbol.createFromInternal(coreSymbol);
          break;
        // Reached only by a reported type not listed above, so UNKNOWN never lands here. A newly
        // added core symbol kind throws until it gets its own case or joins the fallback.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreSymbol " + coreSymbol + " to Symbol is not supported.");
      }
    }
    return convertedSymbol;
  }

  public static SymbolAnchor convertToPublic(CoreSymbolAnchor from) {
    return SymbolAnchor.createFromInternal(from);
  }

  // Overloads that convert internal core objects into their public API counterparts.
  /**
   * Converts a core symbol layer into the most specific public symbol layer class available. Null
   * in gives null out. Overloads are chosen by static type, and no overload takes a concrete
   * subclass such as CoreHatchFillSymbolLayer, so callers holding one still land here. The switch
   * then restores the specific public type.
   */
  public static SymbolLayer convertToPublic(CoreSymbolLayer coreSymbolLayer) {
    if (coreSymbolLayer == null) {
      return null;
    }
    SymbolLayer result;
    // The object type reported by the core object picks the branch, and each cast assumes that
    // reported type matches the object's core class. If the two disagreed, the cast would throw
    // ClassCastException before the default branch is ever reached.
    switch (coreSymbolLayer.getObjectType()) {
      case VECTORMARKERSYMBOLLAYER:
        result = VectorMarkerSymbolLayer.createFromInternal((CoreVectorMarkerSymbolLayer) coreSymbolLayer);
        break;
      case SOLIDSTROKESYMBOLLAYER:
        result = SolidStrokeSymbolLayer.createFromInternal((CoreSolidStrokeSymbolLayer) coreSymbolLayer);
        break;
      case PICTUREMARKERSYMBOLLAYER:
        result = PictureMarkerSymbolLayer.createFromInternal((CorePictureMarkerSymbolLayer) coreSymbolLayer);
        break;
      case SYMBOLLAYER:
        // Only the exact base type gets the generic wrapper, and it needs no cast. Every kind
        // without its own case goes to the default branch and throws, rather than being wrapped
        // generically.
        result = SymbolLayer.createFromInternal(coreSymbolLayer);
        break;
      case SOLIDFILLSYMBOLLAYER:
        result = SolidFillSymbolLayer.createFromInternal((CoreSolidFillSymbolLayer) coreSymbolLayer);
        break;
      case MARKERSYMBOLLAYER:
        // Marker, stroke and fill are intermediate kinds. They throw here instead of falling back
        // to the plain SymbolLayer wrapper used for SYMBOLLAYER, so a core object reporting one of
        // these three types can never be converted.
        throw new UnsupportedOperationException("Conversion from CoreMarkerSymbolLayer to MarkerSymbolLayer is not supported.");
      case STROKESYMBOLLAYER:
        throw new UnsupportedOperationException("Conversion from CoreStrokeSymbolLayer to StrokeSymbolLayer is not supported.");
      case PICTUREFILLSYMBOLLAYER:
        result = PictureFillSymbolLayer.createFromInternal((CorePictureFillSymbolLayer) coreSymbolLayer);
        break;
      case FILLSYMBOLLAYER:
        throw new UnsupportedOperationException("Conversion from CoreFillSymbolLayer to FillSymbolLayer is not supported.");
      case HATCHFILLSYMBOLLAYER:
        result = HatchFillSymbolLayer.createFromInternal((CoreHatchFillSymbolLayer) coreSymbolLayer);
        break;
      // Any object type with no case above ends here. The message embeds the core object's string
      // form to help diagnosis. A new symbol layer kind must get its own case, or its conversion
      // fails at runtime.
      default:
        throw new UnsupportedOperationException(
            "Conversion from CoreSymbolLayer " + coreSymbolLayer + " to SymbolLayer is not supported.");
    }

    // The result is assigned on every path that reaches this return, because each other branch
    // throws.
    return result;
  }

  /**
   * From here on, each overload forwards straight to the public type's createFromInternal. There
   * is no null check and no object type switch, so null handling and any subtype selection for
   * these types rest entirely with that factory.
   */
  public static SymbolReferenceProperties convertToPublic(CoreSymbolReferenceProperties coreSymbolReferenceProperties) {
    return SymbolReferenceProperties.createFromInternal(coreSymbolReferenceProperties);
  }

  /**
   * Dictionary styles are picked out by object type. A CoreDictionarySymbolStyle therefore comes
   * back as DictionarySymbolStyle even when the caller only holds a CoreSymbolStyle reference. A
   * plain SYMBOLSTYLE gets the base wrapper, null gives null, and other types throw.
   */
  public static SymbolStyle convertToPublic(CoreSymbolStyle coreSymbolStyle) {
    if (coreSymbolStyle == null) {
      return null;
    }
    SymbolStyle result;
    switch (coreSymbolStyle.getObjectType()) {
      case DICTIONARYSYMBOLSTYLE:
        result = DictionarySymbolStyle.createFromInternal((CoreDictionarySymbolStyle) coreSymbolStyle);
        break;
      case SYMBOLSTYLE:
        result = SymbolStyle.createFromInternal(coreSymbolStyle);
        break;
      default:
        // Only dictionary styles and plain styles convert. Any further style kind throws until a
        // case is added above.
        throw new UnsupportedOperationException(
            "Conversion from CoreSymbolStyle " + coreSymbolStyle + " to SymbolStyle is not supported.");
    }

    return result;
  }

  public static SymbolStyleSearchParameters convertToPublic(CoreSymbolStyleSearchParameters coreSymbolStyleSearchParameters) {
    return SymbolStyleSearchParameters.createFromInternal(coreSymbolStyleSearchParameters);
  }

  public static SymbolStyleSearchResult convertToPublic(CoreSymbolStyleSearchResult coreSymbolStyleSearchResult) {
    return SymbolStyleSearchResult.createFromInternal(coreSymbolStyleSearchResult);
  }

  public static SyncCapabilities convertToPublic(CoreSyncCapabilities coreSyncCapabilities) {
    return SyncCapabilities.createFromInternal(coreSyncCapabilities);
  }

  /**
   * Jobs convert through the same direct pattern as plain data types. Any job state is carried
   * only by what createFromInternal takes from the core job.
   */
  public static SyncGeodatabaseJob convertToPublic(CoreSyncGeodatabaseJob coreSyncGeodatabaseJob) {
    return SyncGeodatabaseJob.createFromInternal(coreSyncGeodatabaseJob);
  }

  public static SyncGeodatabaseParameters convertToPublic(CoreSyncGeodatabaseParameters coreSyncGeodatabaseParameters) {
    return SyncGeodatabaseParameters.createFromInternal(coreSyncGeodatabaseParameters);
  }

  public static SyncLayerOption convertToPublic(CoreSyncLayerOption coreSyncLayerOption) {
    return SyncLayerOption.createFromInternal(coreSyncLayerOption);
  }

  public static SyncLayerResult convertToPublic(CoreSyncLayerResult coreSyncLayerResult) {
    return SyncLayerResult.createFromInternal(coreSyncLayerResult);
  }

  public static TableDescription convertToPublic(CoreTableDescription coreTableDescription) {
    return TableDescription.createFromInternal(coreTableDescription);
  }

  public static TableJoinSublayerSource convertToPublic(CoreTableJoinSublayerSource coreTableJoinSublayerSource) {
    return TableJoinSublayerSource.createFromInternal(coreTableJoinSublayerSource);
  }

  public static TableQuerySublayerSource convertToPublic(CoreTableQuerySublayerSource coreTableQuerySublayerSource) {
    return TableQuerySublayerSource.createFromInternal(coreTableQuerySublayerSource);
  }

  public static TableSublayerSource convertToPublic(CoreTableSublayerSource coreTableSublayerSource) {
    return TableSublayerSource.createFromInternal(coreTableSublayerSource);
  }

  public static TextPopupElement convertToPublic(CoreTextPopupElement coreTextPopupElement) {
    return TextPopupElement.createFromInternal(coreTextPopupElement);
  }

  public static TextSymbol convertToPublic(CoreTextSymbol coreTextSymbol) {
    return TextSymbol.createFromInternal(coreTextSymbol);
  }

  public static TileCache convertToPublic(CoreTileCache coreTileCache) {
    return TileCache.createFromInternal(coreTileCache);
  }

  public static TileInfo convertToPublic(CoreTileInfo coreTileInfo) {
    return TileInfo.createFromInternal(coreTileInfo);
  }

  public static TileKey convertToPublic(CoreTileKey coreTileKey) {
    return TileKey.createFromInternal(coreTileKey);
  }

  public static TimeExtent convertToPublic(CoreTimeExtent coreTimeExtent) {
    return TimeExtent.createFromInternal(coreTimeExtent);
  }

  public static TimeReference convertToPublic(CoreTimeReference coreTimeReference) {
    return TimeReference.createFromInternal(coreTimeReference);
  }

  public static TimeValue convertToPublic(CoreTimeValue coreTimeValue) {
    return TimeValue.createFromInternal(coreTimeValue);
  }

  public static TrackDisplayProperties convertToPublic(CoreTrackDisplayProperties coreTrackDisplayProperties) {
    return TrackDisplayProperties.createFromInternal(coreTrackDisplayProperties);
  }

  public static TransformationMatrix convertToPublic(CoreTransformationMatrix coreTransformationMatrix) {
    return TransformationMatrix.createFromInternal(coreTransformationMatrix);
  }

  public static TransformationMatrixCameraController convertToPublic(CoreTransformationMatrixCameraController coreTransformationMatrixCameraController) {
    return TransformationMatrixCameraController.createFromInternal(coreTransformationMatrixCameraController);
  }

  public static TransportationNetworkDataset convertToPublic(CoreTransportationNetworkDataset coreTransportationNetworkDataset) {
    return TransportationNetworkDataset.createFromInternal(coreTransportationNetworkDataset);
  }

  public static TravelMode convertToPublic(CoreTravelMode coreTravelMode) {
    return TravelMode.createFromInternal(coreTravelMode);
  }

  public static UniqueValueRenderer convertToPublic(CoreUniqueValueRenderer coreUniqueValueRenderer) {
    return UniqueValueRenderer.createFromInternal(coreUniqueValueRenderer);
  }

  /**
   * UniqueValue is nested in UniqueValueRenderer, so its factory is reached through the outer
   * class. The overload is selected by the CoreUniqueValue parameter, separately from the renderer
   * overload above.
   */
  public static UniqueValueRenderer.UniqueValue convertToPublic(CoreUniqueValue coreUniqueValue) {
    return UniqueValueRenderer.UniqueValue.createFromInternal(coreUniqueValue);
  }

  /**
   * Uses the same dispatch pattern as for symbol layers. Null gives null. Linear, angular and area
   * units map to their public subclasses, and any other object type throws
   * UnsupportedOperationException. Callers that need LinearUnit, AngularUnit or AreaUnit must cast
   * the returned Unit.
   */
  public static Unit convertToPublic(CoreUnit coreUnit) {
    if (coreUnit == null) {
      return null;
    }
    Unit result;
    // A variable typed CoreLinearUnit, CoreAngularUnit or CoreAreaUnit also resolves to this
    // overload, since none of those types has its own overload. So these three cases are the only
    // route by which unit subclasses are converted.
    switch (coreUnit.getObjectType()) {
      case LINEARUNIT:
        result = LinearUnit.createFromInternal((CoreLinearUnit) coreUnit);
        break;
      case ANGULARUNIT:
        result = AngularUnit.createFromInternal((CoreAngularUnit) coreUnit);
        break;
      case AREAUNIT:
        result = AreaUnit.createFromInternal((CoreAreaUnit) coreUnit);
        break;
      default:
        // Unit kinds other than linear, angular and area are rejected, not wrapped as a plain
        // Unit. There is no base-type case here, unlike the symbol layer and symbol style
        // switches.
        throw new UnsupportedOperationException("Conversion from CoreUnit " + coreUnit + " to Unit is not supported.");
    }

    return result;
  }

  /**
   * Unknown and unsupported layers each have a dedicated wrapper and are converted directly, with
   * no object type inspection.
   */
  public static UnknownLayer convertToPublic(CoreUnknownLayer coreUnknownLayer) {
    return UnknownLayer.createFromInternal(coreUnknownLayer);
  }

  public static UnsupportedLayer convertToPublic(CoreUnsupportedLayer coreUnsupportedLayer) {
    return UnsupportedLayer.createFromInternal(coreUnsupportedLayer);
  }

  public static UnsupportedPopupElement convertToPublic(CoreUnsupportedPopupElement coreUnsupportedPopupElement) {
    return UnsupportedPopupElement.createFromInternal(coreUnsupportedPopupElement);
  }

  public static UnsupportedRenderer convertToPublic(CoreUnsupportedRenderer coreUnsupportedRenderer) {
    return UnsupportedRenderer.createFromInternal(coreUnsupportedRenderer);
  }

  /**
   * The public class name is spelled UsngGrid while the core class is CoreUSNGGrid. Search for
   * both spellings when tracing this conversion.
   */
  public static UsngGrid convertToPublic(CoreUSNGGrid coreUSNGGrid) {
    return UsngGrid.createFromInternal(coreUSNGGrid);
  }
  
  public static UtilityAssetGroup convertToPublic(CoreUtilityAssetGroup coreUtilityAssetGroup) {
    return UtilityAssetGroup.createFromInternal(coreUtilityAssetGroup);
  }
  
  public static UtilityAssetType convertToPublic(CoreUtilityAssetType coreUtilityAssetType) {
    return UtilityAssetType.createFromInternal(coreUtilityAssetType);
  }
  
  public static UtilityAssociation convertToPublic(CoreUtilityAssociation coreUtilityAssociation) {
    return UtilityAssociation.createFromInternal(coreUtilityAssociation);
  }
  
  public static UtilityCategory convertToPublic(CoreUtilityCategory coreUtilityCategory) {
    return UtilityCategory.createFromInternal(coreUtilityCategory);
  }
  
  public static UtilityCategoryComparison convertToPublic(CoreUtilityCategoryComparison coreUtilityCategoryComparison) {
    return UtilityCategoryComparison.createFromInternal(coreUtilityCategoryComparison);
  }
  
  public static UtilityDomainNetwork convertToPublic(CoreUtilityDomainNetwork coreUtilityDomainNetwork) {
    return UtilityDomainNetwork.createFromInternal(coreUtilityDomainNetwork);
  }
  
  public static UtilityElement convertToPublic(CoreUtilityElement coreUtilityElement) {
    return UtilityElement.createFromInternal(coreUtilityElement);
  }
  
  public static UtilityElementTraceResult convertToPublic(CoreUtilityElementTraceResult coreUtilityElementTraceResult) {
    return UtilityElementTraceResult.createFromInternal(coreUtilityElementTraceResult);
  }
  
  public static UtilityFunctionTraceResult convertToPublic(CoreUtilityFunctionTraceResult coreUtilityFunctionTraceResult) {
    return UtilityFunctionTraceResult.createFromInternal(coreUtilityFunctionTraceResult);
  }
  
  public static UtilityGeometryTraceResult convertToPublic(CoreUtilityGeometryTraceResult coreUtilityGeometryTraceResult) {
    return UtilityGeometryTraceResult.createFromInternal(coreUtilityGeometryTraceResult);
  }
  
  public static UtilityNamedTraceConfiguration convertToPublic(CoreUtilityNamedTraceConfiguration coreUtilityNamedTraceConfiguration) {
    return UtilityNamedTraceConfiguration.createFromInternal(coreUtilityNamedTraceConfiguration);
  }

  /**
   * Query parameters convert like the other utility network types: one direct factory call, with
   * no null check or type switch.
   */
  public static UtilityNamedTraceConfigurationQueryParameters convertToPublic(CoreUtilityNamedTraceConfigurationQueryParameters coreUtilityNamedTraceConfigurationQueryParameters) {
    return UtilityNamedTraceConfigurationQueryParameters.createFromInternal(coreUtilityNamedTraceConfigurationQueryParameters);
  }
  
  public static UtilityNearestNeighbor convertToPublic(CoreUtilityNearestNeighbor coreUtilityNearestNeighbor) {
    return UtilityNearestNeighbor.createFromInternal(coreUtilityNearestNeighbor);
  }
  
  public static UtilityNetwork convertToPublic(CoreUtilityNetwork coreUtilityNetwork) {
    return UtilityNetwork.createFromInternal(coreUtilityNetwork);
  }
  
  public static UtilityNetworkAttribute convertToPublic(CoreUtilityNetworkAttribute coreUtilityNetworkAttribute) {
    return UtilityNetworkAttribute.createFromInternal(coreUtilityNetworkAttribute);
  }
  
  public static UtilityNetworkAttributeComparison convertToPublic(CoreUtilityNetworkAttributeComparison coreUtilityNetworkAttributeComparison) {
    return UtilityNetworkAttributeComparison.createFromInternal(coreUtilityNetworkAttributeComparison);
  }
  
  public static UtilityNetworkCapabilities convertToPublic(CoreUtilityNetworkCapabilities coreUtilityNetworkCapabilities) {
    return UtilityNetworkCapabilities.createFromInternal(coreUtilityNetworkCapabilities);
  }
  
  public static UtilityNetworkDefinition convertToPublic(CoreUtilityNetworkDefinition coreUtilityNetworkDefinition) {
    return UtilityNetworkDefinition.createFromInternal(coreUtilityNetworkDefinition);
  }
  
  public static UtilityNetworkSource convertToPublic(CoreUtilityNetworkSource coreUtilityNetworkSource) {
    return UtilityNetworkSource.createFromInternal(coreUtilityNetworkSource);
  }
  
  public static UtilityNetworkState convertToPublic(CoreUtilityNetworkState coreUtilityNetworkState) {
    return UtilityNetworkState.createFromInternal(coreUtilityNetworkState);
  }
  
  /**
   * The validation job follows the same direct pattern as the geodatabase sync job. Neither
   * overload inspects the job before wrapping it.
   */
  public static UtilityNetworkValidationJob convertToPublic(CoreUtilityNetworkValidationJob coreUtilityNetworkValidationJob) {
    return UtilityNetworkValidationJob.createFromInternal(coreUtilityNetworkValidationJob);
  }
  
  public static UtilityPropagator convertToPublic(CoreUtilityPropagator coreUtilityPropagator) {
    return UtilityPropagator.createFromInternal(coreUtilityPropagator);
  }
  
  public static UtilityRule convertToPublic(CoreUtilityRule coreUtilityRule) {
    return UtilityRule.createFromInternal(coreUtilityRule);
  }

  /**
   * Static overloads that wrap core objects in their public API types. Java picks the overload from
   * the argument's declared type at compile time, not its runtime class. A core subclass passed
   * through a supertype reference therefore reaches the supertype overload.
   */
  /*
   * ---------------------------------------------------------------------------------------------
   * convertToPublic methods
   * ---------------------------------------------------------------------------------------------
   */

  public static UtilityRuleElement convertToPublic(CoreUtilityRuleElement coreUtilityRuleElement) {
    // Plain one-to-one overloads like this add no null check. Whatever null handling exists is
    // left to each createFromInternal factory.
    return UtilityRuleElement.createFromInternal(coreUtilityRuleElement);
  }

  public static UtilityTerminal convertToPublic(CoreUtilityTerminal coreUtilityTerminal) {
    return UtilityTerminal.createFromInternal(coreUtilityTerminal);
  }

  public static UtilityTerminalConfiguration convertToPublic(CoreUtilityTerminalConfiguration coreUtilityTerminalConfiguration) {
    return UtilityTerminalConfiguration.createFromInternal(coreUtilityTerminalConfiguration);
  }

  public static UtilityTerminalConfigurationPath convertToPublic(CoreUtilityTerminalConfigurationPath coreUtilityTerminalConfigurationPath) {
    return UtilityTerminalConfigurationPath.createFromInternal(coreUtilityTerminalConfigurationPath);
  }

  public static UtilityTerminalPath convertToPublic(CoreUtilityTerminalPath coreUtilityTerminalPath) {
    return UtilityTerminalPath.createFromInternal(coreUtilityTerminalPath);
  }

  public static UtilityTier convertToPublic(CoreUtilityTier coreUtilityTier) {
    return UtilityTier.createFromInternal(coreUtilityTier);
  }

  public static UtilityTierGroup convertToPublic(CoreUtilityTierGroup coreUtilityTierGroup) {
    return UtilityTierGroup.createFromInternal(coreUtilityTierGroup);
  }

  /**
   * Chosen only when the caller's static type is CoreUtilityTraceAndCondition, which skips the
   * object-type dispatch in the CoreUtilityTraceCondition overload.
   */
  public static UtilityTraceAndCondition convertToPublic(CoreUtilityTraceAndCondition coreUtilityTraceAndCondition) {
    return UtilityTraceAndCondition.createFromInternal(coreUtilityTraceAndCondition);
  }

  /**
   * Turns a core trace condition into the public type that matches its reported object type, so
   * callers holding only the base reference still get the concrete public class. A null input
   * returns null. Any object type not listed below throws UnsupportedOperationException rather
   * than returning a generic wrapper.
   */
  public static UtilityTraceCondition convertToPublic(CoreUtilityTraceCondition coreUtilityTraceCondition) {
    // Declared as UtilityTraceConditionalExpression, so every branch must produce that type. It is
    // widened to UtilityTraceCondition only on return.
    UtilityTraceConditionalExpression publicUtilityTraceCondition = null;
    if (coreUtilityTraceCondition != null) {
      // The switch is on the core object's reported type, not on instanceof. If getObjectType()
      // returned null, the enum switch itself would throw NullPointerException before any case is
      // tried.
      switch (coreUtilityTraceCondition.getObjectType()) {
        case UTILITYNETWORKATTRIBUTECOMPARISON:
          // Each cast relies on the reported object type matching the runtime class. If they
          // disagree, the cast throws ClassCastException instead of falling through to the
          // default.
          publicUtilityTraceCondition = UtilityNetworkAttributeComparison.createFromInternal(
              (CoreUtilityNetworkAttributeComparison) coreUtilityTraceCondition);
          break;
        case UTILITYCATEGORYCOMPARISON:
          publicUtilityTraceCondition = UtilityCategoryComparison
              .createFromInternal((CoreUtilityCategoryComparison) coreUtilityTraceCondition);
          break;
        case UTILITYTRACEANDCONDITION:
          // This uses the same factory as the CoreUtilityTraceAndCondition overload, so both paths
          // give the same public type for an AND condition.
          publicUtilityTraceCondition = UtilityTraceAndCondition
              .createFromInternal((CoreUtilityTraceAndCondition) coreUtilityTraceCondition);
          break;
        case UTILITYTRACEORCONDITION:
          publicUtilityTraceCondition = UtilityTraceOrCondition
              .createFromInternal((CoreUtilityTraceOrCondition) coreUtilityTraceCondition);
          break;
        // Adding a new condition kind requires a case here. Otherwise that kind fails at runtime
        // even when a matching public class exists. The message embeds the core object's string
        // form.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreUtilityTraceCondition " + coreUtilityTraceCondition + " to UtilityTraceCondition is not supported.");
      }
    }
    // Null only when the input was null, because every non-null path either assigns a value or
    // throws.
    return publicUtilityTraceCondition;
  }

  public static UtilityTraceConfiguration convertToPublic(CoreUtilityTraceConfiguration coreUtilityTraceConfiguration) {
    return UtilityTraceConfiguration.createFromInternal(coreUtilityTraceConfiguration);
  }

  public static UtilityTraceFilter convertToPublic(CoreUtilityTraceFilter coreUtilityTraceFilter) {
    return UtilityTraceFilter.createFromInternal(coreUtilityTraceFilter);
  }

  public static UtilityTraceFunction convertToPublic(CoreUtilityTraceFunction coreUtilityTraceFunction) {
    return UtilityTraceFunction.createFromInternal(coreUtilityTraceFunction);
  }

  public static UtilityTraceFunctionBarrier convertToPublic(CoreUtilityTraceFunctionBarrier coreUtilityTraceFunctionBarrier) {
    return UtilityTraceFunctionBarrier.createFromInternal(coreUtilityTraceFunctionBarrier);
  }

  public static UtilityTraceFunctionOutput convertToPublic(CoreUtilityTraceFunctionOutput coreUtilityTraceFunctionOutput) {
    return UtilityTraceFunctionOutput.createFromInternal(coreUtilityTraceFunctionOutput);
  }

  /**
   * Same as the AND overload: reached only through the exact static type, bypassing the base-type
   * dispatch.
   */
  public static UtilityTraceOrCondition convertToPublic(CoreUtilityTraceOrCondition coreUtilityTraceOrCondition) {
    return UtilityTraceOrCondition.createFromInternal(coreUtilityTraceOrCondition);
  }

  public static UtilityTraceParameters convertToPublic(CoreUtilityTraceParameters coreUtilityTraceParameters) {
    return UtilityTraceParameters.createFromInternal(coreUtilityTraceParameters);
  }

  /**
   * Declared as CoreUtilityTraceResult, so subtype-typed core results also arrive here unless a
   * more specific overload is added. That would bypass this switch.
   */
  public static UtilityTraceResult convertToPublic(CoreUtilityTraceResult coreUtilityTraceResultSubclass) {
    // Convert to the public subtype that matches the core object's type:
    UtilityTraceResult publicUtilityTraceResultSubclass = null;
    // A null core result gives a null public result and is never handed to a factory.
    if (coreUtilityTraceResultSubclass != null) {
      // Only element, function and geometry results are mapped. Any other result kind goes to the
      // default and throws.
      switch (coreUtilityTraceResultSubclass.getObjectType()) {
        case UTILITYELEMENTTRACERESULT:
          publicUtilityTraceResultSubclass = UtilityElementTraceResult
              .createFromInternal((CoreUtilityElementTraceResult) coreUtilityTraceResultSubclass);
          break;
        case UTILITYFUNCTIONTRACERESULT:
          publicUtilityTraceResultSubclass = UtilityFunctionTraceResult
              .createFromInternal((CoreUtilityFunctionTraceResult) coreUtilityTraceResultSubclass);
          break;
        case UTILITYGEOMETRYTRACERESULT:
          publicUtilityTraceResultSubclass = UtilityGeometryTraceResult
              .createFromInternal((CoreUtilityGeometryTraceResult) coreUtilityTraceResultSubclass);
          break;
        // A new core trace result kind needs its own case here, or converting it fails at runtime
        // with UnsupportedOperationException.
        default:
          throw new UnsupportedOperationException(
              "Conversion from CoreUtilityTraceResult " + coreUtilityTraceResultSubclass + " to UtilityTraceResult is not supported.");
      }
    }
    return publicUtilityTraceResultSubclass;
  }

  public static UtilityTraversability convertToPublic(CoreUtilityTraversability coreUtilityTraversability) {
    return UtilityTraversability.createFromInternal(coreUtilityTraversability);
  }

  public static UtilityValidationResult convertToPublic(CoreUtilityValidationResult coreUtilityValidationResult) {
    return UtilityValidationResult.createFromInternal(coreUtilityValidationResult);
  }

  /**
   * Core spells the type CoreUTMGrid, while the public type is UtmGrid. Overload resolution
   * follows the class, not the spelling.
   */
  public static UtmGrid convertToPublic(CoreUTMGrid coreUtmGrid) {
    return UtmGrid.createFromInternal(coreUtmGrid);
  }

  public static VectorMarkerSymbolElement convertToPublic(CoreVectorMarkerSymbolElement coreVectorMarkerSymbolElement) {
    return VectorMarkerSymbolElement.createFromInternal(coreVectorMarkerSymbolElement);
  }

  public static VectorMarkerSymbolLayer convertToPublic(CoreVectorMarkerSymbolLayer coreVectorMarkerSymbolLayer) {
    return VectorMarkerSymbolLayer.createFromInternal(coreVectorMarkerSymbolLayer);
  }

  public static VectorTileCache convertToPublic(CoreVectorTileCache coreVectorTileCache) {
    return VectorTileCache.createFromInternal(coreVectorTileCache);
  }

  public static VectorTileSourceInfo convertToPublic(CoreVectorTileSourceInfo coreVectorTileSourceInfo) {
    return VectorTileSourceInfo.createFromInternal(coreVectorTileSourceInfo);
  }

  public static VectorTileStyle convertToPublic(CoreVectorTileStyle coreVectorTileStyle) {
    return VectorTileStyle.createFromInternal(coreVectorTileStyle);
  }

  public static VertexTool convertToPublic(CoreVertexTool coreVertexTool) {
    return VertexTool.createFromInternal(coreVertexTool);
  }

  /**
   * The names differ between layers: CoreInsets maps to the internal ViewInsets type, not to a
   * public mapping class.
   */
  public static ViewInsets convertToPublic(CoreInsets coreInsets) {
    return ViewInsets.createFromInternal(coreInsets);
  }

  public static ViewLabelProperties convertToPublic(CoreViewLabelProperties coreViewLabelProperties) {
    return ViewLabelProperties.createFromInternal(coreViewLabelProperties);
  }

  public static Viewpoint convertToPublic(CoreViewpoint coreViewpoint) {
    return Viewpoint.createFromInternal(coreViewpoint);
  }

  public static WebmapLabelExpression convertToPublic(CoreWebmapLabelExpression coreWebmapLabelExpression) {
    return WebmapLabelExpression.createFromInternal(coreWebmapLabelExpression);
  }

  /**
   * The WFS, WMS and WMTS core classes use upper-case acronyms, while the public classes use mixed
   * case. Each overload pairs exactly one core class with one public class.
   */
  public static WfsFeatureTable convertToPublic(CoreWFSFeatureTable coreWfsFeatureTable) {
    return WfsFeatureTable.createFromInternal(coreWfsFeatureTable);
  }

  public static WfsLayerInfo convertToPublic(CoreWFSLayerInfo coreWfsLayerInfo) {
    return WfsLayerInfo.createFromInternal(coreWfsLayerInfo);
  }

  public static WfsService convertToPublic(CoreWFSService coreWfsService) {
    return WfsService.createFromInternal(coreWfsService);
  }

  public static WfsServiceInfo convertToPublic(CoreWFSServiceInfo coreWfsServiceInfo) {
    return WfsServiceInfo.createFromInternal(coreWfsServiceInfo);
  }

  public static WmsFeature convertToPublic(CoreWMSFeature coreWmsFeature) {
    return WmsFeature.createFromInternal(coreWmsFeature);
  }

  /**
   * The result is the layer type from the layers package. It is distinct from the WmsLayerInfo
   * returned by the CoreWMSLayerInfo overload.
   */
  public static WmsLayer convertToPublic(CoreWMSLayer coreWmsLayer) {
    return WmsLayer.createFromInternal(coreWmsLayer);
  }

  public static WmsLayerInfo convertToPublic(CoreWMSLayerInfo coreWmsLayerInfo) {
    return WmsLayerInfo.createFromInternal(coreWmsLayerInfo);
  }

  public static WmsService convertToPublic(CoreWMSService coreWmsService) {
    return WmsService.createFromInternal(coreWmsService);
  }

  public static WmsServiceInfo convertToPublic(CoreWMSServiceInfo coreWmsServiceInfo) {
    return WmsServiceInfo.createFromInternal(coreWmsServiceInfo);
  }

  public static WmsSublayer convertToPublic(CoreWMSSublayer coreWmsSublayer) {
    return WmsSublayer.createFromInternal(coreWmsSublayer);
  }

  /**
   * Returns the layers-package WMTS layer, not the service-side WmtsLayerInfo returned by the
   * CoreWMTSLayerInfo overload.
   */
  public static WmtsLayer convertToPublic(CoreWMTSLayer coreWmtsLayer) {
    return WmtsLayer.createFromInternal(coreWmtsLayer);
  }

  public static WmtsLayerInfo convertToPublic(CoreWMTSLayerInfo coreWmtsLayerInfo) {
    return WmtsLayerInfo.createFromInternal(coreWmtsLayerInfo);
  }

  public static WmtsService convertToPublic(CoreWMTSService coreWmtsService) {
    return WmtsService.createFromInternal(coreWmtsService);
  }

  public static WmtsServiceInfo convertToPublic(CoreWMTSServiceInfo coreWmtsServiceInfo) {
    return WmtsServiceInfo.createFromInternal(coreWmtsServiceInfo);
  }

  public static WmtsTileMatrixSet convertToPublic(CoreWMTSTileMatrixSet coreWmtsTileMatrixSet) {
    return WmtsTileMatrixSet.createFromInternal(coreWmtsTileMatrixSet);
  }

  /**
   * Returns the nested TileMatrix type, built through its own factory rather than through the
   * enclosing tile matrix set.
   */
  public static WmtsTileMatrixSet.TileMatrix convertToPublic(CoreWMTSTileMatrix coreWmtsTileMatrix) {
    return WmtsTileMatrixSet.TileMatrix.createFromInternal(coreWmtsTileMatrix);
  }

  /**
   * Static conversion from public Java types to internal element types. The mapping is many-to-one:
   * each family of classes, such as layers, symbols, geometries, jobs, KML nodes, popup elements,
   * analyses, domains and geoprocessing parameters, shares one element type. The result therefore
   * cannot be used to recover the original class.
   */
    // Maps a Java class to its matching internal element type; unknown classes are rejected.
    public static <T> CoreElementType convertToInternal(Class<T> clazz) {
        // Set in exactly one branch, or never set when the method throws. Java's
        // definite-assignment rule is what keeps any path from reaching the return without a
        // value.
        CoreElementType result;

        // A null clazz fails here with a NullPointerException before any comparison, so the chain
        // below never has to guard against null. The message text comes from Check.nullMessage
        // with the parameter name.
        Objects.requireNonNull(clazz, Check.nullMessage("clazz"));

        // Every branch compares with equals, so only the exact class named in a branch matches. A
        // subclass, an anonymous subclass or an implementation not named here skips every branch
        // and reaches the exception at the end, even when its parent class is listed. Each class
        // is tested once and equality is exact, so the branch order never changes a result. The
        // order only sets how many comparisons run before a match, up to roughly three hundred for
        // the classes near the end.
        if (clazz.equals(AnnotationLayer.class)) {
            // AnnotationLayer sits first, ahead of the otherwise alphabetical order. Because
            // matching is exact, its position has no effect on the result. Like every other
            // concrete layer class below, it maps to the shared LAYER type rather than to a type
            // of its own.
            result = CoreElementType.LAYER;
        } else if (clazz.equals(AggregateField.class)) {
            result = CoreElementType.AGGREGATEFIELD;
        } else if (clazz.equals(AggregateGeoElement.class)) {
            result = CoreElementType.AGGREGATEGEOELEMENT;
        } else if (clazz.equals(AggregationFeatureReduction.class)) {
            result = CoreElementType.AGGREGATIONFEATUREREDUCTION;
        } else if (clazz.equals(Analysis.class)) {
            // The Analysis base class, the line of sight and viewshed classes, and
            // LocationDistanceMeasurement all share ANALYSIS.
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(AnalysisOverlay.class)) {
            result = CoreElementType.ANALYSISOVERLAY;
        } else if (clazz.equals(AnnotationSublayer.class)) {
            result = CoreElementType.ANNOTATIONSUBLAYER;
        } else if (clazz.equals(ArcGISFeature.class)) {
            // ArcGISFeature shares FEATURE with its base Feature class. Feature tables are
            // different: ArcGISFeatureTable, GeoPackageFeatureTable and several others each get a
            // distinct type.
            result = CoreElementType.FEATURE;
        } else if (clazz.equals(ArcGISFeatureTable.class)) {
            result = CoreElementType.ARCGISFEATURETABLE;
        } else if (clazz.equals(ArcGISMap.class)) {
            result = CoreElementType.MAP;
        } else if (clazz.equals(ArcGISMapImageLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ArcGISMapImageSublayer.class)) {
            result = CoreElementType.ARCGISSUBLAYER;
        } else if (clazz.equals(ArcGISScene.class)) {
            result = CoreElementType.SCENE;
        } else if (clazz.equals(ArcGISSceneLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ArcGISSublayer.class)) {
            result = CoreElementType.ARCGISSUBLAYER;
        } else if (clazz.equals(ArcGISTiledElevationSource.class)) {
            // The tiled and raster elevation sources share ELEVATIONSOURCE with the
            // ElevationSource base class.
            result = CoreElementType.ELEVATIONSOURCE;
        } else if (clazz.equals(ArcGISTiledLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ArcGISTiledSublayer.class)) {
            result = CoreElementType.ARCGISSUBLAYER;
        } else if (clazz.equals(ArcGISVectorTiledLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ArcadeEvaluationResult.class)) {
            result = CoreElementType.ARCADEEVALUATIONRESULT;
        } else if (clazz.equals(Attachment.class)) {
            result = CoreElementType.ATTACHMENT;
        } else if (clazz.equals(AttachmentsPopupElement.class)) {
            // All popup element classes share POPUPELEMENT. Popup, PopupField, PopupMedia,
            // PopupExpression and the other popup helpers each keep a distinct type.
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(AttributeParameterValue.class)) {
            result = CoreElementType.ATTRIBUTEPARAMETERVALUE;
        } else if (clazz.equals(Bookmark.class)) {
            result = CoreElementType.BOOKMARK;
        } else if (clazz.equals(BingMapsLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ClassBreaksRenderer.ClassBreak.class)) {
            result = CoreElementType.CLASSBREAK;
        } else if (clazz.equals(ClosestFacilityParameters.class)) {
            result = CoreElementType.CLOSESTFACILITYPARAMETERS;
        } else if (clazz.equals(ClosestFacilityResult.class)) {
            result = CoreElementType.CLOSESTFACILITYRESULT;
        } else if (clazz.equals(ClosestFacilityRoute.class)) {
            result = CoreElementType.CLOSESTFACILITYROUTE;
        } else if (clazz.equals(ClusteringFeatureReduction.class)) {
            // ClusteringFeatureReduction maps to the same AGGREGATIONFEATUREREDUCTION value as
            // AggregationFeatureReduction. No separate clustering element type exists in this
            // mapping.
            result = CoreElementType.AGGREGATIONFEATUREREDUCTION;
        } else if (clazz.equals(CodedValue.class)) {
            result = CoreElementType.CODEDVALUE;
        } else if (clazz.equals(CodedValueDescription.class)) {
            result = CoreElementType.CODEDVALUEDESCRIPTION;
        } else if (clazz.equals(CodedValueDomain.class)) {
            // CodedValueDomain, RangeDomain, InheritedDomain and Domain all map to DOMAIN.
            // CodedValue and CodedValueDescription keep types of their own.
            result = CoreElementType.DOMAIN;
        } else if (clazz.equals(Color.class)) {
            // This is the JavaFX Color class from the imports, so only javafx.scene.paint.Color
            // maps to COLOR. A color class from any other toolkit is rejected by the final branch.
            result = CoreElementType.COLOR;
        } else if (clazz.equals(CompositeSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(Contingency.class)) {
            result = CoreElementType.CONTINGENCY;
        } else if (clazz.equals(ContingencyConstraintViolation.class)) {
            result = CoreElementType.CONTINGENCYCONSTRAINTVIOLATION;
        } else if (clazz.equals(ContingentAnyValue.class)) {
            // All contingent value variants, including the ContingentValue base class, collapse to
            // CONTINGENTVALUE. The concrete variant is not carried in the element type.
            result = CoreElementType.CONTINGENTVALUE;
        } else if (clazz.equals(ContingentCodedValue.class)) {
            result = CoreElementType.CONTINGENTVALUE;
        } else if (clazz.equals(ContingentNullValue.class)) {
            result = CoreElementType.CONTINGENTVALUE;
        } else if (clazz.equals(ContingentRangeValue.class)) {
            result = CoreElementType.CONTINGENTVALUE;
        } else if (clazz.equals(ContingentValue.class)) {
            result = CoreElementType.CONTINGENTVALUE;
        } else if (clazz.equals(CostAttribute.class)) {
            result = CoreElementType.COSTATTRIBUTE;
        } else if (clazz.equals(DashGeometricEffect.class)) {
            result = CoreElementType.GEOMETRICEFFECT;
        } else if (clazz.equals(DatumTransformation.class)) {
            result = CoreElementType.DATUMTRANSFORMATION;
        } else if (clazz.equals(DictionarySymbolStyle.class)) {
            result = CoreElementType.SYMBOLSTYLE;
        } else if (clazz.equals(DictionarySymbolStyleConfiguration.class)) {
            result = CoreElementType.DICTIONARYSYMBOLSTYLECONFIGURATION;
        } else if (clazz.equals(DimensionLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(DirectionEvent.class)) {
            result = CoreElementType.DIRECTIONEVENT;
        } else if (clazz.equals(DirectionManeuver.class)) {
            result = CoreElementType.DIRECTIONMANEUVER;
        } else if (clazz.equals(DirectionMessage.class)) {
            result = CoreElementType.DIRECTIONMESSAGE;
        } else if (clazz.equals(DisplayFilter.class)) {
            result = CoreElementType.DISPLAYFILTER;
        } else if (clazz.equals(DistanceCompositeSceneSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(DistanceCompositeSceneSymbol.Range.class)) {
            // The nested Range class has its own element type, separate from the SYMBOL type of
            // its enclosing DistanceCompositeSceneSymbol. The same split between an outer class
            // and a nested class applies to ClassBreak, UniqueValue, OrderBy, Job.Message and
            // TileMatrix below.
            result = CoreElementType.DISTANCESYMBOLRANGE;
        } else if (clazz.equals(Domain.class)) {
            result = CoreElementType.DOMAIN;
        } else if (clazz.equals(DownloadPreplannedOfflineMapJob.class)) {
            // Every job class listed maps to the single JOB type, so the kind of job is not
            // carried in the element type.
            result = CoreElementType.JOB;
        } else if (clazz.equals(DownloadPreplannedOfflineMapParameters.class)) {
            result = CoreElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS;
        } else if (clazz.equals(DynamicEntity.class)) {
            result = CoreElementType.DYNAMICENTITY;
        } else if (clazz.equals(DynamicEntityLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(DynamicEntityObservation.class)) {
            result = CoreElementType.DYNAMICENTITYOBSERVATION;
        } else if (clazz.equals(EditResult.class)) {
            result = CoreElementType.EDITRESULT;
        } else if (clazz.equals(ElevationSource.class)) {
            result = CoreElementType.ELEVATIONSOURCE;
        } else if (clazz.equals(EncDataset.class)) {
            result = CoreElementType.ENCDATASET;
        } else if (clazz.equals(EncFeature.class)) {
            result = CoreElementType.ENCFEATURE;
        } else if (clazz.equals(EncLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(Envelope.class)) {
            // Envelope maps to GEOMETRY, as do Point, Multipoint, Multipart, Polygon, Polyline and
            // Geometry itself.
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(EstimateTileCacheSizeJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(EstimateTileCacheSizeResult.class)) {
            result = CoreElementType.ESTIMATETILECACHESIZERESULT;
        } else if (clazz.equals(ExportTileCacheJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(ExportTileCacheParameters.class)) {
            result = CoreElementType.EXPORTTILECACHEPARAMETERS;
        } else if (clazz.equals(ExportVectorTilesJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(ExportVectorTilesParameters.class)) {
            result = CoreElementType.EXPORTVECTORTILESPARAMETERS;
        } else if (clazz.equals(ExpressionPopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(ExtensionLicense.class)) {
            result = CoreElementType.EXTENSIONLICENSE;
        } else if (clazz.equals(Facility.class)) {
            result = CoreElementType.FACILITY;
        } else if (clazz.equals(Feature.class)) {
            result = CoreElementType.FEATURE;
        } else if (clazz.equals(FeatureCollectionLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(FeatureCollectionTable.class)) {
            result = CoreElementType.FEATURECOLLECTIONTABLE;
        } else if (clazz.equals(FeatureEditResult.class)) {
            result = CoreElementType.FEATUREEDITRESULT;
        } else if (clazz.equals(FeatureLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(FeatureQueryResult.class)) {
            result = CoreElementType.FEATUREQUERYRESULT;
        } else if (clazz.equals(FeatureServiceLayerIdInfo.class)) {
            // FeatureServiceLayerIdInfo shares IDINFO with MapServiceLayerIdInfo and IdInfo.
            result = CoreElementType.IDINFO;
        } else if (clazz.equals(FeatureSubtype.class)) {
            result = CoreElementType.FEATURESUBTYPE;
        } else if (clazz.equals(FeatureTable.class)) {
            result = CoreElementType.FEATURETABLE;
        } else if (clazz.equals(FeatureTemplate.class)) {
            result = CoreElementType.FEATURETEMPLATE;
        } else if (clazz.equals(FeatureType.class)) {
            result = CoreElementType.FEATURETYPE;
        } else if (clazz.equals(FenceGeotrigger.class)) {
            // FenceGeotrigger shares GEOTRIGGER with its base Geotrigger class.
            result = CoreElementType.GEOTRIGGER;
        } else if (clazz.equals(Field.class)) {
            result = CoreElementType.FIELD;
        } else if (clazz.equals(FieldDescription.class)) {
            result = CoreElementType.FIELDDESCRIPTION;
        } else if (clazz.equals(FieldGroup.class)) {
            result = CoreElementType.FIELDGROUP;
        } else if (clazz.equals(FieldsPopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(FillSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(FillSymbolLayer.class)) {
            // FillSymbolLayer and the other symbol layer classes share SYMBOLLAYER: hatch, picture
            // fill, picture marker, solid fill, solid stroke, stroke, marker and vector marker.
            // This keeps them apart from the SYMBOL type used for whole symbols.
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(FloorFacility.class)) {
            result = CoreElementType.FLOORFACILITY;
        } else if (clazz.equals(FloorLevel.class)) {
            result = CoreElementType.FLOORLEVEL;
        } else if (clazz.equals(FloorSite.class)) {
            result = CoreElementType.FLOORSITE;
        } else if (clazz.equals(GenerateGeodatabaseJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(GenerateGeodatabaseParameters.class)) {
            result = CoreElementType.GENERATEGEODATABASEPARAMETERS;
        } else if (clazz.equals(GenerateLayerOption.class)) {
            result = CoreElementType.GENERATELAYEROPTION;
        } else if (clazz.equals(GenerateOfflineMapJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(GenerateOfflineMapParameterOverrides.class)) {
            result = CoreElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES;
        } else if (clazz.equals(GenerateOfflineMapParameters.class)) {
            result = CoreElementType.GENERATEOFFLINEMAPPARAMETERS;
        } else if (clazz.equals(GeoElementLineOfSight.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(GeoElementViewshed.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(GeoPackageFeatureTable.class)) {
            result = CoreElementType.GEOPACKAGEFEATURETABLE;
        } else if (clazz.equals(GeoPackageRaster.class)) {
            result = CoreElementType.GEOPACKAGERASTER;
        } else if (clazz.equals(GeocodeResult.class)) {
            result = CoreElementType.GEOCODERESULT;
        } else if (clazz.equals(Geodatabase.class)) {
            result = CoreElementType.GEODATABASE;
        } else if (clazz.equals(GeodatabaseDeltaInfo.class)) {
            result = CoreElementType.GEODATABASEDELTAINFO;
        } else if (clazz.equals(GeodatabaseFeatureTable.class)) {
            result = CoreElementType.GEODATABASEFEATURETABLE;
        } else if (clazz.equals(GeographicTransformation.class)) {
            // GeographicTransformation and HorizontalVerticalTransformation both map to
            // DATUMTRANSFORMATION. Their step classes each keep a distinct step type.
            result = CoreElementType.DATUMTRANSFORMATION;
        } else if (clazz.equals(GeographicTransformationStep.class)) {
            result = CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP;
        } else if (clazz.equals(GeometricEffect.class)) {
            result = CoreElementType.GEOMETRICEFFECT;
        } else if (clazz.equals(Geometry.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(GeoprocessingBoolean.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingDataFile.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingDate.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingDouble.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingFeatureSet.class)) {
            // Unlike GeoprocessingBoolean, GeoprocessingFeatures, GeoprocessingString and the
            // other classes mapped to GEOPROCESSINGPARAMETER, this class gets an element type of
            // its own.
            result = CoreElementType.GEOPROCESSINGFEATURESET;
        } else if (clazz.equals(GeoprocessingFeatures.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(GeoprocessingLinearUnit.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingLong.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingMultiValue.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingParameter.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingParameterInfo.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETERINFO;
        } else if (clazz.equals(GeoprocessingParameters.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETERS;
        } else if (clazz.equals(GeoprocessingRaster.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingString.class)) {
            result = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(Geotrigger.class)) {
            result = CoreElementType.GEOTRIGGER;
        } else if (clazz.equals(Graphic.class)) {
            result = CoreElementType.GRAPHIC;
        } else if (clazz.equals(GraphicsOverlay.class)) {
            result = CoreElementType.GRAPHICSOVERLAY;
        } else if (clazz.equals(GroupLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(HatchFillSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(HorizontalVerticalTransformation.class)) {
            result = CoreElementType.DATUMTRANSFORMATION;
        } else if (clazz.equals(HorizontalVerticalTransformationStep.class)) {
            result = CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP;
        } else if (clazz.equals(IdInfo.class)) {
            result = CoreElementType.IDINFO;
        } else if (clazz.equals(IdentifyGraphicsOverlayResult.class)) {
            result = CoreElementType.IDENTIFYGRAPHICSOVERLAYRESULT;
        } else if (clazz.equals(IdentifyLayerResult.class)) {
            result = CoreElementType.IDENTIFYLAYERRESULT;
        } else if (clazz.equals(ImageAdjustmentLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ImageFrame.class)) {
            result = CoreElementType.IMAGEFRAME;
        } else if (clazz.equals(ImageOverlay.class)) {
            result = CoreElementType.IMAGEOVERLAY;
        } else if (clazz.equals(ImageTiledLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(Incident.class)) {
            result = CoreElementType.INCIDENT;
        } else if (clazz.equals(InheritedDomain.class)) {
            result = CoreElementType.DOMAIN;
        } else if (clazz.equals(IntegratedMeshLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ItemResourceCache.class)) {
            result = CoreElementType.ITEMRESOURCECACHE;
        } else if (clazz.equals(Job.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(Job.Message.class)) {
            // Job.Message is separate from JOB, so messages and the jobs that hold them convert to
            // different element types.
            result = CoreElementType.JOBMESSAGE;
        } else if (clazz.equals(KmlContainer.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlDocument.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlFolder.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlGeometry.class)) {
            // KmlGeometry is the one Kml class here outside KMLNODE. The container, document,
            // folder, overlay, placemark, network link and tour classes all share KMLNODE.
            result = CoreElementType.KMLGEOMETRY;
        } else if (clazz.equals(KmlGroundOverlay.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(KmlNetworkLink.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlNode.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlPhotoOverlay.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlPlacemark.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlScreenOverlay.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlTour.class)) {
            result = CoreElementType.KMLNODE;
        } else if (clazz.equals(LabelDefinition.class)) {
            result = CoreElementType.LABELDEFINITION;
        } else if (clazz.equals(LabelStackSeparator.class)) {
            result = CoreElementType.LABELSTACKSEPARATOR;
        } else if (clazz.equals(LabelingInfo.class)) {
            result = CoreElementType.LABELINGINFO;
        } else if (clazz.equals(Layer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(LegendInfo.class)) {
            result = CoreElementType.LEGENDINFO;
        } else if (clazz.equals(LevelOfDetail.class)) {
            result = CoreElementType.LEVELOFDETAIL;
        } else if (clazz.equals(LicenseInfo.class)) {
            result = CoreElementType.LICENSEINFO;
        } else if (clazz.equals(LineOfSight.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(LineSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(LocalFeatureEdit.class)) {
            result = CoreElementType.LOCALFEATUREEDIT;
        } else if (clazz.equals(LocationDataSource.Location.class)) {
            result = CoreElementType.LOCATION;
        } else if (clazz.equals(LocationDistanceMeasurement.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(LocationLineOfSight.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(LocationViewshed.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(LocatorAttribute.class)) {
            result = CoreElementType.LOCATORATTRIBUTE;
        } else if (clazz.equals(MapServiceLayerIdInfo.class)) {
            result = CoreElementType.IDINFO;
        } else if (clazz.equals(MarkerSceneSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MarkerSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MarkerSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(MediaPopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(MobileBasemapLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ModelSceneSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerPointSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerPolygonSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerPolylineSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(Multipart.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(Multipoint.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(NmeaLocationDataSource.NmeaLocation.class)) {
            // NmeaLocation shares LOCATION with LocationDataSource.Location, so the element type
            // does not tell NMEA locations apart from other locations.
            result = CoreElementType.LOCATION;
        } else if (clazz.equals(NmeaSatelliteInfo.class)) {
            result = CoreElementType.NMEASATELLITEINFO;
        } else if (clazz.equals(OfflineCapability.class)) {
            result = CoreElementType.OFFLINECAPABILITY;
        } else if (clazz.equals(OfflineMapCapabilities.class)) {
            result = CoreElementType.OFFLINEMAPCAPABILITIES;
        } else if (clazz.equals(OfflineMapParametersKey.class)) {
            result = CoreElementType.OFFLINEMAPPARAMETERSKEY;
        } else if (clazz.equals(OfflineMapSyncJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(OfflineMapSyncLayerResult.class)) {
            result = CoreElementType.OFFLINEMAPSYNCLAYERRESULT;
        } else if (clazz.equals(OfflineMapSyncParameters.class)) {
            result = CoreElementType.OFFLINEMAPSYNCPARAMETERS;
        } else if (clazz.equals(OfflineMapUpdatesInfo.class)) {
            result = CoreElementType.OFFLINEMAPUPDATESINFO;
        } else if (clazz.equals(Ogc3DTilesLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(OgcFeatureCollectionInfo.class)) {
            result = CoreElementType.OGCFEATURECOLLECTIONINFO;
        } else if (clazz.equals(OgcFeatureCollectionTable.class)) {
            result = CoreElementType.OGCFEATURECOLLECTIONTABLE;
        } else if (clazz.equals(OpenStreetMapLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(PictureFillSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(PictureFillSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(PictureMarkerSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(PictureMarkerSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(PointBarrier.class)) {
            result = CoreElementType.POINTBARRIER;
        } else if (clazz.equals(Point.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(PointCloudLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(Polygon.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(PolygonBarrier.class)) {
            result = CoreElementType.POLYGONBARRIER;
        } else if (clazz.equals(Polyline.class)) {
            result = CoreElementType.GEOMETRY;
        } else if (clazz.equals(PolylineBarrier.class)) {
            result = CoreElementType.POLYLINEBARRIER;
        } else if (clazz.equals(Popup.class)) {
            result = CoreElementType.POPUP;
        } else if (clazz.equals(PopupAttachment.class)) {
            result = CoreElementType.POPUPATTACHMENT;
        } else if (clazz.equals(PopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(PopupExpression.class)) {
            result = CoreElementType.POPUPEXPRESSION;
        } else if (clazz.equals(PopupExpressionEvaluation.class)) {
            result = CoreElementType.POPUPEXPRESSIONEVALUATION;
        } else if (clazz.equals(PopupField.class)) {
            result = CoreElementType.POPUPFIELD;
        } else if (clazz.equals(PopupMedia.class)) {
            result = CoreElementType.POPUPMEDIA;
        } else if (clazz.equals(PopupRelatedFeaturesSortOrder.class)) {
            result = CoreElementType.POPUPRELATEDFEATURESSORTORDER;
        } else if (clazz.equals(Portal.class)) {
            result = CoreElementType.PORTAL;
        } else if (clazz.equals(PortalItem.class)) {
            result = CoreElementType.PORTALITEM;
        } else if (clazz.equals(PreplannedMapArea.class)) {
            result = CoreElementType.PREPLANNEDMAPAREA;
        } else if (clazz.equals(QueryParameters.class)) {
            result = CoreElementType.QUERYPARAMETERS;
        } else if (clazz.equals(QueryParameters.OrderBy.class)) {
            result = CoreElementType.ORDERBY;
        } else if (clazz.equals(RangeDomain.class)) {
            result = CoreElementType.DOMAIN;
        } else if (clazz.equals(RasterCell.class)) {
            result = CoreElementType.RASTERCELL;
        } else if (clazz.equals(RasterElevationSource.class)) {
            result = CoreElementType.ELEVATIONSOURCE;
        } else if (clazz.equals(RasterLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(RelatedFeatureQueryResult.class)) {
            result = CoreElementType.RELATEDFEATUREQUERYRESULT;
        } else if (clazz.equals(RelationshipInfo.class)) {
            result = CoreElementType.RELATIONSHIPINFO;
        } else if (clazz.equals(RelationshipPopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(RenderingRuleInfo.class)) {
            result = CoreElementType.RENDERINGRULEINFO;
        } else if (clazz.equals(RestrictionAttribute.class)) {
            result = CoreElementType.RESTRICTIONATTRIBUTE;
        } else if (clazz.equals(Route.class)) {
            result = CoreElementType.ROUTE;
        } else if (clazz.equals(RouteParameters.class)) {
            result = CoreElementType.ROUTEPARAMETERS;
        } else if (clazz.equals(RouteResult.class)) {
            result = CoreElementType.ROUTERESULT;
        } else if (clazz.equals(ScaleRangeDisplayFilter.class)) {
            // ScaleRangeDisplayFilter gets its own type, distinct from the DISPLAYFILTER type used
            // for DisplayFilter.
            result = CoreElementType.SCALERANGEDISPLAYFILTER;
        } else if (clazz.equals(ServiceAreaFacility.class)) {
            result = CoreElementType.SERVICEAREAFACILITY;
        } else if (clazz.equals(ServiceAreaParameters.class)) {
            result = CoreElementType.SERVICEAREAPARAMETERS;
        } else if (clazz.equals(ServiceAreaPolygon.class)) {
            result = CoreElementType.SERVICEAREAPOLYGON;
        } else if (clazz.equals(ServiceAreaPolyline.class)) {
            result = CoreElementType.SERVICEAREAPOLYLINE;
        } else if (clazz.equals(ServiceAreaResult.class)) {
            result = CoreElementType.SERVICEAREARESULT;
        } else if (clazz.equals(ServiceFeatureTable.class)) {
            result = CoreElementType.SERVICEFEATURETABLE;
        } else if (clazz.equals(ServiceGeodatabase.class)) {
            result = CoreElementType.SERVICEGEODATABASE;
        } else if (clazz.equals(ServiceImageTiledLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(ShapefileFeatureTable.class)) {
            // ShapefileFeatureTable maps to the generic FEATURETABLE. By contrast,
            // GeoPackageFeatureTable, GeodatabaseFeatureTable, ServiceFeatureTable,
            // WfsFeatureTable and OgcFeatureCollectionTable each have a dedicated type.
            result = CoreElementType.FEATURETABLE;
        } else if (clazz.equals(SimpleFillSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(SimpleLineSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(SimpleMarkerSceneSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(SimpleMarkerSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(SnapSourceSettings.class)) {
            result = CoreElementType.SNAPSOURCESETTINGS;
        } else if (clazz.equals(SolidFillSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(SolidStrokeSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(SpatialReference.class)) {
            result = CoreElementType.SPATIALREFERENCE;
        } else if (clazz.equals(StatisticDefinition.class)) {
            result = CoreElementType.STATISTICDEFINITION;
        } else if (clazz.equals(StatisticRecord.class)) {
            result = CoreElementType.STATISTICRECORD;
        } else if (clazz.equals(StatisticsQueryParameters.class)) {
            result = CoreElementType.STATISTICSQUERYPARAMETERS;
        } else if (clazz.equals(StatisticsQueryResult.class)) {
            result = CoreElementType.STATISTICSQUERYRESULT;
        } else if (clazz.equals(Stop.class)) {
            result = CoreElementType.STOP;
        } else if (clazz.equals(StrokeSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(SubtypeFeatureLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(SubtypeSublayer.class)) {
            // SubtypeSublayer has its own type, while SubtypeFeatureLayer above shares LAYER.
            // Sublayer classes here never map to LAYER; they use ARCGISSUBLAYER,
            // ANNOTATIONSUBLAYER, WMSSUBLAYER or this type.
            result = CoreElementType.SUBTYPESUBLAYER;
        } else if (clazz.equals(SuggestResult.class)) {
            result = CoreElementType.SUGGESTRESULT;
        } else if (clazz.equals(SyncGeodatabaseJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(SyncGeodatabaseParameters.class)) {
            result = CoreElementType.SYNCGEODATABASEPARAMETERS;
        } else if (clazz.equals(SyncLayerOption.class)) {
            result = CoreElementType.SYNCLAYEROPTION;
        } else if (clazz.equals(SyncLayerResult.class)) {
            result = CoreElementType.SYNCLAYERRESULT;
        } else if (clazz.equals(Symbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(SymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(SymbolStyle.class)) {
            result = CoreElementType.SYMBOLSTYLE;
        } else if (clazz.equals(SymbolStyleSearchParameters.class)) {
            result = CoreElementType.SYMBOLSTYLESEARCHPARAMETERS;
        } else if (clazz.equals(SymbolStyleSearchResult.class)) {
            result = CoreElementType.SYMBOLSTYLESEARCHRESULT;
        } else if (clazz.equals(TextPopupElement.class)) {
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(TextSymbol.class)) {
            result = CoreElementType.SYMBOL;
        } else if (clazz.equals(TileCache.class)) {
            result = CoreElementType.TILECACHE;
        } else if (clazz.equals(TransportationNetworkDataset.class)) {
            result = CoreElementType.TRANSPORTATIONNETWORKDATASET;
        } else if (clazz.equals(TravelMode.class)) {
            result = CoreElementType.TRAVELMODE;
        } else if (clazz.equals(UniqueValueRenderer.UniqueValue.class)) {
            result = CoreElementType.UNIQUEVALUE;
        } else if (clazz.equals(UnknownLayer.class)) {
            // UnknownLayer and UnsupportedLayer still map to LAYER. They convert like any other
            // layer instead of reaching the exception.
            result = CoreElementType.LAYER;
        } else if (clazz.equals(UnsupportedLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(UnsupportedPopupElement.class)) {
            // UnsupportedPopupElement likewise maps to POPUPELEMENT rather than being rejected.
            result = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(UtilityAssetType.class)) {
            result = CoreElementType.UTILITYASSETTYPE;
        } else if (clazz.equals(UtilityAssociation.class)) {
            result = CoreElementType.UTILITYASSOCIATION;
        } else if (clazz.equals(UtilityCategory.class)) {
            result = CoreElementType.UTILITYCATEGORY;
        } else if (clazz.equals(UtilityElement.class)) {
            result = CoreElementType.UTILITYELEMENT;
        } else if (clazz.equals(UtilityNetwork.class)) {
            result = CoreElementType.UTILITYNETWORK;
        } else if (clazz.equals(UtilityNetworkValidationJob.class)) {
            result = CoreElementType.JOB;
        } else if (clazz.equals(UtilityPropagator.class)) {
            result = CoreElementType.UTILITYPROPAGATOR;
        } else if (clazz.equals(UtilityTraceFunction.class)) {
            result = CoreElementType.UTILITYTRACEFUNCTION;
        } else if (clazz.equals(UtilityTraceFunctionBarrier.class)) {
            result = CoreElementType.UTILITYTRACEFUNCTIONBARRIER;
        } else if (clazz.equals(VectorMarkerSymbolElement.class)) {
            // VectorMarkerSymbolElement gets its own type, distinct from the SYMBOLLAYER type of
            // VectorMarkerSymbolLayer.
            result = CoreElementType.VECTORMARKERSYMBOLELEMENT;
        } else if (clazz.equals(VectorMarkerSymbolLayer.class)) {
            result = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(VectorTileCache.class)) {
            result = CoreElementType.VECTORTILECACHE;
        } else if (clazz.equals(Viewshed.class)) {
            result = CoreElementType.ANALYSIS;
        } else if (clazz.equals(WebTiledLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(WfsFeatureTable.class)) {
            result = CoreElementType.WFSFEATURETABLE;
        } else if (clazz.equals(WfsLayerInfo.class)) {
            result = CoreElementType.WFSLAYERINFO;
        } else if (clazz.equals(WmsFeature.class)) {
            result = CoreElementType.WMSFEATURE;
        } else if (clazz.equals(WmsLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(WmsLayerInfo.class)) {
            result = CoreElementType.WMSLAYERINFO;
        } else if (clazz.equals(WmsSublayer.class)) {
            result = CoreElementType.WMSSUBLAYER;
        } else if (clazz.equals(WmtsLayer.class)) {
            result = CoreElementType.LAYER;
        } else if (clazz.equals(WmtsLayerInfo.class)) {
            result = CoreElementType.WMTSLAYERINFO;
        } else if (clazz.equals(WmtsTileMatrixSet.class)) {
            result = CoreElementType.WMTSTILEMATRIXSET;
        } else if (clazz.equals(WmtsTileMatrixSet.TileMatrix.class)) {
            result = CoreElementType.WMTSTILEMATRIX;
        } else if (clazz.equals(Boolean.class)) {
            // Only wrapper classes match here. boolean.class, which is Boolean.TYPE, is a
            // different Class object and falls through to the exception.
            result = CoreElementType.BOOL;
        } else if (clazz.equals(Byte.class)) {
            // Byte is Java's signed 8-bit type, holding -128 to 127, which matches INT8.
            result = CoreElementType.INT8;
        } else if (clazz.equals(Float.class)) {
            // Float and Double are IEEE 754 values of 32 and 64 bits, matching FLOAT32 and
            // FLOAT64.
            result = CoreElementType.FLOAT32;
        } else if (clazz.equals(Double.class)) {
            result = CoreElementType.FLOAT64;
        } else if (clazz.equals(Integer.class)) {
            // Integer is 32 bits and Long is 64 bits in Java, so each maps to the integer type of
            // the same width. There is no branch for Short, so 16-bit values have no mapping.
            result = CoreElementType.INT32;
        } else if (clazz.equals(Long.class)) {
            result = CoreElementType.INT64;
        } else if (clazz.equals(Object.class)) {
            // Only Object.class itself maps to VARIANT. A broader supertype such as Number.class
            // or Comparable.class is not matched and throws. Object is checked after all the
            // specific classes, but since equals never matches a subclass, moving this branch
            // earlier would change nothing.
            result = CoreElementType.VARIANT;
        } else if (clazz.equals(String.class)) {
            result = CoreElementType.STRING;
        } else {
            // Any class without its own branch ends here. This includes wrapper types such as
            // Short and Character, and primitive class literals such as int.class, which is a
            // different Class object from Integer.class. The message carries the fully qualified
            // class name so the rejected type can be identified. There is no lookup table or
            // fallback, so mapping a new class means adding an equals branch above.
            throw new UnsupportedOperationException("Not implemented " + clazz.getName());
        }

        // Reached only after some branch has assigned an enum constant. A null or unmapped class
        // leaves by exception instead, so the returned value is never null.
        return result;
    }

}
