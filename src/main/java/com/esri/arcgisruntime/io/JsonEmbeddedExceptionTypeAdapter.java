package com.esri.arcgisruntime.io;

import com.a.a.A;
import com.a.a.u;
import com.a.a.v;
import com.a.a.w;
import com.a.a.x;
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
final class JsonEmbeddedExceptionTypeAdapter implements w<JsonEmbeddedException> {

  @Override
  public final JsonEmbeddedException deserialize(final x jsonElement, final Type typeOfT,
      final v context) {

    // Stays null unless a usable error code is found, so callers must check for null.
    JsonEmbeddedException embeddedException = null;

    // retrieve fields from the JSON structure
    A jsonObject = jsonElement != null ? jsonElement.h() : null;
    // The JSON must be an object holding an "error" member; anything else gives a null result.
    x error = jsonObject != null ? jsonObject.b("error") : null;

    if (error != null) {
      A errorObject = error.h();
      // iterate over the fields under error
      Set<Map.Entry<String, x>> fields = errorObject.a();
      if (fields != null) {

        // -1 marks that no code was seen, so an error without a "code" field produces no
        // exception.
        int code = -1;
        String message = null;
        String[] details = null;

        for (Map.Entry<String, x> field : fields) {
          if (field.getKey().equals("code")) {
            code = field.getValue().f();
          } else if (field.getKey().equals("message")) {
            message = PortalUtil.getGsonStringOrNull(field);
          } else if (field.getKey().equals("details")) {
            // try parsing as string array
            try {
              // Details are read first as an array of strings; if the value is not an array, the
              // catch below tries a single string instead.
              u array = field.getValue().i();
              // An empty array leaves details null, not a zero-length array.
              if (array.a() > 0) {
                List<String> detailList = new ArrayList<>();
                for (int i = 0; i < array.a(); i++) {
                  detailList.add(array.a(i).c());
                }
                details = detailList.toArray(new String[array.a()]);
              }
            } catch (Exception ignore) {
              // now try parsing as a single string
              try {
                String detailsString = PortalUtil.getGsonStringOrNull(field);
                // A null or empty single string also leaves details null.
                if (StringUtil.isNotNullOrEmpty(detailsString)) {
                  details = new String[] { detailsString };
                }
              } catch (final Exception e) {
                // ignore all errors (details are optional)
              }
            }
          }
        }

        if (code != -1) {
          embeddedException = new JsonEmbeddedException(code, message, details);
        }
      }
    }

    return embeddedException;
  }
}
