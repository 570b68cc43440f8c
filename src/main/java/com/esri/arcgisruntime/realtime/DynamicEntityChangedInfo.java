package com.esri.arcgisruntime.realtime;

/**
 * Represents 'dynamic entity changed' info.
 * 
 * @see DynamicEntity.DynamicEntityChangedEvent
 */
public final class DynamicEntityChangedInfo {

    private final com.esri.arcgisruntime.internal.jni.CoreDynamicEntityChangedInfo
            mCoreDynamicEntityChangedInfo;

    // cached purged observation, used while the purged observation property has not been created
    private DynamicEntityObservation mPurgedObservation;
    // cached received observation, used while the received observation property has not been created
    private DynamicEntityObservation mReceivedObservation;

    // properties created from underlying C++ values or events
    private javafx.beans.property.ReadOnlyBooleanWrapper
            mDynamicEntityPurgedProperty;
    private javafx.beans.property.ReadOnlyObjectWrapper<com.esri.arcgisruntime.realtime.DynamicEntityObservation>
            mPurgedObservationProperty;
    private javafx.beans.property.ReadOnlyObjectWrapper<com.esri.arcgisruntime.realtime.DynamicEntityObservation>
            mReceivedObservationProperty;
    

    private DynamicEntityChangedInfo(
        com.esri.arcgisruntime.internal.jni.CoreDynamicEntityChangedInfo coreDynamicEntityChangedInfo) {
        mCoreDynamicEntityChangedInfo = coreDynamicEntityChangedInfo;
    }

    /**
     * The 'dynamic entity purged' flag.
     */
    public final javafx.beans.property.ReadOnlyBooleanProperty dynamicEntityPurgedProperty() {
        // lazy create properties depending on underlying C++ values
        if (mDynamicEntityPurgedProperty == null) {
            // The property is a snapshot taken on first call and never refreshed; later reads of
            // isDynamicEntityPurged return this stored value.
            mDynamicEntityPurgedProperty = new javafx.beans.property.ReadOnlyBooleanWrapper(isDynamicEntityPurged());
        }
        return mDynamicEntityPurgedProperty.getReadOnlyProperty();
    }


    /**
     * The 'dynamic entity purged' flag.
     */
    public final boolean isDynamicEntityPurged() {
        // if properties already lazy created, use the property value instead in case access native C++ value
        if (mDynamicEntityPurgedProperty != null) {
            return mDynamicEntityPurgedProperty.get();
        }
        // Until the property exists, every call reads the flag from native code.
        return mCoreDynamicEntityChangedInfo.getDynamicEntityPurged();
    }

    /**
     * The 'purged observation'.
     */
    public final javafx.beans.property.ReadOnlyObjectProperty<com.esri.arcgisruntime.realtime.DynamicEntityObservation>
            purgedObservationProperty() {
        // lazy create properties depending on underlying C++ values
        if (mPurgedObservationProperty == null) {
            // Created from the getter, so a property built after getPurgedObservation reuses the
            // same cached wrapper instance.
            mPurgedObservationProperty =
                    new javafx.beans.property.ReadOnlyObjectWrapper(getPurgedObservation());
        }
        return mPurgedObservationProperty.getReadOnlyProperty();
    }
    /**
     * The 'purged observation'.
     */
    public final com.esri.arcgisruntime.realtime.DynamicEntityObservation
            getPurgedObservation() {
        // if properties already lazy created, use the property value instead in case access native C++ value
        if (mPurgedObservationProperty == null) {
            // Caches the wrapper so repeated calls return the same object; a null native result is
            // not cached and is fetched again next time.
            if (mPurgedObservation == null) {
                mPurgedObservation = com.esri.arcgisruntime.realtime.DynamicEntityObservation.createFromInternal(
                        mCoreDynamicEntityChangedInfo.getPurgedObservation());
            }
            return mPurgedObservation;
        }
        // After the property exists it is the only source, and the plain field cache is no longer
        // read.
        return mPurgedObservationProperty.get();
    }

    /**
     * The 'received observation'.
     */
    public final javafx.beans.property.ReadOnlyObjectProperty<com.esri.arcgisruntime.realtime.DynamicEntityObservation>
            receivedObservationProperty() {
        // lazy create properties depending on underlying C++ values
        if (mReceivedObservationProperty == null) {
            // Same pattern as the purged observation: seeded from the getter so the cached wrapper
            // is reused.
            mReceivedObservationProperty =
                    new javafx.beans.property.ReadOnlyObjectWrapper(getReceivedObservation());
        }
        return mReceivedObservationProperty.getReadOnlyProperty();
    }
    /**
     * The 'received observation'.
     */
    public final com.esri.arcgisruntime.realtime.DynamicEntityObservation
            getReceivedObservation() {
        // if properties already lazy created, use the property value instead in case access native C++ value
        if (mReceivedObservationProperty == null) {
            if (mReceivedObservation == null) {
                // Null from native code means no observation was received; it stays uncached and
                // is looked up again on the next call.
                mReceivedObservation = com.esri.arcgisruntime.realtime.DynamicEntityObservation.createFromInternal(
                        mCoreDynamicEntityChangedInfo.getReceivedObservation());
            }
            return mReceivedObservation;
        }
        return mReceivedObservationProperty.get();
    }

   
    // Getter for the underlying C++ Api instance.
    public final com.esri.arcgisruntime.internal.jni.CoreDynamicEntityChangedInfo getInternal() {
        return mCoreDynamicEntityChangedInfo;

    }
    // Factory method to create new instances of this cpp3x class from an internal instance; returns null for null.
    public static DynamicEntityChangedInfo createFromInternal(
        com.esri.arcgisruntime.internal.jni.CoreDynamicEntityChangedInfo internalInstance) {
        // A null native instance maps to null, so callers of the factory must handle a null
        // result.
        return (internalInstance == null) ?
            null :
            new DynamicEntityChangedInfo(internalInstance);
    }
}
