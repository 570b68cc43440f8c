/*
 * Shows a popup control anchored to a geographic point on a map or scene view, kept at that point
 * as the view changes. showCalloutAt checks the point, stores it with a screen offset and an
 * animation duration, asks the skin to redraw, and animates the skin node in. dismiss animates it
 * out with the same duration. The on-screen position comes from a binding that projects the stored
 * point through the view's implementation. Listeners on the view's size and insets, and on its
 * viewpoint while the callout is shown, call update, which invalidates the skin. Styling fields
 * can be set from CSS through metadata in CalloutCss, starting from values in CalloutDefault.
 */
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.mapping.view.CalloutDefaultView;
import com.esri.arcgisruntime.internal.mapping.view.CalloutSkin;
import com.esri.arcgisruntime.internal.util.AnimationUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.List;

import javafx.beans.Observable;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableValue;
import javafx.css.CssMetaData;
import javafx.css.SimpleStyleableBooleanProperty;
import javafx.css.SimpleStyleableIntegerProperty;
import javafx.css.SimpleStyleableObjectProperty;
import javafx.css.Styleable;
import javafx.css.StyleableStringProperty;
import javafx.geometry.BoundingBox;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Point2D;
import javafx.scene.control.Control;
import javafx.scene.control.Skin;
import javafx.scene.image.Image;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.util.Duration;

/**
 * The constructor is package-private, so only code in this package creates a callout for a given
 * view, and the view stays fixed for the callout's lifetime.
 */
