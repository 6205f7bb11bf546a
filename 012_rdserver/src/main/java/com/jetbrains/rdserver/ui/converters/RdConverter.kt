package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.custom.BeUIDslListRowRenderer
import java.awt.Component
import java.awt.Container
import javax.swing.JLabel

/** Turns a Swing component of type [T] into the Be model a client's frontend shows. */
interface RdConverter<T> {
  /**
   * The converter ties any subscriptions it makes to lifetime. trackOptions says which directions
   * of change to follow.
   */
  fun convert(component: T, trackOptions: TrackOptions, lifetime: Lifetime): BeControl
}

/** Where a converted model is shown: in a mirrored (Lux) window or in a popup. */
enum class BeConversionContext { LUX, POPUP }

/**
 * How a conversion follows its component: [componentChangeTrack] sends the component's later changes to the model,
 * [modelChangeTrack] applies the client's changes of the model to the component (between [beforeModelChange] and
 * [afterModelChange], to the component [modelChangeComponentProvider] gives, if any).
 */
class TrackOptions(
  val session: ClientAppSession,
  val componentChangeTrack: Boolean = true,
  val modelChangeTrack: Boolean = true,
  val conversionContext: BeConversionContext? = null,
  val beforeModelChange: (() -> Unit)? = null,
  val afterModelChange: (() -> Unit)? = null,
  val modelChangeComponentProvider: (() -> Component?)? = null,
)

/** A converter registered for the components of one class (and its subclasses). */
class RdConverterBean {
  lateinit var componentClass: String
  lateinit var implementation: String

  /**
   * Loaded and instantiated on first access through this bean's class loader. The class needs a
   * no-argument constructor, or that first access throws.
   */
  val converter: RdConverter<Component> by lazy {
    @Suppress("UNCHECKED_CAST")
    Class.forName(implementation, true, javaClass.classLoader).getDeclaredConstructor().newInstance() as RdConverter<Component>
  }

  companion object {
    val EP_NAME = ExtensionPointName<RdConverterBean>("com.jetbrains.rdserver.rdConverter")
  }
}

/** This component as a client's frontend shows it: through the converter registered for its class, else what it draws. */
fun Component.toBeModel(trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
  // The first bean in extension order whose class matches wins. With one bean for JComponent and
  // one for JLabel, a JLabel gets whichever is listed first.
  val bean = RdConverterBean.EP_NAME.extensionList.firstOrNull { javaClass.isOrExtends(it.componentClass) }
  if (bean != null) return bean.converter.convert(this, trackOptions, lifetime)
  // Without a converter: a rendered row gives its model, a label gives its text (empty if null), a
  // container gives one grid row per child, and anything else gives an empty label.
  return when (this) {
    is BeUIDslListRowRenderer.RowComponent -> model
    is JLabel -> label(text ?: "")
    is Container -> verticalGrid { components.forEach { child -> row { child.toBeModel(trackOptions, lifetime) } } }
    else -> label("")
  }
}

/**
 * Matches by name, so the registered class never has to be loaded. It walks every superclass and
 * every interface, including inherited ones.
 */
private fun Class<*>.isOrExtends(className: String): Boolean =
  name == className || superclass?.isOrExtends(className) == true || interfaces.any { it.isOrExtends(className) }
