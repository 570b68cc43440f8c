/*
 * Contract for objects whose floor definition can be read and replaced.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreFloorAware {
	
	CoreLayerFloorDefinition getFloorDefinition();

	void setFloorDefinition(CoreLayerFloorDefinition floorDefinition);

}
