/*
 * Checks the row that MatList's own cell renderer builds for each list type, and that a bad type
 * or theme is refused. Rows are taken straight from the renderer with row 0 passed as selected.
 * Apart from the basic type, each row uses a BorderLayout whose EAST slot holds the selection
 * control.
 */
package mat.list;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import mat.checkbox.MatCheckbox;
import mat.radiobutton.MatRadioButton;

import org.junit.jupiter.api.Test;

class MatListTest {

    /**
     * The row the list's own renderer gives for the item, with row 0 selected.
     */
    private static Container row(MatList<String> list, int index) {
        // Row 0 is passed as selected and no row as focused, so only the selection flag differs
        // between rows.
        Component row = list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(index), index, index == 0, false);
        return (Container) row;
    }

    private static Component east(Container row) {
        // This is null when nothing sits in the EAST slot.
        return ((BorderLayout) row.getLayout()).getLayoutComponent(BorderLayout.EAST);
    }

    @Test
    void rowsFollowTheListType() {
        String[] items = {"one", "two"};

        Container basic = row(new MatList<>(MatList.PRIMARY, MatList.LIST_BASIC, items), 0);
        // A basic row holds only a label with the item's text.
        assertEquals(1, basic.getComponentCount());
        assertEquals("one", ((JLabel) basic.getComponent(0)).getText());

        MatList<String> single = new MatList<>(MatList.ACCENT, MatList.LIST_SINGLE_SELECTION, items);
        // Single selection shows a radio button and multiple selection a checkbox, each following
        // the row's selected flag.
        assertTrue(((MatRadioButton) east(row(single, 0))).isSelected());
        assertFalse(((AbstractButton) east(row(single, 1))).isSelected());

        MatList<String> multiple = new MatList<>(MatList.WARN, MatList.LIST_MULTIPLE_SELECTION, items);
        assertTrue(((MatCheckbox) east(row(multiple, 0))).isSelected());

        MatList<String> custom = new MatList<>(MatList.PRIMARY, MatList.LIST_SINGLE_SELECTION_CUSTOM, items);
        JLabel marker = new JLabel("\u2713");
        // The custom component appears only on the selected row; an unselected row has nothing in
        // EAST.
        custom.setCustomSelectionComponent(marker);
        assertSame(marker, east(row(custom, 0)));
        assertEquals(null, east(row(custom, 1)));
    }

    @Test
    void badTypeOrThemeIsRefused() {
        // A type of 4 is refused, and so is the baseAlt theme, through the constructors without
        // items.
        assertThrows(IllegalArgumentException.class, () -> new MatList<String>(MatList.PRIMARY, 4));
        assertThrows(IllegalArgumentException.class, () -> new MatList<String>("baseAlt", MatList.LIST_BASIC));
    }
}
