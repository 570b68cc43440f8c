/*
 * Singleton enum that answers native requests for localized strings. The constructor registers a
 * callback on a CoreResourceProvider, which passes a language tag, a key and an argument array.
 * The callback converts each argument to a public Java value and prefixes the key with
 * "arcgisruntime_". It then formats the matching pattern from the Strings resource bundle with
 * MessageFormat, in a locale chosen from SUPPORTED_LANGUAGES or the JVM default. Exceptions are
 * swallowed, leaving the result unset, and the array, the reference and the result element are
 * disposed in finally.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.CoreGetResourceStringCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

public enum ResourceProvider {

  INSTANCE;

  /**
   * Keys are compared as exact strings, so "pt-BR" matches while "pt" or "en-US" find nothing and
   * fall back to the default locale. The map is unmodifiable, so put on it throws
   * UnsupportedOperationException.
   */
  public static final Map<String, Locale> SUPPORTED_LANGUAGES = Collections.unmodifiableMap(new HashMap<String, Locale>() {
    {
      put("en", new Locale("en"));
      put("ar", new Locale("ar"));
      put("bg", new Locale("bg"));
      put("bs", new Locale("bs"));
      put("ca", new Locale("ca"));
      put("cs", new Locale("cs"));
      put("da", new Locale("da"));
      put("de", new Locale("de"));
      put("el", new Locale("el"));
      put("es", new Locale("es"));
      put("et", new Locale("et"));
      put("fi", new Locale("fi"));
      put("fr", new Locale("fr"));
      put("iw", new Locale("iw"));
      put("hr", new Locale("hr"));
      put("hu", new Locale("hu"));
      put("in", new Locale("in"));
      put("it", new Locale("it"));
      put("ja", new Locale("ja"));
      put("ko", new Locale("ko"));
      put("lt", new Locale("lt"));
      put("lv", new Locale("lv"));
      put("nl", new Locale("nl"));
      put("no", new Locale("no"));
      put("pl", new Locale("pl"));
      put("pt-BR", new Locale("pt", "BR"));
      put("pt-PT", new Locale("pt", "PT"));
      put("ro", new Locale("ro"));
      put("ru", new Locale("ru"));
      put("sk", new Locale("sk"));
      put("sl", new Locale("sl"));
      put("sr", new Locale("sr"));
      put("sv", new Locale("sv"));
      put("th", new Locale("th"));
      put("tr", new Locale("tr"));
      put("uk", new Locale("uk"));
      put("vi", new Locale("vi"));
      put("zh", new Locale("zh"));
      put("zh-HK", new Locale("zh", "HK"));
      put("zh-TW", new Locale("zh", "TW"));
    }
  });

  /**
   * Prepended to every key the native side asks for, so a request for "x" looks up
   * "arcgisruntime_x" in the bundle.
   */
  private static final String RESOURCE_PREFIX = "arcgisruntime_";

  /**
   * Base name handed to ResourceBundle.getBundle, which picks the best per-locale variant of this
   * bundle.
   */
  private static final String STRINGS_BUNDLE = "com.esri.arcgisruntime.internal.util.resources.Strings";

  private final CoreResourceProvider mCoreResourceProvider;
  /**
   * Instance field initializers run before the constructor body, so this listener already exists
   * when the constructor registers it.
   */
  private CoreGetResourceStringCallbackListener mCoreGetResourceStringCallbackListener = new CoreGetResourceStringCallbackListener() {
    @Override public void getResourceString(String languageTag, String key, CoreArray coreArray,
        CoreElementReference coreElementReference) {

      CoreElement coreElement = null;
      try {
        // A null or empty key, or a missing result reference, produces no value.
        if (StringUtil.isNotNullOrEmpty(key) && coreElementReference != null) {
          List<Object> arguments = new ArrayList<Object>();
          if (coreArray != null) {
            long coreArraySize = coreArray.getSize();
            // Arguments keep their native order, so the element at index 0 fills placeholder {0}
            // in the pattern.
            for (int i = 0; i < coreArraySize; i++) {
              CoreElement element = coreArray.at(i);
              arguments.add(CoreCollectionTypeConverterUtil.convertToPublic(element));
              // Each element returned by at is released as soon as it has been converted.
              element.dispose();
            }
          }
          // A missing bundle or key makes getBundle or getString throw MissingResourceException,
          // which the catch below absorbs.
          String result = getStringResourceByName(RESOURCE_PREFIX + key, languageTag, arguments.toArray());
          coreElement = CoreElement.fromString(result);
          coreElementReference.setValue(coreElement);
        }
      } catch (Exception e) {
        // a failed lookup leaves the result reference unset
      } finally {
        if (coreArray != null) {
          coreArray.dispose();
        }
        if (coreElementReference != null) {
          coreElementReference.dispose();
        }
        if (coreElement != null) {
          coreElement.dispose();
        }
      }
    }
  };

  public final CoreResourceProvider getInternal() {
    return mCoreResourceProvider;
  }

  ResourceProvider() {
    mCoreResourceProvider = new CoreResourceProvider();
    mCoreResourceProvider.setGetResourceStringCallback(mCoreGetResourceStringCallbackListener);
  }

  /**
   * Loads the bundle for the resolved locale and formats the pattern for the key with args. For
   * example, a pattern "{0} of {1}" with args 3 and 5 gives "3 of 5". An empty pattern yields "".
   */
  final String getStringResourceByName(String key, String languageTag, Object... args) {

    Locale locale = getLocale(languageTag);
    ResourceBundle resourceBundle = ResourceBundle.getBundle(STRINGS_BUNDLE, locale);
    String result = "";

    if (resourceBundle != null) {
      String pattern = resourceBundle.getString(key);
      if (StringUtil.isNotNullOrEmpty(pattern)) {
        // Passing the locale makes MessageFormat format numeric and date arguments by that
        // locale's conventions.
        MessageFormat formatter = new MessageFormat(pattern, locale);
        result = formatter.format(args);
      }
    }
    return result;
  }

  /**
   * A null tag also falls back, since HashMap.get(null) finds no entry here.
   */
  private Locale getLocale(String languageTag)
  {
    //first check the languageTage is supported, otherwise default to the application's locale
    Locale resourceLocale = SUPPORTED_LANGUAGES.get(languageTag);
    if (resourceLocale == null) {
      resourceLocale = Locale.getDefault();
    }
    return resourceLocale;
  }
}
