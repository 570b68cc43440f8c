/*
 * Holds int flag constants that are distinct powers of two (1 to 16) plus DEFAULT as 0, so they
 * combine with OR; the private constructor prevents instances.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeometryExtendOptions {
	public final static int DEFAULT = 0;
	  public final static int RELOCATEENDS = 1;
	  public final static int KEEPENDATTRIBUTES = 2;
	  public final static int NOENDATTRIBUTES = 4;
	  public final static int DONOTEXTENDFROMSTARTPOINT = 8;
	  public final static int DONOTEXTENDFROMENDPOINT = 16;

	  private CoreGeometryExtendOptions() {
	  }

	  
}
