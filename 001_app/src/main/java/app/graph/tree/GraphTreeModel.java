package app.graph.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The hierarchy of a nested graph. A folder node owns an inner graph; a group node holds nodes of
 * its own graph. A tree graph mirrors the hierarchy: below its root hang the nodes of the root
 * graph, below a group its members and below a folder the nodes of its inner graph. Each change
 * goes to the tree model sources as a TreeChangeEvent.
 */
public class GraphTreeModel {
   /**
    * Maps each graph of a hierarchy to its model; weak keys let a graph that nothing else holds
    * drop out.
    */
   private static final Map instances = new WeakHashMap();

   private final app.core.Graph rootGraph;
   private final app.core.Graph treeGraph = new app.core.Graph();
   private final app.core.Node rootTreeNode;
   private final Map treeNodesByNode = new HashMap();
   /**
    * The inverse of treeNodesByNode; both must change together.
    */
   private final NodeMap nodesByTreeNode = new NodeMap();
   /**
    * The tree node a graph's top nodes hang below: the root tree node for the root graph, the
    * folder's tree node for an inner graph.
    */
   private final Map treeNodesByGraph = new HashMap();
   private final Map innerGraphs = new HashMap();
   /**
    * The inverse of innerGraphs, from inner graph to folder; both must change together.
    */
   private final Map owners = new HashMap();
   private final Set groups = new HashSet();
   private final List sources = new ArrayList();
   private final GraphEventHandler handler = new GraphEventHandler(this);
   /**
    * Counts every fired change and every tree node move.
    */
   private int modCount;

   public GraphTreeModel(app.core.Graph rootGraph) {
      this.rootGraph = rootGraph;
      // The root tree node must exist before addGraph registers the root graph below it.
      this.rootTreeNode = treeGraph.createNode();
      addGraph(rootGraph, rootTreeNode);
   }

   /**
    * The model that manages the graph, or null.
    */
   public static GraphTreeModel getInstance(app.core.Graph graph) {
      return (GraphTreeModel) instances.get(graph);
   }

   /**
    * Makes the node a folder owning the inner graph, whose nodes then hang below it.
    */
   public void setInnerGraph(app.core.Node folder, app.core.Graph inner) {
      innerGraphs.put(folder, inner);
      owners.put(inner, folder);
      // The folder must already be mirrored so that its tree node is found.
      addGraph(inner, treeNodeOf(this, folder));
   }

   private void addGraph(app.core.Graph graph, app.core.Node treeNode) {
      // The graph's tree node is registered before the replay below, so the replayed nodes have a
      // place to hang.
      treeNodesByGraph.put(graph, treeNode);
      instances.put(graph, this);
      graph.addGraphListener(handler);
      for (app.core.NodeIterator it = graph.nodes(); it.valid(); it.next()) {
         // Existing nodes are replayed as type 0 events through the same handler that hears later
         // changes.
         handler.onGraphEvent(new app.core.GraphEvent(graph, (byte) 0, it.node()));
      }
   }

   void addTreeModelSource(TreeModelSource source) {
      sources.add(source);
   }

   void fireTreeChange(TreeChangeEvent event) {
      modCount++;
      // The copy lets a source add sources while an event is dispatched.
      for (Object source : new ArrayList(sources)) {
         ((TreeModelSource) source).dispatch(event);
      }
   }

   /**
    * Forgets the hierarchy of a node that leaves its graph.
    */
   void nodeRemoved(app.core.Node node) {
      // Only a folder has an inner graph; its graph is dropped from the hierarchy and no longer
      // heard.
      app.core.Graph inner = (app.core.Graph) innerGraphs.remove(node);
      if (inner != null) {
         owners.remove(inner);
         treeNodesByGraph.remove(inner);
         instances.remove(inner);
         inner.removeGraphListener(handler);
      }
      groups.remove(node);
   }

   public boolean isGroupNode(app.core.Node node) {
      return groups.contains(node);
   }

   public boolean hasInnerGraph(app.core.Node node) {
      return innerGraphs.containsKey(node);
   }

   public app.core.Graph getInnerGraph(app.core.Node node) {
      return (app.core.Graph) innerGraphs.get(node);
   }

   public app.core.Graph getRootGraph() {
      return rootGraph;
   }

   public boolean containsGraph(app.core.Graph graph) {
      return treeNodesByGraph.containsKey(graph);
   }

