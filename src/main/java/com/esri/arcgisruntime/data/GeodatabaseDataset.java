package com.esri.arcgisruntime.data;

/**
 * Dataset represented by a geodatabase.
 */
public interface GeodatabaseDataset {

  /**
   * Returns the {@link Geodatabase} from which the dataset was created.
   *
   * @return the Geodatabase from which the dataset was created
   */
  public Geodatabase getGeodatabase();

  /**
   * Returns the name of the dataset.
   *
   * @return the name of the dataset
   */
  public String getName();
}
