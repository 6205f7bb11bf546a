// Stand-in for the graph library's content holder: the item a content parser fills.
package x.Y;

public interface ContentHolder {
}
