package base.components.dialog;

import base.BaseConstants;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Responsible for displaying popup dialogs in a glass pane
 */
public class BasicDialogManager {
    /**
     * Created on the first getInstance call and shared by every dialog.
     */
    private static BasicDialogManager instance;

    private final JPanel dialogPanel;

    private AbstractDialog currentPopup;

    private Color backDropColor;
    private boolean showBackDrop;
    private boolean closeWhenClickedOff;

    private BasicDialogManager() {
        setBackDropColor(BaseConstants.DIALOG_BACKDROP);

        dialogPanel = new JPanel() {
            @Override
            public void paint(Graphics g) {
                // Filled before super.paint so the dialog draws over the backdrop.
                if (showBackDrop) {
                    g.setColor(getBackDropColor());
                    g.fillRect(0, 0, getWidth(), getHeight());
                }

                super.paint(g);
            }
        };

        dialogPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (closeWhenClickedOff) {
                    if (currentPopup != null) {
                        // get the dialog bounds
                        int popupX = currentPopup.getX();
                        int popupY = currentPopup.getY();
                        int width = currentPopup.getWidth();
                        int height = currentPopup.getHeight();

                        // if the click is outside the dialog close the dialog
                        if (!(e.getX() >= popupX && e.getX() < popupX + width && e.getY() >= popupY
                                && e.getY() < popupY + height)) {
                            currentPopup.closePopup(null);
                        }
                    }
                }
            }
        });
        // GridBagLayout with default constraints centres the single dialog at its preferred size.
        dialogPanel.setLayout(new GridBagLayout());
        dialogPanel.setOpaque(false);
    }

    /**
     * Get the singleton instance of this class
     * @return BasicDialogManager
     */
    public static BasicDialogManager getInstance() {
        if (instance == null) {
            instance = new BasicDialogManager();
        }
        return instance;
    }

    /**
     * Close the popup that is currently showing
     */
    public void closePopup() {
        // Clearing currentPopup stops a later click-off or showPopup from closing this dialog
        // again.
        dialogPanel.removeAll();
        dialogPanel.setVisible(false);
        currentPopup = null;
    }

    /**
     * Gets the color of the back drop in the GlassPane
     * 
     * @return Color
     */
    public Color getBackDropColor() {
        return backDropColor;
    }

    /**
     * Uses the dialog panel as the glass pane of the given frame
     * 
     * @param frame
     */
    public void install(JFrame frame) {
        // The panel is only attached here, so showPopup displays nothing until a frame is
        // installed.
        frame.setGlassPane(dialogPanel);
    }

    /**
     * Shows the supplied component in a GlassPane of the parent frame
     * 
     * @param component           AbstractDialog to show
     * @param showBackDrop        boolean show backdrop?
     * @param closeWhenClickedOff boolean close when clicked off of
     * @exception NullPointerException if the component is null
     */
    public void showPopup(AbstractDialog component, boolean showBackDrop, boolean closeWhenClickedOff) {
        // Closing through the dialog fires its listeners with null, then empties the panel before
        // the new dialog is added.
        if (currentPopup != null) {
            currentPopup.closePopup(null);
        }

        currentPopup = component;
        dialogPanel.add(component);

        this.showBackDrop = showBackDrop;
        this.closeWhenClickedOff = closeWhenClickedOff;

        dialogPanel.setVisible(true);
    }

    /**
     * Shows the supplied component in a GlassPane of the parent frame with a
     * backdrop and close when clicked off of
     * 
     * @param component AbstractDialog to show
     * @exception NullPointerException if dialog is null
     */
    public void showPopup(AbstractDialog component) {
        showPopup(component, true, true);
    }

    /**
     * Sets the color of the back drop in the GlassPane
     * 
     * @param backDropColor Color
     */
    public void setBackDropColor(Color backDropColor) {
        // A null color is ignored and the previous one is kept.
        if (backDropColor == null) {
            return;
        }

        this.backDropColor = backDropColor;
    }
}
