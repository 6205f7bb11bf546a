/*
 * Declares a memberless class whose instances carry no data or behaviour.
 */
package com.intellij.ide.remote.proxy;

public class YQ {
}