public final class Callout extends Control {
	final GeoView mGeoView;
	private final ObjectProperty<Region> mCustomView = new SimpleObjectProperty();
	private final StringProperty mTitleProperty = new SimpleStringProperty("Title");
	private final StringProperty mDetailProperty = new SimpleStringProperty("Detail");
	private ObjectProperty<Image> mImageProperty = new SimpleObjectProperty();
	/**
	 * Set by each showCalloutAt and reused by dismiss, so hiding takes as long as the last show;
	 * it stays zero until the first show.
	 */
	private Duration mAnimateDuration = Duration.ZERO;
	/**
	 * Written only by showCalloutAt; callers outside the package see it through the read-only
	 * locationProperty.
	 */
	ReadOnlyObjectWrapper<Point> mLocationOnMap = new ReadOnlyObjectWrapper();
	/**
	 * Pixel offset added to the projected point; the position binding does not observe these
	 * fields, which is why getLocationOnScreen invalidates it before reading.
	 */
	double mScreenOffsetX;
	double mScreenOffsetY;
	/**
	 * Each styleable field takes its CSS metadata from CalloutCss and its initial value from
	 * CalloutDefault, so a stylesheet can override it until code sets it.
	 */
	final SimpleStyleableBooleanProperty mAutoAdjustWidth = new SimpleStyleableBooleanProperty(CalloutCss.AUTO_ADJUST_WIDTH, CalloutDefault.AUTO_ADJUST_WIDTH);
	final SimpleStyleableObjectProperty<Paint> mBackgroundColor = new SimpleStyleableObjectProperty(CalloutCss.BACKGROUND_COLOR, CalloutDefault.BACKGROUND_COLOR);
	final SimpleStyleableObjectProperty<Color> mBorderColor = new SimpleStyleableObjectProperty(CalloutCss.BORDER_COLOR, CalloutDefault.BORDER_COLOR);
	final SimpleStyleableObjectProperty<Paint> mTitleColor = new SimpleStyleableObjectProperty(CalloutCss.TITLE_COLOR, CalloutDefault.TITLE_COLOR);
	final SimpleStyleableObjectProperty<Paint> mDetailColor = new SimpleStyleableObjectProperty(CalloutCss.DETAIL_COLOR, CalloutDefault.DETAIL_COLOR);
	final SimpleStyleableIntegerProperty mBorderWidth = new SimpleStyleableIntegerProperty(CalloutCss.BORDER_WIDTH, CalloutDefault.BORDER_WIDTH);
	final SimpleStyleableIntegerProperty mMargin = new SimpleStyleableIntegerProperty(CalloutCss.MARGIN, CalloutDefault.MARGIN_SIZE);
	final SimpleStyleableIntegerProperty mCornerRadius = new SimpleStyleableIntegerProperty(CalloutCss.CORNER_RADIUS, CalloutDefault.CORNER_RADIUS);
	final SimpleStyleableIntegerProperty mLeaderLength = new SimpleStyleableIntegerProperty(CalloutCss.LEADER_LENGTH, CalloutDefault.LEADER_LENGTH);
	final SimpleStyleableIntegerProperty mLeaderWidth = new SimpleStyleableIntegerProperty(CalloutCss.LEADER_WIDTH, CalloutDefault.LEADER_WIDTH);
	final SimpleStyleableObjectProperty<LeaderPosition> mLeaderPosition = new SimpleStyleableObjectProperty(CalloutCss.LEADER_POSITION, CalloutDefault.LEADER_POSITION);
	/**
	 * Kept as one instance so the same listener object can be removed again after dismiss.
	 */
	private ViewpointChangedListener mViewpointChangedListener = event -> update();
	// Loads the callout image whenever the image URI is set from CSS
	final StyleableStringProperty mImageUri = new StyleableStringProperty() {
		// Every change builds a new Image from the URI; a null URI clears the image.
		protected void invalidated() {
			String uri = this.get();
			setImage(uri == null?null:new Image(uri));
		}

		public CssMetaData<? extends Styleable, String> getCssMetaData() {
			return CalloutCss.IMAGE_URI;
		}

		public Object getBean() {
			return Callout.this;
		}

		public String getName() {
			return "imageUri";
		}
	};
	/**
	 * Set by dismiss and cleared by the visibility listener once it has removed the viewpoint
	 * listener.
	 */
	private boolean mDismissed;
	private CalloutSkin mSkin;
	/**
	 * Prevents registering the viewpoint listener twice when visibility turns on again.
	 */
	private boolean mIsViewpointListenerAdded = false;
	// Screen position of the callout location plus the screen offset, or null if it is not visible
	private ObjectBinding<Point2D> mLocationOnScreen = new ObjectBinding<Point2D>() {
		{
			// Only the map location and leader position trigger recomputation; view pans, zooms
			// and offset changes do not.
			this.bind(new Observable[]{mLocationOnMap, mLeaderPosition});
		}

		// For a map view the point is always projected and offset, for example a location at (200,
		// 150) with offset (10, -20) gives (210, 130); for a scene view the result stays null
		// unless the location is reported as visible.
		protected Point2D computeValue() {
			if(Callout.this.mLocationOnMap.get() == null) {
				return null;
			} else {
				double offsetX = Callout.this.mScreenOffsetX;
				double offsetY = Callout.this.mScreenOffsetY;
				double[] locationPoint;
				Point2D screenPoint = null;
				if(Callout.this.mGeoView instanceof MapView) {
					locationPoint = ((MapView)Callout.this.mGeoView).getImpl().locationToScreen(Callout.this.mLocationOnMap.get());
					screenPoint = (new Point2D(locationPoint[0], locationPoint[1])).add(offsetX, offsetY);
				} else {
					LocationToScreenResult sceneLocation;
					if((sceneLocation = ((SceneView)Callout.this.mGeoView).getImpl().locationToScreen(Callout.this.mLocationOnMap.get())).getVisibility() == LocationToScreenResult.SceneLocationVisibility.VISIBLE) {
						screenPoint = sceneLocation.getScreenPoint().add(offsetX, offsetY);
					}
				}

				return screenPoint;
			}
		}
	};

