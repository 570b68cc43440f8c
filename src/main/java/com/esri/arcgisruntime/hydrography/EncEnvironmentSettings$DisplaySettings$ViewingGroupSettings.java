package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.internal.jni.CoreENCViewingGroupSettings;

/**
 * Control which marine features and other chart objects are displayed.
 */
public final class EncEnvironmentSettings$DisplaySettings$ViewingGroupSettings {

  /**
   * All viewing group flags live in this core object; this wrapper adds only the boolean
   * accessors.
   */
  private final CoreENCViewingGroupSettings mCoreEncViewingGroupSettings;

  /**
   * Private; createFromInternal never passes null here.
   */
  private EncEnvironmentSettings$DisplaySettings$ViewingGroupSettings(
      CoreENCViewingGroupSettings coreEncViewingGroupSettings) {
    mCoreEncViewingGroupSettings = coreEncViewingGroupSettings;
  }

  /**
   * Gets a value indicating whether all isolated danger group items should be displayed.
   * 
   * @return {@code true} if all isolated danger should be displayed; otherwise {@code false}
   */
  public final boolean isAllIsolatedDangers() {
    // Live read from the core; no value is kept in Java.
    return mCoreEncViewingGroupSettings.getAllIsolatedDangers();
  }

  /**
   * Sets a value indicating whether all isolated danger group items should be displayed.
   * 
   * @param allIsolatedDangers {@code true} if all isolated danger should be displayed; otherwise {@code false}
   */
  public final void setIsAllIsolatedDangers(boolean allIsolatedDangers) {
    // Written to the core at once, with no batching or apply step.
    mCoreEncViewingGroupSettings.setAllIsolatedDangers(allIsolatedDangers);
  }

  /**
   * Gets a value indicating whether archipelagic sea lanes viewing group items should be displayed.
   * 
   * @return {@code true} if archipelagic sea lanes viewing group items should be displayed; otherwise {@code false}
   */
  public final boolean isArchipelagicSeaLanes() {
    return mCoreEncViewingGroupSettings.getArchipelagicSeaLanes();
  }

  /**
   * Sets a value indicating whether archipelagic sea lanes viewing group items should be displayed.
   * 
   * @param archipelagicSeaLanes {@code true} if archipelagic sea lanes viewing group items should be displayed;
   *     otherwise {@code false}
   */
  public final void setIsArchipelagicSeaLanes(boolean archipelagicSeaLanes) {
    mCoreEncViewingGroupSettings.setArchipelagicSeaLanes(archipelagicSeaLanes);
  }

  /**
   * Gets a value indicating whether boundaries and limits viewing group items should be displayed.
   * 
   * @return {@code true} if boundaries and limits viewing group items should be displayed; otherwise {@code false}
   */
  public final boolean isBoundariesAndLimits() {
    return mCoreEncViewingGroupSettings.getBoundariesAndLimits();
  }

  /**
   * Sets a value indicating whether boundaries and limits viewing group items should be displayed.
   * 
   * @param boundariesAndLimits {@code true} if boundaries and limits viewing group items should be displayed; otherwise
   *     {@code false}
   */
  public final void setIsBoundariesAndLimits(boolean boundariesAndLimits) {
    mCoreEncViewingGroupSettings.setBoundariesAndLimits(boundariesAndLimits);
  }

  /**
   * Gets a value indicating whether buoys, beacons, and structures viewing group items should be displayed.
   * 
   * @return {@code true} if buoys, beacons, and structures viewing group items should be displayed; otherwise
   *     {@code false}
   */
  public final boolean isBuoysBeaconsStructures() {
    // Kept separate from the navigation-aids group below; each maps to its own core flag.
    return mCoreEncViewingGroupSettings.getBuoysBeaconsStructures();
  }

