/*
 * A memberless class, so an instance carries no descriptor data of its own.
 */
package com.intellij.ide.session;

public class EntryDescriptor {
}
