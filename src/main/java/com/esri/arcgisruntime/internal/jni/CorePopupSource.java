/*
 * Contract for objects that carry a popup definition and a flag that enables or disables their
 * popups.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CorePopupSource
{
  public CorePopupDefinition getPopupDefinition();
  
  public boolean getIsPopupEnabled();
  
  public void setIsPopupEnabled(boolean value);
  
  public void setPopupDefinition(CorePopupDefinition popupDefinition);
}
