// Stand-in for the host IDE platform's message bus: a topic's publisher.
package com.intellij.util.messages;

public interface MessageBus {
  <L> L syncPublisher(Topic<L> topic);
}
