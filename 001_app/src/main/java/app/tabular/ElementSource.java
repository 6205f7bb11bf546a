package app.tabular;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The elements of a table layout and the box of each.
 */
final class ElementSource
{
  final Collection elements = new ArrayList();
  /**
   * Keyed by element.
   */
  final Map boxes = new HashMap();
}
