package com.selvotec.plugin.extension.settings.dynamic

import com.selvotec.plugin.eloquent.database.models.DatabaseTableFieldType

/**
 * What the custom config adds about database migrations.
 */
class DatabaseDynamicConfig {
    /** Migration methods that add columns, by lowercased method name. */
    val columnMigrationMethods: MutableMap<String, ColumnMigrationMethod> = mutableMapOf()

    /**
     * Sealed, so a when over it covers the two kinds below without an else branch.
     */
    sealed interface ColumnMigrationMethod

    /**
     * Adds one column of [type]. Its name is the argument at [nameParameterIndex], put into [columnNameTemplate]
     * if there is one, else [defaultName].
     */
    data class SingleColumnMigrationMethod(
        val type: DatabaseTableFieldType,
        val nameParameterIndex: Int?,
        val columnNameTemplate: String?,
        val defaultName: String?,
    ) : ColumnMigrationMethod

    /** Adds fixed columns: name and type of each. */
    data class MultipleColumnMigrationMethod(val columns: List<Pair<String, DatabaseTableFieldType>>) : ColumnMigrationMethod
}
