/*
 * Declares a public class with no fields, methods or explicit constructors.
 */
package com.jetbrains.config.xml;

public class Item {
}
