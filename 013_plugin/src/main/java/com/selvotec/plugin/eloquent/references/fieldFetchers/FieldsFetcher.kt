package com.selvotec.plugin.eloquent.references.fieldFetchers

import com.selvotec.plugin.eloquent.EloquentInfo

/** Takes the field names to offer from a model. */
fun interface FieldsFetcher {
    fun fetch(info: EloquentInfo): List<String>
}

/** Every attribute: the listed ones and the appended, computed ones. */
object AllFieldsFetcher : FieldsFetcher {
    /**
     * A name that is both listed and appended appears once.
     */
    override fun fetch(info: EloquentInfo) = (info.listedAttributes + info.appendedAttributes).distinct()
}

/** The attributes that are table columns: the listed ones, without the appended, computed ones. */
object RealFieldsFetcher : FieldsFetcher {
    /**
     * An appended name is dropped even when it is also listed.
     */
    override fun fetch(info: EloquentInfo) = info.listedAttributes - info.appendedAttributes.toSet()
}
