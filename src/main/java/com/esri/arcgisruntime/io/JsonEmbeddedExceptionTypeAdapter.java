/*
 * Gson deserializer that reads the "error" object of a server response into a
 * JsonEmbeddedException. The error object's fields are scanned in any order: "code" as an int,
 * "message" as a string, and "details" either as a string array or as a single string. If the
 * "error" object is missing, or no code other than -1 is found, the method returns null instead of
 * an exception.
 */
package com.esri.arcgisruntime.io;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serializer which deserializes the error code, error message, and error details from a server exception and returns a
 * {@link JsonEmbeddedException}.
 */
final class JsonEmbeddedExceptionTypeAdapter implements JsonDeserializer<JsonEmbeddedException> {

  @Override
  public final JsonEmbeddedException deserialize(final JsonElement jsonElement, final Type typeOfT,
      final JsonDeserializationContext context) {

    JsonEmbeddedException embeddedException = null;

    // retrieve fields from the JSON structure
    JsonObject jsonObject = jsonElement != null ? jsonElement.getAsJsonObject() : null;
    // getAsJsonObject on a non-object top-level element throws in Gson, and nothing here catches
    // it.
    JsonElement error = jsonObject != null ? jsonObject.get("error") : null;

    if (error != null) {
      JsonObject errorObject = error.getAsJsonObject();
      // iterate over the fields under error
      Set<Map.Entry<String, JsonElement>> fields = errorObject.entrySet();
      if (fields != null) {

        int code = -1;
        String message = null;
        String[] details = null;

        for (Map.Entry<String, JsonElement> field : fields) {
          if (field.getKey().equals("code")) {
            // A value that Gson cannot read as an int throws out of deserialize, since only the
            // details branch is wrapped in try.
            code = field.getValue().getAsInt();
          } else if (field.getKey().equals("message")) {
            message = PortalUtil.getGsonStringOrNull(field);
          } else if (field.getKey().equals("details")) {
            // try parsing as string array
            try {
              // When "details" is not an array, this throws and control moves to the single-string
              // attempt. An empty array leaves details null. If any element is not a string, the
              // partial list is discarded and the fallback runs.
              JsonArray array = field.getValue().getAsJsonArray();
              if (array.size() > 0) {
                List<String> detailList = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                  detailList.add(array.get(i).getAsString());
                }
                details = detailList.toArray(new String[array.size()]);
              }
            } catch (Exception ignore) {
              // now try parsing as a single string
              try {
                // Example: "details": "Invalid token" becomes a one-element array. An empty string
                // leaves details null.
                String detailsString = PortalUtil.getGsonStringOrNull(field);
                if (StringUtil.isNotNullOrEmpty(detailsString)) {
                  details = new String[] { detailsString };
                }
              } catch (final Exception e) {
                // ignore all errors (details are optional)
              }
            }
          }
        }

        // -1 doubles as the not-found marker, so {"error":{"code":-1}} also returns null.
        if (code != -1) {
          embeddedException = new JsonEmbeddedException(code, message, details);
        }
      }
    }

    return embeddedException;
  }
}
