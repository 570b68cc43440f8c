package com.esri.arcgisruntime.internal.mapping.view;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * The texts of the attribution bar. Besides "poweredBy", the bar looks up the vendor's name under the name itself;
 * a vendor's name reads the same in every language, so any other key gives itself back.
 */
public final class Attribution extends ResourceBundle {

  private static final String POWERED_BY_KEY = "poweredBy";

  @Override
  protected Object handleGetObject(String key) {
    return POWERED_BY_KEY.equals(key) ? "Powered by" : key;
  }

  @Override
  public Enumeration<String> getKeys() {
    return Collections.enumeration(Collections.singleton(POWERED_BY_KEY));
  }
}
