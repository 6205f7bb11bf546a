/*
 * Visitor handler that passes each visitor it receives to its VisitorHost through forwardVisitor.
 */
package app.graph.route;

class RemovalForwarder implements VisitorHandler {
    private final VisitorHost owner;

    RemovalForwarder(VisitorHost owner) {
        this.owner = owner;
    }

    public void handle(NodeVisitor visitor) {
        VisitorHost.forwardVisitor(owner, visitor);
    }
}
