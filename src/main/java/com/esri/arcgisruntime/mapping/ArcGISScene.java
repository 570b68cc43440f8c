package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreScene;
import com.esri.arcgisruntime.internal.mapping.SceneBasemapChangedListenerRunner;
import com.esri.arcgisruntime.internal.mapping.SceneBasemapChangedListenerRunnerImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.EventObject;

/**
 * A scene containing layers of 2D or 3D data to display in a {@link SceneView}.
 */
public final class ArcGISScene extends GeoModel {

   // Wrapper cache pair:
   private static final WeakRefWrapperCache.CreateWrapperCallback<CoreScene, ArcGISScene> WRAPPER_CALLBACK = coreScene -> new ArcGISScene(coreScene, false);
   /**
    * The cache maps each core scene to one wrapper, held weakly, so createFromInternal returns the
    * same ArcGISScene for the same core object while that wrapper is still reachable.
    */
   private static final WeakRefWrapperCache<CoreScene, ArcGISScene> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

   /**
    * Never reassigned; every getter and setter forwards to this core object, which is the source
    * of truth for surface, tiling scheme and JSON.
    */
   private final CoreScene mCoreScene;
   /**
    * Lazily wrapped from the core surface and wrapped again when the scene loads, since loading
    * may replace the core surface; setBaseSurface must update it along with the core.
    */
   private Surface mBaseSurface;
   private Map<String, Object> mUnknownJson;
   private Map<String, Object> mUnsupportedJson;
   /**
    * Copy-on-write so listeners can be added or removed while invokeBasemapChangedListener is
    * iterating, without a ConcurrentModificationException.
    */
   private final List<SceneBasemapChangedListenerRunner> mBasemapChangedRunners = new CopyOnWriteArrayList<>();

   // Main constructor used internally by wrapper cache:
   private ArcGISScene(CoreScene internal, boolean initializeChildWrappers) {
      // The superclass receives the same core object, so GeoModel and this class share state.
      super(internal);
      mCoreScene = internal;

      // Only public constructors pass true; the cache callback passes false because the cache
      // records the wrapper itself, and adding it again here would register it twice.
      if (initializeChildWrappers) {
         // Add to wrapper cache:
         WRAPPER_CACHE.addWrapper(this, mCoreScene);
      }
   }

   // Public constructors:

   /**
    * Creates a new, empty {@code ArcGISScene} instance.
    */
   public ArcGISScene() {
      // Delegate to the main constructor used internally by the wrapper cache:
      this(new CoreScene(), true);
   }

   /**
    * Creates a new {@code ArcGISScene} with the specified {@link Basemap}.
    *
    * @param basemap basemap to use with the scene
    * @throws NullPointerException if basemap is null
    */
   public ArcGISScene(Basemap basemap) {
      // Delegate to the main constructor used internally by the wrapper cache:
      this(checkAndCreate(basemap), true);

      // The basemap is already inside the core scene; this call also records the public Basemap
      // wrapper in GeoModel so getBasemap returns the caller's instance.
      setBasemap(basemap);
   }

   /**
    * Creates a new {@code ArcGISScene} with the specified {@link Basemap} and {@link Surface}.
    *
    * @param basemap     basemap to use with the scene
    * @param baseSurface surface to use with the scene
    * @throws NullPointerException if basemap or baseSurface is null
    */
   public ArcGISScene(Basemap basemap, Surface baseSurface) {
      // Delegate to the main constructor used internally by the wrapper cache:
      this(checkAndCreate(basemap), true);
      // Checked after the delegated constructor runs, so a null surface still creates and caches a
      // core scene before the exception.
      Check.throwIfNull(baseSurface, "baseSurface");

      setBasemap(basemap);
      setBaseSurface(baseSurface);
   }

