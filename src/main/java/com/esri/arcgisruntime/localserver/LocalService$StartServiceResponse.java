package com.esri.arcgisruntime.localserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class used by the GSON library for deserializing LocalService start responses.
 */
final class LocalService$StartServiceResponse {

  private String mServiceName;
  private String mServiceType;
  private String mErrorMessage;
  private String mErrorCode;
  private final boolean mHasError;
  private final List<LocalService$StartServiceResponse$Endpoint> mEndpoints = new ArrayList<>();

  /**
   * Builds a failed response. The name, type and endpoints stay unset, and the endpoint list is
   * empty.
   */
  public LocalService$StartServiceResponse(String errorMessage, String errorCode) {
    mHasError = true;
    mErrorMessage = errorMessage;
    mErrorCode = errorCode;
  }

  /**
   * Builds a successful response. The endpoints are copied into this object's own list.
   */
  public LocalService$StartServiceResponse(String serviceName, String serviceType,
      List<LocalService$StartServiceResponse$Endpoint> endpoints) {
    mHasError = false;
    mServiceName = serviceName;
    mServiceType = serviceType;
    mEndpoints.addAll(endpoints);
  }

  public final boolean hasError() {
    return mHasError;
  }

  public final String getServiceName() {
    return mServiceName;
  }

  public final String getServiceType() { return mServiceType; }

  /**
   * Callers get a read-only view and cannot change the stored endpoints.
   */
  public final List<LocalService$StartServiceResponse$Endpoint> getEndpoints() {
    return Collections.unmodifiableList(mEndpoints);
  }

  public final String getErrorMessage() {
    return mErrorMessage;
  }

  public final String getErrorCode() {
    return mErrorCode;
  }
}
