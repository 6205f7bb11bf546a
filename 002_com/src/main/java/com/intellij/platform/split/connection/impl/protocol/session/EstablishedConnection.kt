package com.intellij.platform.split.connection.impl.protocol.session

/** What the other side answers when a transport connects. */
interface EstablishedConnection
