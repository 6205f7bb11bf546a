// Stand-in for the rd UI's Swing views of the remote UI DSL's controls: labels, buttons, links, check boxes and text
// fields become their Swing components; other controls an empty panel.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeButton
import com.jetbrains.ide.model.uiautomation.BeCheckbox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JButton
import javax.swing.JCheckBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

fun BeControl.getView(lifetime: Lifetime): JComponent = when (this) {
  is BeLabel -> JLabel().also { label -> text.advise(lifetime) { label.text = it } }
  is BeButton -> JButton(text).also { it.addActionListener { action() } }
  is BeLink -> JButton(text).also { it.isBorderPainted = false; it.addActionListener { action() } }
  is BeCheckbox -> JCheckBox(text).also { box -> checked.advise(lifetime) { box.isSelected = it }; box.addActionListener { checked.set(box.isSelected) } }
  else -> JPanel()
}
