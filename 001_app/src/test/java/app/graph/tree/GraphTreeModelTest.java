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
   final Node plain = root.createNode(), folder = root.createNode(), group = root.createNode(), member = root.createNode();
   final Layouter inner = new Layouter();
   final Node innerNode = inner.createNode();
   final GraphTreeModel tree = new GraphTreeModel(root);
   final List events = new ArrayList();

   GraphTreeModelTest() {
      tree.setInnerGraph(folder, inner);
      tree.moveNodes(new NodeList(member), group);
   }

   ModelDispatcher swingModel() {
      ModelDispatcher model = new ModelDispatcher(tree);
      model.addTreeModelListener(new TreeModelListener() {
         public void treeNodesChanged(TreeModelEvent e) { events.add("changed"); }
         public void treeNodesInserted(TreeModelEvent e) { events.add("inserted " + e.getChildIndices()[0] + " below " + e.getTreePath().getLastPathComponent()); }
         public void treeNodesRemoved(TreeModelEvent e) { events.add("removed " + e.getChildIndices()[0] + " below " + e.getTreePath().getLastPathComponent()); }
         public void treeStructureChanged(TreeModelEvent e) { events.add("structure below " + e.getTreePath().getLastPathComponent()); }
      });
      return model;
   }

   @Test
   void nestedGraphAsSwingTree() {
      ModelDispatcher model = swingModel();
      assertSame(root, model.getRoot());
      assertEquals(List.of(plain, folder, group), List.of(model.getChild(root, 0), model.getChild(root, 1), model.getChild(root, 2)));
      assertSame(innerNode, model.getChild(folder, 0));
      assertSame(member, model.getChild(group, 0));
      assertTrue(model.isLeaf(plain));

      Node added = inner.createNode();
      assertEquals(List.of("inserted 1 below " + folder), events);
      assertArrayEquals(new Object[]{root, folder}, tree.getPath(added));

      events.clear();
      root.removeNode(group);
      assertEquals(List.of("removed 2 below " + root), events);
      assertNull(tree.getParentNode(member));
      assertSame(member, model.getChild(root, 2));

      events.clear();
      root.moveSubgraph(new NodeList(plain), inner);
      assertEquals(List.of("removed 0 below " + root, "inserted 2 below " + folder), events);
      assertSame(folder, tree.getParentNode(plain));
   }

   @Test
   void batchesMergeIntoOneStructureChange() {
      Layouter deepest = new Layouter();
      tree.setInnerGraph(innerNode, deepest);
      swingModel();
      GraphEventHandler batch = new GraphEventHandler(tree);
      batch.onGraphEvent(new GraphEvent(deepest, (byte) 12, null));
      deepest.createNode();
      deepest.createNode();
      assertTrue(events.isEmpty());
      batch.onGraphEvent(new GraphEvent(deepest, (byte) 13, null));
      assertEquals(List.of("structure below " + folder), events);
   }

   @Test
   void descendantsWalkFailsFast() {
      Node sub = root.createNode();
      tree.moveNodes(new NodeList(sub), member);
      Iterator it = tree.getDescendants(group);
      assertEquals(List.of(member, sub), List.of(it.next(), it.next()));
      assertFalse(it.hasNext());
      Iterator stale = tree.getDescendants(null);
      root.createNode();
      assertThrows(ConcurrentModificationException.class, stale::hasNext);
   }

   @Test
   void selectionFollowsTheGraphsAndBack() {
      root.setSelected(plain, true);
      GraphSelectionModel selection = new GraphSelectionModel(tree);
      assertTrue(selection.isPathSelected(new TreePath(new Object[]{root, plain})));

      inner.setSelected(innerNode, true);
      assertTrue(selection.isPathSelected(new TreePath(new Object[]{root, folder, innerNode})));

      selection.setEnabled(true);
      selection.setSelectionPath(new TreePath(new Object[]{root, group, member}));
      assertEquals(List.of(member), root.selectedNodes());
      assertEquals(List.of(), inner.selectedNodes());

      root.removeNode(member);
      assertEquals(0, selection.getSelectionCount());
      selection.dispose();
   }
}
