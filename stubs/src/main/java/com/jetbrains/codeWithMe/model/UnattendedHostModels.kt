// Stand-in for the rd framework's generated models of the unattended host's control: the licensing facade that a
// hosted session reports (as JSON), and the remote-control session's text rendering (font metrics the client measured).
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.platform.codeWithMe.lux.LxTextAntialiasing
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class CodeWithMeUnattendedHostControlModel {
  val licensingFacadeJson = Property<String?>(null)
}

val IProtocol.codeWithMeUnattendedHostControlModel: CodeWithMeUnattendedHostControlModel
  get() = getOrCreateExtension(CodeWithMeUnattendedHostControlModel::class) { CodeWithMeUnattendedHostControlModel() }

enum class FontType { UI, Editor, Monospaced }

data class FontMetricsKey(val fontType: FontType, val style: Int, val fontSize: Float, val monitorScale: Float,
                          val antiAliasing: LxTextAntialiasing, val fractionalMetrics: Boolean)

class CharacterAdvances(val ascii: FloatArray, val kanji: Float, val hangul: Float)

class FontMetrics(val key: FontMetricsKey, val advances: CharacterAdvances)

class RemoteTextRenderingProperties(val uiAntialiasing: LxTextAntialiasing, val uiFractionalMetrics: Boolean,
                                    val editorAntialiasing: LxTextAntialiasing, val editorFractionalMetrics: Boolean,
                                    val fontMetrics: List<FontMetrics>)

class RemoteControlSession {
  val textRenderingProperties = Property<RemoteTextRenderingProperties?>(null)
  val additionalFontMetrics = Signal<List<FontMetrics>>()
}
