/*
 * Single-method contract that turns a NodeModel and an EntryContext into an EntryResult, so
 * callers can supply the step as a lambda.
 */
package com.intellij.account;

import com.intellij.ide.remote.ConnectionException;
import com.intellij.ide.remote.model.EntryContext;
import com.intellij.ide.remote.model.EntryResult;
import com.intellij.ide.errorreport.NodeModel;

@FunctionalInterface
interface EntryNode {
    EntryResult create(NodeModel nodeModel, EntryContext context) throws ConnectionException;
}
