package com.intellij.platform.split.connection.buffer;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** A shared flow with a name for the logs. */
public record NamedSharedFlow<T>(String name, MutableSharedFlow<T> flow) {
}
