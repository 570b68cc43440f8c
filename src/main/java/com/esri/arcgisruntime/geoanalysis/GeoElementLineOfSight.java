package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreGeoElementLineOfSight;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * Represents a line of sight where the observer and the target are represented by geo elements.
 *
 * @see LineOfSight
 * @see GeoElement
 */
public final class GeoElementLineOfSight extends LineOfSight {

  private final CoreGeoElementLineOfSight mCoreGeoElementLineOfSight;
  /**
   * The observer and target are kept as the public objects, so the getters hand back the same
   * instances rather than converting them again on each call.
   */
  private final GeoElement mObserverGeoElement;
  private final GeoElement mTargetGeoElement;

  /**
   * Creates a new GeoElement-based line of sight from the given parameters.
   *
   * @param observerGeoElement the observer geo element
   * @param targetGeoElement the target geo element
   */
  public GeoElementLineOfSight(GeoElement observerGeoElement, GeoElement targetGeoElement) {
    // Both geo elements go to the core factory and are also kept as given, so the getters return
    // the caller's own objects.
    this(createCore(observerGeoElement, targetGeoElement), observerGeoElement, targetGeoElement);
  }

  private static CoreGeoElementLineOfSight createCore(GeoElement observerGeoElement,
      GeoElement targetGeoElement) {
    // Both elements are checked before either one is converted, so a null argument throws before
    // any core object is created.
    Check.throwIfNull(observerGeoElement, "observerGeoElement");
    Check.throwIfNull(targetGeoElement, "targetGeoElement");

    return new CoreGeoElementLineOfSight(
        CoreCollectionTypeConverterUtil.convertToInternal(observerGeoElement),
        CoreCollectionTypeConverterUtil.convertToInternal(targetGeoElement));
  }

  private GeoElementLineOfSight(CoreGeoElementLineOfSight coreGeoElementLineOfSight,
      GeoElement observerGeoElement,
      GeoElement targetGeoElement) {

    super(coreGeoElementLineOfSight);
    mCoreGeoElementLineOfSight = coreGeoElementLineOfSight;
    mObserverGeoElement = observerGeoElement;
    mTargetGeoElement = targetGeoElement;
  }

  /**
   * Used when wrapping an existing core object; the public geo elements are rebuilt from the core,
   * so they may not be the instances first passed in.
   */
  private GeoElementLineOfSight(CoreGeoElementLineOfSight coreGeoElementLineOfSight) {
    super(coreGeoElementLineOfSight);
    mCoreGeoElementLineOfSight = coreGeoElementLineOfSight;
    mObserverGeoElement = (GeoElement) CoreCollectionTypeConverterUtil.convertToPublic(mCoreGeoElementLineOfSight.getObserverGeoElement());
    mTargetGeoElement = (GeoElement) CoreCollectionTypeConverterUtil.convertToPublic(mCoreGeoElementLineOfSight.getTargetGeoElement());
  }

  /**
   * The observer's geo element representation.
   */
  public final GeoElement getObserverGeoElement() {
    return mObserverGeoElement;
  }

  /**
   * Gets the X offset of the observer's position from its geo element.
   *
   * @return the X offset
   */
  public final double getObserverOffsetX() {
    // The offsets are not cached here; each read or write goes straight to the core object.
    return mCoreGeoElementLineOfSight.getObserverOffsetX();
  }

  /**
   * Sets the X offset of the observer's position from its geo element.
   *
   * @param observerOffsetX the X offset
   */
  public final void setObserverOffsetX(final double observerOffsetX) {
    mCoreGeoElementLineOfSight.setObserverOffsetX(observerOffsetX);
  }

  /**
   * Gets the Y offset of the observer's position from its geo element.
   *
   * @return the Y offset
   */
  public final double getObserverOffsetY() {
    return mCoreGeoElementLineOfSight.getObserverOffsetY();
  }

  /**
   * Sets the Y offset of the observer's position from its geo element.
   *
   * @param observerOffsetY the Y offset
   */
  public final void setObserverOffsetY(final double observerOffsetY) {
    mCoreGeoElementLineOfSight.setObserverOffsetY(observerOffsetY);
  }

  /**
   * Gets the Z offset of the observer's position from its geo element.
   *
   * @return the Z offset
   */
  public final double getObserverOffsetZ() {
    return mCoreGeoElementLineOfSight.getObserverOffsetZ();
  }

  /**
   * Sets the Z offset of the observer's position from its geo element.
   *
   * @param observerOffsetZ the Z offset
   */
  public final void setObserverOffsetZ(final double observerOffsetZ) {
    mCoreGeoElementLineOfSight.setObserverOffsetZ(observerOffsetZ);
  }

  /**
   * The target's geo element representation.
   */
  public final GeoElement getTargetGeoElement() {
    return mTargetGeoElement;
  }

  /**
   * Gets the X offset of the target's position from its geo element.
   *
   * @return the X offset
   */
  public final double getTargetOffsetX() {
    return mCoreGeoElementLineOfSight.getTargetOffsetX();
  }

  /**
   * Sets the X offset of the target's position from its geo element.
   *
   * @param targetOffsetX the X offset
   */
  public final void setTargetOffsetX(final double targetOffsetX) {
    mCoreGeoElementLineOfSight.setTargetOffsetX(targetOffsetX);
  }

  /**
   * Gets the Y offset of the target's position from its geo element.
   *
   * @return the Y offset
   */
  public final double getTargetOffsetY() {
    return mCoreGeoElementLineOfSight.getTargetOffsetY();
  }

  /**
   * Sets the Y offset of the target's position from its geo element.
   *
   * @param targetOffsetY the Y offset
   */
  public final void setTargetOffsetY(final double targetOffsetY) {
    mCoreGeoElementLineOfSight.setTargetOffsetY(targetOffsetY);
  }

  /**
   * Gets the Z offset of the target's position from its geo element.
   *
   * @return the Z offset
   */
  public final double getTargetOffsetZ() {
    return mCoreGeoElementLineOfSight.getTargetOffsetZ();
  }

  /**
   * Sets the Z offset of the target's position from its geo element.
   *
   * @param targetOffsetZ the Z offset
   */
  public final void setTargetOffsetZ(final double targetOffsetZ) {
    mCoreGeoElementLineOfSight.setTargetOffsetZ(targetOffsetZ);
  }

  /**
   * Returns the internal core instance.
   *
   * @return internal core instance
   */
  @Override
  public final CoreGeoElementLineOfSight getInternal() {
    return mCoreGeoElementLineOfSight;
  }

  /**
   * Returns null for a null core so callers can pass core results through unchanged.
   */
  public static GeoElementLineOfSight createFromInternal(CoreGeoElementLineOfSight coreGeoElementLineOfSight) {
    if (coreGeoElementLineOfSight == null) {
      return null;
    }

    return new GeoElementLineOfSight(coreGeoElementLineOfSight);
  }

}