	Callout(GeoView geoView) {
		this.getStyleClass().add("callout");
		this.mGeoView = geoView;
		// Starts hidden; the visibility listener below then adds the viewpoint listener the first
		// time it is shown.
		this.setVisible(false);
		this.mGeoView.widthProperty().addListener(observable -> update());
		this.mGeoView.heightProperty().addListener(observable -> update());
		this.mGeoView.viewInsetsProperty().addListener(observable -> update());
		// Follow viewpoint changes while shown; stop following once dismissed
		this.visibleProperty().addListener((observable, oldValue, newValue) -> {
			if(newValue.booleanValue() && !this.mIsViewpointListenerAdded) {
				this.mGeoView.addViewpointChangedListener(this.mViewpointChangedListener);
				this.mIsViewpointListenerAdded = true;
			} else if(this.mDismissed) {
				this.mGeoView.removeViewpointChangedListener(this.mViewpointChangedListener);
				this.mIsViewpointListenerAdded = false;
				this.mDismissed = false;
			}

		});
		// Installs the default content view, so the callout has content before any custom view is
		// given.
		this.setCustomView(null);
		// Width kept between the limits in CalloutDefault, preferring the widest.
		this.setMinWidth(CalloutDefault.MIN_WIDTH);
		this.setMaxWidth(CalloutDefault.MAX_WIDTH);
		this.setPrefWidth(CalloutDefault.MAX_WIDTH);
	}

	/**
	 * Returns the twelve CSS properties defined in CalloutCss.
	 */
	public final List<CssMetaData<? extends Styleable, ?>> getControlCssMetaData() {
		return CalloutCss.getControlCssMetaData();
	}

	public final BooleanProperty autoAdjustWidthProperty() {
		return this.mAutoAdjustWidth;
	}

	public final boolean getAutoAdjustWidth() {
		return this.mAutoAdjustWidth.get();
	}

	public final void setAutoAdjustWidth(boolean value) {
		this.mAutoAdjustWidth.set(value);
	}

	public final StringProperty titleProperty() {
		return this.mTitleProperty;
	}

	public final String getTitle() {
		return this.mTitleProperty.get();
	}

	public final void setTitle(String value) {
		this.mTitleProperty.set(value);
	}

	public final StringProperty detailProperty() {
		return this.mDetailProperty;
	}

	public final String getDetail() {
		return this.mDetailProperty.get();
	}

	public final void setDetail(String value) {
		this.mDetailProperty.set(value);
	}

	public final ObjectProperty<Image> imageProperty() {
		return this.mImageProperty;
	}

	public final Image getImage() {
		return this.mImageProperty.get();
	}

	public final void setImage(Image value) {
		this.mImageProperty.set(value);
	}

	public final ObjectProperty<Paint> backgroundColorProperty() {
		return this.mBackgroundColor;
	}

	public final Paint getBackgroundColor() {
		return this.mBackgroundColor.get();
	}

	public final void setBackgroundColor(Paint paint) {
		// Background and border colors reject null, while title and detail colors accept it.
		Check.throwIfNull(paint, "backgroundColor");
		this.mBackgroundColor.set(paint);
	}

	public final ObjectProperty<Color> borderColorProperty() {
		return this.mBorderColor;
	}

	public final Color getBorderColor() {
		return this.mBorderColor.get();
	}

	public final void setBorderColor(Color color) {
		Check.throwIfNull(color, "borderColor");
		this.mBorderColor.set(color);
	}

	public final ObjectProperty<Paint> titleColorProperty() {
		return this.mTitleColor;
	}

	public final Paint getTitleColor() {
		return this.mTitleColor.get();
	}

	public final void setTitleColor(Paint paint) {
		this.mTitleColor.set(paint);
	}

	public final ObjectProperty<Paint> detailColorProperty() {
		return this.mDetailColor;
	}

	public final Paint getDetailColor() {
		return this.mDetailColor.get();
	}

	public final void setDetailColor(Paint paint) {
		this.mDetailColor.set(paint);
	}

	public final IntegerProperty borderWidthProperty() {
		return this.mBorderWidth;
	}

	public final int getBorderWidth() {
		return this.mBorderWidth.get();
	}

	public final void setBorderWidth(int value) {
		this.mBorderWidth.set(value);
	}

	public final IntegerProperty marginProperty() {
		return this.mMargin;
	}

