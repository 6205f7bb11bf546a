/*
 * Declares an empty class whose private constructor blocks instantiation from outside it.
 */
package com.intellij.platform.split.connection.api

class Utils private constructor(){

}
