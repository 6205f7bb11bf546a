/*
 * Mutable record of one cached id, read and written only through static accessors that take the
 * entry.
 */
package graphml.realizers.serializers;

import org.w3c.dom.Node;

/**
 * One id of a NodeValueCache: its DOM node and, once resolved, its value.
 */
final class CacheEntry {
  private Node node;
  private Object value;
  /**
   * Kept apart from value, so a resolved null value can be told from one not yet resolved.
   */
  private boolean resolved;

  static Node getNode(CacheEntry entry) {
    return entry.node;
  }

  static void setNode(CacheEntry entry, Node node) {
    entry.node = node;
  }

  static Object getValue(CacheEntry entry) {
    return entry.value;
  }

  static void setValue(CacheEntry entry, Object value) {
    entry.value = value;
  }

  static boolean isResolved(CacheEntry entry) {
    return entry.resolved;
  }

  static void setResolved(CacheEntry entry, boolean resolved) {
    entry.resolved = resolved;
  }
}
