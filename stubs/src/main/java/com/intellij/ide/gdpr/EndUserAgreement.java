// Stand-in for the host IDE platform's end-user agreement documents: the version the user accepted of
// each (unknown until one is) and each document's text.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EndUserAgreement {
  private static final Map<String, Version> accepted = new ConcurrentHashMap<>();
  private static final Map<String, String> contents = new ConcurrentHashMap<>();

  public static Version getAcceptedVersion(String documentName) {
    return accepted.getOrDefault(documentName, Version.UNKNOWN);
  }

  public static void updateContent(String documentName, String text) {
    contents.put(documentName, text);
  }
}
