/*
 * Declares a generic class over T that has no fields or methods.
 */
package com.intellij.ide.x.x;

public class i <T> {
}
