/*
 * Lets an implementing type receive the CoreResourceProvider it should use.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreResourceable {

	public void setResourceProvider(CoreResourceProvider resourceProvider);
    
}
