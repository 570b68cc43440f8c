package com.esri.arcgisruntime.localserver;

import com.a.a.A;
import com.a.a.u;
import com.a.a.v;
import com.a.a.w;
import com.a.a.x;

import java.lang.reflect.Type;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * Class used by the GSON library for deserializing LocalService start responses.
 */
class LocalService$StartServiceResponse$StartServiceResponseAdapter
    implements w<LocalService$StartServiceResponse> {

  @Override
  public LocalService$StartServiceResponse deserialize(x json, Type type, v context) {
    // Responses with "endpoints" are successes and responses with "error" are failures. Success is
    // checked first.
    final A jsonObject = json.h();
    if (jsonObject.a("endpoints")) {
      final String serviceName = jsonObject.b("name").c();
      final String serviceType = jsonObject.b("type").c();
      final u endpointsJson = jsonObject.b("endpoints").i();
      List<LocalService$StartServiceResponse$Endpoint> endpoints = StreamSupport
          .stream(endpointsJson.spliterator(), false)
          .map(x -> new LocalService$StartServiceResponse$Endpoint(x.h().b("url").c().split("/arcgis/rest")[1],
              x.h().b("type").c()))
          .collect(Collectors.toList());
      return new LocalService$StartServiceResponse(serviceName, serviceType, endpoints);
    }
    else if (jsonObject.a("error")) {
      final A errorObjectArray = jsonObject.b("error").h();
      final String errorCode = errorObjectArray.b("code").c();
      final String errorMessage = errorObjectArray.b("message").c();
      // The constructor takes the message first, then the code.
      return new LocalService$StartServiceResponse(errorMessage, errorCode);
    }
    // Returns null when the response has neither key.
    return null;
  }
}
