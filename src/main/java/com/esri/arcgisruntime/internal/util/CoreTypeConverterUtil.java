package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.AntiAliasingMode;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAggregateStatisticType;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAnimationCurve;
import com.esri.arcgisruntime.internal.jni.CoreAntialiasingMode;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfoServiceType;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerType;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreDateOnly;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreRGBColor;
import com.esri.arcgisruntime.internal.jni.CoreTimeOnly;
import com.esri.arcgisruntime.internal.jni.CoreTimeZoneOffset;
import com.esri.arcgisruntime.internal.jni.CoreTimestampOffset;
import com.esri.arcgisruntime.mapping.reduction.AggregateStatisticType;
import com.esri.arcgisruntime.mapping.view.AnimationCurve;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;

import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

import javafx.scene.image.Image;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelReader;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.image.WritablePixelFormat;
import javafx.scene.paint.Color;

/**
 * Utility class for converting between public API types and internal core types.
 */
public final class CoreTypeConverterUtil {

  /**
   * Converts the Java time into a DateTime.
   *
   * @param time the time to convert
   * @return the converted time
   */
  public static CoreDateTime convertToInternal(Calendar time) {
    CoreDateTime value = null;
    if (time != null) {
      // Only the instant in epoch milliseconds is passed on, so the Calendar's time zone and
      // locale do not reach the core value. A null Calendar gives a null result.
      long millis = time.getTimeInMillis();
      value = CoreDateTime.fromUnixMilliseconds(millis);
    }
    return value;
  }

  /**
   * Converts the DateTime into a Java Calendar.
   *
   * @param dateTime the DateTime to convert
   * @return the converted Calendar
   */
  public static Calendar convertToPublic(CoreDateTime dateTime) {
    Calendar value = null;
    if (dateTime != null) {
      // The core value is carried as epoch milliseconds, so only the instant crosses over. A null
      // input gives a null Calendar.
      long unixMilliseconds = dateTime.toUnixMilliseconds();
      value = CalendarUtil.createCalendarFromTimeInMillis(unixMilliseconds);
    }
    return value;
  }

  /**
   * Converts the ARGB color value into a CoreRGBColor.
   *
   * @param color40 the color in ARGB order
   * @return the RGB color
   */
  public static CoreColor argbToColor(int color40) {
    // The unsigned shift leaves only the top byte, so alpha needs no mask and is never negative.
    // For example, 0xFF336699 gives a=255, r=51, g=102, b=153. The other channels are masked
    // because the signed shift would otherwise carry higher bytes along.
    short a = (short) (color40 >>> 24);
    short r = (short) ((color40 >> 16) & 0xff);
    short g = (short) ((color40 >> 8) & 0xff);
    short b = (short) (color40 & 0xff);
    return new CoreRGBColor(r, g, b, a);
  }

  /**
   * Converts the JavaFX Color into a CoreColor.
   *
   * @param color the JavaFX color to convert
   * @return the converted color
   */
  public static CoreColor convertToInternal(Color color) {
    Objects.requireNonNull(color, Check.nullMessage("color"));
    // JavaFX components range from 0.0 to 1.0. Scaling by 255 and casting truncates rather than
    // rounds, so 0.5 becomes 127. Reading it back gives 127/255, about 0.498, so a round trip
    // through the core type may shift a channel by one step.
    int a = (int) (color.getOpacity() * 0xff);
    int r = (int) (color.getRed() * 0xff);
    int g = (int) (color.getGreen() * 0xff);
    int b = (int) (color.getBlue() * 0xff);
    return new CoreRGBColor((short) r, (short) g, (short) b, (short) a);
  }

