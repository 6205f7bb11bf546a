// Stand-in for the host IDE platform's accessible-context helpers.
package com.intellij.util.ui.accessibility;

import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Joins whichever of the two strings are non-null with the separator; if both are null, the result
 * is an empty string.
 */
public class AccessibleContextUtil {
  public static String combineAccessibleStrings(String first, String separator, String second) {
    return Stream.of(first, second).filter(Objects::nonNull).collect(Collectors.joining(separator));
  }
}
