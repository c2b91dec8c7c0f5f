/*
 * A Swing JList that accepts only three theme names and four list types, checks both in every
 * constructor and hands row painting to a MatListCellRender. The renderer reads the theme, list
 * type and custom selection component back from this list on each render, so values set later show
 * up in rows built after the change.
 */
package mat.list;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListModel;

public class MatList<E> extends JList<E> {

    /**
     * Theme names accepted by setTheme; MatListItem also uses them as prefixes for MatTheme keys
     * such as "primary.hover".
     */
    public static final String PRIMARY = "primary";
    public static final String ACCENT = "accent";
    public static final String WARN = "warn";

    /**
     * Row styles, as MatListItem draws them: 0 is plain text, 1 adds a radio button, 2 a checkbox,
     * and 3 the custom selection component on the selected row only.
     */
    public static final int LIST_BASIC = 0;
    public static final int LIST_SINGLE_SELECTION = 1;
    public static final int LIST_MULTIPLE_SELECTION = 2;
    public static final int LIST_SINGLE_SELECTION_CUSTOM = 3;

    private String theme;
    private int listType;
    private JComponent customSelectionComponent;

    public MatList(String theme, int listType, ListModel<E> dataModel) {
        super(dataModel);
        setUp(theme, listType);
    }

    public MatList(String theme, int listType, E[] listData) {
        super(listData);
        setUp(theme, listType);
    }

    public MatList(String theme, int listType, Vector<? extends E> listData) {
        super(listData);
        setUp(theme, listType);
    }

    /**
     * Uses JList's no-argument constructor, so the list starts with an empty model.
     */
    public MatList(String theme, int listType) {
        setUp(theme, listType);
    }

    /**
     * Every constructor ends here. The list type is checked before the theme, so a bad type is
     * reported first, and a null theme throws NullPointerException from equals.
     */
    private void setUp(String theme, int listType) {
        if (listType != LIST_BASIC &&
                listType != LIST_SINGLE_SELECTION &&
                listType != LIST_MULTIPLE_SELECTION &&
                listType != LIST_SINGLE_SELECTION_CUSTOM) {
            throw new IllegalArgumentException(listType + " is not a valid material list type");
        }
        this.listType = listType;

        setTheme(theme);
        setCellRenderer(new MatListCellRender<>(this));
        // Transparent, so the parent's background shows through; MatListItem paints its own hover
        // and focus fills.
        setOpaque(false);
    }


    public String getTheme() {
        return theme;
    }

    /**
     * Only the stored name changes, and rows pick it up the next time they are rendered.
     */
    public void setTheme(String theme) {
        if (!theme.equals(PRIMARY) && !theme.equals(ACCENT) && !theme.equals(WARN)) {
            throw new IllegalArgumentException(theme + " is not a valid theme");
        }
        this.theme = theme;
    }

    public int getListType() {
        return listType;
    }

    public JComponent getCustomSelectionComponent() {
        return customSelectionComponent;
    }

    /**
     * The component shown on the selected row of a LIST_SINGLE_SELECTION_CUSTOM list.
     */
    public void setCustomSelectionComponent(JComponent customSelectionComponent) {
        this.customSelectionComponent = customSelectionComponent;
    }
}
