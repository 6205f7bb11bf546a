package com.jetbrains.ls.responses;

public enum ResponseCode {
}