	public final int getMargin() {
		return this.mMargin.get();
	}

	public final void setMargin(int value) {
		this.mMargin.set(value);
	}

	public final IntegerProperty cornerRadiusProperty() {
		return this.mCornerRadius;
	}

	public final int getCornerRadius() {
		return this.mCornerRadius.get();
	}

	public final void setCornerRadius(int value) {
		this.mCornerRadius.set(value);
	}

	public final IntegerProperty leaderLengthProperty() {
		return this.mLeaderLength;
	}

	public final int getLeaderLength() {
		return this.mLeaderLength.get();
	}

	public final void setLeaderLength(int value) {
		this.mLeaderLength.set(value);
	}

	public final IntegerProperty leaderWidthProperty() {
		return this.mLeaderWidth;
	}

	public final int getLeaderWidth() {
		return this.mLeaderWidth.get();
	}

	public final void setLeaderWidth(int value) {
		this.mLeaderWidth.set(value);
	}

	public final ObservableValue<LeaderPosition> leaderPositionProperty() {
		return this.mLeaderPosition;
	}

	public final LeaderPosition getLeaderPosition() {
		return this.mLeaderPosition.get();
	}

	public final void setLeaderPosition(LeaderPosition value) {
		this.mLeaderPosition.set(value);
	}

	public final ObjectProperty<Region> customViewProperty() {
		return this.mCustomView;
	}

	public final Region getCustomView() {
		return this.mCustomView.get();
	}

	/**
	 * The setter never stores null: passing null puts a new default view built from this callout
	 * in its place.
	 */
	public final void setCustomView(Region value) {
		if(value == null) {
			this.mCustomView.set(new CalloutDefaultView(this));
		} else {
			this.mCustomView.set(value);
		}

	}

	public final ReadOnlyObjectProperty<Point> locationProperty() {
		return this.mLocationOnMap.getReadOnlyProperty();
	}

	public final MapView getMapView() {
		// Returns null when the callout belongs to a scene view.
		return this.mGeoView instanceof MapView?(MapView)this.mGeoView:null;
	}

	public final GeoView getGeoView() {
		return this.mGeoView;
	}

	public final Point getLocation() {
		return this.mLocationOnMap.get();
	}

	public final Point2D getLocationOnScreen() {
		// Forcing recomputation picks up viewpoint and offset changes that the binding does not
		// track, so each call projects the stored point again.
		this.mLocationOnScreen.invalidate();
		return this.mLocationOnScreen.get();
	}

	public static List<CssMetaData<? extends Styleable, ?>> getClassCssMetaData() {
		return CalloutCss.FACTORY.getCssMetaData();
	}

	public final void showCalloutAt(Point location) {
		this.showCalloutAt(location, new Point2D(0.0D, 0.0D), Duration.ZERO);
	}

	public final void showCalloutAt(Point location, Duration animateDuration) {
		this.showCalloutAt(location, new Point2D(0.0D, 0.0D), animateDuration);
	}

	public final void showCalloutAt(GeoElement geoElement, Point tapLocation) {
		this.showCalloutAt(geoElement, tapLocation, Duration.ZERO);
	}

	/**
	 * The geo element chooses the anchor point from its geometry and the tap; a scene view passes
	 * no map view. The screen offset is always zero on this path.
	 */
	public final void showCalloutAt(GeoElement geoElement, Point tapLocation, Duration animateDuration) {
		Check.throwIfNull(geoElement, "geoElement");
		Geometry geometry = geoElement.getGeometry();
		this.throwIfGeometryOrSpatialReferenceIsNull(geometry);
		Point calloutLocation;
		if(this.mGeoView instanceof MapView) {
			calloutLocation = geoElement.computeCalloutLocation(tapLocation, (MapView)this.mGeoView);
		} else {
			calloutLocation = geoElement.computeCalloutLocation(tapLocation, (MapView)null);
		}

		this.showCalloutAt(calloutLocation, new Point2D(0.0D, 0.0D), animateDuration);
	}

