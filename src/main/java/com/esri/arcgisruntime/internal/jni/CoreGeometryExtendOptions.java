package com.esri.arcgisruntime.internal.jni;

/**
 * Bit flags for extend. The values are powers of two so they can be combined with bitwise OR.
 */
public class CoreGeometryExtendOptions {
	public final static int DEFAULT = ((int)(0));
	  public final static int RELOCATEENDS = ((int)(1));
	  public final static int KEEPENDATTRIBUTES = ((int)(2));
	  public final static int NOENDATTRIBUTES = ((int)(4));
	  public final static int DONOTEXTENDFROMSTARTPOINT = ((int)(8));
	  public final static int DONOTEXTENDFROMENDPOINT = ((int)(16));

	  private CoreGeometryExtendOptions() {
	  }

	  
}
