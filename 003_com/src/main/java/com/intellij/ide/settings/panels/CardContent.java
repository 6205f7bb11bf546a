/*
 * A public class with no fields or methods, so it holds no content.
 */
package com.intellij.ide.settings.panels;

public class CardContent {
}
