package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.StatisticType;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSlopeType;
import com.esri.arcgisruntime.internal.jni.CoreSortOrder;
import com.esri.arcgisruntime.internal.jni.CoreSpaceEffect;
import com.esri.arcgisruntime.internal.jni.CoreSpatialRelationship;
import com.esri.arcgisruntime.internal.jni.CoreStartTimeUsage;
import com.esri.arcgisruntime.internal.jni.CoreStatisticType;
import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayerCapStyle;
import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayerLineStyle3D;
import com.esri.arcgisruntime.internal.jni.CoreSurfacePlacement;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAnchorPlacementMode;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAngleAlignment;
import com.esri.arcgisruntime.internal.jni.CoreSymbolSizeUnits;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.mapping.view.SpaceEffect;
import com.esri.arcgisruntime.raster.SlopeType;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.StrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolAnchor;
import com.esri.arcgisruntime.symbology.SymbolSizeUnits;
import com.esri.arcgisruntime.tasks.networkanalysis.StartTimeUsage;

/**
 * Static methods that convert between public API enum values and their internal counterparts,
 * in both directions.
 */
public final class CoreTypeConverterUtil {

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

}
