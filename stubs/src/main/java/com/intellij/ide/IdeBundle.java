// Stand-in for the host IDE platform's message bundle: the stand-in host has no bundle, so a message is
// its key, followed by its parameters.
package com.intellij.ide;

import java.util.Arrays;

public class IdeBundle {
  public static String message(String key, Object... params) {
    return params.length == 0 ? key : key + " " + Arrays.toString(params);
  }
}
