/*
 * Wraps one native geometry editor held as a long handle and forwards its operations to static
 * native methods that take that handle. Point, geometry, tool and snap-settings arguments cross
 * the boundary as their own handles, with null sent as 0, and returned handles come back through
 * the matching wrapper factory. Five change events are wired the same way: a setter stores the
 * listener weakly and registers this editor with the native side, a protected on… method forwards
 * to the listener, and a matching release method unregisters it. dispose() and the finalizer share
 * one guarded teardown that unregisters callbacks before the native editor is destroyed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometryEditor {
  /**
   * Token returned when the can-redo callback is registered; 0 means nothing is registered, and
   * the release method uses that as its test, a scheme the four handle and listener pairs below
   * share.
   */
  private long mCanRedoChangedCallbackHandle;
  /**
   * Held weakly, so this editor does not keep the listener alive; once the caller drops its last
   * strong reference the listener can be collected and later events find no one.
   */
  private WeakReference<CoreCanRedoChangedCallbackListener> mCanRedoChangedCallbackListener;

  private long mCanUndoChangedCallbackHandle;
  private WeakReference<CoreCanUndoChangedCallbackListener> mCanUndoChangedCallbackListener;

  private long mGeometryChangedCallbackHandle;
  private WeakReference<CoreGeometryChangedCallbackListener> mGeometryChangedCallbackListener;
  /**
   * Native editor pointer passed to every native call; teardown sets it to 0, after which calls
   * pass 0.
   */
  protected long mHandle;

  private long mIsStartedChangedCallbackHandle;
  private WeakReference<CoreIsStartedChangedCallbackListener> mIsStartedChangedCallbackListener;

  private long mSelectedElementChangedCallbackHandle;
  private WeakReference<CoreSelectedElementChangedCallbackListener> mSelectedElementChangedCallbackListener;


  private static native long nativeCreate();

  /**
   * Adopts an existing native editor; a handle of 0 yields null rather than a wrapper.
   */
  public static CoreGeometryEditor createCoreGeometryEditorFromHandle(long handle)
  {
    CoreGeometryEditor editor = null;
    if (handle != 0L)
    {
      editor = new CoreGeometryEditor();
      // the default constructor created a native object of its own; release it before adopting the handle
      if (editor.mHandle != 0L) {
        nativeDestroy(editor.mHandle);
      }
      editor.setHandle(handle);
    }
    return editor;
  }

  private static native boolean nativeGetCanRedo(long handle);

  private static native boolean nativeGetCanUndo(long handle);

  private static native long nativeGetGeometry(long handle);

  private static native boolean nativeGetIsStarted(long handle);

  private static native boolean nativeGetIsVisible(long handle);

  private static native void nativeSetIsVisible(long handle, boolean isVisible);


  private static native long nativeGetSelectedElement(long handle);

  private static native long nativeGetSnapSettings(long handle);

  private static native void nativeSetSnapSettings(long handle, long settingsHandle);


  private static native long nativeGetTool(long handle);

  private static native void nativeSetTool(long handle, long toolHandle);

  private static native void nativeClearGeometry(long handle);

  private static native void nativeClearSelection(long handle);

  private static native void nativeDeleteSelectedElement(long handle);

  private static native void nativeInsertVertex(long handle, long pointHandle);

  private static native void nativeMoveSelectedElement(long handle, long pointHandle);

  private static native void nativeMoveSelectedElementWithDelta(long handle, double deltaX, double deltaY);

  private static native void nativeRedo(long handle);

  private static native void nativeReplaceGeometry(long handle, long geometryHandle);

  private static native void nativeRotateSelectedElement(long handle, double angle, long originHandle);

  protected static native void nativeDestroy(long handle);

  private static native void nativeScaleSelectedElement(long handle, double scaleX, double scaleY, long originHandle);

  private static native void nativeSelectGeometry(long handle);

  private static native void nativeSelectMidVertex(long handle, long partIndex, long segmentIndex);

  private static native void nativeSelectPart(long handle, long partIndex);

  private static native void nativeSelectVertex(long handle, long partIndex, long vertexIndex);

  private static native long nativeSetCanRedoChangedCallback(long handle, Object target);

  private static native void nativeDestroyGeometryEditorCanRedoChangedCallback(final long handle, final long callbackHandle);

  private static native long nativeSetCanUndoChangedCallback(long handle, Object target);

  private static native void nativeDestroyGeometryEditorCanUndoChangedCallback(final long handle, final long callbackHandle);

  private static native long nativeSetGeometryChangedCallback(long handle, Object target);

  private static native void nativeDestroyGeometryEditorGeometryChangedCallback(final long handle, final long callbackHandle);

  private static native long nativeSetIsStartedChangedCallback(long handle, Object target);

  private static native void nativeDestroyGeometryEditorIsStartedChangedCallback(final long handle, final long callbackHandle);

  private static native long nativeSetSelectedElementChangedCallback(long handle, Object target);

  private static native void nativeDestroyGeometryEditorSelectedElementChangedCallback(final long handle, final long callbackHandle);

  private static native void nativeStartWithGeometry(long handle, long geometryHandle);

  private static native void nativeStartWithGeometryType(long handle, int geometryType);

  private static native long nativeStop(long handle);

  private static native void nativeUndo(long handle);

  /**
   * Allocates a fresh native editor that this wrapper owns until dispose() or finalization.
   */
  public CoreGeometryEditor()
  {
    setHandle(nativeCreate());
  }

  public long getHandle()
  {
    return this.mHandle;
  }

  public boolean getCanRedo()
  {
    return nativeGetCanRedo(getHandle());
  }

  public boolean getCanUndo()
  {
    return nativeGetCanUndo(getHandle());
  }

  public CoreGeometry getGeometry()
  {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public boolean getIsStarted()
  {
    return nativeGetIsStarted(getHandle());
  }


  /**
   * Gets whether the geometry is visible.
   */

  public boolean getIsVisible() {
    return nativeGetIsVisible(getHandle());
  }

  /**
   * Sets whether the geometry is visible.
   * @param isVisible visibility of the geometry
   */

  public void setIsVisible(boolean isVisible) {
    nativeSetIsVisible(getHandle(), isVisible);
  }


  /**
   * Handle 0 from the native side yields null, meaning no selection; otherwise a new typed element
   * wrapper is built on each call.
   */
  public CoreGeometryEditorElement getSelectedElement()
  {
    return CoreGeometryEditorElement.createFromHandle(nativeGetSelectedElement(getHandle()));
  }

  public CoreSnapSettings getSnapSettings()
  {
    return CoreSnapSettings.createCoreSnapSettingsFromHandle(nativeGetSnapSettings(getHandle()));
  }

  public void setSnapSettings(CoreSnapSettings value)
  {
    nativeSetSnapSettings(getHandle(), value != null ? value.getHandle() : 0L);
  }

  public CoreGeometryEditorTool getTool()
  {
    return CoreGeometryEditorTool.createFromHandle(nativeGetTool(getHandle()));
  }

  public void setTool(CoreGeometryEditorTool value)
  {
    nativeSetTool(getHandle(), value != null ? value.getHandle() : 0L);
  }

  public void clearGeometry()
  {
    nativeClearGeometry(getHandle());
  }

  public void clearSelection()
  {
    nativeClearSelection(getHandle());
  }

  public void deleteSelectedElement()
  {
    nativeDeleteSelectedElement(getHandle());
  }

  public void insertVertex(CorePoint point)
  {
    nativeInsertVertex(getHandle(), point != null ? point.getHandle() : 0L);
  }

  public void moveSelectedElement(CorePoint point)
  {
    nativeMoveSelectedElement(getHandle(), point != null ? point.getHandle() : 0L);
  }

  /**
   * Offsets go over as raw doubles, so no point handle is needed, unlike moveSelectedElement.
   */
  public void moveSelectedElementWithDelta(double deltaX, double deltaY)
  {
    nativeMoveSelectedElementWithDelta(getHandle(), deltaX, deltaY);
  }

  /**
   * Forwards the change only if a listener was set and is still reachable; otherwise the event is
   * dropped. onCanUndoChanged and onIsStartedChanged follow the same steps.
   */
  protected void onCanRedoChanged(boolean canRedo)
  {
    CoreCanRedoChangedCallbackListener listener = null;
    if (this.mCanRedoChangedCallbackListener != null) {
      listener = this.mCanRedoChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.canRedoChanged(canRedo);
    }
  }

  protected void onCanUndoChanged(boolean canUndo)
  {
    CoreCanUndoChangedCallbackListener listener = null;
    if (this.mCanUndoChangedCallbackListener != null) {
      listener = this.mCanUndoChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.canUndoChanged(canUndo);
    }
  }

  protected void onGeometryChanged(long geometryHandle)
  {
    // The handle is wrapped before the listener lookup so the wrapper is either handed to the
    // listener or released below, never left without an owner.
    CoreGeometry geometry = CoreGeometry.createFromHandle(geometryHandle);
    CoreGeometryChangedCallbackListener listener = null;
    if (this.mGeometryChangedCallbackListener != null) {
      listener = this.mGeometryChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.geometryChanged(geometry);
    } else if (geometry != null) {
      // nobody takes the wrapper, so release it here
      geometry.dispose();
    }
  }

  protected void onIsStartedChanged(boolean isStarted)
  {
    CoreIsStartedChangedCallbackListener listener = null;
    if (this.mIsStartedChangedCallbackListener != null) {
      listener = this.mIsStartedChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.isStartedChanged(isStarted);
    }
  }

  protected void onSelectedElementChanged(long elementHandle)
  {
    // Same ownership rule as onGeometryChanged; handle 0 gives a null element, which a listener
    // receives as is.
    CoreGeometryEditorElement element = CoreGeometryEditorElement.createFromHandle(elementHandle);
    CoreSelectedElementChangedCallbackListener listener = null;
    if (this.mSelectedElementChangedCallbackListener != null) {
      listener = this.mSelectedElementChangedCallbackListener.get();
    }
    if (listener != null) {
      listener.selectedElementChanged(element);
    } else if (element != null) {
      // nobody takes the wrapper, so release it here
      element.dispose();
    }
  }

  public void redo()
  {
    nativeRedo(getHandle());
  }

  public void replaceGeometry(CoreGeometry geometry)
  {
    nativeReplaceGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0L);
  }

  public void rotateSelectedElement(double angle, CorePoint origin)
  {
    nativeRotateSelectedElement(getHandle(), angle, origin != null ? origin.getHandle() : 0L);
  }

  public void scaleSelectedElement(double scaleX, double scaleY, CorePoint origin)
  {
    nativeScaleSelectedElement(getHandle(), scaleX, scaleY, origin != null ? origin.getHandle() : 0L);
  }

  public void selectGeometry()
  {
    nativeSelectGeometry(getHandle());
  }

  /**
   * Both indices are passed as raw longs with no range check on this side.
   */
  public void selectMidVertex(long partIndex, long segmentIndex)
  {
    nativeSelectMidVertex(getHandle(), partIndex, segmentIndex);
  }

  public void selectPart(long partIndex)
  {
    nativeSelectPart(getHandle(), partIndex);
  }

  public void selectVertex(long partIndex, long vertexIndex)
  {
    nativeSelectVertex(getHandle(), partIndex, vertexIndex);
  }

  /**
   * Replacing a listener first unregisters the previous native callback; passing null only
   * unregisters and leaves no listener set. The other four setters keep this order.
   */
  public void setCanRedoChangedCallback(CoreCanRedoChangedCallbackListener listener)
  {
    disposeCanRedoChangedCallback();
    if (listener != null)
    {
      this.mCanRedoChangedCallbackListener = new WeakReference<>(listener);
      // The returned token is kept so disposeCanRedoChangedCallback can unregister this
      // registration later.
      this.mCanRedoChangedCallbackHandle = nativeSetCanRedoChangedCallback(this.mHandle, this);
    }
  }

  public void setCanUndoChangedCallback(CoreCanUndoChangedCallbackListener listener)
  {
    disposeCanUndoChangedCallback();
    if (listener != null)
    {
      this.mCanUndoChangedCallbackListener = new WeakReference<>(listener);
      this.mCanUndoChangedCallbackHandle = nativeSetCanUndoChangedCallback(this.mHandle, this);
    }
  }

  public void setGeometryChangedCallback(CoreGeometryChangedCallbackListener listener)
  {
    disposeGeometryChangedCallback();
    if (listener != null)
    {
      this.mGeometryChangedCallbackListener = new WeakReference<>(listener);
      this.mGeometryChangedCallbackHandle = nativeSetGeometryChangedCallback(this.mHandle, this);
    }
  }

  public void setIsStartedChangedCallback(CoreIsStartedChangedCallbackListener listener)
  {
    disposeIsStartedChangedCallback();
    if (listener != null)
    {
      this.mIsStartedChangedCallbackListener = new WeakReference<>(listener);
      this.mIsStartedChangedCallbackHandle = nativeSetIsStartedChangedCallback(this.mHandle, this);
    }
  }

  public void setSelectedElementChangedCallback(CoreSelectedElementChangedCallbackListener listener)
  {
    disposeSelectedElementChangedCallback();
    if (listener != null)
    {
      this.mSelectedElementChangedCallbackListener = new WeakReference<>(listener);
      this.mSelectedElementChangedCallbackHandle = nativeSetSelectedElementChangedCallback(this.mHandle, this);
    }
  }

  public void startWithGeometry(CoreGeometry geometry)
  {
    nativeStartWithGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0L);
  }

  /**
   * geometryType must not be null: getValue() is called on it before the native call, so null
   * throws NullPointerException.
   */
  public void startWithGeometryType(CoreGeometryType geometryType)
  {
    nativeStartWithGeometryType(getHandle(), geometryType.getValue());
  }

  /**
   * Returns the edited geometry by wrapping the handle that the native stop call hands back.
   */
  public CoreGeometry stop()
  {
    return CoreGeometry.createFromHandle(nativeStop(getHandle()));
  }

  public void undo()
  {
    nativeUndo(getHandle());
  }

  /**
   * Runs during class initialization, before any constructor or static native method of this class
   * can execute.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Backstop for wrappers that were never disposed; because teardown is guarded by mDisposed, an
   * earlier dispose() makes this a no-op. Exceptions are printed, not rethrown, so
   * super.finalize() still runs.
   */
  protected void finalize()
      throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception exception)
    {
      System.err.println("Error - exception thrown in finalizer of CoreGeometryEditor.\n" + exception.getMessage());
      exception.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Only stores the value; a caller replacing a live handle must destroy the old one itself, as
   * the factory does.
   */
  protected void setHandle(long handle)
  {
    this.mHandle = handle;
  }

  public void dispose()
  {
    disposeInner();
  }

  /**
   * Flips once from false to true; compareAndSet lets exactly one of dispose() and the finalizer,
   * even on different threads, run teardown.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);


  private void disposeInner()
  {
    if (this.mDisposed.compareAndSet(false, true))
    {
      // Callbacks are released first because each release passes mHandle, which is zeroed just
      // below; the other order would unregister against handle 0.
      disposeCallbacks();
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  private void disposeCallbacks()
  {
    disposeCanRedoChangedCallback();
    disposeCanUndoChangedCallback();
    disposeGeometryChangedCallback();
    disposeIsStartedChangedCallback();
    disposeSelectedElementChangedCallback();
  }

  private void disposeCanRedoChangedCallback()
  {
    // Does nothing when no callback is registered, so disposeCallbacks can call all five releases
    // unconditionally and repeated releases are harmless. The four sibling methods behave the
    // same.
    if (this.mCanRedoChangedCallbackHandle != 0L)
    {
      nativeDestroyGeometryEditorCanRedoChangedCallback(this.mHandle, this.mCanRedoChangedCallbackHandle);
      this.mCanRedoChangedCallbackHandle = 0L;
      this.mCanRedoChangedCallbackListener = null;
    }
  }

  private void disposeCanUndoChangedCallback()
  {
    if (this.mCanUndoChangedCallbackHandle != 0L)
    {
      nativeDestroyGeometryEditorCanUndoChangedCallback(this.mHandle, this.mCanUndoChangedCallbackHandle);
      this.mCanUndoChangedCallbackHandle = 0L;
      this.mCanUndoChangedCallbackListener = null;
    }
  }

  private void disposeGeometryChangedCallback()
  {
    if (this.mGeometryChangedCallbackHandle != 0L)
    {
      nativeDestroyGeometryEditorGeometryChangedCallback(this.mHandle, this.mGeometryChangedCallbackHandle);
      this.mGeometryChangedCallbackHandle = 0L;
      this.mGeometryChangedCallbackListener = null;
    }
  }

  private void disposeIsStartedChangedCallback()
  {
    if (this.mIsStartedChangedCallbackHandle != 0L)
    {
      nativeDestroyGeometryEditorIsStartedChangedCallback(this.mHandle, this.mIsStartedChangedCallbackHandle);
      this.mIsStartedChangedCallbackHandle = 0L;
      this.mIsStartedChangedCallbackListener = null;
    }
  }

  private void disposeSelectedElementChangedCallback()
  {
    if (this.mSelectedElementChangedCallbackHandle != 0L)
    {
      nativeDestroyGeometryEditorSelectedElementChangedCallback(this.mHandle, this.mSelectedElementChangedCallbackHandle);
      this.mSelectedElementChangedCallbackHandle = 0L;
      this.mSelectedElementChangedCallbackListener = null;
    }
  }
}
