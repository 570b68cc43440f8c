package com.esri.arcgisruntime.mapping.view.geometryeditor;

/**
 * Provides a means for connecting a {@link SnapSourceSettings} {@link SnapSourceSettings#getSource() source} to a snap source,
 * such as a feature layer or geometry.
 *
 * @see SnapSourceSettings
 * @see GeometryEditor
 */
public interface SnapSource {
}