  /**
   * Converts the CoreColor into a JavaFX Color. Only CoreRGBColor is supported.
   *
   * @param coreColor the color to convert
   * @return the converted color
   */
  public static Color convertToPublic(CoreColor coreColor) {
    Objects.requireNonNull(coreColor, Check.nullMessage("color"));

    int r, g, b, a;
    // Only the RGB subtype carries a packed value. Any other CoreColor subtype ends in
    // UnsupportedOperationException rather than an approximated color.
    if (coreColor instanceof CoreRGBColor) {
      CoreRGBColor color = (CoreRGBColor) coreColor;
      int rgba = (int) color.getRGBA();
      // The packed value does not use the ARGB order that argbToColor takes. Alpha sits in the top
      // byte, red in the lowest, green in the next and blue in the third. The cast to int keeps
      // the low 32 bits, and >>> stops a negative value from carrying sign bits into alpha. For
      // example, 0x80FF0000 gives a=128, r=0, g=0, b=255, which is half-opaque blue.
      a = rgba >>> 24;
      r = rgba & 0xff;
      g = (rgba >> 8) & 0xff;
      b = (rgba >> 16) & 0xff;
      // Dividing each 0–255 channel by 255 puts it back into the 0.0–1.0 range the JavaFX Color
      // constructor requires.
      return new Color((double) r / 0xff, (double) g / 0xff, (double) b / 0xff, (double) a / 0xff);
    } else {
      throw new UnsupportedOperationException(
        "Cannot convert " + coreColor.getClass().getSimpleName() + " to Color");
    }
  }

  public static UUID convertToPublic(CoreGUID coreGuid) {
    UUID uuid = null;
    if (coreGuid != null) {
      String id = coreGuid.toString();
      // An empty string from the core yields null instead of a parse failure.
      if (StringUtil.isNotNullOrEmpty(id)) {
        // Strip leading and/or trailing {}
        id = id.replaceAll("^\\{|\\}$", "");
        uuid = UUID.fromString(id);
      }
    }
    return uuid;
  }

  public static CoreGUID convertToInternal(UUID uuid) {
    // A null uuid fails here with a NullPointerException. Unlike the reverse conversion, this
    // method does not map null to null.
    return new CoreGUID(uuid.toString());
  }

  public static CoreElement convertToInternal(FeatureSet fs) {
    if (fs == null) {
      return null;
    } else if (fs instanceof FeatureQueryResult) {
      return CoreElement.fromFeatureQueryResult(((FeatureQueryResult) fs).getInternal());
    } else if (fs instanceof FeatureCollectionTable) {
      return CoreElement.fromFeatureCollectionTable(((FeatureCollectionTable) fs).getInternal());
    } else if (fs instanceof GeoprocessingFeatureSet) {
      return CoreElement.fromGeoprocessingFeatureSet(((GeoprocessingFeatureSet) fs).getInternal());
    } else if (fs instanceof RelatedFeatureQueryResult) {
      return CoreElement.fromRelatedFeatureQueryResult(((RelatedFeatureQueryResult) fs).getInternal());
    } else {
      throw new UnsupportedOperationException("Conversion from FeatureSet to CoreElement not supported.");
    }
  }

  public static DictionaryImpl<String, ?> convertToPublic(CoreDictionary coreDictionary) {

    if (coreDictionary == null) {
      return null;
    }

    // DictionaryImpl is keyed by String only, so a dictionary with any other key type is refused
    // rather than wrapped.
    if (coreDictionary.getKeyType() != CoreElementType.STRING) {
      throw new UnsupportedOperationException("Not implemented, in DictionaryImpl, key of type " +
        coreDictionary.getKeyType());
    }

    CoreElementType valueType = coreDictionary.getValueType();
    // String and variant values are both wrapped the same way over the core dictionary. Only the
    // declared generic value type differs, and every other value type throws.
    if (valueType == CoreElementType.STRING) {
      return new DictionaryImpl<>(coreDictionary);
    } else if (valueType == CoreElementType.VARIANT) {
      return new DictionaryImpl<>(coreDictionary);
    } else {
      throw new UnsupportedOperationException("Not implemented, in DictionaryImpl, value of type " + valueType);
    }
  }