   /**
    * The folder node owning the graph; null for the root graph.
    */
   public app.core.Node nodeForGraph(app.core.Graph graph) {
      return (app.core.Node) owners.get(graph);
   }

   /**
    * The group or folder the node hangs below; null at the top of the root graph.
    */
   public app.core.Node getParentNode(app.core.Node node) {
      app.core.Node treeNode = treeNodeOf(this, node);
      // A tree node's in link comes from its parent; without one the node hangs nowhere.
      app.core.NodeLink in = treeNode == null ? null : treeNode.firstInLink();
      return in == null ? null : nodeOfTreeNode(this, in.getSource());
   }

   /**
    * The nodes hanging directly below the node; below null, the top nodes of the root graph.
    */
   public Collection getChildren(app.core.Node node) {
      List children = new ArrayList();
      // Children come in the order of the tree node's out links.
      for (app.core.NodeLink link = treeNodeOf(this, node).firstOutLink(); link != null; link = link.nextOutLink()) {
         children.add(nodeOfTreeNode(this, link.getTarget()));
      }
      return children;
   }

   /**
    * Null is an ancestor of every node.
    */
   public boolean isAncestor(app.core.Node ancestor, app.core.Node node) {
      // A null node has no ancestor, not even null.
      if (node == null) {
         return false;
      }
      if (ancestor == null) {
         return true;
      }
      // Walks up by identity until the top of the root graph.
      for (app.core.Node parent = getParentNode(node); parent != null; parent = getParentNode(parent)) {
         if (parent == ancestor) {
            return true;
         }
      }
      return false;
   }

   /**
    * Hangs the nodes below the parent, or at the top of their graph for null. A parent of their
    * own graph becomes a group node. The tree hears of the move as one batch.
    */
   public void moveNodes(app.core.NodeList nodes, app.core.Node parent) {
      // The begin (10) and end (11) markers bracket the moves, and they fire even for an empty
      // list.
      fireTreeChange(new TreeChangeEvent(this, (byte) 10, null, null));
      for (app.core.NodeIterator it = nodes.nodes(); it.valid(); it.next()) {
         app.core.Node node = it.node();
         // Only a parent from the node's own graph becomes a group; a parent from another graph
         // keeps its kind.
         if (parent != null && parent.getGraph() == node.getGraph()) {
            groups.add(parent);
         }
         app.core.Node treeNode = treeNodeOf(this, node);
         // With no parent, the node goes to the top of its own graph. The existing in link is
         // reused, so a tree node keeps one in link.
         moveTreeNode(this, treeNode,
            parent == null ? (app.core.Node) treeNodesByGraph.get(node.getGraph()) : treeNodeOf(this, parent),
            treeNode.firstInLink(), true);
      }
      if (nodes.size() > 0) {
         // One move event names the whole list and the graph of its first node.
         fireTreeChange(new TreeChangeEvent(this, (byte) 3, nodes.firstNode().getGraph(), nodes));
      }
      fireTreeChange(new TreeChangeEvent(this, (byte) 11, null, null));
   }

   /**
    * Each node moves up one level, out of its group.
    */
   public void detachNodes(app.core.NodeList nodes) {
      for (app.core.NodeIterator it = nodes.nodes(); it.valid(); it.next()) {
         app.core.Node parent = getParentNode(it.node());
         // Each node moves as its own batch. A node at the top stays at the top, and a node whose
         // parent is at the top goes to the top of its graph.
         moveNodes(new app.core.NodeList(it.node()), parent == null ? null : getParentNode(parent));
      }
   }

   public void detachGroup(app.core.Node group) {
      // This only unmarks the group; its members still hang below it.
      groups.remove(group);
   }

   /**
    * The path of tree elements above the object: for a node, from the root graph down to its
    * parent; for a graph, from the root graph down to its folder.
    */
   public Object[] getPath(Object object) {
      if (object instanceof app.core.Graph) {
         return getGraphPath((app.core.Graph) object, true);
      }
      app.core.Node parent = getParentNode((app.core.Node) object);
      // Example: for node n in group g at the top of the root graph, getPath(n) is [root, g] and
      // getPath(g) is [root].
      return parent == null ? new Object[]{rootGraph} : append(getPath(parent), parent);
   }

