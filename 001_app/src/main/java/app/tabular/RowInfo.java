package app.tabular;

import java.awt.geom.GeneralPath;

/**
 * Where a row's outline goes: the left edge x, the bottom y, the top and height of the first row
 * band, the depth of its tip, and the path that is reused for every outline.
 */
final class RowInfo
{
  final GeneralPath path = new GeneralPath();
  double x;
  double y;
  double top;
  /**
   * Holds the tip depth TIP_WIDTH, not the width of a row.
   */
  double width;
  double height;
}
