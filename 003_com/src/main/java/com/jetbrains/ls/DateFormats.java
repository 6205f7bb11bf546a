package com.jetbrains.ls;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** The date format of the licence server's responses. */
public class DateFormats {
  public static DateFormat getFormat() {
    // SimpleDateFormat is not thread-safe, so each call returns a new one. Locale.US keeps the
    // digits and separators independent of the default locale.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
    // In UTC, the Z field always formats as +0000. When parsing, the offset written in the text
    // decides the instant.
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format;
  }
}
