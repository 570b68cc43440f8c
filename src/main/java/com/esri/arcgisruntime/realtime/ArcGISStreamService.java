package com.esri.arcgisruntime.realtime;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreArcGISStreamService;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * A data source for connecting to ArcGIS Streaming Services.
 * <p>
 * This type of data source may be used for making entities from a live Feed service. By default, entities arrive
 from the feed service without a spatial reference set on their geometry. If a spatial reference is required for
 your purposes, set one using the outSpatialReference property on your ArcGISStreamServiceFilter.
 */
public final class ArcGISStreamService extends DynamicEntityDataSource {

    /**
     * The core object this wrapper delegates to; also the key under which the wrapper is cached.
     */
    final CoreArcGISStreamService mCoreArcGISStreamService;
    /**
     * Runs the requests the core raises through onRequestRequired, with this source as the
     * requestor.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * Drops the cached info once loading finishes so later reads fetch fresh data from the core,
     * and tells any bound property to re-read.
     */
    @Override
    protected final void internalDoneLoadingListener()
    {
        mServiceInfo = null;

        // The property exists only after serviceInfoProperty was called; before then there is
        // nothing to notify.
        if(mServiceInfoPropertyImpl != null)
        {
            mServiceInfoPropertyImpl.invalidate();
        }
    }

    // Cached service info; cleared when loading finishes.
    private ArcGISStreamServiceInfo mServiceInfo;

    // Wraps a core object, adding the new wrapper to the cache when requested.
    private ArcGISStreamService(CoreArcGISStreamService internal, boolean cache)
    {
        // The superclass receives the same core object, so both layers share one native instance.
        super(internal);
        mCoreArcGISStreamService = internal;
        // Only wrappers made from a new core are registered here; the cache's own callback passes
        // false because the cache records the wrappers it creates itself.
        if(cache)
        {
            WRAPPER_CACHE.addWrapper(this, internal);
        }
    }

    /**
     * Constructs a default ArcGISStreamService data source given the URL for a streaming service.
     *
     * @param url the streaming service URL
     */
    public ArcGISStreamService(String url)
    {
        // A wrapper built from a URL always owns a fresh core, so it is cached so that
        // createFromInternal later returns this same instance.
        this(createCore(url), true);
    }

    // Performs the necessary implementation type conversions/checks and returns a core object.
    private static CoreArcGISStreamService createCore(String url)
    {
        // A null URL fails here with a named message rather than inside the native constructor.
        Objects.requireNonNull(url, Check.nullMessage("url"));

        return new CoreArcGISStreamService(url);
    }

    /**
     * Data filtering information accepted by this streaming service.
     *
     * @return the filter property
     */
    public final ObjectProperty<ArcGISStreamServiceFilter> filterProperty()
    {
        // The property is created lazily; until then getFilter and setFilter use the plain field.
        if(mFilterProperty == null)
        {
            // Seeded from getFilter, so a value set earlier through setFilter carries over into
            // the property.
            mFilterProperty = new SimpleObjectProperty<ArcGISStreamServiceFilter>(getFilter())
            {
                @Override
                protected void invalidated()
                {
                    // Every change, including set(null), is pushed to the core so the native
                    // filter matches the property value.
                    super.invalidated();
                    ArcGISStreamServiceFilter p = get();
                    mCoreArcGISStreamService.setFilter((p == null) ? null : p.getInternal());
                }
            };
        }
        return mFilterProperty;
    }

    private ObjectProperty<ArcGISStreamServiceFilter> mFilterProperty;
    private ArcGISStreamServiceFilter mFilter;

    /**
     * Data filtering information accepted by this streaming service.
     *
     * @return ArcGISStreamServiceFilter
     */
    public final ArcGISStreamServiceFilter getFilter()
    {
        // Once the property exists it is the single source of truth and mFilter is no longer read.
        if(mFilterProperty == null)
        {
            // Read from the core once and kept; a null core filter gives null and is fetched again
            // next call.
            if(mFilter == null)
            {
                mFilter = ArcGISStreamServiceFilter.createFromInternal(mCoreArcGISStreamService.getFilter());
            }
            return mFilter;
        }
        else
        {
            return mFilterProperty.get();
        }
    }

