package com.jetbrains.ls.responses;

/** The outcome of a licence-server request. */
public enum ResponseCode {
  OK, ERROR
}
