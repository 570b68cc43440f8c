/*
 * Defines three distinct bits, 1, 2 and 4, that combine with OR and are tested with AND; the class
 * cannot be instantiated.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeometryFlags {
	public final static int ISEMPTY = 1;
	  public final static int HASZ = 2;
	  public final static int HASM = 4;

	  private CoreGeometryFlags() {
	  }

	  
}
