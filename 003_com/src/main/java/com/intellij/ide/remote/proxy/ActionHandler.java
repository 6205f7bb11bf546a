/*
 * An interface with no methods, so implementing it adds no obligations to a class.
 */
package com.intellij.ide.remote.proxy;

public interface ActionHandler {
}