  /**
   * Sets a value indicating whether buoys, beacons, and structures viewing group items should be displayed.
   * 
   * @param buoysBeaconsStructures {@code true} if buoys, beacons, and structures viewing group items should be
   *     displayed; otherwise {@code false}
   */
  public final void setIsBuoysBeaconsStructures(boolean buoysBeaconsStructures) {
    mCoreEncViewingGroupSettings.setBuoysBeaconsStructures(buoysBeaconsStructures);
  }

  /**
   * Gets a value indicating whether buoys, beacons, and AIDs to navigation viewing group items should be displayed.
   * 
   * @return {@code true} if buoys, beacons, and AIDs to navigation viewing group items should be displayed; otherwise
   *     {@code false}
   */
  public final boolean isBuoysBeaconsAidsToNavigation() {
    // Has a core flag independent of isBuoysBeaconsStructures.
    return mCoreEncViewingGroupSettings.getBuoysBeaconsAidsToNavigation();
  }

  /**
   * Sets a value indicating whether buoys, beacons, and AIDs to navigation viewing group items should be displayed.
   * 
   * @param buoysBeaconsAidsToNavigation {@code true} if buoys, beacons, and AIDs to navigation viewing group items
   *     should be displayed; otherwise {@code false}
   */
  public final void setIsBuoysBeaconsAidsToNavigation(boolean buoysBeaconsAidsToNavigation) {
    // Written separately from the buoys, beacons and structures flag; setting one leaves the other
    // unchanged.
    mCoreEncViewingGroupSettings.setBuoysBeaconsAidsToNavigation(buoysBeaconsAidsToNavigation);
  }

  /**
   * Gets a value indicating whether chart scale boundaries viewing group items should be displayed.
   * 
   * @return {@code true} if chart scale boundaries viewing group items should be displayed; otherwise {@code false}
   */
  public final boolean isChartScaleBoundaries() {
    return mCoreEncViewingGroupSettings.getChartScaleBoundaries();
  }

  /**
   * Sets a value indicating whether chart scale boundaries viewing group items should be displayed.
   * 
   * @param chartScaleBoundaries {@code true} if chart scale boundaries viewing group items should be displayed;
   *     otherwise {@code false}
   */
  public final void setIsChartScaleBoundaries(boolean chartScaleBoundaries) {
    mCoreEncViewingGroupSettings.setChartScaleBoundaries(chartScaleBoundaries);
  }

  /**
   * Gets a value indicating whether depth contours viewing group items should be displayed.
   * 
   * @return {@code true} if depth contours viewing group items should be displayed; otherwise {@code false}
   */
  public final boolean isDepthContours() {
    return mCoreEncViewingGroupSettings.getDepthContours();
  }

  /**
   * Sets a value indicating whether depth contours viewing group items should be displayed.
   * 
   * @param depthContours {@code true} if depth contours viewing group items should be displayed; otherwise {@code false}
   */
  public final void setIsDepthContours(boolean depthContours) {
    mCoreEncViewingGroupSettings.setDepthContours(depthContours);
  }

  /**
   * Gets a value indicating whether drying line viewing group items should be displayed.
   * 
   * @return {@code true} if drying line viewing group items should be displayed; otherwise {@code false}
   */
  public final boolean isDryingLine() {
    return mCoreEncViewingGroupSettings.getDryingLine();
  }

  /**
   * Sets a value indicating whether drying line viewing group items should be displayed.
   * 
   * @param dryingLine {@code true} if drying line viewing group items should be displayed; otherwise {@code false}
   */
  public final void setIsDryingLine(boolean dryingLine) {
    mCoreEncViewingGroupSettings.setDryingLine(dryingLine);
  }

  /**
   * Gets a value indicating whether lights viewing group items should be displayed.
   * 
   * @return {@code true} if lights viewing group items should be displayed; otherwise {@code false}
   */
  public final boolean isLights() {
    return mCoreEncViewingGroupSettings.getLights();
  }

  /**
   * Sets a value indicating whether lights viewing group items should be displayed.
   * 
   * @param lights {@code true} if lights viewing group items should be displayed; otherwise {@code false}
   */
  public final void setIsLights(boolean lights) {
    mCoreEncViewingGroupSettings.setLights(lights);
  }

