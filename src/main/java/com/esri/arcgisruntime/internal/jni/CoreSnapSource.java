/*
 * Declares an empty marker type for snap sources, with no members.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreSnapSource {

}
