/*
 * Declares a final SessionBase subclass that adds no members of its own.
 */
package com.intellij.ide.remote.proxy;

public final class LongFieldReader extends SessionBase {}
