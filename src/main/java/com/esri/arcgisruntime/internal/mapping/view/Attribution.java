package com.esri.arcgisruntime.internal.mapping.view;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;

/**
 * The attribution control's texts: "powered by", followed by the vendor's name. A vendor's name is its own
 * key, so every other key stands for itself.
 */
public class Attribution extends ResourceBundle {

  private static final String POWERED_BY = "poweredBy";

  @Override
  protected Object handleGetObject(String key) {
    // Any other key, such as a vendor name, comes back unchanged and never null, so getString does
    // not throw for it.
    return POWERED_BY.equals(key) ? "Powered by" : key;
  }

  @Override
  public Enumeration<String> getKeys() {
    // Only poweredBy is listed; vendor names are answered but never enumerated.
    return Collections.enumeration(List.of(POWERED_BY));
  }
}
