// Stand-in for the host IDE platform's marker of text that needs no localization.
package com.intellij.openapi.util;

public @interface NlsSafe {
}
