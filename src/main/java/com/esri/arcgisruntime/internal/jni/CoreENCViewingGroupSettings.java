package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contains Boolean settings that are context-specific (e.g. naval, land, other)
 * for each viewing group
 */
public class CoreENCViewingGroupSettings {

	/**
	 * Native handle this wrapper owns. 0 means no native object, either because none was adopted
	 * yet or because it was disposed.
	 */
	protected long mHandle;
	/**
	 * Ensures the native object is destroyed at most once, even if dispose() and the finalizer run
	 * on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Runs the runtime initialization before any native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Wraps an existing native handle and takes ownership of it: dispose() or finalization
	 * destroys it. A handle of 0 gives null. Wrapping the same handle twice would destroy it
	 * twice.
	 */
	public static CoreENCViewingGroupSettings createCoreENCViewingGroupSettingsFromHandle(long handle) {
		CoreENCViewingGroupSettings result = null;
		if (handle != 0) {
			result = new CoreENCViewingGroupSettings();

			// Any handle the new wrapper already holds is destroyed before being replaced, so it
			// is not leaked.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Leaves mHandle at 0. Instances get their handle through the factory.
	 */
	protected CoreENCViewingGroupSettings() {
	}

	public long getHandle() {
		return this.mHandle;
	}

	/**
	 * Gets or Sets the value for whether All Isolated Dangers is enabled for this viewing group
	 * @return
	 */
	public boolean getAllIsolatedDangers(){
		// Every accessor passes the current handle unchecked. After dispose() that handle is 0, so
		// no accessor may be called after disposal.
		return nativeGetAllIsolatedDangers(getHandle());
	}

	/**
	 * Gets or Sets the value for whether All Isolated Dangers is enabled for this viewing group
	 * @param value
	 */
	public void setAllIsolatedDangers(boolean value){
		// Writes straight to the native settings. Nothing is cached on the Java side, so the
		// matching getter reads back what the native object holds.
		nativeSetAllIsolatedDangers(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Archipelagic Seas Lanes is enabled for this viewing group
	 * @return
	 */
	public boolean getArchipelagicSeaLanes(){
		return nativeGetArchipelagicSeaLanes(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Archipelagic Seas Lanes is enabled for this viewing group
	 * @param value
	 */
	public void setArchipelagicSeaLanes(boolean value){
		nativeSetArchipelagicSeaLanes(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Boundaries and Limits is enabled for this viewing group
	 * @return
	 */
	public boolean getBoundariesAndLimits(){
		return nativeGetBoundariesAndLimits(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Boundaries and Limits is enabled for this viewing group
	 * @param value
	 */
	public void setBoundariesAndLimits(boolean value){
		nativeSetBoundariesAndLimits(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Buoys, Beacons and Aids to Navigation is enabled for this viewing group
	 * @return
	 */
	public boolean getBuoysBeaconsAidsToNavigation(){
		return nativeGetBuoysBeaconsAidsToNavigation(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Buoys, Beacons and Aids to Navigation is enabled for this viewing group
	 * @param value
	 */
	public void setBuoysBeaconsAidsToNavigation(boolean value){
		nativeSetBuoysBeaconsAidsToNavigation(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Buoys, Beacons and Structures is enabled for this viewing group
	 * @return
	 */
	public boolean getBuoysBeaconsStructures(){
		return nativeGetBuoysBeaconsStructures(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Buoys, Beacons and Structures is enabled for this viewing group
	 * @param value
	 */
	public void setBuoysBeaconsStructures(boolean value){
		nativeSetBuoysBeaconsStructures(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Chart Scale Boundaries is enabled for this viewing group
	 * @return
	 */
	public boolean getChartScaleBoundaries(){
		return nativeGetChartScaleBoundaries(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Chart Scale Boundaries is enabled for this viewing group
	 * @param value
	 */
	public void setChartScaleBoundaries(boolean value){
		nativeSetChartScaleBoundaries(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Depth Contours is enabled for this viewing group
	 * @return
	 */
	public boolean getDepthContours(){
		return nativeGetDepthContours(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Depth Contours is enabled for this viewing group
	 * @param value
	 */
	public void setDepthContours(boolean value){
		nativeSetDepthContours(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Drying Line is enabled for this viewing group
	 * @return
	 */
	public boolean getDryingLine(){
		return nativeGetDryingLine(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Drying Line is enabled for this viewing group
	 * @param value
	 */
	public void setDryingLine(boolean value){
		nativeSetDryingLine(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Lights is enabled for this viewing group
	 * @return
	 */
	public boolean getLights(){
		return nativeGetLights(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Lights is enabled for this viewing group
	 * @param value
	 */
	public void setLights(boolean value){
		nativeSetLights(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Magnetic Variation is enabled for this viewing group
	 * @return
	 */
	public boolean getMagneticVariation(){
		return nativeGetMagneticVariation(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Magnetic Variation is enabled for this viewing group
	 * @param value
	 */
	public void setMagneticVariation(boolean value){
		nativeSetMagneticVariation(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Other Miscellaneous is enabled for this viewing group
	 * @return
	 */
	public boolean getOtherMiscellaneous(){
		return nativeGetOtherMiscellaneous(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Other Miscellaneous is enabled for this viewing group
	 * @param value
	 */
	public void setOtherMiscellaneous(boolean value){
		nativeSetOtherMiscellaneous(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Prohibited and Restricted Areas is enabled for this viewing group
	 * @return
	 */
	public boolean getProhibitedAndRestrictedAreas(){
		return nativeGetProhibitedAndRestrictedAreas(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Prohibited and Restricted Areas is enabled for this viewing group
	 * @param value
	 */
	public void setProhibitedAndRestrictedAreas(boolean value){
		nativeSetProhibitedAndRestrictedAreas(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Seabed is enabled for this viewing group
	 * @return
	 */
	public boolean getSeabed(){
		return nativeGetSeabed(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Seabed is enabled for this viewing group
	 * @param value
	 */
	public void setSeabed(boolean value){
		nativeSetSeabed(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Ships Routing Systems and Ferry Routes is enabled for this viewing group
	 * @return
	 */
	public boolean getShipsRoutingSystemsAndFerryRoutes(){
		return nativeGetShipsRoutingSystemsAndFerryRoutes(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Ships Routing Systems and Ferry Routes is enabled for this viewing group
	 * @param value
	 */
	public void setShipsRoutingSystemsAndFerryRoutes(boolean value){
		nativeSetShipsRoutingSystemsAndFerryRoutes(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Spot Soundings is enabled for this viewing group
	 * @return
	 */
	public boolean getSpotSoundings(){
		return nativeGetSpotSoundings(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Spot Soundings is enabled for this viewing group
	 * @param value
	 */
	public void setSpotSoundings(boolean value){
		nativeSetSpotSoundings(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Standard Miscellaneous is enabled for this viewing group
	 * @return
	 */
	public boolean getStandardMiscellaneous(){
		return nativeGetStandardMiscellaneous(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Standard Miscellaneous is enabled for this viewing group
	 * @param value
	 */
	public void setStandardMiscellaneous(boolean value){
		nativeSetStandardMiscellaneous(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Submarine Cables and Pipelines is enabled for this viewing group
	 * @return
	 */
	public boolean getSubmarineCablesAndPipelines(){
		return nativeGetSubmarineCablesAndPipelines(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Submarine Cables and Pipelines is enabled for this viewing group
	 * @param value
	 */
	public void setSubmarineCablesAndPipelines(boolean value){
		nativeSetSubmarineCablesAndPipelines(getHandle(), value);
	}

	/**
	 * Gets or Sets the value for whether Tidal is enabled for this viewing group
	 * @return
	 */
	public boolean getTidal(){
		return nativeGetTidal(getHandle());
	}

	/**
	 * Gets or Sets the value for whether Tidal is enabled for this viewing group
	 * @param value
	 */
	public void setTidal(boolean value){
		nativeSetTidal(getHandle(), value);
	}

	/**
	 * Resets all settings associated with the specific viewing group to their
	 * defaults.
	 */
	public void resetToDefaults()
	{
		// Affects only the native object. Since nothing is cached here, getters called afterwards
		// return the default values.
		nativeResetToDefaults(getHandle());
	}

	@Override
	protected void finalize() throws Throwable {
		try {

			disposeInner();

		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreENCViewingGroupSettings.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Does not destroy the handle being replaced. A caller that swaps out a live handle must
	 * destroy it first, as the factory does.
	 */
	protected void setHandle(long handle) {
	    this.mHandle = handle;
    }

	/**
	 * Safe to call more than once. Only the first call, or the finalizer if it comes first,
	 * destroys the native object.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Only the thread that flips the flag from false to true gets past this point.
		if (mDisposed.compareAndSet(false, true)) {			
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Cleared even when it was already 0, so getHandle() reports 0 after disposal.
			setHandle(0);
		}
	}

	/**
	 * Kept static so that a handle can be freed without a live wrapper, as the factory does.
	 */
	protected static native void nativeDestroy(long handle);

	private static native boolean nativeGetAllIsolatedDangers(long handle);

	private static native void nativeSetAllIsolatedDangers(long handle, boolean value);

	private static native boolean nativeGetArchipelagicSeaLanes(long handle);

	private static native void nativeSetArchipelagicSeaLanes(long handle, boolean value);

	private static native boolean nativeGetBoundariesAndLimits(long handle);

	private static native void nativeSetBoundariesAndLimits(long handle, boolean value);

	private static native boolean nativeGetBuoysBeaconsAidsToNavigation(long handle);

	private static native void nativeSetBuoysBeaconsAidsToNavigation(long handle, boolean value);

	private static native boolean nativeGetBuoysBeaconsStructures(long handle);

	private static native void nativeSetBuoysBeaconsStructures(long handle, boolean value);

	private static native boolean nativeGetChartScaleBoundaries(long handle);

	private static native void nativeSetChartScaleBoundaries(long handle, boolean value);

	private static native boolean nativeGetDepthContours(long handle);

	private static native void nativeSetDepthContours(long handle, boolean value);

	private static native boolean nativeGetDryingLine(long handle);

	private static native void nativeSetDryingLine(long handle, boolean value);

	private static native boolean nativeGetLights(long handle);

	private static native void nativeSetLights(long handle, boolean value);

	private static native boolean nativeGetMagneticVariation(long handle);

	private static native void nativeSetMagneticVariation(long handle, boolean value);

	private static native boolean nativeGetOtherMiscellaneous(long handle);

	private static native void nativeSetOtherMiscellaneous(long handle, boolean value);

	private static native boolean nativeGetProhibitedAndRestrictedAreas(long handle);

	private static native void nativeSetProhibitedAndRestrictedAreas(long handle, boolean value);

	private static native boolean nativeGetSeabed(long handle);

	private static native void nativeSetSeabed(long handle, boolean value);

	private static native boolean nativeGetShipsRoutingSystemsAndFerryRoutes(long handle);

	private static native void nativeSetShipsRoutingSystemsAndFerryRoutes(long handle, boolean value);

	private static native boolean nativeGetSpotSoundings(long handle);

	private static native void nativeSetSpotSoundings(long handle, boolean value);

	private static native boolean nativeGetStandardMiscellaneous(long handle);

	private static native void nativeSetStandardMiscellaneous(long handle, boolean value);

	private static native boolean nativeGetSubmarineCablesAndPipelines(long handle);

	private static native void nativeSetSubmarineCablesAndPipelines(long handle, boolean value);

	private static native boolean nativeGetTidal(long handle);

	private static native void nativeSetTidal(long handle, boolean value);

	private static native void nativeResetToDefaults(long handle);
}
