/*
 * Declares an empty public class with no fields or methods.
 */
package app.graph.route;

public class ViewPlaceholder {
}
