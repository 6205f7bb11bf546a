package com.selvotec.plugin.eloquent.database.models

/** The kinds of database column that the plugin tells apart. */
enum class DatabaseTableFieldType { STRING, TIMESTAMP, BOOLEAN, ARRAY, FLOAT, INT, OTHER }
