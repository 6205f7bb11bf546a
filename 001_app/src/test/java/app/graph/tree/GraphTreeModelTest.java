/*
 * Tests how GraphTreeModel mirrors a Layouter's nodes as a tree whose top level is the root graph.
 * member is moved under group up front, and graph changes must reach tree listeners as inserted,
 * removed or structure events. Batching, the fail fast child walker and two way selection syncing
 * are also checked.
 */
package app.graph.tree;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import app.core.GraphEvent;
import app.core.Node;
import app.core.NodeList;
import app.graph.route.Layouter;

class GraphTreeModelTest {
   final Layouter root = new Layouter();
   final Node plain = root.createNode(), group = root.createNode(), member = root.createNode();
   final GraphTreeModel tree = new GraphTreeModel(root);
   final List events = new ArrayList();

   GraphTreeModelTest() {
      tree.moveNodes(new NodeList(member), group);
   }

   /**
    * Records each event as text with its first child index and parent, so whole sequences can be
    * compared.
    */
   void listen() {
      new ModelDispatcher(tree, null).listeners.add(new TreeModelListener() {
         public void treeNodesChanged(TreeModelEvent e) { events.add("changed"); }
         public void treeNodesInserted(TreeModelEvent e) { events.add("inserted " + e.getChildIndices()[0] + " below " + e.getTreePath().getLastPathComponent()); }
         public void treeNodesRemoved(TreeModelEvent e) { events.add("removed " + e.getChildIndices()[0] + " below " + e.getTreePath().getLastPathComponent()); }
         public void treeStructureChanged(TreeModelEvent e) { events.add("structure below " + e.getTreePath().getLastPathComponent()); }
      });
   }

   @Test
   void graphChangesReachTheTreeListeners() {
      listen();
      root.createNode();
      // The root's top level holds plain, group and the new node, so the new node is inserted at
      // index 2.
      assertEquals(List.of("inserted 2 below " + root), events);

      events.clear();
      tree.moveNodes(new NodeList(plain), group);
      assertEquals(List.of("structure below " + root), events);
      // group lists its children in the order they were added.
      assertEquals(List.of(member, plain), tree.getChildren(group));

      events.clear();
      root.removeNode(group);
      // Removing group, at index 0, reports two structure changes and then the removal; its
      // children move to the top level.
      assertEquals(List.of("structure below " + root, "structure below " + root, "removed 0 below " + root), events);
      assertNull(tree.getParentNode(member));
      assertTrue(tree.getChildren(null).containsAll(List.of(member, plain)));
   }

   @Test
   void batchesMergeIntoOneStructureChange() {
      listen();
      GraphEventHandler batch = new GraphEventHandler(tree);
      // Event type 12 opens a batch and type 13 closes it. Creations in between are held back and
      // merged into one structure change.
      batch.onGraphEvent(new GraphEvent(root, (byte) 12, null));
      root.createNode();
      root.createNode();
      assertTrue(events.isEmpty());
      batch.onGraphEvent(new GraphEvent(root, (byte) 13, null));
      assertEquals(List.of("structure below " + root), events);
   }

   @Test
   void childWalkFailsFast() {
      Node sub = root.createNode();
      tree.moveNodes(new NodeList(sub), member);
      Iterator it = new ChildWalker(tree, GraphTreeModel.treeNodeOf(tree, group));
      // The walk over group yields member and then sub, which sits below member.
      assertEquals(List.of(member, sub), List.of(it.next(), it.next()));
      assertFalse(it.hasNext());
      Iterator stale = new ChildWalker(tree, GraphTreeModel.treeNodeOf(tree, group));
      root.createNode();
      // A walker made before a graph change fails on its next use.
      assertThrows(ConcurrentModificationException.class, stale::hasNext);
   }

   @Test
   void selectionFollowsTheGraphAndBack() {
      root.setSelected(plain, true);
      GraphSelectionModel selection = new GraphSelectionModel(tree);
      // A graph selection made before the selection model exists already shows as a tree path.
      assertTrue(selection.isPathSelected(new TreePath(new Object[]{root, plain})));

      selection.setEnabled(true);
      selection.setSelectionPath(new TreePath(new Object[]{root, group, member}));
      // Once enabled, selecting a tree path replaces the graph selection with that node alone.
      assertEquals(List.of(member), root.selectedNodes());

      root.removeNode(member);
      // Removing the selected node empties the tree selection.
      assertEquals(0, selection.getSelectionCount());
      selection.dispose();
   }
}
