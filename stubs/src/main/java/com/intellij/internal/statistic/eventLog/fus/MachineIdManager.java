// Stand-in for the host IDE platform's usage-statistics machine id: an anonymized (hashed) form of the id
// it is given.
package com.intellij.internal.statistic.eventLog.fus;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class MachineIdManager {
  public static final MachineIdManager INSTANCE = new MachineIdManager();

  public String getAnonymizedMachineId(String purpose) {
    try {
      // Hashes only the purpose, so every machine gets the same id; the platform also mixes in
      // this machine's id.
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      return HexFormat.of().formatHex(digest.digest(purpose.getBytes(StandardCharsets.UTF_8)));
    }
    catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
