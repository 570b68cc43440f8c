package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreCanRedoChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreCanUndoChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditor;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEditorElement;
import com.esri.arcgisruntime.internal.jni.CoreIsStartedChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreSelectedElementChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.BooleanPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;

import java.util.Objects;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;

/**
 * Geometry editor used to create and edit geometries.
 */
public final class GeometryEditor {

  // The internal core object.
  final CoreGeometryEditor mCoreGeometryEditor;

  // The selected tool for editing.
  private GeometryEditorTool mTool;
  /**
   * Each value below follows the same pattern: a plain field caches the converted value until its
   * property is first requested, and after that the property is the single source of truth.
   */
  private ObjectProperty<GeometryEditorTool> mToolProperty;

  // The snap settings of the editor.
  private SnapSettings mSnapSettings;
  private ObjectProperty<SnapSettings> mSnapSettingsProperty;

  // The geometry currently being edited.
  private Geometry mGeometry;
  private ObjectPropertyThatCoreCanChangeImpl<Geometry> mGeometryPropertyImpl;
  private BooleanPropertyThatCoreCanChangeImpl mIsStartedPropertyImpl;
  private GeometryEditorElement mSelectedElement;
  private ObjectPropertyThatCoreCanChangeImpl<GeometryEditorElement> mSelectedElementPropertyImpl;
  private BooleanProperty mIsVisibleProperty;
  private BooleanPropertyThatCoreCanChangeImpl mCanUndoPropertyImpl;
  private BooleanPropertyThatCoreCanChangeImpl mCanRedoPropertyImpl;

  /**
   * The callbacks are held in final fields so the listener objects live as long as this editor; a
   * method reference passed inline would be a new object that nothing else keeps.
   */
  private final CoreCanRedoChangedCallbackListener mGeometryEditorCanRedoChanged = this::onGeometryEditorCanRedoChanged;
  private final CoreCanUndoChangedCallbackListener mGeometryEditorCanUndoChanged = this::onGeometryEditorCanUndoChanged;
  private final CoreGeometryChangedCallbackListener mGeometryEditorGeometryChanged = this::onGeometryEditorGeometryChanged;
  private final CoreIsStartedChangedCallbackListener mGeometryEditorIsStartedChanged = this::onGeometryEditorIsStartedChanged;
  private final CoreSelectedElementChangedCallbackListener mGeometryEditorSelectedElementChanged = this::onGeometryEditorSelectedElementChanged;

  /**
   * Constructs a {@code GeometryEditor}.
   */
  public GeometryEditor() {
    this(createCore());
  }

  /**
   * Callbacks are registered before anything else can touch the core object, so no change from the
   * core is missed; each handler only invalidates what has been created so far.
   */
  private GeometryEditor(CoreGeometryEditor coreGeometryEditor) {
    // Set the internal core object.
    mCoreGeometryEditor = coreGeometryEditor;
    mCoreGeometryEditor.setCanRedoChangedCallback(mGeometryEditorCanRedoChanged);
    mCoreGeometryEditor.setCanUndoChangedCallback(mGeometryEditorCanUndoChanged);
    mCoreGeometryEditor.setGeometryChangedCallback(mGeometryEditorGeometryChanged);
    mCoreGeometryEditor.setIsStartedChangedCallback(mGeometryEditorIsStartedChanged);
    mCoreGeometryEditor.setSelectedElementChangedCallback(mGeometryEditorSelectedElementChanged);
  }

  private static CoreGeometryEditor createCore() {
    return new CoreGeometryEditor();
  }

  /**
   * Returns {@code true} when the geometry editor can redo previously undone actions.
   *
   * @return ReadOnlyBooleanProperty
   */
  public final ReadOnlyBooleanProperty canRedoProperty() {
    // The property reads its value through the supplied getter, so it stays lazy;
    // onGeometryEditorCanRedoChanged invalidates it when the core reports a change.
    if (mCanRedoPropertyImpl == null) {
      mCanRedoPropertyImpl = new BooleanPropertyThatCoreCanChangeImpl(mCoreGeometryEditor::getCanRedo);
    }
    return mCanRedoPropertyImpl.getReadOnlyProperty();
  }

