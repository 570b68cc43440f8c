package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreImageFrame;
import com.esri.arcgisruntime.internal.mapping.view.ImageFrameImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.scene.image.Image;

/**
 * An ImageFrame is a georeferenced 2D rectangular raster, based on an image, that resides within a scene's
 * {@link com.esri.arcgisruntime.mapping.view.ImageOverlayCollection ImageOverlayCollection} and is rendered with the
 * scene. An ImageFrame is overlaid onto the scene by specifying the opacity and whether it is visible through its
 * {@link com.esri.arcgisruntime.mapping.view.ImageOverlay ImageOverlay} object.
 * 
 * <p>
 * The scene view updates the {@link com.esri.arcgisruntime.mapping.view.ImageOverlay ImageOverlay}, and the
 * {@link com.esri.arcgisruntime.mapping.view.ImageOverlay ImageOverlay} will then pushes the image to the scene view
 * when needed. The image frame can be either rectangle or a quadrilateral, but it cannot be rotated relative to the
 * scene's coordinate system, so the image will be oriented North-South & East-West. Any skew of the image will be
 * relative to the basemap.
 * </p>
 * 
 */
public final class ImageFrame implements RemoteResource, Loadable {

	/**
	 * Creates an ImageFrame from an internal instance.
	 * 
	 * @param coreImageFrame
	 * @return
	 */
	public static ImageFrame createFromInternal(CoreImageFrame coreImageFrame) {
		if (coreImageFrame != null) {
			return new ImageFrame(coreImageFrame);
		} else {
			return null;
		}
	}

	private final ImageFrameImpl mImageFrameImpl;
	private Image mImage;

	private ImageFrame(ImageFrameImpl imageFrameImpl) {
		mImageFrameImpl = imageFrameImpl;
	}

	private ImageFrame(CoreImageFrame coreImageFrame) {
		this(new ImageFrameImpl(coreImageFrame));
	}

