/*
 * Turns a Swing JComboBox into a backend UI model control and keeps the two linked for the given
 * lifetime. convert picks an editable or a non-editable model, copies the enabled flag, hooks
 * property tracking, maps one tracked named property to a validation state, and may wrap the
 * result in an empty border. Items come from running each model element through the combo's cell
 * renderer and converting the rendered component. Selections made on the model side are written
 * back to the Swing combo between the optional before and after callbacks. For non-editable
 * combos, additions to and removals from the Swing model rebuild the item list.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlWithValidationOnProperty
import com.jetbrains.ide.model.uiautomation.BeEditorComboBox
import com.jetbrains.ide.model.uiautomation.BeEmptyBorder
import com.jetbrains.ide.model.uiautomation.ValidationResult
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import javax.swing.JComboBox
import javax.swing.JList
import javax.swing.event.ListDataEvent
import javax.swing.event.ListDataListener

/**
 * Holds no state of its own, so one instance can convert any number of combos of element type T.
 */
class JComboBoxConverter<T> : RdConverter<JComboBox<T>> {
  override fun convert(component: JComboBox<T>, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
    @Suppress("UNCHECKED_CAST")
    val p = if (!component.isEditable)
      // Both builders are cast to the shared validation type so enabled and validationResult can
      // be set the same way for either form.
      getNonEditable(component, lifetime, trackOptions) as BeControlWithValidationOnProperty
    else
      getEditable(component, lifetime, trackOptions) as BeControlWithValidationOnProperty

    // Enabled is copied once, before any tracking is registered.
    p.enabled.set(component.isEnabled)
    ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(component, trackOptions, p, lifetime)

    // Each new value of the named property sets the validation state: one string gives an error,
    // another gives a warning, and null resets it to passed. Any other value leaves the current
    // result unchanged.
    ComponentPropertiesTrackerUtil.trackComponentNamedProperty(component,
                                                               decryptString(826965726, 826953017, 108805233468250L.toInt()), trackOptions, lifetime) { itemValue ->
      when {
        itemValue == decryptString(307803347, 307819641, 47064559429971L.toInt()) -> {
          p.validationResult.set(ValidationResult(ValidationStates.validationError))
        }
        itemValue == decryptString(307803356, 307817810, 47064559429971L.toInt()) -> {
          p.validationResult.set(ValidationResult(ValidationStates.validationWarning))
        }
        itemValue == null -> {
          p.validationResult.set(ValidationResult(ValidationStates.validationPassed))
        }
      }
    }
    // This client property is read only once. Only a Boolean true adds the border; a missing or
    // non-Boolean value counts as false.
    val viewportBorder = component.getClientProperty(decryptString(826965721, 826959478, 108805233468250L.toInt())) as? Boolean ?: false
    return if (viewportBorder)
      p.withBorder(BeEmptyBorder())
    else
      p
  }

  /**
   * The editor component becomes the text part, and the rendered items become the drop-down
   * values. The list is built once and does not follow later changes to the Swing model.
   */
  private fun getEditable(component: JComboBox<T>, lifetime: Lifetime, trackOptions: TrackOptions): BeEditorComboBox {
    val convertedItems = convertEditableItems(component, trackOptions, lifetime)
    val editorComponent = component.editor.editorComponent
    val editorComponentModel: BeControl = editorComponent.toBeModel(trackOptions, lifetime)
    val result = BeEditorComboBox(editorComponentModel)
    result.values.addAll(convertedItems)
    result.validationStyle.set(ValidationStyle.Border)
    // Each selectedIndex change from the model side is pushed to the Swing combo. Unlike the
    // non-editable path, this does not check modelChangeTrack.
    result.selectedIndex.change.advise(lifetime) {
      trackOptions.beforeModelChange?.invoke()
      component.selectedIndex = it
      trackOptions.afterModelChange?.invoke()
    }
    return result
  }

