package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreGroupLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UniqueListenableListImpl;
import com.esri.arcgisruntime.util.ListenableList;

/**
 * A layer that combines sublayers for collective display and control.
 * <p>
 * A Group Layer is a layer that combines several layers together. Group Layers are used for the collective
 * display and control of many sublayers
 */
public final class GroupLayer extends Layer {

    /**
     * Every wrapper holds the same native group layer that it hands to the base class, so property
     * calls and the child list always act on one native object.
     */
    private final CoreGroupLayer mCoreGroupLayer;
    private final ListenableList<Layer> mChildLayers;

    /**
     * Used by the cache only when it finds no wrapper for a native group layer; passing false keeps
     * the wrapper from being registered twice.
     */
    private final static WeakRefWrapperCache.CreateWrapperCallback<CoreGroupLayer, GroupLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreGroupLayer,GroupLayer>() {
        @Override
        public GroupLayer wrap(CoreGroupLayer coreLayer) {
            return new GroupLayer(coreLayer, false);
        }
    };
    /**
     * One wrapper per native group layer: the cache hands back the existing wrapper, and the
     * callback builds one only when none is held.
     */
    private final static WeakRefWrapperCache<CoreGroupLayer,GroupLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>
            (WRAPPER_CALLBACK);

    /**
     * Create the GroupLayer around the provided core layer,
     *
     * @param coreGroupLayer the core layer
     */
    public static GroupLayer createFromInternal(CoreGroupLayer coreGroupLayer) {
        if(coreGroupLayer != null){
            // Repeated calls with the same native layer return the same wrapper, so identity
            // checks and listeners stay consistent.
            return WRAPPER_CACHE.getWrapper(coreGroupLayer);
        } else {
            return null;
        }
    }

    /**
     * Create the GroupLayer around the provided core layer,
     *
     * @param coreGroupLayer the core layer
     */
    GroupLayer(CoreGroupLayer coreGroupLayer, boolean add){
        super(coreGroupLayer);
        mCoreGroupLayer = coreGroupLayer;
        // The child list wraps the native layer collection, so adding or removing here changes the
        // native group directly; the "Layer" label names the element type for the list's errors.
        mChildLayers = new UniqueListenableListImpl<>(mCoreGroupLayer.getLayers(), "Layer");
        // Iterating once walks every native child through the list, which has each child wrapped
        // when the group is built.
        for(Layer childLayer : mChildLayers){
            // nothing to do for each child layer
        }
        // Only public constructors register the new wrapper; the cache callback passes false,
        // since the cache records what it builds itself.
        if(add){
            WRAPPER_CACHE.addWrapper(this, mCoreGroupLayer);
        }
    }

    /**
     * Creates a GroupLayer.
     */
    public GroupLayer() {
        this(new CoreGroupLayer(), true);
    }

    /**
     * Creates a GroupLayer combining the provided layers for collective display and control.
     *
     * @param groupedLayers The collection of user defined Layers.
     * @throws IllegalArgumentException if groupedLayers is null or empty
     */
    public GroupLayer(Iterable<Layer> groupedLayers) {
        this(createCoreGroupLayer(groupedLayers), true);
    }

    /**
     * Creates a CoreGroupLayer around the provided layers, for collective display and control.
     *
     * @param groupedLayers The collection of user defined Layers.
     * @return CoreGroupLayer around the groupedLayers
     */
    private static CoreGroupLayer createCoreGroupLayer(Iterable<Layer> groupedLayers) {
        // Rejects a null or empty collection before any native object is created, so no partial
        // native group is left behind.
        Check.throwIfNullOrEmpty(groupedLayers, "layers");
        CoreVector coreLayers = CoreCollectionTypeConverterUtil.convertToInternal(groupedLayers, Layer.class);
        return new CoreGroupLayer(coreLayers);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final CoreGroupLayer getInternal() {
        return mCoreGroupLayer;
    }

    /**
     * The collection of child layers added to the GroupLayer.
     * <p>
     * Changes to the List affect the behavior of this GroupLayer.
     *
     * @return ListenableList of child layers added to the CoreGroupLayer instance.
     */
    public final ListenableList<Layer> getLayers() {
        return mChildLayers;
    }

    /**
     * A value indicating whether to show the child layers in legend.
     *
     * @return true if showing child layers in legend, false if not.
     */
    public final boolean isShowChildrenInLegend() {
        return mCoreGroupLayer.getShowChildrenInLegend();
    }

    /**
     * Sets a value indicating whether to show the child layers in legend.
     *
     * @param showChildrenInLegend true to show child layers in legend, false if not
     */
    public final void setShowChildrenInLegend(boolean showChildrenInLegend) {
        mCoreGroupLayer.setShowChildrenInLegend(showChildrenInLegend);
    }

    /**
     * Sets the mode of computing visibility of the group and its sub-layers.
     *
     * @param groupVisibilityMode how this group-layer computes layer visibility
     */
    public final void setVisibilityMode(GroupVisibilityMode groupVisibilityMode) {
        Check.throwIfNull(groupVisibilityMode, "groupVisibilityMode");
        mCoreGroupLayer.setVisibilityMode(CoreTypeConverterUtil.convertToInternal(groupVisibilityMode));
    }

    /**
     * Returns the mode of computing visibility of the group and its sub-layers.
     *
     * @return the visibility mode of the group layer
     */
    public final GroupVisibilityMode getVisibilityMode() {
        return CoreTypeConverterUtil.convertToPublic(mCoreGroupLayer.getVisibilityMode());
    }

    /**
     * Creates a copy of this GroupLayer.
     *
     * @return the copy
     */
    public final GroupLayer copy() {
        // The clone is a new native object, so the cache builds a separate wrapper for it rather
        // than returning this one.
        return createFromInternal((CoreGroupLayer)this.mCoreGroupLayer.clone());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onRequestRequired(CoreRequest request) {
        // Group layers have no remote source of their own, so each request runs against an unknown
        // resource with no credential or configuration.
        mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
    }
}
