/*
 * Turns a JSON string into the PortalGroup.SortField constant whose toString equals it, or UNKNOWN
 * when none does.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.portal.PortalGroup;

import java.lang.reflect.Type;

public final class PortalGroupSortFieldTypeAdaptor implements JsonDeserializer<PortalGroup.SortField> {
  
  @Override
  public final PortalGroup.SortField deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
    
    String sortField = jsonElement.toString();
    // Lengths of 2 or less cover the empty JSON string and short non-strings. For example, the
    // number 7 is the text "7", length 1, which gives UNKNOWN. Matching is exact and
    // case-sensitive.
    if (sortField.length() > 2) {
      
      // Strip the enclosing double quotes.
      sortField = sortField.substring(1, sortField.length() - 1);
      for (PortalGroup.SortField portalGroupSortField : PortalGroup.SortField.values()) {
        
        if (portalGroupSortField.toString().equals(sortField)) {
          
          return portalGroupSortField;
        }
      }
    }
    return PortalGroup.SortField.UNKNOWN;
  }
}
