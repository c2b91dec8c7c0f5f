/*
 * Checks the floating label, placeholder, outline gap, hint and error text of the input, password
 * and text area form fields. Fields are laid out at 300 by 150. The control that draws the label
 * and border is child 0 of the field's child 1. Focus is simulated by calling the component's
 * focus listeners directly, so no window or real focus is needed. The label goes up while the
 * input has focus or holds text. In an OUTLINE field a raised label cuts a gap in the top line.
 */
package mat.formfield;

import static base.TestSupport.alpha;
import static base.TestSupport.contains;
import static base.TestSupport.layout;
import static base.TestSupport.paint;
import static base.TestSupport.waitUntil;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.TestSupport;
import base.components.input.BasicInput;
import base.components.textarea.BasicTextArea;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import mat.MatTheme;

import org.junit.jupiter.api.Test;

class MatFormFieldTest {

    /**
     * Hands a focus change to the component's focus listeners, as a focused window would.
     */
    private static void focus(Component c, boolean gained) {
        // The event names the component as its source, and each listener gets the gained or lost
        // call.
        FocusEvent e = new FocusEvent(c, gained ? FocusEvent.FOCUS_GAINED : FocusEvent.FOCUS_LOST);
        for (FocusListener listener : c.getFocusListeners()) {
            if (gained) {
                listener.focusGained(e);
            } else {
                listener.focusLost(e);
            }
        }
    }

    private static MatFormFieldControl control(AbstractMatFormField<?> field) {
        // The same container also receives the prefix and suffix, which the prefix check at the
        // end relies on.
        return (MatFormFieldControl) ((Container) field.getComponent(1)).getComponent(0);
    }

    private static <F extends AbstractMatFormField<?>> F shown(F field) {
        field.setSize(300, 150);
        // Layout gives the inner control its size, which gapAtLabel and the pixel checks need.
        layout(field);
        return field;
    }

    /**
     * Whether the top line of an OUTLINE field is cut where the raised label goes, and drawn
     * further right.
     */
    private static boolean gapAtLabel(AbstractMatFormField<?> field) {
        BufferedImage image = paint(control(field));
        // Two pixels past the label's x falls inside the gap, and 20 pixels before the right end
        // is on the top line beyond any label.
        int labelX = (int) control(field).getTextX() + 2;
        int beyond = control(field).getWidth() - 20;
        int gap = 0;
        int line = 0;
        // The highest alpha over the top three rows is taken, so the line counts at whichever of
        // those rows it is drawn.
        for (int y = 0; y < 3; y++) {
            gap = Math.max(gap, alpha(image, labelX, y));
            line = Math.max(line, alpha(image, beyond, y));
        }
        // A gap means nothing is drawn above the label's position while the line further right is
        // drawn.
        return gap == 0 && line > 0;
    }

    @Test
    void inputFieldLabelFloatsWithFocusAndText() {
        MatInputField field = shown(new MatInputField(MatFormType.OUTLINE, AbstractMatFormField.PRIMARY));
        BasicInput input = field.getFormComponent();
        field.setLabelText("Label");
        field.setPlaceHolder("type here");
        assertFalse(field.isLabelUp());
        // With no text and no focus, the label stays down and the top line is unbroken.
        assertFalse(gapAtLabel(field));

        focus(input, true);
        assertTrue(field.isLabelUp());
        assertTrue(gapAtLabel(field));
        // The placeholder reaches the input only while it has focus; after focus is lost it is
        // empty.
        assertEquals("type here", input.getPlaceHolder());
        // Pixel (2, 50) on the left edge of the outline takes the primary colour while focused.
        assertEquals(MatTheme.getInstance().get("primary").getRGB(), paint(control(field)).getRGB(2, 50));

        focus(input, false);
        assertFalse(field.isLabelUp());
        assertFalse(gapAtLabel(field));
        assertEquals("", input.getPlaceHolder());

        // Text set from code moves the label, and the gap follows on screen.
        field.setInputText("set later");
        assertTrue(field.isLabelUp());
        assertTrue(gapAtLabel(field));
        // Clearing the text without focus lowers the label again.
        field.setInputText("");
        assertFalse(field.isLabelUp());

        JLabel prefix = new JLabel("$");
        field.setPrefix(prefix);
        field.setSuffix(new JLabel("%"));
        // The prefix is added inside the control itself, not beside it.
        assertSame(control(field), prefix.getParent());
    }

