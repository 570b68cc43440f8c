package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Graphics displayed in the view over the map or scene content.
 * 
 * You can configure rendering properties in regard to if the graphic is rendered dynamically or statically.
 */
public class CoreGraphicsOverlay implements CoreSnapSource, CoreInstanceId, CorePopupSource {
	protected long mHandle;
	/**
	 * This flag makes sure the native object is destroyed at most once, even if dispose() and the
	 * finalizer race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Caches the native instance id after the first read. It is volatile so other threads see the
	 * cached value.
	 */
	private volatile Long mInstanceId;

	static {
		// The runtime environment must be initialized before any native method of this class runs.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Create a CoreGraphicsOverlay from a handle.
	 * @param handle the handle to use.
	 * @return the new instance.
	 */
	public static CoreGraphicsOverlay createCoreGraphicsOverlayFromHandle(long handle) {
		CoreGraphicsOverlay coreGraphicsOverlay = null;

		if (0 != handle) {
			coreGraphicsOverlay = new CoreGraphicsOverlay();
			// The public no-arg constructor always allocates a native overlay. That throwaway
			// object is destroyed here before the given handle is adopted; without this step,
			// every wrap would leak one native overlay.
			if (0 != coreGraphicsOverlay.mHandle) {
				CoreGraphicsOverlay.nativeDestroy(coreGraphicsOverlay.mHandle);
			}
			coreGraphicsOverlay.setHandle(handle);
		}

		return coreGraphicsOverlay;
	}

	/**
	 * Create a CoreGraphicsOverlay with no graphics.
	 */
	public CoreGraphicsOverlay() {
		setHandle(nativeCreate());
	}

	/**
	 * Get the handle.
	 * @return the handle.
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * The extent of the graphics overlay.
	 */
	public CoreEnvelope getExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
	}

	/**
	 * The feature reduction used to aggregate graphics into clusters. Setting this to null is allowed and means no reduction.
	 */
	public CoreFeatureReduction getFeatureReduction() {
		return CoreFeatureReduction.createFromHandle(nativeGetFeatureReduction(getHandle()));
	}

	public void setFeatureReduction(CoreFeatureReduction featureReduction) {
		// Passing null sends 0, which clears the reduction.
		nativeSetFeatureReduction(getHandle(), null != featureReduction ? featureReduction.getHandle() : 0);
	}

	/**
	 * Contains the set of graphics shown in the view.
	 */
	public CoreVector getGraphics() {
		return CoreVector.createCoreVectorFromHandle(nativeGetGraphics(getHandle()));
	}

	public void setGraphics(CoreVector graphics) {
		nativeSetGraphics(getHandle(), null != graphics ? graphics.getHandle() : 0);
	}

