package com.esri.arcgisruntime;

/**
 * Interface for resources that need API key authentication for secure access.
 */
public interface ApiKeyResource {

    /**
     * The API Key which is used to access the resource.
     *
     * @return The API Key which is used to access the secured resource.
     */
    String getApiKey();

    /**
     * Sets the API key which will be used by the resource to access secured data from the web.
     *
     * <p>Follow the <a href="https://developers.arcgis.com/documentation/core-concepts/security-and-authentication/api-keys/">API Key Authentication</a> guide to generate a key.</p>
     *
     * @param apiKey API key string to be used for secure HTTP resource access.
     */
    void setApiKey(String apiKey);
}