  /**
   * Gets a value indicating whether magnetic variation viewing group items should be displayed.
   * 
   * @return {@code true} if magnetic variation viewing group items should be displayed; otherwise {@code false}
   */
  public final boolean isMagneticVariation() {
    return mCoreEncViewingGroupSettings.getMagneticVariation();
  }

  /**
   * Sets a value indicating whether magnetic variation viewing group items should be displayed.
   * 
   * @param magneticVariation {@code true} if magnetic variation viewing group items should be displayed; otherwise
   *     {@code false}
   */
  public final void setIsMagneticVariation(boolean magneticVariation) {
    mCoreEncViewingGroupSettings.setMagneticVariation(magneticVariation);
  }

  /**
   * Gets a value indicating whether other miscellaneous viewing group items should be displayed.
   * 
   * @return {@code true} if other miscellaneous viewing group items should be displayed; otherwise {@code false}
   */
  public final boolean isOtherMiscellaneous() {
    return mCoreEncViewingGroupSettings.getOtherMiscellaneous();
  }

  /**
   * Sets a value indicating whether other miscellaneous viewing group items should be displayed.
   * 
   * @param otherMiscellaneous {@code true} if other miscellaneous viewing group items should be displayed; otherwise
   *     {@code false}
   */
  public final void setIsOtherMiscellaneous(boolean otherMiscellaneous) {
    mCoreEncViewingGroupSettings.setOtherMiscellaneous(otherMiscellaneous);
  }

  /**
   * Gets a value indicating whether prohibited and restricted areas viewing group items should be displayed.
   * 
   * @return {@code true} if prohibited and restricted areas viewing group should be displayed; otherwise {@code false}
   */
  public final boolean isProhibitedAndRestrictedAreas() {
    return mCoreEncViewingGroupSettings.getProhibitedAndRestrictedAreas();
  }

  /**
   * Sets a value indicating whether prohibited and restricted areas viewing group items should be displayed.
   * 
   * @param prohibitedAndRestrictedAreas {@code true} if prohibited and restricted areas should be displayed; otherwise
   *     {@code false}
   */
  public final void setIsProhibitedAndRestrictedAreas(boolean prohibitedAndRestrictedAreas) {
    mCoreEncViewingGroupSettings.setProhibitedAndRestrictedAreas(prohibitedAndRestrictedAreas);
  }

  /**
   * Gets a value indicating whether seabed viewing group items should be displayed.
   * 
   * @return {@code true} if seabed viewing group items should be displayed; otherwise {@code false}
   */
  public final boolean isSeabed() {
    return mCoreEncViewingGroupSettings.getSeabed();
  }

  /**
   * Sets a value indicating whether seabed viewing group items should be displayed.
   * 
   * @param seabed {@code true} if seabed viewing group items should be displayed; otherwise {@code false}
   */
  public final void setIsSeabed(boolean seabed) {
    mCoreEncViewingGroupSettings.setSeabed(seabed);
  }

  /**
   * Gets a value indicating whether ships routing systems and ferry routes viewing group items should be displayed.
   * 
   * @return {@code true} if ships routing systems and ferry routes viewing group items should be displayed; otherwise
   *     {@code false}
   */
  public final boolean isShipsRoutingSystemsAndFerryRoutes() {
    return mCoreEncViewingGroupSettings.getShipsRoutingSystemsAndFerryRoutes();
  }

  /**
   * Sets a value indicating whether ships routing system and ferry routes viewing group items should be displayed.
   * 
   * @param shipsRoutingSystemsAndFerryRoutes {@code true} if ships routing system and ferry routes viewing group items
   *     should be displayed; otherwise {@code false}
   */
  public final void setIsShipsRoutingSystemsAndFerryRoutes(boolean shipsRoutingSystemsAndFerryRoutes) {
    mCoreEncViewingGroupSettings.setShipsRoutingSystemsAndFerryRoutes(shipsRoutingSystemsAndFerryRoutes);
  }

