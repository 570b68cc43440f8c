package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreOGC3DTilesLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;
import java.util.Objects;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;

/**
 * Represents an OGC 3D Tiles service. It is used by a scene viewer to display
 * {@link com.esri.arcgisruntime.layers.Layer Layer} data in a {@link com.esri.arcgisruntime.mapping.view.SceneView
 * SceneView}.
 */

public final class Ogc3DTilesLayer extends Layer implements RemoteResource {

  /**
   * Wrappers built by the cache for an existing core object pass false so the constructor does not
   * register them a second time.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreOGC3DTilesLayer, Ogc3DTilesLayer> WRAPPER_CALLBACK =
      coreLayer -> new Ogc3DTilesLayer(coreLayer, false);
  private static final WeakRefWrapperCache<CoreOGC3DTilesLayer, Ogc3DTilesLayer> WRAPPER_CACHE = new
      WeakRefWrapperCache<>(
          WRAPPER_CALLBACK);
  private ReadOnlyStringWrapper mUriProperty;
  private DoubleProperty mAltitudeOffsetProperty;
  private Map<String, String> mCustomParameters;
  private BooleanProperty mOccludeSurfaceProperty;
  private RequestConfiguration mRequestConfiguration;
  private Credential mCredential;
  final CoreOGC3DTilesLayer mCoreOGC3DTilesLayer;

  /**
   * Public constructors pass cached as true so that createFromInternal later returns this same
   * wrapper for the core layer instead of building a new one.
   */
  private Ogc3DTilesLayer(CoreOGC3DTilesLayer coreOGC3DTilesLayer, boolean cached) {
    super(coreOGC3DTilesLayer);
    mCoreOGC3DTilesLayer = coreOGC3DTilesLayer;
    if (cached) {
      WRAPPER_CACHE.addWrapper(this, mCoreOGC3DTilesLayer);
    }
  }

  /**
   * Constructs an Ogc3dTilesLayer from the specified {@code uri}.
   * 
   * @param uri of the 3D Tiles server
   */

  public Ogc3DTilesLayer(String uri) {
   // A null uri throws NullPointerException in createCore, before the superclass or the cache sees
   // a core object.
   this(createCore(uri), true);
  }

  public Ogc3DTilesLayer(PortalItem portalItem) {
    this(createCore(portalItem), true);
    // mItem is set only after the core layer exists, so the layer reports the portal item it was
    // built from.
    mItem = portalItem;
  }

  private static CoreOGC3DTilesLayer createCore(PortalItem portalItem) {
    Objects.requireNonNull(portalItem, Check.nullMessage("item"));
    return new CoreOGC3DTilesLayer(portalItem.getInternal());
  }

  private static CoreOGC3DTilesLayer createCore(String uri) {
    Objects.requireNonNull(uri, Check.nullMessage("uri"));
    return new CoreOGC3DTilesLayer(uri);
  }

  /**
   * Returns the url to the 3D Tiles service.
   *
   * @return uri the url to the 3D Tiles service
   */
  @Override
  public final String getUri() {
    // Until uriProperty() has been called the value is read straight from the core layer; after
    // that the wrapper holds a copy made when it was created.
    return mUriProperty == null ? mCoreOGC3DTilesLayer.getURI() : mUriProperty.get();
  }

  /**
   * The URL property of the 3D Tiles layer.
   *
   * @return the read-only property of url
   */
  public final ReadOnlyStringProperty uriProperty() {
    if (mUriProperty == null) {
      // The property is seeded once from the core layer and nothing in this class updates it
      // afterwards.
      mUriProperty = new ReadOnlyStringWrapper(getUri());
    }
    return mUriProperty.getReadOnlyProperty();
  }

