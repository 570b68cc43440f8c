/*
 * Maps a JSON string to the PortalGroup.Access constant whose toString equals it, falling back to
 * UNKNOWN.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.portal.PortalGroup;

import java.lang.reflect.Type;

public final class PortalGroupAccessTypeAdapter implements JsonDeserializer<PortalGroup.Access> {
  
  @Override
  public final PortalGroup.Access deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
    
    String access = jsonElement.toString();
    // toString gives JSON text, so a string value keeps its quotes: "abc" is five characters and
    // is stripped to abc. An empty string has length 2 and goes straight to UNKNOWN, as does any
    // value with no matching constant.
    if (access.length() > 2) {
      
      // Strip the enclosing double quotes.
      access = access.substring(1, access.length() - 1);
      for (PortalGroup.Access portalGroupAccess : PortalGroup.Access.values()) {
        
        if (portalGroupAccess.toString().equals(access)) {
          
          return portalGroupAccess;
        }
      }
    }
    
    return PortalGroup.Access.UNKNOWN;
  }
}
