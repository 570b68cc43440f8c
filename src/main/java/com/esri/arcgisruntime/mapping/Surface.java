package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreSurface;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.collections.ListChangeListener;

/**
 * A base surface that uses elevation data to support 3D scenes.
 */
public final class Surface implements Loadable {

    /**
     * All surface state lives in this core object; the wrapper caches only the background grid and
     * the list wrapper.
     */
    private final CoreSurface mCoreSurface;
    private final RequestHandler mRequestHandler;
    private final LoadableImpl mLoadableInner;
    private final ElevationSourceList mElevationSources;

    private BackgroundGrid mBackgroundGrid;

    private Surface(final CoreSurface coreSurface) {
        mCoreSurface = coreSurface;
        mRequestHandler = new RequestHandler();
        // Requests raised by the core while loading are sent to onRequestRequired on this surface.
        mLoadableInner = new LoadableImpl(this, mCoreSurface, request -> onRequestRequired(request));
        mElevationSources = new ElevationSourceList(mCoreSurface.getElevationSources());
        // Wrappers for sources already in the core list are created at once, so a surface built
        // from an existing core object exposes them straight away.
        mElevationSources.initializeWrappers();
    }

    /**
     * Creates an empty Surface.
     */
    public Surface() {
        this(new CoreSurface());
    }

    /**
     * Creates a surface with the provided elevation data.
     *
     * @param elevationSources the elevation sources used to create the surface
     */
    public Surface(final Iterable<ElevationSource> elevationSources) {
        // The empty surface is built first so that the sources are added through the list, keeping
        // core list and wrappers in step.
        this();
        // A null iterable gives an empty surface rather than an error; sources are added in
        // iteration order.
        if (elevationSources != null) {
            for (ElevationSource elevationSource : elevationSources) {
                mElevationSources.add(elevationSource);
            }
        }
    }

    /**
     * Gets the internal CoreSurface encapsulated by the present object.
     *
     * @return present object as CoreSurface
     */
    public CoreSurface getInternal() {
        return mCoreSurface;
    }

    /**
     * Retrieves a Surface object from an existing CoreSurface.
     *
     * @param coreSurface core surface object to create from
     * @return the Surface object
     */
    public static Surface createFromInternal(final CoreSurface coreSurface) {
        return (coreSurface != null ? new Surface(coreSurface) : null);
    }

    /**
     * Gets an editable list of elevation sources used by the surface.
     *
     * @return editable list of ElevationSource
     */
    public ElevationSourceList getElevationSources() {
        return mElevationSources;
    }

    /**
     * Gets the elevation exaggeration factor to apply to the surface.
     *
     * <p>
     * Elevation exaggeration increases the vertical relief of a surface for
     * display.
     * </p>
     *
     * @return exaggeration factor
     */
    public float getElevationExaggeration() {
        return mCoreSurface.getElevationExaggeration();
    }

    /**
     * Sets the elevation exaggeration factor to apply to the surface.
     *
     * <p>
     * Elevation exaggeration increases the vertical relief of a surface for
     * display.
     * </p>
     *
     * @param exaggeration exaggeration factor
     */
    public void setElevationExaggeration(final float exaggeration) {
        // Negative factors are rejected; zero passes this check.
        Check.throwIfNegative(exaggeration, "exaggeration");
        mCoreSurface.setElevationExaggeration(exaggeration);
    }

    /**
     * Returns a value indicating if the surface is enabled.
     *
     * @return true if the surface is enabled; false otherwise
     */
    public boolean isEnabled() {
        return mCoreSurface.getIsEnabled();
    }

    /**
     * Sets a value indicating if the surface is enabled.
     *
     * @param enabled enabled value to set
     */
    public void setEnabled(final boolean enabled) {
        mCoreSurface.setIsEnabled(enabled);
    }

    /**
     * Gets the surface name.
     *
     * @return surface name
     */
    public String getName() {
        return mCoreSurface.getName();
    }

    /**
     * Sets the surface name.
     *
     * @param name the surface name
     */
    public void setName(final String name) {
        mCoreSurface.setName(name);
    }

    /**
     * Gets the surface's background grid style information.
     *
     * @return background grid style information
     * @see BackgroundGrid
     */
    public BackgroundGrid getBackgroundGrid() {
        // The grid wrapper is created on first call and reused, so changes made to it after that
        // act on the same core grid.
        if (mBackgroundGrid == null) {
            mBackgroundGrid = BackgroundGrid.createFromInternal(mCoreSurface.getBackgroundGrid());
        }
        return mBackgroundGrid;
    }

