package com.esri.arcgisruntime.mapping.floor;

/**
 * Interface signifying that an object is aware of its floor definition. Indicates that the object's
 * {@link LayerFloorDefinition} may be queried or set.
 */
public interface FloorAware {

  /**
   * Get the floor definition for the floor aware object.
   *
   * @return the current floor definition.
   */
  LayerFloorDefinition getFloorDefinition();


  /**
   * Set the floor definition for the floor aware object.
   *
   * @param floorDefinition the floor definition to assign to the layer.
   */
  void setFloorDefinition(LayerFloorDefinition floorDefinition);

}
