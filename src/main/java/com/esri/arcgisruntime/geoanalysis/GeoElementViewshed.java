package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreGeoElementViewshed;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * A type of viewshed with an observer represented through a {@link GeoElement}.
 *
 * @see Viewshed
 * @see GeoElement
 */
public final class GeoElementViewshed extends Viewshed {

  private final CoreGeoElementViewshed mCoreGeoElementViewshed;
  /**
   * Kept as the public object so getGeoElement returns the instance given to the public
   * constructor without converting it again.
   */
  private final GeoElement mGeoElement;

  /**
   * Creates a new GeoElementViewshed from the given parameters.
   *
   * @param geoElement the observer geo element
   * @param headingOffset heading offset of the observer
   * @param pitchOffset pitch offset of the observer
   * @param horizontalFieldOfView the horizontal angle of the frustum
   * @param verticalFieldOfView the vertical angle of the frustum
   * @param minimumDistance the distance to the near plane of the frustum
   * @param maximumDistance the distance to the far plane of the frustum
   */
  public GeoElementViewshed(GeoElement geoElement, double headingOffset, double pitchOffset,
      double horizontalFieldOfView, double verticalFieldOfView, double minimumDistance, double maximumDistance) {
    // The core is built first in a static helper, because the geo element has to be checked and
    // converted before super can be called.
    this(create(geoElement, headingOffset, pitchOffset, horizontalFieldOfView, verticalFieldOfView,
        minimumDistance, maximumDistance), geoElement);
  }

  private GeoElementViewshed(
      CoreGeoElementViewshed coreGeoElementViewshed, GeoElement geoElement) {
    super(coreGeoElementViewshed);
    mCoreGeoElementViewshed = coreGeoElementViewshed;
    mGeoElement = geoElement;
  }

  private GeoElementViewshed(
      CoreGeoElementViewshed coreGeoElementViewshed) {
    super(coreGeoElementViewshed);
    mCoreGeoElementViewshed = coreGeoElementViewshed;
    // When wrapping an existing core, the observer is recovered from the core, so it may be a
    // different instance from the one originally supplied.
    mGeoElement = (GeoElement) CoreCollectionTypeConverterUtil.convertToPublic(mCoreGeoElementViewshed.getGeoElement());
  }

  private static CoreGeoElementViewshed create(GeoElement geoElement, double headingOffset,
      double pitchOffset, double horizontalFieldOfView, double verticalFieldOfView,
      double minimumDistance, double maximumDistance) {
    // Only the geo element is checked here; the angles and distances go to the core without any
    // range check in this class.
    Check.throwIfNull(geoElement, "geoElement");
    return new CoreGeoElementViewshed(
        CoreCollectionTypeConverterUtil.convertToInternal(geoElement), horizontalFieldOfView, verticalFieldOfView,
        minimumDistance, maximumDistance, headingOffset, pitchOffset);
  }

  /**
   * Returns the observer geo element.
   *
   * @return the observer's geo element
   */
  public final GeoElement getGeoElement() {
    return mGeoElement;
  }

  /**
   * Returns the heading offset of the observer.
   *
   * @return the heading offset
   */
  public final double getHeadingOffset() {
    // The heading, pitch and XYZ offsets live only in the core object; this class keeps no copies,
    // so values set elsewhere on the core show up here.
    return mCoreGeoElementViewshed.getHeadingOffset();
  }

  /**
   * Sets the heading offset of the observer.
   *
   * @param headingOffset the heading offset
   */
  public final void setHeadingOffset(double headingOffset) {
    mCoreGeoElementViewshed.setHeadingOffset(headingOffset);
  }

  /**
   * Returns the pitch offset of the observer.
   *
   * @return pitch offset
   */
  public final double getPitchOffset() {
    return mCoreGeoElementViewshed.getPitchOffset();
  }

  /**
   * Sets the pitch offset of the observer.
   *
   * @param pitchOffset pitch offset
   */
  public final void setPitchOffset(double pitchOffset) {
    mCoreGeoElementViewshed.setPitchOffset(pitchOffset);
  }

  /**
   * Returns the X offset of the observer.
   *
   * @return X offset
   */
  public final double getOffsetX() {
    return mCoreGeoElementViewshed.getOffsetX();
  }

  /**
   * Sets the X offset of the observer.
   *
   * @param offsetX X offset
   */
  public final void setOffsetX(double offsetX) {
    mCoreGeoElementViewshed.setOffsetX(offsetX);
  }

  /**
   * Returns the Y offset of the observer.
   *
   * @return the Y offset
   */
  public final double getOffsetY() {
    return mCoreGeoElementViewshed.getOffsetY();
  }

  /**
   * Sets the Y offset of the observer.
   *
   * @param offsetY Y offset
   */
  public final void setOffsetY(double offsetY) {
    mCoreGeoElementViewshed.setOffsetY(offsetY);
  }

  /**
   * Returns the Z offset of the observer.
   *
   * @return the Z offset
   */
  public final double getOffsetZ() {
    return mCoreGeoElementViewshed.getOffsetZ();
  }

  /**
   * Sets the Z offset of the observer.
   *
   * @param offsetZ the Z offset
   */
  public final void setOffsetZ(double offsetZ) {
    mCoreGeoElementViewshed.setOffsetZ(offsetZ);
  }

  @Override
  public final CoreGeoElementViewshed getInternal() {
    return mCoreGeoElementViewshed;
  }

  /**
   * A null core gives null, and any other core is wrapped in a new instance on each call.
   */
  public static GeoElementViewshed createFromInternal(
      CoreGeoElementViewshed coreGeoElementViewshed) {
    if (coreGeoElementViewshed == null) {
      return null;
    }

    return new GeoElementViewshed(coreGeoElementViewshed);
  }

}
