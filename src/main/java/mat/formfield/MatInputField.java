package mat.formfield;

import base.BaseConstants;
import base.components.input.BasicInput;

import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import mat.MatTheme;

/**
 * A text input form field. The label stays up while the field is focused or holds text.
 */
public class MatInputField extends AbstractMatFormField<BasicInput> implements FocusListener {
	
	private static final int DEFAULT_COLUMNS = 10;
	
	private String placeholder;
	
	/**
	 * Create a new input form field with
	 * the default input string and column count.
	 *
	 * @param matFormType the form type of the auto generated {@link MatFormFieldControl}.
	 * @param theme       the {@link MatTheme} focus field color used by {@link #setTheme(String)}
	 */
	public MatInputField(MatFormType matFormType, String theme) {
		this(DEFAULT_COLUMNS, matFormType, theme);
	}
	
	/**
	 * Create a new input form field with
	 * the provided text as content.
	 *
	 * @param text        the text string to be displayed
	 * @param matFormType the form type of the auto generated {@link MatFormFieldControl}.
	 * @param theme       the {@link MatTheme} focus field color used by {@link #setTheme(String)}
	 */
	public MatInputField(String text, MatFormType matFormType, String theme) {
		// Only the text constructor can start with content, so only it sets the initial label
		// state.
		super(new BasicInput(text), matFormType, theme);
		
		formComponent.setPadding(0);
		formComponent.addFocusListener(this);
		// The control draws all borders, so the input's own border is cleared and its padding set
		// to 0.
		formComponent.setBorder(BaseConstants.CLEAR, 0, 0);
		setLabelUp(getInputText() != null && getInputText().length() > 0);
	}
	
	/**
	 * Create a new input form field with
	 * the default input string set to empty and the provided amount of column.
	 *
	 * @param columns     the amount of columns for the field
	 * @param matFormType the form type of the auto generated {@link MatFormFieldControl}.
	 * @param theme       the {@link MatTheme} focus field color used by {@link #setTheme(String)}
	 */
	public MatInputField(int columns, MatFormType matFormType, String theme) {
		super(new BasicInput(columns), matFormType, theme);
		
		formComponent.setPadding(0);
		formComponent.addFocusListener(this);
		formComponent.setBorder(BaseConstants.CLEAR, 0, 0);
	}
	
	@Override
	public void focusGained(FocusEvent e) {
		setLabelUp(true);
		// The placeholder is shown only while focused, so it never overlaps the lowered label.
		formComponent.setPlaceHolder(placeholder);
		handleFocusGain();
	}
	
	@Override
	public void focusLost(FocusEvent e) {
		// The label drops back only when the field is left empty. Null text counts as empty.
		setLabelUp(getInputText() != null && getInputText().length() > 0);
		formComponent.setPlaceHolder("");
		handleFocusLoss();
	}
	
	/**
	 * @return a String of the input
	 */
	public String getInputText() {
		return formComponent.getText();
	}
	
	/**
	 * @param text the String of the input
	 */
	public void setInputText(String text) {
		formComponent.setText(text);
		setLabelUpFor(getInputText());
	}
	
	/**
	 * @return the placeHolder
	 */
	public String getPlaceHolder() {
		return placeholder;
	}
	
	/**
	 * @param placeHolder the placeHolder to set
	 */
	public void setPlaceHolder(String placeHolder) {
		this.placeholder = placeHolder;
	}
	
	@Override
	public void setTheme(String theme) {
		// Input styling is applied before super.setTheme; the caret takes the theme colour.
		formComponent.setCaretColor(MatTheme.getInstance().get(theme));
		formComponent.setPlaceHolderColor(MatTheme.getInstance().get("altTextColor"));
		formComponent.setBackground(MatTheme.NO_COLOR);
		formComponent.setHoverColor(MatTheme.NO_COLOR);
		formComponent.setDepressedColor(MatTheme.NO_COLOR);
		formComponent.setFont(new Font("Arial", Font.PLAIN, 16));
		
		super.setTheme(theme);
	}
	
}
