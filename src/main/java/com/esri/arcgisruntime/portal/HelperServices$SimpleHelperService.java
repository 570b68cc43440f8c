package com.esri.arcgisruntime.portal;

/**
 * Holds one helper service URL. The URL starts null and is expected to be set by JSON binding.
 */
public class HelperServices$SimpleHelperService {

  private String mUrl;
  final HelperServices helperServices;

  public HelperServices$SimpleHelperService(HelperServices helperServices) {
    this.helperServices = helperServices;
    mUrl = null;
  }

  public String getUrl() {
    return mUrl;
  }
}
