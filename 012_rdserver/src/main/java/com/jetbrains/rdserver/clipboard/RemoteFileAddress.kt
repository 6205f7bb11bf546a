package com.jetbrains.rdserver.clipboard

import java.nio.file.Path

/** A file of the client's disk, given by its absolute path there, as the backend addresses it: a file URI. */
fun String.toRemoteFileAddress(): String = Path.of(this).toUri().toString()
