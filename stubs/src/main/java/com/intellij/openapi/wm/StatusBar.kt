// Stand-in for the host IDE platform's status bar of a project frame.
package com.intellij.openapi.wm

interface StatusBar
