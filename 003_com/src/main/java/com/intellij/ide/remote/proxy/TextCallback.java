/*
 * Single-method callback that takes a non-null string, so a lambda or method reference can
 * implement it.
 */
package com.intellij.ide.remote.proxy;

import org.jetbrains.annotations.NotNull;

public interface TextCallback {
    void accept(@NotNull String value);
}
