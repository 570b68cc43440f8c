/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreRemoteResource {

}
