/*
 * An interface with no methods, so implementing it imposes nothing on a class.
 */
package com.intellij.ide.x;

public interface P {
}