  public static Image convertToPublic(CoreImage coreImage) {
    if (coreImage == null) {
      return null;
    }

    int width = coreImage.getWidth();
    int height = coreImage.getHeight();
    byte[] buffer = coreImage.getBuffer();

    // The core buffer must hold exactly 4 bytes per pixel with no row padding. For example, a
    // 100x50 image needs 20000 bytes. A buffer of any other size is rejected before any pixel is
    // written.
    int length = width * height * 4;
    if (length != buffer.length) {
      throw new IllegalArgumentException("The size of buffer does not match the image's width and height.");
    }

    WritableImage writableImage = new WritableImage(width, height);
    WritablePixelFormat<ByteBuffer> pixelFormat = PixelFormat.getByteBgraInstance();
    PixelWriter pixelWriter = writableImage.getPixelWriter();

    // Each row is width*4 bytes long, 400 for a 100-pixel-wide image. The bytes are read as BGRA,
    // so the core buffer must use that channel order.
    pixelWriter.setPixels(0, 0, width, height, pixelFormat, buffer, 0, width * 4);
    return writableImage;
  }

  public static CoreImage convertToInternal(Image publicImage) {
    if (publicImage == null) {
      return null;
    }

    int width = (int) publicImage.getWidth();
    int height = (int) publicImage.getHeight();
    // The buffer holds 4 bytes per pixel in BGRA order, matching the format the reverse conversion
    // expects. Width and height are truncated from double to int before sizing.
    byte[] buffer = new byte[width * height * 4];
    WritablePixelFormat<ByteBuffer> pixelFormat = PixelFormat.getByteBgraInstance();
    PixelReader pixelReader = publicImage.getPixelReader();

    pixelReader.getPixels(0, 0, width, height, pixelFormat, buffer, 0, width * 4);
    // The CoreImage constructor takes height before width, which is the reverse of the order the
    // WritableImage constructor uses.
    return new CoreImage(height, width, buffer);
  }

  /**
   * Converts a CoreDateOnly object to a LocalDate object.
   *
   * @param coreDateOnly A date value without a time.
   * @return A LocalDate representation of the DateOnly.
   */
  public static LocalDate convertToPublic(CoreDateOnly coreDateOnly) {
    LocalDate date = null;

    if (coreDateOnly != null) {
      // This relies on the core toString producing ISO-8601 local-date text that LocalDate.parse
      // accepts. Any other form throws DateTimeParseException.
      date = LocalDate.parse(coreDateOnly.toString());
    }
    return date;
  }

  /**
   * Converts a CoreTimeOnly object to a LocalTime object.
   *
   * @param coreTimeOnly A time value without a date.
   * @return A LocalTime representation of the TimeOnly.
   */
  public static LocalTime convertToPublic(CoreTimeOnly coreTimeOnly) {
    LocalTime time = null;

    if (coreTimeOnly != null) {
      // This relies on the core toString producing ISO-8601 local-time text. LocalTime.parse
      // throws DateTimeParseException on anything else.
      time = LocalTime.parse(coreTimeOnly.toString());
    }
    return time;
  }

  /**
   * Converts a CoreTimestampOffset object to an OffsetDateTime.
   *
   * @param coreTimestampOffset A timestamp with an offset from UTC.
   * @return An OffsetDateTime representation of the TimestampOffset.
   */
  public static OffsetDateTime convertToPublic(CoreTimestampOffset coreTimestampOffset) {
    OffsetDateTime dateTime = null;

    if (coreTimestampOffset != null) {
      // The core text must include the offset, since OffsetDateTime.parse requires one and throws
      // DateTimeParseException without it.
      dateTime = OffsetDateTime.parse(coreTimestampOffset.toString());
    }
    return dateTime;
  }

  /**
   * Converts a CoreTimeZoneOffset object to a ZoneOffset
   *
   * @param coreTimeZoneOffset The difference between UTC and local time.
   * @return A ZoneOffset representation of the TimeZoneOffset.
   */
  public static ZoneOffset convertToPublic(CoreTimeZoneOffset coreTimeZoneOffset) {
    ZoneOffset zoneOffset = null;

    if (coreTimeZoneOffset != null) {
      // ZoneOffset.of accepts forms such as "Z", "+05" or "+05:30". Any other text from the core
      // makes it throw DateTimeException.
      zoneOffset = ZoneOffset.of(coreTimeZoneOffset.toString());
    }
    return zoneOffset;
  }

