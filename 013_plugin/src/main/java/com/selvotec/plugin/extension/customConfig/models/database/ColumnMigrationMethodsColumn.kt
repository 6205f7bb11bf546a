package com.selvotec.plugin.extension.customConfig.models.database

/** One column that a migration method adds: its name and its type, as the config writes them. */
class ColumnMigrationMethodsColumn {
    /**
     * A column that the config gives no name keeps the empty string.
     */
    var name: String = ""
    /**
     * A column that the config gives no type keeps "other".
     */
    var type: String = "other"
}
