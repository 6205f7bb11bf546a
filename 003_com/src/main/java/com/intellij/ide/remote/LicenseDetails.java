package com.intellij.ide.remote;

public interface LicenseDetails {
  String getLicenseKey(long key);
  com.intellij.ide.remote.BuildInfoWrapper getHolder(long key);
  String getProductCode(long key);
  java.util.Date getExpiryDate(long key);
  boolean isValid(long key);
  /**
   * flag sits between keyMid and keyLow here, unlike the other methods that take the three key
   * parts.
   */
  boolean isAllowed(int keyHigh, int keyMid, boolean flag, short keyLow);
  java.util.Date parseDate(int keyHigh, int keyMid, short keyLow);
  String getProductVersion(int keyHigh, int keyMid, short keyLow);
  boolean isActive(long key);
  boolean isFloating(long key);
  boolean isLicensed(long key);
  boolean isPerpetual(long key);
  boolean isStandalone(long key);
  boolean isTrial(long key);
  int getGraceDays(long key);
  java.util.Date resolveDate(long key);
}
