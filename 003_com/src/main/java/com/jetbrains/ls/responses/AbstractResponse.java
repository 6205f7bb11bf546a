/*
 * An abstract class with no members, so it can serve only as a superclass.
 */
package com.jetbrains.ls.responses;

public abstract class AbstractResponse {
}