  /**
   * Converts a Core enum value to an API enum value.
   *
   * @param coreValue The core enum value to convert.
   * @return The public enum value.
   */
  public static AggregateStatisticType convertToPublic(CoreAggregateStatisticType coreValue) {
    AggregateStatisticType value = null;

    // Switching on a null enum throws NullPointerException, so callers must pass a value. The
    // default branch is reached only by a constant that has no case here. Core names drop the
    // underscores the public names use, as in STANDARDDEVIATION and STANDARD_DEVIATION.
    switch (coreValue) {
      case COUNT:
        value = AggregateStatisticType.COUNT;
        break;
      case AVERAGE:
        value = AggregateStatisticType.AVERAGE;
        break;
      case MAX:
        value = AggregateStatisticType.MAX;
        break;
      case MIN:
        value = AggregateStatisticType.MIN;
        break;
      case MODE:
        value = AggregateStatisticType.MODE;
        break;
      case STANDARDDEVIATION:
        value = AggregateStatisticType.STANDARD_DEVIATION;
        break;
      case SUM:
        value = AggregateStatisticType.SUM;
        break;
      case VARIANCE:
        value = AggregateStatisticType.VARIANCE;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreAggregateStatisticType " + coreValue + " to AggregateStatisticType not supported.");
    }
    return value;
  }

  /**
   * Converts an API enum value to a core enum value.
   *
   * @param apiValue The public enum value.
   * @return The core enum value.
   */
  public static CoreAggregateStatisticType convertToInternal(AggregateStatisticType apiValue) {
    CoreAggregateStatisticType value = null;

    // A null value fails in the switch with NullPointerException. When a constant is added to
    // either enum, this method and its reverse must change together or the default branch throws.
    switch (apiValue) {
      case COUNT:
        value = CoreAggregateStatisticType.COUNT;
        break;
      case AVERAGE:
        value = CoreAggregateStatisticType.AVERAGE;
        break;
      case MAX:
        value = CoreAggregateStatisticType.MAX;
        break;
      case MIN:
        value = CoreAggregateStatisticType.MIN;
        break;
      case MODE:
        value = CoreAggregateStatisticType.MODE;
        break;
      case STANDARD_DEVIATION:
        value = CoreAggregateStatisticType.STANDARDDEVIATION;
        break;
      case SUM:
        value = CoreAggregateStatisticType.SUM;
        break;
      case VARIANCE:
        value = CoreAggregateStatisticType.VARIANCE;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from AggregateStatisticType " + apiValue + " to CoreAggregateStatisticType not supported.");
    }
    return value;
  }

  /**
   * Converts a Core enum value to an API enum value.
   *
   * @param coreValue The core enum value to convert.
   * @return The public enum value.
   */
  public static AngularUnitId convertToPublic(CoreAngularUnitId coreValue) {
    AngularUnitId value;
    // The mapping is one to one by name, including OTHER. A null value throws
    // NullPointerException, and a constant without a case throws UnsupportedOperationException.
    switch (coreValue) {
    case OTHER:
      value = AngularUnitId.OTHER;
      break;
    case DEGREES:
      value = AngularUnitId.DEGREES;
      break;
    case GRADS:
      value = AngularUnitId.GRADS;
      break;
    case MINUTES:
      value = AngularUnitId.MINUTES;
      break;
    case RADIANS:
      value = AngularUnitId.RADIANS;
      break;
    case SECONDS:
      value = AngularUnitId.SECONDS;
      break;
    default:
      throw new UnsupportedOperationException(
        "Conversion from CoreAngularUnitId " + coreValue + " to AngularUnitId not supported.");
    }
    return value;
  }

