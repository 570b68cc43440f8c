package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

/**
 * A sublayer of a map image layer.
 * 
 */
public class CoreArcGISMapImageSublayer extends CoreArcGISSublayer {
	
	/**
	 * Creates a CoreArcGISMapImageSublayer object from the provided handle.
	 * 
	 * @param handle
	 *            to use to create the CoreArcGISMapImageSublayer object
	 * 
	 * @return new CoreArcGISMapImageSublayer object, or null if the handle is zero
	 */
	public static CoreArcGISMapImageSublayer createCoreArcGISMapImageSublayerFromHandle(long handle) {
		CoreArcGISMapImageSublayer newCoreArcGISMapImageSublayer = null;
		if (handle != 0) {
			newCoreArcGISMapImageSublayer = new CoreArcGISMapImageSublayer();
			// The private constructor leaves mHandle at zero, so this branch does not run before
			// the handle is assigned.
			if (newCoreArcGISMapImageSublayer.mHandle != 0) {
				nativeDestroy(newCoreArcGISMapImageSublayer.mHandle);
			}
			// The wrapper takes over the supplied native handle; the caller must not release it
			// separately.
			newCoreArcGISMapImageSublayer.setHandle(handle);
		}
		return newCoreArcGISMapImageSublayer;
	}

	/**
	 * Creates an empty CoreArcGISMapImageSublayer object. This constructor is private to prohibit instantiation of
	 * this class outside of this class.
	 */
	private CoreArcGISMapImageSublayer() {
	}

    /**
     * Constructor to create a CoreArcGISMapImageSublayer object from a source layer of a ArcGISMapServiceImageLayer.
     * 
     * @param sourceLayerId 
     *          The id of the source layer.
     */
    public CoreArcGISMapImageSublayer(long sourceLayerId) {
        super();

        // The id is sent to native code unchecked; any validation of it happens there.
        setHandle(nativeCreateWithId(sourceLayerId));
    }

    private static native long nativeCreateWithId(long sourceLayerId);

    /**
     * Constructor to create a CoreArcGISMapImageSublayer object from a source layer of a ArcGISMapServiceImageLayer
     * and a sublayer source.
     * 
     * @param sourceLayerId 
     *          The id of the source layer.
     * @param sublayerSource 
     *          The source of the sublayer.
     */
    public CoreArcGISMapImageSublayer(long sourceLayerId, CoreSublayerSource sublayerSource) {
        super();

        // A null source is passed as handle zero, so this constructor can be called with no
        // source.
        long sublayerSourceHandle = (sublayerSource != null) ? sublayerSource.getHandle() : 0;
        setHandle(nativeCreateWithIdAndSublayerSource(sourceLayerId, sublayerSourceHandle));
    }

    private static native long nativeCreateWithIdAndSublayerSource(long sourceLayerId, long sublayerSourceHandle);

    private static native boolean nativeGetDefaultVisibility(long handle);
	/**
	 * Indicates if this sublayer should be visible by default.
	 * 
	 * @return Value indicating if the sublayer should be visible by default.
	 */
	public boolean getDefaultVisibility() {
		return nativeGetDefaultVisibility(getHandle());
	}

