package com.selvotec.plugin.eloquent

import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.PhpIndex
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.helpers.getStringValues

/** What a model class tells of its attributes and relations. */
class EloquentInfo(val phpClass: PhpClass) {
    /** The attributes that the model lists in $fillable, $guarded, $hidden and $visible ("*" aside). */
    val listedAttributes: List<String> get() = strings("fillable", "guarded", "hidden", "visible").filter { it != "*" }

    /** The computed attributes that the model appends ($appends). */
    val appendedAttributes: List<String> get() = strings("appends")

    /** The methods that define a relation: their body calls one of the framework's relation methods. */
    val relations: List<String> get() = phpClass.methods.filter { relationCall(it.name) != null }.map { it.name }

    /** The model of the relation [name], as the relation call names it (`$this->hasMany(Post::class)`). */
    fun relatedModel(name: String): EloquentInfo? {
        val modelReference = relationCall(name)?.parameters?.firstOrNull() as? ClassReference ?: return null
        return PhpIndex.getInstance(phpClass.project).getAnyByFQN(modelReference.fqn).firstOrNull()?.let(::EloquentInfo)
    }

    private fun relationCall(method: String) = phpClass.methods.firstOrNull { it.name == method }
        ?.let { PsiTreeUtil.collectElementsOfType(it, MethodReference::class.java) }
        ?.firstOrNull { it.name in RELATION_METHODS }

    private fun strings(vararg fields: String) =
        fields.mapNotNull { phpClass.findFieldByName(it, false)?.defaultValue }.flatMap { it.getStringValues() }.mapNotNull { it.value }.distinct()

    companion object {
        private val RELATION_METHODS = setOf(
            "hasOne", "hasMany", "belongsTo", "belongsToMany", "hasOneThrough", "hasManyThrough",
            "morphOne", "morphMany", "morphTo", "morphToMany", "morphedByMany",
        )
    }
}