  /**
   * Converts an API enum value to a core enum value.
   *
   * @param apiValue The public enum value.
   * @return The core enum value.
   */
  public static CoreAngularUnitId convertToInternal(AngularUnitId apiValue) {
    CoreAngularUnitId value;
    switch (apiValue) {
    case OTHER:
      value = CoreAngularUnitId.OTHER;
      break;
    case DEGREES:
      value = CoreAngularUnitId.DEGREES;
      break;
    case GRADS:
      value = CoreAngularUnitId.GRADS;
      break;
    case MINUTES:
      value = CoreAngularUnitId.MINUTES;
      break;
    case RADIANS:
      value = CoreAngularUnitId.RADIANS;
      break;
    case SECONDS:
      value = CoreAngularUnitId.SECONDS;
      break;
    default:
      throw new UnsupportedOperationException(
        "Conversion from AngularUnitId " + apiValue + " to CoreAngularUnitId not supported.");
    }
    return value;
  }

  public static AnimationCurve convertToPublic(CoreAnimationCurve coreValue) {
    AnimationCurve value = null;

    // Core constant names drop the underscores, so EASEINOUTQUAD maps to EASE_IN_OUT_QUAD. The two
    // methods must list the same curves, or the missing direction throws.
    switch (coreValue) {
      case LINEAR:
        value = AnimationCurve.LINEAR;
        break;
      case EASEINQUAD:
        value = AnimationCurve.EASE_IN_QUAD;
        break;
      case EASEOUTQUAD:
        value = AnimationCurve.EASE_OUT_QUAD;
        break;
      case EASEINOUTQUAD:
        value = AnimationCurve.EASE_IN_OUT_QUAD;
        break;
      case EASEINCUBIC:
        value = AnimationCurve.EASE_IN_CUBIC;
        break;
      case EASEOUTCUBIC:
        value = AnimationCurve.EASE_OUT_CUBIC;
        break;
      case EASEINOUTCUBIC:
        value = AnimationCurve.EASE_IN_OUT_CUBIC;
        break;
      case EASEINQUART:
        value = AnimationCurve.EASE_IN_QUART;
        break;
      case EASEOUTQUART:
        value = AnimationCurve.EASE_OUT_QUART;
        break;
      case EASEINOUTQUART:
        value = AnimationCurve.EASE_IN_OUT_QUART;
        break;
      case EASEINQUINT:
        value = AnimationCurve.EASE_IN_QUINT;
        break;
      case EASEOUTQUINT:
        value = AnimationCurve.EASE_OUT_QUINT;
        break;
      case EASEINOUTQUINT:
        value = AnimationCurve.EASE_IN_OUT_QUINT;
        break;
      case EASEINSINE:
        value = AnimationCurve.EASE_IN_SINE;
        break;
      case EASEOUTSINE:
        value = AnimationCurve.EASE_OUT_SINE;
        break;
      case EASEINOUTSINE:
        value = AnimationCurve.EASE_IN_OUT_SINE;
        break;
      case EASEINEXPO:
        value = AnimationCurve.EASE_IN_EXPO;
        break;
      case EASEOUTEXPO:
        value = AnimationCurve.EASE_OUT_EXPO;
        break;
      case EASEINOUTEXPO:
        value = AnimationCurve.EASE_IN_OUT_EXPO;
        break;
      case EASEINCIRC:
        value = AnimationCurve.EASE_IN_CIRC;
        break;
      case EASEOUTCIRC:
        value = AnimationCurve.EASE_OUT_CIRC;
        break;
      case EASEINOUTCIRC:
        value = AnimationCurve.EASE_IN_OUT_CIRC;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreAnimationCurve " + coreValue + " to AnimationCurve not supported.");
    }
    return value;
  }

