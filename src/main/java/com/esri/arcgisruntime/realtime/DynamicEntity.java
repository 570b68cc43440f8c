package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyLongProperty;
import javafx.beans.property.ReadOnlyLongWrapper;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * A dynamic entity.
 */
public final class DynamicEntity implements com.esri.arcgisruntime.mapping.GeoElement {

    private final com.esri.arcgisruntime.internal.jni.CoreDynamicEntity mCoreDynamicEntity;
    // attribute map for caching the data into cpp3x implementation
    private Map<String, Object> mAttributes;
    // geometry for caching the data into cpp3x implementation
    private Geometry mGeometry;
    // list of listenerRunners for event listener DynamicEntityChanged
    private final List<ListenerRunner<DynamicEntityChangedListener, DynamicEntityChangedEvent>> mDynamicEntityChangedListenerRunners = new CopyOnWriteArrayList<>();
    // Generate callback listener within dynamic entity constructor and then set the callback listener to
    // C++ dynamic entity, so that when dynamic entity changed, the callback listener
    // onDynamicEntityDynamicEntityChanged will be executed and the event will be fired to listeners in
    // listenerRunners list.
    private final com.esri.arcgisruntime.internal.jni.CoreDynamicEntityChangedCallbackListener mDynamicEntityDynamicEntityChanged = this::onDynamicEntityDynamicEntityChanged;

    // properties created from underlying C++ values or events
    private ReadOnlyLongWrapper mEntityIdProperty;
    private ReadOnlyObjectWrapper<com.esri.arcgisruntime.realtime.DynamicEntityObservation>
            mLatestObservationProperty;
    private DynamicEntityObservation mLatestObservation;

    // Wraps an existing C++ dynamic entity and registers for its change events.
    private DynamicEntity(
        com.esri.arcgisruntime.internal.jni.CoreDynamicEntity entity) {
        // The callback is held in a final field as well as registered natively, so the same
        // listener object stays reachable for as long as this entity is.
        mCoreDynamicEntity = entity;
        // set the callback event listener to the underlying C++ dynamic entity
        this.mCoreDynamicEntity.setDynamicEntityChangedEventCallback(mDynamicEntityDynamicEntityChanged);
    }

    /**
     * Returns the entity ID.
     */
    public final ReadOnlyLongProperty entityIdProperty() {
        // lazy create properties depending on underlying C++ values
        if (mEntityIdProperty == null) {
            // The property is a snapshot of the ID taken on first call; it is never updated
            // afterwards.
            mEntityIdProperty = new ReadOnlyLongWrapper(mCoreDynamicEntity.getEntityId());
        }
        return mEntityIdProperty.getReadOnlyProperty();
    }

    /**
     * Returns the entity ID.
     */
    public final long getEntityId() {
        // if properties already lazy created, use the property value instead in case access native C++ value
        if (mEntityIdProperty != null) {
            // Once the property exists, the ID is read from Java rather than crossing into native
            // code again.
            return mEntityIdProperty.get();
        }
        return mCoreDynamicEntity.getEntityId();
    }

    // Getter for the underlying C++ Api instance.
    public final com.esri.arcgisruntime.internal.jni.CoreDynamicEntity getInternal() {
        return mCoreDynamicEntity;
    }

    // Factory method to create new instances of this cpp3x class from an internal instance; returns null for null.
    public static DynamicEntity createFromInternal(
        com.esri.arcgisruntime.internal.jni.CoreDynamicEntity internalInstance) {
        return (internalInstance == null) ?
            null :
            new DynamicEntity(internalInstance);
    }

    /**
     * Returns the latest DynamicEntityObservation of this DynamicEntity.
     */
    public final com.esri.arcgisruntime.realtime.DynamicEntityObservation latestObservation() {
        // Each call builds a new wrapper from the native latest observation and returns null when
        // there is none; mLatestObservation and its property are not used here.
        return com.esri.arcgisruntime.realtime.DynamicEntityObservation
                .createFromInternal(mCoreDynamicEntity.getLatestObservation());
    }

    /**
     * Returns the list of DynamicEntityObservations contained in this DynamicEntity's observations list.
     *
     * @param maxNumberOfObservations the maximum number of observations to return
     * @return the list of dynamic entity observations
     */
    public final List<com.esri.arcgisruntime.realtime.DynamicEntityObservation> getObservations(int maxNumberOfObservations) {
        // The returned list cannot be modified; how many observations come back for zero or
        // negative counts is up to the native call.
        return com.esri.arcgisruntime.internal.util.UnmodifiableListImpl
                .createFromInternal(mCoreDynamicEntity.getObservations(maxNumberOfObservations));
    }
    
    /**
     * Adds a listener to listen to Dynamic entity changed events.
     *
     * @param listener the listener to the event
     *
     * @throws NullPointerException input listener is null
     */
    public final void addDynamicEntityChangedListener(DynamicEntityChangedListener listener) {
        // Listeners are checked for null on add; adding the same listener twice registers two
        // runners, so it is notified twice per event.
        Objects.requireNonNull(listener, Check.nullMessage("listener"));
        // create a listenerRunner that will run this listener when the core event is triggered and add it to list
        mDynamicEntityChangedListenerRunners
                .add(new ListenerRunner<DynamicEntityChangedListener, DynamicEntityChangedEvent>(listener) {
                    @Override
                    protected void onRun(DynamicEntityChangedEvent event) {
                        listener.onDynamicEntityChanged(event);
                    }
                });
    }

    /**
     * Removes a dynamic entity changed event listener. A previously added {@link
     * DynamicEntityChangedListener} will not be notified when an event occurs.
     *
     * @param listener the listener to the event, no longer needed
     * @return true if the listener was removed, otherwise false
     */
    public final boolean removeDynamicEntityChangedListener(DynamicEntityChangedListener listener) {
        // Matching is done by the runner helper against the wrapped listener.
        return ListenerRunner.removeListener(mDynamicEntityChangedListenerRunners, listener);
    }

