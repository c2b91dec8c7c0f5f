/*
 * Shows a transient popup holding a text label and an action button over the frame that contains a
 * given component. showSnackbar finds that frame, hides any popup it still holds and fetches a
 * fresh Popup from the shared PopupFactory. hideSnackbar, which the button also calls, hides the
 * popup and drops the reference, so calling it again does nothing.
 */
package base.components.snackbar;

import base.components.button.BasicButton;
import base.components.panel.RoundedPanel;
import base.components.panel.ShadowPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JLabel;
import javax.swing.Popup;
import javax.swing.PopupFactory;

public class BasicSnackbar {
    protected ShadowPanel snackBar = new ShadowPanel();
    private Popup popup;
    private JLabel textLabel;
    private BasicButton actionButton;
    
    public BasicSnackbar(String text, String actionText) {
        snackBar.setShadowSize(10, 0.3f);
        snackBar.setPreferredSize(new Dimension(300, 100));
        RoundedPanel contentArea = snackBar.getContentArea();

        contentArea.setBorder(Color.BLACK, 0, 10);
        textLabel = new JLabel();
        textLabel.setText(text);
        contentArea.add(textLabel);
        actionButton = new BasicButton(actionText);
        // Clicking the action button only dismisses the snackbar; no other action is wired here.
        actionButton.addActionListener(e -> hideSnackbar());
        contentArea.add(actionButton, BorderLayout.EAST);
    }
    
    public void hideSnackbar() {
        if (popup != null) {
            popup.hide();
            // Cleared because a hidden Popup is not shown again; the next show obtains a new one.
            popup = null;
        }
    }
    
    public void showSnackbar(Component parent) {
        PopupFactory popupFactory = PopupFactory.getSharedInstance();
        Frame f = getFrame(parent);
        // A component with no Frame ancestor, such as an unparented one, makes this call do
        // nothing.
        if (f == null) return;
        f.addComponentListener(new ComponentListener() {
            @Override
            public void componentHidden(ComponentEvent e) {}
            @Override
            public void componentMoved(ComponentEvent e) {}
            @Override
            public void componentResized(ComponentEvent e) {
                System.out.println(e.getComponent().getSize());
            }
            @Override
            public void componentShown(ComponentEvent e) {}
        });
        // A popup still showing is hidden first, so it is not left on screen.
        hideSnackbar();
        // The popup's top-left corner sits at the frame's centre in screen coordinates, so an 800
        // by 600 frame at (100, 50) puts it at (500, 350).
        popup = popupFactory.getPopup(f, snackBar, f.getX() + f.getWidth() / 2, f.getY() + f.getHeight() / 2);
        popup.show();
    }

   
    private Frame getFrame(Component c) {
        Component w = c;
        // Walks up the parent chain and returns null when it reaches the top without meeting a
        // Frame.
        while (!(w instanceof Frame) && w != null) {
            w = w.getParent();
        }
        return (Frame) w;
    }
}