	/**
	 * An id that can be used to identify this graphics overlay from among other layers/overlays.
	 */
	public String getId() {
		String id = null;

		// The native side returns the id as UTF-8 bytes. A null array gives a null id, not an
		// empty string.
		byte[] idBytes = nativeGetId(getHandle());
		if (null != idBytes) {
			try {
				id = new String(idBytes, "UTF-8");// utf-8 encoding
			} catch (UnsupportedEncodingException e) {
				// Java platforms must support UTF-8, so this branch exists to satisfy the checked
				// exception. It is rethrown unchecked with the cause attached.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
						null, e);
			}
		}
		return id;
	}

	public void setId(String id) {
		nativeSetId(getHandle(), id);
	}

	@Override
	public Long getInstanceId() {
		// Two threads may both miss the cache and both call the native getter; the last write
		// wins. Once cached, the id is returned even after dispose().
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}

		return mInstanceId;
	}

	/**
	 * When true, this source allows displaying pop-ups in the view. When false,
	 * pop-ups are disabled for this source.
	 */
	@Override
	public boolean getIsPopupEnabled() {
		return nativeGetIsPopupEnabled(getHandle());
	}

	@Override
	public void setIsPopupEnabled(boolean isPopupEnabled) {
		nativeSetIsPopupEnabled(getHandle(), isPopupEnabled);
	}

	/**
	 * When false the overlay is hidden. When true it is shown and visible in the view.
	 */
	public boolean getIsVisible() {
		return nativeGetIsVisible(getHandle());
	}

	public void setIsVisible(boolean isVisible) {
		nativeSetIsVisible(getHandle(), isVisible);
	}

	/**
	 * Contains the set of label definitions used to label the graphics.
	 */
	public CoreVector getLabelDefinitions() {
		return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
	}

	public void setLabelDefinitions(CoreVector labelDefinitions) {
		nativeSetLabelDefinitions(getHandle(), null != labelDefinitions ? labelDefinitions.getHandle() : 0);
	}

	/**
	 * Indicates whether labels are enabled. If true (and there are {@link #getLabelDefinitions} present), graphics with text will be labeled.
	 */
	public boolean getLabelsEnabled() {
		return nativeGetLabelsEnabled(getHandle());
	}

	public void setLabelsEnabled(boolean labelsEnabled) {
		nativeSetLabelsEnabled(getHandle(), labelsEnabled);
	}

	/**
	 * The maximum scale for the graphics overlay.
	 */
	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	public void setMaxScale(double maxScale) {
		nativeSetMaxScale(getHandle(), maxScale);
	}

	/**
	 * The minimum scale for the graphics overlay.
	 */
	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	public void setMinScale(double minScale) {
		nativeSetMinScale(getHandle(), minScale);
	}

	/**
	 * The opacity this graphics overlay draws with. Valid values are from 0.0 (transparent) to 1.0 (opaque).
	 */
	public float getOpacity() {
		return nativeGetOpacity(getHandle());
	}

	public void setOpacity(float opacity) {
		nativeSetOpacity(getHandle(), opacity);
	}

	/**
	 * The popup definition used to generate pop-up views for the graphics of this source.
	 */
	@Override
	public CorePopupDefinition getPopupDefinition() {
		return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
	}

	@Override
	public void setPopupDefinition(CorePopupDefinition popupTemplate) {
		nativeSetPopupDefinition(getHandle(), null != popupTemplate ? popupTemplate.getHandle() : 0);
	}

	/**
	 * The renderer used to draw the graphics.
	 */
	public CoreRenderer getRenderer() {
		return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
	}

	public void setRenderer(CoreRenderer renderer) {
		nativeSetRenderer(getHandle(), null != renderer ? renderer.getHandle() : 0);
	}

	/**
	 * The rendering mode of the graphics overlay.
	 */
	public CoreGraphicsRenderingMode getRenderingMode() {
		return CoreGraphicsRenderingMode.fromValue(nativeGetRenderingMode(getHandle()));
	}

	public void setRenderingMode(CoreGraphicsRenderingMode renderingMode) {
		// renderingMode must not be null, because getValue() is called on it.
		nativeSetRenderingMode(getHandle(), renderingMode.getValue());
	}

	/**
	 * Defines whether the graphics symbols are scaled.
	 *
	 * When true, the graphics symbols are scaled along with the map.
	 *
	 * When false, the graphics symbols are not scaled. The symbols remain a fixed size on the screen.
	 */
	public boolean getScaleSymbols() {
		return nativeGetScaleSymbols(getHandle());
	}

	public void setScaleSymbols(boolean scaleSymbols) {
		nativeSetScaleSymbols(getHandle(), scaleSymbols);
	}

	/**
	 * Defines how this graphics overlay is rendered in a scene.
	 */
	public CoreLayerSceneProperties getSceneProperties() {
		return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
	}

	public void setSceneProperties(CoreLayerSceneProperties sceneProperties) {
		nativeSetSceneProperties(getHandle(), null != sceneProperties ? sceneProperties.getHandle() : 0);
	}

	/**
	 * The color that will be used for tinting the map view for selected graphics.
	 */
	public CoreColor getSelectionColor() {
		return CoreColor.createFromHandle(nativeGetSelectionColor(getHandle()));
	}

	public void setSelectionColor(CoreColor selectionColor) {
		nativeSetSelectionColor(getHandle(), null != selectionColor ? selectionColor.getHandle() : 0);
	}

	/**
	 * Clears the selection from all graphics.
	 */
	public void clearSelection() {
		nativeClearSelection(getHandle());
	}

	/**
	 * Determines whether this overlay is equal to another.
	 * 
	 * @param otherGraphicsOverlay the other graphics overlay
	 * @return A boolean indicating whether the two overlays are equal.
	 */
	public boolean equals(CoreGraphicsOverlay otherGraphicsOverlay) {
		// This overloads Object.equals rather than overriding it. equals(Object) and hash-based
		// collections still compare wrapper identity, so two wrappers of one native overlay only
		// match through this method. A null argument is sent as 0.
		return nativeEquals(getHandle(), null != otherGraphicsOverlay ? otherGraphicsOverlay.getHandle() : 0);
	}

	/**
	 * Gets graphics currently selected on the overlay.
	 */
	public CoreArray getSelectedGraphics() {
		return CoreArray.createFromHandle(nativeGetSelectedGraphics(getHandle()));
	}

	/**
	 * Fetches the graphics associated with the provided query result.
	 * 
	 * @param queryResult the query result
	 * @return the task containing the GraphicsQueryResult
	 */
	public static CoreTask graphicQueryResult(String queryResult) {
		// This is static, so it needs no overlay instance. The returned task wraps the native work
		// for the given query result string.
		return CoreTask.createCoreTaskFromHandle(nativeGraphicQueryResult(queryResult));
	}

	/**
	 * Selects one or more graphics.
	 */
	public void selectGraphics(CoreVector graphics) {
		// A null vector reaches the native side as handle 0. The same applies to unselectGraphics.
		nativeSelectGraphics(getHandle(), null != graphics ? graphics.getHandle() : 0);
	}

	/**
	 * Unselects one or more graphics.
	 */
	public void unselectGraphics(CoreVector graphics) {
		nativeUnselectGraphics(getHandle(), null != graphics ? graphics.getHandle() : 0);
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGraphicsOverlay.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {

		// Only the first caller of dispose() or finalize() gets past this check; later calls do
		// nothing.
		if (mDisposed.compareAndSet(false, true)) {

			if (0 != getHandle()) {
				nativeDestroy(getHandle());
			}

			// The handle is zeroed even when it was already 0. Any native call made after disposal
			// therefore receives 0.
			setHandle(0);
		}
	}

	private native static long nativeCreate();

	/**
	 * This is protected so that the handle factory can destroy the throwaway object created by the
	 * constructor.
	 */
	protected static native void nativeDestroy(long handle);

	private native static long nativeGetExtent(long handle);

	private native static long nativeGetFeatureReduction(long handle);

	private native static void nativeSetFeatureReduction(long handle, long featureReduction);

	private native static long nativeGetGraphics(long handle);

	private native static void nativeSetGraphics(long handle, long graphics);

	private native static byte[] nativeGetId(long handle);

	private native static void nativeSetId(long handle, String id);

	private native static long nativeGetInstanceId(long handle);

	private native static boolean nativeGetIsPopupEnabled(long handle);

	private native static void nativeSetIsPopupEnabled(long handle, boolean isPopupEnabled);

	private native static boolean nativeGetIsVisible(long handle);

	private native static void nativeSetIsVisible(long handle, boolean isVisible);

	private native static long nativeGetLabelDefinitions(long handle);

	private native static void nativeSetLabelDefinitions(long handle, long labelDefinitions);

	private native static boolean nativeGetLabelsEnabled(long handle);

	private native static void nativeSetLabelsEnabled(long handle, boolean labelsEnabled);

	private native static double nativeGetMaxScale(long handle);

	private native static void nativeSetMaxScale(long handle, double maxScale);

	private native static double nativeGetMinScale(long handle);

	private native static void nativeSetMinScale(long handle, double minScale);

	private native static float nativeGetOpacity(long handle);

	private native static void nativeSetOpacity(long handle, float opacity);

	private native static long nativeGetPopupDefinition(long handle);

	private native static void nativeSetPopupDefinition(long handle, long popupDefinition);

	private native static long nativeGetRenderer(long handle);

	private native static void nativeSetRenderer(long handle, long renderer);

	private native static int nativeGetRenderingMode(long handle);

	private native static void nativeSetRenderingMode(long handle, int renderingMode);

	private native static boolean nativeGetScaleSymbols(long handle);

	private native static void nativeSetScaleSymbols(long handle, boolean scaleSymbols);

	private native static long nativeGetSceneProperties(long handle);

	private native static void nativeSetSceneProperties(long handle, long sceneProperties);

	private native static long nativeGetSelectionColor(long handle);

	private native static void nativeSetSelectionColor(long handle, long selectionColor);

	private native static void nativeClearSelection(long handle);

	private native static boolean nativeEquals(long handle, long otherGraphicsOverlay);

	private native static long nativeGetSelectedGraphics(long handle);

	private native static long nativeGraphicQueryResult(String queryResult);

	private native static void nativeSelectGraphics(long handle, long graphics);

	private native static void nativeUnselectGraphics(long handle, long graphics);

}
