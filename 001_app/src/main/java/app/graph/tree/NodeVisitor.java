package app.graph.tree;

/*
 * Visitor callback for nodes.
 */
public interface NodeVisitor {

/**
 * Receives each node a traversal reaches.
 */
void visitNode(app.core.Node node);
}
