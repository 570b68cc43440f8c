/*
 * Renders a GeoView's map into a JavaFX image and lays out its overlays. After a size or inset
 * change, the next layout scales the content size to device pixels. On a new size it wraps a
 * direct buffer in a PixelBuffer and WritableImage, draws once, and passes the size to the view
 * impl and rendering context. Later core draws arrive through DrawRequestListener, which reads the
 * package-private size, buffer and callback fields. The attribution control is positioned by the
 * view insets, and its top edge is published through a lazily created property.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreDrawRequestedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.GeoView;

import java.nio.ByteBuffer;

import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.geometry.VPos;
import javafx.scene.control.SkinBase;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelBuffer;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Rectangle;
import javafx.stage.Screen;
import javafx.util.Callback;

public final class GeoViewSkin extends SkinBase<GeoView> {

  /*
   * The output scale of the primary screen, used to render the map at the screen's pixel density.
   */
  private static final float OUTPUT_SCALE_X = (float) Screen.getPrimary().getOutputScaleX();
  private static final float OUTPUT_SCALE_Y = (float) Screen.getPrimary().getOutputScaleY();

  /**
   * Four bytes per pixel, which is why buffer sizes below are width times height shifted left by
   * two.
   */
  private final PixelFormat<ByteBuffer> mPixelFormat = PixelFormat.getByteBgraPreInstance();
  private final ImageView mImageView;
  private final StackPane mStackPane;
  private final GeoViewImpl mViewImpl;

  private final CoreDrawRequestedCallbackListener mDrawRequestListener;
  private Callout mCallout;
  private SimpleDoubleProperty mAttributionTopProperty;
  private final AttributionControl mAttributionControl;

  final RenderingContext mContext;

  PixelBuffer<ByteBuffer> mPixelBuffer;
  /**
   * Room for exactly one pixel in this format, used for 1x1 draws before the view has a positive
   * size.
   */
  final ByteBuffer mPlaceholderByteBuffer = ByteBuffer.allocateDirect(4);

  private WritableImage mImage;
  /**
   * Starts true so the first layout computes sizes and allocates the image.
   */
  private boolean mInvalidated = true;
  /**
   * Device-pixel size of the content area; stays zero until a layout sees a positive size, and
   * DrawRequestListener reads it to choose between the real buffer and the placeholder.
   */
  int mScreenScaledContentWidth = 0;
  int mScreenScaledContentHeight = 0;
  /**
   * Draws at the current device-pixel size into the buffer it is given; returning null tells
   * PixelBuffer the whole buffer changed.
   */
  final Callback<PixelBuffer<ByteBuffer>, Rectangle2D> mUpdateBufferCallback;

  public GeoViewSkin(GeoView control, CoreGeoView coreGeoView, GeoViewImpl viewImpl,
      RenderingContext context) {
    super(control);

    mImageView = new ImageView();
    mImageView.setId("geoview.imageview");
    mViewImpl = viewImpl;
    mViewImpl.setScreenScale(Math.max(OUTPUT_SCALE_X, OUTPUT_SCALE_Y));
    mContext = context;
    mUpdateBufferCallback = buffer -> {
      mContext.drawMap(mScreenScaledContentWidth, mScreenScaledContentHeight,
          buffer.getBuffer());
      return null;
    };

    mStackPane = new StackPane();
    mStackPane.setMinSize(0, 0);
    mStackPane.getChildren().add(mImageView);
    // Fitting the image to the pane shows the device-pixel image at logical size, e.g. a 1600x1200
    // image in an 800x600 pane at scale 2.
    mImageView.fitWidthProperty().bind(mStackPane.widthProperty());
    mImageView.fitHeightProperty().bind(mStackPane.heightProperty());
    getChildren().add(mStackPane);

    // create draw request listener
    this.mDrawRequestListener = new DrawRequestListener(this);
    mViewImpl.setDrawRequestCallback(this.mDrawRequestListener);

    // Setup the Callout node.
    mCallout = control.getCallout();
    mCallout.setId("callout");
    // Unmanaged, so layout does not size it; layoutChildren only translates it to the content
    // origin.
    mCallout.setManaged(false);
    getChildren().add(mCallout);

    mAttributionControl = new AttributionControl();
    StackPane.setAlignment(mAttributionControl, Pos.BOTTOM_LEFT);
    mStackPane.getChildren().add(mAttributionControl);
    mAttributionControl.setId("attribution");
    mAttributionControl.visibleProperty().bind(control.attributionTextVisibleProperty());
    control.addAttributionTextChangedListener(
        (AttributionTextChangedEvent event) ->
            mAttributionControl.attributionTextProperty().set(event.getAttributionText()));

    // Both listeners keep the published attribution top in step with the control's visibility and
    // height.
    mAttributionControl.visibleProperty().addListener(observable -> updateAttributionTopProperty());
    mAttributionControl.effectiveHeightProperty().addListener(observable -> updateAttributionTopProperty());

    // Any change to size or insets only flags the skin; the work happens in the next
    // layoutChildren.
    control.widthProperty().addListener(observable -> mInvalidated = true);
    control.heightProperty().addListener(observable -> mInvalidated = true);
    control.insetsProperty().addListener(observable -> mInvalidated = true);
    control.viewInsetsProperty().addListener(observable -> mInvalidated = true);

    // start pulsing the rendering context
    mContext.beginPulsing();
  }

  // In-line implementation of LayoutManager API similar to javafx.scene.Parent
  protected final void layoutChildren(double contentX, double contentY, double contentWidth, double contentHeight) {
    if (mInvalidated) {
      // Casting truncates, e.g. a width of 100.5 at scale 1.25 gives 125.625 and so 125 pixels.
      mScreenScaledContentWidth = (int) (contentWidth * OUTPUT_SCALE_X);
      mScreenScaledContentHeight = (int) (contentHeight * OUTPUT_SCALE_Y);

      if (mScreenScaledContentWidth > 0 && mScreenScaledContentHeight > 0) {
        // A new buffer and image are built only when the pixel size changes, so relayouts at the
        // same size reuse them.
        if (mImage == null
            || mImage.getWidth() != mScreenScaledContentWidth
            || mImage.getHeight() != mScreenScaledContentHeight) { // if dimensions have change create new image

          // Multiplication binds tighter than the shift, so this is width times height times four,
          // e.g. 1600x1200 gives 7,680,000 bytes; the new buffer is drawn into once before the
          // image is attached to the view.
          ByteBuffer byteBuffer = ByteBuffer.allocateDirect(mScreenScaledContentWidth * mScreenScaledContentHeight << 2);
          // setup the internal pixel buffer content
          mPixelBuffer = new PixelBuffer<ByteBuffer>(mScreenScaledContentWidth, mScreenScaledContentHeight, byteBuffer, mPixelFormat);
          // create the writeable image using the pixel buffer
          mImage = new WritableImage(mPixelBuffer);

          // render the map into the pixel buffer
          mPixelBuffer.updateBuffer(mUpdateBufferCallback);

          // set the writeable image on the imageview
          mImageView.setImage(mImage);

          // update the size of the underlying map view.
          mViewImpl.resize(mScreenScaledContentWidth, mScreenScaledContentHeight);
          // The core view gets the new device-pixel size before the rendering context is resumed
          // below.
          mViewImpl.hasValidSize();

          // resume rendering context now resize has occurred
          mContext.resume();
        }
      }

      // Position attribution control at the outside boundary of the view insets.
      if (this.getSkinnable().isViewInsetsValid()) {
        // The control is narrowed and shifted to sit inside the view insets, and a negative
        // translateY lifts it by the bottom inset; e.g. content width 800 with left 20 and right
        // 30 gives a maximum width of 750.
        Insets viewInsets = this.getSkinnable().viewInsetsProperty().get();
        mAttributionControl.setMaxWidth(contentWidth - viewInsets.getLeft() - viewInsets.getRight());
        mAttributionControl.setTranslateX(viewInsets.getLeft());
        mAttributionControl.setTranslateY(-viewInsets.getBottom());
      } else {
        // Without valid view insets the control goes back to its computed width and untranslated
        // position.
        mAttributionControl.setMaxWidth(Region.USE_COMPUTED_SIZE);
        mAttributionControl.setTranslateX(0);
        mAttributionControl.setTranslateY(0);
      }
      // Runs after repositioning so the published top reflects the new insets.
      updateAttributionTopProperty();
      mInvalidated = false;
    }

    // layout child nodes
    layoutInArea(mStackPane, contentX, contentY, contentWidth, contentHeight, 0, HPos.LEFT, VPos.TOP);
    mCallout.setTranslateX(contentX);
    mCallout.setTranslateY(contentY);
    // Clips the skinned node to the content rectangle, so the map and callout do not paint over
    // the control's insets.
    this.getNode().setClip(new Rectangle(contentX, contentY, contentWidth, contentHeight));
  }

  /**
   * The top of the on-screen attribution control.
   * This is the bottom of the view, less its insets and view insets, minus the height of the visible control.
   * @return the top of the attribution control
   */
  public final ReadOnlyDoubleProperty attributionTopProperty() {
    // Created on first request; until then updateAttributionTopProperty does nothing.
    if (mAttributionTopProperty == null) {
      mAttributionTopProperty = new SimpleDoubleProperty();
      updateAttributionTopProperty();
    }
    return mAttributionTopProperty;
  }

  private void updateAttributionTopProperty() {
    if (mAttributionTopProperty != null) {
      GeoView geoView = this.getSkinnable();
      // Visible: view height less its bottom inset and bottom view inset, minus the control's
      // height, e.g. 600 - 10 - 20 - 30 = 540; hidden: 600 - 10 = 590.
      if (mAttributionControl.isVisible()) {
        double topEdge = geoView.getHeight()
            - geoView.getInsets().getBottom()
            - geoView.viewInsetsProperty().get().getBottom();
        mAttributionTopProperty.set(topEdge - mAttributionControl.effectiveHeightProperty().get());
      } else {
        mAttributionTopProperty.set(geoView.getHeight() - geoView.getInsets().getBottom());
      }
    }
  }

}
