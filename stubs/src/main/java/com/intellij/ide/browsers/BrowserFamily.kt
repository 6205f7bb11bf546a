// Stand-in for the host IDE platform's browser families.
package com.intellij.ide.browsers

enum class BrowserFamily {
  CHROME, FIREFOX, SAFARI
}