	/**
	 * Validates both arguments before anything native is created, so a null image or extent throws
	 * without allocating.
	 */
	private static ImageFrameImpl checkAndCreate(Image image, Envelope extent) {
		Check.throwIfNull(image, "image");
		Check.throwIfNull(extent, "extent");

		CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);
		CoreImageFrame coreImageFrame = new CoreImageFrame(coreImage, extent.getInternal());
		// The converted image is disposed in finally whether or not wrapping succeeds; the image
		// frame is expected to hold its own copy.
		try {
			return new ImageFrameImpl(coreImageFrame);
		} finally {
			// The converter may return null, so disposal is guarded.
			if (coreImage != null) {
				coreImage.dispose();
			}
		}
	}

	/**
	 * Creates an ImageFrame with an Envelope extent.
	 * 
	 * @param image
	 * @param extent
	 */
	public ImageFrame(Image image, Envelope extent) {
		// The public image is kept so getImage returns the exact object passed in rather than a
		// converted copy.
		this(checkAndCreate(image, extent));
		mImage = image;
	}

	/**
	 * Same sequence as the Envelope overload, differing only in the geometry handed to the
	 * internal frame.
	 */
	private static ImageFrameImpl checkAndCreate(Image image, Polygon quadrilateral) {
		Check.throwIfNull(image, "image");
		Check.throwIfNull(quadrilateral, "quadrilateral");

		CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);
		CoreImageFrame coreImageFrame = new CoreImageFrame(coreImage, quadrilateral.getInternal());
		try {
			return new ImageFrameImpl(coreImageFrame);
		} finally {
			if (coreImage != null) {
				coreImage.dispose();
			}
		}
	}

	/**
	 * Creates an ImageFrame that can be either a rectangle or a quadrilateral using a Polygon contains four Points.
	 * 
	 * @param image
	 * @param quadrilateral
	 */
	public ImageFrame(Image image, Polygon quadrilateral) {
		this(checkAndCreate(image, quadrilateral));
		mImage = image;
	}

	/**
	 * Creates an ImageFrame with a URI which an ImageFrameWMSLayer will use to access a WMS service to download an
	 * image.Once the ImageFrame is loaded, you can access the Image using ImageFrame.getImage().
	 * 
	 * @param uri
	 */
	public ImageFrame(String uri) {
		// Rejects both null and empty strings; mImage stays null, so getImage later converts from
		// the internal image.
		Check.throwIfNullOrEmpty(uri, "uri");

		CoreImageFrame coreImageFrame = new CoreImageFrame(uri);
		mImageFrameImpl = new ImageFrameImpl(coreImageFrame);
	}

	/**
	 * Creates an ImageFrame with a URI and Envelope which an ImageFrameWMSLayer will use to access a WMS service to
	 * download an image. Once the ImageFrame is loaded, you can access the image using ImageFrame.getImage().
	 * 
	 * @param uri
	 * @param extent
	 */
	public ImageFrame(String uri, Envelope extent) {
		// The uri is checked before the extent, so with both bad the uri error is reported.
		Check.throwIfNullOrEmpty(uri, "uri");
		Check.throwIfNull(extent, "extent");

		CoreImageFrame coreImageFrame = new CoreImageFrame(uri, extent.getInternal());
		mImageFrameImpl = new ImageFrameImpl(coreImageFrame);
	}

	/**
	 * Creates an ImageFrame that can be either a rectangle or a quadrilateral using a URI and Polygon containing four
	 * Points. An ImageFrameWMSLayer uses the URI to access a WMS service to download an image. Once the ImageFrame is
	 * loaded, you can access the image using ImageFrame.getImage().
	 * 
	 * @param uri
	 * @param quadrilateral
	 */
	public ImageFrame(String uri, Polygon quadrilateral) {
		Check.throwIfNullOrEmpty(uri, "uri");
		Check.throwIfNull(quadrilateral, "quadrilateral");

		CoreImageFrame coreImageFrame = new CoreImageFrame(uri, quadrilateral.getInternal());
		mImageFrameImpl = new ImageFrameImpl(coreImageFrame);
	}

	/**
	 * Gets the extent of the ImageFrame.
	 * 
	 * <p>
	 * Only valid if the ImageFrame was constructed using an Envelope, a rectangle aligned with the basemap coordinate
	 * system, or the ImageFrame is loaded. Null if the ImageFrame was constructed using a Polygon quadrilateral.
	 * </p>
	 * 
	 * @return
	 */
	public final Envelope getExtent() {
		return mImageFrameImpl.getExtent();
	}

	/**
	 * Gets the Image that an ImageFrame uses to overlay onto the scene. The Image can either be set in the constructor
	 * or accessed once the ImageFrame loads.
	 * 
	 * <p>
	 * Note: Once the ImageFrame is loaded, the image is not frequently downloaded; it's only re-downloaded or
	 * re-projected due to navigation changes after zooming or panning.
	 * </p>
	 * 
	 * @return
	 */
	public final Image getImage() {
		// Frames built from a uri start with no image; once a non-null image is converted it is
		// cached and not refreshed after later downloads.
		if (mImage == null) {
			mImage = CoreTypeConverterUtil.convertToPublic(mImageFrameImpl.getCoreImage());
		}

		return mImage;
	}

	/**
	 * Gets the URI that an ImageFrame uses to access a WMS service.
	 * 
	 * @return
	 */
	@Override
	public final String getUri() {
		return mImageFrameImpl.getUri();
	}

	/**
	 * Gets the quadrilateral of the ImageFrame.
	 * 
	 * <p>
	 * Only valid if the ImageFrame was constructed using a polygon quadrilateral or the ImageFrame is loaded. Null if
	 * the ImageFrame was constructed using an Envelope.
	 * </p>
	 * 
	 * @return
	 */
	public final Polygon getQuadrilateral() {
		return mImageFrameImpl.getQuadrilateral();
	}

	public final CoreImageFrame getInternal() {
		return mImageFrameImpl.getInternal();
	}

	@Override
	public final LoadStatus getLoadStatus() {
		return mImageFrameImpl.getLoadStatus();
	}

	@Override
	public final ArcGISRuntimeException getLoadError() {
		return mImageFrameImpl.getLoadError();
	}

	@Override
	public final void cancelLoad() {
		mImageFrameImpl.cancelLoad();
	}

	@Override
	public final void loadAsync() {
		mImageFrameImpl.loadAsync();
	}

	@Override
	public final void retryLoadAsync() {
		mImageFrameImpl.retryLoadAsync();
	}

	@Override
	public final void addDoneLoadingListener(Runnable listener) {
		mImageFrameImpl.addDoneLoadingListener(listener);
	}

	@Override
	public final boolean removeDoneLoadingListener(Runnable listener) {
		return mImageFrameImpl.removeDoneLoadingListener(listener);
	}

	@Override
	public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
		mImageFrameImpl.addLoadStatusChangedListener(listener);
	}

	@Override
	public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
		return mImageFrameImpl.removeLoadStatusChangedListener(listener);
	}

	@Override
	public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
		return mImageFrameImpl.loadStatusProperty();
	}

	@Override
	public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
		return mImageFrameImpl.loadErrorProperty();
	}

	/**
	 * Gets the credentials used for authentication.
	 * 
	 * @return The credential for the authentication. Null if no credentials have been set.
	 */
	@Override
	public final Credential getCredential() {
		return mImageFrameImpl.getCredential();
	}

	/**
	 * Credential for the authentication.
	 * 
	 * @param credential
	 */
	@Override
	public final void setCredential(Credential credential) {
		mImageFrameImpl.setCredential(credential);
	}

	/**
	 * Gets the current request configuration of this resource.
	 * 
	 * @return The RequestConfiguration in use by this resource.
	 */
	@Override
	public final RequestConfiguration getRequestConfiguration() {
		return mImageFrameImpl.getRequestConfiguration();
	}

	/**
	 * Sets the RequestConfiguration for this resource.
	 * 
	 * @param requestConfiguration
	 */
	@Override
	public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		mImageFrameImpl.setRequestConfiguration(requestConfiguration);
	}

}
