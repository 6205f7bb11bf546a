package app.tabular;

/**
 * A table: the rows of a group get pointed first rows and reach down to the group's bottom.
 */
class TableGroup extends TableNode
{
  TableGroup()
  {
    // An index of -1 and no container mark a table rather than a row.
    super(-1, null);
  }
}
