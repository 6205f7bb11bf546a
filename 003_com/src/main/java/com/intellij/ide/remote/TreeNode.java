/*
 * A memberless class, so an instance has only what Object already gives it.
 */
package com.intellij.ide.remote;

public class TreeNode {
}
