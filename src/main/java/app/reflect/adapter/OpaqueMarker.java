/*
 * Marker type; adapters implementing it count as non-generic in AdapterResolver.
 */
package app.reflect.adapter;

public interface OpaqueMarker {
}
