package app.tabular;

/**
 * Gives a layout access to the nodes, boxes and elements of a table.
 */
interface Accessor {
}
