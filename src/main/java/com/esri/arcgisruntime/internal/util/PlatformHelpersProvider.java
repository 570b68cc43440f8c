/*
 * Connects native formatting requests to Java formatting. The constructor builds three callback
 * listeners, registers each on a new CorePlatformHelpersProvider, and getInternal hands that
 * native object out. The number callback formats through NumberUtil, the date callback through
 * CalendarUtil, and the locale callback reports the default Locale as a language tag. Each
 * callback wraps its string in a CoreElement, stores it in the reference it was given, then
 * disposes native handles in a finally block.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreApplicationLocaleCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreConvertDateTimeCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreConvertNumberCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDateTimeFormat;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.CorePlatformHelpersProvider;

import java.util.Locale;

public final class PlatformHelpersProvider {

  /**
   * The listeners are kept in fields as well as registered, so they stay reachable for as long as
   * this provider is.
   */
  private final CoreConvertNumberCallbackListener mCoreConvertNumberCallbackListener;
  private final CoreConvertDateTimeCallbackListener mCoreConvertDateCallbackListener;
  private final CoreApplicationLocaleCallbackListener mCoreApplicationLocaleCallbackListener;
  private final CorePlatformHelpersProvider mCorePlatformHelpersProvider;

  public PlatformHelpersProvider() {
    mCoreConvertNumberCallbackListener =  new CoreConvertNumberCallbackListener() {

      @Override
      public void convertNumber(double value, int decimalPlaces, boolean useSeparator, boolean showTrailingZeros,
          CoreElementReference resultReference) {

        CoreElement coreElement = null;
        try {
          // The callback receives useSeparator before showTrailingZeros, but
          // NumberUtil.formatNumber takes them in the opposite order, so the two flags are swapped
          // here on purpose.
          coreElement = CoreElement.fromString(NumberUtil.formatNumber(value,decimalPlaces,showTrailingZeros,useSeparator));
          resultReference.setValue(coreElement);
        } finally {
          // setValue has already run, so the temporary element can be released whether or not the
          // call succeeded.
          if(coreElement != null) {
            coreElement.dispose();
          }
          if(resultReference != null) {
            resultReference.dispose();
          }
        }
      }
    };

    mCoreConvertDateCallbackListener = new CoreConvertDateTimeCallbackListener() {
      @Override
      public void convertDateTime(CoreDateTime dateTime, CoreDateTimeFormat format, CoreElementReference resultReference) {

        CoreElement coreElement = null;
        try {
          // If either argument is null, no value is set, but the non-null handles are still
          // disposed below.
          if(dateTime != null && resultReference != null) {

            coreElement = CoreElement.fromString(
                CalendarUtil.formatDate(dateTime.toUnixMilliseconds(),format));

            resultReference.setValue(coreElement);
          }
        } finally {
          // This callback owns the incoming date, the result reference and the element it created,
          // and releases all three.
          if (dateTime != null) {
            dateTime.dispose();
          }
          if(resultReference != null) {
            resultReference.dispose();
          }
          if(coreElement != null) {
            coreElement.dispose();
          }
        }
      }
    };

    mCoreApplicationLocaleCallbackListener = new CoreApplicationLocaleCallbackListener() {

      @Override
      public void applicationLocale(CoreElementReference coreElementReference) {
      // Locale.US, for example, yields the tag "en-US".
      CoreElement coreElement = CoreElement.fromString(Locale.getDefault().toLanguageTag());
        try {
          coreElementReference.setValue(coreElement);
        } finally {
          if (coreElement != null) {
            coreElement.dispose();
          }
        }
      }
    };

    mCorePlatformHelpersProvider = new CorePlatformHelpersProvider();
    // All three callbacks must be registered before getInternal exposes the native provider.
    mCorePlatformHelpersProvider.setConvertNumberCallback(mCoreConvertNumberCallbackListener);
    mCorePlatformHelpersProvider.setConvertDateTimeCallback(mCoreConvertDateCallbackListener);
    mCorePlatformHelpersProvider.setApplicationLocaleCallback(mCoreApplicationLocaleCallbackListener);
  }

  public final CorePlatformHelpersProvider getInternal() {
    return mCorePlatformHelpersProvider;
  }
}
