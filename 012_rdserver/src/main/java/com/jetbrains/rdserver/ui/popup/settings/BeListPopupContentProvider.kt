package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.util.Consumer
import com.intellij.util.Function
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeList
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import java.awt.Font
import javax.swing.JComponent
import javax.swing.JList

/**
 * The content of a chooser popup for a client: the items of its list (each as its cell renderer draws it) and the
 * callbacks that get the items the client chooses.
 */
class BeListPopupContentProvider<T>(val component: JComponent) {
  var itemChosenCallBack: Consumer<in T>? = null
  var itemsChosenCallBack: Consumer<in MutableSet<out T>>? = null
  var itemChosenRunnable: Runnable? = null
  var itemSelectedCallback: Consumer<in T>? = null
  var namerForFiltering: Function<in T, String>? = null
  var isFilterAlwaysVisible = false
  var autoSelectIfEmpty = true
  var shouldScrollToPreselectedValue = true
  var font: Font? = null
  var closeOnEnter = true
    private set
  var autoselectOnMove = true
    private set

  fun setCloseOnEnter(close: Boolean) {
    closeOnEnter = close
  }

  fun setAutoselectOnMove(autoselect: Boolean) {
    autoselectOnMove = autoselect
  }

  /** The popup shows this provider's component. */
  fun modifySettings(settings: BePopupSettings) {
    // Only the content is set. The other fields of the provider stay with it.
    settings.content = component
  }

  /** The popup's content for the client: a list whose chosen items go to the callbacks, then [onChosen]. */
  fun createModel(lifetime: Lifetime, trackOptions: TrackOptions, onChosen: () -> Unit): BeControl {
    @Suppress("UNCHECKED_CAST")
    val list = component as? JList<T> ?: return component.toBeModel(trackOptions, lifetime)
    val renderer = list.cellRenderer
    // Each row is rendered once, unselected and unfocused. Items added to the list model later are
    // not in the model sent.
    val items = (0 until list.model.size).map { index ->
      renderer.getListCellRendererComponent(list, list.model.getElementAt(index), index, false, false).toBeModel(trackOptions, lifetime)
    }
    val model = BeList(items)
    model.selectedIndex.set(list.selectedIndex)
    model.selectedIndex.change.advise(lifetime) { index ->
      if (index !in 0 until list.model.size) return@advise
      list.selectedIndex = index
      itemSelectedCallback?.consume(list.model.getElementAt(index))
    }
    model.chosen.advise(lifetime) { indices ->
      val chosen = indices.filter { it in 0 until list.model.size }.map { list.model.getElementAt(it) }
      if (chosen.isEmpty()) return@advise
      // The list selection takes every index the client sent, as sent.
      list.selectedIndices = indices.toIntArray()
      // Order: the per-item callback for each item, then the whole set, then the runnable, and
      // last onChosen, which closes the popup.
      itemChosenCallBack?.let { callback -> chosen.forEach { callback.consume(it) } }
      // LinkedHashSet keeps the client's order and keeps one of any repeated item.
      itemsChosenCallBack?.consume(LinkedHashSet(chosen))
      itemChosenRunnable?.run()
      onChosen()
    }
    return model
  }
}