   /**
    * Creates a new {@code ArcGISScene} with the specified {@link ArcGISScene.SceneViewTilingScheme}.
    *
    * @param sceneViewTilingScheme the tiling scheme to use for this scene
    * @throws NullPointerException if sceneViewTilingScheme is null
    */
   public ArcGISScene(ArcGISScene.SceneViewTilingScheme sceneViewTilingScheme) {
      // Delegate to the main constructor used internally by the wrapper cache:
      this(checkAndCreate(sceneViewTilingScheme), true);
   }

   /**
    * Creates a new {@code ArcGISScene} from a {@link PortalItem}.
    *
    * @param portalItem the {@link PortalItem} from which this scene should be constructed
    *
    * @throws NullPointerException if portalItem is null
    */
   public ArcGISScene(PortalItem portalItem) {
      // Delegate to the main constructor used internally by the wrapper cache:
      this(createCoreSceneFromPortalItem(portalItem), true);

      // Save a wrapper reference for the portal item:
      setItem(portalItem);

      // Initialize any requestable child wrapper objects that were available ahead of the
      // 'requestable property' machinery:
      initializeRequestableWrappers();
   }

   /**
    * Runs before this() so a null item throws before any core scene is built or cached.
    */
   private static CoreScene createCoreSceneFromPortalItem(PortalItem portalItem) {
      Check.throwIfNull(portalItem, "portalItem");
      return new CoreScene(portalItem.getInternal());
   }

   /**
    * Creates a new {@code ArcGISScene} from the URL of a web scene portal item.
    *
    * @param webSceneUrl URL to the web scene
    * @throws NullPointerException if webSceneUrl is null or empty
    * @throws IllegalArgumentException if the URL does not refer to a portal item
    */
   public ArcGISScene(String webSceneUrl) {
      // Delegate to the main constructor used internally by the wrapper cache:
      this(createCoreSceneFromUrl(webSceneUrl), true);

      // Save a wrapper reference for the portal item that was created by the core:
      CoreItem coreItem = mCoreScene.getItem();
      // A URL the core cannot resolve to a portal item leaves the item absent or of another type,
      // and construction fails rather than producing a scene without an item.
      if (coreItem instanceof CorePortalItem) {
         setItem(PortalItem.createFromInternal((CorePortalItem) coreItem));
      } else {
         // Thrown after the wrapper was added to the cache; the weak reference lets that
         // half-built scene be collected.
         throw new IllegalArgumentException("Unable to instantiate ArcGISScene from this webSceneUrl");
      }
   }

   private static CoreScene createCoreSceneFromUrl(String webSceneUrl) {
      Check.throwIfNullOrEmpty(webSceneUrl, "webSceneUrl");
      return new CoreScene(webSceneUrl);
   }

   /**
    * Creates an {@code ArcGISScene} containing a {@link Basemap} constructed with the specified {@link BasemapStyle}.
    *
    * @param basemapStyle style to use in the construction of the scene's basemap
    * @throws NullPointerException if basemapStyle is null
    */
   public ArcGISScene(BasemapStyle basemapStyle) {
      // Delegate to the main constructor used internally by the wrapper cache:
      this(createSceneFromStyle(basemapStyle), true);
   }

   private static CoreScene createSceneFromStyle(BasemapStyle basemapStyle) {
      Check.throwIfNull(basemapStyle, "basemapStyle");
      return new CoreScene(CoreTypeConverterUtil.convertToInternal(basemapStyle));
   }

   /**
    * Creates a copy of this scene.
    *
    * @return a new scene instance
    */
   public ArcGISScene copy() {
      // The clone is a new core object, so the converter yields a fresh wrapper rather than this
      // one.
      return (ArcGISScene) CoreTypeConverterUtil.convertToPublic(mCoreScene.clone());
   }

