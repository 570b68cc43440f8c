package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreLayerSceneProperties;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/** Style information used specifically by this layer when it is displayed in most {@link GeoView} types. */
public final class LayerSceneProperties {

	private final CoreLayerSceneProperties mCoreLayerSceneProperties;

	private LayerSceneProperties(CoreLayerSceneProperties coreLayerSceneProperties) {
		mCoreLayerSceneProperties = coreLayerSceneProperties;
	}

	/** Surface placement of this layer. This is only used for scene views. */
	public final LayerSceneProperties.SurfacePlacement getSurfacePlacement() {
		return CoreTypeConverterUtil.convertToPublic(mCoreLayerSceneProperties.getSurfacePlacement());
	}

	/**
	 * Sets the surface placement value. This value is used to specify how a layer's contents are placed on the surface
	 * in scene views.
	 * <p>
	 * Note: this is only used for scene views.
	 * </p>
	 */
	public final void setSurfacePlacement(LayerSceneProperties.SurfacePlacement value) {
		// Null is rejected before conversion to the internal enum.
		Check.throwIfNull(value, "surfacePlacement");

		mCoreLayerSceneProperties.setSurfacePlacement(CoreTypeConverterUtil.convertToInternal(value));
	}

	/**
	 * A value defining the distance (in metres) between this SceneLayer and its associated data.
	 * <p>
	 * Only use this property to shift data vertically so that, as you view urban elements in a scene with buildings,
	 * the data sits evenly with the buildings. This helps you avoid situations where the data floats above the
	 * buildings, or is below the surface.
	 * </p>
	 * <p>
	 * Because the altitudeOffset definition is such that it operates exactly along one axis, it is possible that you
	 * apply one offset to satisfy one set of buildings in your data, and yet a nearby set of building (of a different
	 * average elevation) are not well-represented with that same altitudeOffset. If your data is of a more varied
	 * height, then this is an important problem to bear in mind when you work with altitudeOffset.
	 * </p>
	 */
	public final double getAltitudeOffset() {
		return mCoreLayerSceneProperties.getAltitudeOffset();
	}

	public final void setAltitudeOffset(double value) {
		// No range check; any double, including negative values, is forwarded.
		mCoreLayerSceneProperties.setAltitudeOffset(value);
	}

	public final CoreLayerSceneProperties getInternal() {
		return mCoreLayerSceneProperties;
	}

	/**
	 * Creates a LayerSceneProperties object from a CoreLayerSceneProperties object.
	 * 
	 * @param coreLayerSceneProperties
	 * @return
	 */
	public static LayerSceneProperties createFromInternal(CoreLayerSceneProperties coreLayerSceneProperties) {
		// Null input yields null.
		if (coreLayerSceneProperties != null) {
			return new LayerSceneProperties(coreLayerSceneProperties);
		} else {
			return null;
		}
	}

  /**
   * Placement values converted to internal values by CoreTypeConverterUtil; order should match that
   * conversion.
   */
  public enum SurfacePlacement {
      ABSOLUTE,
      RELATIVE,
      DRAPED_BILLBOARDED,
      RELATIVE_TO_SCENE,
      DRAPED_FLAT
  }
}
