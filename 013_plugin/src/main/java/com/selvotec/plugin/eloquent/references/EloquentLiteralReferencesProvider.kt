package com.selvotec.plugin.eloquent.references

/**
 * Reads a string that names relations and their fields, such as "posts.author:id,name": relations joined by
 * [relationsSeparator], then [relationFieldsSeparator] and fields joined by [fieldsSeparator].
 */
class EloquentLiteralReferencesProvider(
    private val relationsSeparator: String,
    private val relationFieldsSeparator: String,
    private val fieldsSeparator: String,
) {
    /** The string up to the part being written, the relations named before it, and whether that part is a field. */
    class Written(val prefix: String, val relations: List<String>, val isField: Boolean)

    fun parse(text: String): Written {
        /**
         * Only the first fields separator counts; any later one stays in the fields part.
         */
        val fieldsAt = text.indexOf(relationFieldsSeparator)
        val path = if (fieldsAt < 0) text else text.substring(0, fieldsAt)
        val relations = path.split(relationsSeparator)
        if (fieldsAt < 0) {
            // With no fields part, the last piece is being written: "posts.au" gives the prefix
            // "posts." and the relations [posts].
            return Written(relations.dropLast(1).joinToString("") { it + relationsSeparator }, relations.dropLast(1), false)
        }
        val fields = text.substring(fieldsAt + relationFieldsSeparator.length).split(fieldsSeparator)
        /**
         * With a fields part, every relation is complete: "posts.author:id,na" gives the prefix
         * "posts.author:id," and the relations [posts, author].
         */
        return Written(path + relationFieldsSeparator + fields.dropLast(1).joinToString("") { it + fieldsSeparator }, relations, true)
    }
}
