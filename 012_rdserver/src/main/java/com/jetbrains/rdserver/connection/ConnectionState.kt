package com.jetbrains.rdserver.connection

/** What the host decided about a client's request to connect. */
enum class ConnectionState { ACCEPTED, DECLINED, GUEST_LIMIT_REACHED, PASSWORD_REQUIRED }
