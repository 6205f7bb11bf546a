/*
 * Declares a class with no members apart from an empty companion object.
 */
package com.intellij.platform.split.connection.buffer

class ConnectionUtils {
  companion object;
}
