/*
 * Gives subclasses lazy, fail-fast iteration over a GraphTreeModel; a subclass implements advance,
 * which must set node and found. hasNext and next call advance at most once per element. Both
 * throw ConcurrentModificationException once the model's mod count differs from the value read at
 * construction.
 */
package app.graph.tree;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class TreeWalker implements Iterator {

final app.core.NodeLink start;

/**
 * Starts as start; ChildWalker keeps the in-link of the node whose out-links it is walking here.
 */
app.core.NodeLink pending;

app.core.NodeLink current;

app.core.Node node;

boolean found;

private final int expectedModCount;

private boolean needsAdvance;

private final GraphTreeModel tree;

TreeWalker(GraphTreeModel tree, app.core.Node node) {
	this.tree = tree;
	start = node.firstInLink();
	this.pending = start;
	expectedModCount = GraphTreeModel.getModCount(tree);
	needsAdvance = true;
	found = false;
}

public boolean hasNext() {
	checkModCount();
	return hasCurrent();
}

public Object next() {
	checkModCount();

	if (hasCurrent()) {
		needsAdvance = true;
		return node;
	} else {
		throw new NoSuchElementException();
	}
}

public void remove() {
	throw new UnsupportedOperationException();
}

private boolean hasCurrent() {
	if (needsAdvance) {
		advance();
		needsAdvance = false;
	}

	return found;
}

private void checkModCount() {
	if (GraphTreeModel.getModCount(tree) != expectedModCount)
		throw new ConcurrentModificationException();
}

abstract app.core.NodeLink firstLinkOf(app.core.Node node);

abstract app.core.NodeLink nextLinkOf(app.core.NodeLink link);

abstract void advance();
}
