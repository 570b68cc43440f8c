package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreLineOfSight;
import com.esri.arcgisruntime.internal.jni.CoreLineOfSightTargetVisibility;
import com.esri.arcgisruntime.internal.jni.CoreTargetVisibilityChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.EventListener;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * Provides capabilities to perform lines of sight.
 *
 * @see GeoElementLineOfSight
 */
public abstract class LineOfSight extends Analysis {

  private final CoreLineOfSight mCoreLineOfSight;

  /**
   * The colors are static and shared by every line of sight. The plain field is used only until
   * the property is created, and after that the property is the source of truth.
   */
  private static Color mVisibleColor;
  private static ObjectProperty<Color> mVisibleColorProperty;
  private static Color mObstructedColor;
  private static ObjectProperty<Color> mObstructedColorProperty;

  /**
   * A copy-on-write list lets the core callback go through the listeners while other threads add
   * or remove them, without a ConcurrentModificationException.
   */
  final List<ListenerRunner<TargetVisibilityChangedListener, TargetVisibilityChangedEvent>> mTargetVisibilityChangedRunners = new CopyOnWriteArrayList<>();
  private final CoreTargetVisibilityChangedCallbackListener mCoreTransactionStatusChangedCallback;

  /**
   * Constructor for use by extending LineOfSight implementations.
   *
   * @param coreLineOfSight internal core instance
   */
  protected LineOfSight(CoreLineOfSight coreLineOfSight) {
    super(coreLineOfSight);
    // The callback is created before it is registered on the core, so the core never holds a null
    // callback; it reaches the runner list through this instance.
    mCoreTransactionStatusChangedCallback = new TargetVisibilityChangedCallback(this);
    mCoreLineOfSight = coreLineOfSight;
    mCoreLineOfSight.setTargetVisibilityChangedCallback(mCoreTransactionStatusChangedCallback);
  }

  /**
   * Provides property wrapper for static getting and setting of the color of visible targets in
   * the line of sight.
   *
   * <pre>
   * LineOfSight.visibleColorProperty().set(myColor);
   * </pre>
   *
   * @return a property holding the fill color.
   */
  public static ObjectProperty<Color> visibleColorProperty() {
    // Lazy creation with no locking. The initial value takes any color already set through
    // setVisibleColor, and only otherwise reads the core value, so an earlier set is not lost.
    if (mVisibleColorProperty == null) {
      mVisibleColorProperty = new NonNullableObjectProperty<>(
          mVisibleColor != null ? mVisibleColor : CoreTypeConverterUtil
              .convertToPublic(CoreLineOfSight.getVisibleColor()), "visibleColor",
          LineOfSight::setCoreVisibleColorOperation);
    }

    return mVisibleColorProperty;
  }

  /**
   * Gets the color of visible targets.
   *
   * @return the fill color
   */
  public static Color getVisibleColor() {
    // Once the property exists it holds the current value; before that, the value comes from the
    // field, which is filled from the core on first use.
    if (mVisibleColorProperty == null) {
      if (mVisibleColor == null) {
        mVisibleColor = CoreTypeConverterUtil.convertToPublic(CoreLineOfSight.getVisibleColor());
      }
      return mVisibleColor;
    } else {
      return mVisibleColorProperty.get();
    }
  }

