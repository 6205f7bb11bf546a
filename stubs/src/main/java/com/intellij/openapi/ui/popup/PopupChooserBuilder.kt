// Stand-in for the host IDE platform's builder of a popup that chooses from a list, table or tree. The popup it makes
// stands for the host's own component popup, which has no screen here: it is shown and cancelled.
package com.intellij.openapi.ui.popup

import com.intellij.openapi.ui.GenericListComponentUpdater
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.ui.JBSplitter
import com.intellij.util.Consumer
import com.intellij.util.Function
import com.intellij.util.Processor
import java.awt.Component
import java.awt.Dimension
import java.awt.Font
import java.awt.event.ActionListener
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.KeyStroke
import javax.swing.ListCellRenderer

interface IPopupChooserBuilder<T>

open class PopupChooserBuilder<T>(private val chooserComponent: JComponent) : IPopupChooserBuilder<T> {
  private var itemsNamer: Function<in T, String>? = null
  private var visibleRowCount = 15
  private var autoselectOnMouseMove = true
  private var autoPackHeightOnFiltering = true
  private val listeners = ArrayList<JBPopupListener>()

  /**
   * This setter and each one below that only returns this ignore their argument. The platform's
   * builder keeps such a setting for the popup it creates, so here a title, choice callbacks,
   * cancel rules, sizes and extra components have no effect.
   */
  open fun setTitle(title: String): PopupChooserBuilder<T> = this
  open fun setItemChosenCallback(callback: Consumer<in T>): IPopupChooserBuilder<T> = this
  open fun setItemsChosenCallback(callback: Consumer<in MutableSet<out T>>): IPopupChooserBuilder<T> = this
  open fun setItemChosenCallback(runnable: Runnable): PopupChooserBuilder<T> = this
  open fun setSouthComponent(cmp: JComponent): PopupChooserBuilder<T> = this
  open fun setCouldPin(callback: Processor<in JBPopup>?): PopupChooserBuilder<T> = this
  open fun setRequestFocus(requestFocus: Boolean): PopupChooserBuilder<T> = this
  open fun setResizable(forceResizable: Boolean): PopupChooserBuilder<T> = this
  open fun setMovable(forceMovable: Boolean): PopupChooserBuilder<T> = this
  open fun setDimensionServiceKey(key: String?): PopupChooserBuilder<T> = this
  open fun setUseDimensionServiceForXYLocation(use: Boolean): PopupChooserBuilder<T> = this
  open fun setCommandButton(commandButton: ActiveComponent): PopupChooserBuilder<T> = this
  open fun setModalContext(modalContext: Boolean): PopupChooserBuilder<T> = this
  open fun setMinSize(dimension: Dimension?): PopupChooserBuilder<T> = this
  open fun registerKeyboardAction(keyStroke: KeyStroke?, actionListener: ActionListener?): PopupChooserBuilder<T> = this
  open fun setCancelKeyEnabled(enabled: Boolean): PopupChooserBuilder<T> = this
  open fun setCancelCallback(callback: Computable<Boolean>?): PopupChooserBuilder<T> = this
  open fun setCancelOnClickOutside(cancelOnClickOutside: Boolean): PopupChooserBuilder<T> = this
  open fun setSettingButton(button: Component?): PopupChooserBuilder<T> = this
  open fun addListener(listener: JBPopupListener?): PopupChooserBuilder<T> = also { if (listener != null) listeners += listener }
  @Suppress("UNCHECKED_CAST")
  open fun setFilteringEnabled(namer: Function<Any, String>?): PopupChooserBuilder<T> = also { itemsNamer = namer as Function<in T, String>? }
  open fun setNamerForFiltering(namer: Function<in T, String>?): PopupChooserBuilder<T> = also { itemsNamer = namer }
  open fun setFilterAlwaysVisible(state: Boolean): PopupChooserBuilder<T> = this
  open fun setAutoSelectIfEmpty(autoSelect: Boolean): PopupChooserBuilder<T> = this
  open fun setSelectionMode(selection: Int): IPopupChooserBuilder<T> = also { (chooserComponent as? JList<*>)?.selectionMode = selection }
  open fun setSelectedValue(preselection: T, shouldScroll: Boolean): IPopupChooserBuilder<T> =
    also { (chooserComponent as? JList<*>)?.setSelectedValue(preselection, shouldScroll) }
  open fun setItemSelectedCallback(c: Consumer<in T>?): IPopupChooserBuilder<T> = this
  open fun setFont(f: Font?): IPopupChooserBuilder<T> = also { chooserComponent.font = f }
  @Suppress("UNCHECKED_CAST")
  open fun setRenderer(renderer: ListCellRenderer<in T>?): IPopupChooserBuilder<T> =
    also { (chooserComponent as? JList<T>)?.cellRenderer = renderer as ListCellRenderer<T>? }