    // the callback triggered when dynamic entity changed listener gets called
    private void onDynamicEntityDynamicEntityChanged(
        com.esri.arcgisruntime.internal.jni.CoreDynamicEntityChangedInfo coreDynamicEntityChangedInfo) {
        // reset the cached `DynamicEntity` data so that the data will be reloaded from cpp3x
        mGeometry = null;
        // Clearing both caches before listeners run means a listener calling getGeometry or
        // getAttributes reads the new native state rather than the values cached before the
        // change.
        mAttributes = null;
        // skip event creation if there are no listeners
        if (!mDynamicEntityChangedListenerRunners.isEmpty()) {
            // create corresponding events from internal instances and run the listeners with those events
            com.esri.arcgisruntime.realtime.DynamicEntityChangedInfo dynamicEntityChangedInfo =
                    com.esri.arcgisruntime.realtime.DynamicEntityChangedInfo
                            .createFromInternal(coreDynamicEntityChangedInfo);
            // One event instance is shared by every listener in this dispatch, so all listeners
            // see the same DynamicEntityChangedInfo and its cached observations.
            DynamicEntityChangedEvent dynamicEntityChangedEvent =
                    new DynamicEntityChangedEvent(this, dynamicEntityChangedInfo);
            // run all the listeners listening to this event with the event instance just created
            for (ListenerRunner<DynamicEntityChangedListener, DynamicEntityChangedEvent>
                    listenerRunner : mDynamicEntityChangedListenerRunners) {
                // The list is copy-on-write, so a listener that adds or removes listeners during
                // this loop does not disturb the iteration; the change applies from the next
                // event.
                listenerRunner.run(dynamicEntityChangedEvent);
            }

        } else {
            // With no listeners the changed info is never wrapped or handed out, so it is disposed
            // here; when listeners exist it is passed on in the event and not disposed in this
            // method.
            coreDynamicEntityChangedInfo.dispose();
        }
    }

    /**
     * Returns the attributes.
     */
    @Override
    public final java.util.Map<String, Object> getAttributes() {
        // if the attributes have not been retrieved, try to get them from native C++
        if (mAttributes == null) {
            // Wrapped as unmodifiable, so callers cannot change the cached map; it is rebuilt from
            // native data after the next change event clears it.
            mAttributes = Collections.unmodifiableMap(
                    new DictionaryImpl<>(mCoreDynamicEntity.getAttributes()));
        }

        return mAttributes;
    }

    /**
     * Returns the geometry.
     */
    @Override
    public final Geometry getGeometry() {
        // if the geometry have not been retrieved, try to get the value from native C++
        if (mGeometry == null) {
            // A null result from the converter leaves the cache empty, so every later call asks
            // native code again until it returns a geometry.
            mGeometry = com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil
                    .convertToPublic(mCoreDynamicEntity.getGeometry());
        }

        return mGeometry;
    }

    /**
     * Not supported; the geometry of a dynamic entity cannot be changed.
     *
     * @param geometry the geometry to be set
     * @throws UnsupportedOperationException always
     */
    @Override
    public final void setGeometry(Geometry geometry) {
        // Always throws, because the entity's geometry comes only from native observations.
        throw new UnsupportedOperationException("Changing the geometry of a dynamic entity is not supported");
    }

    // computes the callout location of this entity for the given point and map view
    @Override
    public final com.esri.arcgisruntime.geometry.Point computeCalloutLocation(
            com.esri.arcgisruntime.geometry.Point clickPoint, com.esri.arcgisruntime.mapping.view.MapView mapView) {
        // Null arguments are passed to native code as null rather than rejected here.
        return com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil
                .convertToPublic(mCoreDynamicEntity.computeCalloutLocation(
                        (clickPoint == null) ? null : clickPoint.getInternal(),
                        (mapView == null) ? null : mapView.getInternal()));
    }

    /**
     * Represents a DynamicEntityChangedEvent event. Instances of this class are delivered to listeners registered with the
     * DynamicEntity#addDynamicEntityChangedListener method.
     *
     * @see DynamicEntityChangedListener
     */
    public static final class DynamicEntityChangedEvent extends EventObject {

        private static final long serialVersionUID = 1L;

        private final DynamicEntity mSource;
        private final DynamicEntityChangedInfo mDynamicEntityChangedInfo;

        // Constructor responsible for forming DynamicEntityChangedEvents
        public DynamicEntityChangedEvent(
            DynamicEntity source,
            DynamicEntityChangedInfo dynamicEntityChangedEvent) {
            super(source);

            // Kept in a typed field so getSource can return DynamicEntity without a cast.
            mSource = source;
            mDynamicEntityChangedInfo = dynamicEntityChangedEvent;
        }

        /**
         * Returns the source dynamic entity.
         */
        @Override
        public final DynamicEntity getSource() {
            return mSource;
        }

        /**
         * Returns the DynamicEntityChangedInfo associated with this DynamicEntityChangedEvent
         */
        public final DynamicEntityChangedInfo getDynamicEntityChangedInfo() {
            return mDynamicEntityChangedInfo;
        }
    }

    /**
     * An interface for methods that will be called when DynamicEntityChanged happens.
     *
     * @see DynamicEntityChangedEvent
     */
    public interface DynamicEntityChangedListener {

        /**
         * Invoked when a DynamicEntityChanged happens.
         *
         * @param event a DynamicEntityChangedEvent event object containing information about the event
         */
        void onDynamicEntityChanged(DynamicEntityChangedEvent event);

    }
}
