package com.intellij.platform.split.connection.coroutines;

import com.intellij.platform.split.connection.api.ConnectionSource;
import java.io.Closeable;

/** A transport that a {@link TransportCreator} has connected: its session and what it sends first. */
public interface ConnectionTransport {
  String getName();

  /** Which attempt of the transport race made this transport. */
  void setAttempt(int attempt);

  /** The transport's own log, closed when the transport is dropped. */
  Closeable transportLog();

  /** The data of the header frame that the transport sends first. */
  byte[] getHeaderData();

  ConnectionSource getOutput();

  ConnectionSource getSession();
}
