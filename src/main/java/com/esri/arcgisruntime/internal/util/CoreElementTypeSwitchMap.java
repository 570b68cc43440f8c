/*
 * Builds a table that turns each CoreElementType constant into a fixed case number from 1 to 227,
 * indexed by the constant's ordinal, so code can branch on a stable number instead of on ordinals
 * directly. SWITCH_MAP is sized from CoreElementType.values() as the class initializes. The static
 * block then stores one literal number per listed constant, in source order, each in its own try.
 * A constant that fails to link is skipped, and every slot left unwritten keeps Java's default of
 * 0.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElementType;

/**
 * Holds only static state and has no methods. The first read of SWITCH_MAP initializes the class,
 * which runs the array initializer and then the static block in textual order, so every slot
 * exists before any number is written. Any throwable from the block other than NoSuchFieldError
 * aborts initialization, and the JVM then treats the class as unusable on later access.
 */
class CoreElementTypeSwitchMap {
  // Maps each CoreElementType ordinal to its case number; constants missing at runtime are skipped.
  static final int[] SWITCH_MAP = new int[CoreElementType.values().length];

  static {
    // Each constant has its own try, so a failure touches only that constant. Reading
    // CoreElementType.ARRAY throws NoSuchFieldError when the loaded enum class does not declare
    // it; the empty catch drops it, the slot keeps 0, and the DATETIME try below still runs. When
    // ARRAY exists with ordinal k, SWITCH_MAP[k] becomes 1.
    try {
      // Indexing by ordinal() cannot go out of bounds, because the array length came from values()
      // of the same loaded enum, so every ordinal lies between 0 and length minus 1.
      SWITCH_MAP[CoreElementType.ARRAY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      // Case numbers rise by exactly one per try in the order written, so a constant's number
      // equals its position in this list. DATETIME is the second try and gets 2, whatever its own
      // ordinal is. Inserting a try in the middle while keeping the one-step pattern would shift
      // every later number, and any code matching on these numbers would have to shift with it.
      SWITCH_MAP[CoreElementType.DATETIME.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DATEONLY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.TIMEONLY.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      // Constants that the enum declares but this block never names keep 0 in their slot. Every
      // stored number is at least 1, and a listed constant that exists always links. So a 0 read
      // through an existing constant's ordinal means only that the constant is not listed here.
      SWITCH_MAP[CoreElementType.TIMESTAMPOFFSET.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      // Distinct constants always have distinct ordinals, so no try overwrites another constant's
      // slot. DICTIONARY, as the sixth try, gets 6 regardless of where it sits in the enum.
      SWITCH_MAP[CoreElementType.DICTIONARY.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ERROR.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GUID.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      // The right-hand sides are literals, not a running counter. AGGREGATEFIELD, the ninth try,
      // receives 9. If AGGREGATEFIELD were missing, its try would be skipped, but
      // AGGREGATEGEOELEMENT below would still receive 10, so one missing constant never moves
      // another constant's number.
      SWITCH_MAP[CoreElementType.AGGREGATEFIELD.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.AGGREGATEGEOELEMENT.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ANALYSISOVERLAY.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ANNOTATIONSUBLAYER.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SUBTYPESUBLAYER.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ARCGISSUBLAYER.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ARCADEEVALUATIONRESULT.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ATTACHMENT.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ATTRIBUTEPARAMETERVALUE.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.BOOKMARK.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.CLASSBREAK.ordinal()] = 19;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.CLOSESTFACILITYPARAMETERS.ordinal()] = 20;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.CLOSESTFACILITYRESULT.ordinal()] = 21;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.CLOSESTFACILITYROUTE.ordinal()] = 22;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.CODEDVALUE.ordinal()] = 23;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.CODEDVALUEDESCRIPTION.ordinal()] = 24;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.CONTINGENCY.ordinal()] = 25;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.CONTINGENCYCONSTRAINTVIOLATION.ordinal()] = 26;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.CONTINGENTVALUE.ordinal()] = 27;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.COSTATTRIBUTE.ordinal()] = 28;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DATUMTRANSFORMATION.ordinal()] = 29;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DICTIONARYSYMBOLSTYLECONFIGURATION.ordinal()] = 30;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DIRECTIONEVENT.ordinal()] = 31;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DIRECTIONMANEUVER.ordinal()] = 32;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DIRECTIONMESSAGE.ordinal()] = 33;
    } catch (NoSuchFieldError e) {}
    try {
      // The catch names only NoSuchFieldError, so it absorbs just the linkage failure of a
      // constant the loaded enum lacks. Any other throwable from this statement would pass through
      // and fail the whole class initialization instead of leaving one slot at 0.
      SWITCH_MAP[CoreElementType.SCALERANGEDISPLAYFILTER.ordinal()] = 34;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DISPLAYFILTER.ordinal()] = 35;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DISTANCESYMBOLRANGE.ordinal()] = 36;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DOMAIN.ordinal()] = 37;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS.ordinal()] = 38;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DYNAMICENTITY.ordinal()] = 39;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.DYNAMICENTITYOBSERVATION.ordinal()] = 40;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FEATUREEDITRESULT.ordinal()] = 41;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.EDITRESULT.ordinal()] = 42;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ELEVATIONSOURCE.ordinal()] = 43;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ENCDATASET.ordinal()] = 44;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ENCFEATURE.ordinal()] = 45;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ESTIMATETILECACHESIZERESULT.ordinal()] = 46;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.EXPORTTILECACHEPARAMETERS.ordinal()] = 47;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.EXPORTVECTORTILESPARAMETERS.ordinal()] = 48;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.EXTENSIONLICENSE.ordinal()] = 49;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FACILITY.ordinal()] = 50;
    } catch (NoSuchFieldError e) {}
    // The array is ordered by ordinal, not by case number, so the stored values are not sorted.
    // ARCGISFEATURE's slot gets 51 and FEATURE's slot gets 52, but those two slots sit wherever
    // the enum's declaration order puts them.
    try {
      SWITCH_MAP[CoreElementType.ARCGISFEATURE.ordinal()] = 51;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FEATURE.ordinal()] = 52;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FEATUREQUERYRESULT.ordinal()] = 53;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.AGGREGATIONFEATUREREDUCTION.ordinal()] = 54;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FEATURESUBTYPE.ordinal()] = 55;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEODATABASEFEATURETABLE.ordinal()] = 56;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SERVICEFEATURETABLE.ordinal()] = 57;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ARCGISFEATURETABLE.ordinal()] = 58;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FEATURECOLLECTIONTABLE.ordinal()] = 59;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEOPACKAGEFEATURETABLE.ordinal()] = 60;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.OGCFEATURECOLLECTIONTABLE.ordinal()] = 61;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.WFSFEATURETABLE.ordinal()] = 62;
    } catch (NoSuchFieldError e) {}
    try {
      // FEATURETABLE is stored at 63, after the entries at 56 through 62. Each slot holds a single
      // int, so a FEATURETABLE value matches only 63; the neighbouring numbers relate to it only
      // by position in this list.
      SWITCH_MAP[CoreElementType.FEATURETABLE.ordinal()] = 63;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FEATURETABLEEDITRESULT.ordinal()] = 64;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FEATURETEMPLATE.ordinal()] = 65;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FEATURETYPE.ordinal()] = 66;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FIELD.ordinal()] = 67;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FIELDDESCRIPTION.ordinal()] = 68;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FIELDGROUP.ordinal()] = 69;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FLOORFACILITY.ordinal()] = 70;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FLOORLEVEL.ordinal()] = 71;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FLOORSITE.ordinal()] = 72;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GENERATEGEODATABASEPARAMETERS.ordinal()] = 73;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GENERATELAYEROPTION.ordinal()] = 74;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES.ordinal()] = 75;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GENERATEOFFLINEMAPPARAMETERS.ordinal()] = 76;
    } catch (NoSuchFieldError e) {}
    try {
      // Worked lookup: in a loaded enum where MAP has ordinal m, reading SWITCH_MAP[MAP.ordinal()]
      // gives SWITCH_MAP[m], which this statement set to 77. The same read for a constant listed
      // nowhere in the block gives 0.
      SWITCH_MAP[CoreElementType.MAP.ordinal()] = 77;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SCENE.ordinal()] = 78;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEOCODERESULT.ordinal()] = 79;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEODATABASE.ordinal()] = 80;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEODATABASEDELTAINFO.ordinal()] = 81;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP.ordinal()] = 82;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEOMETRICEFFECT.ordinal()] = 83;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEOMETRY.ordinal()] = 84;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEOPROCESSINGFEATURESET.ordinal()] = 85;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEOPROCESSINGPARAMETER.ordinal()] = 86;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEOPROCESSINGPARAMETERINFO.ordinal()] = 87;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEOPROCESSINGPARAMETERS.ordinal()] = 88;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEOTRIGGER.ordinal()] = 89;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GRAPHIC.ordinal()] = 90;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GRAPHICSOVERLAY.ordinal()] = 91;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP.ordinal()] = 92;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.IDINFO.ordinal()] = 93;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.IDENTIFYGRAPHICSOVERLAYRESULT.ordinal()] = 94;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.IDENTIFYLAYERRESULT.ordinal()] = 95;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.IMAGEFRAME.ordinal()] = 96;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.IMAGEOVERLAY.ordinal()] = 97;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.INCIDENT.ordinal()] = 98;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.PORTALITEM.ordinal()] = 99;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ITEMRESOURCECACHE.ordinal()] = 100;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.JOB.ordinal()] = 101;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.JOBMESSAGE.ordinal()] = 102;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.KMLGEOMETRY.ordinal()] = 103;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.KMLNODE.ordinal()] = 104;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.LABELDEFINITION.ordinal()] = 105;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.LABELSTACKSEPARATOR.ordinal()] = 106;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.LABELINGINFO.ordinal()] = 107;
    } catch (NoSuchFieldError e) {}
    try {
      // Class initialization runs this block once, under the JVM's initialization lock. Threads
      // that read SWITCH_MAP after initialization completes see every number stored here, so a
      // half-filled table is never observed through ordinary access to this class.
      SWITCH_MAP[CoreElementType.LAYER.ordinal()] = 108;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.LEGENDINFO.ordinal()] = 109;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.LEVELOFDETAIL.ordinal()] = 110;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.LICENSEINFO.ordinal()] = 111;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.LOCALFEATUREEDIT.ordinal()] = 112;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.LOCALFEATUREEDITSRESULT.ordinal()] = 113;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.LOCATION.ordinal()] = 114;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.LOCATORATTRIBUTE.ordinal()] = 115;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.NMEASATELLITEINFO.ordinal()] = 116;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.OFFLINECAPABILITY.ordinal()] = 117;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.OFFLINEMAPCAPABILITIES.ordinal()] = 118;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.OFFLINEMAPPARAMETERSKEY.ordinal()] = 119;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.OFFLINEMAPSYNCLAYERRESULT.ordinal()] = 120;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.OFFLINEMAPSYNCPARAMETERS.ordinal()] = 121;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.OFFLINEMAPUPDATESINFO.ordinal()] = 122;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.OGCFEATURECOLLECTIONINFO.ordinal()] = 123;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.POINTBARRIER.ordinal()] = 124;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.POLYGONBARRIER.ordinal()] = 125;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.POLYLINEBARRIER.ordinal()] = 126;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.POPUP.ordinal()] = 127;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.POPUPATTACHMENT.ordinal()] = 128;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.POPUPELEMENT.ordinal()] = 129;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.POPUPEXPRESSION.ordinal()] = 130;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.POPUPEXPRESSIONEVALUATION.ordinal()] = 131;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.POPUPFIELD.ordinal()] = 132;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.POPUPMEDIA.ordinal()] = 133;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.POPUPRELATEDFEATURESSORTORDER.ordinal()] = 134;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.PORTAL.ordinal()] = 135;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.PREPLANNEDMAPAREA.ordinal()] = 136;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.QUERYPARAMETERS.ordinal()] = 137;
    } catch (NoSuchFieldError e) {}
    try {
      // Slot count and case count are independent. An enum with 230 constants yields 230 slots, of
      // which at least 3 stay 0, since at most 227 tries can write. An enum lacking some listed
      // constants skips those tries and simply writes fewer numbers.
      SWITCH_MAP[CoreElementType.ORDERBY.ordinal()] = 138;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.GEOPACKAGERASTER.ordinal()] = 139;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.RASTERCELL.ordinal()] = 140;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.RELATEDFEATUREQUERYRESULT.ordinal()] = 141;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.RELATIONSHIPINFO.ordinal()] = 142;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.RENDERINGRULEINFO.ordinal()] = 143;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.RESTRICTIONATTRIBUTE.ordinal()] = 144;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ROUTE.ordinal()] = 145;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ROUTEPARAMETERS.ordinal()] = 146;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.ROUTERESULT.ordinal()] = 147;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SERVICEAREAFACILITY.ordinal()] = 148;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SERVICEAREAPARAMETERS.ordinal()] = 149;
    } catch (NoSuchFieldError e) {}
    // Only the single assignment sits inside each try, so a caught error cannot hide a failure in
    // any other statement. Widening one try to cover several constants would let a single missing
    // constant skip all the constants after it in that try.
    try {
      SWITCH_MAP[CoreElementType.SERVICEAREAPOLYGON.ordinal()] = 150;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SERVICEAREAPOLYLINE.ordinal()] = 151;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SERVICEAREARESULT.ordinal()] = 152;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SERVICEVERSIONINFO.ordinal()] = 153;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SNAPSOURCESETTINGS.ordinal()] = 154;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SPATIALREFERENCE.ordinal()] = 155;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.STATISTICDEFINITION.ordinal()] = 156;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.STATISTICRECORD.ordinal()] = 157;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.STATISTICSQUERYPARAMETERS.ordinal()] = 158;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.STATISTICSQUERYRESULT.ordinal()] = 159;
    } catch (NoSuchFieldError e) {}
    try {
      // Adding a case means adding one more try of this same shape. Keeping the assignment inside
      // its own try is what lets the table still load against an enum class that does not declare
      // the new constant.
      SWITCH_MAP[CoreElementType.STOP.ordinal()] = 160;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SUGGESTRESULT.ordinal()] = 161;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SYMBOL.ordinal()] = 162;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SYMBOLLAYER.ordinal()] = 163;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SYMBOLSTYLE.ordinal()] = 164;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SYMBOLSTYLESEARCHPARAMETERS.ordinal()] = 165;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SYMBOLSTYLESEARCHRESULT.ordinal()] = 166;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SYNCGEODATABASEPARAMETERS.ordinal()] = 167;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SYNCLAYEROPTION.ordinal()] = 168;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.SYNCLAYERRESULT.ordinal()] = 169;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.TILECACHE.ordinal()] = 170;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.TRANSPORTATIONNETWORKDATASET.ordinal()] = 171;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.TRAVELMODE.ordinal()] = 172;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UNIQUEVALUE.ordinal()] = 173;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYASSETGROUP.ordinal()] = 174;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYASSETTYPE.ordinal()] = 175;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYASSOCIATION.ordinal()] = 176;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYCATEGORY.ordinal()] = 177;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYDOMAINNETWORK.ordinal()] = 178;
    } catch (NoSuchFieldError e) {}
    // Ordinals are read during initialization, not stored as numbers here. If constants are
    // inserted or reordered in CoreElementType, the stored case numbers land in the new ordinal
    // slots without any edit to this block.
    try {
      SWITCH_MAP[CoreElementType.UTILITYELEMENT.ordinal()] = 179;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYNAMEDTRACECONFIGURATION.ordinal()] = 180;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYNETWORK.ordinal()] = 181;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYNETWORKATTRIBUTE.ordinal()] = 182;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYNETWORKSOURCE.ordinal()] = 183;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYNETWORKSTATE.ordinal()] = 184;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYPROPAGATOR.ordinal()] = 185;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYRULE.ordinal()] = 186;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYTERMINAL.ordinal()] = 187;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYTERMINALCONFIGURATION.ordinal()] = 188;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYTERMINALCONFIGURATIONPATH.ordinal()] = 189;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYTERMINALPATH.ordinal()] = 190;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYTIER.ordinal()] = 191;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYTIERGROUP.ordinal()] = 192;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYTRACEFUNCTION.ordinal()] = 193;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYTRACEFUNCTIONBARRIER.ordinal()] = 194;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYTRACEFUNCTIONOUTPUT.ordinal()] = 195;
    } catch (NoSuchFieldError e) {}
    // The assignment only stores an int and checks nothing. Listing a constant twice would let the
    // later try overwrite the earlier number in the same slot, and nothing here would report it.
    try {
      SWITCH_MAP[CoreElementType.UTILITYFUNCTIONTRACERESULT.ordinal()] = 196;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYGEOMETRYTRACERESULT.ordinal()] = 197;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYTRACERESULT.ordinal()] = 198;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.VECTORMARKERSYMBOLELEMENT.ordinal()] = 199;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.VECTORTILECACHE.ordinal()] = 200;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.WFSLAYERINFO.ordinal()] = 201;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.WMSFEATURE.ordinal()] = 202;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.WMSLAYERINFO.ordinal()] = 203;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.WMSSUBLAYER.ordinal()] = 204;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.WMTSLAYERINFO.ordinal()] = 205;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.WMTSTILEMATRIXSET.ordinal()] = 206;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.WMTSTILEMATRIX.ordinal()] = 207;
    } catch (NoSuchFieldError e) {}
    // Numbers keep rising by one into the last stretch of the list. LICENSESTATUS, as the 208th
    // try, gets 208.
    try {
      SWITCH_MAP[CoreElementType.LICENSESTATUS.ordinal()] = 208;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.MAPSERVICEIMAGEFORMAT.ordinal()] = 209;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.RELATIONSHIPCONSTRAINTVIOLATION.ordinal()] = 210;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.TILEIMAGEFORMAT.ordinal()] = 211;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UTILITYTRACERESULTTYPE.ordinal()] = 212;
    } catch (NoSuchFieldError e) {}
    try {
      // A listed constant that exists in the loaded enum always links, so its slot always holds
      // its number: any BOOL value reads 213, never 0.
      SWITCH_MAP[CoreElementType.BOOL.ordinal()] = 213;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FLOAT32.ordinal()] = 214;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.FLOAT64.ordinal()] = 215;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.INT8.ordinal()] = 216;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UINT8.ordinal()] = 217;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.INT16.ordinal()] = 218;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UINT16.ordinal()] = 219;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.INT32.ordinal()] = 220;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UINT32.ordinal()] = 221;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.INT64.ordinal()] = 222;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.UINT64.ordinal()] = 223;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.STRING.ordinal()] = 224;
    } catch (NoSuchFieldError e) {}
    try {
      // NONE is listed like any other constant and gets 225, so it does not share the 0 left in
      // unlisted slots. A reader can therefore tell NONE apart from a constant this block never
      // names.
      SWITCH_MAP[CoreElementType.NONE.ordinal()] = 225;
    } catch (NoSuchFieldError e) {}
    try {
      SWITCH_MAP[CoreElementType.BUFFER.ordinal()] = 226;
    } catch (NoSuchFieldError e) {}
    try {
      // VARIANT is the last entry and gets 227, the highest number stored and also the count of
      // tries in the block. Every value in the finished table therefore lies between 0 and 227
      // inclusive, with 0 only in slots no try wrote.
      SWITCH_MAP[CoreElementType.VARIANT.ordinal()] = 227;
    } catch (NoSuchFieldError e) {}
  }
}