  /**
   * Gets a value indicating whether spot soundings group items should be displayed.
   * 
   * @return {@code true} if spot soundings group items should be displayed; otherwise {@code false}
   */
  public final boolean isSpotSoundings() {
    return mCoreEncViewingGroupSettings.getSpotSoundings();
  }

  /**
   * Sets a value indicating whether spot soundings group items should be displayed.
   * 
   * @param spotSoundings {@code true} if spot soundings group items should be displayed; otherwise {@code false}
   */
  public final void setIsSpotSoundings(boolean spotSoundings) {
    mCoreEncViewingGroupSettings.setSpotSoundings(spotSoundings);
  }

  /**
   * Gets a value indicating whether standard miscellaneous viewing group items should be displayed.
   * 
   * @return {@code true} if standard miscellaneous viewing group items should be displayed; otherwise {@code false}
   */
  public final boolean isStandardMiscellaneous() {
    return mCoreEncViewingGroupSettings.getStandardMiscellaneous();
  }

  /**
   * Sets a value indicating whether standard miscellaneous viewing group items should be displayed.
   * 
   * @param standardMiscellaneous {@code true} if standard miscellaneous viewing group items should be displayed;
   *     otherwise {@code false}
   */
  public final void setIsStandardMiscellaneous(boolean standardMiscellaneous) {
    mCoreEncViewingGroupSettings.setStandardMiscellaneous(standardMiscellaneous);
  }

  /**
   * Gets a value indicating whether submarine cables and pipeline viewing group items should be displayed.
   * 
   * @return {@code true} if submarine cables and pipeline viewing group items should be displayed; otherwise
   *     {@code false}
   */
  public final boolean isSubmarineCablesAndPipelines() {
    return mCoreEncViewingGroupSettings.getSubmarineCablesAndPipelines();
  }

  /**
   * Sets a value indicating whether submarine cables and pipeline viewing group items should be displayed.
   * 
   * @param submarineCablesAndPipelines {@code true} if submarine cables and pipeline viewing group items should be
   *     displayed; otherwise {@code false}
   */
  public final void setIsSubmarineCablesAndPipelines(boolean submarineCablesAndPipelines) {
    mCoreEncViewingGroupSettings.setSubmarineCablesAndPipelines(submarineCablesAndPipelines);
  }

  /**
   * Gets a value indicating whether tidal viewing group items should be displayed.
   * 
   * @return {@code true} if tidal viewing group items should be displayed; otherwise {@code false}
   */
  public final boolean isTidal() {
    return mCoreEncViewingGroupSettings.getTidal();
  }

  /**
   * Sets a value indicating whether tidal viewing group items should be displayed.
   * 
   * @param tidal {@code true} if tidal viewing group items should be displayed; otherwise {@code false}
   */
  public final void setIsTidal(boolean tidal) {
    mCoreEncViewingGroupSettings.setTidal(tidal);
  }

  /**
   * Reset all viewing group settings to default.
   */
  public final void resetToDefaults() {
    // Resets all of the flags in one core call; the getters then read the defaults from the core.
    mCoreEncViewingGroupSettings.resetToDefaults();
  }

  // Gets the core ENC viewing group settings.
  public final CoreENCViewingGroupSettings getInternal() {
    // Returns the held core object itself.
    return mCoreEncViewingGroupSettings;
  }

  // Wraps the core ENC viewing group settings; returns null for null.
  public static EncEnvironmentSettings$DisplaySettings$ViewingGroupSettings createFromInternal(
      CoreENCViewingGroupSettings coreEncViewingGroupSettings) {
    // A null core object yields null rather than a wrapper that would throw later.
    if (coreEncViewingGroupSettings != null) {
      return new EncEnvironmentSettings$DisplaySettings$ViewingGroupSettings(coreEncViewingGroupSettings);
    }
    return null;
  }
}
