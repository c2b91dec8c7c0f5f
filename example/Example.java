/*
 * Builds a small Swing window on the event thread with a raised button, an outlined input field, a
 * checkbox and a single-selection list stacked in one column. Pressing the button opens a dialog
 * defined as a nested subclass. The dialog manager is installed on the frame before any of this is
 * shown, so dialogs opened later from the button appear over that frame. The dialog's close button
 * passes a value to closePopup, and that value reaches the close listener registered in the
 * dialog's constructor, which prints it.
 */
import base.components.button.BasicButton;
import base.components.dialog.AbstractDialog;
import base.components.dialog.BasicDialogManager;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import mat.button.MatButton;
import mat.button.MatButtonType;
import mat.checkbox.MatCheckbox;
import mat.formfield.MatFormType;
import mat.formfield.MatInputField;
import mat.list.MatList;

/**
 * Opens a window with a few of the library's controls; the button shows a dialog.
 * Run after building: java -cp target/classes example/Example.java
 */
public class Example {

    /**
     * A dialog whose content area holds a label above a close button, with a 10 px shadow at 0.4
     * opacity around it.
     */
    static class HelloDialog extends AbstractDialog {
        HelloDialog() {
            setShadowSize(10, .4f);
            contentArea.setBackground(Color.WHITE);
            // A 1 px light-grey outline with a corner arc of 16, following the colour, width and
            // radius order used by the library's setBorder.
            contentArea.setBorder(Color.LIGHT_GRAY, 1, 16);
            contentArea.setPadding(16);
            // The 12 px vertical gap separates the centred label from the button placed in the
            // south slot.
            contentArea.setLayout(new BorderLayout(0, 12));
            contentArea.add(new JLabel("Hello from the dialog"), BorderLayout.CENTER);
            BasicButton close = new BasicButton("Close");
            // The string given to closePopup is the data each close listener receives, so the
            // listener below prints "Dialog closed: closed".
            close.addActionListener(e -> closePopup("closed"));
            contentArea.add(close, BorderLayout.SOUTH);
            addDialogCloseListener(data -> System.out.println("Dialog closed: " + data));
        }
    }

    public static void main(String[] args) {
        // All components are created and shown on the event thread, as Swing requires.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Example");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // Installed before the frame is shown and before any button press can open a dialog.
            BasicDialogManager.getInstance().install(frame);
            MatButton show = new MatButton("Show dialog", MatButtonType.RAISED, MatButton.PRIMARY);
            // Each press builds a fresh HelloDialog, so every opening gets its own content and its
            // own listener.
            show.addActionListener(e -> new HelloDialog().showPopup(true, true));
            MatInputField name = new MatInputField(MatFormType.OUTLINE, MatInputField.PRIMARY);
            name.setLabelText("Name");
            // Zero rows with one column lets GridLayout add as many rows as there are components,
            // with 8 px between them.
            JPanel panel = new JPanel(new GridLayout(0, 1, 0, 8));
            panel.setBorder(new EmptyBorder(16, 16, 16, 16));
            panel.add(show);
            panel.add(name);
            panel.add(new MatCheckbox(MatCheckbox.ACCENT, "Remember me", true));
            panel.add(new MatList<>(MatList.PRIMARY, MatList.LIST_SINGLE_SELECTION, new String[] {"One", "Two", "Three"}));
            frame.add(panel);
            // pack sizes the frame to its children's preferred sizes first, so the centring that
            // follows uses the final size.
            frame.pack();
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
