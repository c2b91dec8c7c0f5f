package base.components.dialog;

import base.BaseConstants;
import base.components.panel.RoundedPanel;
import base.core.shadow.ShadowEffect;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Base panel for dialogs shown by BasicDialogManager, painting a drop shadow
 * around its rounded content area
 */
public abstract class AbstractDialog extends JPanel {
    protected final RoundedPanel contentArea;
    private final List<DialogCloseListener> dialogCloseListeners;
    private final ShadowEffect shadowEffect;

    public AbstractDialog() {
        setLayout(new BorderLayout());
        setOpaque(false);
        shadowEffect = new ShadowEffect(Color.BLACK);
        dialogCloseListeners = new ArrayList<>();

        contentArea = new RoundedPanel();
        add(contentArea);
    }

    public void addDialogCloseListener(DialogCloseListener l) {
        dialogCloseListeners.add(l);
    }

    /**
     * Notifies the close listeners with the given data and closes the popup
     * 
     * @param data passed to the listeners, may be null
     */
    public void closePopup(Object data) {
        // Listeners run first, while this dialog is still in the manager's panel. The manager's
        // showPopup also relies on this call to clear the old popup.
        dialogCloseListeners.forEach((l) -> l.onClose(data));
        // Closes whatever the manager currently shows, whether or not that is this dialog.
        BasicDialogManager.getInstance().closePopup();
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;

        g2.setRenderingHints(BaseConstants.RENDER_HINTS);

        // Painted before super.paint so the content area and its children draw over the shadow.
        shadowEffect.paintShadow(g, getWidth(), getHeight(), contentArea.getBackground(),
                contentArea.getBorderRadius());

        super.paint(g2);
    }

    public void removeDialogCloseListener(DialogCloseListener l) {
        dialogCloseListeners.remove(l);
    }

    /**
     * Sets the space reserved for the shadow on each side; the shadow size is
     * the largest of them
     */
    public void setShadowSize(int top, int left, int bottom, int right, float opacity) {
        setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
        shadowEffect.setShadowOpacity(opacity);
        // The border may differ per side, but one shadow size covers all sides. For example, sides
        // 4, 8, 12 and 6 give 12.
        shadowEffect.setShadowSize(Math.max(right, Math.max(bottom, Math.max(top, left))));
        repaint();
    }

    public void setShadowSize(int size, float opacity) {
        setBorder(BorderFactory.createEmptyBorder(size, size, size, size));
        shadowEffect.setShadowOpacity(opacity);
        shadowEffect.setShadowSize(size);
        repaint();
    }

    public void showPopup(boolean showBackDrop, boolean closeWhenClickedOff) {
        BasicDialogManager.getInstance().showPopup(this, showBackDrop, closeWhenClickedOff);
    }
}
