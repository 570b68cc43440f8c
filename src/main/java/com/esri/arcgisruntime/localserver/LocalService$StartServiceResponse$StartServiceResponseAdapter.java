package com.esri.arcgisruntime.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * Class used by the GSON library for deserializing LocalService start responses.
 */
class LocalService$StartServiceResponse$StartServiceResponseAdapter
    implements JsonDeserializer<LocalService$StartServiceResponse> {

  @Override
  public LocalService$StartServiceResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
    // Responses with "endpoints" are successes and responses with "error" are failures. Success is
    // checked first.
    final JsonObject jsonObject = json.getAsJsonObject();
    if (jsonObject.has("endpoints")) {
      final String serviceName = jsonObject.get("name").getAsString();
      final String serviceType = jsonObject.get("type").getAsString();
      final JsonArray endpointsJson = jsonObject.get("endpoints").getAsJsonArray();
      List<LocalService$StartServiceResponse$Endpoint> endpoints = StreamSupport
          .stream(endpointsJson.spliterator(), false)
          .map(x -> new LocalService$StartServiceResponse$Endpoint(x.getAsJsonObject().get("url").getAsString().split("/arcgis/rest")[1],
              x.getAsJsonObject().get("type").getAsString()))
          .collect(Collectors.toList());
      return new LocalService$StartServiceResponse(serviceName, serviceType, endpoints);
    }
    else if (jsonObject.has("error")) {
      final JsonObject errorObjectArray = jsonObject.get("error").getAsJsonObject();
      final String errorCode = errorObjectArray.get("code").getAsString();
      final String errorMessage = errorObjectArray.get("message").getAsString();
      // The constructor takes the message first, then the code.
      return new LocalService$StartServiceResponse(errorMessage, errorCode);
    }
    // Returns null when the response has neither key.
    return null;
  }
}