  /**
   * Returns {@code true} when the geometry editor can redo previously undone actions.
   *
   * @return whether information can be redone
   */
  public final boolean getCanRedo() {
    // With no property yet there is nothing cached, so the core is asked directly.
    if (mCanRedoPropertyImpl == null) {
      return mCoreGeometryEditor.getCanRedo();
    }
    else {
      return mCanRedoPropertyImpl.getReadOnlyProperty().get();
    }
  }

  /**
   * Returns {@code true} when the geometry editor can undo previously committed actions.
   *
   * @return ReadOnlyBooleanProperty
   */
  public final ReadOnlyBooleanProperty canUndoProperty() {
    if (mCanUndoPropertyImpl == null) {
      mCanUndoPropertyImpl = new BooleanPropertyThatCoreCanChangeImpl(mCoreGeometryEditor::getCanUndo);
    }
    return mCanUndoPropertyImpl.getReadOnlyProperty();
  }

  /**
   * Returns {@code true} when the geometry editor can undo previously committed actions.
   *
   * @return whether information can be undone
   */
  public final boolean getCanUndo() {
    if (mCanUndoPropertyImpl == null) {
      return mCoreGeometryEditor.getCanUndo();
    }
    else {
      return mCanUndoPropertyImpl.getReadOnlyProperty().get();
    }
  }

