/*
 * Paints a 16 by 16 expand icon: a white square with a black border and a black plus sign.
 */
package app.graph.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ExpandIcon implements Icon {

public void paintIcon(Component c, Graphics g, int x, int y) {
    Color oldColor = g.getColor();

    g.setColor(Color.white);
    g.fillRect(x + 1, y + 1, 14, 14);

    g.setColor(Color.black);
    g.drawLine(x + 8, y + 4, x + 8, y + 12);
    g.drawLine(x + 4, y + 8, x + 12, y + 8);
    g.drawRect(x + 1, y + 1, 14, 14);

    // Restores the caller's color, leaving the Graphics as it was.
    g.setColor(oldColor);
}

public int getIconWidth() {
    return 16;
}

public int getIconHeight() {
    return 16;
}
}