  /**
   * The popup made here shows nothing and never reports a chosen item. The platform's popup
   * displays the chooser component and calls the item-chosen callback on a choice. Here
   * showInFocusCenter only marks the popup visible and calls each listener's beforeShown.
   */
  open fun createPopup(): JBPopup = ChooserPopup()

  open fun getBackgroundUpdater(): GenericListComponentUpdater<T>? = null
  open fun withHintUpdateSupply(): IPopupChooserBuilder<T> = this
  open fun addAdditionalChooseKeystroke(keyStroke: KeyStroke?): PopupChooserBuilder<T> = this
  open fun setContentSplitter(splitter: JBSplitter): PopupChooserBuilder<T> = this
  open fun setAdText(ad: String?): PopupChooserBuilder<T> = this
  open fun setAdText(ad: String?, alignment: Int): PopupChooserBuilder<T> = this
  open fun setAccessibleName(title: String?): IPopupChooserBuilder<T> = also { chooserComponent.accessibleContext.accessibleName = title }
  open fun getVisibleRowCount(): Int = visibleRowCount
  open fun setVisibleRowCount(visibleRowCount: Int): IPopupChooserBuilder<T> = also { this.visibleRowCount = visibleRowCount }
  open fun setCloseOnEnter(closeOnEnter: Boolean): PopupChooserBuilder<T> = this
  open fun setFocusOwners(focusOwners: Array<Component>): PopupChooserBuilder<T> = this
  open fun getItemsNamer(): Function<in T, String>? = itemsNamer
  open fun getChooserComponent(): JComponent = chooserComponent
  open fun setEastComponent(cmp: JComponent): PopupChooserBuilder<T> = this
  open fun setAlpha(alpha: Float): PopupChooserBuilder<T> = this
  open fun setMayBeParent(mayBeParent: Boolean): PopupChooserBuilder<T> = this
  open fun getPreferableFocusComponent(): JComponent? = chooserComponent
  open fun addCenterComponentToContentPane(contentPane: JPanel?, component: JComponent?) {
    contentPane?.add(component)
  }
  open fun setAutoselectOnMouseMove(doAutoSelect: Boolean): PopupChooserBuilder<T> = also { autoselectOnMouseMove = doAutoSelect }
  open fun isAutoselectOnMouseMove(): Boolean = autoselectOnMouseMove
  open fun setCancelOnWindowDeactivation(cancelOnWindowDeactivation: Boolean): PopupChooserBuilder<T> = this
  open fun setCancelOnOtherWindowOpen(cancelOnWindow: Boolean): IPopupChooserBuilder<T> = this
  open fun setAutoPackHeightOnFiltering(autoPackHeightOnFiltering: Boolean): IPopupChooserBuilder<T> =
    also { this.autoPackHeightOnFiltering = autoPackHeightOnFiltering }
  open fun isAutoPackHeightOnFiltering(): Boolean = autoPackHeightOnFiltering

  private inner class ChooserPopup : JBPopup {
    private var visible = false

    override fun showInFocusCenter() {
      visible = true
      listeners.forEach { it.beforeShown(LightweightWindowEvent(this)) }
    }

    override fun cancel() {
      if (!visible) return
      visible = false
      listeners.forEach { it.onClosed(LightweightWindowEvent(this, false)) }
    }

    override fun isVisible(): Boolean = visible
  }
}
