package com.esri.arcgisruntime.internal.portal;

import com.a.a.v;
import com.a.a.w;
import com.a.a.x;
import com.esri.arcgisruntime.portal.PortalGroup;

import java.lang.reflect.Type;

public final class PortalGroupAccessTypeAdapter implements w<PortalGroup.Access> {
  
  @Override
  public final PortalGroup.Access deserialize(x jsonElement, Type type, v context) {
    
    // toString returns the JSON text, so a string value still has its quotes. For example,
    // "public" in quotes is eight characters.
    String access = jsonElement.toString();
    // Two characters or fewer means an empty string or a non-string value. These map to UNKNOWN.
    if (access.length() > 2) {
      
      // Strip the enclosing double quotes.
      access = access.substring(1, access.length() - 1);
      for (PortalGroup.Access portalGroupAccess : PortalGroup.Access.values()) {
        
        if (portalGroupAccess.toString().equals(access)) {
          
          return portalGroupAccess;
        }
      }
    }
    
    // Unmatched values fall back to UNKNOWN rather than null or an exception.
    return PortalGroup.Access.UNKNOWN;
  }
}
