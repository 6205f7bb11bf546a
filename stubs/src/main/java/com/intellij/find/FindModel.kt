// Stand-in for the host IDE platform's find model: what to search for.
package com.intellij.find

class FindModel(var stringToFind: String = "", var isCaseSensitive: Boolean = false)
