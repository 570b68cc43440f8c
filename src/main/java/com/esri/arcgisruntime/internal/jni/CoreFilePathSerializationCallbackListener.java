package com.esri.arcgisruntime.internal.jni;

/**
 * Listener for file path serialization events.
*/
public interface CoreFilePathSerializationCallbackListener {

	/// Handles a file path serialization event.
	/// @param direction Whether the file paths are serialized to JSON or unserialized from JSON.
	/// @param reference The element reference to the element that owns the current file path field.
	public void filePathSerialization(CoreFilePathSerializationParameterDirection direction, CoreElementReference reference);
}