    /**
     * Data filtering information accepted by this streaming service.
     *
     * @param filter the ArcGISStreamServiceFilter
     */
    public final void setFilter(ArcGISStreamServiceFilter filter)
    {
        // Without a property the field and the core are updated together; with one, set() reaches
        // the core through invalidated().
        if(mFilterProperty == null)
        {
            this.mFilter = filter;
            mCoreArcGISStreamService.setFilter((filter == null) ? null : filter.getInternal());
        }
        else
        {
            mFilterProperty.set(filter);
        }
    }

    /**
     * Basic information regarding this current streaming service.
     *
     * @return ReadOnlyObjectProperty<ArcGISStreamServiceInfo>
     */
    public final ReadOnlyObjectProperty<ArcGISStreamServiceInfo> serviceInfoProperty()
    {
        // The supplier prefers the cached info and otherwise reads the core, so after loading
        // invalidates the property it shows the core's current info.
        if(mServiceInfoPropertyImpl == null)
        {
            mServiceInfoPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(() ->
            {
                // mServiceInfo gets nulled out when doneLoading fires - see internalDoneLoadingListener
                // So our implementation needs to behave accordingly.
                if(mServiceInfo != null)
                {
                    return mServiceInfo;
                }
                else
                {
                    return ArcGISStreamServiceInfo.createFromInternal(mCoreArcGISStreamService.getServiceInfo());
                }
            });
        }
        return mServiceInfoPropertyImpl.getReadOnlyProperty();
    }

    private ObjectPropertyThatCoreCanChangeImpl<ArcGISStreamServiceInfo> mServiceInfoPropertyImpl;

    /**
     * Basic information regarding this current streaming service.
     *
     * @return ArcGISStreamServiceInfo
     */
    public final ArcGISStreamServiceInfo getServiceInfo()
    {
        // Before the property exists the info is cached in mServiceInfo until loading completes
        // and clears it.
        if(mServiceInfoPropertyImpl == null)
        {
            if(mServiceInfo == null)
            {
                mServiceInfo = ArcGISStreamServiceInfo
                        .createFromInternal(mCoreArcGISStreamService.getServiceInfo());
            }
            return mServiceInfo;
        }
        else
        {
            return mServiceInfoPropertyImpl.getReadOnlyProperty().get();
        }
    }

    @Override
    public final CoreArcGISStreamService getInternal()
    {
        return mCoreArcGISStreamService;
    }

    /**
     * The cache creates wrappers for cores it has not seen with cache=false, because the cache
     * records them itself.
     */
    private static final CreateWrapperCallback<CoreArcGISStreamService, ArcGISStreamService> WRAPPER_CALLBACK =
            coreRef -> new ArcGISStreamService(coreRef, false);

    /**
     * Weak references let a wrapper be collected while the same core keeps returning one wrapper
     * as long as it is reachable.
     */
    private static final WeakRefWrapperCache<CoreArcGISStreamService, ArcGISStreamService> WRAPPER_CACHE = new
            WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Creates a public ArcGISStreamService object wrapping the given implementation-layer type object.
     *
     * @param internalObject the implementation-layer type
     * @return ArcGISStreamService
     */
    public static ArcGISStreamService createFromInternal(CoreArcGISStreamService internalObject)
    {
        // A null core maps to null instead of an entry in the cache.
        if(internalObject == null)
        {
            return null;
        }
        return WRAPPER_CACHE.getWrapper(internalObject);
    }

    @Override
    public final String getUri()
    {
        return mCoreArcGISStreamService.getURL();
    }

    /**
     * Returns null rather than a future; connecting is left to the core layer.
     */
    @Override
    protected final CompletableFuture<Void> onConnectAsync()
    {
        return null;
    }

    @Override
    protected final CompletableFuture<Void> onDisconnectAsync()
    {
        return null;
    }

    /**
     * Network requests raised by the core are run asynchronously and do not block the caller.
     */
    @Override
    protected final void onRequestRequired(CoreRequest request)
    {
        mRequestHandler.executeRequestAsync(request, this);
    }

    /**
     * Returns null; loading is carried out by the core layer.
     */
    @Override
    protected final CompletableFuture<DynamicEntityDataSourceInfo> onLoadAsync()
    {
        return null;
    }
}
