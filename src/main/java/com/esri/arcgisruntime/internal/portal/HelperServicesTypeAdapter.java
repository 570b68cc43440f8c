/*
 * Converts the portal's helper-services JSON object to and from a HelperServices instance for
 * Gson. Deserialization walks each top-level entry once. Nineteen known keys each become a
 * SimpleHelperService through the context. The "defaultElevationLayers" and "geocode" arrays are
 * appended to lists. Every other key is collected and handed to PortalUtil, which fills the
 * unsupported and unknown maps that the HelperServices constructor receives. Serialization instead
 * runs a private Gson over the whole object, then passes the object and its tree to
 * PortalUtil.addUnsupportedJsonToJsonTree.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.ElevationServiceInfo;
import com.esri.arcgisruntime.portal.GeocodeServiceInfo;
import com.esri.arcgisruntime.portal.HelperServices;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HelperServicesTypeAdapter implements JsonSerializer<HelperServices>, JsonDeserializer<HelperServices> {
  
  /**
   * Private Gson that serialize uses instead of the context. No adapter is registered on it, so
   * writing a HelperServices through it never re-enters this serializer.
   */
  private final Gson mGson;
  
  public HelperServicesTypeAdapter() {
    
    // Only the field naming strategy is customised. Nested fields are therefore written with
    // Gson's reflective defaults, not with adapters registered on other Gson instances.
    mGson = new GsonBuilder().setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy()).create();
  }
  
  /**
  * Unsupported properties, not read or written by this type adapter but
  * kept as unsupported JSON.
  */
  private final static String[] UNSUPPORTED_PROPERTY_NAMES = {
  };
  
  @Override
  public final JsonElement serialize(HelperServices src, Type type, JsonSerializationContext context) {
    
    // The cast assumes src is written as a JSON object, since that object is what PortalUtil
    // receives next.
    JsonObject jsonObject = (JsonObject) mGson.toJsonTree(src);
    PortalUtil.addUnsupportedJsonToJsonTree(src, jsonObject);
    return jsonObject;
  }
  
  @Override
  public final HelperServices deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
    
    // Every service slot starts as null, so a key absent from the JSON reaches the constructor as
    // null.
    HelperServices.SimpleHelperService analysis = null;
    HelperServices.SimpleHelperService asyncClosestFacility = null;
    HelperServices.SimpleHelperService asyncLocationAllocation = null;
    HelperServices.SimpleHelperService asyncODCostMatrix = null;
    HelperServices.SimpleHelperService asyncRoute = null;
    HelperServices.SimpleHelperService asyncServiceArea = null;
    HelperServices.SimpleHelperService asyncVRP = null;
    HelperServices.SimpleHelperService closestFacility = null;
    HelperServices.SimpleHelperService elevation = null;
    HelperServices.SimpleHelperService elevationSync = null;
    HelperServices.SimpleHelperService geoenrichment = null;
    HelperServices.SimpleHelperService geometry = null;
    HelperServices.SimpleHelperService hydrology = null;
    HelperServices.SimpleHelperService locationTracking = null;
    HelperServices.SimpleHelperService printTask = null;
    HelperServices.SimpleHelperService route = null;
    HelperServices.SimpleHelperService serviceArea = null;
    HelperServices.SimpleHelperService syncVRP = null;
    HelperServices.SimpleHelperService traffic = null;
    // The two lists start empty rather than null: a missing array key yields an empty list, and a
    // present one has its deserialized elements appended.
    List<ElevationServiceInfo> elevationServiceInfos = new ArrayList<ElevationServiceInfo>();
    List<GeocodeServiceInfo> geocodeServiceInfos = new ArrayList<GeocodeServiceInfo>();
    
    // Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON object,
    // for example a bare array or string.
    JsonObject jsonObject = jsonElement.getAsJsonObject();
    
    // Iterate over json object entries
    Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
    // Collects the keys that match none of the known names. It is sized to the entry count because
    // at most every entry can end up here.
    Map<String, JsonElement> unassignedJson = new Hashtable<String, JsonElement>(entries.size());
    
    // Translate entries and store unassigned ones in map
    for (Map.Entry<String, JsonElement> entry : entries) {
      
      String name = entry.getKey();
      
      // Matching is exact and case-sensitive. For {"route": {...}, "geocode": [a, b], "extra": 1},
      // only route is set, geocodeServiceInfos gets two entries, "extra" goes to unassignedJson
      // and the other eighteen services stay null.
      if (name.equals("analysis"))
        
        analysis = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("asyncClosestFacility"))
        
        asyncClosestFacility = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("asyncLocationAllocation"))
        
        asyncLocationAllocation = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("asyncODCostMatrix"))
        
        asyncODCostMatrix = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("asyncRoute"))
        
        asyncRoute = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("asyncServiceArea"))
        
        asyncServiceArea = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("asyncVRP"))
        
        asyncVRP = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("closestFacility"))
        
        closestFacility = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("elevation"))
        
        elevation = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("elevationSync"))
        
        elevationSync = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("geoenrichment"))
        
        geoenrichment = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("geometry"))
        
        geometry = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("hydrology"))
        
        hydrology = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("locationTracking"))
        
        locationTracking = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("printTask"))
        
        printTask = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("route"))
        
        route = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("serviceArea"))
        
        serviceArea = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("syncVRP"))
        
        syncVRP = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("traffic"))
        
        traffic = context.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      
      else if (name.equals("defaultElevationLayers"))
        
        elevationServiceInfos.addAll(Arrays.asList((ElevationServiceInfo[]) context.deserialize(entry.getValue(), ElevationServiceInfo[].class)));
      
      else if (name.equals("geocode"))
        
        geocodeServiceInfos.addAll(Arrays.asList((GeocodeServiceInfo[]) context.deserialize(entry.getValue(), GeocodeServiceInfo[].class)));
      
      else
        unassignedJson.put(name, entry.getValue());
    }
    
    // Both maps start empty and are filled by the PortalUtil call below from unassignedJson.
    // UNSUPPORTED_PROPERTY_NAMES is empty, so no name is passed in as unsupported.
    Map<String, Object> unsupportedJson = new HashMap<String, Object>(unassignedJson.size());
    Map<String, Object> unknownJson = new HashMap<String, Object>(unassignedJson.size());
    
    PortalUtil.assignUnsupportedAndUnknownJson(UNSUPPORTED_PROPERTY_NAMES, unassignedJson, unsupportedJson, unknownJson);
    
    // Arguments are positional and must follow the constructor's order. Swapping two
    // SimpleHelperService values would still compile but put a service in the wrong slot.
    return new HelperServices(analysis,
        asyncClosestFacility,
        asyncLocationAllocation,
        asyncODCostMatrix,
        asyncRoute,
        asyncServiceArea,
        asyncVRP,
        closestFacility,
        elevation,
        elevationSync,
        geoenrichment,
        geometry,
        hydrology,
        locationTracking,
        printTask,
        route,
        serviceArea,
        syncVRP,
        traffic,
        elevationServiceInfos,
        geocodeServiceInfos,
        unsupportedJson,
        unknownJson);
  }
}
