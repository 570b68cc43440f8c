package com.esri.arcgisruntime.internal.jni;

/** 
 * A Geodatabase dataset.
 * 
 * A dataset for objects that are contained in a geodatabase.
 *  
 */
public interface CoreGeodatabaseDataset {


	/** 
	 * The geodatabase that contains the dataset.
	 *  
	 */
	CoreGeodatabase getGeodatabase();

	/** 
	 * The geodatabase dataset type.
	 *  
	 */
	CoreGeodatabaseDatasetType getType();
	
	
	/** 
	 * The geodatabase dataset name.
	 *  
	 */
	String getName();
}
