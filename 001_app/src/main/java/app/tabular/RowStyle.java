package app.tabular;

import java.awt.Color;

/**
 * The colour rows are painted in.
 */
final class RowStyle
{
  final Color color;

  RowStyle(Color color)
  {
    this.color = color;
  }
}