   /**
    * The path from the root graph down to the graph's folder, or to the folder's parent when the
    * folder is left out.
    */
   public Object[] getGraphPath(app.core.Graph graph, boolean withFolder) {
      app.core.Node folder = nodeForGraph(graph);
      if (folder == null) {
         return new Object[]{rootGraph};
      }
      // Example: for the inner graph of folder f at the top of the root graph, this gives [root,
      // f] with the folder and [root] without it.
      return withFolder ? append(getPath(folder), folder) : getPath(folder);
   }

   private static Object[] append(Object[] path, Object last) {
      Object[] longer = new Object[path.length + 1];
      System.arraycopy(path, 0, longer, 0, path.length);
      longer[path.length] = last;
      return longer;
   }

   /**
    * The innermost graph holding both graphs.
    */
   public app.core.Graph commonAncestor(app.core.Graph a, app.core.Graph b) {
      Set outer = new HashSet();
      // Collects a and every graph above it, up to the root graph.
      for (app.core.Graph g = a; g != null; g = graphAbove(g)) {
         outer.add(g);
      }
      for (app.core.Graph g = b; g != null; g = graphAbove(g)) {
         if (outer.contains(g)) {
            return g;
         }
      }
      // Reached only when the two graphs share no graph, for instance when they are not in this
      // hierarchy.
      return rootGraph;
   }

   private app.core.Graph graphAbove(app.core.Graph graph) {
      app.core.Node folder = nodeForGraph(graph);
      return folder == null ? null : folder.getGraph();
   }

   /**
    * The model of the graph, which records removals of its nodes.
    */
   static GraphTreeModel graphOf(GraphTreeModel tree, app.core.Graph graph) {
      // The tree argument is ignored; the global lookup may give another model or null.
      return getInstance(graph);
   }

   /**
    * The graph of the node; null stands for the root graph's tree node.
    */
   static app.core.Graph graphOf(GraphTreeModel tree, app.core.Node node) {
      return node == null ? tree.rootGraph : node.getGraph();
   }

   static Map treeNodesByNode(GraphTreeModel tree) {
      return tree.treeNodesByNode;
   }

   static NodeMap nodesByTreeNode(GraphTreeModel tree) {
      return tree.nodesByTreeNode;
   }

   static Map treeNodesByGraph(GraphTreeModel tree) {
      return tree.treeNodesByGraph;
   }

   static app.core.Graph getTreeGraph(GraphTreeModel tree) {
      return tree.treeGraph;
   }

   /**
    * The tree node of the node; null stands for the root graph, whose tree node is the root.
    */
   static app.core.Node treeNodeOf(GraphTreeModel tree, app.core.Node node) {
      // A node that is not mirrored gives null.
      return node == null ? tree.rootTreeNode : (app.core.Node) tree.treeNodesByNode.get(node);
   }

   static app.core.Node nodeOfTreeNode(GraphTreeModel tree, app.core.Node treeNode) {
      return (app.core.Node) tree.nodesByTreeNode.get(treeNode);
   }

   /**
    * The moved nodes whose parent did not move with them.
    */
   static app.core.NodeList nodesToMove(GraphTreeModel tree, app.core.NodeList moved) {
      List top = new ArrayList();
      for (app.core.NodeIterator it = moved.nodes(); it.valid(); it.next()) {
         // A node whose parent is also in the list moves with that parent. Example: moved [g, a]
         // with a in g gives [g].
         if (!moved.contains(tree.getParentNode(it.node()))) {
            top.add(it.node());
         }
      }
      return new app.core.NodeList(top);
   }

   /**
    * Hangs the tree node below the new parent by its in link; its subtree moves with it.
    */
   static void moveTreeNode(GraphTreeModel tree, app.core.Node treeNode, app.core.Node parent, app.core.NodeLink in, boolean hasSubtree) {
      // A tree node without an in link gets a new link; otherwise the one link is bent to the new
      // parent. Its subtree follows because children hang on its out links.
      if (in == null) {
         tree.treeGraph.connect(treeNode, parent);
      } else {
         tree.treeGraph.setEndpoints(in, parent, treeNode);
      }
      tree.modCount++;
   }

   static int getModCount(GraphTreeModel tree) {
      return tree.modCount;
   }

   /**
    * A map from tree nodes to the nodes they mirror.
    */
   static final class NodeMap extends HashMap {
      void set(Object treeNode, Object node) {
         put(treeNode, node);
      }
   }
}
