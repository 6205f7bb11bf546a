/*
 * An interface with no methods, so implementing it commits a class to nothing.
 */
package com.intellij.ide.remote.proxy;

public interface RemoteActionHandler {
}
