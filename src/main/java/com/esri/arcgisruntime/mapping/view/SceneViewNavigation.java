package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Point;

import javafx.geometry.Point2D;

/**
 * Navigation of a 3D view through its camera, and conversion between the view's screen points and the scene.
 */
public interface SceneViewNavigation {

  /**
   * Sets the view to the given camera.
   *
   * @param viewpointCamera the camera's location and heading in 3D space
   */
  void setViewpointCamera(Camera viewpointCamera);

  /**
   * Gets the camera the view currently shows.
   *
   * @return the current camera
   */
  Camera getCurrentViewpointCamera();

  /**
   * Converts a point of the scene to a point of the view's screen.
   *
   * @param location the point, in the scene's spatial reference
   * @return the screen point and its visibility
   */
  LocationToScreenResult locationToScreen(Point location);

  /**
   * Converts a point of the view's screen to a point on the scene's base surface.
   *
   * @param screenPoint the screen point
   * @return the point on the base surface
   */
  Point screenToBaseSurface(Point2D screenPoint);
}
