// Stand-in for the rd framework's generated models of console filters: the client asks the backend to
// filter a text and to navigate to a hyperlink that the filters found.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal

enum class FilterKind { Console, StackTrace, All }

data class TextAttributesKeyModel(val externalName: String)

data class HighlighterPropertiesModel(val foreground: Int?, val background: Int?, val fontType: Int)

sealed class FilterHighlighterModelBase {
  abstract val id: Long
  abstract val start: Int
  abstract val end: Int
}

data class FilterHighlighterModel(val attributesKey: TextAttributesKeyModel, override val id: Long,
                                  val properties: HighlighterPropertiesModel, override val start: Int,
                                  override val end: Int) : FilterHighlighterModelBase()

data class FilterHyperlinkModel(val includeInOccurenceNavigation: Boolean, val attributesKey: TextAttributesKeyModel,
                                override val id: Long, val properties: HighlighterPropertiesModel,
                                override val start: Int, override val end: Int) : FilterHighlighterModelBase()

data class FilterContext(val text: String, val filterKind: FilterKind)

data class FilterNavigateContext(val text: String, val filterKind: FilterKind, val hyperlink: FilterHyperlinkModel)

class FilterProviderModel {
  /**
   * A plain in-process Signal, unlike the generated model's RdSignal, which reaches the other side
   * over the protocol; here only handlers advised on this object see it.
   */
  val navigate = Signal<FilterNavigateContext>()
  val applyFilter = RdCall<FilterContext, List<FilterHighlighterModelBase>>("applyFilter")
}

val Solution.filterProviderModel: FilterProviderModel
  get() = getOrCreateExtension(FilterProviderModel::class) { FilterProviderModel() }
