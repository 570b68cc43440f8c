package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.security.Credential;

/**
 * An object with a URI (so it can be fetched).
 * <p>
 * e.g. a feature table, service, portal, etc
 *
 */
public interface RemoteResource {

    /**
     * @return credential used in conjunction with the URI to fetch an object.
     */
    Credential getCredential();

    /**
     * Set the credential used in conjunction with the URI to fetch an object.
     */
    void setCredential(Credential credential);

    /**
     * @return request configuration used when sending requests to the URI;
     * null if a local level request configuration is not set (global config will be used then).
     */
    RequestConfiguration getRequestConfiguration();

    /**
     * Set the request configuration used when sending requests to the URI.
     */
    void setRequestConfiguration(RequestConfiguration requestConfiguration);

    /**
     * Get the URI of this resource.
     */
    String getUri();

}
