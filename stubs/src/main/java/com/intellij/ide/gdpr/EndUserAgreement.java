// Stand-in for the host IDE platform's end-user agreement documents: the version the user accepted of
// each (unknown until one is); a document's text is given, and nothing here reads it.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EndUserAgreement {
  private static final Map<String, Version> accepted = new ConcurrentHashMap<>();

  public static Version getAcceptedVersion(String documentName) {
    return accepted.getOrDefault(documentName, Version.UNKNOWN);
  }

  public static void updateContent(String documentName, String text) {
  }
}
