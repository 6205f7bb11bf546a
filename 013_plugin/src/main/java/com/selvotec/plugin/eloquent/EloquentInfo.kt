package com.selvotec.plugin.eloquent

import com.intellij.openapi.project.Project
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.PhpIndex
import com.jetbrains.php.lang.psi.elements.ClassConstantReference
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.helpers.StringValue
import com.selvotec.plugin.common.helpers.getStringValue
import com.selvotec.plugin.common.helpers.getStringValues

/** What a model class tells of its attributes and relations. */
class EloquentInfo(val phpClass: PhpClass) {
    /** The model's class. */
    val realModelClass: PhpClass? get() = phpClass

    /** The model's table: its $table, else the framework's guess, the class name in snake case with its last word plural ("blog_posts"). */
    fun guessTableName(): StringValue =
        phpClass.findFieldByName("table", false)?.defaultValue?.getStringValue() ?: StringValue(plural(SNAKE_BOUNDARY.replace(phpClass.name, "_").lowercase()))

    /** The attributes that the model lists in $fillable, $guarded, $hidden and $visible ("*" aside). */
    val listedAttributes: List<String> get() = strings("fillable", "guarded", "hidden", "visible").filter { it != "*" }

    /** The computed attributes that the model appends ($appends). */
    val appendedAttributes: List<String> get() = strings("appends")

    /** The methods that define a relation: their body calls one of the framework's relation methods. */
    val relations: List<String> get() = phpClass.methods.filter { relationCall(it.name) != null }.map { it.name }

    /** The model of the relation [name], as the relation call names it (`$this->hasMany(Post::class)`). */
    fun relatedModel(name: String): EloquentInfo? {
        // The first argument is either `Post::class`, whose class reference is taken, or a bare
        // class reference. A string or any other argument gives null.
        val modelReference = relationCall(name)?.parameters?.firstOrNull()?.let { (it as? ClassConstantReference)?.classReference ?: it } as? ClassReference ?: return null
        // Only the first class the index finds under that FQN is used.
        return PhpIndex.getInstance(phpClass.project).getAnyByFQN(modelReference.fqn).firstOrNull()?.let(::EloquentInfo)
    }

    /**
     * A method counts as a relation when any call in its body has a relation method's name,
     * whatever object the call is made on.
     */
    private fun relationCall(method: String) = phpClass.methods.firstOrNull { it.name == method }
        ?.let { PsiTreeUtil.collectElementsOfType(it, MethodReference::class.java) }
        ?.firstOrNull { it.name in RELATION_METHODS }

    /**
     * Only default values are read, and items that are not strings are dropped. A name listed in
     * several fields appears once.
     */
    private fun strings(vararg fields: String) =
        fields.mapNotNull { phpClass.findFieldByName(it, false)?.defaultValue }.flatMap { it.getStringValues() }.mapNotNull { it.value }.distinct()

    companion object {
        /** The models of the project: the classes that extend the framework's model. */
        fun getAllFromProject(project: Project): List<EloquentInfo> =
            PhpIndex.getInstance(project).getAllSubclasses(EloquentSpecificClasses.MODEL).map(::EloquentInfo)

        // This splits before an upper-case letter that follows a lower-case letter or a digit:
        // "BlogPost" becomes "Blog_Post", then "blog_post" after lowercasing.
        private val SNAKE_BOUNDARY = Regex("""(?<=[a-z0-9])(?=[A-Z])""")

        private fun plural(word: String) = when {
            // A consonant before a final "y" turns it into "ies" ("category" gives "categories"),
            // while "day" gives "days".
            word.endsWith("y") && word.getOrNull(word.length - 2) !in "aeiou".toList() -> word.dropLast(1) + "ies"
            // "box" gives "boxes", "blog_post" gives "blog_posts".
            listOf("s", "x", "z", "ch", "sh").any(word::endsWith) -> word + "es"
            else -> word + "s"
        }

        private val RELATION_METHODS = setOf(
            "hasOne", "hasMany", "belongsTo", "belongsToMany", "hasOneThrough", "hasManyThrough",
            "morphOne", "morphMany", "morphTo", "morphToMany", "morphedByMany",
        )
    }
}