    @Test
    void labelSetAfterTextGetsItsGapAndFillFieldFollowsText() {
        // The text is given before any label, so setting the label afterwards must raise it and
        // cut the gap at once.
        MatInputField outline = shown(new MatInputField("initial", MatFormType.OUTLINE, AbstractMatFormField.PRIMARY));
        outline.setLabelText("Label1");
        assertTrue(outline.isLabelUp());
        assertTrue(gapAtLabel(outline));

        MatInputField fill = shown(new MatInputField(MatFormType.FILL, AbstractMatFormField.PRIMARY));
        fill.setLabelText("Label2");
        // In a FILL field, text set from code raises the label in the same way.
        fill.setInputText("set later");
        assertTrue(fill.isLabelUp());
    }

    @Test
    void raisingLabelEndsItsAnimationWhereTheRaisedLabelRests() throws Exception {
        List<BufferedImage> frames = new ArrayList<>();
        // Each animation tick repaints the field, so every tick's frame is kept.
        MatInputField field = shown(new MatInputField(MatFormType.FILL, AbstractMatFormField.PRIMARY) {
            @Override
            public void repaint() {
                // Repaints before the field has a size are skipped, since there is nothing to
                // paint yet.
                if (getWidth() > 0) {
                    frames.add(TestSupport.paint(this));
                }
            }
        });
        field.setLabelText("Label");
        // Frames from setting the label are dropped, so only the raising animation's frames are
        // compared.
        frames.clear();
        SwingUtilities.invokeAndWait(() -> field.setInputText("text"));
        // Waiting for at least 7 frames and then pausing lets the animation finish before the last
        // frame is taken.
        assertTrue(waitUntil(() -> frames.size() >= 7));
        Thread.sleep(200);

        BufferedImage last = frames.get(frames.size() - 1);
        BufferedImage rest = paint(field);
        // The last animated frame must match a fresh paint pixel for pixel over the whole 300 by
        // 150 area.
        assertArrayEquals(rest.getRGB(0, 0, 300, 150, null, 0, 300), last.getRGB(0, 0, 300, 150, null, 0, 300));
    }

    @Test
    void errorTextReplacesTheHintWhileSet() {
        MatInputField field = new MatInputField(MatFormType.BASIC, AbstractMatFormField.WARN);
        // The field's child 0 is the label below the input, which shows the hint or the error.
        JLabel below = (JLabel) field.getComponent(0);
        field.setHintText("the hint");
        assertEquals("the hint", below.getText());
        field.setErrorText("the error");
        assertEquals("the error", below.getText());
        field.setHintText("another hint");
        // A hint set while an error is shown is stored but not shown. Clearing the error with null
        // shows the latest hint.
        assertEquals("the error", below.getText());
        field.setErrorText(null);
        assertEquals("another hint", below.getText());
    }

    @Test
    void passwordFieldLabelFollowsItsPassword() {
        MatPasswordField field = shown(new MatPasswordField("secret", MatFormType.OUTLINE, AbstractMatFormField.ACCENT));
        field.setLabelText("Password");
        // A password given at construction counts as text, so the label is raised as soon as it is
        // set.
        assertTrue(field.isLabelUp());
        assertTrue(gapAtLabel(field));
        assertEquals("secret", field.getInputText());

        field.setInputText("");
        assertFalse(field.isLabelUp());
        focus(field.getFormComponent(), true);
        // After the password is emptied, focus alone raises the label again.
        assertTrue(field.isLabelUp());
    }

    @Test
    void textAreaFieldLabelAndPlaceholder() {
        MatTextAreaField field = shown(new MatTextAreaField("area text", MatFormType.OUTLINE, AbstractMatFormField.PRIMARY));
        field.setLabelText("Notes");
        assertTrue(field.isLabelUp());
        assertTrue(gapAtLabel(field));

        // The form component is a scroll pane, and focus is delivered to the text area in its
        // viewport.
        BasicTextArea area = (BasicTextArea) field.getFormComponent().getViewport().getView();
        field.setPlaceHolder("notes here");
        field.setInputText("");
        focus(area, true);
        assertTrue(field.isLabelUp());
        // While focused and empty, the area paints its placeholder in altTextColor. After focus is
        // lost, that colour is gone.
        assertTrue(contains(paint(area), MatTheme.getInstance().get("altTextColor")));

        focus(area, false);
        assertFalse(field.isLabelUp());
        assertFalse(contains(paint(area), MatTheme.getInstance().get("altTextColor")));
    }
}
