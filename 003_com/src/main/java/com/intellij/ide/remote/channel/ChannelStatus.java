/*
 * A public class in the channel package with no fields or methods of its own.
 */
package com.intellij.ide.remote.channel;

public class ChannelStatus {
}
