// Stand-in for the host IDE platform's browser settings page.
package com.intellij.ide.browsers

import com.intellij.openapi.options.Configurable

class BrowserSettings : Configurable