    /**
     * Sets the surface's background grid style information.
     *
     * @param backgroundGrid new background grid object to use
     */
    public void setBackgroundGrid(final BackgroundGrid backgroundGrid) {
        Check.throwIfNull(backgroundGrid, "backgroundGrid");
        // The given grid is cached so that getBackgroundGrid returns this same object afterwards.
        mBackgroundGrid = backgroundGrid;
        mCoreSurface.setBackgroundGrid(mBackgroundGrid.getInternal());
    }

    /**
     * Gets the elevation value from this surface for a given point.
     *
     * <p>
     * A request is started to get the elevation value from the surface.
     * </p>
     *
     * @param point A point in the surface's spatial reference.
     * @return elevation value
     */
    public ListenableFuture<Double> getElevationAsync(final Point point) {
        Check.throwIfNull(point, "point");
        // The core task result is unwrapped on completion; the elevation arrives as a 64-bit float
        // value.
        return new CoreTaskListenableFuture<Double>(mCoreSurface.getElevationAsync(point.getInternal())) {
            @Override
            protected Double convertElement(final CoreElement element) {
                final double elevation = element.getValueAsFloat64();
                return new Double(elevation);
            }
        };
    }

    /**
     * Set the navigation constraint on the surface.
     *
     * @param navigationConstraint the navigation constraint used when
     *                             navigating over the surface
     * @see NavigationConstraint
     */
    public void setNavigationConstraint(final NavigationConstraint navigationConstraint) {
        Check.throwIfNull(navigationConstraint, "navigationConstraint");
        mCoreSurface.setNavigationConstraint(CoreTypeConverterUtil.convertToInternal(navigationConstraint));
    }

    /**
     * The navigation constraint used when navigating over this surface.
     *
     * @return the navigation constraint
     * @see NavigationConstraint
     */
    public NavigationConstraint getNavigationConstraint() {
        return CoreTypeConverterUtil.convertToPublic(mCoreSurface.getNavigationConstraint());
    }

    /**
     * Sets the opacity applied to the surface's displayed content.
     *
     * @param opacity a float value
     */
    public void setOpacity(final float opacity) {
        mCoreSurface.setOpacity(opacity);
    }

    /**
     * Returns the opacity that is currently being applied to the surface's displayed content.
     *
     * @return a float value
     */
    public float getOpacity() {
        return mCoreSurface.getOpacity();
    }