    private static native byte[] nativeGetDefinitionExpression(long handle);
	/**
	 * Gets the definition expression for this sublayer, for example, "STATE_NAME='Alabama'".
	 * 
	 * @return The definition expression.
	 */
	@Override
	public String getDefinitionExpression() {
		String stringResult = null;
		// A null array from native code yields a null expression rather than an empty string.
		byte bytesResult[] = nativeGetDefinitionExpression(getHandle());
		if (bytesResult != null) {
			try {
				stringResult = new String(bytesResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always available in Java, so this only turns the checked exception into
				// a runtime one.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return stringResult;
	}

    private static native void nativeSetDefinitionExpression(long handle, String expression);
	/**
	 * Sets the definition expression for this sublayer, for example, "STATE_NAME='Alabama'".
	 * 
	 * @param expression
	 *            The expression. Type of <tt>String</tt>.
	 */
	public void setDefinitionExpression(String expression) {
		nativeSetDefinitionExpression(getHandle(), expression);
	}

    private static native long nativeGetLabelDefinitions(long handle);
	/**
	 * Gets the list of CoreLabelDefinition objects used to label sublayer.
	 * 
	 * @return The label definitions.
	 */
	public CoreVector getLabelDefinitions() {
		return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
	}

    private static native void nativeSetLabelDefinitions(long handle, long vectorHandle);
	/**
	 * Sets the list of CoreLabelDefinition objects used to label sublayer.
	 * 
	 * @param vector
	 *            The label definitions. Type of <tt>CoreVector</tt>.
	 */
	public void setLabelDefinitions(CoreVector vector) {
		// Passing null sends handle zero to native code instead of failing here.
		long vectorHandle = (vector != null) ? vector.getHandle() : 0;
		nativeSetLabelDefinitions(getHandle(), vectorHandle);
	}

    private static native boolean nativeGetLabelsEnabled(long handle);
	/**
	 * Indicates whether labeling is enabled on this sublayer.
	 * 
	 * @return The labeling enabled property value.
	 */
	@Override
	public boolean getLabelsEnabled() {
		return nativeGetLabelsEnabled(getHandle());
	}

    private static native void nativeSetLabelsEnabled(long handle, boolean enabled);
	/**
	 * Sets the value indicating whether labeling is enabled on this sublayer.
	 * 
	 * @param enabled
	 *            Value indicating whether labeling is enabled on this sublayer. Type of <tt>boolean</tt>.
	 */
	public void setLabelsEnabled(boolean enabled) {
		nativeSetLabelsEnabled(getHandle(), enabled);
	}

    private static native double nativeGetMaxScale(long handle);
	/**
	 * Gets the maximum scale at which this sublayer is displayed.
	 * 
	 * @return The maximum scale.
	 */
	@Override
	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

    private static native void nativeSetMaxScale(long handle, double scale);
	/**
	 * Sets the maximum scale at which this sublayer is displayed.
	 * 
	 * @param scale
	 *            The maximum scale. Type of <tt>double</tt>.
	 */
	public void setMaxScale(double scale) {
		// Scale values go to native code unchecked; there is no check here that max and min are
		// consistent.
		nativeSetMaxScale(getHandle(), scale);
	}

    private static native double nativeGetMinScale(long handle);
	/**
	 * Gets the minimum scale at which this sublayer is displayed.
	 * 
	 * @return The minimum scale.
	 */
	@Override
	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

    private static native void nativeSetMinScale(long handle, double scale);
	/**
	 * Sets the minimum scale at which this sublayer is displayed.
	 * 
	 * @param scale
	 *            The minimum scale. Type of <tt>double</tt>.
	 */
	public void setMinScale(double scale) {
		nativeSetMinScale(getHandle(), scale);
	}

    private static native byte[] nativeGetName(long handle);
	/**
	 * Gets the name of this sublayer.
	 * 
	 * @return The name.
	 */
	@Override
	public String getName() {
		String stringResult = null;
		byte bytesResult[] = nativeGetName(getHandle());
		if (bytesResult != null) {
			try {
				stringResult = new String(bytesResult, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return stringResult;
	}

    private static native void nativeSetName(long handle, String name);
	/**
	 * Sets the name of this sublayer.
	 * 
	 * @param name
	 *            The name. Type of <tt>String</tt>.
	 */
	public void setName(String name) {
		nativeSetName(getHandle(), name);
	}

    private static native float nativeGetOpacity(long handle);
	/**
	 * Gets the opacity.
	 * 
	 * @return The opacity.
	 */
	@Override
	public float getOpacity() {
		return nativeGetOpacity(getHandle());
	}

    private static native void nativeSetOpacity(long handle, float opacity);
	/**
	 * Sets the opacity.
	 * 
	 * @param opacity
	 *            The opacity. Type of <tt>float</tt>.
	 */
	public void setOpacity(float opacity) {
		// The opacity is not clamped here; any range rule is applied by native code.
		nativeSetOpacity(getHandle(), opacity);
	}

    private static native long nativeGetRenderer(long handle);
	/**
	 * The renderer to be used by this sublayer.
	 * 
	 * @return The renderer.
	 */
	@Override
	public CoreRenderer getRenderer() {
		// Uses the generic factory instead of a typed one, which suggests the concrete renderer
		// subtype is chosen from the handle.
		return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
	}

    private static native void nativeSetRenderer(long handle, long rendererHandle);
	/**
	 * Sets the renderer to be used by this sublayer.
	 * 
	 * @param renderer
	 *            The renderer. Type of <tt>CoreRenderer</tt>.
	 */
	public void setRenderer(CoreRenderer renderer) {
		// A null renderer is sent as handle zero.
		long rendererHandle = (renderer != null) ? renderer.getHandle() : 0;
		nativeSetRenderer(getHandle(), rendererHandle);
	}

    private static native boolean nativeGetScaleSymbols(long handle);
	/**
	 * Indicates whether symbols should scale with the map.
	 * 
	 * @return Value indicating whether symbols should scale with the map.
	 */
	@Override
	public boolean getScaleSymbols() {
		return nativeGetScaleSymbols(getHandle());
	}

    private static native void nativeSetScaleSymbols(long handle, boolean enabled);
	/**
	 * Sets whether symbols should scale with the map.
	 * 
	 * @param enabled
	 *            Value indicating whether symbols should scale with the map. Type of <tt>boolean</tt>.
	 */
	public void setScaleSymbols(boolean enabled) {
		nativeSetScaleSymbols(getHandle(), enabled);
	}

    private static native long nativeGetSource(long handle);
	/**
	 * Gets the source of the sublayer.
	 * 
	 * @return The sublayer source.
	 */
	public CoreSublayerSource getSource() {
		// Same factory pattern as the renderer, so the returned object can be any sublayer source
		// subtype.
		return CoreSublayerSource.createFromHandle(nativeGetSource(getHandle()));
	}

    private static native long nativeGetTable(long handle);
	/**
	 * Gets the standalone service feature table of this sublayer.
	 * 
	 * @return The table.
	 */
	public CoreServiceFeatureTable getTable() {
		// A zero handle from native code yields null here, so callers must handle a sublayer
		// without a table.
		return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetTable(getHandle()));
	}
}
