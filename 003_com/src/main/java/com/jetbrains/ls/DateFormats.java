package com.jetbrains.ls;

public class DateFormats {
  public static Object getFormat() { return null; }
}
