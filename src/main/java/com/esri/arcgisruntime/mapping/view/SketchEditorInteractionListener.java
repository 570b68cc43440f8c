package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.mapping.view.SketchTool;

import java.util.ResourceBundle;

import javafx.geometry.Point2D;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.RotateEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.input.SwipeEvent;
import javafx.scene.input.TouchEvent;

/**
 * An <code>InteractionListener</code> that interprets some interactions on the MapView with the SketchEditor.
 */
final class SketchEditorInteractionListener extends MapView.DefaultInteractionListener {

  /**
   * Distance the pointer has to be dragged from the press location before a move is started.
   */
  private int mMoveTolerance = 8;
  
  /** The location to use as starting when a move occurs (the mouse pressed location) */
  private int mLastPressX;
  
  /** The location to use as starting when a move occurs (the mouse pressed location) */
  private int mLastPressY;
  
  /** The flag to keep track of whether a move is in progress */
  private boolean mMoveInProgress;
  
  /** The SketchEditor to be associated to this interaction listener */
  final SketchEditor sketchEditor;
  
  /** The context menu instance to reuse with each context menu show request */
  private final ContextMenu mContextMenu = new ContextMenu();

  /** Instantiate a new SketchEditorInteractionListener for the specified SketchEditor. */
  public SketchEditorInteractionListener(SketchEditor sketchEditor) {
    // SketchEditor.setMapView assigns mMapView before constructing this, so the base listener is
    // bound to that view.
    super(sketchEditor.mMapView);
    this.sketchEditor = sketchEditor;
  }

  /**
   * Stops the implementation directly and leaves listener restoration to SketchEditor.stop.
   */
  @Override
  public final void onRemoved() {
      // hide the context menu if the listener is removed from the map view
      mContextMenu.hide();
      // stop the sketch editor
      sketchEditor.mSketchEditorImpl.stop();
  }
  
  @Override
  public final void onMousePressed(MouseEvent event) {
    // Base map handling runs first. The sketch tool may then consume the event.
    super.onMousePressed(event);
    
    mContextMenu.hide();

    // Record the press location so a later drag can use it as the start position
    mLastPressX = (int)sketchEditor.mMapView.getAdjustedX(event.getX());
    // The press point is stored as ints in adjusted view coordinates, so fractions are truncated.
    mLastPressY = (int)sketchEditor.mMapView.getAdjustedY(event.getY());
    // Every press starts without a move, so a drag has to pass the tolerance again.
    mMoveInProgress = false;

    if (sketchEditor.mSketchEditorImpl.onSinglePointerDown(mLastPressX, mLastPressY, interactionTypeFromEvent(event))) {
        event.consume();
    }
  }
  
  @Override
  public final void onMouseReleased(MouseEvent event) {
    // Only primary-button releases reach the sketch tool.
    if (event.getButton() != MouseButton.PRIMARY) {
      return;
    }

    if (sketchEditor.mSketchEditorImpl.onSinglePointerUp(
        sketchEditor.mMapView.getAdjustedX(event.getX()), sketchEditor.mMapView.getAdjustedY(event.getY()),
        interactionTypeFromEvent(event))) {
      event.consume();
    } else {
      // ends a pan that the drag may have started
      super.onMouseReleased(event);
    }
  }

  @Override
  public final void onMouseClicked(MouseEvent event) {
    // Only single clicks with no movement since the press are handled. Drags and multi-clicks
    // return unconsumed.
    if (event.getClickCount() > 1 || !event.isStillSincePress()) {
      return;
    }

    mContextMenu.hide();
    
    double mapX = sketchEditor.mMapView.getAdjustedX(event.getX());
    double mapY = sketchEditor.mMapView.getAdjustedY(event.getY());

    if (event.getButton() == MouseButton.PRIMARY) {
      sketchEditor.mSketchEditorImpl.onSinglePointerClicked(mapX, mapY, interactionTypeFromEvent(event));
    } else if(event.getButton() == MouseButton.SECONDARY) {
      // A secondary click from touch goes through the primary click path with the TOUCH type. A
      // real right click uses the secondary path.
      if (event.isSynthesized()) {
        // this is actually a touch event
        showContextMenu(sketchEditor.mSketchEditorImpl.onSinglePointerClicked(mapX, mapY, SketchTool.InteractionType.TOUCH));
      } else {
        showContextMenu(sketchEditor.mSketchEditorImpl.onSecondarySinglePointerClicked(mapX, mapY, SketchTool.InteractionType.MOUSE));
      }
    }
    
    // Every click that gets past the filter is consumed, whatever the sketch tool returned.
    event.consume();
  }
  
