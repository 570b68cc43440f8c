/*
 * Wraps a native dynamic entity layer that is reached through a long handle, and passes each
 * getter, setter and selection call to a static native method along with that handle. Object
 * arguments are sent as their own handles, and null becomes 0. Object results come back as
 * handles, and each result type's factory wraps them. The handle comes either from the public
 * constructor, which builds a native layer from a data source, or from the static factory, which
 * adopts an existing handle. The handle field, setHandle and nativeDestroy are inherited from the
 * superclass.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreDynamicEntityLayer extends CoreLayer implements CorePopupSource {

	/**
	 * Returns null for a 0 handle. Otherwise it builds an instance through the private constructor
	 * and adopts the given handle as its own.
	 */
	public static CoreDynamicEntityLayer createCoreDynamicEntityLayerFromHandle(long internalHandle) {
		CoreDynamicEntityLayer returnCoreDynamicEntityLayer = null;
		if (internalHandle != 0) {
			returnCoreDynamicEntityLayer = new CoreDynamicEntityLayer();
			// The private constructor assigns no handle here, so this destroy runs only if the
			// superclass constructor set one. It stops that handle from being lost when setHandle
			// overwrites it.
			if (returnCoreDynamicEntityLayer.mHandle != 0) { nativeDestroy(returnCoreDynamicEntityLayer.mHandle); }
			returnCoreDynamicEntityLayer.setHandle(internalHandle);
		}
		return returnCoreDynamicEntityLayer;
	}

	/**
	 * Used only by the factory, which sets the handle right after construction.
	 */
	private CoreDynamicEntityLayer() {
		super();
	}

	// constructor
	public CoreDynamicEntityLayer(CoreDynamicEntityDataSource dataSource) {
		super();
		// A null data source is sent to native code as handle 0.
		long retVal = nativeCreateWithDynamicEntityDataSource((dataSource != null) ? dataSource.getHandle() : 0);
		setHandle(retVal);
	}

	// methods
	public CoreDynamicEntityDataSource getDataSource() {
		// Like the other getters, this takes a fresh native handle and wraps it through the result
		// type's factory. Repeated calls are therefore not guaranteed to return the same Java
		// object.
		return CoreDynamicEntityDataSource.createFromHandle(nativeGetDataSource(getHandle()));
	}
	public boolean getIsPopupEnabled() {
		return nativeGetIsPopupEnabled(getHandle());
	}
	public void setIsPopupEnabled(boolean isPopupEnabled) {
		nativeSetIsPopupEnabled(getHandle(), isPopupEnabled);
	}
	public CoreVector getLabelDefinitions() {
		return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
	}
	public void setLabelDefinitions(CoreVector labelDefinitions) {
		// A null vector is sent as handle 0. The layer's native handle always goes first.
		nativeSetLabelDefinitions(getHandle(), (labelDefinitions != null) ? labelDefinitions.getHandle() : 0);
	}
	public boolean getLabelsEnabled() {
		return nativeGetLabelsEnabled(getHandle());
	}
	public void setLabelsEnabled(boolean labelsEnabled) {
		nativeSetLabelsEnabled(getHandle(), labelsEnabled);
	}
	public CorePopupDefinition getPopupDefinition() {
		return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
	}
	public void setPopupDefinition(CorePopupDefinition popupDefinition) {
		// A null popup definition is sent as handle 0.
		nativeSetPopupDefinition(getHandle(), (popupDefinition != null) ? popupDefinition.getHandle() : 0);
	}
	public CoreRenderer getRenderer() {
		return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
	}
	public void setRenderer(CoreRenderer renderer) {
		// A null renderer is sent as handle 0.
		nativeSetRenderer(getHandle(), (renderer != null) ? renderer.getHandle() : 0);
	}
	public CoreLayerSceneProperties getSceneProperties() {
		return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
	}
	public void setSceneProperties(CoreLayerSceneProperties layerSceneProperties) {
		nativeSetSceneProperties(getHandle(), (layerSceneProperties != null) ? layerSceneProperties.getHandle() : 0);
	}
	/**
	 * Track display properties have a getter only, with no matching setter in this wrapper.
	 */
	public CoreTrackDisplayProperties getTrackDisplayProperties() {
		return CoreTrackDisplayProperties.createCoreTrackDisplayPropertiesFromHandle(nativeGetTrackDisplayProperties(getHandle()));
	}
	public void clearSelection() {
		nativeClearSelection(getHandle());
	}
	/**
	 * Selected entities come back as a CoreArray handle, whereas the select and unselect methods
	 * take a CoreVector for their multi-item forms.
	 */
	public CoreArray getSelectedDynamicEntities() {
		return CoreArray.createFromHandle(nativeGetSelectedDynamicEntities(getHandle()));
	}
	public CoreArray getSelectedDynamicEntityObservations() {
		return CoreArray.createFromHandle(nativeGetSelectedDynamicEntityObservations(getHandle()));
	}
	/**
	 * Each select or unselect call has a single-item form and a vector form. Every form turns a
	 * null argument into handle 0 before the native call.
	 */
	public void selectDynamicEntities(CoreVector dynamicEntities) {
		nativeSelectDynamicEntities(getHandle(), (dynamicEntities != null) ? dynamicEntities.getHandle() : 0);
	}
	public void selectDynamicEntity(CoreDynamicEntity dynamicEntity) {
		nativeSelectDynamicEntity(getHandle(), (dynamicEntity != null) ? dynamicEntity.getHandle() : 0);
	}
	public void selectDynamicEntityObservation(CoreDynamicEntityObservation dynamicEntityObservation) {
		nativeSelectDynamicEntityObservation(getHandle(), (dynamicEntityObservation != null) ? dynamicEntityObservation.getHandle() : 0);
	}
	public void selectDynamicEntityObservations(CoreVector dynamicEntityObservations) {
		nativeSelectDynamicEntityObservations(getHandle(), (dynamicEntityObservations != null) ? dynamicEntityObservations.getHandle() : 0);
	}
	public void unselectDynamicEntities(CoreVector dynamicEntities) {
		nativeUnselectDynamicEntities(getHandle(), (dynamicEntities != null) ? dynamicEntities.getHandle() : 0);
	}
	public void unselectDynamicEntity(CoreDynamicEntity dynamicEntity) {
		nativeUnselectDynamicEntity(getHandle(), (dynamicEntity != null) ? dynamicEntity.getHandle() : 0);
	}
	public void unselectDynamicEntityObservation(CoreDynamicEntityObservation dynamicEntityObservation) {
		nativeUnselectDynamicEntityObservation(getHandle(), (dynamicEntityObservation != null) ? dynamicEntityObservation.getHandle() : 0);
	}
	public void unselectDynamicEntityObservations(CoreVector dynamicEntityObservations) {
		nativeUnselectDynamicEntityObservations(getHandle(), (dynamicEntityObservations != null) ? dynamicEntityObservations.getHandle() : 0);
	}

	// Native methods.
	private static native long nativeCreateWithDynamicEntityDataSource(long dataSource);
	/**
	 * Every native method is static and takes the layer handle first, except the creator. Object
	 * parameters and object results are raw handles.
	 */
	private static native long nativeGetDataSource(long nativeHandle);
	private static native boolean nativeGetIsPopupEnabled(long nativeHandle);
	private static native void nativeSetIsPopupEnabled(long nativeHandle, boolean isPopupEnabled);
	private static native long nativeGetLabelDefinitions(long nativeHandle);
	private static native void nativeSetLabelDefinitions(long nativeHandle, long labelDefinitions);
	private static native boolean nativeGetLabelsEnabled(long nativeHandle);
	private static native void nativeSetLabelsEnabled(long nativeHandle, boolean labelsEnabled);
	private static native long nativeGetPopupDefinition(long nativeHandle);
	private static native void nativeSetPopupDefinition(long nativeHandle, long popupDefinition);
	private static native long nativeGetRenderer(long nativeHandle);
	private static native void nativeSetRenderer(long nativeHandle, long renderer);
	private static native long nativeGetSceneProperties(long nativeHandle);
	private static native void nativeSetSceneProperties(long nativeHandle, long layerSceneProperties);
	private static native long nativeGetTrackDisplayProperties(long nativeHandle);
	private static native void nativeClearSelection(long nativeHandle);
	private static native long nativeGetSelectedDynamicEntities(long nativeHandle);
	private static native long nativeGetSelectedDynamicEntityObservations(long nativeHandle);
	private static native void nativeSelectDynamicEntities(long nativeHandle, long dynamicEntities);
	private static native void nativeSelectDynamicEntity(long nativeHandle, long dynamicEntity);
	private static native void nativeSelectDynamicEntityObservation(long nativeHandle, long dynamicEntityObservation);
	private static native void nativeSelectDynamicEntityObservations(long nativeHandle, long dynamicEntityObservations);
	private static native void nativeUnselectDynamicEntities(long nativeHandle, long dynamicEntities);
	private static native void nativeUnselectDynamicEntity(long nativeHandle, long dynamicEntity);
	private static native void nativeUnselectDynamicEntityObservation(long nativeHandle, long dynamicEntityObservation);
	private static native void nativeUnselectDynamicEntityObservations(long nativeHandle, long dynamicEntityObservations);
}
