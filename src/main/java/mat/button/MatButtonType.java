package mat.button;

public enum MatButtonType {
    /**
     * Button with a transparent background, no border and no shadow.
     */
    BASIC,

    /**
     * Button with a shadow that grows while the mouse is over it.
     */
    RAISED,

    /**
     * Button with a transparent background, and a thin solid border.
     */
    STROKED,

    /**
     * Filled with the theme color, with no border and no shadow.
     */
    FLAT,

    ICON,

    FAB,

    MINI_FAB,
}
