/*
 * Declares a class with no fields or methods, so it holds no value.
 */
package com.intellij.ide.remote.proxy.model;

public class ModelValue {
}
