/*
 * Wraps a rounded content panel in a transparent panel and paints a shadow in the margin around
 * it. BorderLayout stretches the content panel over the area inside the empty border that
 * setShadowSize reserves. Paint draws the shadow across the full panel size before the children,
 * using the content panel's background and corner radius.
 */
package base.components.panel;

import base.BaseConstants;
import base.core.shadow.ShadowEffect;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ShadowPanel extends JPanel {

    protected final RoundedPanel contentArea;
    private final ShadowEffect shadowEffect = new ShadowEffect(Color.BLACK);

    public ShadowPanel() {
        super(new BorderLayout());
        contentArea = new RoundedPanel();
        add(contentArea);
        setUp();
    }

    public int getShadowSize() {
        return shadowEffect.getShadowSize();
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHints(BaseConstants.RENDER_HINTS);
        // Painted before super.paint so the content panel covers the centre of the shadow.
        shadowEffect.paintShadow(
                g,
                getWidth(),
                getHeight(),
                contentArea.getBackground(),
                contentArea.getBorderRadius());
        super.paint(g2);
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
        // Only the largest side sets the shadow size: top 1, left 3, bottom 8, right 3 give 8,
        // while each side keeps its own inset.
        shadowEffect.setShadowSize(Math.max(right, Math.max(bottom, Math.max(top, left))));
        repaint();
    }

    @SuppressWarnings("unused")
    public RoundedPanel getContentArea() {
        return contentArea;
    }

    private void setUp() {
        // Non-opaque so the shadow margin is not filled with the panel's background.
        setOpaque(false);
    }

}