  /**
   * allItems is mutable because the selection callback and the list listener below share it.
   */
  private fun getNonEditable(component: JComboBox<T>, lifetime: Lifetime, trackOptions: TrackOptions): BeComboBox {
    val allItems = convertNonEditableItems(component, trackOptions, lifetime).toMutableList()

    // The selection falls back in order: the item at selectedIndex, then the first item, then a
    // rendered empty cell. With 3 items and selectedIndex -1, getOrNull gives null, so item 0 is
    // shown.
    val selected = allItems.getOrNull(component.selectedIndex)
                   ?: allItems.firstOrNull()
                   ?:
                   // no items to select from: render an empty cell instead
                   run {
                     // A null value at index 0 is rendered in a throwaway JList, so an empty combo
                     // still has a cell to show.
                     val renderedComponent = component.renderer.getListCellRendererComponent(JList<T>(), null, 0, false, false)
                     renderedComponent.toBeModel(trackOptions, lifetime)
                   }

    val result = combobox(
      lifetime,
      allItems,
      selected,
      "",
      { comboItem ->
        if (trackOptions.modelChangeTrack) {
          // A provider may redirect the write to another JComboBox; otherwise the source combo is
          // used. indexOf gives -1 for an unknown item, which clears the Swing selection.
          trackOptions.beforeModelChange?.invoke()
          (trackOptions.modelChangeComponentProvider?.invoke() as? JComboBox<*> ?: component).selectedIndex = allItems.indexOf(comboItem)
          trackOptions.afterModelChange?.invoke()
        }
      },
      { it }
    )

    if (trackOptions.componentChangeTrack) {
      // keeps the converted items in sync with the Swing model
      val dataListener = object : ListDataListener {
        override fun intervalAdded(e: ListDataEvent?) {
          updateItems()
        }

        override fun intervalRemoved(e: ListDataEvent?) {
          updateItems()
        }

        // Edits inside the list do not rebuild the items; only additions and removals do.
        override fun contentsChanged(e: ListDataEvent?) {
        }

        // The whole list is rebuilt, and allItems is refreshed together with result.values, so
        // that indexOf in the selection callback keeps matching the items shown.
        private fun updateItems() {
          val items = convertNonEditableItems(component, trackOptions, lifetime)
          allItems.clear()
          allItems.addAll(items)
          result.values.clear()
          result.values.addAll(items)
        }
      }
      // The listener is added only while the lifetime is alive and is removed when the lifetime
      // ends.
      lifetime.bracketIfAlive({
        component.model.addListDataListener(dataListener)
      }, {
        component.model.removeListDataListener(dataListener)
      })
    }
    return result
  }


  private fun convertEditableItems(
    component: JComboBox<T>, trackOptions: TrackOptions, lifetime: Lifetime
  ): List<BeControl> =
    convertItems(component) { itemValue, i ->
      val rendererComp = component.renderer.getListCellRendererComponent(JList<T>(), itemValue, i, false, false)
      // Each item gets a new TrackOptions built from only the session and false, not the combo's
      // own options.
      rendererComp.toBeModel(TrackOptions(trackOptions.session, false), lifetime)
    }

  private fun convertNonEditableItems(component: JComboBox<T>, trackOptions: TrackOptions, lifetime: Lifetime): List<BeControl> {
    return convertItems(component) { itemValue, i ->
      val rendererComp = component.renderer.getListCellRendererComponent(JList<T>(), itemValue, i, false, false)
      rendererComp.toBeModel(TrackOptions(trackOptions.session, false), lifetime)
    }
  }

  /**
   * The model is walked in index order, so list position i matches combo index i. An empty model
   * yields an empty list.
   */
  private fun <R> convertItems(component: JComboBox<T>, itemConverter: (T, Int) -> R): List<R> {
    val n = component.model.size
    val items = ArrayList<R>()
    for (i in 0 until n) {
      items.add(itemConverter(component.model.getElementAt(i), i))
    }
    return items
  }

