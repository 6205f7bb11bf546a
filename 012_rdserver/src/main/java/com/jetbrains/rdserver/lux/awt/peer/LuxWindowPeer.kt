@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.rdserver.lux.awt.peer

import java.awt.peer.WindowPeer

/** The peer of a mirrored window; the host's toolkit for mirrored windows makes it. */
abstract class LuxWindowPeer : WindowPeer