	public final void showCalloutAt(Point location, Point2D screenOffset, Duration animateDuration) {
		Check.throwIfNull(location, "location");
		Check.throwIfNull(screenOffset, "screenOffset");
		Check.throwIfNull(animateDuration, "animateDuration");
		// Rejects a point without a spatial reference before anything is stored, so a failed call
		// leaves the previous location in place.
		this.throwIfGeometryOrSpatialReferenceIsNull(location);
		this.mLocationOnMap.set(location);
		this.mScreenOffsetX = screenOffset.getX();
		this.mScreenOffsetY = screenOffset.getY();
		// Refreshes the skin for the new location; before a skin exists this does nothing.
		this.update();
		this.mAnimateDuration = animateDuration;
		this.show();
	}

	public final void dismiss() {
		this.mDismissed = true;
		// Make sure the skin exists before animating it
		if(this.getSkin() == null) {
			this.applyCss();
			this.layout();
		}

		// Uses the duration from the last showCalloutAt.
		AnimationUtil.disappear(this.getSkin().getNode(), this.mAnimateDuration);
	}

	private void show() {
		// Applying CSS and layout forces the control to create its skin, so getSkin() is non-null
		// before the animation runs.
		if(this.getSkin() == null) {
			this.applyCss();
			this.layout();
		}

		AnimationUtil.appear(this.getSkin().getNode(), this.mAnimateDuration);
	}

	protected final Skin<?> createDefaultSkin() {
		// Keeps the skin so update() can invalidate it without a cast.
		this.mSkin = new CalloutSkin(this);
		return this.mSkin;
	}

	public final Styleable getStyleableParent() {
		// CSS lookup continues at the geo view, so the view's stylesheet styles the callout.
		return this.mGeoView;
	}

	public final void update() {
		// Updates that come before the skin is created are dropped; the skin draws its first state
		// when it is built.
		if(this.mSkin == null) {
			return;
		}

		this.mSkin.invalidate();
	}

	// Layout bounds of the geo view reduced by its insets and, when valid, its view insets
	public final Bounds getGeoViewBoundsWithInsets() {
		Bounds bounds;
		double minX = (bounds = this.mGeoView.getLayoutBounds()).getMinX();
		double maxX = bounds.getMaxX();
		double minY = bounds.getMinY();
		double maxY = bounds.getMaxY();
		Insets insets;
		// Padding-style insets are subtracted first, then view insets, but only when the view
		// reports them as valid.
		if(!(insets = this.mGeoView.getInsets()).equals(Insets.EMPTY)) {
			minX += insets.getLeft();
			maxX -= insets.getRight();
			minY += insets.getTop();
			maxY -= insets.getBottom();
		}

		if(this.mGeoView.isViewInsetsValid()) {
			Insets viewInsets = this.mGeoView.viewInsetsProperty().get();
			if(!viewInsets.equals(Insets.EMPTY)) {
				minX += viewInsets.getLeft();
				maxX -= viewInsets.getRight();
				minY += viewInsets.getTop();
				maxY -= viewInsets.getBottom();
			}
		}

		// For example, bounds 0 to 800 by 0 to 600 with insets of 10 on each side and a left view
		// inset of 100 give minX 110, maxX 790, minY 10, maxY 590, so a box at (110, 10) that is
		// 680 by 580.
		return new BoundingBox(minX, minY, maxX - minX, maxY - minY);
	}

	private void throwIfGeometryOrSpatialReferenceIsNull(Geometry geometry) {
		// Null geometry fails here first, before the spatial reference check.
		Check.throwIfNull(geometry, "geometry");
		if(geometry.getSpatialReference() == null) {
			throw new IllegalArgumentException("Geometry must have a spatial reference.");
		}
	}

	/**
	 * Values that setLeaderPosition and the leader-position CSS property accept; the default is
	 * LEFT.
	 */
	public enum LeaderPosition {
		TOP,
		RIGHT,
		BOTTOM,
		LEFT,
		ANY
	}
}