    /**
     * Handler for internal Request objects.
     */
    private void onRequestRequired(final CoreRequest coreRequest) {
        // The request is handled as a remote resource known only by its URI, with no credentials
        // or extra details.
        mRequestHandler.executeRequestAsync(coreRequest, new UnknownRemoteResource(coreRequest.getURI(), null, null));
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();

    }

    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();

    }

    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    @Override
    public void addDoneLoadingListener(final Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    @Override
    public boolean removeDoneLoadingListener(final Runnable runnable) {
        return mLoadableInner.removeDoneLoadingListener(runnable);
    }

    @Override
    public void addLoadStatusChangedListener(final LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);

    }

    @Override
    public boolean removeLoadStatusChangedListener(final LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override
    public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableInner.loadStatusProperty();
    }

    @Override
    public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableInner.loadErrorProperty();
    }

    /**
     * An editable and observable tracking list for elevation sources in the surface.
     */
    public static final class ElevationSourceList implements ListenableList<ElevationSource> {

        /**
         * Every list call is forwarded to this object, which keeps the core vector and the
         * listeners in step.
         */
        private final ListenableListImpl<ElevationSource> mListenableListImpl;

        /**
         * Creates a tracking list object.
         *
         * @param coreList - the CoreVector to hold the elevation sources
         */
        ElevationSourceList(CoreVector coreList) {
            mListenableListImpl = new ListenableListImpl<ElevationSource>(this, coreList);
        }

        @Override
        public void addListChangedListener(final ListChangedListener<ElevationSource> listener) {
            mListenableListImpl.addListChangedListener(listener);
        }

        @Override
        public boolean removeListChangedListener(final ListChangedListener<ElevationSource> listener) {
            return mListenableListImpl.removeListChangedListener(listener);
        }

        @Override
        public int size() {
            return mListenableListImpl.size();
        }

        @Override
        public boolean isEmpty() {
            return mListenableListImpl.isEmpty();
        }

        @Override
        public boolean contains(final Object object) {
            return mListenableListImpl.contains(object);
        }

        @Override
        public Iterator<ElevationSource> iterator() {
            return mListenableListImpl.iterator();
        }

        @Override
        public Object[] toArray() {
            return mListenableListImpl.toArray();
        }

        @Override
        public <T> T[] toArray(final T[] ts) {
            return mListenableListImpl.toArray(ts);
        }

        @Override
        public boolean add(final ElevationSource elevationSource) {
            return mListenableListImpl.add(elevationSource);
        }

        @Override
        public boolean remove(final Object object) {
            return mListenableListImpl.remove(object);
        }

        @Override
        public boolean containsAll(final Collection<?> collection) {
            return mListenableListImpl.containsAll(collection);
        }

        @Override
        public boolean addAll(final Collection<? extends ElevationSource> collection) {
            return mListenableListImpl.addAll(collection);
        }

        @Override
        public boolean addAll(final int i, final Collection<? extends ElevationSource> collection) {
            // This overload never inserts anything and always returns false, whatever index or
            // collection is given.
            return false;
        }

        @Override
        public boolean removeAll(final Collection<?> collection) {
            return mListenableListImpl.removeAll(collection);
        }

        @Override
        public boolean retainAll(final Collection<?> collection) {
            return mListenableListImpl.retainAll(collection);
        }

        @Override
        public void clear() {
            mListenableListImpl.clear();
        }

        @Override
        public ElevationSource get(final int i) {
            return mListenableListImpl.get(i);
        }

        @Override
        public ElevationSource set(final int i, final ElevationSource elevationSource) {
            return mListenableListImpl.set(i, elevationSource);
        }

        @Override
        public void add(int i, ElevationSource elevationSource) {
            mListenableListImpl.add(i, elevationSource);
        }

        @Override
        public ElevationSource remove(int i) {
            return mListenableListImpl.remove(i);
        }

        @Override
        public int indexOf(final Object object) {
            return mListenableListImpl.indexOf(object);
        }

        @Override
        public int lastIndexOf(final Object object) {
            return mListenableListImpl.lastIndexOf(object);
        }

        @Override
        public ListIterator<ElevationSource> listIterator() {
            return mListenableListImpl.listIterator();
        }

        @Override
        public ListIterator<ElevationSource> listIterator(final int i) {
            return mListenableListImpl.listIterator(i);
        }

        @Override
        public List<ElevationSource> subList(final int fromIndex, final int toIndex) {
            return mListenableListImpl.subList(fromIndex, toIndex);
        }

        /**
         * Makes sure that the Java wrapper elevation sources have been created.
         * Must be called by the Surface.
         */
        void initializeWrappers() {
            // Calling get on each index is what makes the wrappers; the returned values are
            // discarded.
            for (int i = 0; i < mListenableListImpl.size(); i++) {
                mListenableListImpl.get(i);
            }
        }

        @Override
        public void addListener(ListChangeListener<? super ElevationSource> listener) {
            mListenableListImpl.addListener(listener);
        }

        @Override
        public void removeListener(ListChangeListener<? super ElevationSource> listener) {
            mListenableListImpl.removeListener(listener);
        }

        @Override
        public boolean addAll(ElevationSource... elementsArray) {
            return mListenableListImpl.addAll(elementsArray);
        }

        @Override
        public boolean setAll(ElevationSource... elementsArray) {
            return mListenableListImpl.setAll(elementsArray);
        }

        @Override
        public boolean setAll(Collection<? extends ElevationSource> elementsCollection) {
            return mListenableListImpl.setAll(elementsCollection);
        }

        @Override
        public boolean removeAll(ElevationSource... elementsArray) {
            return mListenableListImpl.removeAll(elementsArray);
        }

        @Override
        public boolean retainAll(ElevationSource... elementsArray) {
            return mListenableListImpl.retainAll(elementsArray);
        }

        @Override
        public void remove(int sourceIndex, int targetIndex) {
            mListenableListImpl.remove(sourceIndex, targetIndex);
        }

        @Override
        public void addListener(InvalidationListener listener) {
            mListenableListImpl.addListener(listener);
        }

        @Override
        public void removeListener(InvalidationListener listener) {
            mListenableListImpl.removeListener(listener);
        }

    }

}