   /**
    * Creates a new {@code ArcGISScene} from a JSON string.
    * <p>
    * Returns {@code null} when the JSON string is not a valid JSON scene.
    *
    * @param json valid json string for an Arcgis scene
    * @return {@code ArcGISScene} object represented by json, or {@code null}
    * if the json string is invalid
    * @throws NullPointerException if json string is null or empty
    */
   public static ArcGISScene fromJson(String json) {
      // Empty input is rejected here; only non-empty text that the core cannot parse reaches the
      // null return below.
      Check.throwIfNullOrEmpty(json, "json");

      CoreScene internal;
      if ((internal = CoreScene.fromJSON(json)) != null) {
         // Passing true caches the new wrapper so later lookups of the same core scene return it.
         ArcGISScene sceneAndLayerWrappers = new ArcGISScene(internal, true);
         // Parsed JSON may already contain child objects, whose wrappers are built now rather than
         // on first request.
         sceneAndLayerWrappers.initializeRequestableWrappers();
         return sceneAndLayerWrappers;
      }
      
      return null;
   }

   /**
    * Validating in a static helper lets the null check run before the this() call, which must be
    * the first statement.
    */
   private static CoreScene checkAndCreate(Basemap basemap) {
      Check.throwIfNull(basemap, "basemap");
      return new CoreScene(basemap.getInternal());
   }

   private static CoreScene checkAndCreate(ArcGISScene.SceneViewTilingScheme sceneViewTilingScheme) {
      Check.throwIfNull(sceneViewTilingScheme, "sceneViewTilingScheme");
      return new CoreScene(CoreTypeConverterUtil.convertToInternal(sceneViewTilingScheme));
   }

   @Override
   public CoreScene getInternal() {
      return mCoreScene;
   }

   /**
    * @exclude
    */
   public static ArcGISScene createFromInternal(CoreScene mCoreScene) {
      // Null in gives null out instead of a cache lookup on a null key.
      return mCoreScene != null ? WRAPPER_CACHE.getWrapper(mCoreScene) : null;
   }

