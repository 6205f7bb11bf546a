package com.intellij.platform.split.connection.buffer;

import kotlinx.coroutines.channels.Channel;

/** A channel with a name for the logs. */
public record NamedChannel<T>(String name, Channel<T> channel) {
}
