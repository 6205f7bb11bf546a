/*
 * Tests clicks handled by NodeHitAction on nodes of a root graph. Clicking a folder node that has
 * an inner graph opens it in the view. Clicking a group selects the group and its members, or runs
 * the canvas's group action when one is bound.
 */
package app.graph.tree;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

import org.junit.jupiter.api.Test;

import app.core.Node;
import app.core.NodeList;
import app.graph.route.ActionKeys;
import app.graph.route.Layouter;
import app.graph.route.MouseEventInfo;
import app.graph.route.ViewContext;

class NodeHitActionTest {
   final Layouter root = new Layouter();
   final Node folder = root.createNode(), group = root.createNode(), member = root.createNode(), plain = root.createNode();
   final Layouter inner = new Layouter();
   final GraphTreeModel tree = new GraphTreeModel(root);
   final ViewContext view = new ViewContext(root);

   NodeHitActionTest() {
      tree.setInnerGraph(folder, inner);
      tree.moveNodes(new NodeList(member), group);
   }

   /**
    * Each click uses a fresh action on the node's canvas point; for these nodes x 31 hits and x 40
    * misses.
    */
   void click(Node node, double x) {
      new NodeHitAction(new GraphView(2), root.getCanvasPoint(node), view).handleEvent(new MouseEventInfo(500, x, 10));
   }

   @Test
   void clickOpensFolderAndGroup() {
      click(folder, 31);
      assertSame(inner, view.getGraph());

      view.setGraph(root);
      click(group, 31);
      assertEquals(List.of(group, member), root.selectedNodes());

      List run = new ArrayList();
      // Once GROUP_ACTION is bound, it replaces selecting the members: it runs once and sees only
      // group selected.
      view.getCanvas().getActionMap().put(ActionKeys.GROUP_ACTION, new AbstractAction() {
         public void actionPerformed(ActionEvent e) { run.add(root.selectedNodes()); }
      });
      click(group, 31);
      assertEquals(List.of(List.of(group)), run);
   }

   @Test
   void missesAndPlainNodesOpenNothing() {
      click(folder, 40);
      assertSame(root, view.getGraph());
      // A plain node has no inner graph and no members, so clicking it selects nothing.
      click(plain, 31);
      assertEquals(List.of(), root.selectedNodes());
   }
}
