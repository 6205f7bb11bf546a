package com.jetbrains.crypto.bigint;

public class CryptoSettings {
  public static String getMarker() { return null; }
}