  public static CoreAnimationCurve convertToInternal(AnimationCurve apiValue) {
    CoreAnimationCurve value = null;
    switch (apiValue) {
      case LINEAR:
        value = CoreAnimationCurve.LINEAR;
        break;
      case EASE_IN_QUAD:
        value = CoreAnimationCurve.EASEINQUAD;
        break;
      case EASE_OUT_QUAD:
        value = CoreAnimationCurve.EASEOUTQUAD;
        break;
      case EASE_IN_OUT_QUAD:
        value = CoreAnimationCurve.EASEINOUTQUAD;
        break;
      case EASE_IN_CUBIC:
        value = CoreAnimationCurve.EASEINCUBIC;
        break;
      case EASE_OUT_CUBIC:
        value = CoreAnimationCurve.EASEOUTCUBIC;
        break;
      case EASE_IN_OUT_CUBIC:
        value = CoreAnimationCurve.EASEINOUTCUBIC;
        break;
      case EASE_IN_QUART:
        value = CoreAnimationCurve.EASEINQUART;
        break;
      case EASE_OUT_QUART:
        value = CoreAnimationCurve.EASEOUTQUART;
        break;
      case EASE_IN_OUT_QUART:
        value = CoreAnimationCurve.EASEINOUTQUART;
        break;
      case EASE_IN_QUINT:
        value = CoreAnimationCurve.EASEINQUINT;
        break;
      case EASE_OUT_QUINT:
        value = CoreAnimationCurve.EASEOUTQUINT;
        break;
      case EASE_IN_OUT_QUINT:
        value = CoreAnimationCurve.EASEINOUTQUINT;
        break;
      case EASE_IN_SINE:
        value = CoreAnimationCurve.EASEINSINE;
        break;
      case EASE_OUT_SINE:
        value = CoreAnimationCurve.EASEOUTSINE;
        break;
      case EASE_IN_OUT_SINE:
        value = CoreAnimationCurve.EASEINOUTSINE;
        break;
      case EASE_IN_EXPO:
        value = CoreAnimationCurve.EASEINEXPO;
        break;
      case EASE_OUT_EXPO:
        value = CoreAnimationCurve.EASEOUTEXPO;
        break;
      case EASE_IN_OUT_EXPO:
        value = CoreAnimationCurve.EASEINOUTEXPO;
        break;
      case EASE_IN_CIRC:
        value = CoreAnimationCurve.EASEINCIRC;
        break;
      case EASE_OUT_CIRC:
        value = CoreAnimationCurve.EASEOUTCIRC;
        break;
      case EASE_IN_OUT_CIRC:
        value = CoreAnimationCurve.EASEINOUTCIRC;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from AnimationCurve " + apiValue + " to CoreAnimationCurve not supported.");
    }
    return value;
  }

  public static AntiAliasingMode convertToPublic(CoreAntialiasingMode coreAntialiasingMode) {
    AntiAliasingMode antiAliasingMode = null;

    // A null mode fails in the switch with NullPointerException. Each mode maps by identical name
    // in both directions.
    switch (coreAntialiasingMode) {
      case NONE:
        antiAliasingMode = AntiAliasingMode.NONE;
        break;
      case FASTEST:
        antiAliasingMode = AntiAliasingMode.FASTEST;
        break;
      case FAST:
        antiAliasingMode = AntiAliasingMode.FAST;
        break;
      case NORMAL:
        antiAliasingMode = AntiAliasingMode.NORMAL;
        break;
      case BEST:
        antiAliasingMode = AntiAliasingMode.BEST;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreAntialiasingMode " + coreAntialiasingMode + " to AntiAliasingMode not supported.");
    }
    return antiAliasingMode;
  }

  public static CoreAntialiasingMode convertToInternal(AntiAliasingMode antiAliasingMode) {
    CoreAntialiasingMode coreAntialiasingMode = null;

    switch (antiAliasingMode) {
      case NONE:
        coreAntialiasingMode = CoreAntialiasingMode.NONE;
        break;
      case FASTEST:
        coreAntialiasingMode = CoreAntialiasingMode.FASTEST;
        break;
      case FAST:
        coreAntialiasingMode = CoreAntialiasingMode.FAST;
        break;
      case NORMAL:
        coreAntialiasingMode = CoreAntialiasingMode.NORMAL;
        break;
      case BEST:
        coreAntialiasingMode = CoreAntialiasingMode.BEST;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from AntiAliasingMode " + antiAliasingMode + " to CoreAntialiasingMode not supported.");
    }
    return coreAntialiasingMode;
  }

