/*
 * Registers one configured column migration method in the database section of the shared dynamic
 * config, keyed by its lowercased name. If column definitions are given, it stores a multi-column
 * method of name and type pairs. Otherwise it stores a single-column method with the model's own
 * type and naming settings.
 */
package com.selvotec.plugin.extension.customConfig.models.database

import com.selvotec.plugin.eloquent.database.models.DatabaseTableFieldType
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.settings.dynamic.DatabaseDynamicConfig

/**
 * Column migration methods
 *
 * @property name method name
 *
 * @property type column type (used when [columns] is empty)
 *
 * @property nameParameterIndex name parameter index
 *
 * @property columnNameTemplate column name template
 *
 * @property defaultName default name for column
 *
 * @property columns columns definitions
 */
class ColumnMigrationMethodsModel : DynamicConfigRegistrar {
    var name: String = ""
    var type: String = "other"
    var nameParameterIndex: Int? = null
    var columnNameTemplate: String? = null
    var defaultName: String? = null
    val columns: List<ColumnMigrationMethodsColumn>? = null

    /**
     * Matches the type string exactly and case-sensitively, so "integer" gives INT, while
     * "Integer" or the default "other" gives OTHER.
     */
    private fun getDatabaseType(type: String) = when (type) {
        "string" -> DatabaseTableFieldType.STRING
        "timestamp" -> DatabaseTableFieldType.TIMESTAMP
        "boolean" -> DatabaseTableFieldType.BOOLEAN
        "array" -> DatabaseTableFieldType.ARRAY
        "float" -> DatabaseTableFieldType.FLOAT
        "integer" -> DatabaseTableFieldType.INT
        else -> DatabaseTableFieldType.OTHER
    }

    @Suppress("DuplicatedCode")
    override fun register(context: RegistrarContext) {
        if (this.name.isEmpty()) {
            return
        }
        // A null column list counts as empty, so it takes the single-column branch.
        val columns = this.columns ?: emptyList()
        if (columns.isNotEmpty()) {
            // Names that differ only in case share one key, so a later entry replaces an earlier
            // one; column order is kept as listed.
            context.dynamicConfig.database.columnMigrationMethods[this.name.lowercase()] = DatabaseDynamicConfig.MultipleColumnMigrationMethod(
                columns.map { it.name to getDatabaseType(it.type) }.toList()
            )
        } else {
            // With no columns, type "timestamp" yields a single TIMESTAMP column method.
            context.dynamicConfig.database.columnMigrationMethods[this.name.lowercase()] = DatabaseDynamicConfig.SingleColumnMigrationMethod(
                type = getDatabaseType(this.type),
                nameParameterIndex = this.nameParameterIndex,
                columnNameTemplate = this.columnNameTemplate,
                defaultName = this.defaultName,
            )
        }
    }
}
