package app.tabular;

import java.util.List;

/**
 * Holds rows in order.
 */
interface RowContainer
{
  /**
   * The list order is the row order, and positions index into it.
   */
  List getRows();
}
