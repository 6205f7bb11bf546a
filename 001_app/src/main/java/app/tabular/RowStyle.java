package app.tabular;

/**
 * The style rows are painted in.
 */
final class RowStyle
{
}
