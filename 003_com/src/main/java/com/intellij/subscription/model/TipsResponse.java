/*
 * Declares a class with no fields or methods, so it holds no response data.
 */
package com.intellij.subscription.model;

public class TipsResponse {
}
