/*
 * Draws a popup menu whose single child is a rounded content panel, with a soft shadow painted in
 * the margin around it. An empty border sized to the shadow keeps the panel inset. The shadow is
 * painted across the whole popup before normal Swing painting, and it takes its colour and corner
 * radius from the content panel.
 */
package base.components.menu;

import base.BaseConstants;
import base.components.panel.RoundedPanel;
import base.core.shadow.ShadowEffect;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JPopupMenu;

public class BasicPopupMenu extends JPopupMenu {

    protected final RoundedPanel contentArea;
    private final ShadowEffect shadowEffect = new ShadowEffect(Color.BLACK);

    public BasicPopupMenu() {
        contentArea = new RoundedPanel();
        add(contentArea);
        setUp();
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHints(BaseConstants.RENDER_HINTS);
        // The shadow is painted first so the content panel and menu items land on top of it.
        shadowEffect.paintShadow(
                g,
                getWidth(),
                getHeight(),
                contentArea.getBackground(),
                contentArea.getBorderRadius());
        super.paint(g2);
    }

    private void setUp() {
        setBorderPainted(false);
        // With the border unpainted and opacity off, the margin reserved for the shadow is left
        // unfilled.
        setOpaque(false);
    }

    /**
     * @param top Shadow top size
     * @param left Shadow left size
     * @param bottom Shadow bottom size
     * @param right Shadow right size
     * @param opacity Shadow transparency value
     */
    public void setShadowSize(int top, int left, int bottom, int right, float opacity) {
        setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
        shadowEffect.setShadowOpacity(opacity);
        // Only the largest side sets the shadow size: sides 2, 4, 6, 3 give 6, while the empty
        // border keeps each side's own inset.
        shadowEffect.setShadowSize(Math.max(right, Math.max(bottom, Math.max(top, left))));
        repaint();
    }

    /**
     * @param size Shadow size
     * @param opacity Shadow transparency value
     */
    public void setShadowSize(int size, float opacity) {
        setBorder(BorderFactory.createEmptyBorder(size, size, size, size));
        shadowEffect.setShadowOpacity(opacity);
        shadowEffect.setShadowSize(size);
        repaint();
    }

    public int getShadowSize() {
        return shadowEffect.getShadowSize();
    }

}
