package com.intellij.ide.remote;

public class EncodedPayload {
  public EncodedPayload(com.intellij.ide.remote.LicenseInfo licenseInfo, byte[] decodedBytes, long payloadKey) {
  }
}
