package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** An editable setting of the connection-config tab: its text [value], which is passed on as an entry of type [T]. */
abstract class ConnectionConfigProperty<T>(val name: String, private val defaultValue: String) {
  val value: IProperty<String> = Property(defaultValue)

  protected abstract fun entry(): T

  /**
   * The check compares text, so "010" is not the default "10".
   */
  open fun isDefault(): Boolean = value.value == defaultValue

  open fun reset() = value.set(defaultValue)

  open fun subscribeOnChange(lifetime: Lifetime, handler: (T) -> Unit) {
    // The handler gets an entry built from the current text and unit at the time of the change.
    value.change.advise(lifetime) { handler(entry()) }
  }
}

/** The text of a duration setting and its unit. */
data class DurationEntry(val value: String, val unit: DurationUnit) {
  /**
   * Text that is not a whole number gives null. For example, "250" in MILLISECONDS gives 250 ms,
   * while "2.5" or "" gives null.
   */
  fun toKotlinDurationOrNull(): Duration? = value.toLongOrNull()?.toDuration(unit)
}

class ConnectionConfigDurationProperty(name: String, defaultValue: String, private val defaultUnit: DurationUnit) :
  ConnectionConfigProperty<DurationEntry>(name, defaultValue) {
  val unit: IProperty<DurationUnit> = Property(defaultUnit)

  override fun entry() = DurationEntry(value.value, unit.value)

  /**
   * A setting counts as the default only when both the text and the unit match theirs.
   */
  override fun isDefault(): Boolean = super.isDefault() && unit.value == defaultUnit

  override fun reset() {
    // The text is reset before the unit, so a handler may be called in between with the default
    // text and the old unit.
    super.reset()
    unit.set(defaultUnit)
  }

  override fun subscribeOnChange(lifetime: Lifetime, handler: (DurationEntry) -> Unit) {
    super.subscribeOnChange(lifetime, handler)
    // A unit change also calls the handler with the whole entry.
    unit.change.advise(lifetime) { handler(entry()) }
  }
}

/** A whole-number setting, shown with its [suffix]. */
class ConnectionConfigIntProperty(name: String, defaultValue: Int, val suffix: String) :
  ConnectionConfigProperty<Int?>(name, defaultValue.toString()) {
  /**
   * Text that is not an integer gives a null entry.
   */
  override fun entry() = value.value.toIntOrNull()
}

/**
 * createDurationProperty stores the initial value as a whole number in the unit, dropping any
 * fraction: 1500 ms in SECONDS becomes "1". The subscription is made after construction, so
 * onChange never gets the initial value.
 */
object ConnectionPropertyFactory {
  /** A duration setting that starts at [initialValue] in [unit] and passes each change on to [onChange]. */
  fun createDurationProperty(
    lifetime: Lifetime,
    name: String = "",
    initialValue: Duration = Duration.ZERO,
    unit: DurationUnit = DurationUnit.MILLISECONDS,
    onChange: (DurationEntry) -> Unit,
  ): ConnectionConfigDurationProperty =
    ConnectionConfigDurationProperty(name, initialValue.toLong(unit).toString(), unit).also { it.subscribeOnChange(lifetime, onChange) }
}
