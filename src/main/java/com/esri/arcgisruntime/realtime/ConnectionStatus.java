package com.esri.arcgisruntime.realtime;

/**
 * The possible values of the connection status of Connectable resources.
 */
@SuppressWarnings("unused")
public enum ConnectionStatus {

    /**
     * The entity source is disconnected.
     */
    DISCONNECTED,
    /**
     * The entity source is establishing a connection.
     */
    CONNECTING,
    /**
     * The entity source is connected and is providing traffic of entity information.
     */
    CONNECTED,
    /**
     * The entity source is disconnected because of a failure.
     */
    FAILED
}
