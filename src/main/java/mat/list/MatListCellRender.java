package mat.list;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class MatListCellRender<E> implements ListCellRenderer<E> {

    private final MatList<E> owner;

    public MatListCellRender(MatList<E> owner) {
        this.owner = owner;
    }


    @Override
    public Component getListCellRendererComponent(JList<? extends E> list, E value, int index, boolean isSelected, boolean cellHasFocus) {
        // A fresh MatListItem is built for every cell on every call, with the owner's custom
        // selection component.
        return new MatListItem<>(value, owner.getTheme(), isSelected, cellHasFocus, owner.getListType(), owner.getCustomSelectionComponent());
    }
}
