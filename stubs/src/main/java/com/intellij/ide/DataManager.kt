// Stand-in for the host IDE platform's data manager: a component's data context holds what the component and its
// ancestors provide (each a UiDataProvider), the innermost first.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataMap
import com.intellij.openapi.actionSystem.DataSink
import java.awt.Component

interface UiDataProvider {
  fun uiDataSnapshot(sink: DataSink)
}

class DataManager {
  fun getDataContext(component: Component): DataContext {
    val data = DataMap()
    generateSequence(component) { it.parent }.filterIsInstance<UiDataProvider>().forEach { it.uiDataSnapshot(data) }
    return data
  }

  companion object {
    private val instance = DataManager()

    @JvmStatic
    fun getInstance(): DataManager = instance
  }
}