   /**
    * Gets the additional JSON content that was contained in the JSON from which this scene was
    * constructed, but which is unknown to this version of Runtime. This is useful for pass-through applications.
    * The returned map is read-only.
    *
    * @return a map of the json, keyed by the affected base object name
    */
   public Map<String, Object> getUnknownJson() {
      // Built once and reused; the unmodifiable wrapper blocks writes through the returned map.
      if (mUnknownJson == null) {
         // Create an unmodifiable Map wrapper around the core API dictionary:
         mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreScene.getUnknownJSON()));
      }
      return mUnknownJson;
   }

   /**
    * Gets the additional JSON content that was contained in the JSON from which this scene was
    * constructed, but which is not supported by this version of Runtime. This is useful for pass-through applications.
    * The returned map is read-only.
    *
    * @return a map of the json, keyed by the affected base object name
    */
   public Map<String, Object> getUnsupportedJson() {
      if (mUnsupportedJson == null) {
         // Create an unmodifiable Map wrapper around the core API dictionary:
         mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreScene.getUnsupportedJSON()));
      }
      return mUnsupportedJson;
   }

   // Initializes any child object wrappers that are invalidated when the scene reloads.
   @Override
   protected void initializeChildRequestableWrappers() {
      // Always wrapped anew: a load from a web scene replaces the core surface that an earlier
      // wrapper holds.
      mBaseSurface = Surface.createFromInternal(mCoreScene.getBaseSurface());
   }

   // Initializes collection wrappers for any child objects that are part of an invalidation collection response.
   @Override
   protected void initializeChildRequestableWrapperCollections() {
      // No collection wrappers for ArcGISScene.
   }

   @Override
   protected void invokeBasemapChangedListener(Basemap oldBasemap) {
      // Avoids allocating an event when no listener is registered.
      if (!mBasemapChangedRunners.isEmpty()) {
         ArcGISScene.BasemapChangedEvent evt = new ArcGISScene.BasemapChangedEvent(this, oldBasemap);
         for (SceneBasemapChangedListenerRunner runner : mBasemapChangedRunners) {
            runner.run(evt);
         }
      }
   }

   /**
    * Sets the surface for the scene.
    *
    * @param baseSurface the surface for this scene
    * @throws NullPointerException if baseSurface is null
    */
   public void setBaseSurface(Surface baseSurface) {
      Check.throwIfNull(baseSurface, "baseSurface");
      // Core first, so if the core call throws the cached wrapper still matches the core.
      mCoreScene.setBaseSurface(baseSurface.getInternal());
      mBaseSurface = baseSurface;
   }

   /**
    * Gets the {@link Surface} of this scene.
    *
    * @return the surface for this scene
    */
   public Surface getBaseSurface() {
      // Fills the field when neither initializeChildRequestableWrappers nor setBaseSurface has
      // run yet.
      if (mBaseSurface == null) {
         mBaseSurface = Surface.createFromInternal(mCoreScene.getBaseSurface());
      }
      return mBaseSurface;
   }

   /**
    * Returns the tiling scheme of this {@code ArcGISScene}.
    *
    * @return the tiling scheme
    */
   public ArcGISScene.SceneViewTilingScheme getSceneViewTilingScheme() {
      // Converted on every call; nothing is cached.
      return CoreTypeConverterUtil.convertToPublic(mCoreScene.getSceneViewTilingScheme());
   }

   /**
    * Registers a {@link ArcGISScene.BasemapChangedListener basemap changed listener} to handle
    * {@code BasemapChangedEvent}s.
    *
    * @param listener a {@code BasemapChangedListener} that implements the {@code basemapChanged}
    *                 method
    * @throws NullPointerException if listener is null
    */
   public void addBasemapChangedListener(ArcGISScene.BasemapChangedListener listener) {
      Check.throwIfNull(listener, "listener");
      // Each call adds a new runner, so registering the same listener twice makes it fire twice.
      mBasemapChangedRunners.add(new SceneBasemapChangedListenerRunnerImpl(listener));
   }

   /**
    * Unregisters a {@link ArcGISScene.BasemapChangedListener basemap changed listener} from this scene.
    *
    * @param listener the {@code BasemapChangedListener} instance to remove
    * @return {@code true} if the runner is found and successfully removed
    * @throws NullPointerException if listener is null
    */
   public boolean removeBasemapChangedListener(ArcGISScene.BasemapChangedListener listener) {
      Check.throwIfNull(listener, "listener");
      for (SceneBasemapChangedListenerRunner runner : mBasemapChangedRunners) {
         // Identity comparison: an equal but different listener object is not removed, and only
         // the first matching runner is removed per call.
         if (runner.getBasemapChangedListener() == listener) {
            return mBasemapChangedRunners.remove(runner);
         }
      }
      // Also reached for a listener that was never registered.
      return false;
   }

  /**
   * Defines an event to be fired when the basemap changes.
   *
   * @see ArcGISScene.BasemapChangedListener
   */
  public static final class BasemapChangedEvent extends EventObject {

     private static final long serialVersionUID = 1L;

     /**
      * Kept typed so getSource can return ArcGISScene without a cast.
      */
     private final ArcGISScene mSource;
     /**
      * May be null when the scene had no basemap before the change.
      */
     private final Basemap mOldBasemap;

     public BasemapChangedEvent(ArcGISScene source, Basemap oldBasemap) {
        super(source);
        mSource = source;
        mOldBasemap = oldBasemap;
     }

     @Override
     public ArcGISScene getSource() {
        return mSource;
     }

     /**
      * Returns the basemap that was being used by the scene prior to the basemap changing.
      *
      * @return old basemap
      */
     public Basemap getOldBasemap() {
        return mOldBasemap;
     }
  }

  /**
   * Defines an event handler to be invoked when the basemap changes.
   *
   * @see ArcGISScene.BasemapChangedEvent
   */
  public interface BasemapChangedListener {

     /**
      * Called when the basemap changes.
      *
      * @param basemapChangedEvent information about the basemap changed event
      */
     void basemapChanged(ArcGISScene.BasemapChangedEvent basemapChangedEvent);
  }

  /**
   * Defines the tiling scheme of an {@code ArcGISScene}.
   */
  public enum SceneViewTilingScheme {
     /**
      * Order of constants matters only if converters map by ordinal.
      */
     GEOGRAPHIC,
     WEB_MERCATOR
  }
}