  /**
   * The result of current editing represented by the geometry editor.
   *
   * @return ReadOnlyObjectProperty&lt;Geometry&gt;
   */
  public final ReadOnlyObjectProperty<Geometry> geometryProperty() {
    if (mGeometryPropertyImpl == null) {
      // The getter converts the core geometry to a public Geometry on each recompute, which
      // happens after onGeometryEditorGeometryChanged invalidates the property.
      mGeometryPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(() -> CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.getGeometry()));
    }
    return mGeometryPropertyImpl.getReadOnlyProperty();
  }

  /**
   * Returns the result of current editing represented by the geometry editor.
   *
   * @return Geometry
   */
  public final Geometry getGeometry() {
    if (mGeometryPropertyImpl == null) {
      // mGeometry is only a cache; onGeometryEditorGeometryChanged clears it, so the next call
      // converts the current core geometry again.
      if (mGeometry == null) {
        mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.getGeometry());
      }
      return mGeometry;
    }
    else {
      return mGeometryPropertyImpl.getReadOnlyProperty().get();
    }
  }

  /**
   * Returns {@code true} when the geometry editor is started (when {@code true} it is in editing mode).
   *
   * @return ReadOnlyBooleanProperty
   */
  public final ReadOnlyBooleanProperty startedProperty() {
    if (mIsStartedPropertyImpl == null) {
      mIsStartedPropertyImpl = new BooleanPropertyThatCoreCanChangeImpl(mCoreGeometryEditor::getIsStarted);
    }
    return mIsStartedPropertyImpl.getReadOnlyProperty();
  }

  /**
   * Returns {@code true} when the geometry editor is started (when {@code true} it is in editing mode).
   *
   * @return boolean specifying whether the geometry editor is started.
   */
  public final boolean isStarted() {
    if (mIsStartedPropertyImpl == null) {
      return mCoreGeometryEditor.getIsStarted();
    }
    else {
      return mIsStartedPropertyImpl.getReadOnlyProperty().get();
    }
  }

  /**
   * Whether the display of the geometry editor is visible.
   *
   * @return BooleanProperty
   */
  public final BooleanProperty visibleProperty() {
    if (mIsVisibleProperty == null) {
      // invalidated pushes every new value to the core, so setting the property is enough to
      // update the display; the initial value is read from the core, so the first change is the
      // first push.
      mIsVisibleProperty = new SimpleBooleanProperty(isVisible()) {
        @Override
        protected void invalidated() {
          super.invalidated();
          boolean isVisible = get();
          mCoreGeometryEditor.setIsVisible(isVisible);
        }
      };
    }
    return mIsVisibleProperty;
  }

  /**
   * Returns {@code true} when the display of the geometry editor is visible.
   *
   * @return boolean whether the geometry editor is visible.
   */
  public final boolean isVisible() {
    // Visibility has no core change callback, so before the property exists the core is the only
    // place the value is kept.
    if (mIsVisibleProperty == null) {
      return mCoreGeometryEditor.getIsVisible();
    }
    else {
      return mIsVisibleProperty.get();
    }
  }

  /**
   * Sets {@code visible} to show the display of the geometry editor.
   *
   * @param visible indicate whether to show the geometry editor.
   */
  public final void setVisible(boolean visible) {
    if (mIsVisibleProperty == null) {
      mCoreGeometryEditor.setIsVisible(visible);
    }
    else {
      mIsVisibleProperty.set(visible);
    }
  }

  /**
   * The selected element.
   *
   * @return ReadOnlyObjectProperty&lt;GeometryEditorElement&gt;
   */
  public final ReadOnlyObjectProperty<GeometryEditorElement> selectedElementProperty() {
    if (mSelectedElementPropertyImpl == null) {
      mSelectedElementPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(() -> CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.getSelectedElement()));
    }
    return mSelectedElementPropertyImpl.getReadOnlyProperty();
  }

  /**
   * Returns the selected element.
   *
   * @return GeometryEditorElement
   */
  public final GeometryEditorElement getSelectedElement() {
    if (mSelectedElementPropertyImpl == null) {
      // mSelectedElement is cleared by onGeometryEditorSelectedElementChanged, so a null cache
      // means either never read or changed since, and in both cases the core value is fetched.
      if (mSelectedElement == null) {
        mSelectedElement = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.getSelectedElement());
      }
      return mSelectedElement;
    }
    else {
      return mSelectedElementPropertyImpl.getReadOnlyProperty().get();
    }
  }

  /**
   * The snap settings of the geometry editor.
   *
   * @return the SnapSettings property
   */
  public final ObjectProperty<SnapSettings> snapSettingsProperty() {
    if (mSnapSettingsProperty == null) {
      // Seeded from getSnapSettings so a value set before the property existed is kept; the change
      // callback forwards each new value to the core.
      mSnapSettingsProperty = new NonNullableObjectProperty<>(
        getSnapSettings(), "snapSettings", snapSettings -> mCoreGeometryEditor.setSnapSettings(snapSettings.getInternal()));
    }
    return mSnapSettingsProperty;
  }

  /**
   * Returns the snap settings of the geometry editor.
   *
   * @return SnapSettings
   */
  public final SnapSettings getSnapSettings() {
    if (mSnapSettingsProperty == null) {
      if (mSnapSettings == null) {
        mSnapSettings = SnapSettings.createFromInternal(mCoreGeometryEditor.getSnapSettings());
      }
      return mSnapSettings;
    }
    else {
      return mSnapSettingsProperty.get();
    }
  }

  /**
   * Sets {@code snapSettings} as the snap settings of the geometry editor.
   *
   * @param snapSettings SnapSettings
   * @throws NullPointerException if {@code snapSettings} is {@code null}.
   */
  public final void setSnapSettings(SnapSettings snapSettings) {
    Objects.requireNonNull(snapSettings, Check.nullMessage("snapSettings"));
    // Before the property exists both the cache and the core are updated, so a later
    // getSnapSettings returns this same object.
    if (mSnapSettingsProperty == null) {
      mSnapSettings = snapSettings;
      mCoreGeometryEditor.setSnapSettings(snapSettings.getInternal());
    }
    else {
      mSnapSettingsProperty.set(snapSettings);
    }
  }

  /**
   * The selected tool for editing.
   *
   * @return the Tool property
   */
  public final ObjectProperty<GeometryEditorTool> toolProperty() {
    if (mToolProperty == null) {
      // The tool property keeps the last tool set from Java; the core has no tool change callback
      // here, so a tool changed inside the core is not reflected once this property exists.
      mToolProperty = new NonNullableObjectProperty<>(
        getTool(), "tool", tool -> mCoreGeometryEditor.setTool(tool.getInternal()));
    }
    return mToolProperty;
  }

  /**
   * Returns the selected tool for editing.
   *
   * @return GeometryEditorTool
   */
  public final GeometryEditorTool getTool() {
    if (mToolProperty == null) {
      if (mTool == null) {
        // The converter picks the public tool type from the core object, so a FreehandTool core
        // comes back as a FreehandTool.
        mTool = CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.getTool());
      }
      return mTool;
    }
    else {
      return mToolProperty.get();
    }
  }

  /**
   * Sets {@code tool} as the selected tool for editing.
   *
   * @param tool GeometryEditorTool
   * @throws NullPointerException if the {@code tool} is {@code null}.
   */
  public final void setTool(GeometryEditorTool tool) {
    Objects.requireNonNull(tool, Check.nullMessage("tool"));
    if (mToolProperty == null) {
      mTool = tool;
      mCoreGeometryEditor.setTool(tool.getInternal());
    }
    else {
      mToolProperty.set(tool);
    }
  }

  /**
   * Returns the internal core type.
   *
   * @return internal object
   */
  public final CoreGeometryEditor getInternal() {
    return mCoreGeometryEditor;
  }

  /**
   * Clears the geometry of all elements.
   */
  public final void clearGeometry() {
    mCoreGeometryEditor.clearGeometry();
  }

  /**
   * Clears the current selection of the geometry editor.
   */
  public final void clearSelection() {
    mCoreGeometryEditor.clearSelection();
  }

  /**
   * Deletes the selected element from the currently edited geometry.
   */
  public final void deleteSelectedElement() {
    mCoreGeometryEditor.deleteSelectedElement();
  }

  /**
   * Add the {@code point} location as a vertex by the geometry editor.
   *
   * @param point The location for the new vertex.
   * @throws NullPointerException if {@code point} is {@code null}
   */
  public final void insertVertex(Point point) {
    Objects.requireNonNull(point, Check.nullMessage("point"));
    mCoreGeometryEditor.insertVertex(point.getInternal());
  }

  /**
   * Moves the selected element by the specified amount.
   *
   * @param deltaX The amount by which to move the element in the x axis.
   * @param deltaY The amount by which to move the element in the y axis.
   */
  public final void moveSelectedElement(double deltaX, double deltaY) {
    mCoreGeometryEditor.moveSelectedElementWithDelta(deltaX, deltaY);
  }

  /**
   * Moves the selected element to the specified point.
   *
   * @param newPoint The new location for the selected element.
   * @throws NullPointerException if {@code newPoint} is {@code null}.
   */
  public final void moveSelectedElement(Point newPoint) {
    Objects.requireNonNull(newPoint, Check.nullMessage("newPoint"));
    mCoreGeometryEditor.moveSelectedElement(newPoint.getInternal());
  }

  /**
   * Redoes the last previously undone operation.
   */
  public final void redo() {
    mCoreGeometryEditor.redo();
  }

  /**
   * Replaces the current geometry with the {@code geometry} provided.
   *
   * @param geometry The new geometry for the editor.
   * @throws NullPointerException if {@code geometry} is {@code null}.
   */
  public final void replaceGeometry(Geometry geometry) {
    Objects.requireNonNull(geometry, Check.nullMessage("geometry"));
    mCoreGeometryEditor.replaceGeometry(geometry.getInternal());
  }

  /**
   * Rotates the selected element around the specified pivot point by the specified angle.
   *
   * @param angle       The amount of rotation to apply.
   * @param pivotPoint  The fixed point around which the selected element is rotated, may be {@code null}.
   */
  public final void rotateSelectedElement(double angle, Point pivotPoint) {
    // A null pivot is passed on as null, leaving the choice of pivot to the core.
    mCoreGeometryEditor.rotateSelectedElement(angle, pivotPoint == null ? null : pivotPoint.getInternal());
  }

  /**
   * Scales the selected element around the specified pivot point by the specified x and y factors.
   *
   * @param sx          The factor by which the selected element should be scaled in the x-direction.
   * @param sy          The factor by which the selected element should be scaled in the y-direction.
   * @param pivotPoint  The fixed point from which the selected element is scaled, may be {@code null}.
   */
  public final void scaleSelectedElement(double sx, double sy, Point pivotPoint) {
    // A null pivot is passed on as null, leaving the choice of pivot to the core.
    mCoreGeometryEditor.scaleSelectedElement(sx, sy, pivotPoint == null ? null : pivotPoint.getInternal());
  }

  /**
   * Selects the whole geometry.
   */
  public final void selectGeometry() {
    mCoreGeometryEditor.selectGeometry();
  }

  /**
   * Selects the mid-vertex at the {@code partIndex} and the {@code segmentIndex}.
   *
   * @param partIndex The part index of the mid-vertex.
   * @param segmentIndex The segment index of the mid-vertex.
   */
  public final void selectMidVertex(long partIndex, long segmentIndex) {
    mCoreGeometryEditor.selectMidVertex(partIndex, segmentIndex);
  }

  /**
   * Selects the part of the geometry at the {@code partIndex}.
   *
   * @param partIndex The index of the part to be selected.
   */
  public final void selectPart(long partIndex) {
    mCoreGeometryEditor.selectPart(partIndex);
  }

  /**
   * Selects the vertex at the specified part and vertex indexes.
   *
   * @param partIndex The part index of the selected vertex.
   * @param vertexIndex The vertex index of the selected vertex.
   */
  public final void selectVertex(long partIndex, long vertexIndex) {
    mCoreGeometryEditor.selectVertex(partIndex, vertexIndex);
  }

  /**
   * Starts editing with an {@code initialGeometry} to display as the currently edited geometry.
   *
   * @param initialGeometry The geometry to display as the current state of the editor.
   * @throws NullPointerException if {@code initialGeometry} is {@code null}.
   */
  public final void start(Geometry initialGeometry) {
    Objects.requireNonNull(initialGeometry, Check.nullMessage("initialGeometry"));
    mCoreGeometryEditor.startWithGeometry(initialGeometry.getInternal());
  }

  /**
   * Starts editing with an empty geometry of {@code geometryType}.
   *
   * @param geometryType The type of geometry to create.
   * @throws NullPointerException if {@code geometryType} is {@code null}.
   */
  public final void start(GeometryType geometryType) {
    Objects.requireNonNull(geometryType, Check.nullMessage("geometryType"));
    mCoreGeometryEditor.startWithGeometryType(CoreTypeConverterUtil.convertToInternal(geometryType));
  }

  /**
   * Stops editing and returns a geometry.
   *
   * @return the edited geometry
   */
  public final Geometry stop() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeometryEditor.stop());
  }

  /**
   * Undoes the last change.
   */
  public final void undo() {
    mCoreGeometryEditor.undo();
  }

  /**
   * Creates a new public object see {@link #getInternal} for details.
   *
   * @param coreGeometryEditor internal core object
   * @return public object
   */
  public static GeometryEditor createFromInternal(CoreGeometryEditor coreGeometryEditor) {
    // A null core object maps to null; each call wraps it in a new editor that registers its own
    // callbacks on that core object.
    return coreGeometryEditor == null ? null : new GeometryEditor(coreGeometryEditor);
  }

  /**
   * The new value is ignored; invalidating makes the property read it again through its getter,
   * and if no property exists there is nothing to update.
   */
  private void onGeometryEditorCanRedoChanged(boolean canRedo) {
    if (mCanRedoPropertyImpl != null) {
      mCanRedoPropertyImpl.invalidate();
    }
  }

  private void onGeometryEditorCanUndoChanged(boolean canUndo) {
    if (mCanUndoPropertyImpl != null) {
      mCanUndoPropertyImpl.invalidate();
    }
  }

  /**
   * The cache is cleared even when no property exists, so getGeometry never returns a geometry
   * from before this change.
   */
  private void onGeometryEditorGeometryChanged(CoreGeometry geometry) {
    mGeometry = null;
    if (mGeometryPropertyImpl != null) {
      mGeometryPropertyImpl.invalidate();
    }
  }

  private void onGeometryEditorIsStartedChanged(boolean isStarted) {
    if (mIsStartedPropertyImpl != null) {
      mIsStartedPropertyImpl.invalidate();
    }
  }

  /**
   * As with the geometry, the cache is cleared first so getSelectedElement converts the newly
   * selected core element.
   */
  private void onGeometryEditorSelectedElementChanged(CoreGeometryEditorElement selectedElement) {
    mSelectedElement = null;
    if (mSelectedElementPropertyImpl != null) {
      mSelectedElementPropertyImpl.invalidate();
    }
  }

}
