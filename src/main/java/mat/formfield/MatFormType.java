package mat.formfield;

/**
 * Form types. These determine the rendering of the {@link AbstractMatFormField form fields}.
 *
 */
public enum MatFormType {
	/**
	 * Basic let looks simpler as the other types, but can behave strangely when input component use as an internal border.
	 */
	BASIC,
	/**
	 * This fills the whole control with a specific color. Altered with when focused.
	 */
	FILL,
	/**
	 * The base of the control is transparent and a line borders the control. The width and color can change when the field is focused.
	 */
	OUTLINE
}
