package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

/** A row of the port-forwarding tab. */
abstract class ForwardedPortUiData

/** A port of the client forwarded to the host. */
class ForwardedReversePortUiData : ForwardedPortUiData()

/** A port of the host forwarded to the client. */
class ForwardedDirectPortUiData : ForwardedPortUiData()

/** A port of the host exposed to the client. */
class ForwardedExposedPortUiData : ForwardedPortUiData()
