// Stand-in for the host IDE platform's configured web browser.
package com.intellij.ide.browsers

import java.util.UUID
import javax.swing.Icon

class WebBrowser(val id: UUID, val name: String, val family: BrowserFamily, val icon: Icon)