  /**
   * Sets the color of visible targets. Cannot be {@code null}.
   *
   * @param color the fill color
   */
  public static void setVisibleColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    // Before the property exists, both the field and the core are updated here; afterwards the
    // property's setter operation pushes the color to the core.
    if (mVisibleColorProperty == null) {
      mVisibleColor = color;
      CoreLineOfSight.setVisibleColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mVisibleColorProperty.set(color);
    }
  }

  /**
   * Sets the color of visible targets.
   *
   * @param argb the ARGB color portable integer value for the visible fill color
   * @deprecated Use {@link #setVisibleColor(Color)} instead
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static void setVisibleColor(int argb) {
    setVisibleColor(ColorUtil.argbToColor(argb));
  }

  /**
   * Provides property wrapper for static getting and setting of the color of obstructed targets in
   * the line of sight.
   *
   * <pre>
   * LineOfSight.obstructedColorProperty().set(myColor);
   * </pre>
   *
   * @return a property holding the fill color.
   */
  public static ObjectProperty<Color> obstructedColorProperty() {
    // Same lazy pattern as visibleColorProperty: it starts from any obstructed color set earlier,
    // and otherwise from the core value.
    if (mObstructedColorProperty == null) {
      mObstructedColorProperty = new NonNullableObjectProperty<>(
          mObstructedColor != null ? mObstructedColor : CoreTypeConverterUtil
              .convertToPublic(CoreLineOfSight.getObstructedColor()), "obstructedColor",
          LineOfSight::setCoreObstructedColorOperation);
    }

    return mObstructedColorProperty;
  }

  /**
   * Gets the color of obstructed targets.
   *
   * @return the fill color
   */
  public static Color getObstructedColor() {
    // The property is the source of truth once created; until then the field is used, filled from
    // the core on first use.
    if (mObstructedColorProperty == null) {
      if (mObstructedColor == null) {
        mObstructedColor = CoreTypeConverterUtil.convertToPublic(CoreLineOfSight.getObstructedColor());
      }
      return mObstructedColor;
    } else {
      return mObstructedColorProperty.get();
    }
  }

  /**
   * Sets the color of obstructed targets. Cannot be {@code null}.
   *
   * @param color the fill color
   */
  public static void setObstructedColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    // Without the property, the field and the core are both written here; with it, the core is
    // updated through setCoreObstructedColorOperation.
    if (mObstructedColorProperty == null) {
      mObstructedColor = color;
      CoreLineOfSight.setObstructedColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mObstructedColorProperty.set(color);
    }
  }

  /**
   * Sets the color of obstructed targets.
   *
   * @param argb the ARGB color portable integer value for the obstructed fill color
   * @deprecated Use {@link #setObstructedColor(Color)} instead
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static void setObstructedColor(int argb) {
    setObstructedColor(ColorUtil.argbToColor(argb));
  }

  /**
   * Gets the width of visible and obstructed line indicators.
   */
  public static float getLineWidth() {
    // The line width is global and is not cached, so every read and write goes straight to the
    // core.
    return CoreLineOfSight.getLineWidth();
  }

  /**
   * Sets the width of visible and obstructed line indicators.
   */
  public static void setLineWidth(float width) {
    CoreLineOfSight.setLineWidth(width);
  }
  
  /**
   * Gets the current <code>TargetVisibility</code>, indicating if the target is visible from the
   * observer, behind obstacles, or it is not known.
   *
   * @return a <code>TargetVisibility</code> indicating the visibility of the target
   */
  public TargetVisibility getTargetVisibility() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLineOfSight.getTargetVisibility());
  }

  /**
   * Adds a {@link TargetVisibilityChangedListener} to be notified for changes in the target
   * visibility of a line of sight.
   *
   * @param targetVisibilityChangedListener the listener to be added
   */
  public void addTargetVisibilityChangedListener(TargetVisibilityChangedListener targetVisibilityChangedListener) {
    // Each add wraps the listener in a new runner, so adding the same listener twice makes it fire
    // twice per change.
    mTargetVisibilityChangedRunners.add(new ListenerRunner<TargetVisibilityChangedListener, TargetVisibilityChangedEvent>(
        targetVisibilityChangedListener) {
      @Override
      protected void onRun(TargetVisibilityChangedEvent targetVisibilityChangedEvent) {
        targetVisibilityChangedListener.targetVisibilityChanged(targetVisibilityChangedEvent);
      }
    });
  }

  /**
   * Removes the specified {@link TargetVisibilityChangedListener} previously added by addTargetVisibilityChangedListener.
   *
   * @param targetVisibilityChangedListener the listener to be removed
   * @return true if the listener was previously added
   */
  public boolean removeTargetVisibilityChangedListener(TargetVisibilityChangedListener targetVisibilityChangedListener) {
    return ListenerRunner.removeListener(mTargetVisibilityChangedRunners, targetVisibilityChangedListener);
  }

  /**
   * Returns an instance of the internal type.
   *
   * @return an instance of the internal type
   */
  @Override
  public CoreLineOfSight getInternal() {
    return mCoreLineOfSight;
  }

  /**
   * Used as the property's setter operation, so each value set on visibleColorProperty is also
   * pushed to the core.
   */
  private static void setCoreVisibleColorOperation(Color visibleColor) {
    CoreLineOfSight.setVisibleColor(CoreTypeConverterUtil.convertToInternal(visibleColor));
  }

  private static void setCoreObstructedColorOperation(Color obstructedColor) {
    CoreLineOfSight.setObstructedColor(CoreTypeConverterUtil.convertToInternal(obstructedColor));
  }

  /**
   * Enum representing if the target is visible, obstructed, or unknown from the observer.
   */
  public enum TargetVisibility {
    /**
     * The target is visible to the observer.
     */
    VISIBLE,
    /**
     * The target is obstructed and not visible to the observer.
     */
    OBSTRUCTED,
    /**
     * The target's visibility is not known.
     */
    UNKNOWN
  }

  /**
   * An event object fired when the target visibility of a line of sight has changed.
   */
  public static final class TargetVisibilityChangedEvent extends java.util.EventObject {

    private static final long serialVersionUID = 1L;
    private final TargetVisibility mTargetVisibility;

    /**
     * Creates a new instance with the specified source.
     *
     * @param source the source of the target visibility
     * @param targetVisibility the current target visibility from the source
     */
    public TargetVisibilityChangedEvent(LineOfSight source, TargetVisibility targetVisibility) {
      super(source);
      mTargetVisibility = targetVisibility;
    }

    /**
     * Gets the source of this target visibility event.
     *
     * @return the source
     */
    @Override
    public final LineOfSight getSource() {
      return (LineOfSight) super.getSource();
    }

    /**
     * Gets the current target visibility.
     * 
     * @return current <code>TargetVisibility</code> of the target.
     */
    public final TargetVisibility getTargetVisibility() {
      return mTargetVisibility;
    }
  }

  /**
   * An object listening for events when the target visibility of a line of sight has changed.
   */
  public interface TargetVisibilityChangedListener extends EventListener {

    /**
     * Called when the target visibility of a line of sight has changed.
     *
     * @param targetVisibilityChangedEvent a specific target visibility event
     */
    void targetVisibilityChanged(TargetVisibilityChangedEvent targetVisibilityChangedEvent);
  }
  
  static final class TargetVisibilityChangedCallback implements CoreTargetVisibilityChangedCallbackListener {

    final LineOfSight lineOfSight;

    TargetVisibilityChangedCallback(LineOfSight lineOfSight) {
      this.lineOfSight = lineOfSight;
    }

    @Override
    public void targetVisibilityChanged(CoreLineOfSightTargetVisibility targetVisibility) {
      // Returns early when there are no listeners, so no event object is built and no conversion
      // is done.
      if (lineOfSight.mTargetVisibilityChangedRunners.isEmpty())
        return;
      TargetVisibilityChangedEvent targetVisibilityChangedEvent =
          new TargetVisibilityChangedEvent(lineOfSight,
              CoreTypeConverterUtil.convertToPublic(targetVisibility));
      // Each runner gets the same event object, in the order the listeners were added.
      for (ListenerRunner<TargetVisibilityChangedListener, TargetVisibilityChangedEvent> targetVisibilityChangedRunner : lineOfSight.mTargetVisibilityChangedRunners) {
        targetVisibilityChangedRunner.run(targetVisibilityChangedEvent);
      }
    }
  }
}