  public static ArcGISFeatureLayerInfo.ServiceType convertToPublic(CoreArcGISFeatureLayerInfoServiceType coreValue) {
    ArcGISFeatureLayerInfo.ServiceType value;
    // GROUPLAYER, ANNOTATIONLAYER and DIMENSIONLAYER map to the underscored public names. UNKNOWN
    // is an ordinary value here, so only a constant with no case reaches the throwing default.
    switch (coreValue) {
      case LAYER:
        value = ArcGISFeatureLayerInfo.ServiceType.LAYER;
        break;
      case TABLE:
        value = ArcGISFeatureLayerInfo.ServiceType.TABLE;
        break;
      case GROUPLAYER:
        value = ArcGISFeatureLayerInfo.ServiceType.GROUP_LAYER;
        break;
      case ANNOTATIONLAYER:
        value = ArcGISFeatureLayerInfo.ServiceType.ANNOTATION_LAYER;
        break;
      case DIMENSIONLAYER:
        value = ArcGISFeatureLayerInfo.ServiceType.DIMENSION_LAYER;
        break;
      case UNKNOWN:
        value = ArcGISFeatureLayerInfo.ServiceType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreArcGISFeatureLayerInfoServiceType " + coreValue +
            " to ArcGISFeatureLayerInfo.ServiceType not supported.");
    }
    return value;
  }

  public static CoreArcGISFeatureLayerInfoServiceType convertToInternal(
    ArcGISFeatureLayerInfo.ServiceType apiValue) {
    CoreArcGISFeatureLayerInfoServiceType value;
    switch (apiValue) {
      case LAYER:
        value = CoreArcGISFeatureLayerInfoServiceType.LAYER;
        break;
      case TABLE:
        value = CoreArcGISFeatureLayerInfoServiceType.TABLE;
        break;
      case GROUP_LAYER:
        value = CoreArcGISFeatureLayerInfoServiceType.GROUPLAYER;
        break;
      case ANNOTATION_LAYER:
        value = CoreArcGISFeatureLayerInfoServiceType.ANNOTATIONLAYER;
        break;
      case DIMENSION_LAYER:
        value = CoreArcGISFeatureLayerInfoServiceType.DIMENSIONLAYER;
        break;
      case UNKNOWN:
        value = CoreArcGISFeatureLayerInfoServiceType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from ArcGISFeatureLayerInfo.ServiceType " + apiValue +
            " to CoreArcGISFeatureLayerInfoServiceType not supported.");
    }
    return value;
  }

  public static ArcGISMapServiceSublayerInfo.ServiceType convertToPublic(CoreArcGISMapServiceSublayerType coreValue) {
    ArcGISMapServiceSublayerInfo.ServiceType value;
    // FEATURELAYER, RASTERLAYER and NETWORKANALYSISLAYER take underscored public names. UNKNOWN
    // passes through as a normal value, and a null value throws NullPointerException.
    switch (coreValue) {
      case FEATURELAYER:
        value = ArcGISMapServiceSublayerInfo.ServiceType.FEATURE_LAYER;
        break;
      case TABLE:
        value = ArcGISMapServiceSublayerInfo.ServiceType.TABLE;
        break;
      case GROUPLAYER:
        value = ArcGISMapServiceSublayerInfo.ServiceType.GROUP_LAYER;
        break;
      case RASTERLAYER:
        value = ArcGISMapServiceSublayerInfo.ServiceType.RASTER_LAYER;
        break;
      case NETWORKANALYSISLAYER:
        value = ArcGISMapServiceSublayerInfo.ServiceType.NETWORK_ANALYSIS_LAYER;
        break;
      case UNKNOWN:
        value = ArcGISMapServiceSublayerInfo.ServiceType.UNKNOWN;
        break;
      default:
        throw new UnsupportedOperationException(
          "Conversion from CoreArcGISMapServiceSublayerType " + coreValue +
            " to ArcGISMapServiceSublayerInfo.ServiceType not supported.");
    }
    return value;
  }

}
