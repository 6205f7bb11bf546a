/*
 * A public class with no members, so an instance carries no data.
 */
package com.intellij.ide.remote.proxy;

public class Yk {
}