  @Override
  public final void onMouseDragged(MouseEvent event) {
    if (event.getButton() != MouseButton.PRIMARY) {
      return;
    }
    
    boolean consume = false;
    // With the tolerance of 8 and a press at (100,100), a drag to (109,100) starts a move but
    // (108,100) does not. The comparison is strictly greater than.
    if (mMoveInProgress) {
      consume = sketchEditor.mSketchEditorImpl.onSinglePointerMove(
          sketchEditor.mMapView.getAdjustedX(event.getX()), sketchEditor.mMapView.getAdjustedY(event.getY()), 
          interactionTypeFromEvent(event));
    } else if((Math.abs(sketchEditor.mMapView.getAdjustedX(event.getX()) - mLastPressX) > mMoveTolerance) || 
              (Math.abs(sketchEditor.mMapView.getAdjustedY(event.getY()) - mLastPressY) > mMoveTolerance)) {
      // prepareMove gets the press point, not the current point. Movement is forwarded only from
      // the next drag event.
      consume = sketchEditor.mSketchEditorImpl.prepareMove(mLastPressX, mLastPressY, interactionTypeFromEvent(event));
      // Set even when prepareMove returns false, so later drags still go to onSinglePointerMove.
      mMoveInProgress = true;
    }
        
    if (consume) {
      event.consume();
    } else if (!sketchEditor.mSketchEditorImpl.isDisablePan()) {
      // a drag that the sketch tool leaves alone pans the map
      super.onMouseDragged(event);
    }
  }

  @Override
  public final void onMouseMoved(MouseEvent event) {
    // Only hover counts: no button held and not synthesized from touch.
    if (event.isSynthesized() || event.getButton() != MouseButton.NONE) {
      return;
    }

    if (sketchEditor.mSketchEditorImpl.onRubberBandMove(
        sketchEditor.mMapView.getAdjustedX(event.getX()), sketchEditor.mMapView.getAdjustedY(event.getY()))) {
      event.consume();
    }
  }

  @Override
  public final void onMouseExited(MouseEvent event) {

    if (sketchEditor.mSketchEditorImpl.onRubberBandExited()) {
      event.consume();
    }
  }

  @Override
  public final void onTouchPressed(TouchEvent event) {
    super.onTouchPressed(event);
  }

  @Override
  public final void onTouchReleased(TouchEvent event) {
    super.onTouchReleased(event);
  }

  @Override
  public final void onTouchMoved(TouchEvent event) {
    super.onTouchMoved(event);
  }
  
  // Disable the base class swipe behavior.
  @Override
  public final void onSwipeDown(SwipeEvent event) { }
  
  // Disable the base class swipe behavior.
  @Override
  public final void onSwipeLeft(SwipeEvent event) { }
  
  // Disable the base class swipe behavior.
  @Override
  public final void onSwipeRight(SwipeEvent event) { }
  
  // Disable the base class swipe behavior.
  @Override
  public final void onSwipeUp(SwipeEvent event) { }
  
  /**
   * Empty body, so the base rotate behaviour never runs while sketching.
   */
  @Override
  public final void onRotate(RotateEvent event) {
    // Disable rotate
  }

  @Override
  final public void onScroll(ScrollEvent event) {
    super.onScroll(event);
  }
  
  private void showContextMenu(ListenableFuture<SketchTool.CalloutInfo> calloutFuture){
    // No future means no callout, so no menu.
    if (calloutFuture == null) {
      return;
    }
    
    calloutFuture.addDoneListener(() -> {
      SketchTool.CalloutInfo calloutInfo;
      try {
        // A failed or interrupted future is treated like an empty callout.
        calloutInfo = calloutFuture.get();
      } catch (Exception e) {
        calloutInfo = null;
      }
      
      if (calloutInfo == null || calloutInfo.getCalloutContentType() == SketchTool.CalloutContentType.NONE){
        return;
      }
      // Leader point goes from map to view-local and then to screen coordinates, because
      // ContextMenu.show(Node, x, y) takes screen coordinates.
      Point2D qPoint = sketchEditor.mMapView.locationToScreen(calloutInfo.getLeaderPoint());
      showContextMenuAt(sketchEditor.mMapView.localToScreen(qPoint), calloutInfo.getCalloutContentType());
    });
  }
  
  private void showContextMenuAt(Point2D qPoint, SketchTool.CalloutContentType contentType){
    // create menu items
    ResourceBundle resource = ResourceBundle.getBundle("com.esri.arcgisruntime.mapping.view.SketchEditor");
    
    // The shared menu is cleared on every request, so it never holds more than one item.
    mContextMenu.getItems().clear();
    MenuItem contextMenuItem = new MenuItem();
    switch (contentType){
      case CLEAR_PART:
        contextMenuItem.setText(resource.getString("clear"));
        contextMenuItem.setOnAction(event -> sketchEditor.mSketchEditorImpl.clearGeometry());
        break;
      case REMOVE_VERTEX:
        contextMenuItem.setText(resource.getString("remove_vertex"));
        contextMenuItem.setOnAction(event -> sketchEditor.mSketchEditorImpl.removeSelectedVertex());
        break;
      // Other content types show nothing. The old items have already been cleared.
      default:
        return;
    }
    
    // finish menu
    mContextMenu.getItems().addAll(contextMenuItem);
    
    // show menu
    mContextMenu.show(sketchEditor.mMapView, qPoint.getX(), qPoint.getY());
  }
  
  /**
   * Synthesized mouse events come from touch input.
   */
  private SketchTool.InteractionType interactionTypeFromEvent(MouseEvent event){
    if (event.isSynthesized()){
      return SketchTool.InteractionType.TOUCH;
    }

    return SketchTool.InteractionType.MOUSE;
  }

}
