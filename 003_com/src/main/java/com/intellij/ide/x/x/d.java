/*
 * Declares a class with no members, so its instances hold no data.
 */
package com.intellij.ide.x.x;

public class d {
}
