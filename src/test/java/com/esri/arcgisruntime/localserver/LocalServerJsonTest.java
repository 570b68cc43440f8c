/*
 * Holds two Gson instances as fields, and each test picks one. mIdentityGson keeps Java field
 * names and receives the factory's generated adapters. mServiceGson maps names with the m-prefix
 * strategy and receives Gson's reflective adapters, plus the registered start-response adapter.
 * Each test first confirms the adapter type with getAdapter, then reads and writes sample answers
 * so that the checks exercise that adapter.
 */
package com.esri.arcgisruntime.localserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.reflect.adapter.LocalServerAdapterFactory;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import org.junit.jupiter.api.Test;

/**
 * The server's answers read through Gson with the adapter factory registered: under the identity naming policy the
 * factory's generated adapters read and write them; under the policy the service and the message listener use, the
 * reflective adapter reads the server's own field names.
 */
class LocalServerJsonTest {

  // Built as LocalService and the server message listener build theirs.
  private final Gson mServiceGson = new GsonBuilder()
      .setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy())
      .registerTypeAdapter(LocalService.StartServiceResponse.class,
          new LocalService.StartServiceResponse.StartServiceResponseAdapter())
      .registerTypeAdapterFactory(new LocalServerAdapterFactory())
      .create();

  /**
   * Default naming keeps keys such as mName and mSuccess, the form the generated adapters read by
   * field index.
   */
  private final Gson mIdentityGson = new GsonBuilder()
      .registerTypeAdapterFactory(new LocalServerAdapterFactory())
      .create();

  @Test
  void generatedErrorResponseAdapterReadsAndWritesByFieldIndex() {
    // getAdapter shows which adapter Gson chose, so the reads below run through the generated one.
    assertInstanceOf(ServiceErrorResponseAdapter.class,
        mIdentityGson.getAdapter(ServiceErrorResponse.class));

    // A boolean is kept as its string, an unknown field is skipped.
    ServiceErrorResponse response = mIdentityGson.fromJson(
        "{\"mName\":\"roads.mpk\",\"other\":[1,2],\"mError\":true}",
        ServiceErrorResponse.class);
    // Trace: mName is read as a string, other and its array are skipped, and true under mError is
    // stored as the string true.
    assertEquals("roads.mpk", response.getName());
    assertEquals("true", response.getError());
    // Writing emits only the two known fields, with the error written back as a string.
    assertEquals("{\"mName\":\"roads.mpk\",\"mError\":\"true\"}", mIdentityGson.toJson(response));

    // A JSON null gives a null object, not an empty response.
    assertNull(mIdentityGson.fromJson("null", ServiceErrorResponse.class));
  }

  @Test
  void generatedStopResponseAdapterReadsSuccessAndFailure() {
    assertInstanceOf(StopServiceResponseAdapter.class,
        mIdentityGson.getAdapter(LocalService.StopServiceResponse.class));

    LocalService.StopServiceResponse success =
        mIdentityGson.fromJson("{\"mSuccess\":true}", LocalService.StopServiceResponse.class);
    // Reading and writing round-trip the same single field.
    assertTrue(success.getSuccess());
    assertEquals("{\"mSuccess\":true}", mIdentityGson.toJson(success));

    assertFalse(mIdentityGson.fromJson("{\"mSuccess\":false}", LocalService.StopServiceResponse.class).getSuccess());
    // Without the field the answer counts as a failure.
    assertFalse(mIdentityGson.fromJson("{\"success\":true}", LocalService.StopServiceResponse.class).getSuccess());
  }

  @Test
  void reflectiveAdaptersReadTheServerNamesUnderTheServicePolicy() {
    // With the naming strategy set, Gson uses its reflective adapter, which maps mSuccess to
    // success and mName to name.
    assertInstanceOf(ReflectiveTypeAdapterFactory.Adapter.class,
        mServiceGson.getAdapter(LocalService.StopServiceResponse.class));
    assertInstanceOf(ReflectiveTypeAdapterFactory.Adapter.class,
        mServiceGson.getAdapter(ServiceErrorResponse.class));

    assertTrue(mServiceGson.fromJson("{\"success\":true}", LocalService.StopServiceResponse.class).getSuccess());
    assertFalse(mServiceGson.fromJson("{\"success\":false}", LocalService.StopServiceResponse.class).getSuccess());
    // An empty object reads as failure, as a missing field does under identity naming.
    assertFalse(mServiceGson.fromJson("{}", LocalService.StopServiceResponse.class).getSuccess());

    ServiceErrorResponse error = mServiceGson.fromJson(
        "{\"name\":\"roads.mpk\",\"error\":\"Service terminated\"}",
        ServiceErrorResponse.class);
    assertEquals("roads.mpk", error.getName());
    assertEquals("Service terminated", error.getError());
  }

  @Test
  void startResponseGivesNameAndEndpointsOrTheError() {
    LocalService.StartServiceResponse started = mServiceGson.fromJson(
        "{\"name\":\"roads\",\"type\":\"MapServer\",\"endpoints\":[{\"type\":\"MapServer\","
            + "\"url\":\"http://127.0.0.1:50000/abc/arcgis/rest/services/roads/MapServer\"}]}",
        LocalService.StartServiceResponse.class);
    assertFalse(started.hasError());
    // Trace: the top-level name gives the service name, and the single endpoint keeps its type.
    assertEquals("roads", started.getServiceName());
    assertEquals(1, started.getEndpoints().size());
    assertEquals("MapServer", started.getEndpoints().get(0).getType());
    // The endpoint keeps the part after "/arcgis/rest", which the service appends to the server's URL.
    assertEquals("/services/roads/MapServer", started.getEndpoints().get(0).getUrl());

    LocalService.StartServiceResponse failed = mServiceGson.fromJson(
        "{\"error\":{\"code\":500,\"message\":\"Package not found\"}}", LocalService.StartServiceResponse.class);
    // Error shape: the nested object's message is returned as is, and its numeric code comes back
    // as the string 500.
    assertTrue(failed.hasError());
    assertEquals("Package not found", failed.getErrorMessage());
    assertEquals("500", failed.getErrorCode());

    // A body in neither the success nor the error shape reads as null.
    assertNull(mServiceGson.fromJson("{\"status\":\"unknown\"}", LocalService.StartServiceResponse.class));
  }
}