  /**
   * Returns the property of the vertical offset applied to the layer. Changes to the property are passed on to the
   * layer.
   *
   * @return the altitude offset property
   */
  public final DoubleProperty altitudeOffsetProperty() {
    if (mAltitudeOffsetProperty == null) {
      // The property is created lazily; from then on, every change to it is also written to the
      // core layer, so the core layer and the property agree.
      mAltitudeOffsetProperty = new SimpleDoubleProperty(this.getAltitudeOffset()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          double value = get();
          mCoreOGC3DTilesLayer.setAltitudeOffset(value);
        }
      };
    }
    return mAltitudeOffsetProperty;
  }

  /**
   * Gets the vertical offset applied to the nodes of the scene.
   *
   * @return the vertical offset
   */
  public final double getAltitudeOffset() {
    // Once the property exists it is read instead of the core layer, since it is what
    // setAltitudeOffset writes to.
    return mAltitudeOffsetProperty == null ?
        mCoreOGC3DTilesLayer.getAltitudeOffset() :
        mAltitudeOffsetProperty.get();
  }

  /**
   * Sets the vertical offset applied to the Ogc 3D Tiles layer in a scene.
   *
   * @param altitudeOffset property of 3D Tiles layer in double
   */
  public final void setAltitudeOffset(double altitudeOffset) {
    // Writing through the property when it exists keeps bound listeners notified; otherwise the
    // core layer is set directly.
    if (mAltitudeOffsetProperty == null) {
      mCoreOGC3DTilesLayer.setAltitudeOffset(altitudeOffset);
    } else {
      mAltitudeOffsetProperty.set(altitudeOffset);
    }
  }

  /**
   * Returns a map of additional, user defined parameter name - value pairs which will be appended to the 3D Tiles
   * layer's requests.
   *
   * @return the custom parameters
   */
  public final Map<String, String> getCustomParameters() {
    if (mCustomParameters == null) {
      // Built once over the core dictionary, so later puts on the returned map act on the core
      // layer's parameters rather than on a copy.
      mCustomParameters = new DictionaryImpl<>(mCoreOGC3DTilesLayer.getCustomParameters());
    }
    return mCustomParameters;
  }

  /**
   * Returns a boolean property that determines whether the Ogc 3D Tiles layer occludes the surface.
   *
   * @return property property of occludeSurface as boolean
   */
  public final BooleanProperty occludeSurfaceProperty() {
    if (mOccludeSurfaceProperty == null) {
      // Same lazy pattern as the altitude offset: invalidated() writes each new value through to
      // the core layer.
      mOccludeSurfaceProperty = new SimpleBooleanProperty(this.isOccludeSurface()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          boolean value = get();
          mCoreOGC3DTilesLayer.setOccludeSurface(value);
        }
      };
    }
    return mOccludeSurfaceProperty;
  }

  /**
   * Returns a boolean indicating whether the Ogc 3D Tiles layer occludes the surface in a scene.
   *
   * @return isOccludingSurface
   */
  public final boolean isOccludeSurface() {
    return mOccludeSurfaceProperty == null ? mCoreOGC3DTilesLayer.getOccludeSurface() : mOccludeSurfaceProperty.get();
  }

  /**
   * Sets whether the Ogc 3D Tiles layer occludes the surface in a scene.
   *
   * @param occludeSurface isOccluded
   */
  public final void setOccludeSurface(boolean occludeSurface) {
    // Going through the property when it exists fires its listeners and also updates the core
    // layer by way of invalidated().
    if (mOccludeSurfaceProperty == null) {
      mCoreOGC3DTilesLayer.setOccludeSurface(occludeSurface);
    } else {
      mOccludeSurfaceProperty.set(occludeSurface);
    }
  }

  /**
   * Gets the underlying native CoreOGC3DTilesLayer instance. The internal API is subject to change
   * without notice and isn't guaranteed to work in a future release.
   */

  @Override
  public final CoreOGC3DTilesLayer getInternal() {
    return mCoreOGC3DTilesLayer;
  }

  /**
   * Returns the wrapper the cache already holds for this core layer if there is one, or creates
   * one; a null argument gives null.
   */
  public static Ogc3DTilesLayer createFromInternal(CoreOGC3DTilesLayer coreOGC3DTilesLayer) {
    if (coreOGC3DTilesLayer == null) {
      return null;
    }
    return WRAPPER_CACHE.getWrapper(coreOGC3DTilesLayer);
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public final void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  @Override
  protected final void onRequestRequired(CoreRequest request) {
    // Requests from the core layer are run asynchronously and use this layer's credential and
    // request configuration.
    mRequestHandler.executeRequestAsync(request, this);
  }
}
