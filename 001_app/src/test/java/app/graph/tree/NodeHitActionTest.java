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

   NodeHitAction clickOn(Node node) {
      NodeHitAction action = new NodeHitAction(new GraphView(2), root.getCanvasPoint(node), view);
      action.handleEvent(new MouseEventInfo(500, 31, 10));
      return action;
   }

   @Test
   void clickOpensFolderAndGroup() {
      NodeHitAction action = clickOn(folder);
      assertTrue(action.isFinished());
      assertSame(inner, view.getGraph());

      view.setGraph(root);
      clickOn(group);
      assertEquals(List.of(group, member), root.selectedNodes());

      List run = new ArrayList();
      view.getCanvas().getActionMap().put(ActionKeys.GROUP_ACTION, new AbstractAction() {
         public void actionPerformed(ActionEvent e) { run.add(root.selectedNodes()); }
      });
      clickOn(group);
      assertEquals(List.of(List.of(group)), run);
   }

   @Test
   void missesAndPlainNodesOpenNothing() {
      NodeHitAction miss = new NodeHitAction(new GraphView(2), root.getCanvasPoint(folder), view);
      assertFalse(miss.accepts(new MouseEventInfo(500, 40, 10)));
      miss.handleEvent(new MouseEventInfo(500, 40, 10));
      assertTrue(miss.isFinished());
      assertSame(root, view.getGraph());

      NodeHitAction onPlain = clickOn(plain);
      assertFalse(onPlain.isFinished());
      assertEquals(List.of(), root.selectedNodes());
   }
}
