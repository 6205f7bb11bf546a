package com.intellij.ide.remote;

/**
 * Empty marker class.
 */
class LayoutMarkerThree extends LayoutMarkerBase {
}
