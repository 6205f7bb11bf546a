// Stand-in for the host IDE platform's pages in a tree of settings pages, and the weight that orders them.
package com.intellij.openapi.options.ex

import com.intellij.openapi.options.Configurable

interface HierarchicalConfigurable : Configurable {
  fun getParentId(): String?

  fun addChild(configurable: Configurable?): HierarchicalConfigurable
}

interface Weighted {
  fun getWeight(): Int
}
