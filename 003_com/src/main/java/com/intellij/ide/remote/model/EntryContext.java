/*
 * A public class with no fields or methods, so its instances hold no state.
 */
package com.intellij.ide.remote.model;

public class EntryContext {
}