  companion object {
    /**
     * Filled once in init and read by decryptString by slot index.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Same size as encryptedStrings; each slot is filled on the first request for it.
     */
    private val decryptedStrings: Array<String?>

    /**
     * Has 256 entries and is indexed by the low byte of a stored string's first char to get the
     * shift for both starting keys.
     */
    private val KEY_TABLE = intArrayOf(
      161, 244, 148, 48, 223, 53, 226, 154, 58, 17, 28, 0, 98, 225, 208, 10,
      5, 47, 242, 70, 170, 222, 224, 133, 68, 143, 210, 42, 131, 66, 106, 253,
      104, 189, 126, 88, 190, 183, 18, 90, 41, 132, 100, 2, 39, 3, 73, 79,
      59, 110, 72, 155, 144, 177, 9, 195, 63, 169, 150, 184, 241, 142, 96, 67,
      227, 138, 216, 56, 128, 103, 246, 14, 97, 194, 172, 215, 238, 115, 209, 46,
      37, 125, 99, 29, 11, 191, 145, 203, 50, 40, 91, 180, 160, 105, 254, 129,
      36, 247, 158, 27, 162, 84, 205, 22, 213, 146, 119, 45, 167, 76, 198, 153,
      21, 186, 6, 206, 81, 156, 109, 4, 248, 237, 74, 123, 140, 114, 211, 94,
      107, 12, 34, 113, 181, 1, 83, 38, 196, 137, 33, 229, 207, 218, 85, 139,
      116, 164, 101, 231, 80, 16, 197, 93, 157, 192, 255, 176, 120, 86, 220, 7,
      250, 77, 214, 122, 24, 193, 171, 243, 51, 31, 221, 168, 92, 239, 212, 111,
      151, 235, 134, 251, 166, 179, 62, 112, 19, 57, 124, 175, 54, 65, 234, 52,
      228, 174, 25, 130, 82, 117, 245, 8, 188, 204, 60, 49, 200, 249, 233, 135,
      87, 165, 69, 95, 199, 252, 108, 187, 127, 23, 230, 152, 55, 185, 89, 26,
      13, 236, 61, 178, 15, 201, 159, 202, 219, 149, 75, 32, 35, 141, 163, 30,
      118, 44, 78, 147, 182, 64, 121, 240, 217, 232, 102, 173, 71, 136, 20, 43
    )

    /**
     * Each chunk's chars are XORed with key xor a mask that cycles through seven constants by
     * position. The char that follows a chunk gives the next chunk's length. When the data runs
     * out, a second pass runs with its own chunk length and key, and then the loop stops.
     */
    init {
      val table = arrayOfNulls<String>(11)
      var count = 0
      var data = ""
      var dataLength = "".length
      var chunkLength = 9
      var offset = -1
      var key = 18
      var secondPart = false
      while (true) {
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        var index = 0
        do {
          val mask = when (index % 7) {
            0 -> 28
            1 -> 114
            2 -> 94
            3 -> 67
            4 -> 4
            5 -> 9
            else -> 14
          }
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
          index++
        } while (index < chars.size)
        table[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < dataLength) {
          chunkLength = data[offset].code
          continue
        }
        if (secondPart) {
          break
        }
        data = ""
        dataLength = "".length
        chunkLength = 2
        offset = -1
        key = 111
        secondPart = true
      }
      encryptedStrings = table
      decryptedStrings = arrayOfNulls(11)
    }

    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // The 16-bit slot index must fall inside the 11-slot table. Results are cached and interned,
      // so repeat calls return the same String.
      val index = (id xor key xor 0x1d87) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val shift = KEY_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // The starting keys come from the low byte and the next byte of seed xor key, each minus
        // the shift and wrapped into 0..255. For example, a low byte of 10 with a shift of 30
        // gives 10 - 30 + 256 = 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate running keys. After each char, its key is rotated
        // right by 3 within a byte and XORed with the decoded char, so each char depends on all
        // earlier chars of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
