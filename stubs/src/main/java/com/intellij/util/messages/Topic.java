// Stand-in for the host IDE platform's message bus topic, named by its listener type.
package com.intellij.util.messages;

public record Topic<L>(Class<L> listenerClass) {
}
