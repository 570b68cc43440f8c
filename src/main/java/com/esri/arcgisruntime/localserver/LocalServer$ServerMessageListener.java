package com.esri.arcgisruntime.localserver;

import app.reflect.adapter.LocalServerAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.util.JsonUtil;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Monitors output from local server and marks a service as failed in the case that it terminates unexpectedly
 * after it has started.
 */
class LocalServer$ServerMessageListener implements Runnable {

  final BufferedReader mIn;
  private final Gson mGson;
  final LocalServer localServer;

  LocalServer$ServerMessageListener(LocalServer localServer, BufferedReader in) {
    this.localServer = localServer;
    mGson = new GsonBuilder()
        .setFieldNamingStrategy(new JsonUtil.MFieldNamingStrategy())
        .registerTypeAdapterFactory(new LocalServerAdapterFactory())
        .create();
    mIn = in;
  }

  @Override
  public void run() {
    String inputLine;
    try {
      // Reading continues only while this thread is still the server's registered listener, so
      // replacing that reference ends this loop after its current line. A null line at end of
      // stream also ends it.
      while (Thread.currentThread() == localServer.mServerMessageListener && (inputLine = mIn.readLine()) != null) {
        // Encoded lines are decoded first so the decoded text can match the socexit prefix below.
        // If decoding throws, the raw line is reported and still checked against that prefix.
        if (inputLine.startsWith("MessageEncoded : ")) {
          try {
            inputLine = localServer.decodeMessage(inputLine);
          } catch (Exception e) {
            System.err.println("Unexpected message from server: " + inputLine);
          }
        }

        if (inputLine.startsWith("!message:socexit:")) {
          try {
            // The payload is the text after the first "{". For example, "!message:socexit:{x}"
            // gives "{x}". A line with no "{" throws here, and the catch below reports it.
            String json = inputLine.split("\\{")[1];
            String jsonPayload = "{" + json;
            ServiceErrorResponse errorResponse = mGson
                .fromJson(jsonPayload, ServiceErrorResponse.class);

            // The error response identifies the service only by its name, so the first service with a matching
            // name is used.
            localServer.mServicesList.stream()
                .filter(localService -> localService.getName().equals(errorResponse.getName()))
                .findFirst()
                .ifPresent(localService -> {
                  // The service leaves the list before its status changes, so listeners reacting
                  // to FAILED no longer find it there.
                  localServer.mServicesList.remove(localService);
                  // Set the status to FAILED in order to trigger the status changed listener.
                  localService
                      .setStatus(LocalServerStatus.FAILED, errorResponse.getError(),
                          CoreErrorType.LOCALSERVERSERVICETERMINATEDUNEXPECTEDLY);
                });
          } catch (Exception e) {
            // Messages with the !message:socexit: prefix are followed by a JSON string providing information about
            // the message. Print so developers are aware of messages from the local server, but don't throw if we
            // can't parse it.
            System.err.println("Unexpected message from server: " + inputLine);
          }
        } else {
          // Display other server messages.
          System.err.println(inputLine);
        }
      }
    } catch (IOException e) {
      // Reading stops silently once the server output can no longer be read.
    }
  }
}
